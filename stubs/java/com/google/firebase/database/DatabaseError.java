// Stand-in for Firebase Realtime Database's DatabaseError (no firebase-database is served here): why a listener was
// cancelled. The in-memory tree of this stand-in has no rules and no network, so it never cancels one.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
