// Stand-in for Firebase Realtime Database (no firebase-database is served here): one in-memory tree per database
// URL, living as long as the process, so the screens that share a trip's chat see each other's writes on this
// machine. A node is a leaf (String, Boolean, Long or Double) or a map of named children, kept in key order;
// writing null or an empty map removes a node. Value listeners hear on the main thread, as with the real database.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private FirebaseDatabase() {
    }

    /** The database at the given URL; the app's options are not read, as nothing here connects anywhere. */
    public static synchronized FirebaseDatabase getInstance(FirebaseApp app, String databaseUrl) {
        FirebaseDatabase db = INSTANCES.get(databaseUrl);
        if (db == null) {
            db = new FirebaseDatabase();
            INSTANCES.put(databaseUrl, db);
        }
        return db;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.segments(new ArrayList<String>(), path));
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return Values.copy(node);
    }

    synchronized void write(List<String> path, Object value) {
        Object tree = Values.toTree(value);
        if (path.isEmpty()) {
            root.clear();
            if (tree instanceof Map) {
                root.putAll((Map<String, Object>) tree);
            }
        } else {
            TreeMap<String, Object> node = root;
            List<TreeMap<String, Object>> parents = new ArrayList<>();
            for (String key : path.subList(0, path.size() - 1)) {
                parents.add(node);
                Object next = node.get(key);
                if (!(next instanceof TreeMap)) {
                    next = new TreeMap<String, Object>();
                    node.put(key, next);
                }
                node = (TreeMap<String, Object>) next;
            }
            String last = path.get(path.size() - 1);
            if (tree == null) {
                node.remove(last);
            } else {
                node.put(last, tree);
            }
            // a parent left with no children is no node any more
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(path.get(i));
                node = parents.get(i);
            }
        }
        for (Registration r : registrations) {
            if (related(r.ref.path, path)) {
                deliver(r);
            }
        }
    }

    synchronized void addListener(DatabaseReference ref, ValueEventListener listener) {
        Registration r = new Registration(ref, listener);
        registrations.add(r);
        deliver(r);
    }

    synchronized void removeListener(DatabaseReference ref, ValueEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.listener == listener && r.ref.path.equals(ref.path)) {
                r.removed = true;
                it.remove();
            }
        }
    }

    /** Posts the value at the listener's place if it is the first or differs from the last one it heard. */
    private void deliver(final Registration r) {
        final Object value = read(r.ref.path);
        if (r.heard && Objects.equals(value, r.last)) {
            return;
        }
        r.heard = true;
        r.last = value;
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (!r.removed) {
                    r.listener.onDataChange(new DataSnapshot(r.ref, value));
                }
            }
        });
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;
        boolean heard, removed;
        Object last;

        Registration(DatabaseReference ref, ValueEventListener listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }
}
