// Stand-in for a Firebase Storage reference: a file under the storage folder.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    // Read by FirebaseImageLoader to open the file.
    public final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String name) {
        return new StorageReference(new File(file, name));
    }

    public Task<Uri> getDownloadUrl() {
        // Yields a file Uri, where Firebase Storage yields an https URL.
        return file.exists() ? Tasks.forResult(Uri.fromFile(file))
                : Tasks.<Uri>forException(new FileNotFoundException(file.getPath()));
    }
}
