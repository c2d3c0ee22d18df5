/*
 * Fetches a student's enrolled courses or units from a form-based JSON endpoint and exposes them
 * to the UI through LiveData. fetchStudentEnrollments builds a request tagged
 * "GetStudentEnrollments" and sends it through VolleyApiUtils. The reply is normalized, checked
 * for Status "000", and each entry of its "Enrollments" array is mapped with mapCourse or mapUnit.
 * Courses and units have their own loading flag and list stream but share one error stream. Every
 * completion path clears the matching loading flag and posts a fresh list, which is empty on
 * failure; setValue is used throughout, so calls must come from the main thread.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.presentation;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvebex.littlecabrider._app.core.data.network.volley.VolleyApiUtils;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class StudentAcademicsViewModel extends AndroidViewModel {

    /**
     * Accepted listType values; matching is case-insensitive, and any value other than "courses",
     * including "units" or an unknown word, takes the units path.
     */
    public static final String LIST_TYPE_COURSES = "courses";
    public static final String LIST_TYPE_UNITS = "units";

    private final String TAG = "StudentsViewModel";
    /**
     * Passed to VolleyApiUtils under the "BASE_URL" parameter key.
     */
    private String BASE_URL = "https://api.example/app/Service.aspx";

    private final VolleyApiUtils volleyApiUtils;
    private final AppPreferences preference;

    /**
     * Both loading flags start false, go true when a fetch of that type begins, and return to
     * false on every completion path.
     */
    private final MutableLiveData<Boolean> isLoadingCourses = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isLoadingUnits = new MutableLiveData<>(false);
    /**
     * Holds no value until the first courses fetch finishes.
     */
    private final MutableLiveData<List<Course>> coursesLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Unit>> unitsLiveData = new MutableLiveData<>();
    /**
     * Shared by both list types and never cleared on success, so observers keep seeing the last
     * failure until a newer one replaces it.
     */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public StudentAcademicsViewModel(Application application) {
        super(application);
        // Both helpers receive the application context, which lives as long as this ViewModel.
        volleyApiUtils = new VolleyApiUtils(application.getApplicationContext());
        preference = new AppPreferences(application.getApplicationContext());
    }

    /* =========================
       MODELS
       ========================= */

    // Course model: includes MobileNumber + IsActive + school fields
    public static class Course {
        public final String courseId;
        public final String courseName;
        public final String MobileNumber;
        public final String EnrolledCourse;
        /**
         * Boxed so it can hold a parsed value; mapCourse supplies true when the key is absent.
         */
        public final Boolean IsActive;

        // School fields
        public final String branchId;
        public final String branchName;
        public final String campusName;
        public final String schoolId;
        public final String schoolName;
        public final String institutionName;

        /**
         * Leaves all six branch and school fields as empty strings.
         */
        public Course(String courseId, String courseName,
                      String MobileNumber, String EnrolledCourse,
                      Boolean IsActive) {
            this(courseId, courseName, MobileNumber, EnrolledCourse, IsActive,
                    "", "", "", "", "", "");
        }

        /**
         * Leaves the three school fields as empty strings.
         */
        public Course(String courseId, String courseName,
                      String MobileNumber, String EnrolledCourse,
                      Boolean IsActive,
                      String branchId, String branchName, String campusName) {
            this(courseId, courseName, MobileNumber, EnrolledCourse, IsActive,
                    branchId, branchName, campusName, "", "", "");
        }

        /**
         * mapCourse always uses this constructor, so branchName and schoolName are never empty
         * after mapping, though campusName and institutionName can be if the server sends them as
         * empty strings.
         */
        public Course(String courseId, String courseName,
                      String MobileNumber, String EnrolledCourse,
                      Boolean IsActive,
                      String branchId, String branchName, String campusName,
                      String schoolId, String schoolName, String institutionName) {

            this.courseId = courseId;
            this.courseName = courseName;
            this.MobileNumber = MobileNumber;
            this.EnrolledCourse = EnrolledCourse;
            this.IsActive = IsActive;

            this.branchId = branchId;
            this.branchName = branchName;
            this.campusName = campusName;

            this.schoolId = schoolId;
            this.schoolName = schoolName;
            this.institutionName = institutionName;
        }
    }

    /**
     * Every field is a string, credits included; mapUnit stores "" for any key the server omits.
     */
    public static class Unit {
        public final String unitId;
        public final String unitCode;
        public final String unitName;
        public final String courseId;
        public final String credits;
        public final String lecturer;
        public final String grade;
        public final String status;
        public final String semester;

        public Unit(String unitId, String unitCode, String unitName, String courseId,
                    String credits, String lecturer, String grade, String status, String semester) {
            this.unitId = unitId;
            this.unitCode = unitCode;
            this.unitName = unitName;
            this.courseId = courseId;
            this.credits = credits;
            this.lecturer = lecturer;
            this.grade = grade;
            this.status = status;
            this.semester = semester;
        }
    }

    /* =========================
       LIVEDATA
       ========================= */

    public LiveData<List<Course>> getCourses() {
        return coursesLiveData;
    }

    public LiveData<List<Unit>> getUnits() {
        return unitsLiveData;
    }

    public LiveData<Boolean> getIsLoadingCourses() {
        return isLoadingCourses;
    }

    public LiveData<Boolean> getIsLoadingUnits() {
        return isLoadingUnits;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    /* =========================
       API CALL
       ========================= */

    public void fetchStudentEnrollments(String listType) {

        // Computed once and captured by both callbacks, so each reply updates the list type that
        // was requested even when another fetch overlaps it.
        boolean isCourses = LIST_TYPE_COURSES.equalsIgnoreCase(listType);
        AppUtils2.log(TAG, ":fetchStudentEnrollments:listType:" + listType);

        // start loading
        if (isCourses) isLoadingCourses.setValue(true);
        else isLoadingUnits.setValue(true);

        // build request body
        final JSONObject postData = new JSONObject();

        try {
            postData.put("FormID", "GetStudentEnrollments");

            JSONObject reqObj = new JSONObject();
            // A null listType throws here and is caught below, taking the fail-fast path with an
            // empty units list.
            reqObj.put("ListType", listType.toLowerCase()); // "courses" or "units"
            postData.put("GetStudentEnrollments", reqObj);

            AppUtils2.addCommonTags(postData, preference);

            AppUtils2.log(TAG, ":call:" + postData.toString());

        } catch (Exception e) {
            // fail fast
            setLoading(isCourses, false);
            AppUtils2.log(TAG, ":call:Exception:" + e.getMessage());
            errorMessage.setValue("Failed to create request");
            postEmpty(isCourses);
            return;
        }

        // Keys read by VolleyApiUtils to pick the endpoint and request class.
        final Map<String, String> params = new HashMap<>();
        params.put("BASE_URL", BASE_URL);
        params.put("class_type", volleyApiUtils.class_simple);

        volleyApiUtils.postJsonRequest(
                params,
                postData,
                response -> {

                    // Cleared before any parsing, so a later parse exception cannot leave the
                    // loading flag stuck at true.
                    setLoading(isCourses, false);

                    AppUtils2.log(TAG, ":call:isCourses:" + isCourses);

                    try {
                        AppUtils2.log(TAG + ":Students:fetchStudentEnrollments", ":response:" + response);

                        JSONObject responseObj = null;
                        // The reply is null-guarded, trimmed and stripped of a leading byte-order
                        // mark, so the "<" check and the JSON parse both see the first real
                        // character.
                        String normalized = toTrimmedString(response);
                        normalized = stripBom(normalized);

                        // Handles HTML error pages
                        if (normalized.startsWith("<")) {
                            errorMessage.setValue("Server returned an unexpected response");
                            postEmpty(isCourses);
                            return;
                        }

                        // asObject returns null for empty text or a top-level array, which is
                        // reported as a format error rather than thrown.
                        responseObj = asObject(normalized);
                        if (responseObj == null) {
                            errorMessage.setValue("Unexpected response format");
                            postEmpty(isCourses);
                            return;
                        }

                        // Compared as text, so a numeric 0 in Status reads as "0" and is treated
                        // as a failure; only the exact string "000" continues.
                        String status = responseObj.optString("Status", "");
                        String message = responseObj.optString("Message", "");

                        if (!"000".equals(status)) {
                            // The server's own Message is shown when present, otherwise a generic
                            // text.
                            errorMessage.setValue(message.isEmpty() ? "Request failed" : message);
                            postEmpty(isCourses);
                            return;
                        }
                        AppUtils2.log(TAG, ":RESPONSE:status:"+status);

                        if (isCourses) {
                            // Both list types read the same "Enrollments" key; a missing or
                            // non-array value posts an empty list without an error, and elements
                            // that are not objects are skipped.
                            JSONArray array = responseObj.optJSONArray("Enrollments");
                            AppUtils2.log(TAG, ":RESPONSE:JSONArray-COURSES:"+array);
                            List<Course> list = new ArrayList<>();
                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject obj = array.optJSONObject(i);
                                    if (obj != null) list.add(mapCourse(obj));
                                }
                            }
                            postCourses(list);
                        } else {
                            JSONArray array = responseObj.optJSONArray("Enrollments");
                            AppUtils2.log(TAG, ":RESPONSE:JSONArray-UNITS:"+array);
                            List<Unit> list = new ArrayList<>();
                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject obj = array.optJSONObject(i);
                                    if (obj != null) list.add(mapUnit(obj));
                                }
                            }
                            postUnits(list);
                        }

                    } catch (Exception e) {
                        // Also catches exceptions thrown while mapping entries; the exception text
                        // is appended to the message shown to the user.
                        AppUtils2.log(TAG, ":call:Exception2:" + e.getMessage());
                        errorMessage.setValue("Failed to parse response: " + e.getMessage());
                        postEmpty(isCourses);
                    }
                },
                error -> {
                    // The error object's toString text is shown as is; a null error gets a fixed
                    // message.
                    setLoading(isCourses, false);
                    errorMessage.setValue(error == null ? "Network error" : error.toString());
                    postEmpty(isCourses);
                }
        );
    }

    /* =========================
       MAPPERS
       ========================= */

    // mapCourse() with debugging for field assignment
    private Course mapCourse(JSONObject o) {

        // Each field tries the PascalCase key, then the camelCase key, then a default; campusName
        // falls back to branchName and institutionName to schoolName. For example, an entry with
        // only "branchName":"North" yields branchName and campusName both "North", while an entry
        // with no branch keys gets "Main Campus" for both and an empty branchId.
        String branchId = o.optString("BranchID", o.optString("branchId", ""));
        String branchName = o.optString("BranchName", o.optString("branchName", ""));
        String campusName = o.optString("CampusName", o.optString("campusName", branchName));

        String schoolId = o.optString("SchoolID", o.optString("schoolId", ""));
        String schoolName = o.optString("SchoolName", o.optString("schoolName", ""));
        String institutionName = o.optString("InstitutionName", o.optString("institutionName", schoolName));

        if (branchName.isEmpty()) {
            branchName = "Main Campus";
            campusName = "Main Campus";
        }
        if (schoolName.isEmpty()) {
            schoolName = "Default School";
            institutionName = "Default School";
        }

        // Map API fields to model fields
        String apiMobileNumber = o.optString("MobileNumber", o.optString("MobileNumber", ""));
        String apiEnrolledCourse = o.optString("EnrolledCourse", o.optString("EnrolledCourse", ""));

        // DEBUG: Log what we're getting from API
        AppUtils2.log(TAG, ":mapCourse:DEBUG:mobileNumber:" + apiMobileNumber);
        AppUtils2.log(TAG, ":mapCourse:DEBUG:enrolledCourse:" + apiEnrolledCourse);

        // Detect swapped values and correct them
        String actualMobileNumber;
        // Worked example: MobileNumber "BSc IT" with EnrolledCourse "0700 123 456" fails the first
        // test and passes the second, since the latter cleans to ten digits, so the two values are
        // exchanged. When both or neither look like phone numbers, the third branch keeps them as
        // received.
        String actualEnrolledCourse;

        // Check if values look swapped (phone number in EnrolledCourse field)
        if (isPhoneNumber(apiMobileNumber) && !isPhoneNumber(apiEnrolledCourse)) {
            // Phone number is in the MobileNumber field
            actualMobileNumber = apiMobileNumber;
            actualEnrolledCourse = apiEnrolledCourse;
            AppUtils2.log(TAG, ":mapCourse:FIELDS_CORRECT");
        } else if (isPhoneNumber(apiEnrolledCourse) && !isPhoneNumber(apiMobileNumber)) {
            // Values are swapped - fix them
            actualMobileNumber = apiEnrolledCourse;    // Phone number was in EnrolledCourse field
            actualEnrolledCourse = apiMobileNumber;
            AppUtils2.log(TAG, ":mapCourse:FIELDS_SWAPPED_DETECTED - swapping values");
        } else {
            // Unclear - use as-is
            actualMobileNumber = apiMobileNumber;
            actualEnrolledCourse = apiEnrolledCourse;
            AppUtils2.log(TAG, ":mapCourse:FIELD_MAPPING_UNCLEAR - using as-is");
        }

        AppUtils2.log(TAG, ":mapCourse:FINAL:mobileNumber:" + actualMobileNumber);
        AppUtils2.log(TAG, ":mapCourse:FINAL:enrolledCourse:" + actualEnrolledCourse);

        // CourseID falls back to the "id" key, and IsActive defaults to true when absent.
        return new Course(
                o.optString("CourseID", o.optString("id", "")),
                o.optString("CourseName", o.optString("CourseName", "")),
                actualMobileNumber,
                actualEnrolledCourse,
                o.optBoolean("IsActive", o.optBoolean("IsActive", true)),
                branchId,
                branchName,
                campusName,
                schoolId,
                schoolName,
                institutionName
        );
    }

    // Helper method to detect if a string looks like a phone number
    private boolean isPhoneNumber(String value) {
        // Blank or null is never a phone number. "(0700) 123-456" cleans to "0700123456", ten
        // digits, so it matches; "12345" has only five digits and any letter makes the match fail.
        if (value == null || value.trim().isEmpty()) {
            return false;
        }

        // Remove spaces, dashes, parentheses and plus signs for checking
        String cleaned = value.replaceAll("[\\s\\-\\(\\)\\+]", "");

        // Check if it matches phone number pattern (digits only, 7-15 digits)
        return cleaned.matches("^\\d{7,15}$");
    }

    /**
     * Only the id, code and name have short-key fallbacks ("Id", "Code", "Name"); every other
     * field defaults straight to "".
     */
    private Unit mapUnit(JSONObject o) {
        return new Unit(
                o.optString("UnitID", o.optString("Id", "")),
                o.optString("UnitCode", o.optString("Code", "")),
                o.optString("UnitName", o.optString("Name", "")),
                o.optString("CourseID", ""),
                o.optString("Credits", ""),
                o.optString("Lecturer", ""),
                o.optString("Grade", ""),
                o.optString("Status", ""),
                o.optString("Semester", "")
        );
    }

    /* =========================
       HELPERS
       ========================= */

    private void setLoading(boolean isCourses, boolean loading) {
        if (isCourses) isLoadingCourses.setValue(loading);
        else isLoadingUnits.setValue(loading);
    }

    private void postEmpty(boolean isCourses) {
        // An empty list is posted instead of leaving the old one, so a failed refresh clears
        // results from an earlier success.
        if (isCourses) postCourses(new ArrayList<>());
        else postUnits(new ArrayList<>());
    }

    // Always post a new list instance
    private void postCourses(List<Course> list) {
        // Copying means later edits to the caller's list cannot change what observers hold; null
        // becomes an empty list.
        coursesLiveData.setValue(list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    // Always post a new list instance
    private void postUnits(List<Unit> list) {
        // Same copy-and-null rule as postCourses, applied to units.
        unitsLiveData.setValue(list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    // Null-safe toString().trim()
    private String toTrimmedString(Object o) {
        // Null becomes "", so later startsWith and parse steps never see null.
        if (o == null) return "";
        return o.toString().trim();
    }

    // Removes a BOM (\uFEFF) at the start of responses
    private String stripBom(String s) {
        // Null and empty input come back unchanged; only one leading BOM is removed.
        if (s == null || s.isEmpty()) return s;
        if (s.charAt(0) == '\uFEFF') return s.substring(1);
        return s;
    }

    /**
     * Reads only the first JSON value, so trailing text after a complete object is ignored. Any
     * non-object first value falls through to the JSONObject constructor, which throws, and every
     * exception yields null.
     */
    private JSONObject asObject(String normalized) {
        try {
            Object parsed = new JSONTokener(normalized).nextValue();
            if (parsed instanceof JSONObject) return (JSONObject) parsed;
            return new JSONObject(normalized);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Tries the keys in argument order and returns the first that holds an array, either directly
     * or as array text; null when none does.
     */
    private JSONArray firstNonNullArray(JSONObject o, String... keys) {
        for (String k : keys) {
            JSONArray arr = safeGetArray(o, k);
            if (arr != null) return arr;
        }
        return null;
    }

    // Reads an array directly or parses it from a string value
    private JSONArray safeGetArray(JSONObject o, String key) {
        // A real array is returned as is. A string value such as "[1,2]" is parsed into an array,
        // while a string holding an object or unparseable text gives null.
        JSONArray arr = o.optJSONArray(key);
        if (arr != null) return arr;

        String s = o.optString(key, null);
        if (s == null || s.isEmpty()) return null;

        try {
            Object parsed = new JSONTokener(s.trim()).nextValue();
            return (parsed instanceof JSONArray) ? (JSONArray) parsed : null;
        } catch (Exception e) {
            return null;
        }
    }

    private String nullToEmpty(String s) {
        return (s == null) ? "" : s;
    }
}
