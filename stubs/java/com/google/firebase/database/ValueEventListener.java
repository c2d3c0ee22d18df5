// Stand-in for Firebase Realtime Database's ValueEventListener (no firebase-database is served here): hears the
// whole value at a place of the tree, once when added and again after each change there.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
