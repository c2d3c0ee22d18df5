/*
 * Holds a department record whose values are also exposed under course names, so the same object
 * can be read either as a department or as a course. All fields are public and mutable, and
 * toString prints them for logging.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.models;

public class Course {
    public String departmentId;
    public String name;
    public String corporateId;
    public String branchId;
    public String departmentHead;
    public String shiftStartTime;
    public String shiftEndTime;
    public String courseId;
    public String courseName;
    public String unique_ref;

    public Course() {
    }

    /**
     * The argument order puts corporateId and branchId before departmentId, unlike the field
     * order, so positional calls must follow this signature.
     */
    public Course(String corporateId,String branchId, String departmentId, String name,
                   String departmentHead, String shiftStartTime, String shiftEndTime) {
        this.corporateId = corporateId;
        this.branchId = branchId;
        this.departmentId = departmentId;
        this.name = name;
        this.departmentHead = departmentHead;
        this.shiftStartTime = shiftStartTime;
        this.shiftEndTime = shiftEndTime;

        // Aliases of the department fields
        this.courseId = departmentId;
        this.courseName = name;
        // When the no-argument constructor is used, courseId, courseName and unique_ref stay null
        // until set by hand, since only this constructor copies them.
        this.unique_ref = departmentId;
    }

    @Override
    public String toString() {
        return "Course{" +
                "departmentId='" + departmentId + '\'' +
                ", name='" + name + '\'' +
                ", corporateId='" + corporateId + '\'' +
                ", branchId='" + branchId + '\'' +
                ", departmentHead='" + departmentHead + '\'' +
                ", shiftStartTime='" + shiftStartTime + '\'' +
                ", shiftEndTime='" + shiftEndTime + '\'' +
                ", courseId='" + courseId + '\'' +
                ", courseName='" + courseName + '\'' +
                '}';
    }
}
