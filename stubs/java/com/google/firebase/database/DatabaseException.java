// Stand-in for Firebase Realtime Database's DatabaseException (no firebase-database is served here): thrown when a
// value read cannot be turned into the class asked for.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
