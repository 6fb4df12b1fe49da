// Stand-in for a Firestore document reference: reads the document from the JSON file.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    private final String path;
    private final String id;

    DocumentReference(String path, String id) {
        this.path = path;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.call(FirebaseFirestore.EXECUTOR,
                () -> new DocumentSnapshot(id, FirebaseFirestore.read(path).optJSONObject(id)));
    }
}
