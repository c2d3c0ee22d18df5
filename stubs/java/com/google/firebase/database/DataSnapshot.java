// Stand-in for Firebase Realtime Database's DataSnapshot (no firebase-database is served here): the value at a
// place of the in-memory tree at one moment.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    /** The value: a String, Boolean, Long, Double, or a Map of the children's values; null where there is none. */
    public Object getValue() {
        return Values.plain(value);
    }

    /** The value as the given class: a String, Boolean or number type, or a class with a no-argument constructor. */
    public <T> T getValue(Class<T> valueType) {
        return Values.as(value, valueType);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    public DataSnapshot child(String path) {
        Object v = value;
        for (String key : DatabaseReference.segments(new ArrayList<String>(), path)) {
            v = v instanceof Map ? ((Map<?, ?>) v).get(key) : null;
        }
        return new DataSnapshot(ref.child(path), v);
    }

    public boolean hasChild(String path) {
        return child(path).value != null;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    @Override
    public String toString() {
        String key = ref.path.isEmpty() ? null : ref.path.get(ref.path.size() - 1);
        return "DataSnapshot { key = " + key + ", value = " + getValue() + " }";
    }
}
