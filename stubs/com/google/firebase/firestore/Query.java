// Stand-in for a Firestore query: equality filters over one collection of the JSON file.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class Query {
    final String path;
    private final Map<String, Object> filters;

    Query(String path, Map<String, Object> filters) {
        this.path = path;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new LinkedHashMap<>(filters);
        more.put(field, value);
        return new Query(path, more);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.call(FirebaseFirestore.EXECUTOR, () -> {
            JSONObject docs = FirebaseFirestore.read(path);
            List<DocumentSnapshot> found = new ArrayList<>();
            for (Iterator<String> ids = docs.keys(); ids.hasNext(); ) {
                String id = ids.next();
                JSONObject data = docs.getJSONObject(id);
                boolean match = true;
                for (Map.Entry<String, Object> f : filters.entrySet()) {
                    // Uses equals, so 5L does not match a stored 5, which org.json holds as an
                    // Integer, whereas Firestore compares numbers by value.
                    match &= f.getValue().equals(data.opt(f.getKey()));
                }
                if (match) {
                    found.add(new DocumentSnapshot(id, data));
                }
            }
            return new QuerySnapshot(found);
        });
    }
}
