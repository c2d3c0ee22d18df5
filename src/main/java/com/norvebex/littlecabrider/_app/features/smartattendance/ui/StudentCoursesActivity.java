/*
 * Lists the student's enrolled courses and lets them enroll in a course, withdraw from a course or
 * a unit, and record per-unit attendance by scanning a QR code while the device location is
 * checked. onCreate observes StudentAcademicsViewModel and maps each course into a StudentCourses
 * row for StudentCoursesAdapter. Tapping a row opens a units sheet filled by a
 * GetStudentEnrollments "units" request, and tapping a unit opens an attendance sheet with a map,
 * location checks and today's MYTIMESHEET history. The clock buttons start the scanner for a
 * result; onActivityResult sends the code to VALIDATEQRCODE, and a valid reply leads to an
 * ADDSTAFFTASKS request. The units reply fills the current corporate, branch and department IDs
 * and the history reply sets isClockedIn, and every clock request reads these fields, so a unit's
 * list and history must load before attendance is recorded.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.StaffTasksList;
import com.norvebex.littlecabrider._app.core.data.network.volley.VolleyApiUtils;
import com.norvebex.littlecabrider._app.features.smartattendance.models.StudentCourses;
import com.norvebex.littlecabrider._app.features.smartattendance.presentation.AttendanceHistoryAdapter;
import com.norvebex.littlecabrider._app.features.smartattendance.presentation.ImprovedSelectionDialog;
import com.norvebex.littlecabrider._app.features.smartattendance.presentation.SchoolViewModel;
import com.norvebex.littlecabrider._app.features.smartattendance.presentation.SelectionDialogAdapter;
import com.norvebex.littlecabrider._app.features.smartattendance.presentation.StudentAcademicsViewModel;
import com.norvebex.littlecabrider._app.features.smartattendance.presentation.StudentCoursesAdapter;
import com.norvebex.littlecabrider._app.features.smartattendance.presentation.UnitsListAdapter;
import com.norvebex.littlecabrider.databinding.ActivityStudentcoursesActivityBinding;
import com.norvebex.littlecabrider.utils.AdapterStarboyCategories;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.GoogleZxingScanner;
import com.norvebex.littlecabrider.utils.PaymentsHelper;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends PaymentsHelper, whose getWallets receives the merchant balance and the payment-mode
 * spinner after a merchant check succeeds. Most state lives in fields shared by the course list,
 * the units sheet, the attendance sheet and the registration dialog. A value written by one flow
 * is often read by another; for example, the IDs taken from the units reply are later sent by the
 * history and clock requests.
 */
public class StudentCoursesActivity extends PaymentsHelper {
    private final String TAG = "StudentsActivity";
    RecyclerView reclCategories;
    LinearLayout llAirports, llTrips, llSummary;
    /**
     * Observed in setData. Every value posted to it is passed to the course adapter's
     * filterCategory, but only once the adapter exists.
     */
    private final MutableLiveData<String> liveDataCategory = new MutableLiveData<>();
    StudentCoursesAdapter studentCoursesAdapter;
    /**
     * Set to false as soon as the toolbar search text changes. No code in this class sets it back
     * to true.
     */
    public boolean animateAdapter = true;
    RecyclerView reclList;
    TextView txtBack, txtProceed;
    private ActivityStudentcoursesActivityBinding binding;
    Dialog bottomSheetRegisterCourse;
    LinearLayout llToolbarSearch;
    EditText edtToolbarSearch;
    TextView txtToolbarTitle;
    /**
     * Filled by the institution picker and cleared by resetSelections. The registration dropdowns
     * send it as the corporate ID when they ask SchoolViewModel for schools, campuses or courses,
     * and the courses observer uses it as the schoolId default when a server course has none.
     */
    private String selectedSchoolCorporateID = null;
    private String selectedInstitutionName = null;
    /**
     * The course object chosen in the course dropdown. The proceed handler refuses to enroll while
     * it is null, and it sends its courseId as the enrolled department ID.
     */
    private SchoolViewModel.Course selectedCourse = null;
    private List<SchoolViewModel.Unit> selectedUnits = null;
    String data = "", filter = "";
    /**
     * Decides which task the next scan records: true sends UnitClockOut and false sends
     * UnitClockIn. checkTodayAttendanceStatus sets it from the server's records for today, and a
     * successful clock request flips it locally.
     */
    private boolean isClockedIn = false;
    /**
     * Times shown on the clock cards, where "" is shown as "--:--". They come either from the
     * history reply's TimeString or from the device clock as HH:mm after a successful clock
     * request.
     */
    private String clockInTime = "", clockOutTime = "";
    /**
     * Time between clockInTime and clockOutTime in "Nh Mm" form, written by calculateBreakTime. It
     * becomes "Error" when either time fails to parse as HH:mm.
     */
    private String breakTime = "0h 0m";
    /**
     * The last fix as "latitude,longitude", built by concatenating two doubles; "" means there is
     * no fix. The jump detector and the map retry split it on the comma, and clock requests send
     * it as LL.
     */
    private String currentLatLong = "";
    /**
     * Readable place name for currentLatLong. The attendance header only turns to its resolved
     * state when both this field and currentLatLong are non-empty, and clock requests send it as
     * LocationName.
     */
    private String currentLocationName = "";
    /**
     * Set from the tapped course's "description" value when the units sheet opens. It is sent as
     * DepartmentID when units are listed. It is also the fallback DepartmentID for clock requests.
     */
    private String departmentId = "";
    /**
     * The open units sheet, or null after removeUnitsSelectionBottomSheet. Each tapped course
     * builds a new dialog and stores it here.
     */
    private Dialog bottomSheetUnits;
    /**
     * The open attendance sheet, or null. Many helpers find their views through it, and several
     * delayed callbacks check it for null so they stop working once the sheet is closed.
     */
    private Dialog bottomSheetAttendance;
    // Store dialog attendance unit

    private UnitsListAdapter.Unit currentDialogAttendanceUnit;
    LinearLayout llMerchantDetails, llExtraFields, llRefreshBalance,btmShtllMerchantDetails;
    ArrayList<TextView> arr_txtExtraFields = new ArrayList<>();
    ArrayList<EditText> arr_edtExtraFields = new ArrayList<>();
    /**
     * Two preference holders: preference is created in getData and is only used for the common
     * tags in validateMerchant's params; prefs is created in getViews and is passed to
     * addCommonTags by every other request.
     */
    AppPreferences preference;
    AppPreferences prefs;
    private android.widget.TextView txtMerchantName;
    private android.widget.ImageView imgMerchantQR, imgMerchantImage;
    MaterialBetterSpinner materialPaymentMode;
    ArrayAdapter<String> arrayAdapterPayments;
    private EditText edtMerchantCode;
    private TextView txtValidateMerchant;
    private String validatedMerchantName = "";
    private String validateMerchantLogo = "";
    /**
     * Progress dialog with the text "Please Wait..", created in getData.
     */
    SweetAlertDialog alertLoading;
    AdapterStarboyCategories adapterCategories;
    double grand_total = 0.00;
    /**
     * Amount limits taken from a successful merchant check, with defaults of 0 and 1,000,000 when
     * the reply has no values.
     */
    Double MinimumAmount;
    Double MaximumAmount;
    /**
     * Request code passed to requestPermissions for fine location. onRequestPermissionsResult
     * matches it and fetches a location once permission is granted.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 1001;
    private LocationManager locationManager;


    /**
     * Filled from the last successful units reply: top-level fields first, then the first
     * enrollment that carries each value. The history request sends the corporate ID, and clock
     * requests send all three, with departmentId as the fallback for the department.
     */
    private String currentCorporateID = "";
    private String currentBranchID = "";
    private String currentDepartmentID = "";

    /**
     * Second request code accepted, together with AppConstants2.REQUEST_CODE_QR, when a scanner
     * result arrives in onActivityResult.
     */
    private static final int REQUEST_CODE_QR_ATTENDANCE = 2001;
    /**
     * The unit whose clock button was tapped last; its name is sent as ProjectCode. While it is
     * non-null, a granted camera permission opens the attendance scanner instead of the merchant
     * scanner, and nothing here sets it back to null.
     */
    private UnitsListAdapter.Unit currentSelectedUnit;
    private TextView currentTxtClockInStatus; // Reference to current bottom sheet's clock in text
    private TextView currentTxtClockOutStatus; // Reference to current bottom sheet's clock out text


    String tabtoopen = "";
    private String merchant_code = "";

    /**
     * True from a successful merchant check until merchantCodeInValidated resets the form.
     */
    private boolean merchantVerified = false;
    private MapView mapView;
    private GoogleMap googleMap;

    /**
     * Created first in onCreate. The units, unit-withdrawal, attendance QR, history and clock
     * requests go through it, while the two merchant checks go through callServer.
     */
    private VolleyApiUtils volleyApiUtils;

    boolean isActivityShowing = false;

    // Additional global variables for attendance functionality
    private Handler mockLocationMonitorHandler;
    private Runnable mockLocationMonitorRunnable;
    private boolean isMonitoringMockLocation = false;
    /**
     * Baseline for jump detection: the last accepted fix and the time it was accepted, in epoch
     * milliseconds. The elapsed time used by detectSuspiciousLocationJump is measured from
     * lastLocationUpdateTime, not from when either fix was read.
     */
    private String lastKnownLatLong = "";
    private long lastLocationUpdateTime = 0;
    /**
     * Passed to the scanner as its "broadcast_code" extra: the first value for the merchant QR
     * scanner, the second for attendance scans.
     */
    String broad_cast_code = "CRV_AS_LP", broad_cast_code_qr = "CRV_AS_QR";
    public boolean AttendanceQRCode = false;
    /**
     * Scanner extras that make a round trip. They are sent into the attendance scanner and
     * overwritten from its result in onActivityResult, so each scan starts with the values the
     * previous scan returned.
     */
    String attendance_corporate_id = "",attendance_task_id = "",attendance_reason = "";
    /**
     * selected_course_name is set when the units sheet opens and is passed on by the "View All"
     * link in the attendance sheet.
     */
    String attendance_qrcode = "",selected_course_name = "";
    /**
     * Set to REQUEST_CODE_QR before each attendance scan starts.
     */
    int QRCODE_REQUEST = 0;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getViews later replaces this layout with the binding's root, so the views the activity
        // keeps using come from the binding.
        setContentView(R.layout.activity_studentcourses_activity);
        
        // Initialize VolleyApiUtils
        volleyApiUtils = new VolleyApiUtils(this);
        
        // Order matters. getViews installs the binding layout before initToolbar and setData look
        // up the toolbar views, and getData must read the intent before setData uses filter. The
        // course adapter does not exist yet at this point; the courses observer below creates it.
        getViews();
        initToolbar();
        getData();
        setData();

        // Fetch student enrollments (courses)

        StudentAcademicsViewModel studentAcademicsViewModel = new ViewModelProvider(this).get(StudentAcademicsViewModel.class);
        SchoolViewModel studentAcademicsViewModel2 = new ViewModelProvider(this).get(SchoolViewModel.class);

        // Shows the shimmer placeholder while the enrollment request runs and hides it when the
        // loading flag turns false.
        studentAcademicsViewModel.getIsLoadingCourses().observe(this, isLoading -> {
            if (isLoading) {
                binding.llShimmerProducts.setVisibility(View.VISIBLE);
            } else {
                binding.llShimmerProducts.setVisibility(View.GONE);
            }
        });
        AppUtils2.log(TAG, ":fetchStudentEnrollments:courses:1");

        // Runs for every new course list. Each server course becomes a StudentCourses row; the
        // adapter is created on the first call and kept afterwards, and the empty-state view
        // follows the size of the mapped list.
        studentAcademicsViewModel.getCourses().observe(this, courses -> {
            AppUtils2.log(TAG, ":observer:called:courses:" + (courses != null ? courses.size() : "null"));
            
                // Built fresh on each call, so submitItems always receives the whole latest list.
                // A null list from the view model produces an empty list and the empty-state view.
                List<StudentCourses> mapped = new ArrayList<>();
            if (courses != null) {
                AppUtils2.log(TAG, ":observer:processing_courses:" + courses.size());
                for (int i = 0; i < courses.size(); i++) {
                    StudentAcademicsViewModel.Course c = courses.get(i);
                    AppUtils2.log(TAG, ":observer:course[" + i + "]:" + c.courseName + "|id:" + c.courseId);
                    
                    // Debug: Log RAW API fields
                    AppUtils2.log(TAG, ":observer:API_DEBUG[" + i + "]:");
                    AppUtils2.log(TAG, ":observer:c.courseId:" + AppUtils2.nullCheck(c.courseId, "NULL"));
                    AppUtils2.log(TAG, ":observer:c.courseName:" + AppUtils2.nullCheck(c.courseName, "NULL"));
                    AppUtils2.log(TAG, ":observer:c.MobileNumber:" + AppUtils2.nullCheck(c.MobileNumber, "NULL"));
                    AppUtils2.log(TAG, ":observer:c.EnrolledCourse:" + AppUtils2.nullCheck(c.EnrolledCourse, "NULL"));
                    
                    StudentCourses sc = new StudentCourses();
                    // Every mapped course gets the same fixed icon value.
                    sc.icon = "2131231868";
                    
                    // Direct field mapping from API to StudentCourses
                    sc.id = AppUtils2.nullCheck(c.courseId, "");
                    sc.CourseName = AppUtils2.nullCheck(c.courseName, "");
                    sc.MobileNumber = AppUtils2.nullCheck(c.MobileNumber, "");
                    sc.EnrolledCourse = AppUtils2.nullCheck(c.EnrolledCourse, "");
                    sc.IsActive = c.IsActive;                                       // enrollment status
                    
                    // Debug: Log the mapped values
                    AppUtils2.log(TAG, ":observer:SC_DEBUG[" + i + "]:");
                    AppUtils2.log(TAG, ":observer:sc.id:" + AppUtils2.nullCheck(sc.id, "NULL"));
                    AppUtils2.log(TAG, ":observer:sc.CourseName:" + AppUtils2.nullCheck(sc.CourseName, "NULL"));
                    AppUtils2.log(TAG, ":observer:sc.MobileNumber:" + AppUtils2.nullCheck(sc.MobileNumber, "NULL"));
                    AppUtils2.log(TAG, ":observer:sc.EnrolledCourse:" + AppUtils2.nullCheck(sc.EnrolledCourse, "NULL"));
                                         
                    // Set all the additional fields from API response
                    sc.branchId = AppUtils2.nullCheck(c.branchId, selectedBranchID);
                    sc.branchName = AppUtils2.nullCheck(c.branchName, selectedBranchName);
                    sc.campusName = AppUtils2.nullCheck(c.campusName, c.branchName);
                    sc.schoolId = AppUtils2.nullCheck(c.schoolId, selectedSchoolCorporateID);
                    sc.schoolName = AppUtils2.nullCheck(c.schoolName, c.institutionName);
                    sc.institutionName = AppUtils2.nullCheck(c.institutionName, selectedInstitutionName);
                    
                    // Fallback logic if API data is missing
                    if (AppUtils2.nullCheck(sc.branchName, "").isEmpty()) {
                        sc.branchName = AppUtils2.nullCheck(selectedInstitutionName, "Main Campus");
                        sc.campusName = sc.branchName;
                        sc.branchId = AppUtils2.nullCheck(selectedBranchID, "");
                    }
                    
                    // Same rule for the school: the selected institution name, or else "Default
                    // School", fills both schoolName and institutionName, and the school ID falls
                    // back to the selected corporate ID.
                    if (AppUtils2.nullCheck(sc.schoolName, "").isEmpty()) {
                        sc.schoolName = AppUtils2.nullCheck(selectedInstitutionName, "Default School");
                        sc.institutionName = sc.schoolName;
                        sc.schoolId = AppUtils2.nullCheck(selectedSchoolCorporateID, "");
                    }
                    
                    // Ensure campusName is set
                    if (AppUtils2.nullCheck(sc.campusName, "").isEmpty()) {
                        sc.campusName = AppUtils2.nullCheck(sc.branchName, "Main Campus");
                    }
                    
                    // Ensure institutionName is set
                    if (AppUtils2.nullCheck(sc.institutionName, "").isEmpty()) {
                        sc.institutionName = AppUtils2.nullCheck(sc.schoolName, "Default School");
                    }
                    
                    mapped.add(sc);
                    AppUtils2.log(TAG, ":observer:mapped[" + i + "]:" + sc.CourseName + "|id:" + sc.id + "|school:" + sc.schoolName + "|campus:" + sc.branchName);
                }
            } else {
                AppUtils2.log(TAG, ":observer:ERROR:courses_is_null");
            }
            AppUtils2.log(TAG, ":observer:mapped_size:" + mapped.size());
            
            // Handle adapter creation or update
            if (studentCoursesAdapter == null) {
                AppUtils2.log(TAG, ":observer:creating_adapter");
                                         // Returning here skips the empty-state toggle and
                                         // submitItems for this emission. The adapter stays null,
                                         // and the next emission tries again.
                                         if (reclList == null) {
                    AppUtils2.log(TAG, ":observer:ERROR:reclList_is_null");
                    return;
                }
                
                reclList.setVisibility(View.VISIBLE);
                ViewCompat.setNestedScrollingEnabled(reclList, true);
                reclList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                // Row callbacks receive the course as JSON built by the adapter. A tap opens the
                // units sheet, and the delete action starts the confirm-then-withdraw flow.
                studentCoursesAdapter = new StudentCoursesAdapter(new StudentCoursesAdapter.OnCourseClickListener() {
                    @Override
                    public void onCourseClick(JSONObject course, int position) {
                        AppUtils2.log(TAG, ":callback:click:position:" + position);
                        showUnitsSelectionBottomSheet(course);
                    }

                    @Override
                    public void onCourseDelete(JSONObject course, int position) {
                        AppUtils2.log(TAG, ":callback:delete:position:" + position);
                        deleteCourse(course, position);
                    }
                });
                reclList.setAdapter(studentCoursesAdapter);
                AppUtils2.log(TAG, ":observer:adapter_created_and_set");
            } else {
                studentCoursesAdapter.notifyDataSetChanged();
                AppUtils2.log(TAG, ":observer:adapter_already_exists");
            }
            
            // The empty state follows the mapped list, so a reply with no courses and a null reply
            // both show it.
            if (mapped.isEmpty()) {
                AppUtils2.log(TAG, ":observer:WARNING:mapped_list_is_empty");
                binding.llNoStudentCourses.setVisibility(View.VISIBLE);
            } else {
                AppUtils2.log(TAG, ":observer:NIICE:mapped_list_is_empty");
                binding.llNoStudentCourses.setVisibility(View.GONE);
            }
            
            AppUtils2.log(TAG, ":observer:calling_submitItems");
            // Items are submitted after the empty-state toggle, so a search typed in the toolbar
            // is applied by the adapter to this latest list.
            studentCoursesAdapter.submitItems(mapped);
            AppUtils2.log(TAG, ":observer:recyclerview_adapter_item_count:" + (reclList.getAdapter() != null ? reclList.getAdapter().getItemCount() : "adapter_null"));
            AppUtils2.log(TAG, ":observer:recyclerview_child_count:" + reclList.getChildCount());
            AppUtils2.log(TAG, ":observer:recyclerview_visibility:" + reclList.getVisibility());
        
            // Log the list state once it has been laid out
            reclList.post(() -> {
                AppUtils2.log(TAG, ":observer:post_check:child_count:" + reclList.getChildCount());
                AppUtils2.log(TAG, ":observer:post_check:adapter_count:" + (reclList.getAdapter() != null ? reclList.getAdapter().getItemCount() : "null"));
            });
        });

        studentAcademicsViewModel.getIsLoadingUnits().observe(this, isLoading -> {

        });
        studentAcademicsViewModel.getUnits().observe(this, units -> {
            List<StudentCourses> mapped = new ArrayList<>();
            if (units != null) {
                for (StudentAcademicsViewModel.Unit u : units) {
                    StudentCourses sc = new StudentCourses();
                    sc.id = AppUtils2.nullCheck(u.unitId,"");
                    sc.CourseName = AppUtils2.nullCheck(u.unitName,"");
                    sc.MobileNumber = AppUtils2.nullCheck(u.status,"");
                    sc.EnrolledCourse = AppUtils2.nullCheck(u.semester,"");
                    mapped.add(sc);
                }
            }
        });
        // Errors from the academics view model are only logged. The shimmer is still switched off
        // through the loading flag.
        studentAcademicsViewModel.getErrorMessage().observe(this, err -> {
            if (err != null) AppUtils2.log("Academics", err);
        });

        // Trigger fetch of courses (student enrollments)
        studentAcademicsViewModel.fetchStudentEnrollments("courses");

        // The register button and the footer action both open the same enrollment dialog.
        binding.llRegister.setOnClickListener(v -> {
            registerCourse();
        });
        binding.llFooterAction.setOnClickListener(v -> {
            registerCourse();
        });
    }
    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);

        llToolbarSearch = findViewById(R.id.llToolbarSearch);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

        // The back arrow only finishes this activity.
        imgBack.setOnClickListener(v -> finish());

        llToolbarSearch.setVisibility(View.VISIBLE);
        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);

        // Each keystroke filters the course list by name. Changes made before the adapter exists
        // are ignored, and the query is read from the field itself, which holds the same text as
        // the callback's arguments.
        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                animateAdapter = false;
                String query = edtToolbarSearch.getText().toString();
                if (studentCoursesAdapter != null) {
                    studentCoursesAdapter.filterName(query);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void getData() {
        Intent intent = getIntent();
        // Either extra can be null when the caller did not set it. setData passes filter through
        // nullCheck before using it.
        data = intent.getStringExtra("data");
        filter = intent.getStringExtra("filter");
        preference = new AppPreferences(getApplicationContext());
        // Creates the shared progress dialog once.
        alertLoading = AppUtils2.getAlertLoading(StudentCoursesActivity.this, "Please Wait..");

        AppUtils2.log("getSearchData-universal", ":data:" + data);
    }

    private void setData() {
        txtToolbarTitle.setText("Student Courses");

        // Set initial filter from the intent
        if (!AppUtils2.nullCheck(filter, "").isEmpty() && studentCoursesAdapter != null) {
            studentCoursesAdapter.filterCategory(filter);
        }

        // Observe category changes

        Observer<String> startObserver = s -> {
            if (studentCoursesAdapter != null) {
                studentCoursesAdapter.filterCategory(s);
            }
        };
        liveDataCategory.observe(this, startObserver);
    }

    private void deleteCourse(JSONObject course, int position) {
        // Reads the same keys that performCourseDeletion reads, so the ID check here and the ID
        // sent there agree. This method only asks for confirmation; the request is sent after
        // "Delete" is pressed.
        try {
            String courseName = course.optString("title", "Unknown Course");
            // The enrolled ID is taken from unique_ref, else from description2, else "".
            String enrolledCourse = course.optString("unique_ref", course.optString("description2", "")); // enrolled course ID (department_id) - try unique_ref first, then description2
            String mobileNumber = course.optString("description", ""); // phone number for reference
            
            AppUtils2.log(TAG, ":deleteCourse:courseName:" + courseName);
            AppUtils2.log(TAG, ":deleteCourse:enrolledCourse(from_description2):" + enrolledCourse);
            AppUtils2.log(TAG, ":deleteCourse:mobileNumber(from_description):" + mobileNumber);
            
            // Check for swapped fields
            if (enrolledCourse.isEmpty() || isPhoneNumber(enrolledCourse)) {
                AppUtils2.log(TAG, ":deleteCourse:FIELD_SWAP_DETECTED - using description as department_id");
                enrolledCourse = mobileNumber; // Use description field as the department_id
            }
            
            AppUtils2.log(TAG, ":deleteCourse:final_department_id:" + enrolledCourse);
            
            // With no usable ID, no dialog opens and no request is sent; a toast explains why.
            if (enrolledCourse.isEmpty()) {
                AppUtils2.showToast(this, "Enrolled Course ID (department_id) is missing - cannot delete course");
                return;
            }

            // Show confirmation dialog
            new AlertDialog.Builder(this)
                .setTitle("Delete Course")
                .setMessage("Are you sure you want to delete \"" + courseName + "\"?")
                .setPositiveButton("Delete", (dialog, which) -> {
                    performCourseDeletion(course, position);
                })
                .setNegativeButton("Cancel", null)
                .show();
        } catch (Exception e) {
            AppUtils2.log(TAG, ":deleteCourse:error:" + e.getMessage());
            AppUtils2.showToast(this, "Error deleting course: " + e.getMessage());
        }
    }

    private void performCourseDeletion(JSONObject course, int position) {
        try {
            // Use the same logic as deletion method for consistency
            String enrolledCourse = course.optString("unique_ref", course.optString("description2", "")); // enrolled course ID (department_id) - try unique_ref first, then description2
            String mobileNumber = course.optString("description", ""); // phone number for reference
            String courseName = course.optString("title", "Unknown Course");
            
            AppUtils2.log(TAG, ":performCourseDeletion:enrolledCourse(from_unique_ref/description2):" + enrolledCourse);
            AppUtils2.log(TAG, ":performCourseDeletion:mobileNumber(from_description):" + mobileNumber);
            AppUtils2.log(TAG, ":performCourseDeletion:courseName:" + courseName);
            
            // Check for swapped fields
            if (enrolledCourse.isEmpty() || isPhoneNumber(enrolledCourse)) {
                AppUtils2.log(TAG, ":performCourseDeletion:FIELD_SWAP_DETECTED - using description as department_id");
                enrolledCourse = mobileNumber; // Use description field as the department_id
            }
            
            AppUtils2.log(TAG, ":performCourseDeletion:final_department_id:" + enrolledCourse);
            
            if (enrolledCourse.isEmpty()) {
                AppUtils2.showToast(this, "Enrolled Course ID (department_id) is missing - cannot delete course");
                return;
            }

            // Show loading dialog
            SweetAlertDialog loadingDialog = AppUtils2.getAlertLoading(this, "Deleting course...");
            loadingDialog.show();

            // Create enrollment data structure for deletion (active = false)
            List<SchoolViewModel.EnrollmentData> enrollmentDataList = new ArrayList<>();
            List<SchoolViewModel.EnrollmentItem> items = new ArrayList<>();
            // Use the extracted enrolledCourse (department_id)
            SchoolViewModel.EnrollmentItem item = new SchoolViewModel.EnrollmentItem(enrolledCourse);
            items.add(item);
            
            SchoolViewModel.EnrollmentData enrollmentData = new SchoolViewModel.EnrollmentData("courses", false, items);
            enrollmentDataList.add(enrollmentData);

            // Get ViewModel for API call
            SchoolViewModel schoolViewModel = new ViewModelProvider(this).get(SchoolViewModel.class);
            
            // Ensure LiveData instances are initialized
            try {
                // This flow can run before registerCourse has ever called initLiveData, so the
                // success and error LiveData may still be null here. If creating them throws, the
                // flow stops and the progress dialog is closed.
                if (schoolViewModel.successMessage == null || schoolViewModel.errorMessage == null) {
                    AppUtils2.log(TAG, ":deleteCourse:initializing_livedata");
                    schoolViewModel.initLiveData();
                }
            } catch (Exception e) {
                AppUtils2.log(TAG, ":deleteCourse:livedata_init_error:" + e.getMessage());
                loadingDialog.dismiss();
                AppUtils2.showToast(this, "Error initializing deletion process");
                return;
            }
            
            // Set up observers with proper error handling
            final boolean[] awaitingReply = {false};
            schoolViewModel.getSuccessMessage().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String successMessage) {
                    try {
                        // Only the first non-empty message after the request counts. Clearing the
                        // flag makes the error observer ignore any later value for this request as
                        // well.
                        if (awaitingReply[0] && successMessage != null && !successMessage.isEmpty()) {
                            awaitingReply[0] = false;
                            // Dismiss loading dialog
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            
                            // Show success message
                            AppUtils2.log(TAG, ":deleteCourse:success:" + successMessage);
                            AppUtils2.showToast(StudentCoursesActivity.this, "Course \"" + courseName + "\" deleted successfully");
                            
                            // Remove observer to prevent multiple calls
                            schoolViewModel.getSuccessMessage().removeObserver(this);
                            
                            // Refresh the student courses list
                            StudentAcademicsViewModel studentAcademicsViewModel = new ViewModelProvider(StudentCoursesActivity.this).get(StudentAcademicsViewModel.class);
                            // Reloading the enrollments makes the courses observer rebuild the
                            // list without the withdrawn course.
                            studentAcademicsViewModel.fetchStudentEnrollments("courses");
                        }
                    } catch (Exception e) {
                        AppUtils2.log(TAG, ":deleteCourse:success:error:" + e.getMessage());
                    }
                }
            });

            // Mirrors the success observer. It detaches after its first non-empty message once the
            // request is sent, and does not reload the list.
            schoolViewModel.getErrorMessage().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String errorMessage) {
                    try {
                        if (awaitingReply[0] && errorMessage != null && !errorMessage.isEmpty()) {
                            awaitingReply[0] = false;
                            // Dismiss loading dialog
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            
                            // Show error message
                            AppUtils2.log(TAG, ":deleteCourse:error:" + errorMessage);
                            AppUtils2.showToast(StudentCoursesActivity.this, "Failed to delete course: " + errorMessage);
                            
                            // Remove observer to prevent multiple calls
                            schoolViewModel.getErrorMessage().removeObserver(this);
                        }
                    } catch (Exception e) {
                        AppUtils2.log(TAG, ":deleteCourse:error:error:" + e.getMessage());
                    }
                }
            });

            // Add timeout handler to ensure loading dismissal
            new Handler().postDelayed(() -> {
                try {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        AppUtils2.showToast(this, "Request timeout - please try again");
                    }
                } catch (Exception e) {
                    AppUtils2.log(TAG, ":timeout:error:" + e.getMessage());
                }
            }, 30000); // 30 second timeout

            // Make the API call to mark course as inactive
            awaitingReply[0] = true;
            // Passes empty strings for the three remaining arguments; the registration flow passes
            // the student ID as the first of them.
            schoolViewModel.upsertStudentEnrollments(enrollmentDataList, "", "", "");
            
        } catch (Exception e) {
            AppUtils2.log(TAG, ":performCourseDeletion:error:" + e.getMessage());
            AppUtils2.showToast(this, "Error deleting course: " + e.getMessage());
        }
    }

    /**
     * Check if a string is a phone number
     * @param str The string to check
     * @return true if it's a phone number, false otherwise
     */
    private boolean isPhoneNumber(String str) {
        // Null, empty and blank input never counts as a phone number.
        if (str == null || str.trim().isEmpty()) {
            return false;
        }
        
        // Remove common phone number separators
        String cleaned = str.replaceAll("[\\s\\-\\(\\)\\+]", "");
        
        // Check if it matches phone number pattern (7-15 digits)
        return cleaned.matches("^\\d{7,15}$");
    }

    private void showUnitsSelectionBottomSheet(JSONObject course) {
        // A new dialog is built for each tapped course, and the field points at the newest one.
        bottomSheetUnits = new Dialog(this);
        bottomSheetUnits.setContentView(R.layout.dialog_bottomsheet_units_selection);
        bottomSheetUnits.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomSheetUnits.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetUnits.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // Full width, a transparent background and bottom gravity make the dialog sit at the
        // bottom of the screen like a sheet.
        bottomSheetUnits.getWindow().setGravity(Gravity.BOTTOM);

        // Get views
        TextView txtTitle = bottomSheetUnits.findViewById(R.id.txtTitle);
        TextView txtCourseInfo = bottomSheetUnits.findViewById(R.id.txtCourseInfo);
        ImageView imgClose = bottomSheetUnits.findViewById(R.id.imgClose);
        ListView gridUnits = bottomSheetUnits.findViewById(R.id.gridUnits);
        LinearLayout llNoUnits = bottomSheetUnits.findViewById(R.id.llNoUnits);
        EditText edtSearchUnits = bottomSheetUnits.findViewById(R.id.edtSearchUnits);
        ImageView imgClearSearch = bottomSheetUnits.findViewById(R.id.imgClearSearch);

        // Setup course info
        String courseName = course.optString("name", course.optString("title", "Course"));
        txtCourseInfo.setText("Course: " + courseName);
        selected_course_name = courseName;
        // Store department ID for API call
        departmentId = course.optString("description", "");

        // Initialize adapter
        UnitsListAdapter unitsAdapter = new UnitsListAdapter(this, new ArrayList<>());
        gridUnits.setAdapter(unitsAdapter);

        // Setup units list click listeners
        unitsAdapter.setOnUnitClickListener(new UnitsListAdapter.OnUnitClickListener() {
            @Override
            public void onUnitClick(UnitsListAdapter.Unit unit) {
                // Show attendance tracker bottom sheet for selected unit
                showAttendanceBottomSheetWithTransition(course, unit);
            }
            
            @Override
            public void onUnitDelete(UnitsListAdapter.Unit unit, int position) {
                // Show confirmation dialog for deletion
                showDeleteConfirmationDialog(unit, position, unitsAdapter, course);
            }
        });

        // Close button
        imgClose.setOnClickListener(v -> removeUnitsSelectionBottomSheet());

        // Search functionality
        edtSearchUnits.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // getCount is read straight after filter, so the checks below see the filtered
                // count.
                unitsAdapter.filter(s.toString());
                
                // Show/hide clear button
                if (s.length() > 0) {
                    imgClearSearch.setVisibility(View.VISIBLE);
                } else {
                    imgClearSearch.setVisibility(View.GONE);
                }
                
                // Show/hide empty search state
                if (unitsAdapter.getCount() == 0 && s.length() > 0) {
                    llNoUnits.setVisibility(View.VISIBLE);
                    gridUnits.setVisibility(View.GONE);
                    
                    // Update empty message for search
                    TextView txtTitle = llNoUnits.findViewById(R.id.txtNoUnitsTitle);
                    if (txtTitle != null) {
                        txtTitle.setText("No units found matching \"" + s + "\"");
                    }
                } else if (unitsAdapter.getCount() > 0) {
                    llNoUnits.setVisibility(View.GONE);
                    gridUnits.setVisibility(View.VISIBLE);
                } else if (s.length() == 0) {
                    // Reset to original empty message when clearing search
                    TextView txtTitle = llNoUnits.findViewById(R.id.txtNoUnitsTitle);
                    if (txtTitle != null) {
                        txtTitle.setText("No units found");
                    }
                }
            }
            
            @Override
            public void afterTextChanged(Editable s) {}
        });
        
        // Clear search button
        imgClearSearch.setOnClickListener(v -> {
            // Setting "" fires the watcher, which resets the filter and hides the clear button.
            edtSearchUnits.setText("");
            edtSearchUnits.clearFocus();
            
            // Hide keyboard
            InputMethodManager imm = 
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edtSearchUnits.getWindowToken(), 0);
        });

        // The sheet is shown before the request is sent, so the user sees it while the units load;
        // the reply then fills it or shows its empty state.
        bottomSheetUnits.show();

        // Load units from API
        loadUnitsFromAPI(unitsAdapter, llNoUnits, gridUnits, course);
    }

    private void removeUnitsSelectionBottomSheet() {
        // Clearing the field lets other code tell that the units sheet is closed.
        if (bottomSheetUnits != null) {
            bottomSheetUnits.dismiss();
            bottomSheetUnits = null;
        }
    }

    /**
     * Closes the units sheet first and opens the attendance sheet 200 ms later, so the two dialogs
     * do not animate at the same time. The unit is stored before the delay, so
     * currentDialogAttendanceUnit is already set when the history reply is filtered.
     */
    private void showAttendanceBottomSheetWithTransition(JSONObject course, UnitsListAdapter.Unit unit) {
        // Store unit for use in attendance bottom sheet
        currentDialogAttendanceUnit = unit;
        
        // Close units bottom sheet
        removeUnitsSelectionBottomSheet();
        
        // Small delay for smooth transition
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Show attendance bottom sheet
                showAttendanceBottomSheet(course, unit);
            }
        }, 200); // 200ms delay for smooth transition
    }

    private void showAttendanceBottomSheet(JSONObject course, UnitsListAdapter.Unit unit) {
        // Store unit for use in attendance bottom sheet
        currentDialogAttendanceUnit = unit;
        
        AppUtils2.log("showAttendanceBottomSheet",":courseData:"+course);

        // A new dialog is created for each unit. The captured local lets the dismiss listener tell
        // whether it still belongs to the current sheet.
        bottomSheetAttendance = new Dialog(this);
        final Dialog attendanceSheet = bottomSheetAttendance;
        // Covers dismissal by back press or outside touch as well as the close button. Cleanup
        // only runs when the field still points at this dialog; once removeAttendanceBottomSheet
        // has cleared the field, or a newer sheet has replaced it, the listener does nothing.
        attendanceSheet.setOnDismissListener(d -> {
            if (bottomSheetAttendance == attendanceSheet) {
                removeAttendanceBottomSheet();
            }
        });
        bottomSheetAttendance.setContentView(R.layout.dialog_bottomsheet_attendance_tracker);
        bottomSheetAttendance.getWindow().setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, 
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        bottomSheetAttendance.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetAttendance.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        bottomSheetAttendance.getWindow().setGravity(Gravity.BOTTOM);

        View dialogView = bottomSheetAttendance.findViewById(android.R.id.content);
        // Views are set up before the history request and before show, so the history reply finds
        // the views it updates.
        setupAttendanceBottomSheet(dialogView, course, unit);

        // The history reply decides isClockedIn for this unit and redraws the clock buttons. Until
        // it arrives, the buttons reflect whatever state the previous unit left.
        getUnitAttendanceHistory();
        
        bottomSheetAttendance.show();
    }

    private void setupAttendanceBottomSheet(View dialogView, JSONObject course, UnitsListAdapter.Unit unit) {
        // Store unit for use in attendance bottom sheet
        currentDialogAttendanceUnit = unit;
        
        TextView txtTitle = bottomSheetAttendance.findViewById(R.id.txtTitle);
        TextView txtUnitInfo = bottomSheetAttendance.findViewById(R.id.txtUnitInfo);
        ImageView imgClose = bottomSheetAttendance.findViewById(R.id.imgClose);
        CardView btnClockIn = bottomSheetAttendance.findViewById(R.id.btnClockIn);
        CardView btnClockOut = bottomSheetAttendance.findViewById(R.id.btnClockOut);
        TextView txtClockInStatus = bottomSheetAttendance.findViewById(R.id.txtClockInStatus);
        TextView txtClockOutStatus = bottomSheetAttendance.findViewById(R.id.txtClockOutStatus);
        TextView txtClockInTime = bottomSheetAttendance.findViewById(R.id.txtClockInTime);
        TextView txtClockOutTime = bottomSheetAttendance.findViewById(R.id.txtClockOutTime);
        RecyclerView recyclerAttendanceHistory = bottomSheetAttendance.findViewById(R.id.recyclerAttendanceHistory);
        TextView txtViewAll = bottomSheetAttendance.findViewById(R.id.txtViewAll);
        LinearLayout llRecentAttendance = bottomSheetAttendance.findViewById(R.id.llRecentAttendance);
        // Google Map elements
        mapView = bottomSheetAttendance.findViewById(R.id.mapView);
        CardView btnMyLocation = bottomSheetAttendance.findViewById(R.id.btnMyLocation);
        // Location status elements
        RelativeLayout locationHeaderContainer = bottomSheetAttendance.findViewById(R.id.locationHeaderContainer);
        View locationStatusIndicator = bottomSheetAttendance.findViewById(R.id.locationStatusIndicator);
        ImageView imgLocationIcon = bottomSheetAttendance.findViewById(R.id.imgLocationIcon);
        ImageView imgLocationStatus = bottomSheetAttendance.findViewById(R.id.imgLocationStatus);
        
        // Overlay elements
        FrameLayout locationSearchOverlay = bottomSheetAttendance.findViewById(R.id.locationSearchOverlay);
        View pulsingCircle1 = bottomSheetAttendance.findViewById(R.id.pulsingCircle1);
        View pulsingCircle2 = bottomSheetAttendance.findViewById(R.id.pulsingCircle2);
        ImageView overlayLocationIcon = bottomSheetAttendance.findViewById(R.id.overlayLocationIcon);
        TextView overlayStatusText = bottomSheetAttendance.findViewById(R.id.overlayStatusText);
        TextView overlayDetailText = bottomSheetAttendance.findViewById(R.id.overlayDetailText);
        CardView overlayActionButton = bottomSheetAttendance.findViewById(R.id.overlayActionButton);

        // Set initial searching state with immediate transparency effect
        setLocationSearchingState(locationHeaderContainer, locationStatusIndicator, imgLocationIcon, imgLocationStatus);
        
        // Show overlay immediately for background transparency
        showLocationSearchOverlay(locationSearchOverlay, pulsingCircle1, pulsingCircle2, 
                                 overlayLocationIcon, overlayStatusText, overlayDetailText, overlayActionButton);

        // Initialize Google Map
        if (mapView != null) {
            // A MapView outside a fragment needs its lifecycle calls forwarded by hand. These
            // three start it, and removeAttendanceBottomSheet later sends the matching pause, stop
            // and destroy calls; getMapAsync then hands over the map once it is ready.
            mapView.onCreate(null);
            mapView.onStart();
            mapView.onResume();
            
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {
                    googleMap = map;
                    setupGoogleMap();
                }
            });
        }

        // My location button re-centers the map
        if (btnMyLocation != null) {
            btnMyLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    centerMapOnUserLocation();
                }
            });
        }

        AppUtils2.log("opened_dialog", ":unit.id:" + unit.id + ":unit.code:" + unit.code + ":unit.name:" + unit.name);

        // Show course name and unit name
        String unitInfo = course.optString("name", course.optString("title", "Course"))+" - "+unit.name;
        txtUnitInfo.setText("Unit: " + unitInfo);

        // Initialize time displays
        updateClockInOutButtons(txtClockInStatus, txtClockOutStatus, btnClockIn, btnClockOut);
        txtClockInTime.setText(!clockInTime.isEmpty() ? clockInTime : "--:--");
        txtClockOutTime.setText(!clockOutTime.isEmpty() ? clockOutTime : "--:--");

        // Setup attendance history RecyclerView
        setupAttendanceHistory(recyclerAttendanceHistory);

        // Get current location on sheet open
        requestLocationPermissionAndGetLocation(null); // No UI text update
        
        // Validate location immediately with killer security features
        validateLocationAndUpdateUI();

        // Clock In/Out button handlers with killer security validation
        btnClockIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Killer security: Validate location before allowing any action
                if (!performPreActionLocationValidation("clock in")) {
                    return; // Security validation failed
                }
                
                // Set current references for QR scan result handling
                currentSelectedUnit = unit;
                currentTxtClockInStatus = txtClockInStatus;
                currentTxtClockOutStatus = txtClockOutStatus;
                
                // With no fix yet, the user is asked to try again instead of being sent to the
                // scanner.
                if (currentLatLong.isEmpty()) {
                    txtClockInStatus.setText("Getting location...");
                     getCurrentLocation(null);
                     Toast.makeText(StudentCoursesActivity.this, 
                         "Getting your location, please try again in a moment", Toast.LENGTH_SHORT).show();
                } else {
                    // Double-check mock location just
                    // before opening scanner
                    if (isMockLocationEnabled() || isLocationFromMockProvider()) {
                        Toast.makeText(StudentCoursesActivity.this, 
                            "\u26a0\ufe0f Clock in blocked: Mock location detected", Toast.LENGTH_LONG).show();
                        return;
                    }
                    
                    // Open QR scanner for clock in
                    openAttendanceQRScanner();
                }
            }
        });

        btnClockOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Killer security: Validate location before allowing any action
                if (!performPreActionLocationValidation("clock out")) {
                    return; // Security validation failed
                }
                
                // Set current references for QR scan result handling
                currentSelectedUnit = unit;
                currentTxtClockInStatus = txtClockInStatus;
                currentTxtClockOutStatus = txtClockOutStatus;
                
                // Same flow as the clock-in button; only the label and the messages differ.
                if (currentLatLong.isEmpty()) {
                    txtClockOutStatus.setText("Getting location...");
                     getCurrentLocation(null);
                     Toast.makeText(StudentCoursesActivity.this, 
                         "Getting your location, please try again in a moment", Toast.LENGTH_SHORT).show();
                } else {
                    // Double-check mock location just
                    // before opening scanner
                    if (isMockLocationEnabled() || isLocationFromMockProvider()) {
                        Toast.makeText(StudentCoursesActivity.this, 
                            "\u26a0\ufe0f Clock out blocked: Mock location detected", Toast.LENGTH_LONG).show();
                        return;
                    }
                    
                    // Open QR scanner for clock out
                    openAttendanceQRScanner();
                }
            }
        });

        // Close button handler
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAttendanceBottomSheet();
            }
        });

        // View All history handler
        txtViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This placeholder toast is replaced once the history reply arrives:
                // updateAttendanceUIAfterStatusCheck sets a listener that opens the task list.
                Toast.makeText(StudentCoursesActivity.this, "View all attendance history", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stops monitoring and the overlay pulses first, because stopOverlayPulsingAnimations finds
     * its views through bottomSheetAttendance, which is cleared last. The map then gets the
     * remaining lifecycle calls in reverse order of setup, and both map fields are cleared, so
     * later map callbacks see null.
     */
    private void removeAttendanceBottomSheet() {
        // Stop continuous mock location monitoring
        stopContinuousMockLocationMonitoring();
        
        // Stop overlay animations
        stopOverlayPulsingAnimations();
        
        // Clean up MapView
        if (mapView != null) {
            mapView.onPause();
            mapView.onStop();
            mapView.onDestroy();
            mapView = null;
        }
        googleMap = null;
        
        if (bottomSheetAttendance != null) {
            bottomSheetAttendance.dismiss();
            // Clearing the field makes the dismiss listener and any pending delayed checks treat
            // this sheet as closed.
            bottomSheetAttendance = null;
        }
    }

    // ===== KILLER LOCATION OVERLAY METHODS =====
    
    private void showLocationSearchOverlay(FrameLayout overlay, View pulsingCircle1, View pulsingCircle2, 
                                         ImageView icon, TextView statusText, TextView detailText, CardView actionButton) {
        // Alpha is set to 0 before the 300 ms fade, so the overlay fades in from fully
        // transparent.
        if (overlay == null) return;
        
        overlay.setVisibility(View.VISIBLE);
        overlay.setAlpha(0f);
        
        // Fade in overlay
        overlay.animate()
            .alpha(1f)
            .setDuration(300)
            .start();
        
        // Set initial state
        if (icon != null) {
            icon.setImageResource(R.drawable.ic_location_searching);
            icon.setColorFilter(getResources().getColor(R.color.modern_blue));
        }
        
        if (statusText != null) {
            statusText.setText("Searching for location...");
            statusText.setTextColor(getResources().getColor(R.color.modern_blue));
        }
        
        if (detailText != null) {
            detailText.setText("Please wait while we locate you");
            detailText.setTextColor(getResources().getColor(R.color.at_text_secondary));
        }
        
        if (actionButton != null) {
            actionButton.setVisibility(View.GONE);
        }
        
        // Start pulsing animations
        startOverlayPulsingAnimation(pulsingCircle1, 0);
        // The second circle starts 500 ms after the first, so the two pulses are out of step.
        startOverlayPulsingAnimation(pulsingCircle2, 500);
    }
    
    private void hideLocationSearchOverlay(FrameLayout overlay) {
        // An overlay that is not visible is left alone, so the fade and its end action run once
        // per hide.
        if (overlay == null || overlay.getVisibility() != View.VISIBLE) return;
        
        // Fade out overlay
        overlay.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction(new Runnable() {
                @Override
                public void run() {
                    overlay.setVisibility(View.GONE);
                    stopOverlayPulsingAnimations();
                }
            })
            .start();
    }
    
    private void showLocationErrorOverlay(FrameLayout overlay, View pulsingCircle1, View pulsingCircle2,
                                        ImageView icon, TextView statusText, TextView detailText, 
                                        CardView actionButton, String message) {
        if (overlay == null) return;
        
        // The error overlay appears at full alpha at once, with no fade.
        overlay.setVisibility(View.VISIBLE);
        overlay.setAlpha(1f);
        
        // Set error state
        if (icon != null) {
            icon.setImageResource(R.drawable.ic_error);
            icon.setColorFilter(getResources().getColor(R.color.modern_red));
        }
        
        if (statusText != null) {
            statusText.setText("Location Error");
            statusText.setTextColor(getResources().getColor(R.color.modern_red));
        }
        
        if (detailText != null) {
            detailText.setText(message != null ? message : "Unable to access location");
            detailText.setTextColor(getResources().getColor(R.color.modern_red));
        }
        
        // The retry button runs the whole location check again, which turns the header green if a
        // clean fix is now available.
        if (actionButton != null) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry location validation
                    validateLocationAndUpdateUI();
                }
            });
        }
        
        // Stop pulsing animations and show static red state
        stopOverlayPulsingAnimations();
        // The pulses are cancelled and both circles are left dim at 0.3 alpha to mark the error.
        if (pulsingCircle1 != null) {
            pulsingCircle1.setAlpha(0.3f);
        }
        if (pulsingCircle2 != null) {
            pulsingCircle2.setAlpha(0.3f);
        }
    }
    
    private void startOverlayPulsingAnimation(View pulsingView, long delay) {
        if (pulsingView == null) return;
        
        // Alpha swings between 0.2 and 0.8 over 1.5 s and reverses until cancelled. The animator
        // is stored on the view as a tag keyed by the overlayLocationIcon ID, used here only as a
        // tag key, so stopSingleOverlayAnimation can find and cancel it.
        ObjectAnimator pulseAnimator = ObjectAnimator.ofFloat(pulsingView, "alpha", 0.2f, 0.8f);
        pulseAnimator.setDuration(1500);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.setStartDelay(delay);
        pulseAnimator.start();
        
        // Store reference for cleanup
        pulsingView.setTag(R.id.overlayLocationIcon, pulseAnimator);
    }
    
    private void stopOverlayPulsingAnimations() {
        // The sheet may already be closed when a fade-out finishes
        if (bottomSheetAttendance == null) return;

        View pulsingCircle1 = bottomSheetAttendance.findViewById(R.id.pulsingCircle1);
        View pulsingCircle2 = bottomSheetAttendance.findViewById(R.id.pulsingCircle2);
        
        stopSingleOverlayAnimation(pulsingCircle1);
        stopSingleOverlayAnimation(pulsingCircle2);
    }
    
    private void stopSingleOverlayAnimation(View view) {
        if (view == null) return;
        
        // Only an ObjectAnimator stored under that key is cancelled. Cancelling leaves the view at
        // whatever alpha it had.
        Object animatorTag = view.getTag(R.id.overlayLocationIcon);
        if (animatorTag instanceof ObjectAnimator) {
            ((ObjectAnimator) animatorTag).cancel();
        }
    }

    // ===== KILLER LOCATION VERIFICATION METHODS =====
    
    private void setLocationSearchingState(RelativeLayout container, View indicator, ImageView icon, ImageView statusIcon) {
        // Set blue border and background for searching state
        if (container != null) {
            // The indicator only pulses when the container exists; the indicator's colour is set
            // by its own null check below.
            container.setBackgroundResource(R.drawable.location_border_blue_searching);
            // Start pulsating animation
            startLocationPulsingAnimation(indicator);
        }
        
        if (indicator != null) {
            indicator.setBackgroundColor(getResources().getColor(R.color.modern_blue));
        }
        
        if (icon != null) {
            icon.setImageResource(R.drawable.ic_location_searching);
            icon.setColorFilter(getResources().getColor(R.color.modern_blue));
        }
        
        if (statusIcon != null) {
            statusIcon.setImageResource(R.drawable.ic_refresh);
            statusIcon.setColorFilter(getResources().getColor(R.color.modern_blue));
        }
    }
    
    /**
     * Stops the indicator pulse, turns the header green and fades out the search overlay. The
     * overlay is found through bottomSheetAttendance, so this must only run while the attendance
     * sheet is open.
     */
    private void setLocationResolvedState(RelativeLayout container, View indicator, ImageView icon, ImageView statusIcon, String locationName) {
        // Set green border and stop pulsating for success state
        stopLocationPulsingAnimation(indicator);
        
        if (container != null) {
            container.setBackgroundResource(R.drawable.location_border_green_resolved);
        }
        
        if (indicator != null) {
            indicator.setBackgroundColor(getResources().getColor(R.color.modern_green));
        }
        
        if (icon != null) {
            icon.setImageResource(R.drawable.ic_location_on);
            icon.setColorFilter(getResources().getColor(R.color.modern_green));
        }
        
        if (statusIcon != null) {
            statusIcon.setImageResource(R.drawable.ic_check_circle);
            statusIcon.setColorFilter(getResources().getColor(R.color.modern_green));
        }
        
        // Hide overlay
        hideLocationSearchOverlay((FrameLayout) bottomSheetAttendance.findViewById(R.id.locationSearchOverlay));
    }
    
    /**
     * Turns the header red and shows the error overlay with the given message. Like the resolved
     * state, it finds the overlay through bottomSheetAttendance, so it needs an open sheet.
     */
    private void setLocationErrorState(RelativeLayout container, View indicator, ImageView icon, ImageView statusIcon, String errorMessage) {
        // Set red border for error state
        stopLocationPulsingAnimation(indicator);
        
        if (container != null) {
            container.setBackgroundResource(R.drawable.location_border_red_pulsating);
        }
        
        if (indicator != null) {
            indicator.setBackgroundColor(getResources().getColor(R.color.modern_red));
        }
        
        if (icon != null) {
            icon.setImageResource(R.drawable.ic_location_off);
            icon.setColorFilter(getResources().getColor(R.color.modern_red));
        }
        
        if (statusIcon != null) {
            statusIcon.setImageResource(R.drawable.ic_error);
            statusIcon.setColorFilter(getResources().getColor(R.color.modern_red));
        }
        
        // Show error overlay
        showLocationErrorOverlay((FrameLayout) bottomSheetAttendance.findViewById(R.id.locationSearchOverlay),
                                bottomSheetAttendance.findViewById(R.id.pulsingCircle1),
                                bottomSheetAttendance.findViewById(R.id.pulsingCircle2),
                                bottomSheetAttendance.findViewById(R.id.overlayLocationIcon),
                                bottomSheetAttendance.findViewById(R.id.overlayStatusText),
                                bottomSheetAttendance.findViewById(R.id.overlayDetailText),
                                bottomSheetAttendance.findViewById(R.id.overlayActionButton),
                                errorMessage);
    }
    
    private void startLocationPulsingAnimation(View indicator) {
        if (indicator == null) return;
        
        // Alpha runs from 0.3 to 1.0 over one second and repeats in reverse. The animator is
        // stored under the locationStatusIndicator ID as tag key, so stopLocationPulsingAnimation
        // can find it.
        ObjectAnimator pulseAnimator = ObjectAnimator.ofFloat(indicator, "alpha", 0.3f, 1.0f);
        pulseAnimator.setDuration(1000);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.start();
        
        // Store animator reference to stop it later
        indicator.setTag(R.id.locationStatusIndicator, pulseAnimator);
    }
    
    private void stopLocationPulsingAnimation(View indicator) {
        if (indicator == null) return;
        
        Object animatorTag = indicator.getTag(R.id.locationStatusIndicator);
        if (animatorTag instanceof ObjectAnimator) {
            ((ObjectAnimator) animatorTag).cancel();
            // Cancelling stops at whatever alpha the pulse had reached, so the indicator is set
            // back to fully opaque.
            indicator.setAlpha(1.0f); // Reset alpha
        }
    }

    // ===== MOCK LOCATION DETECTION METHODS =====
    
    private boolean isMockLocationEnabled() {
        // Reads the ALLOW_MOCK_LOCATION secure setting; any value other than "0" counts as
        // enabled. If reading or comparing throws, including when the setting comes back null, the
        // answer comes from the last known fixes instead.
        try {
            // Check if mock locations are enabled in developer settings
            String mockLocationSetting = Settings.Secure.getString(
                getContentResolver(), 
                Settings.Secure.ALLOW_MOCK_LOCATION
            );
            return !mockLocationSetting.equals("0");
        } catch (Exception e) {
            // Fallback: Check mock location provider
            return isLocationFromMockProvider();
        }
    }
    
    private boolean isLocationFromMockProvider() {
        // Looks only at the last known GPS and network fixes and reports true if either one is
        // flagged as coming from a mock provider. Without fine location permission, with no
        // location service, or on any exception it reports false.
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) return false;
            
            // Check if we have location permission
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Check last known location from GPS provider
                Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                
                // Check if any location is from mock provider
                if (gpsLocation != null && gpsLocation.isFromMockProvider()) {
                    return true;
                }
                if (networkLocation != null && networkLocation.isFromMockProvider()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            // Log error for debugging
            AppUtils2.log("MockLocation", "Error checking mock location: " + e.getMessage());
            return false;
        }
    }
    
    private void validateLocationAndUpdateUI() {
        // Get location views
        RelativeLayout locationHeaderContainer = bottomSheetAttendance.findViewById(R.id.locationHeaderContainer);
        View locationStatusIndicator = bottomSheetAttendance.findViewById(R.id.locationStatusIndicator);
        ImageView imgLocationIcon = bottomSheetAttendance.findViewById(R.id.imgLocationIcon);
        ImageView imgLocationStatus = bottomSheetAttendance.findViewById(R.id.imgLocationStatus);
        
        // Check for mock location
        boolean isMockEnabled = isMockLocationEnabled();
        boolean hasMockLocation = isLocationFromMockProvider();
        
        // A mock setting or a mock fix turns the header red, disables both clock buttons and shows
        // a toast. Monitoring does not start in this case.
        if (isMockEnabled || hasMockLocation) {
            // Mock location detected - set error state immediately
            setLocationErrorState(locationHeaderContainer, locationStatusIndicator, 
                                imgLocationIcon, imgLocationStatus, 
                                "Mock location detected. Please disable mock location to use attendance");
            
            // Disable attendance buttons for security
            CardView btnClockIn = bottomSheetAttendance.findViewById(R.id.btnClockIn);
            CardView btnClockOut = bottomSheetAttendance.findViewById(R.id.btnClockOut);
            
            if (btnClockIn != null) btnClockIn.setEnabled(false);
            if (btnClockOut != null) btnClockOut.setEnabled(false);
            
            Toast.makeText(this, "Mock location detected. Attendance is disabled for security.", Toast.LENGTH_LONG).show();
            
        } else {
            // No mock location - proceed with normal validation
            if (!currentLatLong.isEmpty() && !currentLocationName.isEmpty()) {
                setLocationResolvedState(locationHeaderContainer, locationStatusIndicator, 
                                       imgLocationIcon, imgLocationStatus, currentLocationName);
                
                // Start continuous monitoring for mock locations and suspicious jumps
                startContinuousMockLocationMonitoring();
                
            } else {
                // No location available - try getting it with extended retry
                getCurrentLocation(null);
                
                // Check again after a longer delay with retry mechanism
                new Handler().postDelayed(new Runnable() {
                    // First check 3 s after the fetch, then every 2 s. A mock ends the loop with
                    // the error state, a full fix ends it resolved and starts monitoring, and
                    // otherwise the runnable posts itself again. It fetches nothing itself and
                    // waits for other fetches, such as the map's, to fill the location fields; a
                    // closed sheet ends the loop.
                    @Override
                    public void run() {
                        // Stop retrying once the sheet has been closed
                        if (bottomSheetAttendance == null) {
                            return;
                        }
                        // Re-check for mock location
                        if (isMockLocationEnabled() || isLocationFromMockProvider()) {
                            setLocationErrorState(locationHeaderContainer, locationStatusIndicator, 
                                                imgLocationIcon, imgLocationStatus, 
                                                "Mock location detected. Please disable mock location");
                        } else if (!currentLatLong.isEmpty() && !currentLocationName.isEmpty()) {
                            setLocationResolvedState(locationHeaderContainer, locationStatusIndicator, 
                                                   imgLocationIcon, imgLocationStatus, currentLocationName);
                            startContinuousMockLocationMonitoring();
                        } else {
                            // Keep trying for a few more seconds
                            new Handler().postDelayed(this, 2000);
                        }
                    }
                }, 3000);
            }
        }
    }

    // ===== CONTINUOUS MOCK LOCATION MONITORING =====
    
    private void startContinuousMockLocationMonitoring() {
        // Returns when a loop is already running, so calls from the polling loop or the retry
        // button do not start a parallel loop.
        if (isMonitoringMockLocation) return; // Already monitoring
        
        isMonitoringMockLocation = true;
        // The current fix becomes the baseline, so the first tick compares against it with about
        // five seconds elapsed.
        lastKnownLatLong = currentLatLong;
        lastLocationUpdateTime = System.currentTimeMillis();
        
        mockLocationMonitorHandler = new Handler();
        mockLocationMonitorRunnable = new Runnable() {
            @Override
            public void run() {
                // Each tick runs only while the sheet is showing. A closed sheet stops the loop
                // instead of scheduling the next tick.
                if (bottomSheetAttendance != null && bottomSheetAttendance.isShowing()) {
                    performContinuousLocationValidation();
                    // Schedule next check in 5 seconds
                    mockLocationMonitorHandler.postDelayed(this, 5000);
                } else {
                    // Stop monitoring when bottom sheet is closed
                    stopContinuousMockLocationMonitoring();
                }
            }
        };
        
        // First check runs after 5 seconds
        mockLocationMonitorHandler.postDelayed(mockLocationMonitorRunnable, 5000);
        
        AppUtils2.log("MockLocationMonitor", "Started continuous mock location monitoring");
    }
    
    private void stopContinuousMockLocationMonitoring() {
        // The flag is cleared only when a loop was created before. Removing the callbacks means no
        // pending tick runs.
        if (mockLocationMonitorHandler != null && mockLocationMonitorRunnable != null) {
            mockLocationMonitorHandler.removeCallbacks(mockLocationMonitorRunnable);
            isMonitoringMockLocation = false;
            AppUtils2.log("MockLocationMonitor", "Stopped continuous mock location monitoring");
        }
    }
    
    private void performContinuousLocationValidation() {
        try {
            // Store previous location for jump detection
            String previousLatLong = currentLatLong;
            
            // Get current location
            getCurrentLocation(null);
            
            // The previous value is captured before getCurrentLocation overwrites currentLatLong,
            // so the jump test compares this tick's fix with the one before it, timed from the
            // last accepted tick.
            boolean hasMockLocation = isMockLocationEnabled() || isLocationFromMockProvider();
            boolean hasSuspiciousLocationJump = detectSuspiciousLocationJump(previousLatLong, currentLatLong);
            
            // On a mock fix or a jump, the header turns red, both buttons are disabled and dimmed
            // to half alpha, and monitoring stops. updateClockInOutButtons enables the buttons
            // again when it next runs.
            if (hasMockLocation || hasSuspiciousLocationJump) {
                // Security threat detected during active session
                RelativeLayout locationHeaderContainer = bottomSheetAttendance.findViewById(R.id.locationHeaderContainer);
                View locationStatusIndicator = bottomSheetAttendance.findViewById(R.id.locationStatusIndicator);
                ImageView imgLocationIcon = bottomSheetAttendance.findViewById(R.id.imgLocationIcon);
                ImageView imgLocationStatus = bottomSheetAttendance.findViewById(R.id.imgLocationStatus);
                
                String errorMessage = hasMockLocation ? "Mock location detected during session" : "Suspicious location change detected";
                
                setLocationErrorState(locationHeaderContainer, locationStatusIndicator, 
                                    imgLocationIcon, imgLocationStatus, errorMessage);
                
                // Disable all interactive elements immediately
                CardView btnClockIn = bottomSheetAttendance.findViewById(R.id.btnClockIn);
                CardView btnClockOut = bottomSheetAttendance.findViewById(R.id.btnClockOut);
                
                if (btnClockIn != null) {
                    btnClockIn.setEnabled(false);
                    btnClockIn.setAlpha(0.5f);
                }
                if (btnClockOut != null) {
                    btnClockOut.setEnabled(false);
                    btnClockOut.setAlpha(0.5f);
                }
                
                Toast.makeText(this, "\u26a0\ufe0f Security Alert: " + errorMessage + ". Attendance blocked.", 
                             Toast.LENGTH_LONG).show();
                
                AppUtils2.log("SecurityAlert", "Mock location or suspicious jump detected during attendance session");
                
                // Stop monitoring since threat detected
                stopContinuousMockLocationMonitoring();
            } else {
                // Location is trusted - remember it for the next jump check
                lastKnownLatLong = currentLatLong;
                // An accepted tick moves the baseline forward, so the next tick's elapsed time is
                // again about five seconds.
                lastLocationUpdateTime = System.currentTimeMillis();
            }
            
        } catch (Exception e) {
            AppUtils2.log("MockLocationMonitor", "Error during continuous validation: " + e.getMessage());
        }
    }
    
    private boolean detectSuspiciousLocationJump(String previousLocation, String currentLocation) {
        // Missing or identical fixes are never a jump. Nor are strings that do not split into
        // exactly two parts, or parts that do not parse as numbers.
        if (previousLocation == null || currentLocation == null || 
            previousLocation.isEmpty() || currentLocation.isEmpty() || 
            previousLocation.equals(currentLocation)) {
            return false;
        }
        
        try {
            // Parse coordinates
            String[] prevCoords = previousLocation.split(",");
            String[] currCoords = currentLocation.split(",");
            
            if (prevCoords.length != 2 || currCoords.length != 2) {
                return false;
            }
            
            double prevLat = Double.parseDouble(prevCoords[0].trim());
            double prevLng = Double.parseDouble(prevCoords[1].trim());
            double currLat = Double.parseDouble(currCoords[0].trim());
            double currLng = Double.parseDouble(currCoords[1].trim());
            
            // Calculate distance
            double distance = calculateDistance(prevLat, prevLng, currLat, currLng);
            
            // Calculate time difference
            long currentTime = System.currentTimeMillis();
            // Elapsed time runs from lastLocationUpdateTime, the last accepted baseline, not from
            // when either fix was read.
            double timeDifferenceSeconds = (currentTime - lastLocationUpdateTime) / 1000.0;
            
            // Suspicious if moved >100 meters in <10 seconds
            if (distance > 100 && timeDifferenceSeconds < 10) {
                AppUtils2.log("SuspiciousLocation", 
                    String.format("Suspicious jump detected: %.2f meters in %.2f seconds", distance, timeDifferenceSeconds));
                return true;
            }
            
            return false;
            
        } catch (NumberFormatException e) {
            AppUtils2.log("SuspiciousLocation", "Error parsing coordinates: " + e.getMessage());
            return false;
        }
    }
    
    /**
     * Haversine distance in metres on a sphere with a radius of 6,371,000 m. A change of 0.001
     * degrees of latitude at the same longitude gives 6371000 × 0.001 × π/180 ≈ 111 m, which is
     * past the 100 m jump limit.
     */
    private double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine formula for distance calculation
        final int R = 6371000; // Earth's radius in meters
        
        double latDistance = Math.toRadians(lat2 - lat1);
        double lngDistance = Math.toRadians(lng2 - lng1);
        
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(lngDistance / 2) * Math.sin(lngDistance / 2);
        
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        
        return R * c;
    }
    
    /**
     * Runs on a button click before the scanner opens. After refreshing the fix it pauses the
     * calling thread for one second, then checks in order: mock setting or mock fix, missing fix,
     * and a jump from lastKnownLatLong. lastKnownLatLong stays "" until monitoring has started,
     * and an empty baseline never counts as a jump.
     */
    private boolean performPreActionLocationValidation(String actionType) {
        // Refresh location data just before action
        getCurrentLocation(null);
        
        // Small delay to ensure location is updated
        try {
            Thread.sleep(1000); // 1 second delay
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // here.
            Thread.currentThread().interrupt();
        }
        
        // Check for mock location again
        if (isMockLocationEnabled() || isLocationFromMockProvider()) {
            Toast.makeText(this, "\u26a0\ufe0f Cannot " + actionType + ": Mock location detected", Toast.LENGTH_LONG).show();
            AppUtils2.log("SecurityAlert", actionType + " blocked - mock location detected");
            return false;
        }
        
        // Check for location availability
        if (currentLatLong.isEmpty()) {
            Toast.makeText(this, "\u26a0\ufe0f Cannot " + actionType + ": Location not available", Toast.LENGTH_LONG).show();
            return false;
        }
        
        // Check for suspicious location jumps
        if (detectSuspiciousLocationJump(lastKnownLatLong, currentLatLong)) {
            Toast.makeText(this, "\u26a0\ufe0f Cannot " + actionType + ": Suspicious location change detected", Toast.LENGTH_LONG).show();
            AppUtils2.log("SecurityAlert", actionType + " blocked - suspicious location change");
            return false;
        }
        
        return true; // All security checks passed
    }

    // ===== GOOGLE MAP SETUP METHODS =====
    
    private void setupGoogleMap() {
        // Runs once the map is ready. The my-location layer is turned on only with fine location
        // permission. Zoom buttons are off, while gestures and the compass stay on; the sheet's
        // btnMyLocation recentres the map through centerMapOnUserLocation.
        if (googleMap == null) return;
        
        // Enable location if permission is granted
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }
        
        // Map settings - remove zoom controls, keep essential UI settings
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false); // We have our own button
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.getUiSettings().setScrollGesturesEnabled(true);
        googleMap.getUiSettings().setZoomGesturesEnabled(true);
        
        // Set map style to normal
        try {
            // Normal road map type. A failure here is only logged, and setup continues.
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } catch (Exception e) {
            AppUtils2.log("MapStyle", "Error setting map style: " + e.getMessage());
        }
        
        // Set initial location if available
        centerMapOnUserLocation();
    }
    
    private void centerMapOnUserLocation() {
        if (googleMap == null) return;
        
        // Without permission, the permission dialog is requested and the method returns.
        // onRequestPermissionsResult only fetches a fix, so the map is centred on the next call.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermissionAndGetLocation(null);
            return;
        }
        
        // Get current location and update map
        getCurrentLocationForMap();
    }
    
    private void getCurrentLocationForMap() {
        if (googleMap == null) return;
        
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Uses the last known GPS fix first and the network fix second. Unlike
                // getCurrentLocation, it does not check whether each provider is enabled.
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                
                if (location != null) {
                    // Update map with current location
                    LatLng userLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    
                    // Update location name
                    updateLocationName(userLocation);
                    
                    // Clear existing markers and add current location marker
                    googleMap.clear();
                    // Clearing first keeps a single marker on the map, and the camera then
                    // animates to zoom 16 over one second. The fix is also written to
                    // currentLatLong, which lets the attendance checks pick up a location from
                    // this path.
                    googleMap.addMarker(new MarkerOptions()
                        .position(userLocation)
                        .title("Your Location")
                        .snippet("Current position"));
                    
                    // Move camera to user location with smooth animation
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(userLocation)
                        .zoom(16f)
                        .build();
                    
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);
                    
                    // Update current location coordinates for attendance
                    currentLatLong = location.getLatitude() + "," + location.getLongitude();
                } else {
                    // No location available yet
                    Toast.makeText(this, "Getting your location...", Toast.LENGTH_SHORT).show();
                    getCurrentLocation(null);
                    
                    // Retry after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The retry waits 3 s and then 2 s per round until currentLatLong
                            // holds a value while the map is set. It then parses the pair, draws
                            // one marker with currentLocationName as its snippet and moves the
                            // camera.
                            if (googleMap != null && !currentLatLong.isEmpty()) {
                                // Parse coordinates and update map
                                String[] coords = currentLatLong.split(",");
                                if (coords.length == 2) {
                                    try {
                                        double lat = Double.parseDouble(coords[0].trim());
                                        double lng = Double.parseDouble(coords[1].trim());
                                        LatLng userLocation = new LatLng(lat, lng);
                                        
                                        googleMap.clear();
                                        googleMap.addMarker(new MarkerOptions()
                                            .position(userLocation)
                                            .title("Your Location")
                                            .snippet(currentLocationName));
                                        
                                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                            .target(userLocation)
                                            .zoom(16f)
                                            .build();
                                        
                                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);
                                    } catch (NumberFormatException e) {
                                        AppUtils2.log("MapLocation", "Error parsing location coordinates: " + e.getMessage());
                                    }
                                }
                            } else {
                                // Still no location, try again
                                new Handler().postDelayed(this, 2000);
                            }
                        }
                    }, 3000);
                }
            }
        } catch (Exception e) {
            AppUtils2.log("MapLocation", "Error getting location for map: " + e.getMessage());
            Toast.makeText(this, "Error getting location", Toast.LENGTH_SHORT).show();
        }
    }
    
    private void updateLocationName(LatLng location) {
        try {
            // Joins the feature name, street and locality of the first Geocoder result with ", ",
            // skipping null parts; parts F, S and L give "F, S, L", and only L gives "L". No parts
            // or no result gives "Current Location". getLocationName builds a shorter name by
            // different rules, and whichever runs last sets currentLocationName.
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1);
            
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String locationName = "";
                
                if (address.getFeatureName() != null) {
                    locationName += address.getFeatureName();
                }
                if (address.getThoroughfare() != null) {
                    if (!locationName.isEmpty()) locationName += ", ";
                    locationName += address.getThoroughfare();
                }
                if (address.getLocality() != null) {
                    if (!locationName.isEmpty()) locationName += ", ";
                    locationName += address.getLocality();
                }
                
                currentLocationName = locationName.isEmpty() ? "Current Location" : locationName;
            } else {
                currentLocationName = "Current Location";
            }
        } catch (IOException e) {
            AppUtils2.log("Geocoder", "Error getting location name: " + e.getMessage());
            currentLocationName = "Current Location";
        }
    }

    private void loadUnitsFromAPI(UnitsListAdapter unitsAdapter, LinearLayout llNoUnits, ListView gridUnits, JSONObject course) {
        AppUtils2.log(TAG, ":loadUnitsFromAPI:departmentId:" + departmentId);

        try {
            // Request: FormID GetStudentEnrollments with ListType "units" and the tapped course's
            // departmentId, plus the common tags added from prefs.
            JSONObject requestObj = new JSONObject();
            requestObj.put("FormID", "GetStudentEnrollments");
            
            JSONObject getEnrollments = new JSONObject();
            getEnrollments.put("ListType", "units");
            getEnrollments.put("DepartmentID", departmentId);
            
            requestObj.put("GetStudentEnrollments", getEnrollments);

            // Add common tags
            AppUtils2.addCommonTags(requestObj, prefs);

            AppUtils2.log(TAG, ":loadUnitsFromAPI:request:" + requestObj.toString());

            Map<String, String> headers = new HashMap<>();
            // postJsonRequest receives the endpoint and the class_type in this map, together with
            // the JSON body.
            headers.put("BASE_URL", "https://api.example/gateway/service.aspx");
            headers.put("class_type", volleyApiUtils.class_simple);

            volleyApiUtils.postJsonRequest(
                headers,
                requestObj,
                response -> {
                    AppUtils2.log(TAG, ":loadUnitsFromAPI:response:" + response);
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        // A missing Status defaults to "999", which counts as failure; only "000"
                        // is success.
                        String status = jsonResponse.optString("Status", "999");
                        String message = jsonResponse.optString("Message", "Unknown error");

                        if ("000".equals(status)) {
                            JSONArray enrollments = jsonResponse.optJSONArray("Enrollments");
                            List<UnitsListAdapter.Unit> units = new ArrayList<>();
                            
                            // Extract top-level IDs from the response
                            currentCorporateID = jsonResponse.optString("CorporateID", "");
                            currentBranchID = jsonResponse.optString("BranchID", "");
                            currentDepartmentID = jsonResponse.optString("DepartmentID", "");
                            
                            AppUtils2.log(TAG, ":loadUnitsFromAPI:extracted:CorporateID:" + currentCorporateID);
                            AppUtils2.log(TAG, ":loadUnitsFromAPI:extracted:BranchID:" + currentBranchID);
                            AppUtils2.log(TAG, ":loadUnitsFromAPI:extracted:DepartmentID:" + currentDepartmentID);
                            
                            if (enrollments != null && enrollments.length() > 0) {
                                for (int i = 0; i < enrollments.length(); i++) {
                                    JSONObject enrollment = enrollments.getJSONObject(i);
                                    
                                    // Fall back to enrollment fields if top-level fields are empty
                                    if (currentCorporateID.isEmpty()) {
                                        currentCorporateID = enrollment.optString("CorporateID", "");
                                    }
                                    if (currentBranchID.isEmpty()) {
                                        currentBranchID = enrollment.optString("BranchID", "");
                                    }
                                    if (currentDepartmentID.isEmpty()) {
                                        currentDepartmentID = enrollment.optString("DepartmentID", "");
                                    }
                                    
                                    String enrollmentId = enrollment.optString("id", "");
                                    // Defaults for absent keys: name "Unit n" by 1-based position,
                                    // variance 0, active true, disabled false. The unit code is
                                    // always "UNITn" from the position, never from the reply.
                                    String unitName = enrollment.optString("UnitName", "Unit " + (i + 1));
                                    String enrolledUnit = enrollment.optString("EnrolledUnit", "");
                                    String locationName = enrollment.optString("LocationName", "");
                                    String latLong = enrollment.optString("LatLong", "");
                                    int varianceInMeters = enrollment.optInt("VarianceInMeters", 0);
                                    boolean isActive = enrollment.optBoolean("IsActive", true);
                                    boolean isDisabled = enrollment.optBoolean("IsDisabled", false);
                                    String createdAt = enrollment.optString("CreatedAt", "");
                                    
                                    units.add(new UnitsListAdapter.Unit(
                                        enrollmentId, unitName, "UNIT" + (i + 1), 
                                        enrolledUnit, locationName, latLong, 
                                        varianceInMeters, isActive, isDisabled, createdAt
                                    ));
                                }
                                
                                unitsAdapter.updateUnits(units);
                                gridUnits.setVisibility(View.VISIBLE);
                                llNoUnits.setVisibility(View.GONE);
                            } else {
                                // Status "000" with no enrollments shows the empty state without a
                                // toast. Every other failure also shows a toast.
                                showEmptyUnitsState(unitsAdapter, llNoUnits, gridUnits);
                            }
                        } else {
                            AppUtils2.log(TAG, ":loadUnitsFromAPI:error:" + message);
                            showEmptyUnitsState(unitsAdapter, llNoUnits, gridUnits);
                            Toast.makeText(this, "Failed to load units: " + message, 
                                Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        AppUtils2.log(TAG, ":loadUnitsFromAPI:json_error:" + e.getMessage());
                        showEmptyUnitsState(unitsAdapter, llNoUnits, gridUnits);
                        Toast.makeText(this, "Error parsing units data", 
                            Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    AppUtils2.log(TAG, ":loadUnitsFromAPI:volley_error:" + error);
                    showEmptyUnitsState(unitsAdapter, llNoUnits, gridUnits);
                    Toast.makeText(this, "Network error loading units", 
                        Toast.LENGTH_SHORT).show();
                }
            );

        } catch (JSONException e) {
            AppUtils2.log(TAG, ":loadUnitsFromAPI:setup_error:" + e.getMessage());
            showEmptyUnitsState(unitsAdapter, llNoUnits, gridUnits);
            Toast.makeText(this, "Error setting up API call", 
                Toast.LENGTH_SHORT).show();
        }
    }

    private void showEmptyUnitsState(UnitsListAdapter unitsAdapter, LinearLayout llNoUnits, ListView gridUnits) {
        // Clears the adapter as well as swapping the views, so a search typed afterwards has
        // nothing to filter.
        unitsAdapter.updateUnits(new ArrayList<>());
        gridUnits.setVisibility(View.GONE);
        llNoUnits.setVisibility(View.VISIBLE);
    }

    private void showDeleteConfirmationDialog(UnitsListAdapter.Unit unit, int position, UnitsListAdapter unitsAdapter, JSONObject course) {
        // Nothing is sent unless Delete is pressed; Cancel only closes the dialog.
        new AlertDialog.Builder(this)
            .setTitle("Delete Unit")
            .setMessage("Are you sure you want to delete \"" + unit.name + "\"?")
            .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteUnitFromAPI(unit, position, unitsAdapter, course);
                }
            })
            .setNegativeButton("Cancel", null)
            .show();
    }

    /**
     * Sends an UpsertStudentEnrollments request containing one "units" group with Active "0" and
     * one enrollment holding the unit's EnrolledUnit as department_id. On "000" the units list is
     * reloaded.
     */
    private void deleteUnitFromAPI(UnitsListAdapter.Unit unit, int position, UnitsListAdapter unitsAdapter, JSONObject course) {
        // The progress dialog is closed on every path: reply, network error and failure to build
        // the request.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("Deleting Unit");
        pDialog.show();

        try {
            JSONObject requestObj = new JSONObject();
            requestObj.put("FormID", "UpsertStudentEnrollments");

            // Create AddStudentEnrollments object for deletion
            JSONArray enrollments = new JSONArray();

            JSONObject enrollment = new JSONObject();
            // The unit's EnrolledUnit is sent under department_id, in the same way that course
            // withdrawal sends its enrolled ID.
            enrollment.put("department_id", unit.enrolledUnit);
            enrollments.put(enrollment);

            // Create GroupEnrollments array
            JSONArray groupEnrollments = new JSONArray();
            JSONObject groupEnrollment = new JSONObject();
            groupEnrollment.put("ListType", "units");
            groupEnrollment.put("Active", "0"); // String for deactivate
            groupEnrollment.put("Enrollments", enrollments);
            groupEnrollments.put(groupEnrollment);

            requestObj.put("AddStudentEnrollments", groupEnrollments);

            // Add common tags
            AppUtils2.addCommonTags(requestObj, prefs);

            AppUtils2.log(TAG, ":deleteUnitFromAPI:request:" + requestObj.toString());

            Map<String, String> headers = new HashMap<>();
            headers.put("BASE_URL", "https://api.example/gateway/service.aspx");
            headers.put("class_type", volleyApiUtils.class_simple);

            volleyApiUtils.postJsonRequest(
                headers,
                requestObj,
                response -> {
                    pDialog.dismiss();
                    AppUtils2.log(TAG, ":deleteUnitFromAPI:response:" + response);

                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        String status = jsonResponse.optString("Status", "999");
                        String message = jsonResponse.optString("Message", "Unknown error");

                        if ("000".equals(status)) {
                            showResponseDialog("Success", message, true);

                            // Refresh the units list
                            ListView gridUnits = bottomSheetUnits.findViewById(R.id.gridUnits);
                            LinearLayout llNoUnits = bottomSheetUnits.findViewById(R.id.llNoUnits);
                            loadUnitsFromAPI(unitsAdapter, llNoUnits, gridUnits, course);
                        } else {
                            showResponseDialog("Error", message, false);
                        }

                    } catch (JSONException e) {
                        AppUtils2.log(TAG, ":deleteUnitFromAPI:json_error:" + e.getMessage());
                        showResponseDialog("Error", "Failed to parse response", false);
                    }
                },
                error -> {
                    pDialog.dismiss();
                    AppUtils2.log(TAG, ":deleteUnitFromAPI:volley_error:" + error);
                    showResponseDialog("Error", "Network error occurred", false);
                }
            );

        } catch (JSONException e) {
            pDialog.dismiss();
            AppUtils2.log(TAG, ":deleteUnitFromAPI:setup_error:" + e.getMessage());
            showResponseDialog("Error", "Error setting up API call", false);
        }
    }

    private void showResponseDialog(String title, String message, boolean isSuccess) {
        // Plain alert with a single OK button that only closes it.
        new AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK", null)
            .show();
    }

    private void requestLocationPermissionAndGetLocation(TextView txtLocation) {
        // Without permission this only asks, and the fix is fetched in onRequestPermissionsResult
        // when the grant comes back. With permission it fetches straight away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST);
        } else {
            getCurrentLocation(txtLocation);
        }
    }

    private void getCurrentLocation(TextView txtLocation) {
        try {
            // Uses only cached last known fixes, never live updates, so the value can be older
            // than the moment of the call.
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            
            // Check for location service and permissions
            if (locationManager != null && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                
                Location location = null;
                
                // Try GPS first
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                
                // If GPS not available, try network
                if (location == null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                
                if (location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    
                    // For example, latitude 1.5 and longitude 2.25 become "1.5,2.25". The Geocoder
                    // call that follows fills currentLocationName.
                    currentLatLong = latitude + "," + longitude;
                    
                    // Get address from coordinates
                    getLocationName(latitude, longitude, txtLocation);
                } else {
                    if (txtLocation != null) {
                        txtLocation.setText("Unable to get location");
                    }
                    // With providers available but no cached fix, both location fields are
                    // cleared, so checks that need a fix fail until one arrives.
                    currentLatLong = "";
                    currentLocationName = "";
                }
            } else {
                // Without permission the earlier values are kept; only the optional label changes.
                if (txtLocation != null) {
                    txtLocation.setText("Location permission denied");
                }
            }
        } catch (SecurityException e) {
            AppUtils2.log(TAG, ":getCurrentLocation:security_error:" + e.getMessage());
            if (txtLocation != null) {
                txtLocation.setText("Location access denied");
            }
        } catch (Exception e) {
            AppUtils2.log(TAG, ":getCurrentLocation:error:" + e.getMessage());
            if (txtLocation != null) {
                txtLocation.setText("Error getting location");
            }
        }
    }

    private void getLocationName(double latitude, double longitude, TextView txtLocation) {
        try {
            // Names the first Geocoder result by street, else sub-locality, else locality, else
            // "Unknown Location". An IOException sets "Location Unavailable" and any other
            // exception sets "Error getting location name". All of these values are non-empty, so
            // validateLocationAndUpdateUI counts the location as resolved once coordinates exist.
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String locationName = "Unknown Location";
                
                // Try to get a meaningful location name
                if (address.getThoroughfare() != null) {
                    locationName = address.getThoroughfare();
                } else if (address.getSubLocality() != null) {
                    locationName = address.getSubLocality();
                } else if (address.getLocality() != null) {
                    locationName = address.getLocality();
                }
                
                currentLocationName = locationName;
                if (txtLocation != null) {
                    txtLocation.setText(locationName);
                }
            } else {
                currentLocationName = "Unknown Location";
                if (txtLocation != null) {
                    txtLocation.setText("Unknown Location");
                }
            }
        } catch (IOException e) {
            AppUtils2.log(TAG, ":getLocationName:io_error:" + e.getMessage());
            currentLocationName = "Location Unavailable";
            if (txtLocation != null) {
                txtLocation.setText("Location Unavailable");
            }
        } catch (Exception e) {
            AppUtils2.log(TAG, ":getLocationName:error:" + e.getMessage());
            currentLocationName = "Error getting location name";
            if (txtLocation != null) {
                txtLocation.setText("Error getting location name");
            }
        }
    }

    private void updateClockInOutButtons(TextView txtClockInStatus, TextView txtClockOutStatus, 
                                       CardView btnClockIn, CardView btnClockOut) {
        // Labels are looked up inside each card. The action and time labels may be missing and are
        // then skipped, but the two status labels passed in must be present.
        TextView txtClockInAction = btnClockIn.findViewById(R.id.txtClockInAction);
        TextView txtClockInTime = btnClockIn.findViewById(R.id.txtClockInTime);
        TextView txtClockOutAction = btnClockOut.findViewById(R.id.txtClockOutAction);
        TextView txtClockOutTime = btnClockOut.findViewById(R.id.txtClockOutTime);
        ImageView imgClockInQR = btnClockIn.findViewById(R.id.imgClockInQR);
        ImageView imgClockOutQR = btnClockOut.findViewById(R.id.imgClockOutQR);
        
        // Always enable buttons for QR scanning
        btnClockOut.setEnabled(true);
        btnClockIn.setEnabled(true);
        
        // Clocked in: the in-card turns white with black text and reads "Already clocked in",
        // while the out-card is red with white text. Not clocked in: the in-card is green with
        // white text and the out-card is white with black text. Both cards end up enabled either
        // way, which undoes an earlier disable by the location checks.
        if (isClockedIn) {
            // User is clocked in - show QR scan options for both buttons
            txtClockInStatus.setText("Already clocked in");
            txtClockOutStatus.setText("Tap to scan QR");
            
            // Clock In button becomes white (inactive)
            btnClockIn.setCardBackgroundColor(getResources().getColor(R.color.white));
            // Clock Out button stays red but shows QR scan option
            btnClockOut.setCardBackgroundColor(getResources().getColor(R.color.modern_red));
            
            // Update text colors for readability
            if (txtClockInAction != null) txtClockInAction.setTextColor(getResources().getColor(R.color.black));
            if (txtClockInTime != null) txtClockInTime.setTextColor(getResources().getColor(R.color.black));
            txtClockInStatus.setTextColor(getResources().getColor(R.color.black));
            
            if (txtClockOutAction != null) txtClockOutAction.setTextColor(getResources().getColor(R.color.white));
            if (txtClockOutTime != null) txtClockOutTime.setTextColor(getResources().getColor(R.color.white));
            txtClockOutStatus.setTextColor(getResources().getColor(R.color.white));
        } else {
            // User is not clocked in - show QR scan options for both buttons
            txtClockInStatus.setText("Tap to scan QR");
            txtClockOutStatus.setText("Clock in first");
            
            // Clock In button becomes green with QR option
            btnClockIn.setCardBackgroundColor(getResources().getColor(R.color.modern_green));
            // Clock Out button becomes white (waiting for clock in)
            btnClockOut.setCardBackgroundColor(getResources().getColor(R.color.white));
            
            // Update text colors for readability
            if (txtClockInAction != null) txtClockInAction.setTextColor(getResources().getColor(R.color.white));
            if (txtClockInTime != null) txtClockInTime.setTextColor(getResources().getColor(R.color.white));
            txtClockInStatus.setTextColor(getResources().getColor(R.color.white));
            
            if (txtClockOutAction != null) txtClockOutAction.setTextColor(getResources().getColor(R.color.black));
            if (txtClockOutTime != null) txtClockOutTime.setTextColor(getResources().getColor(R.color.black));
            txtClockOutStatus.setTextColor(getResources().getColor(R.color.black));
        }
    }

    private void updateCurrentBottomSheetButtons() {
        // Get references to current bottom sheet elements
        if (bottomSheetAttendance != null) {
            CardView btnClockIn = bottomSheetAttendance.findViewById(R.id.btnClockIn);
            CardView btnClockOut = bottomSheetAttendance.findViewById(R.id.btnClockOut);
            TextView txtClockInStatus = bottomSheetAttendance.findViewById(R.id.txtClockInStatus);
            TextView txtClockOutStatus = bottomSheetAttendance.findViewById(R.id.txtClockOutStatus);
            
            if (btnClockIn != null && btnClockOut != null && txtClockInStatus != null && txtClockOutStatus != null) {
                updateClockInOutButtons(txtClockInStatus, txtClockOutStatus, btnClockIn, btnClockOut);
            }
        }
    }

    private void calculateBreakTime() {
        // Both times are parsed as HH:mm on the same day and subtracted. "08:15" to "10:50" is 155
        // minutes and gives "2h 35m"; a clock-out earlier than the clock-in gives a negative hour
        // count, such as "-8h 0m" for "17:00" to "09:00". Nothing happens unless both times are
        // set.
        if (!clockInTime.isEmpty() && !clockOutTime.isEmpty()) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                Date clockIn = sdf.parse(clockInTime);
                Date clockOut = sdf.parse(clockOutTime);
                
                if (clockIn != null && clockOut != null) {
                    long diffInMillis = clockOut.getTime() - clockIn.getTime();
                    long diffInHours = diffInMillis / (60 * 60 * 1000);
                    long diffInMinutes = (diffInMillis % (60 * 60 * 1000)) / (60 * 1000);
                    breakTime = diffInHours + "h " + diffInMinutes + "m";
                }
            } catch (Exception e) {
                AppUtils2.log(TAG, ":calculateBreakTime:error:" + e.getMessage());
                breakTime = "Error";
            }
        }
    }

    private void updateTimeDisplays() {
        // Shows "--:--" for each empty time. Both time views must exist in the open sheet.
        if (bottomSheetAttendance != null) {
            TextView txtClockInTime = bottomSheetAttendance.findViewById(R.id.txtClockInTime);
            TextView txtClockOutTime = bottomSheetAttendance.findViewById(R.id.txtClockOutTime);
            
            txtClockInTime.setText(!clockInTime.isEmpty() ? clockInTime : "--:--");
            txtClockOutTime.setText(!clockOutTime.isEmpty() ? clockOutTime : "--:--");
        }
    }

    private void setupAttendanceHistory(RecyclerView recyclerView) {
        // Starts with an empty adapter. updateAttendanceHistoryRecyclerView later sets a new
        // adapter instead of changing this one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        
        // Initialize with empty data - will be loaded from API
        List<AttendanceHistoryAdapter.AttendanceRecord> emptyHistory = new ArrayList<>();
        
        AttendanceHistoryAdapter historyAdapter = new AttendanceHistoryAdapter(this, emptyHistory);
        recyclerView.setAdapter(historyAdapter);
        
        AppUtils2.log(TAG, ":setupAttendanceHistory:initialized_empty_adapter");
    }
    
    /**
     * Empty list shown as the history when the request, its setup or its parsing fails.
     */
    private List<AttendanceHistoryAdapter.AttendanceRecord> loadModernAttendanceHistory() {
        // Empty attendance history, used as the fallback
        return new ArrayList<>();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        // 1235 is the camera request code that openQRScanner and openAttendanceQRScanner pass to
        // requestPermission. After any clock button has been tapped, currentSelectedUnit stays
        // set, so later grants open the attendance scanner even when the merchant QR icon asked.
        if (requestCode == 1235) { // Camera permission for QR scanning
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Check if this is for attendance QR or general QR
                if (currentSelectedUnit != null) {
                    // Camera permission granted for attendance QR scanning
                    openAttendanceQRScanner();
                } else {
                    // Camera permission granted for general QR scanning
                    openQRScanner();
                }
            } else {
                // Camera permission denied
                AppUtils2.showToast(getApplicationContext(), "Camera permission is required to scan QR codes");
            }
        } else if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // A location grant fetches a fix without updating any label. The attendance header
            // then resolves through the polling in validateLocationAndUpdateUI if that loop is
            // still waiting.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation(null);
            } else {
                Toast.makeText(this, "Location permission is required for attendance tracking", 
                    Toast.LENGTH_LONG).show();
            }
        }
    }

    private void getViews() {
        prefs = new AppPreferences(this);
        // These look-ups run against the layout set in onCreate, before the binding replaces it
        // below.
        reclCategories = findViewById(R.id.reclCategories);
        llAirports = findViewById(R.id.llAirports);
        llTrips = findViewById(R.id.llTrips);
        llSummary = findViewById(R.id.llSummary);
        txtBack = findViewById(R.id.txtBack);

        txtProceed = findViewById(R.id.txtProceedLogistics);

        llToolbarSearch = findViewById(R.id.llToolbarSearch);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);

        // From here on the binding's root is the content view, and the course list comes from it.
        binding = ActivityStudentcoursesActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        reclList = binding.reclItems;
        // An empty listener makes the empty-state view take clicks without doing anything.
        binding.llNoStudentCourses.setOnClickListener(v -> {
        });
    }

    private void removeBottomSheetRegisterCourse() {
        // Cancel and then dismiss close the dialog, but the field keeps the old dialog afterwards.
        // The selections are always reset, so the next dialog starts blank.
        if (bottomSheetRegisterCourse != null) {
            bottomSheetRegisterCourse.cancel();
            bottomSheetRegisterCourse.dismiss();
        }
        resetSelections();
    }
    
    private void resetSelections() {
        // Reset all stored selections when bottom sheet is closed
        selectedSchoolCorporateID = null;
        selectedInstitutionName = null;
        selectedCourse = null;
        selectedUnits = null;
        AppUtils2.log(TAG, ":resetSelections:cleared_all_global_selections");
    }
    /**
     * Written by the campus picker and read only as defaults when courses from the server are
     * mapped. SelectedMerchantID and SelectedMerchantName are written after a merchant check
     * succeeds.
     */
    String selectedBranchID = "";
    String selectedBranchName = "";
    String SelectedMerchantID = "";
    String SelectedMerchantName = "";
    private void registerCourse() {
        // Closing the previous dialog already resets the selections, and the explicit reset below
        // repeats that.
        removeBottomSheetRegisterCourse();
        
        // Reset all previous selections for a fresh enrollment
        resetSelections();
        
        Context context = this;
        // Full-screen dialog with a translucent primary-colour background.
        bottomSheetRegisterCourse = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        bottomSheetRegisterCourse.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTranscluscent)));

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_bottomsheet_schoolregister, null);
        
        ImageView imgClose = dialogView.findViewById(R.id.imgClose);

        ScrollView scrollMain = dialogView.findViewById(R.id.scrollMain);
        
        // Initialize UI elements
        CardView cardProceed = dialogView.findViewById(R.id.cardProceed);
        CardView cardProgressBar = dialogView.findViewById(R.id.cardProgressBar);
        
        
        // Initialize merchant validation views
        btmShtllMerchantDetails = dialogView.findViewById(R.id.llMerchantDetails);
        txtMerchantName = dialogView.findViewById(R.id.txtMerchantName);
        materialPaymentMode = dialogView.findViewById(R.id.materialPaymentMode);

        // Selection dropdowns
        LinearLayout llCampusesDropdown = dialogView.findViewById(R.id.llCampusesDropdown);
        LinearLayout llInstitutionsDropdown = dialogView.findViewById(R.id.llInstitutionsDropdown);
        LinearLayout llCoursesDropdown = dialogView.findViewById(R.id.llCoursesDropdown);

        TextView txtCampusesSelection = dialogView.findViewById(R.id.txtCampusesSelection);
        TextView txtInstitutionsSelection = dialogView.findViewById(R.id.txtInstitutionsSelection);
        TextView txtCoursesSelection = dialogView.findViewById(R.id.txtCoursesSelection);

        // Student ID input
        EditText edtStudentIDNumber = dialogView.findViewById(R.id.edtStudentIDNumber);
        
        // Merchant validation views for register course
        edtMerchantCode = dialogView.findViewById(R.id.edtMerchantCode);
        txtValidateMerchant = dialogView.findViewById(R.id.txtValidateMerchant);
        imgMerchantQR = dialogView.findViewById(R.id.imgMerchantQR);
        imgMerchantImage = dialogView.findViewById(R.id.imgMerchantLogo);
        // Initialize payment methods dropdown adapter for register course
        materialPaymentMode.setAdapter(AppUtils2.getEmptyArrayAdapter(getApplicationContext(), "(Verify Merchant Above)"));
        
        llMerchantDetails = dialogView.findViewById(R.id.llMerchantDetails);
        llRefreshBalance = dialogView.findViewById(R.id.llRefreshBalance);
        llExtraFields = dialogView.findViewById(R.id.llExtraFields);
        txtValidateMerchant = dialogView.findViewById(R.id.txtValidateMerchant);
        edtMerchantCode = dialogView.findViewById(R.id.edtMerchantCode);
        
        if(prefs == null){
            prefs = new AppPreferences(StudentCoursesActivity.this);
        }

        bottomSheetRegisterCourse.setContentView(dialogView);
        // Initialize ViewModels
        SchoolViewModel schoolViewModel = new ViewModelProvider(this).get(SchoolViewModel.class);

        // Setup merchant validation functionality
        setupMerchantValidationListeners();

        // Called before the getters below are observed. performCourseDeletion also calls it when
        // successMessage or errorMessage is still null.
        schoolViewModel.initLiveData();

        // Institutions dropdown handler
        llInstitutionsDropdown.setOnClickListener(v -> {
            // All three dropdowns send the merchant code as typed and the selected institution's
            // corporate ID, which is null until an institution is picked.
            String merchantId = edtMerchantCode.getText().toString();
            schoolViewModel.fetchSchoolInfo("schools", selectedSchoolCorporateID, null, merchantId);
        });

        schoolViewModel.getIsLoadingSchools().observe(this, isLoading -> {
            if (isLoading) {
                txtInstitutionsSelection.setText("Loading Institutions...");
            }
        });

        // The pickers open from the observers, not from the click handlers. A non-empty list opens
        // the matching picker, while an empty or null list opens nothing.
        schoolViewModel.getSchools().observe(this, schools -> {
            if (schools != null && !schools.isEmpty()) {
                showSchoolSelectionDialog(schools, txtInstitutionsSelection);
            }
        });

        // Campuses dropdown handler
        llCampusesDropdown.setOnClickListener(v -> {
            // Use the selected corporate ID from institutions selection
            String merchantId = edtMerchantCode.getText().toString();
            schoolViewModel.fetchSchoolInfo("branches", selectedSchoolCorporateID, null, merchantId);
        });

        schoolViewModel.getIsLoadingBranches().observe(this, isLoading -> {
            if (isLoading) {
                txtCampusesSelection.setText("Loading Campuses...");
            }
        });

        schoolViewModel.getBranches().observe(this, branches -> {
            if (branches != null && !branches.isEmpty()) {
                showCampusesSelectionDialog(branches, txtCampusesSelection);
            }
        });

        // Courses dropdown handler
        llCoursesDropdown.setOnClickListener(v -> {
            String merchantId = edtMerchantCode.getText().toString();
            schoolViewModel.fetchSchoolInfo("courses", selectedSchoolCorporateID, null, merchantId);
        });

        schoolViewModel.getIsLoadingCourses().observe(this, isLoading -> {
            if (isLoading) {
                txtCoursesSelection.setText("Loading Courses...");
            }
        });

        schoolViewModel.getCourses().observe(this, courses -> {
            if (courses != null && !courses.isEmpty()) {
                showCoursesSelectionDialog(courses, txtCoursesSelection);
            }
        });

        // Error handling
        schoolViewModel.getErrorMessage().observe(this, errorMessage -> {
            // Every error from the school view model is shown as a toast. While this dialog is
            // showing, the progress card is swapped back for the proceed button so the user can
            // try again.
            if (errorMessage != null && !errorMessage.isEmpty()) {
                AppUtils2.showToast(this, errorMessage);
                AppUtils2.log(TAG, ":observe:errorMessage:"+errorMessage);
                
                // Safe UI state checking
                if (bottomSheetRegisterCourse != null && 
                    bottomSheetRegisterCourse.isShowing() && 
                    bottomSheetRegisterCourse.findViewById(android.R.id.content) != null) {
                    
                    if (cardProgressBar != null && cardProceed != null) {
                        cardProgressBar.setVisibility(View.GONE);
                        cardProceed.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // isEnrolling is only logged. The progress card is driven by the proceed handler and the
        // error observer.
        schoolViewModel.getIsEnrolling().observe(this, isEnrolling -> {
            AppUtils2.log(TAG, ":observe:isEnrolling:"+isEnrolling);
        });

        schoolViewModel.getSuccessMessage().observe(this, successMessage -> {
            // On success: a toast, a reload of the course list through the academics view model,
            // and closing the dialog, which also resets the selections.
            if (successMessage != null && !successMessage.isEmpty()) {
                AppUtils2.showToast(this, successMessage);
                
                new ViewModelProvider(this).get(StudentAcademicsViewModel.class).fetchStudentEnrollments("courses");
                // Close the dialog
                removeBottomSheetRegisterCourse();
            }
        });

        // Close button handler
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeBottomSheetRegisterCourse();
            }
        });

        scrollMain.post(new Runnable() {
            public void run() {
                // Works out how far the content reaches below the visible area and animates
                // scrollY to that value over 2 s. With the last child ending at 2400 px, no bottom
                // padding, scrollY 0 and a 1600 px viewport, it scrolls to 800.
                int scrollAmount = scrollMain.getChildAt(scrollMain.getChildCount() - 1).getBottom()
                        + scrollMain.getPaddingBottom() - (scrollMain.getScrollY()
                        + scrollMain.getHeight());
                ValueAnimator animator = ObjectAnimator.ofInt(scrollMain, "scrollY", scrollAmount);
                animator.setDuration(2000);
                animator.start();
            }
        });



        // Proceed button handler
        cardProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validate institution selection
                if (txtInstitutionsSelection.getText().toString().equals("Select Institution")) {
                    AppUtils2.showToast(StudentCoursesActivity.this, "Please select an institution");
                    return;
                }
                
                // Validate Courses dropdown selection
                String selectedCourseText = txtCoursesSelection.getText().toString();
                if (selectedCourseText.equals("Select Course")) {
                    AppUtils2.log(TAG, ":validation_failed:course_UI_text:" + selectedCourseText);
                    AppUtils2.showToast(StudentCoursesActivity.this, "Please select a course from the dropdown");
                    return;
                }
                AppUtils2.log(TAG, ":validation_passed:course_UI_text:" + selectedCourseText);
                
                // A blank or whitespace-only student ID is refused. The ID is sent untrimmed
                // further down.
                if (edtStudentIDNumber.getText().toString().trim().isEmpty()) {
                    AppUtils2.showToast(StudentCoursesActivity.this, "Please enter student ID number");
                    return;
                }

                // Show progress
                cardProceed.setVisibility(View.GONE);
                cardProgressBar.setVisibility(View.VISIBLE);

                // Build enrollment data list
                List<SchoolViewModel.EnrollmentData> enrollmentDataList = new ArrayList<>();
                
                try {
                    // Validate selected course object
                    if (selectedCourse == null) {
                        AppUtils2.log(TAG, ":ERROR:selectedCourse_is_null");
                        AppUtils2.showToast(getApplicationContext(), "Selected course is null - please select a course");
                        cardProceed.setVisibility(View.VISIBLE);
                        cardProgressBar.setVisibility(View.GONE);
                        return;
                    }
                    
                    // Build enrollment data for courses ListType, with the selected course ID as department_id
                    
                    // Debug the selected course object
                    AppUtils2.log(TAG, ":DEBUG1:selectedCourse_class:" + selectedCourse.getClass().getName());
                    AppUtils2.log(TAG, ":DEBUG1:selectedCourse_toString:" + selectedCourse.toString());
                    AppUtils2.log(TAG, ":DEBUG1:selectedCourse_courseId:" + selectedCourse.courseId);
                    AppUtils2.log(TAG, ":DEBUG1:selectedCourse_courseName:" + selectedCourse.courseName);
                    AppUtils2.log(TAG, ":DEBUG1:selectedCourse_unique_ref:" + selectedCourse.unique_ref);
                    
                    List<SchoolViewModel.EnrollmentItem> courseItems = new ArrayList<>();
                    
                    // Create enrollment item with selected course ID
                    if (selectedCourse.courseId != null && !selectedCourse.courseId.isEmpty()) {
                        AppUtils2.log(TAG,":selected_course_courseId1:"+selectedCourse.courseId);
                        SchoolViewModel.EnrollmentItem courseItem = new SchoolViewModel.EnrollmentItem(selectedCourse.courseId);
                        courseItems.add(courseItem);
                        
                        SchoolViewModel.EnrollmentData courseData = new SchoolViewModel.EnrollmentData("courses", true, courseItems);
                        enrollmentDataList.add(courseData);
                        
                        AppUtils2.log(TAG, ":selected_course_id_as_department_id:" + selectedCourse.courseId);
                        AppUtils2.log(TAG, "school:" + selectedInstitutionName + " (ID: " + selectedSchoolCorporateID + ")");
                        AppUtils2.log(TAG, "campus:" + selectedBranchName);
                    } else {
                        AppUtils2.log(TAG, ":ERROR:courseId_is_null_or_empty:courseId=" + selectedCourse.courseId);
                        AppUtils2.showToast(getApplicationContext(), "Course Id is missing - please select a valid course");
                        cardProceed.setVisibility(View.VISIBLE);
                        cardProgressBar.setVisibility(View.GONE);
                        return;
                    }
                    
                    AppUtils2.log(TAG, "enrollments:" + enrollmentDataList.size());
                    
                    // Call API to submit enrollments
                    String studentId = edtStudentIDNumber.getText().toString();
                    
                    AppUtils2.log(TAG, "submitting_enrollments");
                    // The reply arrives through the success and error observers set up above.
                    schoolViewModel.upsertStudentEnrollments(enrollmentDataList, studentId, "", "");
                    
                } catch (Exception e) {
                    AppUtils2.log(TAG, "Error building enrollment data: " + e.getMessage());
                    cardProceed.setVisibility(View.VISIBLE);
                    cardProgressBar.setVisibility(View.GONE);
                }
            }
        });

        bottomSheetRegisterCourse.setCancelable(true);
        bottomSheetRegisterCourse.setCanceledOnTouchOutside(true);
        bottomSheetRegisterCourse.show();
    }
    
    /**
     * Checks that an institution, a course and at least one unit are selected
     */
    private boolean collectAndSubmitEnrollmentData(SchoolViewModel schoolViewModel, TextView txtInstitutionsSelection, 
            TextView txtCampusesSelection, TextView txtCoursesSelection, String studentId, 
            CardView cardProceed, CardView cardProgressBar) {
        
        // Validate required selections
        if (selectedSchoolCorporateID == null || selectedSchoolCorporateID.isEmpty()) {
            // Checks the institution ID, the course and then the units, in that order, and stops
            // at the first missing one with a toast. Nothing is submitted here; true only means
            // all three are present.
            AppUtils2.showToast(this, "Please select an institution first");
            return false;
        }
        
        if (selectedCourse == null) {
            AppUtils2.showToast(this, "Please select a course with units first");
            return false;
        }
        
        
        if (selectedUnits == null || selectedUnits.isEmpty()) {
            AppUtils2.showToast(this, "Please select at least one unit for enrollment");
            return false;
        }
        
        AppUtils2.log(TAG, "processing_units:" + selectedUnits.size());
        
        return true;
    }

    // Helper method to extract number from string
    private String extractNumberFromString(String str) {
        // Keeps every digit in order and drops everything else, so "CS-101a2" gives "1012". Input
        // with no digits, and null or empty input, give null.
        if (str == null || str.isEmpty()) return null;
        
        StringBuilder number = new StringBuilder();
        for (char c : str.toCharArray()) {
            if (Character.isDigit(c)) {
                number.append(c);
            }
        }
        
        return number.length() > 0 ? number.toString() : null;
    }
    
    // Multi-strategy ID conversion for unit IDs
    private Integer convertStringIdToInt(String unitId, String unitCode, String unitName) {
        // Strategies in order: parse unitId as it is, then the digits of unitId, then the digits
        // of unitCode, then a hash of unitId, then a hash of unitCode or unitName.
        AppUtils2.log(TAG, ":convertStringIdToInt:trying_unitId:" + unitId);
        
        // Strategy 1: Direct integer parse
        if (unitId != null && !unitId.isEmpty()) {
            try {
                // Surrounding spaces are trimmed first, so " 42 " gives 42.
                return Integer.parseInt(unitId.trim());
            } catch (NumberFormatException e) {
                AppUtils2.log(TAG, ":convertStringIdToInt:direct_parse_failed:" + unitId);
            }
        }
        
        // Strategy 2: Extract numbers from string unitId
        String extractedNumber = extractNumberFromString(unitId);
        if (extractedNumber != null) {
            try {
                int result = Integer.parseInt(extractedNumber);
                AppUtils2.log(TAG, ":convertStringIdToInt:extracted_from_unitId:" + result);
                return result;
            } catch (NumberFormatException e) {
                AppUtils2.log(TAG, ":convertStringIdToInt:extracted_parse_failed:" + extractedNumber);
            }
        }
        
        // Strategy 3: Extract from unit code
        extractedNumber = extractNumberFromString(unitCode);
        if (extractedNumber != null) {
            try {
                int result = Integer.parseInt(extractedNumber);
                AppUtils2.log(TAG, ":convertStringIdToInt:extracted_from_unitCode:" + result);
                return result;
            } catch (NumberFormatException e) {
                AppUtils2.log(TAG, ":convertStringIdToInt:code_parse_failed:" + extractedNumber);
            }
        }
        
        // Strategy 4: Generate deterministic integer from string hash (for non-numeric IDs)
        if (unitId != null && !unitId.isEmpty()) {
            // Math.abs is applied after %, whose result lies strictly between -999999 and 999999,
            // so the value is 0 to 999998 and cannot overflow. This step is reached only when
            // unitId is non-empty but neither unitId nor unitCode gave usable digits.
            int hashBased = Math.abs(unitId.hashCode() % 999999); // Max 6-digit number
            AppUtils2.log(TAG, ":convertStringIdToInt:using_hash_fallback:" + hashBased + " (from: " + unitId + ")");
            return hashBased;
        }
        
        // Strategy 5: Hash from unit code or name as last resort
        String fallbackKey = (unitCode != null && !unitCode.isEmpty()) ? unitCode : unitName;
        if (fallbackKey != null && !fallbackKey.isEmpty()) {
            int hashBased = Math.abs(fallbackKey.hashCode() % 999999);
            AppUtils2.log(TAG, ":convertStringIdToInt:using_fallback_hash:" + hashBased + " (from: " + fallbackKey + ")");
            return hashBased;
        }
        
        // If all else fails, return null
        AppUtils2.log(TAG, ":convertStringIdToInt:all_strategies_failed");
        return null;
    }

    private void callServer(StringRequest stringRequest) {
        // Sets a 15 s timeout with no retries, then queues the request on RequestQueueManager,
        // tagged with the application context. With no network it only shows a toast; the request
        // is never sent, so its listeners never run.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 0));
        if (AppUtils2.isNetworkAvailable(StudentCoursesActivity.this)) {
            // Tag the request with the application context
            stringRequest.setTag(getApplicationContext());
            // Call using Volley's Request Queue
            RequestQueueManager.getInstance(StudentCoursesActivity.this).addToRequestQueue(stringRequest);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        isActivityShowing = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
         isActivityShowing = false;

    }
    
    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing = false;
    }
    
    // ===== MERCHANT VALIDATION METHODS =====
    
    private void setupMerchantValidationListeners() {
        // QR Code scanner
        if (imgMerchantQR != null) {
            // The QR icon opens the general merchant scanner, not the attendance scanner.
            imgMerchantQR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openQRScanner();
                }
            });
        }
        
        // Verify button toggles: validate the merchant, or reset to the editable "Verify" state
        if (txtValidateMerchant != null) {
            txtValidateMerchant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "Verify" checks the form and then the merchant. Any other label, such as
                    // "EDIT" after a success or "Verifying..." during a check, resets the form to
                    // editable.
                    if (txtValidateMerchant.getText().toString().equalsIgnoreCase("Verify")) {
                        if (validateMerchantForm()) {
                            validateMerchant();
                        }
                    }else{
                        merchantCodeInValidated();
                    }
                }
            });
        }
    }
    
    private boolean validateMerchantForm() {
        if (edtMerchantCode == null) return false;
        
        boolean isValid = true;
        // Trimmed and stored in merchant_code, which validateMerchant sends. Codes of two
        // characters or fewer are refused, so "AB" fails and "ABC" passes.
        merchant_code = edtMerchantCode.getText().toString().trim();
        
        // Validate merchant code/phone
        if (merchant_code.length() <= 2) {
            isValid = false;
            edtMerchantCode.setError("Merchant Code is required");
            AppUtils2.showToast(this, "Merchant Code is required");
        }
        
        return isValid;
    }
    
    /**
     * Locks the code field and shows progress text until merchantCodeValidated or
     * merchantCodeInValidated runs.
     */
    private void merchantCodeValidating() {
        if (txtValidateMerchant != null) {
            txtValidateMerchant.setText("Verifying...");
        }
        if (edtMerchantCode != null) {
            edtMerchantCode.setEnabled(false);
        }
    }
    
    private void validateMerchantQR(String scannedQRData) {
        // Start validation UI updater
        merchantCodeValidating();
        
        JSONObject data = new JSONObject();
        try {
            data.put("FormID", "VALIDATEQRCODE");
            JSONObject merchant_info = new JSONObject();
            merchant_info.put("QRCode", scannedQRData);
            data.put("ValidateQRCode", merchant_info);
            
            // Add common tags
            AppUtils2.addCommonTags(data, prefs, null);
        } catch (JSONException e) {
            AppUtils2.log("StudentsActivity-validatemerchQR-exception", "" + data.toString());
        }
        
        AppUtils2.log("StudentsActivity-validatemerchQR", "" + data.toString());
        AppUtils2.getBase64(data.toString());
        
        // Submit to the API
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/gateway/service.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppUtils2.log("StudentsActivity-validatemerchQR-resp-1", "" + response);
                // Decrypt Response
                String decryptedResponse = AppPreferences.daes(response);
                AppUtils2.log("StudentsActivity-validatemerchQR-resp-2", "" + decryptedResponse);
                String decryptedB64 = AppUtils2.base64Decrypt(decryptedResponse);
                AppUtils2.log("StudentsActivity-validatemerchQR-resp-3", "" + decryptedB64);
                decryptedB64 = AppUtils2.removeJSONArrayChars(decryptedB64);
                AppUtils2.log("StudentsActivity-validatemerchQR-resp-4", "" + decryptedB64);

                try {
                    JSONObject resp1 = new JSONObject(decryptedB64);
                    String status = resp1.getString("Status");
                    if (status.equals("000")) {
                        // Extract merchant code from QR validation response
                        String merchantCode = "";
                        // When both keys are present, MerchantCode wins because it is read last.
                        if (resp1.has("MerchantID")) {
                            merchantCode = resp1.getString("MerchantID");
                        }
                        if (resp1.has("MerchantCode")) {
                            merchantCode = resp1.getString("MerchantCode");
                        }
                        
                        if (!merchantCode.isEmpty()) {
                            // Update the merchant code field and validate
                            if (edtMerchantCode != null) {
                                edtMerchantCode.setText(merchantCode);
                            }
                            // A code found in the reply is put back into the field and checked
                            // through the normal merchant check. A reply without a code resets the
                            // form.
                            merchant_code = merchantCode;
                            
                            // Validate the merchant
                            validateMerchant();
                        } else {
                            merchantCodeInValidated();
                            AppUtils2.showToast(StudentCoursesActivity.this, "Invalid QR code");
                        }
                    } else {
                        merchantCodeInValidated();
                        String message = "QR code validation failed";
                        if (resp1.has("StatusDescription")) {
                            message = resp1.getString("StatusDescription");
                        }
                        AppUtils2.showToast(StudentCoursesActivity.this, message);
                    }
                } catch (JSONException e) {
                    merchantCodeInValidated();
                    AppUtils2.log("StudentsActivity-validatemerchQR-json-exception", e.toString());
                    AppUtils2.showToast(StudentCoursesActivity.this, "Error validating QR code");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reset button to Validate if any error is encountered
                merchantCodeInValidated();
                AppUtils2.log("StudentsActivity-validatemerchQR-error", error.toString());
                AppUtils2.showToast(StudentCoursesActivity.this, "Network error. Please try again");
            }
        });

        callServer(stringRequest);
    }
    

    private void loadMerchantImage(String imageUrl) {
        if (imgMerchantImage != null && imageUrl != null && !imageUrl.trim().isEmpty()) {
            // Show the image view
            imgMerchantImage.setVisibility(View.VISIBLE);


            // Set default placeholder
            imgMerchantImage.setBackgroundResource(R.drawable.rectangular_stroke_grey);
            
            AppUtils2.log("StudentsActivity", "Loading merchant image from: " + imageUrl);
        }
    }
    
    private void openQRScanner() {
        // Started with startActivity, so this path returns no result to onActivityResult. Without
        // camera permission it asks with code 1235.
        if (AppPreferences.checkPermission(Manifest.permission.CAMERA, this.getApplicationContext())) {
            Intent intent = new Intent(this, GoogleZxingScanner.class);
            intent.putExtra("broadcast_code", broad_cast_code);
            startActivity(intent);
        } else {
            AppPreferences.requestPermission(Manifest.permission.CAMERA, 1235, this);
        }
    }
    private void openAttendanceQRScanner() {
        // Started for a result with REQUEST_CODE_QR, passing the previous scan's attendance extras
        // back in.
        if (AppPreferences.checkPermission(Manifest.permission.CAMERA, this.getApplicationContext())) {
            // Open the scanner directly for attendance QR scanning
            AppUtils2.log("actvyResult-HSS", "HS-> Send to SimpleScanner --->:attendance_qrcode:"+attendance_qrcode+":attendance_corporate_id:"+attendance_corporate_id+":attendance_task_id:"+attendance_task_id+":broadcast_code:"+broad_cast_code_qr+":attendance_reason:"+attendance_reason);
            Intent homeIntent = new Intent(this, GoogleZxingScanner.class);
            homeIntent.putExtra("attendance_qrcode", attendance_qrcode);
            homeIntent.putExtra("attendance_corporate_id", attendance_corporate_id);
            homeIntent.putExtra("attendance_task_id", attendance_task_id);
            homeIntent.putExtra("attendance_reason", attendance_reason);
            homeIntent.putExtra("broadcast_code", broad_cast_code_qr);
            QRCODE_REQUEST = AppConstants2.REQUEST_CODE_QR;
            startActivityForResult(homeIntent, AppConstants2.REQUEST_CODE_QR);
        } else {
            AppPreferences.requestPermission(Manifest.permission.CAMERA, 1235, this);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both attendance request codes end up here, whatever the result code; with no data
        // nothing happens. The returned attendance_qrcode is validated, and the other extras are
        // kept for the next scan.
        if (requestCode == AppConstants2.REQUEST_CODE_QR || requestCode == REQUEST_CODE_QR_ATTENDANCE) {
            if (data != null) {
                // Get TASKID and all other scanner data
                attendance_qrcode = data.getStringExtra("attendance_qrcode");
                attendance_corporate_id = data.getStringExtra("attendance_corporate_id");
                attendance_task_id = data.getStringExtra("attendance_task_id");
                attendance_reason = data.getStringExtra("attendance_reason");
                AppUtils2.log("actvyResult-SCA", "HS-> Receive from SimpleScanner --->:attendance_qrcode:"+attendance_qrcode+":attendance_corporate_id:"+attendance_corporate_id+":attendance_task_id:"+attendance_task_id+":broadcast_code:"+broad_cast_code_qr+":attendance_reason:"+attendance_reason);
                // Process the scanned QR code
                validateAttendanceQRCode(attendance_qrcode);
            }
        } else if (requestCode == REQUEST_CODE_QR_ATTENDANCE && resultCode == RESULT_OK && data != null) {
            String qrText = data.getStringExtra("qr_text");
            if (qrText != null && !qrText.isEmpty()) {
                AppUtils2.log(TAG, ":onActivityResult:QR_ATTENDANCE:" + qrText);
                validateAttendanceQRCode(qrText);
            } else {
                Toast.makeText(this, "QR code not found", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == AppConstants2.REQUEST_CODE_QR_QUICKRIDE && resultCode == RESULT_OK && data != null) {
            // A merchant QR result with text runs QR validation for the registration form.
            String qrText = data.getStringExtra("qr_text");
            if (qrText != null && !qrText.isEmpty()) {
                // Validate merchant QR code
                validateMerchantQR(qrText);
            }
        }
    }
    
    private void showSchoolSelectionDialog(List<SchoolViewModel.School> schools, TextView txtInstitutionsSelection) {
        AppUtils2.log("StudentsActivity", ":showSchoolSelectionDialog:schools_count:" + schools.size());
        
        List<SelectionDialogAdapter.SelectionItem> items = new ArrayList<>();
        for (SchoolViewModel.School school : schools) {
            // Each item's ID is the corporate ID, and the school object itself is carried in the
            // item's data field.
            String displayName = school.name;
            
            // Store the school object with the item
            items.add(new SelectionDialogAdapter.SelectionItem(school.corporateId, displayName, "", R.mipmap.icon_graduation, school));
        }
        
        new ImprovedSelectionDialog(this)
                .setTitle("Select Institution")
                .setSubtitle("Choose your educational institution")
                .setSearchHint("Search institutions...")
                .setItems(items)
                .setOnSelectionListener(new ImprovedSelectionDialog.OnSelectionListener() {
                    @Override
                    public void onItemSelected(SelectionDialogAdapter.SelectionItem selectedItem, int position) {
                        // The data field is cast back to the school on selection. The label gets "
                        // - city" when a city is known, for example "Example Institute - Example
                        // City", and that label is also stored as selectedInstitutionName.
                        SchoolViewModel.School selectedSchool = (SchoolViewModel.School) selectedItem.data;
                        String displayName = selectedSchool.name;
                        
                        // Add city info to display
                        if (selectedSchool.city != null && !selectedSchool.city.isEmpty()) {
                            displayName += " - " + selectedSchool.city;
                        }
                        
                        // Store selected institution globally
                        selectedSchoolCorporateID = selectedSchool.corporateId;
                        selectedInstitutionName = displayName;
                        
                        // Update UI to show selected institution
                        txtInstitutionsSelection.setText(displayName);
                        
                        AppUtils2.log("StudentsActivity", ":showSchools:selected_institution:" + selectedInstitutionName + " (ID: " + selectedSchoolCorporateID + ")");
                    }

                    @Override
                    public void onCanceled() {
                        AppUtils2.log("StudentsActivity", ":showSchools:selection_canceled");
                    }
                })
                .show();
    }
    
    private void showCampusesSelectionDialog(List<SchoolViewModel.Branch> branches, TextView txtCampusesSelection) {
        AppUtils2.log("StudentsActivity", ":showCampusesSelectionDialog:branches_count:" + branches.size());
        
        List<SelectionDialogAdapter.SelectionItem> items = new ArrayList<>();
        for (SchoolViewModel.Branch branch : branches) {
            String subtitle = "";
            
            // Build subtitle with campus info
            if (branch.address != null && !branch.address.isEmpty()) {
                subtitle = branch.address;
            } else if (branch.city != null && !branch.city.isEmpty()) {
                subtitle = branch.city;
            }
            
            // Store the branch object with the item
            items.add(new SelectionDialogAdapter.SelectionItem(branch.branchId, branch.branchName, subtitle, R.mipmap.icon_graduation, branch));
            
            AppUtils2.log("StudentsActivity", ":showCampuses:Campus:" + branch.branchName + " (" + branch.branchId + ")");
        }
        
        new ImprovedSelectionDialog(this)
                .setTitle("Select Campus")
                .setSubtitle("Choose your campus location")
                .setSearchHint("Search campuses...")
                .setItems(items)
                .setOnSelectionListener(new ImprovedSelectionDialog.OnSelectionListener() {
                    @Override
                    public void onItemSelected(SelectionDialogAdapter.SelectionItem selectedItem, int position) {
                        SchoolViewModel.Branch selectedBranch = (SchoolViewModel.Branch) selectedItem.data;
                        
                        // Store selected campus globally
                        selectedBranchID = selectedBranch.branchId;
                        selectedBranchName = selectedBranch.branchName;
                        
                        // Update UI to show selected campus
                        txtCampusesSelection.setText(selectedBranch.branchName);
                        txtCampusesSelection.setTag(selectedBranch.branchId); // Store branch ID for later use
                        
                        AppUtils2.log("StudentsActivity", ":showCampuses:selected_campus:" + selectedBranchName + " (" + selectedBranchID + ")");
                    }

                    @Override
                    public void onCanceled() {
                        AppUtils2.log("StudentsActivity", ":showCampuses:selection_canceled");
                    }
                })
                .show();
    }
    
    private void showCoursesSelectionDialog(List<SchoolViewModel.Course> courses, TextView txtCoursesSelection) {
        AppUtils2.log("StudentsActivity", ":showCoursesSelectionDialog:courses_count:" + courses.size());
        
        List<SelectionDialogAdapter.SelectionItem> items = new ArrayList<>();
        for (SchoolViewModel.Course course : courses) {
            // Store the course object with the item
            items.add(new SelectionDialogAdapter.SelectionItem(course.courseId, course.courseName, "", R.mipmap.icon_graduation, course));
            
            AppUtils2.log("StudentsActivity", ":course[" + courses.indexOf(course) + "]:" + course.toString());
        }
        
        new ImprovedSelectionDialog(this)
                .setTitle("Select Course")
                .setSubtitle("Choose your course of study")
                .setSearchHint("Search courses...")
                .setItems(items)
                .setOnSelectionListener(new ImprovedSelectionDialog.OnSelectionListener() {
                    @Override
                    public void onItemSelected(SelectionDialogAdapter.SelectionItem selectedItem, int position) {
                        // Stores the chosen course object, which the proceed handler checks. The
                        // label's text and tag show its name and ID.
                        selectedCourse = (SchoolViewModel.Course) selectedItem.data;
                        

                        AppUtils2.log("StudentsActivity", ":course_selected:index:" + position);
                        AppUtils2.log("StudentsActivity", ":course_selected:object:" + selectedCourse.toString());
                        
                        // Update UI Courses dropdown
                        txtCoursesSelection.setText(selectedCourse.courseName);
                        txtCoursesSelection.setTag(selectedCourse.courseId);
                        
                        AppUtils2.log("StudentsActivity", ":course_selected:UI_updated:text=" + txtCoursesSelection.getText().toString());
                        AppUtils2.log("StudentsActivity", ":course_selected:UI_updated:tag=" + txtCoursesSelection.getTag());
                    }

                    @Override
                    public void onCanceled() {
                        AppUtils2.log("StudentsActivity", ":showCourses:selection_canceled");
                    }
                })
                .show();
    }

    private final void validateMerchant() {
        // Start validation UI updater
        merchantCodeValidating();

        JSONObject data = new JSONObject();
        try {
            // Sends the merchant code under GetMerchantName. The JSON is base64-encoded into
            // obj_call, and getParams posts DATA and JSONData after passing them through
            // AppPreferences.eaes.
            data.put("FormID", "GETUMIMERCHANTS_V3");
            JSONObject merchant_info = new JSONObject();
            merchant_info.put("MerchantID", merchant_code);
            data.put("GetMerchantName", merchant_info);

            // Add common tags
            AppUtils2.addCommonTags(data, prefs, null);
        } catch (JSONException e) {
            AppUtils2.log("StudentsActivity-validatemerch-exception", "" + data.toString());
        }

        AppUtils2.log("validatemerch", "" + data.toString());
        String obj_call = AppUtils2.getBase64(data.toString());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/gateway/service.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppUtils2.log("validatemerch-response-1", "" + response);
                // Decrypt Response
                String decryptedResponse = AppPreferences.daes(response);
                AppUtils2.log("validatemerch-response-2", "" + decryptedResponse);
                String decryptedB64 = AppUtils2.base64Decrypt(decryptedResponse);
                AppUtils2.log("validatemerch-response-3", "" + decryptedB64);

                try {
                    // The reply is an array, and only its first object is read.
                    JSONObject resp1 = new JSONArray(decryptedB64).getJSONObject(0);
                    String status = resp1.getString("Status");
                    if (status.equals("000")) {
                        merchantCodeValidated();
                        // The name is written to its label, but the label stays hidden. Logo is
                        // read with getString, so a reply without it throws and lands in the
                        // catch, which resets the form.
                        txtMerchantName.setText(resp1.optString("Name", ""));
                        txtMerchantName.setVisibility(View.GONE);
                        validatedMerchantName = resp1.optString("Name", "");
                        validateMerchantLogo = resp1.optString("Logo", "");
                        MinimumAmount = resp1.optDouble("MinimumAmount", 0.0);
                        MaximumAmount = resp1.optDouble("MaximumAmount", 1000000.0);
                        SelectedMerchantID = merchant_code;
                        SelectedMerchantName = validatedMerchantName;
                        Glide.with(getApplicationContext()).load(resp1.getString("Logo")).into(imgMerchantImage);
                        // getWallets receives the Balance from the reply and the payment spinner.
                        getWallets(resp1.optString("Balance"), materialPaymentMode);

                        // Build the extra fields returned for this merchant
                        arr_txtExtraFields = new ArrayList<>();
                        arr_edtExtraFields = new ArrayList<>();
                        if (resp1.has("Fields")) {
                            JSONArray fields = resp1.getJSONArray("Fields");
                            for (int i = 0; i < fields.length(); i++) {
                                LinearLayout llField = new LinearLayout(StudentCoursesActivity.this);
                                llField.setOrientation(LinearLayout.VERTICAL);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 40, 0, 0);

                                JSONObject field = fields.getJSONObject(i);
                                String fieldTitle = field.has("FieldTitle") ? field.getString("FieldTitle") : "";
                                String fieldType = field.has("FieldType") ? field.getString("FieldType") : "";
                                String fieldValue = field.has("FieldValue") ? field.getString("FieldValue") : "";
                                String fieldCategory = field.has("FieldCategory") ? field.getString("FieldCategory") : "";

                                // "L" makes a read-only label showing FieldValue; "N" and "T" make
                                // number and text inputs with FieldValue as the hint. Each view
                                // carries FieldTitle and FieldCategory as the tag_one and tag_two
                                // tags. Any other type adds an empty row.
                                if (fieldType.equals("L")) {
                                    // Label
                                    TextView txtField = new TextView(StudentCoursesActivity.this);
                                    txtField.setTag(R.string.tag_one, fieldTitle);
                                    txtField.setTag(R.string.tag_two, fieldCategory);
                                    txtField.setText(fieldValue);
                                    txtField.setTextSize(16f);
                                    txtField.setGravity(Gravity.START);
                                    txtField.setPadding(40, 40, 40, 40);
                                    txtField.setTextColor(getApplicationContext().getResources().getColor(R.color.textGreyDarker));
                                    txtField.setLayoutParams(params);
                                    arr_txtExtraFields.add(txtField);
                                    llField.addView(txtField);
                                } else if (fieldType.equals("N")) {
                                    // Numeric input
                                    EditText edtField = new EditText(StudentCoursesActivity.this);
                                    edtField.setTag(R.string.tag_one, fieldTitle);
                                    edtField.setTag(R.string.tag_two, fieldCategory);
                                    edtField.setHint(fieldValue);
                                    edtField.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    edtField.setGravity(Gravity.START);
                                    edtField.setTextSize(16f);
                                    edtField.setPadding(40, 40, 40, 40);
                                    edtField.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.rectangular_stroke_grey));
                                    edtField.setTextColor(getApplicationContext().getResources().getColor(R.color.textGreyDarker));
                                    edtField.setLayoutParams(params);
                                    arr_edtExtraFields.add(edtField);
                                    llField.addView(edtField);
                                } else if (fieldType.equals("T")) {
                                    // Text input
                                    EditText edtField = new EditText(StudentCoursesActivity.this);
                                    edtField.setTag(R.string.tag_one, fieldTitle);
                                    edtField.setTag(R.string.tag_two, fieldCategory);
                                    edtField.setHint(fieldValue);
                                    edtField.setInputType(InputType.TYPE_CLASS_TEXT);
                                    edtField.setGravity(Gravity.START);
                                    edtField.setTextSize(16f);
                                    edtField.setPadding(40, 40, 40, 40);
                                    edtField.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.rectangular_stroke_grey));
                                    edtField.setTextColor(getApplicationContext().getResources().getColor(R.color.textGreyDarker));
                                    edtField.setLayoutParams(params);
                                    arr_edtExtraFields.add(edtField);
                                    llField.addView(edtField);
                                }
                                llExtraFields.addView(llField);
                            }
                        }
                    } else if (status.equals("091")) {
                        // Status "091" resets the form and shows the reply's Image and Message in
                        // a popup instead of a toast.
                        merchantCodeInValidated();
                        String image = resp1.has("Image") ? resp1.getString("Image") : "";
                        String message = resp1.has("Message") ? resp1.getString("Message") : "";
                        if (message != null) {
                            AppUtils2.showPopMenuTitleMessage(StudentCoursesActivity.this, image, "Info", message, null);
                        }
                    }
                } catch (JSONException e) {
                    AppUtils2.showToast(getApplicationContext(), "Could not validate merchant");
                    merchantCodeInValidated();
                    AppUtils2.log("makadidetails-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("makadidetails-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, StudentCoursesActivity.this)));
                params.put("JSONData", AppPreferences.eaes(obj_call));
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1));
        callServer(stringRequest);
    }

    private void merchantCodeValidated() {
        // Success state: details and refresh-balance rows shown, the button reads "EDIT" and the
        // code field is locked.
        llMerchantDetails.setVisibility(View.VISIBLE);
        txtValidateMerchant.setText("EDIT");
        edtMerchantCode.setEnabled(false);
        merchantVerified = true;
        llRefreshBalance.setVisibility(View.VISIBLE);
    }

    private void merchantCodeInValidated() {
        // Reset state: details hidden, the button reads "Verify" again and the code field is
        // editable.
        llMerchantDetails.setVisibility(View.GONE);
        txtValidateMerchant.setText("Verify");
        edtMerchantCode.setEnabled(true);
        merchantVerified = false;
    }

    public void return_result(JSONObject return_obj) {
    }

    /**
     * Interface for location callback
     */
    public interface LocationCallback {
        void onLocationReceived(double latitude, double longitude, String locationName);
    }

    private void validateAttendanceQRCode(String qrCodeData) {
        AppUtils2.log(TAG, ":validateAttendanceQRCode:" + qrCodeData);

        try {
            // The same VALIDATEQRCODE request as the merchant path, but sent through
            // VolleyApiUtils with class_jsondata, and with a progress dialog that closes on both
            // reply and error.
            JSONObject data = new JSONObject();
            data.put("FormID", "VALIDATEQRCODE");

            JSONObject qrData = new JSONObject();
            qrData.put("QRCode", qrCodeData);
            data.put("ValidateQRCode", qrData);

            // Add common tags
            AppUtils2.addCommonTags(data, prefs);

            AppUtils2.log(TAG, ":validateAttendanceQRCode:request:" + data.toString());

            // Prepare headers for VolleyApiUtils
            Map<String, String> headerParams = new HashMap<>();
            headerParams.put("BASE_URL", "https://api.example/gateway/service.aspx");
            headerParams.put("class_type", volleyApiUtils.class_jsondata);

            // Show loading dialog
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitleText("Validating QR Code");
            pDialog.show();

            volleyApiUtils.postJsonRequest(
                headerParams,
                data,
                jsonResponse -> {
                    pDialog.dismiss();
                    AppUtils2.log(TAG, ":validateAttendanceQRCode:response:" + jsonResponse);
                    try {
                        // Clean and parse the response
                        String cleanResponse = AppUtils2.removeJSONArrayChars(jsonResponse);
                        JSONObject jsonResp = new JSONObject(cleanResponse);
                        String status = jsonResp.optString("Status", "999");

                        if ("000".equals(status)) {
                            // QR code is valid, now perform clock in/out
                            String merchantId = jsonResp.optString("MerchantID", qrCodeData);
                            AppUtils2.log(TAG, ":validateAttendanceQRCode:success:merchantId:" + merchantId);

                            // Perform the actual clock in/out with validated QR
                            performClockInOutWithQR(merchantId);

                        } else {
                            String message = jsonResp.optString("Message", "QR code validation failed");
                            showResponseDialog("QR Validation Failed", message, false);
                        }

                    } catch (JSONException e) {
                        AppUtils2.log(TAG, ":validateAttendanceQRCode:json_error:" + e.getMessage());
                        showResponseDialog("Error", "Failed to parse QR validation response", false);
                    }
                },
                error -> {
                    pDialog.dismiss();
                    AppUtils2.log(TAG, ":validateAttendanceQRCode:volley_error:" + error);
                    showResponseDialog("Network Error", "Failed to validate QR code", false);
                }
            );

        } catch (JSONException e) {
            AppUtils2.log(TAG, ":validateAttendanceQRCode:setup_error:" + e.getMessage());
            showResponseDialog("Error", "Error setting up QR validation", false);
        }
    }

    private void getUnitAttendanceHistory() {
        AppUtils2.log(TAG, ":getUniAttendanceHistory:START");
        try{
            // Build MyTimeSheet request
            JSONObject timeSheetData = new JSONObject();
            timeSheetData.put("FormID", "MYTIMESHEET");

            // Asks for today only, limited to the corporate ID from the last units reply, or ""
            // when no units reply has loaded.
            String today = AppUtils2.getToday();
            JSONObject listMyTrx = new JSONObject();
            listMyTrx.put("FromDate", today);
            listMyTrx.put("ToDate", today);
            listMyTrx.put("CorporateID", !currentCorporateID.isEmpty() ? currentCorporateID : "");

            timeSheetData.put("ListMyTrx", listMyTrx);

            // Add common tags
            AppUtils2.addCommonTags(timeSheetData, prefs);

            AppUtils2.log(TAG, ":getUniAttendanceHistory:request:" + timeSheetData.toString());

            // Prepare headers for VolleyApiUtils
            Map<String, String> headerParams = new HashMap<>();
            headerParams.put("BASE_URL", "https://api.example/gateway/service.aspx");
            headerParams.put("class_type", volleyApiUtils.class_jsondata);

            volleyApiUtils.postJsonRequest(
                headerParams,
                timeSheetData,
                jsonResponse -> {
                    AppUtils2.log(TAG, ":getUniAttendanceHistory:response:" + jsonResponse);
                    try {
                        // The reply is parsed as a bare JSON array. A reply that is not an array
                        // goes to the catch and shows empty history.
                        JSONArray response = new JSONArray(jsonResponse);
                        JSONArray responseFiltered = new JSONArray();
                        List<AttendanceHistoryAdapter.AttendanceRecord> attendanceRecords = new ArrayList<>();
                        AppUtils2.log(TAG, ":getUniAttendanceHistory:parsing:" + response.length() + " records");

                        // Show the attendance history section
                        if (bottomSheetAttendance != null && response.length() > 0) {
                            LinearLayout llRecentAttendance = bottomSheetAttendance.findViewById(R.id.llRecentAttendance);
                            llRecentAttendance.setVisibility(View.VISIBLE);
                        }

                        // Parse MyTimeSheet records based on TaskID
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject record = response.getJSONObject(i);
                            String taskName = record.optString("TaskName", "Attendance");
                            String taskId = record.optString("TaskID", "");
                            String dateString = record.optString("DateString", "");
                            String timeString = record.optString("TimeString", "");
                            String locationName = record.optString("LocationName", "").trim();
                            
                            String projectCode = record.optString("ProjectCode", "");

                            // Determine event type and colors based on TaskID
                            String statusText;
                            int statusColor, iconColor;
                            String eventType;
                            
                            // Clean up locationName by removing any newline characters and additional content
                            if (locationName.contains("\n")) {
                                // Only the first line of LocationName is kept.
                                locationName = locationName.replaceAll("\\n.*", "");
                            }
                            if (locationName.contains("\r")) {
                                locationName = locationName.replaceAll("\\r.*", "");
                            }
                            
                            // TaskID picks the label, colour and type: UnitClockIn is green,
                            // UnitClockOut is red, and anything else is a blue "Activity".
                            if ("UnitClockIn".equals(taskId)) {
                                statusText = "Clock In";
                                statusColor = ContextCompat.getColor(this, R.color.modern_green);
                                iconColor = ContextCompat.getColor(this, R.color.modern_green);
                                eventType = "clockin";
                            } else if ("UnitClockOut".equals(taskId)) {
                                statusText = "Clock Out";
                                statusColor = ContextCompat.getColor(this, R.color.modern_red);
                                iconColor = ContextCompat.getColor(this, R.color.modern_red);
                                eventType = "clockout";
                            } else {
                                statusText = "Activity";
                                statusColor = ContextCompat.getColor(this, R.color.modern_blue);
                                iconColor = ContextCompat.getColor(this, R.color.modern_blue);
                                eventType = "activity";
                            }


                            // Prefix the task name with the ProjectCode
                            if (!projectCode.isEmpty()) {
                                // With a ProjectCode, the title becomes for example "Unit A -
                                // Clock In", replacing TaskName.
                                taskName = projectCode + " - " + statusText;
                            }

                            // Format time and date
                            if (timeString.isEmpty()) {
                                timeString = "--:--";
                            }
                            if (dateString.isEmpty()) {
                                dateString = "Unknown Date";
                            } else {
                                // Convert dateString to readable format if needed
                                try {
                                    // A date with exactly one hyphen has it replaced by a space;
                                    // other shapes stay as they are. This changed text is only
                                    // logged, and the status check reads the original DateString.
                                    if (dateString.contains("-")) {
                                        String[] dateParts = dateString.split("-");
                                        if (dateParts.length == 2) {
                                            dateString = dateParts[0] + " " + dateParts[1];
                                        }
                                    }
                                } catch (Exception e) {
                                    // Keep original format if parsing fails
                                }
                            }

                            // Only keep records of the selected unit
                            if(projectCode.equalsIgnoreCase(currentDialogAttendanceUnit.name)){
                                // Add to recyclerview data
                                attendanceRecords.add(new AttendanceHistoryAdapter.AttendanceRecord(
                                    taskName, timeString, locationName, statusText, statusColor, iconColor, eventType
                                ));
                                // The unit name is compared ignoring case, and records from other
                                // units are left out of the list.
                                responseFiltered.put(record);
                            }
                            AppUtils2.log(TAG, ":projectCode:"+projectCode+":currentDialogAttendanceUnit.code:"+currentDialogAttendanceUnit.code+":currentDialogAttendanceUnit.name:"+currentDialogAttendanceUnit.name+":currentDialogAttendanceUnit.enrolledUnit:"+currentDialogAttendanceUnit.enrolledUnit);
                            AppUtils2.log(TAG, ":currentSelectedUnit:record["+i+"]:"+taskName+" | "+currentSelectedUnit+" | "+dateString);
                            AppUtils2.log(TAG, ":getUniAttendanceHistory:record["+i+"]:"+taskName+" | "+timeString+" | "+dateString);
                        }

                        // The full reply is passed on, not the filtered one, because
                        // checkTodayAttendanceStatus does its own matching on unit name and date.
                        checkTodayAttendanceStatus(response);

                        // Update the RecyclerView with parsed data
                        updateAttendanceHistoryRecyclerView(attendanceRecords);

                    } catch (JSONException e) {
                        AppUtils2.log(TAG, ":getUniAttendanceHistory:json_error:" + e.getMessage());
                        // If JSON parsing fails, fallback to empty history
                        updateAttendanceHistoryRecyclerView(loadModernAttendanceHistory());
                    }
                },
                error -> {
                    AppUtils2.log(TAG, ":getUniAttendanceHistory:volley_error:" + error);
                    // If API call fails, fallback to empty history
                    updateAttendanceHistoryRecyclerView(loadModernAttendanceHistory());
                }
            );
        } catch (JSONException e) {
            AppUtils2.log(TAG, ":getUniAttendanceHistory:setup_error:" + e.getMessage());
            // If setup fails, fallback to empty history
            updateAttendanceHistoryRecyclerView(loadModernAttendanceHistory());
        }
    }

    private void updateAttendanceHistoryRecyclerView(List<AttendanceHistoryAdapter.AttendanceRecord> historyData) {
        if (bottomSheetAttendance != null) {
            // A new adapter is set on each update. With no open sheet, or no list view in it, the
            // data is dropped.
            RecyclerView recyclerView = bottomSheetAttendance.findViewById(R.id.recyclerAttendanceHistory);
            if (recyclerView != null) {
                AttendanceHistoryAdapter adapter = new AttendanceHistoryAdapter(this, historyData);
                recyclerView.setAdapter(adapter);
                AppUtils2.log(TAG, ":updateAttendanceHistoryRecyclerView:updated_with:" + historyData.size() + " records");

                // Show recycler view if hidden
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                AppUtils2.log(TAG, ":updateAttendanceHistoryRecyclerView:recyclerView_not_found");
            }
        } else {
            AppUtils2.log(TAG, ":updateAttendanceHistoryRecyclerView:bottomSheet_not_available");
        }
    }
    
    /**
     * Check if user has already clocked in/out today and update UI accordingly
     */
    private void checkTodayAttendanceStatus(JSONArray response) {
        try {
            AppUtils2.log(TAG, ":checkTodayAttendanceStatus:START");
            
            // Get current date in "dd-MMM" format to match API
            String todayDate = new SimpleDateFormat("dd-MMM", Locale.ENGLISH).format(new Date());
            AppUtils2.log(TAG, ":checkTodayAttendanceStatus:checking_for_date:" + todayDate);
            
            boolean hasClockInToday = false;
            boolean hasClockOutToday = false;
            String todayClockInTime = "";
            String todayClockOutTime = "";
            
            // Parse attendance records for today
            for (int i = 0; i < response.length(); i++) {
                JSONObject record = response.getJSONObject(i);
                String dateString = record.optString("DateString", "");
                String taskId = record.optString("TaskID", "");
                String timeString = record.optString("TimeString", "");
                String projectCode = record.optString("ProjectCode", "");
                
                AppUtils2.log(TAG, ":checkTodayAttendanceStatus:record["+i+"]:date=" + dateString + " taskId="+ taskId + " time="+ timeString);

                // Only records for the open unit count. When several clock-ins or clock-outs exist
                // for today, the last one in reply order supplies the time.
                if (projectCode.equalsIgnoreCase(currentDialogAttendanceUnit.name)) {
                    AppUtils2.log(TAG+":", ":checkTodayAttendanceStatus:record["+i+"]:date=" + dateString + " taskId="+ taskId + " time="+ timeString);

                    // Check if this record is for today
                    if (todayDate.equals(dateString)) {
                        if ("UnitClockIn".equals(taskId)) {
                            hasClockInToday = true;
                            todayClockInTime = timeString;
                            AppUtils2.log(TAG, ":checkTodayAttendanceStatus:found_clock_in:" + timeString);
                        } else if ("UnitClockOut".equals(taskId)) {
                            hasClockOutToday = true;
                            todayClockOutTime = timeString;
                            AppUtils2.log(TAG, ":checkTodayAttendanceStatus:found_clock_out:" + timeString);
                        }
                    }
                }
            }

            // Update state based on findings
            if (hasClockInToday && !hasClockOutToday) {
                // User is clocked in today but hasn't clocked out
                isClockedIn = true;
                // Four outcomes: a clock-in without a clock-out means clocked in; both mean the
                // day is done and both times are kept; neither clears both times; a clock-out
                // without a clock-in keeps only the out time. Only the first outcome sets
                // isClockedIn to true.
                clockInTime = todayClockInTime;
                clockOutTime = "";
                AppUtils2.log(TAG, ":checkTodayAttendanceStatus:status=CLOCKED_IN:time=" + clockInTime);
            } else if (hasClockInToday && hasClockOutToday) {
                // User has completed the day (clocked in and out)
                isClockedIn = false;
                clockInTime = todayClockInTime;
                clockOutTime = todayClockOutTime;
                AppUtils2.log(TAG, ":checkTodayAttendanceStatus:status=COMPLETED_DAY:clockIn=" + clockInTime + " clockOut=" + clockOutTime);
            } else if (!hasClockInToday && !hasClockOutToday) {
                // No attendance today
                isClockedIn = false;
                clockInTime = "";
                clockOutTime = "";
                AppUtils2.log(TAG, ":checkTodayAttendanceStatus:status=NOT_CLOCKED_IN");
            } else if (!hasClockInToday && hasClockOutToday) {
                // Clocked out but no clock in today
                isClockedIn = false;
                clockInTime = "";
                clockOutTime = todayClockOutTime;
                AppUtils2.log(TAG, ":checkTodayAttendanceStatus:status=CLOCK_OUT_WITHOUT_IN:clockOut=" + todayClockOutTime);
            }
            
            // Update UI elements
            updateAttendanceUIAfterStatusCheck();
            
        } catch (Exception e) {
            AppUtils2.log(TAG, ":checkTodayAttendanceStatus:error:" + e.getMessage());
        }
    }
    
    /**
     * Update UI elements after checking today's attendance status
     */
    private void updateAttendanceUIAfterStatusCheck() {
        if (bottomSheetAttendance != null) {
            // Redraws the times and buttons from the state just set, and works out the elapsed
            // time when both times are known.
            updateTimeDisplays();
            TextView txtViewAll = bottomSheetAttendance.findViewById(R.id.txtViewAll);
            TextView txtClockInStatus = bottomSheetAttendance.findViewById(R.id.txtClockInStatus);
            TextView txtClockOutStatus = bottomSheetAttendance.findViewById(R.id.txtClockOutStatus);
            CardView btnClockIn = bottomSheetAttendance.findViewById(R.id.btnClockIn);
            CardView btnClockOut = bottomSheetAttendance.findViewById(R.id.btnClockOut);
            
            if (txtClockInStatus != null && txtClockOutStatus != null && btnClockIn != null && btnClockOut != null) {
                updateClockInOutButtons(txtClockInStatus, txtClockOutStatus, btnClockIn, btnClockOut);
            }
            
            // Update break time if both times are available
            if (!clockInTime.isEmpty() && !clockOutTime.isEmpty()) {
                calculateBreakTime();
            }

            // Replaces the placeholder toast. "View All" opens StaffTasksList in SMARTATTENDANCE
            // mode, passing the current corporate ID under attendance_courseid and the course name
            // from the units sheet.
            txtViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent taskoverview = new Intent(getApplicationContext(), StaffTasksList.class);
                    taskoverview.putExtra("screen", "tasks");
                    taskoverview.putExtra("screen_type", "SMARTATTENDANCE");
                    taskoverview.putExtra("attendance_courseid", currentCorporateID);
                    taskoverview.putExtra("attendance_coursename", selected_course_name);
                    startActivity(taskoverview);

                }
            });

            AppUtils2.log(TAG, ":updateAttendanceUIAfterStatusCheck:UI_updated:isClockedIn=" + isClockedIn + " clockIn=" + clockInTime + " clockOut=" + clockOutTime);
        }
    }

    private void performClockInOutWithQR(String merchantId) {
        // Nothing is sent without a fix.
        if (currentLatLong.isEmpty()) {
            Toast.makeText(this, "Please wait for location to be detected", Toast.LENGTH_SHORT).show();
            return;
        }

        AppUtils2.log(TAG, ":performClockInOutWithQR:" + merchantId);

        try {
            JSONObject data = new JSONObject();
            data.put("FormID", "ADDSTAFFTASKS");

            JSONObject taskData = new JSONObject();
            taskData.put("SelfieURL", "");
            // When clocked in it sends UnitClockOut, otherwise UnitClockIn. ProjectCode is the
            // unit's name, which is what the history matches on.
            taskData.put("TaskID", isClockedIn ? "UnitClockOut" : "UnitClockIn");
            taskData.put("BranchID", !currentBranchID.isEmpty() ? currentBranchID : "");
            taskData.put("CorporateID", !currentCorporateID.isEmpty() ? currentCorporateID : "");
            taskData.put("ProjectCode", currentSelectedUnit != null ? currentSelectedUnit.name : "Unknown Unit");
            taskData.put("LocationName", currentLocationName);
            taskData.put("Comments", "");
            taskData.put("PhoneState", ""); // Add phone state
            taskData.put("QRCode", merchantId);
            // The department falls back to the tapped course's departmentId when the units reply
            // gave none.
            taskData.put("DepartmentID", !currentDepartmentID.isEmpty() ? currentDepartmentID : departmentId);
            taskData.put("LL", currentLatLong);

            data.put("CorporateStaffTasks", taskData);


            // Add common tags
            AppUtils2.addCommonTags(data, prefs);

            AppUtils2.log(TAG, ":performClockInOutWithQR:request:" + data.toString());

            // Prepare headers for VolleyApiUtils
            Map<String, String> headerParams = new HashMap<>();
            headerParams.put("BASE_URL", "https://api.example/gateway/service.aspx");
            headerParams.put("class_type", volleyApiUtils.class_simple);

            // Show loading dialog
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitleText(isClockedIn ? "Clocking Out..." : "Clocking In...");
            pDialog.show();

            volleyApiUtils.postJsonRequest(
                headerParams,
                data,
                jsonResponse -> {
                    pDialog.dismiss();
                    AppUtils2.log(TAG, ":performClockInOutWithQR:response:" + jsonResponse);

                    try {
                        // History is requested again on every reply, before parsing and whether or
                        // not the request succeeded. When the history reply arrives, it recomputes
                        // isClockedIn and the times from the server's records and can override the
                        // local toggle below.
                        getUnitAttendanceHistory();

                        // Clean and parse the response
                        String cleanResponse = AppUtils2.removeJSONArrayChars(jsonResponse);
                        JSONObject jsonResp = new JSONObject(cleanResponse);

                        String status = jsonResp.optString("Status", "999");
                        String message = jsonResp.optString("Message", "Unknown error");

                        if ("000".equals(status)) {
                            // Toggle clock in/out status
                            isClockedIn = !isClockedIn;

                            String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());

                            if (isClockedIn) {
                                clockInTime = currentTime;
                                Toast.makeText(this, "Clocked in successfully at " + currentTime, Toast.LENGTH_SHORT).show();
                            } else {
                                clockOutTime = currentTime;
                                Toast.makeText(this, "Clocked out successfully at " + currentTime, Toast.LENGTH_SHORT).show();
                                calculateBreakTime();
                            }

                            // Update UI
                            updateCurrentBottomSheetButtons();
                            updateTimeDisplays();

                            showResponseDialog("Success", message, true);

                        } else {
                            showResponseDialog("Error", message, false);
                        }

                    } catch (JSONException e) {
                        AppUtils2.log(TAG, ":performClockInOutWithQR:json_error:" + e.getMessage());
                        showResponseDialog("Error", "Failed to parse response", false);
                    }
                },
                error -> {
                    pDialog.dismiss();
                    AppUtils2.log(TAG, ":performClockInOutWithQR:volley_error:" + error);
                    showResponseDialog("Network Error", "Failed to perform clock in/out", false);
                }
            );

        } catch (JSONException e) {
            AppUtils2.log(TAG, ":performClockInOutWithQR:setup_error:" + e.getMessage());
            showResponseDialog("Error", "Error setting up clock in/out request", false);
        }
    }
}
