/*
 * Describes one unit inside a course, linked to it by courseId, with every value including credits
 * and grade held as a string. toString prints every field for logging.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.models;

public class Unit {
    public String unitId;
    public String unitCode;
    public String unitName;
    public String courseId;
    public String credits;
    public String lecturer;
    public String grade;
    public String status;
    public String semester;
    public String unique_ref;

    public Unit() {
    }

    /**
     * The argument order puts courseId fourth and semester last; callers passing positional
     * strings must match it, as no value is checked.
     */
    public Unit(String unitId, String unitCode, String unitName, String courseId, String credits,
                String lecturer, String grade, String status, String semester) {
        // unique_ref is keyed on unitCode rather than unitId, and the no-argument constructor
        // leaves it null.
        this.unitId = unitId;
        this.unitCode = unitCode;
        this.unitName = unitName;
        this.courseId = courseId;
        this.credits = credits;
        this.unique_ref = unitCode; // Set unique_ref equal to unitCode
        this.lecturer = lecturer;
        this.grade = grade;
        this.status = status;
        this.semester = semester;
    }

    @Override
    public String toString() {
        return "Unit{" +
                "unitId='" + unitId + '\'' +
                ", unitCode='" + unitCode + '\'' +
                ", unitName='" + unitName + '\'' +
                ", courseId='" + courseId + '\'' +
                ", credits='" + credits + '\'' +
                ", lecturer='" + lecturer + '\'' +
                ", grade='" + grade + '\'' +
                ", status='" + status + '\'' +
                ", semester='" + semester + '\'' +
                ", unique_ref='" + unique_ref + '\'' +
                '}';
    }
}
