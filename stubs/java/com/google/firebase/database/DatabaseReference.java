// Stand-in for Firebase Realtime Database's DatabaseReference (no firebase-database is served here): a place in the
// in-memory tree of FirebaseDatabase, to read, write and listen to.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime;
    private static int pushSequence;

    final FirebaseDatabase db;
    final List<String> path;

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = Collections.unmodifiableList(path);
    }

    static List<String> segments(List<String> base, String path) {
        List<String> out = new ArrayList<>(base);
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, segments(path, pathString));
    }

    /**
     * A new child under a key that sorts after every key pushed before it: the time in milliseconds, then a
     * sequence number for keys pushed within the same millisecond.
     */
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        int seq;
        synchronized (DatabaseReference.class) {
            if (now <= lastPushTime) {
                now = lastPushTime;
                pushSequence++;
            } else {
                lastPushTime = now;
                pushSequence = 0;
            }
            seq = pushSequence;
        }
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, now >>>= 6) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
        }
        for (int i = 19; i >= 8; i--, seq >>>= 6) {
            key[i] = PUSH_CHARS.charAt(seq % 64);
        }
        return child(new String(key));
    }

    /** Writes the value here: a String, Boolean, number, Map, List or an object's public fields and getters. */
    public void setValue(Object value) {
        db.write(path, value);
    }

    /** Removes the value here and everything under it. */
    public void removeValue() {
        db.write(path, null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(this, listener);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
