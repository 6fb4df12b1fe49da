// Stand-in for a Firestore collection: one top-level key of the JSON file.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;

public class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path, new LinkedHashMap<>());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(path, id);
    }
}
