// Stand-in for Firebase Storage: the bucket is the folder in the "storage.dir" property.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty("storage.dir", "stubs/data/storage")));
    }
}
