/*
 * Flat record of a student's course with its branch, campus and school names; every string starts
 * empty and IsActive starts true, so a fresh instance has no null fields.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.models;

public class StudentCourses {
    public String id = "";
    public String icon = "";
    public String CourseName = "";
    public String EnrolledCourse = "";
    public String MobileNumber = "";
    public boolean IsActive = true;
    public String branchId = "";
    public String branchName = "";
    public String campusName = "";
    public String schoolId = "";
    public String schoolName = "";
    public String institutionName = "";
}
