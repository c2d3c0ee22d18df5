/*
 * Groups one enrolled course with its list of units and its active flag; both constructors leave a
 * non-null units list, and toString prints a unit count rather than each unit.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.models;

import java.util.ArrayList;
import java.util.List;

public class CourseWithUnits {
    public String courseId;
    public String courseName;
    public String mobileNumber;
    public String enrolledCourse;
    public Boolean isActive;
    public List<Unit> units;
    public String unique_ref;

    public CourseWithUnits() {
        // Starting with an empty list lets callers add units without a null check.
        this.units = new ArrayList<>();
    }

    public CourseWithUnits(String courseId, String courseName, String enrolledCourse, String mobileNumber, Boolean isActive, List<Unit> units) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.enrolledCourse = enrolledCourse;
        this.unique_ref = enrolledCourse; // Set equal to enrolledCourse
        this.mobileNumber = mobileNumber;
        this.isActive = isActive;
        // A null argument becomes an empty list, so units is non-null after either constructor
        // unless a caller later assigns null.
        this.units = units != null ? units : new ArrayList<>();
    }

    @Override
    public String toString() {
        // The units field is shown as a count only, and a null list still prints as 0 units.
        return "CourseWithUnits{" +
                "courseId='" + courseId + '\'' +
                ", courseName='" + courseName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", enrolledCourse='" + enrolledCourse + '\'' +
                ", isActive=" + isActive +
                ", units=" + (units != null ? units.size() + " units" : "0 units") +
                ", unique_ref='" + unique_ref + '\'' +
                '}';
    }
}
