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
 * timesheet; one sent without a QR code is a remote sign-in awaiting approval), EditClockInTrx (a clock-in's comment;
 * array reply), PENDINGSTAFFSIGNINS / APPROVESTAFFSIGNIN (others' remote sign-ins of a corporate, approved or
 * rejected), VALIDATEQRCODE (a QR code posted at a site gives its MerchantID). Leave (StaffTasksList's leave
 * management): MyLeaveApplications_V2 / MYLEAVEAPPLICATION (the rider's applications of a department, one row a
 * day, with the leave types and their days taken, and the reports offered), ADDLEAVEAPPLICATION_V1 (picked
 * days) / ADDLEAVEAPPLICATION (a From-To range) within the days left of the type, UpdateLeaveDetails (documents,
 * handover), MYAPPROVALS_V2 (colleagues' pending applications of the department), APPROVELEAVE (approve or
 * reject one), REPORT (the department's leaves as report rows). Students (SchoolViewModel,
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
        public String comments = "", projectCode = "", locationName = "", dateTime = "", status = "A", mobile = "";

        Task(String uniqueId, String corporateId, String taskId, String taskName) {
            this.uniqueId = uniqueId;
            this.corporateId = corporateId;
            this.taskId = taskId;
            this.taskName = taskName;
        }
    }

    /** One leave application: its days (as "dd MMM yyyy"), handover and documents. */
    public static class Leave {
        public final String leaveId, mobile, corporateId, departmentId, leaveType, leaveName, duration, reason;
        public final java.util.Date appliedOn = new java.util.Date();
        public final List<String> dates = new ArrayList<>();
        public JSONArray handover = new JSONArray(), documents = new JSONArray();
        public String status = "Pending", actionReason = "", approver = "";

        Leave(String leaveId, String mobile, String corporateId, String departmentId, String leaveType, String leaveName,
              String duration, String reason) {
            this.leaveId = leaveId;
            this.mobile = mobile;
            this.corporateId = corporateId;
            this.departmentId = departmentId;
            this.leaveType = leaveType;
            this.leaveName = leaveName;
            this.duration = duration;
            this.reason = reason;
        }

        /** The part of a day each date counts for: Duration f(ull), h(alf) or q(uarter). */
        public double dayPart() {
            return duration.equalsIgnoreCase("h") ? 0.5 : duration.equalsIgnoreCase("q") ? 0.25 : 1.0;
        }
    }

    public final Map<String, List<Department>> departments = new LinkedHashMap<>();
    /** Corporate id -> its leave types (LeaveType, LeaveName, LeaveDaysPerYear). */
    public final Map<String, JSONArray> leaveTypes = new LinkedHashMap<>();
    public final List<Leave> leaves = new ArrayList<>();
    /** Staff names by mobile number (the applicant's Name on a leave). */
    public final Map<String, String> names = new LinkedHashMap<>();
    /** QR codes posted at sites -> the site's MerchantID. */
    public final Map<String, String> siteCodes = new LinkedHashMap<>();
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

    public synchronized void addLeaveType(String corporateId, String leaveType, String leaveName, double daysPerYear) throws Exception {
        leaveTypes.computeIfAbsent(corporateId, k -> new JSONArray()).put(new JSONObject().put("LeaveType", leaveType)
                .put("LeaveName", leaveName).put("LeaveDaysPerYear", daysPerYear));
    }

    /** A leave application, as ADDLEAVEAPPLICATION(_V1) would take it. */
    public synchronized Leave addLeave(String mobile, Department d, String leaveType, String leaveName, String duration,
                                       String reason, List<String> dates) {
        Leave l = new Leave("LV" + (next++), mobile, d.corporateId, d.departmentId, leaveType, leaveName, duration, reason);
        l.dates.addAll(dates);
        leaves.add(l);
        return l;
    }

    public synchronized Leave leave(String leaveId) {
        for (Leave l : leaves) {
            if (l.leaveId.equals(leaveId)) {
                return l;
            }
        }
        return null;
    }

    private Department department(String mobile, String corporateId, String departmentId) {
        for (Department d : departments.getOrDefault(mobile, new ArrayList<>())) {
            if (d.corporateId.equals(corporateId) && (departmentId.isEmpty() || d.departmentId.equals(departmentId))) {
                return d;
            }
        }
        return null;
    }

    private double daysTaken(String mobile, String corporateId, String leaveType) {
        double taken = 0;
        for (Leave l : leaves) {
            if (l.mobile.equals(mobile) && l.corporateId.equals(corporateId) && l.leaveType.equals(leaveType)
                    && !l.status.equalsIgnoreCase("Rejected")) {
                taken += l.dates.size() * l.dayPart();
            }
        }
        return taken;
    }

    /** The corporate's leave types with the rider's days taken of each. */
    private JSONArray leaveTypesOf(String mobile, String corporateId) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray types = leaveTypes.getOrDefault(corporateId, new JSONArray());
        for (int i = 0; i < types.length(); i++) {
            JSONObject row = new JSONObject(types.getJSONObject(i).toString());
            rows.put(row.put("LeaveTaken", daysTaken(mobile, corporateId, row.getString("LeaveType"))));
        }
        return rows;
    }

    private static final String DAY = "dd MMM yyyy";

    private static java.util.Date day(String text) {
        try {
            return new java.text.SimpleDateFormat(DAY, java.util.Locale.ENGLISH).parse(text.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether a date lies in the From-To days (inclusive); a bound that is not a date leaves that side open. */
    private static boolean within(java.util.Date when, String from, String to) {
        java.util.Date start = day(from), end = day(to);
        return (start == null || !when.before(start)) && (end == null || when.before(new java.util.Date(end.getTime() + 86400000L)));
    }

    /** Applications as the leave lists read them: one row a day, LeaveDays the part of a day it counts for. */
    private JSONArray leaveRows(List<Leave> list) throws Exception {
        JSONArray rows = new JSONArray();
        for (Leave l : list) {
            StringBuilder handover = new StringBuilder();
            for (int i = 0; i < l.handover.length(); i++) {
                handover.append(i == 0 ? "" : "<br>").append(l.handover.getJSONObject(i).optString("MobileNumber"));
            }
            for (String date : l.dates) {
                JSONObject row = new JSONObject().put("LeaveID", l.leaveId).put("LeaveStatus", l.status)
                        .put("ReasonForLeave", l.reason).put("FromDate", date).put("ToDate", date)
                        .put("Name", names.getOrDefault(l.mobile, l.mobile)).put("LeaveDays", l.dayPart())
                        .put("TypeOfLeave", l.leaveName).put("Handover", handover.toString()).put("Documents", l.documents)
                        .put("AppliedOn", new java.text.SimpleDateFormat(DAY, java.util.Locale.ENGLISH).format(l.appliedOn));
                if (!l.approver.isEmpty()) {
                    row.put("Manager", new JSONArray().put(new JSONObject().put("Name", names.getOrDefault(l.approver, l.approver))));
                }
                rows.put(row);
            }
        }
        return rows;
    }

    /** The rider's applications of a department applied for within the From-To days. */
    private Reply myLeaves(String mobile, JSONObject filter) throws Exception {
        String corporateId = filter == null ? "" : filter.optString("CorporateID");
        String departmentId = filter == null ? "" : filter.optString("DepartmentID");
        List<Leave> mine = new ArrayList<>();
        JSONArray types;
        synchronized (this) {
            if (department(mobile, corporateId, departmentId) == null) {
                return Reply.json(status("091", "You are not a staff member of this department"));
            }
            for (Leave l : leaves) {
                if (l.mobile.equals(mobile) && l.corporateId.equals(corporateId) && l.departmentId.equals(departmentId)
                        && within(l.appliedOn, filter.optString("FromDate"), filter.optString("ToDate"))) {
                    mine.add(l);
                }
            }
            types = leaveTypesOf(mobile, corporateId);
        }
        JSONArray reports = new JSONArray();
        for (String r : new String[]{"All", "Pending", "Approved", "Rejected"}) {
            reports.put(new JSONObject().put("ReportID", r).put("Name", r + " Leaves"));
        }
        return Reply.json(status("000", "").put("LeaveTypes", types).put("LeaveReports", reports)
                .put("LeaveApplications", leaveRows(mine)));
    }

    /** A new application of these days, if the rider is staff of the department and has the days left. */
    private synchronized Reply applyLeave(String mobile, JSONObject in, List<String> dates) throws Exception {
        Department d = in == null ? null : department(mobile, in.optString("CorporateID"), in.optString("DepartmentID"));
        if (d == null) {
            return Reply.json(status("091", "You are not a staff member of this department"));
        }
        if (dates.isEmpty()) {
            return Reply.json(status("091", "Please give the days of your leave"));
        }
        JSONArray types = leaveTypes.getOrDefault(d.corporateId, new JSONArray());
        for (int i = 0; i < types.length(); i++) {
            JSONObject type = types.getJSONObject(i);
            if (type.getString("LeaveType").equals(in.optString("LeaveType"))) {
                Leave l = new Leave("LV" + (next++), mobile, d.corporateId, d.departmentId, in.optString("LeaveType"),
                        type.getString("LeaveName"), in.optString("Duration", "F"), in.optString("ReasonForLeave"));
                l.dates.addAll(dates);
                double left = type.getDouble("LeaveDaysPerYear") - daysTaken(mobile, d.corporateId, l.leaveType);
                if (dates.size() * l.dayPart() > left) {
                    return Reply.json(status("091", "You have " + left + " days of " + l.leaveName + " left"));
                }
                if (in.optJSONArray("Handover") != null) {
                    l.handover = in.getJSONArray("Handover");
                }
                if (in.optJSONArray("Documents") != null) {
                    l.documents = in.getJSONArray("Documents");
                }
                leaves.add(l);
                return Reply.json(status("000", "Your " + l.leaveName + " application has been sent for approval")
                        .put("LeaveID", l.leaveId));
            }
        }
        return Reply.json(status("091", "Please choose a leave type"));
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
                                .put("LocationName", t.locationName).put("DateTime", t.dateTime).put("Status", t.status));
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
                t.mobile = req.json.optString("MobileNumber");
                t.status = in.optString("QRCode").isEmpty() ? "P" : "A";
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
        table.put("PENDINGSTAFFSIGNINS", req -> {
            JSONObject filter = req.json.optJSONObject("StaffSignInApprovals");
            String corporateId = filter == null ? "" : filter.optString("CorporateID");
            JSONArray rows = new JSONArray();
            synchronized (this) {
                for (Task t : tasks) {
                    if (t.status.equals("P") && t.corporateId.equals(corporateId) && !t.mobile.equals(req.json.optString("MobileNumber"))) {
                        rows.put(new JSONObject().put("ClockInID", t.uniqueId).put("TaskID", t.taskId).put("TaskName", t.taskName)
                                .put("StaffName", names.getOrDefault(t.mobile, t.mobile)).put("LocationName", t.locationName)
                                .put("Comments", t.comments).put("DateString", t.dateTime));
                    }
                }
            }
            return Reply.json(status("000", "").put("StaffSignInApprovals", rows));
        });
        table.put("APPROVESTAFFSIGNIN", req -> {
            JSONObject in = req.json.optJSONObject("StaffSignIn");
            Task t = in == null ? null : task(in.optString("ClockInID"));
            synchronized (this) {
                if (t == null || !t.status.equals("P") || department(req.json.optString("MobileNumber"), t.corporateId, "") == null) {
                    return Reply.json(status("091", "This sign-in is not awaiting your approval"));
                }
                t.status = in.optString("Action").equalsIgnoreCase("approved") ? "A" : "R";
                t.comments = in.optString("ActionReason", t.comments);
            }
            return Reply.json(status("000", "Sign-in " + in.optString("Action").toLowerCase()));
        });
        table.put("VALIDATEQRCODE", req -> {
            JSONObject in = req.json.optJSONObject("ValidateQRCode");
            String site;
            synchronized (this) {
                site = in == null ? null : siteCodes.get(in.optString("QRCode"));
            }
            if (site == null) {
                return Reply.json(status("091", "This QR code is not registered").put("StatusDescription", "This QR code is not registered"));
            }
            return Reply.json(status("000", "").put("MerchantID", site).put("MerchantCode", site));
        });
        table.put("MyLeaveApplications_V2", req -> myLeaves(req.json.optString("MobileNumber"), req.json));
        table.put("MYLEAVEAPPLICATION", req -> myLeaves(req.json.optString("MobileNumber"), req.json.optJSONObject("ListMyTrx")));
        table.put("ADDLEAVEAPPLICATION_V1", req -> {
            JSONObject in = req.json.optJSONObject("StaffLeave");
            JSONArray picked = in == null ? null : in.optJSONArray("LeaveDates");
            List<String> dates = new ArrayList<>();
            for (int i = 0; picked != null && i < picked.length(); i++) {
                dates.add(picked.getJSONObject(i).optString("FromDate"));
            }
            return applyLeave(req.json.optString("MobileNumber"), in, dates);
        });
        table.put("ADDLEAVEAPPLICATION", req -> {
            JSONObject in = req.json.optJSONObject("StaffLeave");
            java.util.Date from = in == null ? null : day(in.optString("FromDate")), to = in == null ? null : day(in.optString("ToDate"));
            List<String> dates = new ArrayList<>();
            for (java.util.Calendar c = java.util.Calendar.getInstance(); from != null && to != null && !from.after(to); from = c.getTime()) {
                dates.add(new java.text.SimpleDateFormat(DAY, java.util.Locale.ENGLISH).format(from));
                c.setTime(from);
                c.add(java.util.Calendar.DATE, 1);
            }
            return applyLeave(req.json.optString("MobileNumber"), in, dates);
        });
        table.put("UpdateLeaveDetails", req -> {
            JSONObject in = req.json.optJSONObject("StaffLeave");
            Leave l = in == null ? null : leave(in.optString("LeaveID"));
            synchronized (this) {
                if (l == null || !l.mobile.equals(req.json.optString("MobileNumber"))) {
                    return Reply.json(status("091", "Leave not found"));
                }
                JSONArray added = in.optJSONArray("Documents");
                for (int i = 0; added != null && i < added.length(); i++) {
                    if (!l.documents.toString().contains(added.getJSONObject(i).optString("DocumentURL"))) {
                        l.documents.put(added.getJSONObject(i));
                    }
                }
                if (in.optJSONArray("Handover") != null) {
                    l.handover = in.getJSONArray("Handover");
                }
            }
            return Reply.json(status("000", "Your leave has been updated"));
        });
        table.put("MYAPPROVALS_V2", req -> {
            JSONObject filter = req.json.optJSONObject("ListMyTrx");
            String mobile = req.json.optString("MobileNumber");
            List<Leave> pending = new ArrayList<>();
            synchronized (this) {
                for (Leave l : leaves) {
                    if (filter != null && l.status.equals("Pending") && !l.mobile.equals(mobile)
                            && l.corporateId.equals(filter.optString("CorporateID")) && l.departmentId.equals(filter.optString("DepartmentID"))
                            && department(mobile, l.corporateId, l.departmentId) != null
                            && within(l.appliedOn, filter.optString("FromDate"), filter.optString("ToDate"))) {
                        pending.add(l);
                    }
                }
                return Reply.json(status("000", "").put("LeaveApplications", leaveRows(pending)));
            }
        });
        table.put("APPROVELEAVE", req -> {
            JSONObject in = req.json.optJSONObject("StaffLeave");
            Leave l = in == null ? null : leave(in.optString("LeaveID"));
            String mobile = req.json.optString("MobileNumber");
            synchronized (this) {
                if (l == null || !l.status.equals("Pending") || l.mobile.equals(mobile)
                        || department(mobile, l.corporateId, l.departmentId) == null) {
                    return Reply.json(status("091", "This leave is not awaiting your approval"));
                }
                l.status = in.optString("Action");
                l.actionReason = in.optString("ActionReason");
                l.approver = mobile;
            }
            return Reply.json(status("000", "The leave of " + names.getOrDefault(l.mobile, l.mobile) + " is " + l.status));
        });
        table.put("REPORT", req -> {
            String report = req.json.optString("ReportID", "All");
            JSONArray rows = new JSONArray();
            synchronized (this) {
                if (department(req.json.optString("MobileNumber"), req.json.optString("CorporateID"), req.json.optString("DepartmentID")) == null) {
                    return Reply.json(status("091", "You are not a staff member of this department"));
                }
                for (Leave l : leaves) {
                    List<String> days = new ArrayList<>();
                    for (String date : l.dates) {
                        java.util.Date when = day(date);
                        if (when == null || within(when, req.json.optString("FromDate"), req.json.optString("ToDate"))) {
                            days.add(date);
                        }
                    }
                    if (!days.isEmpty() && l.corporateId.equals(req.json.optString("CorporateID"))
                            && l.departmentId.equals(req.json.optString("DepartmentID"))
                            && (report.equalsIgnoreCase("All") || report.equalsIgnoreCase(l.status))) {
                        rows.put(new JSONObject().put("field1", names.getOrDefault(l.mobile, l.mobile)).put("field2", l.leaveName)
                                .put("field3", days.size() * l.dayPart() + " days").put("field4", String.join(", ", days))
                                .put("field5", l.status).put("logo", ""));
                    }
                }
            }
            return Reply.json(status("000", "").put("Reports", rows));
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
