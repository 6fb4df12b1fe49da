// Stand-in for a Firestore document snapshot: maps the JSON fields onto an object.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import org.json.JSONObject;

public class DocumentSnapshot {
    private final String id;
    private final JSONObject data;

    DocumentSnapshot(String id, JSONObject data) {
        this.id = id;
        this.data = data;
    }

    // Fills a new T through its public setters, else its fields; unknown names are skipped.
    public <T> T toObject(Class<T> type) {
        if (data == null) {
            return null;
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = data.get(key);
                Method setter = null;
                String name = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                for (Method m : type.getMethods()) {
                    if (m.getName().equals(name) && m.getParameterTypes().length == 1) {
                        setter = m;
                    }
                }
                if (setter != null) {
                    setter.invoke(object, convert(value, setter.getParameterTypes()[0]));
                    continue;
                }
                for (Field f : type.getDeclaredFields()) {
                    if (f.getName().equals(key)) {
                        // Private fields are set too, whereas Firestore maps only public fields
                        // and setters.
                        f.setAccessible(true);
                        f.set(object, convert(value, f.getType()));
                    }
                }
            }
            return object;
        } catch (Exception e) {
            throw new RuntimeException("Could not map document " + id + " to " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value == JSONObject.NULL ? null : value;
        }
        Number n = (Number) value;
        if (type == int.class || type == Integer.class) {
            // Truncates silently, so 3000000000 becomes -1294967296, whereas Firestore's mapper
            // throws for values outside the 32-bit range.
            return n.intValue();
        }
        if (type == long.class || type == Long.class) {
            return n.longValue();
        }
        return n.doubleValue();
    }
}
