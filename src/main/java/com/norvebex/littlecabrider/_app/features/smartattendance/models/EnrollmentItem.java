/*
 * Carries a single unique_ref string naming one enrollment entry, the element type held in the
 * EnrollmentData list.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.models;

public class EnrollmentItem {
    public String unique_ref;

    public EnrollmentItem() {
    }

    public EnrollmentItem(String unique_ref) {
        this.unique_ref = unique_ref;
    }

    @Override
    public String toString() {
        return "EnrollmentItem{" +
                "unique_ref='" + unique_ref + '\'' +
                '}';
    }
}
