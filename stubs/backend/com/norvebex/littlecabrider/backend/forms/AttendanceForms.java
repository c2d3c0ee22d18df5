package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (test code): staff attendance and student enrollments.
 * Staff (StaffTasksList, StaffTaskLisViewModel, StudentCoursesActivity's clock-in): STAFFTASKLIST_V4 (the rider's
 * departments), MYTIMESHEET (the clock-ins of a department, a bare array), ADDSTAFFTASKS (a clock-in/out enters the
 * timesheet), EditClockInTrx (a clock-in's comment; array reply). Students (SchoolViewModel,
 * StudentAcademicsViewModel): GetSchoolInfo (schools, branches, courses, units), GetStudentEnrollments
 * (the student's courses or units), UpsertStudentEnrollments (enrol in or drop courses/units).
 * State is kept per rider mobile number in memory.
 */
public class AttendanceForms implements FormSet {
    /** One department a staff member clocks in under. */
    public static class Department {
        public final String corporateId, branchId, branchName, departmentId, departmentName;

        Department(String corporateId, String branchId, String branchName, String departmentId, String departmentName) {
            this.corporateId = corporateId;
            this.branchId = branchId;
            this.branchName = branchName;
            this.departmentId = departmentId;
            this.departmentName = departmentName;
        }
    }

    /** One timesheet entry (a clock-in or clock-out). */
    public static class Task {
        public final String uniqueId, corporateId, taskId, taskName;
        public String comments = "", projectCode = "", locationName = "", dateTime = "";

        Task(String uniqueId, String corporateId, String taskId, String taskName) {
            this.uniqueId = uniqueId;
            this.corporateId = corporateId;
            this.taskId = taskId;
            this.taskName = taskName;
        }
    }

    public final Map<String, List<Department>> departments = new LinkedHashMap<>();
    public final List<Task> tasks = new ArrayList<>();
    /** School catalogue by list type ("schools", "branches", "courses", "units"): rows as the app reads them. */
    public final Map<String, JSONArray> schoolInfo = new LinkedHashMap<>();
    /** Rider mobile -> list type ("courses"/"units") -> enrolled id -> enrollment row. */
    public final Map<String, Map<String, Map<String, JSONObject>>> enrollments = new LinkedHashMap<>();
    private int next = 7000;

    public synchronized Department addDepartment(String mobile, String corporateId, String departmentName) {
        Department d = new Department(corporateId, "BR" + corporateId, departmentName + " branch", "DP" + (next++), departmentName);
        departments.computeIfAbsent(mobile, k -> new ArrayList<>()).add(d);
        return d;
    }

    public synchronized Task addTask(String corporateId, String taskName, String projectCode, String comments) {
        Task t = new Task("UT" + (next++), corporateId, taskName.replace(" ", ""), taskName);
        t.projectCode = projectCode;
        t.comments = comments;
        t.dateTime = new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(new java.util.Date()) + " 08:00";
        tasks.add(t);
        return t;
    }

    public synchronized Task task(String uniqueId) {
        for (Task t : tasks) {
            if (t.uniqueId.equals(uniqueId)) {
                return t;
            }
        }
        return null;
    }

    /** The student is enrolled in a course or unit (a row as GetStudentEnrollments lists it). */
    public synchronized void enrol(String mobile, String listType, String id, JSONObject row) {
        enrolled(mobile, listType).put(id, row);
    }

    private Map<String, JSONObject> enrolled(String mobile, String listType) {
        return enrollments.computeIfAbsent(mobile, k -> new LinkedHashMap<>())
                .computeIfAbsent(listType.toLowerCase(), k -> new LinkedHashMap<>());
    }

    private static JSONObject status(String status, String message) throws Exception {
        return new JSONObject().put("Status", status).put("Message", message);
    }

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("STAFFTASKLIST_V4", req -> {
            JSONArray rows = new JSONArray();
            synchronized (this) {
                for (Department d : departments.getOrDefault(req.json.optString("MobileNumber"), new ArrayList<>())) {
                    rows.put(new JSONObject().put("CorporateID", d.corporateId).put("BranchID", d.branchId)
                            .put("BranchName", d.branchName).put("DepartmentID", d.departmentId)
                            .put("DepartmentName", d.departmentName));
                }
            }
            if (rows.length() == 0) {
                return Reply.json(status("091", "You are not a staff member of any corporate"));
            }
            return Reply.json(status("000", "").put("Corporates", rows));
        });
        table.put("MYTIMESHEET", req -> {
            JSONObject filter = req.json.optJSONObject("ListMyTrx");
            if (filter == null) {
                filter = req.json.optJSONObject("TimeSheet");
            }
            String corporateId = filter == null ? "" : filter.optString("CorporateID");
            JSONArray rows = new JSONArray();
            synchronized (this) {
                for (Task t : tasks) {
                    if (corporateId.isEmpty() || t.corporateId.equals(corporateId)) {
                        rows.put(new JSONObject().put("TaskID", t.taskId).put("TaskName", t.taskName)
                                .put("UniqueID", t.uniqueId).put("Comments", t.comments).put("ProjectCode", t.projectCode)
                                .put("LocationName", t.locationName).put("DateTime", t.dateTime).put("Status", "A"));
                    }
                }
            }
            return Reply.json(rows);
        });
        table.put("ADDSTAFFTASKS", req -> {
            JSONObject in = req.json.optJSONObject("CorporateStaffTasks");
            if (in == null || in.optString("CorporateID").isEmpty()) {
                return Reply.json(new JSONArray().put(status("091", "No corporate given")));
            }
            Task t = addTask(in.optString("CorporateID"), in.optString("TaskID"), in.optString("ProjectCode"), "");
            synchronized (this) {
                t.locationName = in.optString("LocationName");
            }
            return Reply.json(new JSONArray().put(status("000", "Saved").put("UniqueID", t.uniqueId)));
        });
        table.put("EditClockInTrx", req -> {
            JSONObject in = req.json.optJSONObject("TaskDetails");
            Task t = in == null ? null : task(in.optString("UniqueID"));
            if (t == null || !t.corporateId.equals(in.optString("CorporateID"))) {
                return Reply.json(new JSONArray().put(status("091", "Task not found")));
            }
            synchronized (this) {
                t.comments = in.optString("Comments");
            }
            return Reply.json(new JSONArray().put(status("000", "Comment updated")));
        });
        table.put("GetSchoolInfo", req -> {
            JSONObject filters = req.json.optJSONObject("Filters");
            String listType = filters == null ? "" : filters.optString("ListType").toLowerCase();
            JSONArray rows;
            synchronized (this) {
                rows = schoolInfo.get(listType);
            }
            if (rows == null) {
                return Reply.json(status("091", "Nothing found"));
            }
            return Reply.json(status("000", "").put("List", rows));
        });
        table.put("GetStudentEnrollments", req -> {
            JSONObject in = req.json.optJSONObject("GetStudentEnrollments");
            String listType = in == null ? "courses" : in.optString("ListType", "courses");
            String department = in == null ? "" : in.optString("DepartmentID");
            JSONArray rows = new JSONArray();
            synchronized (this) {
                for (JSONObject row : enrolled(req.json.optString("MobileNumber"), listType).values()) {
                    if (department.isEmpty() || department.equals(row.optString("DepartmentID", department))) {
                        rows.put(row);
                    }
                }
            }
            return Reply.json(status("000", "").put("Enrollments", rows));
        });
        table.put("UpsertStudentEnrollments", req -> {
            JSONArray groups = req.json.optJSONArray("AddStudentEnrollments");
            if (groups == null || groups.length() == 0) {
                return Reply.json(status("091", "No enrollment given"));
            }
            String mobile = req.json.optString("MobileNumber");
            boolean active = true;
            synchronized (this) {
                for (int g = 0; g < groups.length(); g++) {
                    JSONObject group = groups.getJSONObject(g);
                    String listType = group.optString("ListType", "courses").toLowerCase();
                    active = !"0".equals(group.optString("Active", "1"));
                    Map<String, JSONObject> mine = enrolled(mobile, listType);
                    JSONArray items = group.optJSONArray("Enrollments");
                    for (int i = 0; items != null && i < items.length(); i++) {
                        String id = items.getJSONObject(i).optString("department_id");
                        if (!active) {
                            mine.remove(id);
                            continue;
                        }
                        JSONObject row = catalogueRow(listType, id);
                        row.put("EnrolledCourse", id).put("MobileNumber", mobile).put("IsActive", true);
                        mine.put(id, row);
                    }
                }
            }
            return Reply.json(status("000", active ? "Enrolled" : "Removed"));
        });
    }

    /** The catalogue row (GetSchoolInfo list of that type) one of whose values is the id; a bare row if none. */
    private JSONObject catalogueRow(String listType, String id) throws Exception {
        JSONArray rows = schoolInfo.get(listType);
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            for (java.util.Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                if (id.equals(row.optString(keys.next()))) {
                    return new JSONObject(row.toString());
                }
            }
        }
        return new JSONObject().put("CourseID", id).put("CourseName", id);
    }
}
