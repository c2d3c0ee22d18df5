/*
 * Loads schools, branches, courses and units, fetches a student's enrollments and sends enrollment
 * upserts, publishing each outcome through LiveData. Each public call sets a loading flag, builds
 * a JSON body with a FormID plus the AppUtils2 common tags, and posts it through VolleyApiUtils.
 * Its handler clears the flag, rejects replies that are HTML, not a JSON object, or have a Status
 * other than "000", and maps the reply array into the nested data classes. Failures set
 * errorMessage and, for list calls, post an empty list. initLiveData must run before any other
 * call, and all updates use setValue, so calls and callbacks belong on the main thread.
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

/**
 * SchoolViewModel - loads schools, branches, courses and units and manages student enrollments.
 * 
 * LiveData naming follows pattern: {entity}LiveData, isLoading{Entity}, isEnrolling, errorMessage, successMessage
 * 
 * Structure:
 * 1. LiveData initialization
 * 2. Getters for LiveData
 * 3. Fetch school info method
 * 4. Fetch student enrollments method
 * 5. Upsert enrollments method
 * 6. Mapping helpers
 */
public class SchoolViewModel extends AndroidViewModel {

    /**
     * Prefix for every log line written through AppUtils2.log.
     */
    private final String TAG = "SchoolViewModel";
    /**
     * Endpoint shared by all three requests; it is never used directly but handed to
     * VolleyApiUtils under the BASE_URL key of the request map.
     */
    private String BASE_URL = "https://api.example/Rider/Rider.aspx";
    /**
     * Built from the application context in the constructor and used only to post the JSON
     * requests.
     */
    private final VolleyApiUtils volleyApiUtils;
    /**
     * Passed to AppUtils2.addCommonTags so every request body gets the same shared fields before
     * it is sent.
     */
    private final AppPreferences preference;

    // ==================== SCHOOL DATA LIVEDATA ====================
    public MutableLiveData<List<School>> schoolsLiveData;
    /**
     * Each list LiveData is filled by a fetch handler, and on any failure it receives a new empty
     * list instead of keeping its old value, so observers always get a value after a request ends.
     * Course and unit lists are written by both fetchSchoolInfo and fetchStudentEnrollments, so
     * whichever reply arrives last decides what observers see.
     */
    public MutableLiveData<List<Branch>> branchesLiveData;
    public MutableLiveData<List<Course>> coursesLiveData;
    public MutableLiveData<List<CourseWithUnits>> coursesWithUnitsLiveData;
    public MutableLiveData<List<Unit>> unitsLiveData;

    // ==================== LOADING STATE LIVEDATA ====================
    public MutableLiveData<Boolean> isLoadingSchools;
    /**
     * The five list flags are picked by setLoadingByType from the list type; isEnrolling belongs
     * to the upsert call alone.
     */
    public MutableLiveData<Boolean> isLoadingBranches;
    public MutableLiveData<Boolean> isLoadingCourses;
    public MutableLiveData<Boolean> isLoadingCoursesWithUnits;
    public MutableLiveData<Boolean> isLoadingUnits;
    public MutableLiveData<Boolean> isEnrolling;

    // ==================== MESSAGE LIVEDATA ====================
    public MutableLiveData<String> errorMessage;
    /**
     * successMessage is set only by a successful upsert, while errorMessage is shared by all
     * requests, so a later failure overwrites an earlier message.
     */
    public MutableLiveData<String> successMessage;

    // ==================== LIST TYPE CONSTANTS ====================
    public static final String LIST_TYPE_SCHOOLS = "schools";
    /**
     * These values are sent as ListType and are the case labels in setLoadingByType,
     * postEmptyByType and the response switch, which all compare against listType.toLowerCase().
     * They must stay lowercase or those switches never match; for example "Units" is sent as
     * "units" and matches LIST_TYPE_UNITS.
     */
    public static final String LIST_TYPE_BRANCHES = "branches";
    public static final String LIST_TYPE_COURSES = "courses";
    public static final String LIST_TYPE_UNITS = "units";
    public static final String LIST_TYPE_COURSES_WITH_UNITS = "courses_with_units";

    /**
     * Only the helpers are created here. The LiveData fields stay null until initLiveData is
     * called, so a getter returns null and a fetch throws a NullPointerException before that call.
     * Both helpers get the application context, which lives as long as the process rather than any
     * one screen.
     */
    public SchoolViewModel(Application application) {
        super(application);
        volleyApiUtils = new VolleyApiUtils(application.getApplicationContext());
        preference = new AppPreferences(application.getApplicationContext());
    }

    /**
     * Initialize all LiveData objects
     */
    public void initLiveData() {
        // School data
        schoolsLiveData = new MutableLiveData<>();
        // Calling initLiveData again replaces every LiveData object, so observers attached to the
        // old instances stop seeing updates and must be registered again through the getters.
        branchesLiveData = new MutableLiveData<>();
        coursesLiveData = new MutableLiveData<>();
        coursesWithUnitsLiveData = new MutableLiveData<>();
        unitsLiveData = new MutableLiveData<>();

        // Loading states
        isLoadingSchools = new MutableLiveData<>(false);
        // Flags start false so an observer shows no loading state before the first fetch.
        isLoadingBranches = new MutableLiveData<>(false);
        isLoadingCourses = new MutableLiveData<>(false);
        isLoadingCoursesWithUnits = new MutableLiveData<>(false);
        isLoadingUnits = new MutableLiveData<>(false);
        isEnrolling = new MutableLiveData<>(false);

        // Messages
        errorMessage = new MutableLiveData<>();
        // Neither message has an initial value, so an observer gets no callback from them until a
        // request reports.
        successMessage = new MutableLiveData<>();
    }

    // ==================== LIVEDATA GETTERS ====================

    // School getters
    public LiveData<List<School>> getSchools() {
        // Each getter returns the field as it is at call time, so it must be called after
        // initLiveData, and again after any later initLiveData call.
        return schoolsLiveData;
    }

    public LiveData<List<Branch>> getBranches() {
        return branchesLiveData;
    }

    public LiveData<List<Course>> getCourses() {
        return coursesLiveData;
    }

    public LiveData<List<CourseWithUnits>> getCoursesWithUnits() {
        return coursesWithUnitsLiveData;
    }

    public LiveData<List<Unit>> getUnits() {
        return unitsLiveData;
    }

    // Loading state getters
    public LiveData<Boolean> getIsLoadingSchools() {
        return isLoadingSchools;
    }

    public LiveData<Boolean> getIsLoadingBranches() {
        return isLoadingBranches;
    }

    public LiveData<Boolean> getIsLoadingCourses() {
        return isLoadingCourses;
    }

    public LiveData<Boolean> getIsLoadingCoursesWithUnits() {
        return isLoadingCoursesWithUnits;
    }

    public LiveData<Boolean> getIsLoadingUnits() {
        return isLoadingUnits;
    }

    public LiveData<Boolean> getIsEnrolling() {
        return isEnrolling;
    }

    // Message getters
    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<String> getSuccessMessage() {
        return successMessage;
    }

    // ==================== FETCH SCHOOL INFO ====================

    /**
     * Fetch school information by listType
     * @param listType "schools", "branches", "courses", "units"
     * @param corporateId CorporateID filter value
     * @param branchId branch id (only logged)
     * @param merchantCode MerchantCode filter value inside SettingsJSON
     */
    public void fetchSchoolInfo(String listType, String corporateId, String branchId, String merchantCode) {
        // listType must not be null, since it is lowercased below and in both switch helpers.
        // branchId is only logged and never reaches the request.
        AppUtils2.log(TAG, ":fetchSchoolInfo:listType:" + listType + ":corporateId:" + corporateId + ":branchId:" + branchId);

        // Set loading state
        setLoadingByType(listType, true);

        JSONObject requestJSON = new JSONObject();
        try {
            requestJSON.put("FormID", "GetSchoolInfo");

            JSONObject filters = new JSONObject();
            // Lowercased so callers may pass any case; for example "Schools" goes out as
            // "schools".
            filters.put("ListType", listType.toLowerCase());
            // CorporateID is left out entirely, not sent empty, when corporateId is null or empty.
            if (corporateId != null && !corporateId.isEmpty()) {
                filters.put("CorporateID", corporateId);
            }
            // A single filter entry is always sent; it is empty when no merchant code is given
            JSONArray filterJson = new JSONArray();
            JSONObject filter = new JSONObject();
            // With merchantCode "M1" the entry becomes
            // {"FilterValue":{"MerchantCode":"M1"},"FilterKey":"SettingsJSON"}; with a null or
            // empty code it stays {} and FilterJSON is [{}].
            if (merchantCode != null && !merchantCode.isEmpty()) {
                JSONObject filterValue = new JSONObject();
                filterValue.put("MerchantCode", merchantCode);
                filter.put("FilterValue", filterValue);
                filter.put("FilterKey", "SettingsJSON");
            }
            filterJson.put(filter);
            filters.put("FilterJSON", filterJson);
            requestJSON.put("Filters", filters);
            AppUtils2.addCommonTags(requestJSON, preference);

            AppUtils2.log(TAG, ":call:" + requestJSON.toString());
        } catch (Exception e) {
            setLoadingByType(listType, false);
            AppUtils2.log(TAG, ":call:Exception:" + e.getMessage());
            errorMessage.setValue("Failed to create request");
            postEmptyByType(listType);
            return;
        }

        // The map carries the endpoint and the class_type value taken from
        // volleyApiUtils.class_simple to postJsonRequest; the body is passed separately as
        // requestJSON.
        Map<String, String> paramsHeadersProxyMap = new HashMap<>();
        paramsHeadersProxyMap.put("BASE_URL", BASE_URL);
        paramsHeadersProxyMap.put("class_type", volleyApiUtils.class_simple);

        // Both callbacks capture listType, so the reply updates the same LiveData whose loading
        // flag was set above.
        volleyApiUtils.postJsonRequest(
                paramsHeadersProxyMap,
                requestJSON,
                response -> handleSchoolInfoResponse(listType, response),
                errorObj -> handleSchoolInfoError(listType, errorObj)
        );
    }

    /**
     * Clears the loading flag first so it cannot stay true if a later step returns early or
     * throws. The reply must pass three checks in order: it must not be HTML, it must be a JSON
     * object, and Status must be exactly "000". Each failed check sets errorMessage and posts an
     * empty list.
     */
    private void handleSchoolInfoResponse(String listType, String response) {
        setLoadingByType(listType, false);
        AppUtils2.log(TAG, ":call:listType:" + listType);

        try {
            AppUtils2.log(TAG + ":School:fetchSchoolInfo", ":response:" + response);

            // Trims first and then drops a leading byte-order mark. A null response becomes an
            // empty string, which asObject rejects, giving "Unexpected response format".
            String raw = stripBom(toTrimmedString(response));

            // A body beginning with '<' is taken as an HTML or XML page, such as a server error
            // page, and is not parsed.
            if (raw.startsWith("<")) {
                errorMessage.setValue("Server returned an unexpected response");
                postEmptyByType(listType);
                return;
            }

            JSONObject jo = asObject(raw);
            if (jo == null) {
                errorMessage.setValue("Unexpected response format");
                postEmptyByType(listType);
                return;
            }

            // A missing Status or Message reads as an empty string, so a reply without Status
            // counts as a failure. For example {"Status":"001","Message":"No data"} sets
            // errorMessage to "No data", while {"Status":"001"} sets "Request failed".
            String pStatus = jo.optString("Status", "");
            String pMsg = jo.optString("Message", "");

            if (!"000".equals(pStatus)) {
                errorMessage.setValue(pMsg.isEmpty() ? "Request failed" : pMsg);
                postEmptyByType(listType);
                return;
            }

            AppUtils2.log(TAG, ":RESPONSE:status:" + pStatus);

            // Parse list
            JSONArray list = firstNonNullArray(jo, "List", "list");
            if (list == null || list.length() == 0) {
                AppUtils2.log(TAG, ":WARNING:empty_list");
                postEmptyByType(listType);
                return;
            }

            // Process based on list type
            switch (listType.toLowerCase()) {
                case LIST_TYPE_SCHOOLS:
                    List<School> schools = new ArrayList<>();
                    for (int i = 0; i < list.length(); i++) {
                        // getJSONObject throws if an element is not an object, which sends the
                        // whole reply to the catch below, so one bad element yields an empty list
                        // rather than a partial one.
                        schools.add(mapSchool(list.getJSONObject(i)));
                    }
                    schoolsLiveData.setValue(schools);
                    break;
                case LIST_TYPE_BRANCHES:
                    List<Branch> branches = new ArrayList<>();
                    for (int i = 0; i < list.length(); i++) {
                        branches.add(mapBranch(list.getJSONObject(i)));
                    }
                    branchesLiveData.setValue(branches);
                    break;
                case LIST_TYPE_COURSES:
                    List<Course> courses = new ArrayList<>();
                    for (int i = 0; i < list.length(); i++) {
                        courses.add(mapCourse(list.getJSONObject(i)));
                    }
                    coursesLiveData.setValue(courses);
                    break;
                case LIST_TYPE_UNITS:
                    List<Unit> units = new ArrayList<>();
                    for (int i = 0; i < list.length(); i++) {
                        units.add(mapUnit(list.getJSONObject(i)));
                    }
                    unitsLiveData.setValue(units);
                    break;
            }

        } catch (Exception e) {
            AppUtils2.log(TAG, ":call:Exception2:" + e.getMessage());
            errorMessage.setValue("Failed to parse response: " + e.getMessage());
            postEmptyByType(listType);
        }
    }

    /**
     * Reports the error text, or "Network error" when none was given, and posts an empty list, the
     * same outcome as a rejected reply.
     */
    private void handleSchoolInfoError(String listType, String errorObj) {
        setLoadingByType(listType, false);
        errorMessage.setValue(errorObj == null ? "Network error" : errorObj.toString());
        postEmptyByType(listType);
    }

    // ==================== FETCH STUDENT ENROLLMENTS ====================

    /**
     * Fetch student enrollments by listType
     * @param listType "courses", "units", "courses_with_units"
     */
    public void fetchStudentEnrollments(String listType) {
        AppUtils2.log(TAG, ":fetchStudentEnrollments:listType:" + listType);

        // The flag is chosen case-insensitively: "courses" and "courses_with_units" get their own
        // flags, and anything else, including "units", is treated as units.
        boolean isCourses = LIST_TYPE_COURSES.equalsIgnoreCase(listType);
        boolean isCoursesWithUnits = LIST_TYPE_COURSES_WITH_UNITS.equalsIgnoreCase(listType);
        
        if (isCourses) {
            isLoadingCourses.setValue(true);
        } else if (isCoursesWithUnits) {
            isLoadingCoursesWithUnits.setValue(true);
        } else {
            isLoadingUnits.setValue(true);
        }

        JSONObject requestJSON = new JSONObject();
        try {
            // The body carries only the FormID, the ListType and the common tags, with no
            // corporate or merchant filter as in fetchSchoolInfo.
            requestJSON.put("FormID", "GetStudentEnrollments");

            JSONObject getStudentEnrollments = new JSONObject();
            getStudentEnrollments.put("ListType", listType.toLowerCase());
            requestJSON.put("GetStudentEnrollments", getStudentEnrollments);
            AppUtils2.addCommonTags(requestJSON, preference);

            AppUtils2.log(TAG, ":call:" + requestJSON.toString());
        } catch (Exception e) {
            setLoadingByType(listType, false);
            AppUtils2.log(TAG, ":call:Exception:" + e.getMessage());
            errorMessage.setValue("Failed to create request");
            postEmptyByType(listType);
            return;
        }

        // Captured by the response lambda so the handler reads the array that matches the type
        // chosen above, not one recomputed from listType.
        final boolean finalIsCourses = isCourses;
        final boolean finalIsCoursesWithUnits = isCoursesWithUnits;
        Map<String, String> paramsHeadersProxyMap = new HashMap<>();
        paramsHeadersProxyMap.put("BASE_URL", BASE_URL);
        paramsHeadersProxyMap.put("class_type", volleyApiUtils.class_simple);

        volleyApiUtils.postJsonRequest(
                paramsHeadersProxyMap,
                requestJSON,
                response -> handleStudentEnrollmentsResponse(listType, finalIsCourses, finalIsCoursesWithUnits, response),
                errorObj -> handleStudentEnrollmentsError(listType, errorObj)
        );
    }

    /**
     * Applies the same HTML, object and Status checks as handleSchoolInfoResponse. Each type then
     * looks for its own key first and falls back to List or list, and an absent or empty array
     * posts an empty list directly.
     */
    private void handleStudentEnrollmentsResponse(String listType, boolean isCourses, boolean isCoursesWithUnits, String response) {
        setLoadingByType(listType, false);
        AppUtils2.log(TAG, ":call:isCourses:" + isCourses);

        try {
            AppUtils2.log(TAG + ":Students:fetchStudentEnrollments", ":response:" + response);

            String raw = stripBom(toTrimmedString(response));

            if (raw.startsWith("<")) {
                errorMessage.setValue("Server returned an unexpected response");
                postEmptyByType(listType);
                return;
            }

            JSONObject jo = asObject(raw);
            if (jo == null) {
                errorMessage.setValue("Unexpected response format");
                postEmptyByType(listType);
                return;
            }

            String pStatus = jo.optString("Status", "");
            String pMsg = jo.optString("Message", "");

            if (!"000".equals(pStatus)) {
                errorMessage.setValue(pMsg.isEmpty() ? "Request failed" : pMsg);
                postEmptyByType(listType);
                return;
            }

            AppUtils2.log(TAG, ":RESPONSE:status:" + pStatus);

            if (isCourses) {
                // Example: {"Status":"000","Courses":[],"List":[{...}]} yields an empty list,
                // because firstNonNullArray stops at the first key that holds any array, even an
                // empty one.
                JSONArray coursesArr = firstNonNullArray(jo, "Courses", "courses", "List", "list");
                if (coursesArr != null && coursesArr.length() > 0) {
                    List<Course> courses = new ArrayList<>();
                    for (int i = 0; i < coursesArr.length(); i++) {
                        courses.add(mapCourse(coursesArr.getJSONObject(i)));
                    }
                    coursesLiveData.setValue(courses);
                } else {
                    coursesLiveData.setValue(new ArrayList<>());
                }
            } else if (isCoursesWithUnits) {
                // Each enrollment element becomes one CourseWithUnits, with its own nested Units
                // array mapped through mapUnit.
                JSONArray enrollmentsArr = firstNonNullArray(jo, "Enrollments", "enrollments", "List", "list");
                if (enrollmentsArr != null && enrollmentsArr.length() > 0) {
                    List<CourseWithUnits> coursesWithUnits = new ArrayList<>();
                    for (int i = 0; i < enrollmentsArr.length(); i++) {
                        coursesWithUnits.add(mapCourseWithUnits(enrollmentsArr.getJSONObject(i)));
                    }
                    coursesWithUnitsLiveData.setValue(coursesWithUnits);
                } else {
                    coursesWithUnitsLiveData.setValue(new ArrayList<>());
                }
            } else {
                // Any type that is not courses or courses_with_units reads Units, units, List or
                // list and fills unitsLiveData.
                JSONArray unitsArr = firstNonNullArray(jo, "Units", "units", "List", "list");
                if (unitsArr != null && unitsArr.length() > 0) {
                    List<Unit> units = new ArrayList<>();
                    for (int i = 0; i < unitsArr.length(); i++) {
                        units.add(mapUnit(unitsArr.getJSONObject(i)));
                    }
                    unitsLiveData.setValue(units);
                } else {
                    unitsLiveData.setValue(new ArrayList<>());
                }
            }

        } catch (Exception e) {
            AppUtils2.log(TAG, ":call:Exception2:" + e.getMessage());
            errorMessage.setValue("Failed to parse response: " + e.getMessage());
            postEmptyByType(listType);
        }
    }

    /**
     * Same outcome as handleSchoolInfoError, applied to the enrollment list type.
     */
    private void handleStudentEnrollmentsError(String listType, String errorObj) {
        setLoadingByType(listType, false);
        errorMessage.setValue(errorObj == null ? "Network error" : errorObj.toString());
        postEmptyByType(listType);
    }

    // ==================== UPSERT STUDENT ENROLLMENTS ====================

    /**
     * Upsert student enrollments for multiple list types
     * @param enrollments List of enrollment data grouped by listType
     * @param studentID StudentID
     * @param paidBy PaymentAmount
     * @param invoiceNo PaymentMode
     */
    public void upsertStudentEnrollments(List<EnrollmentData> enrollments, String studentID, String paidBy, String invoiceNo) {
        // enrollments and each group's item list must not be null: size() is called here before
        // the flag is set, and each inner list is iterated below.
        AppUtils2.log(TAG, ":upsertStudentEnrollments:enrollments:" + enrollments.size());

        isEnrolling.setValue(true);

        JSONObject requestJSON = new JSONObject();
        try {
            requestJSON.put("FormID", "UpsertStudentEnrollments");

            JSONArray addEnrollments = new JSONArray();
            // Each EnrollmentData becomes one entry in AddStudentEnrollments, and every entry
            // repeats the same studentID, with paidBy sent as PaymentAmount and invoiceNo as
            // PaymentMode. Example: a units group with items A and B plus a courses group with C
            // produce two entries, whose Enrollments arrays are
            // [{department_id:A},{department_id:B}] and [{department_id:C}].
            for (EnrollmentData data : enrollments) {
                JSONObject enrollmentObj = new JSONObject();
                enrollmentObj.put("ListType", data.listType);
                // Active is sent as the string "1" or "0", not as a JSON boolean.
                enrollmentObj.put("Active", data.active ? "1" : "0");
                enrollmentObj.put("StudentID", studentID);
                enrollmentObj.put("PaymentAmount", paidBy);
                enrollmentObj.put("PaymentMode", invoiceNo);

                JSONArray enrollmentsArray = new JSONArray();
                for (EnrollmentItem item : data.enrollments) {
                    JSONObject itemObj = new JSONObject();
                    // Every item is sent under department_id, whatever the group's list type,
                    // using the unique_ref it was built with.
                    itemObj.put("department_id", item.unique_ref);
                    enrollmentsArray.put(itemObj);
                }
                enrollmentObj.put("Enrollments", enrollmentsArray);
                addEnrollments.put(enrollmentObj);
            }

            requestJSON.put("AddStudentEnrollments", addEnrollments);
            AppUtils2.addCommonTags(requestJSON, preference);

            AppUtils2.log(TAG, ":call:" + requestJSON.toString());
        } catch (Exception e) {
            // A build failure clears isEnrolling and reports an error but posts no list, because
            // this call fills no list LiveData.
            isEnrolling.setValue(false);
            AppUtils2.log(TAG, ":call:Exception:" + e.getMessage());
            errorMessage.setValue("Failed to create request");
            return;
        }

        Map<String, String> paramsHeadersProxyMap = new HashMap<>();
        paramsHeadersProxyMap.put("BASE_URL", BASE_URL);
        paramsHeadersProxyMap.put("class_type", volleyApiUtils.class_simple);

        volleyApiUtils.postJsonRequest(
                paramsHeadersProxyMap,
                requestJSON,
                this::handleUpsertResponse,
                this::handleUpsertError
        );
    }

    /**
     * Clears isEnrolling first, then applies the same HTML, object and Status checks as the list
     * handlers. Only a reply that passes all three sets successMessage; the rest of the reply body
     * is not read.
     */
    private void handleUpsertResponse(String response) {
        isEnrolling.setValue(false);

        try {
            AppUtils2.log(TAG + ":Upsert:upsertStudentEnrollments", ":response:" + response);

            String raw = stripBom(toTrimmedString(response));

            if (raw.startsWith("<")) {
                errorMessage.setValue("Server returned an unexpected response");
                return;
            }

            JSONObject jo = asObject(raw);
            if (jo == null) {
                errorMessage.setValue("Unexpected response format");
                return;
            }

            String pStatus = jo.optString("Status", "");
            String pMsg = jo.optString("Message", "");

            if (!"000".equals(pStatus)) {
                // Falls back to "Enrollment failed" when the server gives no Message.
                errorMessage.setValue(pMsg.isEmpty() ? "Enrollment failed" : pMsg);
                return;
            }

            successMessage.setValue("Enrollment successful");

        } catch (Exception e) {
            AppUtils2.log(TAG, ":call:Exception2:" + e.getMessage());
            errorMessage.setValue("Failed to parse response: " + e.getMessage());
        }
    }

    /**
     * Only isEnrolling and errorMessage change here; successMessage keeps its previous value.
     */
    private void handleUpsertError(String errorObj) {
        isEnrolling.setValue(false);
        errorMessage.setValue(errorObj == null ? "Network error" : errorObj.toString());
    }

    // ==================== MAPPING HELPERS ====================

    private School mapSchool(JSONObject o) {
        // Absent fields become empty strings.
        return new School(
                o.optString("CorporateID", ""),
                o.optString("CorporateType", ""),
                o.optString("Name", ""),
                o.optString("City", ""),
                o.optString("Country", "")
        );
    }

    private Branch mapBranch(JSONObject o) {
        // Both branchId and corporateId are read from CorporateID, and Branch copies branchId into
        // unique_ref, so all three hold the same value.
        return new Branch(
                o.optString("CorporateID", ""),
                o.optString("Name", ""),
                o.optString("CorporateID", ""),
                o.optString("Address", ""),
                o.optString("City", ""),
                o.optString("Country", "")
        );
    }

    private Course mapCourse(JSONObject o) {
        // Logs the whole element and then each key field. The reply's DepartmentID ends up in
        // Course as departmentId, courseId and unique_ref.
        AppUtils2.log(TAG, ":mapCourse:JSON:" + o.toString());
        String departmentID = o.optString("DepartmentID", "");
        String name = o.optString("Name", "");
        String corporateIDVal = o.optString("CorporateID", "");
        String branchIDVal = o.optString("BranchID", "");
        String departmentHead = o.optString("DepartmentHead", "");
        String shiftStartTime = o.optString("ShiftStartTime", "");
        String shiftEndTime = o.optString("ShiftEndTime", "");
        AppUtils2.log(TAG, ":mapCourse:DepartmentID:" + departmentID);
        AppUtils2.log(TAG, ":mapCourse:Name:" + name);
        AppUtils2.log(TAG, ":mapCourse:CorporateID:" + corporateIDVal);
        AppUtils2.log(TAG, ":mapCourse:BranchID:" + branchIDVal);
        // The arguments go in the Course constructor's order, corporate id and branch id first,
        // not in the order the fields were read.
        return new Course(corporateIDVal, branchIDVal, departmentID, name, departmentHead, shiftStartTime, shiftEndTime);
    }

    private Unit mapUnit(JSONObject o) {
        // Each id-like field has a fallback key: UnitID then id, UnitCode then Code, UnitName then
        // Name. optString uses the fallback only when the first key is absent, so a present but
        // empty UnitID stays empty.
        return new Unit(
                o.optString("UnitID", o.optString("id", "")),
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

    private CourseWithUnits mapCourseWithUnits(JSONObject o) {
        // CourseID falls back to id. IsActive defaults to true when absent, so a reply without it
        // marks the course active.
        String courseId = o.optString("CourseID", o.optString("id", ""));
        String courseName = o.optString("CourseName", "");
        String enrolledCourse = o.optString("EnrolledCourse", "");
        String mobileNumber = o.optString("MobileNumber", "");
        boolean isActive = o.optBoolean("IsActive", true);

        List<Unit> units = new ArrayList<>();
        // A missing Units key gives an empty list, and elements that are not objects are skipped
        // instead of failing the whole reply, unlike the top-level arrays.
        JSONArray unitsArray = o.optJSONArray("Units");
        if (unitsArray != null) {
            for (int i = 0; i < unitsArray.length(); i++) {
                JSONObject unitObj = unitsArray.optJSONObject(i);
                if (unitObj != null) {
                    units.add(mapUnit(unitObj));
                }
            }
        }

        return new CourseWithUnits(courseId, courseName, enrolledCourse, mobileNumber, isActive, units);
    }

    /**
     * Switches on the lowercased type; a type outside the five constants changes no flag.
     */
    private void setLoadingByType(String listType, boolean loading) {
        switch (listType.toLowerCase()) {
            case LIST_TYPE_SCHOOLS: isLoadingSchools.setValue(loading); break;
            case LIST_TYPE_BRANCHES: isLoadingBranches.setValue(loading); break;
            case LIST_TYPE_COURSES: isLoadingCourses.setValue(loading); break;
            case LIST_TYPE_COURSES_WITH_UNITS: isLoadingCoursesWithUnits.setValue(loading); break;
            case LIST_TYPE_UNITS: isLoadingUnits.setValue(loading); break;
        }
    }

    /**
     * Posts a new empty ArrayList rather than null, so observers can iterate the value without a
     * null check; unknown types post nothing.
     */
    private void postEmptyByType(String listType) {
        switch (listType.toLowerCase()) {
            case LIST_TYPE_SCHOOLS: schoolsLiveData.setValue(new ArrayList<>()); break;
            case LIST_TYPE_BRANCHES: branchesLiveData.setValue(new ArrayList<>()); break;
            case LIST_TYPE_COURSES: coursesLiveData.setValue(new ArrayList<>()); break;
            case LIST_TYPE_COURSES_WITH_UNITS: coursesWithUnitsLiveData.setValue(new ArrayList<>()); break;
            case LIST_TYPE_UNITS: unitsLiveData.setValue(new ArrayList<>()); break;
        }
    }

    // ==================== PARSING HELPERS ====================

    private String toTrimmedString(Object val) {
        // Never returns null: a null input becomes an empty string, and anything else is its
        // trimmed toString.
        return val == null ? "" : val.toString().trim();
    }

    /**
     * Removes one leading byte-order mark, U+FEFF, so it does not sit in front of the '<' check
     * and the JSON text.
     */
    private String stripBom(String s) {
        if (s != null && !s.isEmpty() && s.charAt(0) == '\uFEFF') {
            return s.substring(1);
        }
        return s;
    }

    /**
     * Returns the parsed object or null, and never throws. The tokenizer reads only the first
     * value, so text after a leading object is not checked. If that value is not an object, new
     * JSONObject(raw) is tried, and for input such as "[1]" it throws, which becomes null.
     */
    private JSONObject asObject(String raw) {
        try {
            Object v = new JSONTokener(raw).nextValue();
            if (v instanceof JSONObject) {
                return (JSONObject) v;
            }
            return new JSONObject(raw);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the first key, in the order given, whose value is an array or a string holding one.
     * An empty array still counts and stops the search; null is returned when no key qualifies.
     */
    private JSONArray firstNonNullArray(JSONObject root, String... keys) {
        for (String k : keys) {
            JSONArray a = safeGetArray(root, k);
            if (a != null) return a;
        }
        return null;
    }

    /**
     * Accepts either a real array or a string holding array text, for example
     * {"List":"[{\"UnitID\":\"7\"}]"}. A string that parses to anything else, or fails to parse,
     * gives null.
     */
    private JSONArray safeGetArray(JSONObject root, String key) {
        JSONArray direct = root.optJSONArray(key);
        if (direct != null) return direct;

        String asStr = root.optString(key, null);
        if (asStr != null && !asStr.isEmpty()) {
            try {
                Object v = new JSONTokener(asStr.trim()).nextValue();
                if (v instanceof JSONArray) return (JSONArray) v;
            } catch (Exception ignored) {
            }
        }

        return null;
    }

    // ==================== DATA CLASSES ====================

    public static class School {
        /**
         * Values are filled by mapSchool and are empty strings when the reply lacked the field;
         * corporateId comes from CorporateID.
         */
        public final String corporateId;
        public final String corporateType;
        public final String name;
        public final String city;
        public final String country;

        public School(String corporateId, String corporateType, String name, String city, String country) {
            this.corporateId = corporateId;
            this.corporateType = corporateType;
            this.name = name;
            this.city = city;
            this.country = country;
        }

        @Override
        public String toString() {
            return "School{" +
                    "corporateId='" + corporateId + '\'' +
                    ", corporateType='" + corporateType + '\'' +
                    ", name='" + name + '\'' +
                    ", city='" + city + '\'' +
                    ", country='" + country + '\'' +
                    '}';
        }
    }

    /**
     * unique_ref always equals branchId, so Branch, Course, Unit and CourseWithUnits all expose a
     * field under that one name.
     */
    public static class Branch {
        public final String branchId;
        public final String branchName;
        public final String corporateId;
        public final String address;
        public final String city;
        public final String country;
        public final String unique_ref;

        public Branch(String branchId, String branchName, String corporateId,
                      String address, String city, String country) {
            this.branchId = branchId;
            this.branchName = branchName;
            this.corporateId = corporateId;
            this.address = address;
            this.city = city;
            this.country = country;
            this.unique_ref = branchId;
        }

        @Override
        public String toString() {
            return "Branch{" +
                    "branchId='" + branchId + '\'' +
                    ", branchName='" + branchName + '\'' +
                    ", corporateId='" + corporateId + '\'' +
                    ", address='" + address + '\'' +
                    ", city='" + city + '\'' +
                    ", country='" + country + '\'' +
                    ", unique_ref='" + unique_ref + '\'' +
                    '}';
        }
    }

    /**
     * courseId and unique_ref copy departmentId, and courseName copies name, so one department
     * record can be read under either set of names.
     */
    public static class Course {
        public final String corporateId;
        public final String branchId;
        public final String departmentId;
        public final String name;
        public final String departmentHead;
        public final String shiftStartTime;
        public final String shiftEndTime;
        public final String courseId;
        public final String courseName;
        public final String unique_ref;

        public Course(String corporateId, String branchId, String departmentId, String name, String departmentHead, String shiftStartTime, String shiftEndTime) {
            this.corporateId = corporateId;
            this.branchId = branchId;
            this.departmentId = departmentId;
            this.name = name;
            this.departmentHead = departmentHead;
            this.shiftStartTime = shiftStartTime;
            this.shiftEndTime = shiftEndTime;
            this.courseId = departmentId;
            this.courseName = name;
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

    /**
     * unique_ref copies unitCode, not unitId, so an EnrollmentItem built from a unit's unique_ref
     * sends the unit code as department_id.
     */
    public static class Unit {
        public final String unitId;
        public final String unitCode;
        public final String unitName;
        public final String courseId;
        public final String credits;
        public final String unique_ref;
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
            this.unique_ref = unitCode;
            this.lecturer = lecturer;
            this.grade = grade;
            this.status = status;
            this.semester = semester;
        }
    }

    /**
     * unique_ref copies enrolledCourse. isActive is a boxed Boolean, though mapCourseWithUnits
     * always supplies a value, and a null units list is replaced by an empty one.
     */
    public static class CourseWithUnits {
        public final String courseId;
        public final String courseName;
        public final String enrolledCourse;
        public final String unique_ref;
        public final String mobileNumber;
        public final Boolean isActive;
        public final List<Unit> units;

        public CourseWithUnits(String courseId, String courseName, String enrolledCourse,
                               String mobileNumber, Boolean isActive, List<Unit> units) {
            this.courseId = courseId;
            this.courseName = courseName;
            this.enrolledCourse = enrolledCourse;
            this.unique_ref = enrolledCourse;
            this.mobileNumber = mobileNumber;
            this.isActive = isActive;
            this.units = units != null ? units : new ArrayList<>();
        }
    }

    /**
     * One group for upsertStudentEnrollments: listType and active are sent as given, and
     * enrollments must be non-null because it is iterated without a check. The list is stored as
     * passed, so changes made to it before the request is built show up in the body.
     */
    public static class EnrollmentData {
        public final String listType;
        public final boolean active;
        public final List<EnrollmentItem> enrollments;

        public EnrollmentData(String listType, boolean active, List<EnrollmentItem> enrollments) {
            this.listType = listType;
            this.active = active;
            this.enrollments = enrollments;
        }
    }

    /**
     * Wraps the single value sent as department_id; any of the data classes' unique_ref values can
     * be passed in.
     */
    public static class EnrollmentItem {
        public final String unique_ref;

        public EnrollmentItem(String unique_ref) {
            this.unique_ref = unique_ref;
        }
    }
}
