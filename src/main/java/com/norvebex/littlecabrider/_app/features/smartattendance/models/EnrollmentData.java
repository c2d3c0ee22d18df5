/*
 * Wraps a list of enrollment references with a list type label and an active flag.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.models;

import java.util.List;

public class EnrollmentData {
    public String listType;
    public boolean active;
    public List<EnrollmentItem> enrollments;

    public EnrollmentData() {
    }

    public EnrollmentData(String listType, boolean active, List<EnrollmentItem> enrollments) {
        this.listType = listType;
        this.active = active;
        // The list is stored as passed, with no null replacement, so enrollments may be null;
        // toString then prints null instead of an item count.
        this.enrollments = enrollments;
    }

    @Override
    public String toString() {
        return "EnrollmentData{" +
                "listType='" + listType + '\'' +
                ", active=" + active +
                ", enrollments=" + (enrollments != null ? enrollments.size() + " items" : "null") +
                '}';
    }
}
