// Stand-in for Firebase Realtime Database's @IgnoreExtraProperties (no firebase-database is served here): on a class
// read with DataSnapshot.getValue(Class), properties of the data that the class lacks are skipped without a warning.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
