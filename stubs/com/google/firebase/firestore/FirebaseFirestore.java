// Stand-in for Firestore: collections are read from the JSON file in the "firestore.data" property.
package com.google.firebase.firestore;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "firestore-stand-in");
        t.setDaemon(true);
        return t;
    });

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    // The documents of one collection, empty when the file has none.
    static JSONObject read(String path) throws Exception {
        String file = System.getProperty("firestore.data", "stubs/data/firestore.json");
        // Rereads the file on every get, where Firestore queries its backend or cache, and a
        // missing or malformed file fails the returned task.
        JSONObject all = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        JSONObject docs = all.optJSONObject(path);
        return docs != null ? docs : new JSONObject();
    }
}
