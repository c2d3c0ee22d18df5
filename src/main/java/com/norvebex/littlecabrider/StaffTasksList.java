package com.norvebex.littlecabrider;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.adapters.AdapterLeaveList;
import com.norvebex.littlecabrider.adapters.AdapterReports;
import com.norvebex.littlecabrider.adapters.AdapterSendMoneyTransactions;
import com.norvebex.littlecabrider.adapters.AdapterSignInApprovals;
import com.norvebex.littlecabrider.base.FullScreenActivity;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.stafftasklist.interfaces.StaffTaskInterface;
import com.norvebex.littlecabrider.stafftasklist.models.TaskData;
import com.norvebex.littlecabrider.stafftasklist.viewmodels.StaffTaskLisViewModel;
import com.norvebex.littlecabrider.umi.adapters.AdapterStandardCategories;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.CalendarPicker;
import com.norvebex.littlecabrider.utils.ContactsModel;
import com.norvebex.littlecabrider.utils.DocumentsAdapter;
import com.norvebex.littlecabrider.utils.DocumentsModel;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.SP;
import com.norvebex.littlecabrider.utils.StarboyContactsPicker;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to the task adapter as both the context and the StaffTaskInterface listener, so
 * comment edits made in a task row arrive in onTaskCommentUpdateClicked.
 */
public class StaffTasksList extends FileHelper implements StaffTaskInterface, FullScreenActivity {
    List<UniversalList> adapterAllContacts = new ArrayList<>();
    LinearLayout llNoHistory, llLeaveDocuments, llShimmerProducts;
    TextView txtNoHistory, field6;
    AppPreferences preference;
    EditText edtToolbarSearch;
    TextView txtToolbarTitle,txtSubMenu;

    SP sp;
    RecyclerView reclTasks, reclCategories, reclLeaveTypes, reclReport;
    SwipeRefreshLayout swipe_refresh_layout;
    CardView cardConfirm;
    /**
     * Defaults to "tasks" and is replaced in getData by the "screen" intent extra. It decides
     * history_formid, the toolbar title, which buttons are visible and how processHistoryList
     * routes a response, so it must be set before initToolbar and setData run.
     */
    String screen = "tasks";
    String log_tag ="stafftasks";
    AdapterSendMoneyTransactions adapterStaffTasks;
    AdapterLeaveList adapterLeaves;
    AdapterSignInApprovals adapterSignInApprovals;
    AdapterStandardCategories adapterCategories;
    AdapterReports adapterReports;
    DocumentsAdapter documents;
    MaterialBetterSpinner spinnerCorporates, spnLeaveList;
    /**
     * The leave list spinner shows these two entries by index. Choosing the entry whose text is
     * exactly "Supervise" switches to the approvals list, so the text and the equals checks must
     * change together.
     */
    String[] arrLeaveList = new String[]{"My Leave Days", "Supervise" };
    /**
     * Index into arrLeaveList, kept so that the corporate spinner listener can work out
     * is_supervise again without reading the leave list spinner.
     */
    int selectedLeaveList = 0;TextView txtTransactionFrom,txtTransactionTo;
    /**
     * Every reload path (pull to refresh, the date pickers, the corporate spinner, the approval
     * and apply responses) checks this flag and calls getMyApprovalList when it is true or
     * getTaskHistory when it is false.
     */
    boolean is_supervise = false;
    /**
     * Parallel lists rebuilt by populateLeaveTypeArrays; position i in the leave type spinner
     * reads the type code and the display name at the same index, so both lists must stay the same
     * length and order.
     */
    ArrayList<String> arrLeaveType = new ArrayList<>(), arrLeaveName = new ArrayList<>();
    ArrayList<Double> arrLeaveDaysPerYear = new ArrayList<>(), arrLeaveTaken = new ArrayList<>();
    /**
     * Reset to empty each time a leave dialog opens. The submit validation rejects an empty
     * strLeaveType, so the user must pick a type again for every new application.
     */
    String strLeaveType = "", strLeaveName ="";
    Double dblLeaveDaysPerYear = 0.0, dblLeaveTaken = 0.0;
    SweetAlertDialog sweetLoadingDialog;
    TextView txtTransactionsTitle;
    /**
     * Each dialog field holds at most one live dialog; the matching remove method cancels the old
     * one before a new one is built.
     */
    Dialog bottomSheetNewLeaveDialog, bottomSheetDialogReports, updateLeaveDialog, popupDialog;
    /**
     * Filled from the new-leave form when Proceed is tapped. leave_duration is also set from the
     * duration spinner and drives the day multiplier in calculateTotalLeaveDays.
     */
    String from = ""; String to = ""; String reason = ""; String corporateid = ""; String leave_duration = "";
    /**
     * from_date and to_date hold millisecond values read back from the spinner tags, and to_date
     * is passed to the calendar picker as maximum_date. The first letter of each arrDuration entry
     * (F, H or Q) is what calculateTotalLeaveDays matches and what is sent as Duration.
     */
    Long from_date = 0L; Long to_date = 0L; String[] arrDuration = new String[]{"Full Day", "Half Day", "Quarter Day"};
    /**
     * False by default, which gives the multi-date picker form and applyLeaveNew. When true, the
     * dialog shows the from/to spinners instead, validates those, and submits through applyLeave.
     */
    public boolean isOldApplication = false;
    MutableLiveData<String> liveData = new MutableLiveData<>();
    /**
     * calendar, day, month and year are captured once in getData and seed both date picker dialogs
     * and the year range of the reports dialog. month is zero-based, as Calendar returns it.
     */
    private Calendar calendar;private Date fromDate, toDate; private String userDate;
    /**
     * One OnDateSetListener, dateset, is shared by fromPiker and toPiker; it tells them apart by
     * comparing DatePicker instances.
     */
    private DatePickerDialog fromPiker,toPiker; private int day,month,year;  private DatePickerDialog.OnDateSetListener dateset;
    //REPORT PARAMETERS
    String monthstring = "", human_readable_month_year = "";
    private Calendar cal = Calendar.getInstance();
    String tag = "";
    String month_year = "";
    String[] strListMonths = { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" };
    ArrayList<String> arrReportNames = new ArrayList<>();
    ArrayList<String> arrReportIDs = new ArrayList<>();
    ArrayList<String> strListYears = new ArrayList<>();
    /**
     * selected_month is zero-based, like Calendar.MONTH; selected_type is the index of the chosen
     * report in arrReportNames and arrReportIDs.
     */
    private int selected_month, selected_type = 0;
    /**
     * current_from_date and current_to_date use the "dd MMM yyyy" pattern with an English locale
     * and are sent as FromDate and ToDate by every list request. report_type holds the ReportID
     * chosen in the reports dialog.
     */
    String selected_year, report_type = "All", current_from_date = "", current_to_date = "";
    /**
     * history_formid is chosen in getData from the screen value. formid_leaveapprovals replaces it
     * whenever is_supervise is true, and the two sign-in IDs are used by the approve screen to
     * list pending sign-ins and to approve one.
     */
    String history_formid = "", formid_leaveapprovals = "MYAPPROVALS_V2",
            formid_pending_signins = "PENDINGSTAFFSIGNINS", formid_approve_signin = "APPROVESTAFFSIGNIN";
    TextView txtFrom,txtTo;
    /**
     * The order of the calls matters: getData sets screen before initToolbar and setData read it;
     * getViews must bind every view before setData, setListeners, setupCalendar and
     * unbreakMaterialBetterSpinner touch them; setupCalendar fills the date range before the first
     * list request is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.staff_tasks_list);
        getData();
        initToolbar();
        getViews();
        setData();
        setListeners();
        setupCalendar();
        unbreakMaterialBetterSpinner();

        // With no corporates JSON in the intent, getStaffTaskList fetches them and its success
        // handler calls setupCorporateSpinner. Either way, the first list load starts from
        // setupCorporateSpinner.
        if (AppUtils2.nullCheck(ArrayAttendanceCorporates, "").isEmpty()) {
            getStaffTaskList();
        } else {
            setupCorporateSpinner();
        }

        // Initialize ViewModel
        viewModel = new ViewModelProvider(this).get(StaffTaskLisViewModel.class);
        // The observer reads viewModel, so setObservers must run after the ViewModelProvider
        // lookup above.
        setObservers();
    }

    /* Corporate Variables */
    ArrayList<String> arrayCorporateIDs = new ArrayList<>();
    /**
     * These six lists run in parallel: index i of a corporate or department spinner reads the ID,
     * name, branch and department at the same index. The "No Corporate Account" placeholder is
     * added only to the ID and name lists, so the branch and department lists can be shorter,
     * which is why the click listeners check bounds.
     */
    ArrayList<String> arrayCorporateNames = new ArrayList<>();
    ArrayList<String> arrayBranchID = new ArrayList<>();
    ArrayList<String> arrayBranchName = new ArrayList<>();
    ArrayList<String> arrayDepartmentID = new ArrayList<>();
    ArrayList<String> arrayDepartmentName = new ArrayList<>();
    /**
     * ArrayAttendanceCorporates holds the corporates as a JSON array string, from the intent or
     * from getStaffTaskList. corporate_id and corporate_name are the current selection, sent in
     * list requests and shown in the empty-state messages.
     */
    String ArrayAttendanceCorporates = "", corporate_id = "", corporate_name = "";
    /**
     * The Attendance fields describe the department used for the main list and for leave
     * applications. The Report fields are set only from the reports dialog, so choosing a
     * department there leaves the main list's selection as it is.
     */
    public String AttendanceDepartmentID = "", AttendanceDepartmentName = "", AttendanceBranchID = "", AttendanceBranchName = "",
            ReportCorporateID = "", ReportBranchID = "", ReportBranchName = "", ReportDepartmentID = "", ReportDepartmentName = "";
    /**
     * HTML bullet list of the picked leave dates, with lines joined by "<br>"; shown in
     * txtLeaveDays by calculateTotalLeaveDays.
     */
    String leave_Days = "";
    /**
     * The last list of dates returned by the calendar picker; all three picker request codes
     * overwrite it. calculateTotalLeaveDays counts its entries to get the number of leave days.
     */
    List<Date> selected_dates = null;
    String report_from ="", report_to = "";
    /**
     * One {"FromDate": "dd <month> yyyy"} object per picked day, sent as LeaveDates by
     * applyLeaveNew. The new-leave validation requires it to be non-empty.
     */
    JSONArray jsonArraySelectedDates = new JSONArray();
    /**
     * Backs the DocumentsAdapter; each model's logo field holds the document URL, which
     * getDocumentsJSONArray sends and removeDocument matches on.
     */
    List<DocumentsModel> documentList = new ArrayList<>();
    /**
     * jsonArraySelectedContacts holds {"MobileNumber": ...} objects sent as Handover by
     * applyLeaveNew and updateLeaveApplication; jsonArrayDocuments is rebuilt on each
     * getDocumentsJSONArray call.
     */
    JSONArray jsonArrayDocuments = new JSONArray(), jsonArrayHandover = new JSONArray(), jsonArraySelectedContacts = new JSONArray();
    /**
     * Passed to the contacts picker so that it opens with the earlier choice already selected;
     * replaced by the picker's result under request code 2222.
     */
    List<ContactsModel> adapterSelectedContacts = new ArrayList<>();
    private StaffTaskLisViewModel viewModel;
    TextView txtLabelLeaveDays, txtLeaveDays, txtHandover, txtHalfDayNote;
    /**
     * These three are written in onTaskCommentUpdateClicked and read by the observer in
     * setObservers, which uses taskUniqueId and previousComment to restore a row when the update
     * does not succeed.
     */
    private String taskUniqueId = null;    // Task ID for adapter callback
    private String previousComment = null; // Previous comment for rollback
    private String newComment = null;      // Updated comment

    /**
     * Shows a confirm dialog for a leave decision, reusing the dialog_cancel_order layout, and
     * calls approveLeave when the action button is tapped. An action of "approved" or "rejected",
     * in any case, relabels the button; any other action keeps the layout's own label but is still
     * sent as given.
     */
    public void submitApproval(String title, String message, String leave_id, String action) {

        // Closes any earlier popup so that only one confirm dialog is on screen; the new dialog
        // replaces it in the same field.
        if(popupDialog != null){popupDialog.cancel();popupDialog.dismiss();}
        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View view = getLayoutInflater().inflate(R.layout.dialog_cancel_order, null);

        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtClose = view.findViewById(R.id.txtClose);
        EditText edtReason = view.findViewById(R.id.edtReason);
        TextView txtError = view.findViewById(R.id.txtError);


        txtError.setText("");
        popupDialog.setContentView(view);
        popupDialog.show();
        txtTitle.setText(title);
        txtMessage.setText(message);

        // action may be null; nullCheck is given "" as its fallback, so the comparison runs on a
        // string.
        if (AppUtils2.nullCheck(action, "").equalsIgnoreCase("approved")) {
            txtAction.setText("Approve");
        }

        if (AppUtils2.nullCheck(action, "").equalsIgnoreCase("rejected")) {
            txtAction.setText("Reject");
        }

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed reason may be empty; it is sent unchanged as ActionReason.
                String reason = edtReason.getText().toString();
                popupDialog.dismiss();
                popupDialog.cancel();
                approveLeave(leave_id, action, reason);
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }

    /**
     * Passes the corporate spinner to the shared MaterialBetterSpinner setup in AppUtils2. It must
     * run after getViews, because spinnerCorporates is null until then.
     */
    private void unbreakMaterialBetterSpinner(){
        ArrayList<MaterialBetterSpinner> arrSpinners = new ArrayList<>();
        arrSpinners.add(spinnerCorporates);
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), arrSpinners);
    }

    /**
     * Builds a new vertical layout manager and adapter on each call, so the list shows exactly
     * arrTasksList. adapterStaffTasks is kept in a field for the toolbar search, category
     * filtering and comment rollback.
     */
    private void refreshStaffTasks(List<UniversalList> arrTasksList) {

        AppUtils2.log("myadapters-setup", "22");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        reclTasks.setHasFixedSize(true);
        reclTasks.setLayoutManager(linearLayoutManager);

        // The two leading nulls and the user's currency fill the constructor's other slots; this
        // is passed twice, once as context and once as the StaffTaskInterface listener.
        adapterStaffTasks = new AdapterSendMoneyTransactions(null, null, arrTasksList, preference.getUserCurrency(), this, this);

        reclTasks.setAdapter(adapterStaffTasks);

    }

    /**
     * Uses the same reclTasks view as the task and sign-in lists, so calling it replaces whatever
     * list was showing. is_supervise is passed to AdapterLeaveList; getMyApprovalList always
     * passes true.
     */
    private void refreshStaffLeave(Boolean is_supervise, List<UniversalList> arrMessageList) {

        AppUtils2.log("myadapters-setup", "22");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        reclTasks.setHasFixedSize(true);
        reclTasks.setLayoutManager(linearLayoutManager);

        adapterLeaves = new AdapterLeaveList(is_supervise, this, arrMessageList);

        reclTasks.setAdapter(adapterLeaves);

    }

    /**
     * Creates sp and preference, which every request and response handler uses, so it must be the
     * first call in onCreate. Today's day, month and year are captured once here.
     */
    private void getData(){
        sp = new SP(getApplicationContext());
        preference = new AppPreferences(getApplicationContext());

        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        Intent intent = getIntent();
        if(intent != null){
            // nullCheck is given the current value as the fallback, so a missing "screen" extra
            // keeps "tasks".
            screen = AppUtils2.nullCheck(intent.getStringExtra("screen"), screen);
            ArrayAttendanceCorporates = AppUtils2.nullCheck(intent.getStringExtra("ArrayAttendanceCorporates"), "");

            // Maps the screen to the history form: "tasks" gives MYTIMESHEET, "approve" gives
            // formid_pending_signins, and any other value gives MYLEAVEAPPLICATION, which
            // getTaskHistory hands over to getLeaveApplications.
            if(screen.equalsIgnoreCase("tasks")){
                history_formid = "MYTIMESHEET";
            }else if(screen.equalsIgnoreCase("approve")){
                history_formid = formid_pending_signins;
            }else{
                history_formid = "MYLEAVEAPPLICATION";
            }
        }
    }

    private void setData() {
        // The tasks and approve screens hide the new-leave card and the My Leave Days / Supervise
        // spinner; only the leave screen shows them.
        boolean hide_visibility = screen.equalsIgnoreCase("tasks") || screen.equalsIgnoreCase("approve");
        cardConfirm.setVisibility(hide_visibility ? View.GONE : View.VISIBLE);
        spnLeaveList.setVisibility(hide_visibility ? View.GONE : View.VISIBLE);

        ArrayAdapter leaveAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrLeaveList);
        leaveAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnLeaveList.setAdapter(leaveAdapter);

        spnLeaveList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Records the chosen index and sets is_supervise only when the entry's text is
                // "Supervise", then reloads the matching list with the current corporate and date
                // range.
                selectedLeaveList = i;
                is_supervise = arrLeaveList[selectedLeaveList].equals("Supervise");

                if(is_supervise){
                    getMyApprovalList();
                }else{
                    getTaskHistory();
                }
            }
        });
    }

    /**
     * Sets the list range to the 31 days ending today and shows both ends in the two date labels.
     */
    private void setupCalendar(){
        AppUtils2.sendFirebaseEvent(this, "ViewMoreTransactionsbutton");

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String datetime = simpleDateFormat.format(cal.getTime());

        // Calendar.add rolls back across month and year boundaries, so the from date is always
        // exactly 31 days before today.
        cal.add(Calendar.DATE, - 31);
        String datetime2 = simpleDateFormat.format(cal.getTime());

        txtTransactionFrom.setText(datetime2);
        txtTransactionTo.setText(datetime);

        // These strings are what getTaskHistory, getMyApprovalList and getLeaveApplications send;
        // the English locale keeps month abbreviations such as "Mar" the same on every device
        // language.
        current_from_date = datetime2;
        current_to_date = datetime;
    }

    /**
     * Rebuilds the leave type lists from a LeaveTypes JSON array and shows each type with its
     * taken and yearly allowance figures in reclLeaveTypes. The four lists are replaced with new
     * objects rather than cleared, so an adapter already holding the old list objects no longer
     * sees later changes.
     */
    private void populateLeaveTypeArrays(JSONArray jsonArray) {
        txtTransactionsTitle.setText("Leaves Taken");
        try {
            // Replaced before parsing, so if an element fails part way the lists hold only the
            // entries read before it; the exception is logged and reclLeaveTypes is not refreshed.
            arrLeaveType = new ArrayList<>();
            arrLeaveName = new ArrayList<>();
            arrLeaveDaysPerYear = new ArrayList<>();
            arrLeaveTaken = new ArrayList<>();

            List<UniversalList> arrCategories = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // Missing keys give "" for text and 0.0 for numbers, so one row is still added per
                // element and the four lists stay aligned.
                String LeaveType = jsonObject.has("LeaveType") ? jsonObject.getString("LeaveType") : "";
                arrLeaveType.add(LeaveType);

                String LeaveName = jsonObject.has("LeaveName") ? jsonObject.getString("LeaveName") : "";
                arrLeaveName.add(LeaveName);

                Double LeaveDaysPerYear = jsonObject.has("LeaveDaysPerYear") ? jsonObject.getDouble("LeaveDaysPerYear") : 0.0;
                arrLeaveDaysPerYear.add(LeaveDaysPerYear);

                Double LeaveTaken = jsonObject.has("LeaveTaken") ? jsonObject.getDouble("LeaveTaken") : 0.0;
                arrLeaveTaken.add(LeaveTaken);

                // Every "Leave" in the name is removed and the result trimmed, so "Annual Leave"
                // becomes "Annual", followed by the taken figure, " / " and the yearly figure,
                // each formatted by formatBeautifulNumberDouble.
                String leave_category_label = LeaveName.replace("Leave", "").trim() + " " +
                        AppUtils2.formatBeautifulNumberDouble(LeaveTaken) + " / " + AppUtils2.formatBeautifulNumberDouble(LeaveDaysPerYear);

                UniversalList universalList = new UniversalList();
                universalList.title = leave_category_label;
                universalList.desc = leave_category_label;
                universalList.type = leave_category_label;
                universalList.price = 0.0;
                universalList.price_special = 0.0;
                universalList.distance = "";
                universalList.address = "";
                universalList.rating = "";
                universalList.is_offline = false;
                universalList.is_selected = true;
                arrCategories.add(universalList);
            }

            // show_count is false here, so the leave type chips are drawn without counts.
            refreshCategoryList(reclLeaveTypes, arrCategories, false);

        } catch (Exception e) {
            AppUtils2.logError("refreshCategoryList", ":Exception:" + e.getMessage());
        }
    }

    /**
     * Opens the full-screen new-leave form: department, leave type, duration, dates (a multi-day
     * picker, or from/to spinners when isOldApplication is true), reason, documents and handover
     * contacts. Proceed checks the fields in a fixed order and submits through applyLeave or
     * applyLeaveNew.
     */
    public void addNewLeaveDialog(){

        // Closes an earlier new-leave dialog first, so only one form is open and the fields below
        // point at the current one.
        removeBottomSheet();
        // Clears the earlier draft's leave type, contacts and documents. Setting documents to null
        // makes addDocument build a new adapter bound to this dialog's list.
        strLeaveType = "";
        adapterSelectedContacts = new ArrayList<>();
        documents = null;
        documentList = new ArrayList<>();

        bottomSheetNewLeaveDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        bottomSheetNewLeaveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTranscluscent)));
        View view = getLayoutInflater().inflate(R.layout.dialog_bottomsheet_leave, null);

        LinearLayout llLeaveDays = view.findViewById(R.id.llLeaveDays);
        // llLeaveDocuments and reclDocuments are fields that addDocument, refreshDocuments and
        // removeDocument write to, so they are pointed at this dialog's views here.
        llLeaveDocuments = view.findViewById(R.id.llLeaveDocuments);
        CardView cardProceed = view.findViewById(R.id.cardProceed);
        CardView cardProgressBar = view.findViewById(R.id.cardProgressBar);

        MaterialBetterSpinner spnDepartment = view.findViewById(R.id.spnDepartment);
        MaterialBetterSpinner spnLeaveType = view.findViewById(R.id.spnLeaveType);
        MaterialBetterSpinner spnFrom = view.findViewById(R.id.spnFrom);
        MaterialBetterSpinner spnTo = view.findViewById(R.id.spnTo);
        txtHalfDayNote = view.findViewById(R.id.txtHalfDayNote);
        MaterialBetterSpinner spnLeaveReason = view.findViewById(R.id.spnLeaveReason);
        MaterialBetterSpinner spnLeaveDuration = view.findViewById(R.id.spnLeaveDuration);
        LinearLayout llFrom = view.findViewById(R.id.llFrom);
        LinearLayout llTo = view.findViewById(R.id.llTo);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        LinearLayout llOldDates = view.findViewById(R.id.llOldDates);
        txtLeaveDays = view.findViewById(R.id.txtLeaveDays);
        txtHandover = view.findViewById(R.id.txtHandover);
        txtLabelLeaveDays = view.findViewById(R.id.txtLabelLeaveDays);
        LinearLayout llHandover = view.findViewById(R.id.llHandover);
        LinearLayout llLeaveDocument = view.findViewById(R.id.llLeaveDocument);
        ScrollView scrollMain = view.findViewById(R.id.scrollMain);
        // Reassigned so that document uploads made from this form appear in this dialog's recycler
        // view.
        reclDocuments = view.findViewById(R.id.reclDocuments);
        LinearLayout llAddDocuments = view.findViewById(R.id.llAddDocuments);
        TextView txtLeaveDocument = view.findViewById(R.id.txtLeaveDocument);

        bottomSheetNewLeaveDialog.setContentView(view);


        llLeaveDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomUploadFileDialog();
            }
        });

        llAddDocuments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomUploadFileDialog();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeBottomSheet();
            }
        });

        // Posted so it runs after layout, when the scroll view and its last child have real sizes.
        scrollMain.post(new Runnable() {
            @Override
            public void run() {
                int currentY = scrollMain.getScrollY();
                // Distance from the current position to the end of the content. For example, a
                // last child with bottom 1800, no padding, a view 1200 tall and scrollY 0 gives
                // 600, so the form animates down 600 pixels over 2000 ms.
                int targetY = scrollMain.getChildAt(scrollMain.getChildCount() - 1).getBottom() + scrollMain.getPaddingBottom()
                        - (currentY + scrollMain.getHeight());
                int[] values = {targetY};
                ObjectAnimator.ofInt(scrollMain, "scrollY", values).setDuration(2000).start();
            }
        });

        // Old applications show the from/to date rows; new ones show the multi-day picker row
        // instead.
        llOldDates.setVisibility(isOldApplication ? View.VISIBLE : View.GONE );
        llLeaveDays.setVisibility(isOldApplication ? View.GONE : View.VISIBLE );

        ArrayList<MaterialBetterSpinner> arrayList = new ArrayList<>();
        arrayList.add(spnDepartment);
        arrayList.add(spnLeaveType);
        arrayList.add(spnFrom);
        arrayList.add(spnTo);
        arrayList.add(spnLeaveReason);
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), arrayList);

        // The department choices are the same corporate list as the main spinner, so index i in
        // the click listener below maps into the parallel corporate lists.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrayCorporateNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnDepartment.setAdapter(adapter);

        ArrayAdapter leaveDurationAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrDuration);
        leaveDurationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnLeaveDuration.setAdapter(leaveDurationAdapter);


        // Leave types come from the "ijk" preference value, which getMyApprovalList and
        // processLeaveDaysHistory store from each LeaveTypes response. If nothing is stored yet or
        // it does not parse, the exception is swallowed and the existing arrLeaveName is used.
        // populateLeaveTypeArrays also updates the main screen's title and reclLeaveTypes.
        try {
            String strLeaveTypes = sp.get_key_value("ijk");
            JSONArray jsonArrayLeaveTypes = new JSONArray(strLeaveTypes);
            populateLeaveTypeArrays(jsonArrayLeaveTypes);
        } catch (Exception e) {

        }

        // Built after populateLeaveTypeArrays has swapped in new lists, so it shows the types just
        // loaded.
        ArrayAdapter leaveTypesAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrLeaveName);
        leaveTypesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnLeaveType.setAdapter(leaveTypesAdapter);

        cardProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read when Proceed is tapped rather than when picked, so the spinner
                // texts at that moment are what is sent.
                from = spnFrom.getText().toString();

                // Any duration other than the full-day option sets to equal from, so a half or
                // quarter day covers a single date.
                if(AppUtils2.StringEquals(leave_duration, "full day")){
                    to = spnTo.getText().toString();
                }else{
                    to = from;
                }

                reason = spnLeaveReason.getText().toString();


               // Checks run in this order and stop at the first failure, which shows a toast and
               // sets an error on its field: department, leave type, duration, reason, then dates.
               if(corporateid == null || corporateid.isEmpty() ){
                    AppUtils2.showToast(getApplicationContext(), "Please select your department");
                    spnDepartment.setError("Required");
                }else if(strLeaveType == null || strLeaveType.isEmpty() ){
                    AppUtils2.showToast(getApplicationContext(), "Please select the leave type");
                    spnLeaveType.setError("Required");
                }else if(leave_duration == null || leave_duration.isEmpty() ){
                    AppUtils2.showToast(getApplicationContext(), "Please select the leave duration");
                    spnLeaveDuration.setError("Required");
                }else if(AppUtils2.StringEquals(reason,"Choose reason for leave")){
                    AppUtils2.showToast(getApplicationContext(), "Please select reason for Leave");
                    spnLeaveReason.setError("Required");
                }else if(!isOldApplication && (jsonArraySelectedDates == null || jsonArraySelectedDates.length() == 0)){
                    AppUtils2.showToast(getApplicationContext(), "Please add the leave dates above");
                    txtLeaveDays.setError("Required");
                }else if(isOldApplication &&  AppUtils2.StringContains(from, "date") ){
                    AppUtils2.showToast(getApplicationContext(), "Please select the from date");
                    spnFrom.setError("Required");
                }else if(isOldApplication && AppUtils2.StringEquals(leave_duration, "full day") && AppUtils2.StringContains(to, "date") ){
                    AppUtils2.showToast(getApplicationContext(), "Please select the to date");
                    spnTo.setError("Required");
                }else{
                    // The old form posts a from/to range through applyLeave; the new form posts a
                    // list of dates, documents and handover contacts through applyLeaveNew.
                    if(isOldApplication){
                        applyLeave(from, to, reason, corporateid, leave_duration, strLeaveType, strLeaveName);
                    }else{
                        applyLeaveNew(from, to, reason, corporateid, leave_duration, strLeaveType, strLeaveName);
                    }
                }
            }
        });

        // Sets corporateid, which the first validation step checks, and copies the branch and
        // department at the same index.
        spnDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                corporateid = arrayCorporateIDs.get(i);
                corporate_name = arrayCorporateNames.get(i);
                // Bounds checks cover the placeholder entry, which has an ID and a name but no
                // branch or department rows; those values become "".
                AttendanceBranchID = i < arrayBranchID.size() ? arrayBranchID.get(i) : "";
                AttendanceBranchName = i < arrayBranchName.size() ? arrayBranchName.get(i) : "";
                AttendanceDepartmentID = i < arrayDepartmentID.size() ? arrayDepartmentID.get(i) : "";
                AttendanceDepartmentName = i < arrayDepartmentName.size() ? arrayDepartmentName.get(i) : "";
            }
        });

        spnLeaveDuration.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Hides the half-day note for the full-day option and recalculates the total,
                // because the multiplier depends on the duration (for example, 4 dates at a half
                // day give 2).
                leave_duration = arrDuration[i];

                txtHalfDayNote.setVisibility(AppUtils2.StringEquals(leave_duration, "full day") ? View.GONE : View.VISIBLE );
                calculateTotalLeaveDays();
            }
        });

        llHandover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openContacts();
            }
        });

        // Type code and display name come from the same index of the parallel lists filled by
        // populateLeaveTypeArrays.
        spnLeaveType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                strLeaveType = arrLeaveType.get(i);
                strLeaveName = arrLeaveName.get(i);
            }
        });


        //Date
        spnFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The To spinner's tag may be empty or non-numeric; the parse exception is ignored
                // and to_date keeps its earlier value, which becomes the picker's maximum date.
                try {
                    to_date = Long.parseLong(spnTo.getTag().toString());
                } catch (Exception e) { }

                // A duration must be chosen before the date, since the duration decides whether a
                // To date is needed.
                if(leave_duration == null || leave_duration.isEmpty() ){
                    AppUtils2.showToast(getApplicationContext(), "Please select the leave duration");
                    spnFrom.setError("Required");
                }else {
                    // Clears the To choice, since a new From date may make it invalid.
                    spnTo.setText("Select Date");
                    spnTo.setTag("");

                    // Request code 2223 routes the picked dates to the leave-days branch of
                    // onActivityResult, which rebuilds jsonArraySelectedDates and the day total.
                    Intent intentCalendarOne = new Intent(getApplicationContext(), CalendarPicker.class);
                    intentCalendarOne.putExtra("minimum_date", "0L");
                    intentCalendarOne.putExtra("calendar_mode", AppConstants2.int_calendar_mode_multiple);
                    intentCalendarOne.putExtra("maximum_date", "" + to_date);
                    startActivityForResult(intentCalendarOne, 2223);
                }
            }
        });

        // Clears the "Required" error and opens the same multi-date picker under code 2223, titled
        // "My Leave Days".
        llLeaveDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtLeaveDays.setError(null);
                Intent intentCalendarOne = new Intent(getApplicationContext(), CalendarPicker.class);
                intentCalendarOne.putExtra("title", "My Leave Days");
                intentCalendarOne.putExtra("minimum_date", "0L");
                intentCalendarOne.putExtra("calendar_mode", AppConstants2.int_calendar_mode_multiple);
                intentCalendarOne.putExtra("maximum_date", "" + to_date);
                startActivityForResult(intentCalendarOne, 2223);
            }
        });

        spnTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // from_date is read from the From spinner's tag; a parse failure is ignored and
                // the earlier value kept.
                try {
                    from_date = Long.parseLong(spnFrom.getTag().toString());
                } catch (Exception e) {

                }

                // The To date is only offered once the From text no longer shows the placeholder
                // containing "date".
                if (AppUtils2.StringContains(spnFrom.getText().toString(), "date")) {
                    AppUtils2.showToast(getApplicationContext(), "Please select the from date");
                } else {

                    Intent intent = new Intent(getApplicationContext(), CalendarPicker.class);
                    intent.putExtra("", "");
                    startActivity(intent);
                }

            }
        });

        MaterialBetterSpinner spnLeaveReason2 = spnLeaveReason;
        spnLeaveReason2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = "";
                title += "Reason for Leave";
                String hint_label = "Type Below";
                // The popup is given the spinner as its target, in "text" mode, with the title and
                // hint built above.
                AppUtils2.selectValuePopup(StaffTasksList.this, "text", null,
                        spnLeaveReason2, title, hint_label, null, 0L, 0L);
            }
        });


        // Back or a touch outside closes the form without submitting.
        bottomSheetNewLeaveDialog.setCancelable(true);
        bottomSheetNewLeaveDialog.setCanceledOnTouchOutside(true);
        bottomSheetNewLeaveDialog.show();

    }

    /**
     * Shows an existing application (dates, status, supervisor, duration, reason, documents and
     * handover) in a full-screen dialog. Only documents and handover contacts can be changed; Save
     * posts them through updateLeaveApplication with the row's LeaveID.
     */
    public void updateLeaveDialog(UniversalList universalList){

        // Closes an earlier update dialog and resets the draft state, so documents and contacts
        // from another application are not carried over.
        removeUpdateDialog();
        strLeaveType = "";
        adapterSelectedContacts = new ArrayList<>();
        documents = null;
        documentList = new ArrayList<>();

        documentList = new ArrayList<>();
        updateLeaveDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        updateLeaveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTranscluscent)));
        View view = getLayoutInflater().inflate(R.layout.dialog_bottomsheet_leave_update, null);
        TextView txtSupervisor = view.findViewById(R.id.txtSupervisor);
        TextView txtLeaveAppliedOn = view.findViewById(R.id.txtLeaveAppliedOn);
        TextView txtLeaveStatus = view.findViewById(R.id.txtLeaveStatus);
        TextView txtLeaveDuration = view.findViewById(R.id.txtLeaveDuration);
        TextView txtDays = view.findViewById(R.id.txtLeaveDays);
        TextView txtReason = view.findViewById(R.id.txtLeaveReason);
        // txtHandover, reclDocuments and llLeaveDocuments are fields, pointed at this dialog so
        // that the contacts result (code 2222) and document events update it.
        txtHandover = view.findViewById(R.id.txtHandover);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        CardView cardProceed = view.findViewById(R.id.cardProceed);
        reclDocuments = view.findViewById(R.id.reclDocuments);
        llLeaveDocuments = view.findViewById(R.id.llLeaveDocuments);

        LinearLayout llAddDocuments = view.findViewById(R.id.llAddDocuments);
        LinearLayout llLeaveDocument = view.findViewById(R.id.llLeaveDocument);
        LinearLayout llHandover = view.findViewById(R.id.llHandover);
        llLeaveDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomUploadFileDialog();
            }
        });

        llAddDocuments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomUploadFileDialog();
            }
        });

        llHandover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openContacts();
            }
        });

        TextView txtLblLeaveDocument = view.findViewById(R.id.txtLblLeaveDocument);

        updateLeaveDialog.setContentView(view);

        if(universalList != null){
            String leave_date_range = "";

            // Only an old application with different from and to dates shows "from - to".
            // Otherwise FromDate alone is shown, which for a merged supervise row holds a
            // comma-separated list of dates.
            if(!AppUtils2.StringEquals(universalList.FromDate, universalList.ToDate) && isOldApplication){
                leave_date_range = isOldApplication ? universalList.FromDate + " - " + universalList.ToDate : universalList.FromDate;
            }else{
                leave_date_range = universalList.FromDate;
            }

            txtDays.setText( Html.fromHtml(leave_date_range));
            String applied_on = universalList.AppliedOn;
            // The parser prefixed "Applied On " to AppliedOn; that prefix is removed here. An
            // empty or null value is set unchanged.
            txtLeaveAppliedOn.setText(AppUtils2.nullCheck(applied_on, "").isEmpty() ? applied_on : applied_on.replace("Applied On", "").trim());
            txtSupervisor.setText( universalList.LeaveSupervisorName );
            txtReason.setText(universalList.desc);

            // The handover HTML is shown, and updateHandover turns it into contacts, so saving
            // without edits sends the same handover back.
            if(universalList.strHandover != null && !universalList.strHandover.isEmpty()){
                txtHandover.setText(Html.fromHtml(universalList.strHandover));
                updateHandover(universalList.strHandover);
            }

            // Server documents can be previewed but not deleted, unlike new uploads in
            // addDocument. The label shows the count, for example "Uploaded Documents (2)". A
            // malformed entry stops parsing and leaves the list partly filled.
            if(universalList.jsonArrayDocuments != null && universalList.jsonArrayDocuments.length() > 0){
                try {
                    documentList = new ArrayList<>();
                    for(int i = 0; i < universalList.jsonArrayDocuments.length(); i++){
                        JSONObject jsonObject = universalList.jsonArrayDocuments.getJSONObject(i);
                        DocumentsModel universalList2 = new DocumentsModel();
                        universalList2.logo =  jsonObject.optString("DocumentURL", "");
                        universalList2.title = jsonObject.optString("DocumentName", "");
                        universalList2.type = jsonObject.optString("DocumentType", "");
                        universalList2.allow_preview = true;
                        universalList2.allow_delete = false;
                        documentList.add(universalList2);
                    }
                    txtLblLeaveDocument.setText("Uploaded Documents (" + documentList.size() +")");
                   refreshDocuments();
                   llLeaveDocuments.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }

            txtLeaveStatus.setText(universalList.LeaveStatus);
            // Only more than one day takes the plural: 2 gives "Days", while 1 and 0.5 both give
            // "Day".
            txtLeaveDuration.setText(
                    ""+AppUtils2.formatBeautifulNumberDouble(universalList.LeaveDays)
                            + (universalList.LeaveDays > 1 ? " Days " : " Day ")
            );
            // Sets the reason again, this time rendered as HTML, replacing the plain text set
            // above.
            txtReason.setText( Html.fromHtml(universalList.desc));
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeUpdateDialog();
            }
        });

        cardProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Uses the universalList captured when the dialog was built, so Save always updates
               // the application that was opened.
               updateLeaveApplication(universalList.LeaveID);
            }
        });

        updateLeaveDialog.setCancelable(true);
        updateLeaveDialog.setCanceledOnTouchOutside(true);
        updateLeaveDialog.show();
    }

    /**
     * Opens the contacts picker under request code 2222 when READ_CONTACTS is granted, otherwise
     * asks for the permission through requestPermission.
     */
    private void openContacts() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(getApplicationContext(), StarboyContactsPicker.class);
            // Both lists go into the intent as Serializable extras, so the picker gets the current
            // selection and the full contact list.
            intent.putExtra("SelectedContacts", (Serializable) adapterSelectedContacts);
            AppUtils2.log("openContacts", "adapterSelectedContacts:size:"+ adapterSelectedContacts.size() );
            for (int i = 0; i < adapterSelectedContacts.size(); i++){
                AppUtils2.log("openContacts", "adapterSelectedContacts:mobilenumber:"+i+":" + adapterSelectedContacts.get(i).mobilenumber);
            }
            intent.putExtra("allContacts", (Serializable) adapterAllContacts);
            intent.putExtra("ToolbarTitle", "Choose your Colleagues");
            intent.putExtra("addLabel", "Add");
            startActivityForResult(intent, 2222);
        } else {
            AppUtils2.log("applyleave", "requestPermission:1");
            requestPermission();
        }
    }

    /**
     * Builds month_year and a readable month label from selected_month and selected_year,
     * defaulting both to today's month and year on the first call.
     */
    private void refreshMonthYear() {
        AppUtils2.log(tag + "ha-yeardate", "year-" + year + "-month-" + month);
        if (selected_year == null) {
            selected_month = month;
            selected_year = Integer.toString(year);
        }

        // selected_month is zero-based, so March (2) becomes 3 and is padded to "03", giving
        // month_year such as "<year>-03".
        int plus_one = selected_month+1;
        monthstring = "" + plus_one;
        if(String.valueOf(plus_one).length()==1){
            monthstring = "0"+(selected_month + 1);
        }
        month_year = "" + selected_year + "-"+ "" + monthstring;
        human_readable_month_year = AppUtils2.getMonthName(selected_month)+", "+selected_year;

        AppUtils2.log(tag + "ha-monthyear-", "" + month_year);
    }

    /**
     * Builds the reports dialog with the first department, the first report and the whole current
     * year, and requests that report at once. It expects at least one parsed corporate and one
     * report, because index 0 is read from the corporate, branch, department and report lists.
     */
    private void showBottomSheetDialogReports() {
        // A second tap while the dialog is showing does nothing, so duplicate dialogs and requests
        // are not created.
        if (bottomSheetDialogReports != null) {
            if(bottomSheetDialogReports.isShowing()){
                return;
            }
        }

        bottomSheetDialogReports = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        bottomSheetDialogReports.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTranscluscent)));

        View view = getLayoutInflater().inflate(R.layout.dialog_bottomsheet_leave_reports, null);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        MaterialBetterSpinner spnDepartment = view.findViewById(R.id.spnDepartment);
        txtFrom = view.findViewById(R.id.txtFrom);
        txtTo = view.findViewById(R.id.txtTo);
        MaterialBetterSpinner spnReport = view.findViewById(R.id.spnReport);
        reclReport = view.findViewById(R.id.reclReport);

        ArrayList<MaterialBetterSpinner> arrayList = new ArrayList<>();
        arrayList.add(spnDepartment);
        arrayList.add(spnReport);
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), arrayList);

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrayCorporateNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnDepartment.setAdapter(adapter);
        spnDepartment.setText(arrayCorporateNames.get(0));
        spnDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ReportCorporateID = arrayCorporateIDs.get(i);
                ReportBranchID = arrayBranchID.get(i);
                ReportBranchName = arrayBranchName.get(i);
                ReportDepartmentID = arrayDepartmentID.get(i);
                ReportDepartmentName = arrayDepartmentName.get(i);

                getDynamicReport();
            }
        });

        //Report year
        strListYears = new ArrayList<>();
        // Counts down from the current year and stops before 2015, so a current year Y gives Y -
        // 2015 entries, newest first.
        for (int i = year; i > 2015; i--) {
            strListYears.add(Integer.toString(i));
        }

        ArrayAdapter adapterReports = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrReportNames);
        spnReport.setAdapter(adapterReports);
        // Shows the first report name, matching report_type, which is set to arrReportIDs.get(0)
        // below.
        spnReport.setText(arrReportNames.get(0));

        // Single-date picks come back under 2224 for From and 2225 for To; onActivityResult
        // updates the label and calls getDynamicReport again.
        txtFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentCalendarOne = new Intent(getApplicationContext(), CalendarPicker.class);
                intentCalendarOne.putExtra("title", "Select From Date");
                intentCalendarOne.putExtra("minimum_date", "0L");
                intentCalendarOne.putExtra("calendar_mode", AppConstants2.int_calendar_mode_one);
                startActivityForResult(intentCalendarOne, 2224);
            }
        });

        txtTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentCalendarOne = new Intent(getApplicationContext(), CalendarPicker.class);
                intentCalendarOne.putExtra("title", "Select To Date");
                intentCalendarOne.putExtra("minimum_date", "0L");
                intentCalendarOne.putExtra("calendar_mode", AppConstants2.int_calendar_mode_one);
                startActivityForResult(intentCalendarOne, 2225);
            }
        });

        // The chosen index reads the ReportID at the same position, and the report is fetched
        // again at once.
        spnReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selected_type = i;
                report_type = arrReportIDs.get(selected_type);
                getDynamicReport();
            }
        });

        // Default range: "01 Jan <year>" to "31 Dec <year>" for the current year.
        report_from = "01 Jan "+year;
        report_to = "31 Dec "+year;
        // Report selection starts on the first department, separate from the Attendance fields
        // used by the main list.
        ReportCorporateID = arrayCorporateIDs.get(0);
        ReportBranchID = arrayBranchID.get(0);
        ReportBranchName = arrayBranchName.get(0);
        ReportDepartmentID = arrayDepartmentID.get(0);
        ReportDepartmentName = arrayDepartmentName.get(0);
        report_type = arrReportIDs.get(0);
        txtFrom.setText(report_from);
        txtTo.setText(report_to);
        getDynamicReport();

        // getDynamicReport above is asynchronous and writes into reclReport, which was bound from
        // this view before the call, so attaching the view afterwards is fine.
        bottomSheetDialogReports.setContentView(view);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeBottomSheetReports();
            }
        });

        bottomSheetDialogReports.setCancelable(true);
        bottomSheetDialogReports.setCanceledOnTouchOutside(true);
        bottomSheetDialogReports.show();
    }

    private void requestPermission() {
        // When the system says a rationale should be shown, an explanatory dialog asks first and
        // its OK button makes the request; otherwise the request is made directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
            AppUtils2.log("applyleave", "requestPermission:2");
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Read Contacts Permission");
            alertDialog.setMessage("Orbit app requires access to your contacts.");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ActivityCompat.requestPermissions(StaffTasksList.this, new String[]{Manifest.permission.READ_CONTACTS}, 1647);
                }
            });
            alertDialog.show();
        } else {
            AppUtils2.log("applyleave", "requestPermission:3");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 79);
        }
    }

    /**
     * Cancels and dismisses the new-leave dialog; does nothing if one was never created.
     * removeBottomSheetReports and removeUpdateDialog follow the same pattern for their dialogs.
     */
    private void removeBottomSheet() {
        if (bottomSheetNewLeaveDialog != null) {
            bottomSheetNewLeaveDialog.cancel();
            bottomSheetNewLeaveDialog.dismiss();
        }
    }

    private void removeBottomSheetReports() {
        if (bottomSheetDialogReports != null) {
            bottomSheetDialogReports.cancel();
            bottomSheetDialogReports.dismiss();
        }
    }

    private void removeUpdateDialog() {
        if (updateLeaveDialog != null) {
            updateLeaveDialog.cancel();
            updateLeaveDialog.dismiss();
        }
    }

    /**
     * Binds the activity-level views. Every later setup step reads these fields, so it must run
     * before setData and setListeners.
     */
    private void getViews() {

        llNoHistory = findViewById(R.id.llNoHistory);
        txtNoHistory = findViewById(R.id.txtNoHistory);
        field6 = findViewById(R.id.field6);

        reclLeaveTypes = findViewById(R.id.reclLeaveTypes);

        cardConfirm = findViewById(R.id.cardConfirm);
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        txtTransactionsTitle = findViewById(R.id.txtTransactionsTitle);

        reclTasks = findViewById(R.id.reclTasks);
        reclCategories = findViewById(R.id.reclCategories);
        llShimmerProducts = findViewById(R.id.llShimmerProducts);
        txtTransactionFrom = findViewById(R.id.txtTransactionFrom);
        txtTransactionTo = findViewById(R.id.txtTransactionTo);


        spinnerCorporates =  findViewById(R.id.spinnerCorporates);
        spnLeaveList =  findViewById(R.id.spnLeaveList);

    }

    /**
     * Wires the document events, the new-leave button, pull to refresh and the two date pickers,
     * and creates the pickers themselves.
     */
    private void setListeners(){


        // Each JSON event carries documentURL, documentName, documentType and documentAdd.
        // documentAdd defaults to true, so an event without it adds the file; false removes it by
        // URL. The observer is tied to this activity's lifecycle.
        if(liveDocumentObject != null ){
            final Observer<JSONObject> observer = new Observer<JSONObject>() {
                @Override
                public void onChanged(JSONObject o) {

                    try {
                        String file_url = o.optString("documentURL");
                        String document_name = o.optString("documentName");
                        String documentType = o.optString("documentType");

                        boolean adding_doc = o.optBoolean("documentAdd", true);
                       if(adding_doc){
                            addDocument(file_url, documentType, document_name);
                       }else{
                            removeDocument(file_url, document_name);
                        }
                    } catch (Exception e) {
                        AppUtils2.log("fileUpload", ":Exception:" + e.getMessage());
                    }
                }
            };
            liveDocumentObject.observe(this, observer);
        }

        // Opens the new-leave form; the card is visible only on the leave screen.
        cardConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewLeaveDialog();
            }
        });

        // Refreshing reloads the list that matches is_supervise with the current corporate and
        // date range.
        swipe_refresh_layout.setColorScheme(R.color.littleBlue, R.color.littleGreen, R.color.littleYellow, R.color.littleRed);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(is_supervise){
                    getMyApprovalList();
                }else{
                    getTaskHistory();
                }
            }
        });

        // fromPiker and toPiker are created at the end of this method; the click handlers only
        // read them when tapped, after that has run.
        txtTransactionFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromPiker.show();
            }
        });
        txtTransactionTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toPiker.show();
            }
        });

        // Shared by both picker dialogs: formats the picked date, updates the matching end of the
        // range, keeps the range from inverting, then reloads the list.
        dateset = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {

                // selectedMonth is zero-based, so month 2 and day 5 are padded to "03" and "05",
                // giving "<year>-03-05", which is then shown as "05 Mar <year>".
                String str_day = String.valueOf(selectedDay);
                String str_month = String.valueOf(selectedMonth + 1);

                if (String.valueOf(str_month).length() == 1) {
                    str_month = "0" + (selectedMonth + 1);
                } else {
                    str_month = "" + (selectedMonth + 1);
                }

                if (String.valueOf(str_day).length() == 1) {
                    str_day = "0" + (selectedDay);
                }

                userDate = selectedYear + "-" + str_month + "-" + str_day;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                AppUtils2.log("theuserdates", userDate);

                try {
                    // Compares instances to tell which dialog fired, since both share this
                    // listener.
                    if (datePicker == fromPiker.getDatePicker()) {
                        fromDate = sdf.parse(userDate);

                        userDate = simpleDateFormat.format(fromDate);
                        current_from_date = userDate;
                        txtTransactionFrom.setText(userDate);

                        AppUtils2.log("thedates", "from:"+userDate+"="+fromDate);
                        // A new from date becomes the earliest day the To picker allows, and a new
                        // to date becomes the latest day the From picker allows.
                        toPiker.getDatePicker().setMinDate(fromDate.getTime());

                    } else {
                        toDate = sdf.parse(userDate);
                        userDate = simpleDateFormat.format(toDate);
                        current_to_date = userDate;
                        txtTransactionTo.setText(userDate);

                        AppUtils2.log("thedates", "to:"+userDate+"="+toDate);
                        fromPiker.getDatePicker().setMaxDate(toDate.getTime());

                    }
                } catch (ParseException e) {
                    AppUtils2.log("thedates", "errror:"+e.getMessage().toString());
                    e.printStackTrace();
                }

                // Reloads even if parsing failed, using whatever range values are held at that
                // point.
                if(is_supervise){
                    getMyApprovalList();
                }else{
                    getTaskHistory();
                }
            }

        };
        // Both pickers open on today and cannot go past the current time, so future dates cannot
        // be picked.
        fromPiker = new DatePickerDialog(this, dateset, year, month, day);
        fromPiker.getDatePicker().setMaxDate(System.currentTimeMillis());
        toPiker = new DatePickerDialog(this, dateset, year, month, day);
        toPiker.getDatePicker().setMaxDate(System.currentTimeMillis());


    }
    /**
     * Fetches the corporates available to the user (STAFFTASKLIST_V4) when the intent did not
     * supply them. On status "000" with a Corporates array it stores the JSON string and calls
     * setupCorporateSpinner, which starts the first list load.
     */
    public final void getStaffTaskList() {

        JSONObject jsonPost = new JSONObject();
        try {

            jsonPost.put("FormID", "STAFFTASKLIST_V4");
            AppUtils2.addCommonTags(jsonPost, preference);

            JSONObject arrayObject = new JSONObject();

            jsonPost.put("CorporateStaffTasks", arrayObject);

        } catch (JSONException e) {
            AppUtils2.log("getStaffTaskList-exception", "" +jsonPost.toString());
        }

        AppUtils2.log("getStaffTaskList", "" + jsonPost.toString());
        // The body is sent base64-encoded; AppUtils2.getParams builds the form fields with the
        // "SIMPLE" mode.
        String obj_call = AppUtils2.getBase64(jsonPost.toString());

        StringRequest stringRequest = new StringRequest
                (Request.Method.POST, "https://rides.example/api/Rider.aspx", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response1) {
                        AppUtils2.log("getStaffTaskList-resp-1", "" + response1);
                        // Responses are unwrapped in this order: preference.daes, then base64
                        // decoding, then removeJSONArrayChars, and only then parsed.
                        String response2 = preference.daes(response1);

                        AppUtils2.log("getStaffTaskList-resp-2", "" + response2);
                        response2 = AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(response2));

                        AppUtils2.log("getStaffTaskList-resp-3", "" + response2);

                        try {
                            JSONObject object = new JSONObject(response2);
                            String status = object.has("Status") ? object.getString("Status"): "";
                            if (status.equals("000")) {

                                if(object.has("Corporates")){
                                    JSONArray jsonArray = object.getJSONArray("Corporates") ;
                                    ArrayAttendanceCorporates = jsonArray.toString();
                                    setupCorporateSpinner();
                                }
                            } else if (status.equals("091")) {
                                // Status "091" carries a message from the server to show; any
                                // other non-"000" status gets a generic connection toast.
                                String message = object.getString("Message");
                                AppUtils2.showToast(getApplicationContext(), message);
                            } else {
                                AppUtils2.showToast(getApplicationContext(), "An error was encountered while connecting");
                            }
                        } catch (Exception e) {
                            AppUtils2.log("getStaffTaskList-1exception", "" + e.getMessage());
                        }
                    }
                }

                        , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        return AppUtils2.getParams(StaffTasksList.this, "SIMPLE", obj_call);
                    }

                };

        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_HIGH);

    }



    /**
     * Loads the leave applications waiting for the user's approval, using the current corporate,
     * branch, department and date range. Rows that share a LeaveID are merged into one before they
     * are shown in supervise mode.
     */
    public final void getMyApprovalList() {

        // Removes any earlier empty-state view and clears the adapters before loading, so old rows
        // and messages do not stay on screen.
        AppUtils2.notFoundViewRemove(this);

        if(adapterStaffTasks != null){
            adapterStaffTasks.clear();
        }

        if(adapterLeaves != null){
            adapterLeaves.clear();
        }

        if(adapterCategories != null){
            adapterCategories.clear();
        }

        // The shimmer placeholder shows while the request runs and is hidden after the rows or the
        // empty message are shown.
        llShimmerProducts.setVisibility(View.VISIBLE);

        JSONObject jsonPost = new JSONObject();
        try {

            // Filter values are nested under ListMyTrx here, unlike getLeaveApplications, which
            // puts them at the top level.
            jsonPost.put("FormID", formid_leaveapprovals);
            JSONObject arrayObject = new JSONObject();
            arrayObject.put("CorporateID", corporate_id);
            arrayObject.put("BranchID", AttendanceBranchID);
            arrayObject.put("BranchName", AttendanceBranchName);
            arrayObject.put("DepartmentID", AttendanceDepartmentID);
            arrayObject.put("DepartmentName", AttendanceDepartmentName);
            arrayObject.put("FromDate", current_from_date);
            arrayObject.put("ToDate", current_to_date);
            jsonPost.put("ListMyTrx", arrayObject);
            AppUtils2.addCommonTags(jsonPost, preference);
        } catch (JSONException e) {
            AppUtils2.log("getLeaves-exception", "" +e.getMessage());
        }

         AppUtils2.log("getApprovalList", "" + jsonPost.toString());
        String obj_call = AppUtils2.getBase64(jsonPost.toString());

        StringRequest stringRequest = new StringRequest
                (Request.Method.POST, "https://rides.example/api/Rider.aspx", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response1) {
                        AppUtils2.log("getApprovalList-resp1", "" + response1);
                        String response2 = preference.daes(response1);

                        AppUtils2.log("getApprovalList-resp2", "" + response2);
                        response2 = AppUtils2.base64Decrypt(response2);
                        AppUtils2.log("getApprovalList-resp3", ":is_supervise:"+is_supervise+":"+ response2);

                        try {
                            // removeJSONArrayChars runs before parsing, as in the other handlers.
                            response2 = AppUtils2.removeJSONArrayChars(response2);
                            JSONObject jsonObject = new JSONObject(response2);
                            JSONArray jsonArray = new JSONArray();
                            List<UniversalList> arrMessageList = new ArrayList<>();
                            List<UniversalList> arrCategories = new ArrayList<>();
                            List<UniversalList> arrDetails = new ArrayList<>();
                            // Leave IDs already seen in this response; used below to find rows
                            // that belong to an application already listed.
                            ArrayList arr_menu_leave_ids = new ArrayList();

                            UniversalList universalList = new UniversalList();
                            universalList.title =  "All";
                            universalList.desc =  "All";
                            universalList.type =  "All";
                            universalList.price = 0;
                            universalList.price_special = 0;
                            universalList.distance = "";
                            universalList.address = "";
                            universalList.rating = "";
                            universalList.is_offline = false;
                            universalList.is_selected = true;
                            arrCategories.add(universalList);

                            txtTransactionsTitle.setVisibility(View.VISIBLE);

                            // LeaveTypes is read as a string and parsed again as an array. The raw
                            // string is stored under "ijk" for the new-leave form to read later.
                            if(jsonObject.has("LeaveTypes")){
                                String leaveTypes = jsonObject.getString("LeaveTypes");
                                JSONArray jsonArrayLeaveTypes = new JSONArray(leaveTypes);
                                populateLeaveTypeArrays(jsonArrayLeaveTypes);
                                sp.put_key_value("ijk", leaveTypes);
                            }

                            // Rebuilds the parallel report ID and name lists. The toolbar's
                            // reports button waits until arrReportIDs is non-empty.
                            if(jsonObject.has("LeaveReports")){
                                JSONArray jsonArrayNewLeave = jsonObject.getJSONArray("LeaveReports");
                                AppUtils2.log("jsonArrayNewLeave", ":jsonArray:"+jsonArrayNewLeave);
                                try {
                                    arrReportNames = new ArrayList<>();
                                    arrReportIDs = new ArrayList<>();

                                    for (int i = 0; i < jsonArrayNewLeave.length(); i++) {
                                        JSONObject jsonObject2 = jsonArrayNewLeave.getJSONObject(i);
                                        String ReportID = jsonObject2.optString("ReportID", "");
                                        String LeaveName = jsonObject2.optString("Name", "");

                                        arrReportIDs.add(ReportID);
                                        arrReportNames.add(LeaveName);
                                        AppUtils2.log("getLeaves", ":id:"+ReportID+":name:"+LeaveName);
                                    }
                                } catch (Exception e) {
                                    AppUtils2.log("getLeaves", ":Exception:"+e.getMessage());
                                }
                            }else{
                                AppUtils2.log("getLeaves", ":not found:");
                            }

                            // Applications are read from either key name; when neither is present,
                            // the empty array leads to the empty-state message.
                            if (jsonObject.has("LeaveApplications")) {
                                jsonArray = jsonObject.getJSONArray("LeaveApplications");
                            }else if (jsonObject.has("LeaveApplicaitons")) {
                                jsonArray = jsonObject.getJSONArray("LeaveApplicaitons");
                            }

                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    UniversalList universalList2 = new UniversalList();
                                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                    // A missing ProfileImage gives null rather than "".
                                    universalList2.logo = jsonObject2.optString("ProfileImage", null);

                                    universalList2.unique_id = jsonObject2.optString("TaskID", null);
                                    universalList2.AppliedOn = "";
                                    if (jsonObject2.has("AppliedOn")) {
                                        // The "Applied On " prefix is for display;
                                        // updateLeaveDialog removes it again.
                                        universalList2.AppliedOn = "Applied On " + jsonObject2.getString("AppliedOn");
                                    }
                                    universalList2.LeaveStatus = jsonObject2.optString("LeaveStatus", "");
                                    universalList2.LeaveID = jsonObject2.optString("LeaveID", "");
                                    universalList2.desc = jsonObject2.optString("ReasonForLeave", "");
                                    universalList2.FromDate = jsonObject2.optString("FromDate", "");
                                    universalList2.Name = jsonObject2.optString("Name", "");
                                    universalList2.LeaveDays = jsonObject2.optDouble("LeaveDays", 0);
                                    universalList2.ToDate = jsonObject2.optString("ToDate", "");
                                    universalList2.TypeOfLeave = jsonObject2.optString("TypeOfLeave", "");
                                    universalList2.title = universalList2.TypeOfLeave;
                                    universalList2.type = universalList2.TypeOfLeave;
                                    universalList2.LeaveSupervisorName = "";

                                    // The supervisor is the Name of the first Manager entry; a
                                    // missing, empty or non-array Manager leaves it "".
                                    if (jsonObject2.has("Manager")) {
                                        try {
                                            JSONArray jsonArrayManager = jsonObject2.getJSONArray("Manager");
                                            try {
                                                universalList2.LeaveSupervisorName = jsonArrayManager.getJSONObject(0).optString("Name", "");
                                            } catch (Exception e) {

                                            }
                                        } catch (Exception e) {

                                        }
                                    }

                                    if(jsonObject2.has("Documents")){
                                        universalList2.jsonArrayDocuments = jsonObject2.getJSONArray("Documents");
                                    }
                                    universalList2.strHandover = jsonObject2.optString("Handover", "");

                                    universalList2.price_other = 0;
                                    universalList2.price_special = 0;

                                    // The first row with a LeaveID is listed. A later row with the
                                    // same ID appends its FromDate after ", " and adds its
                                    // LeaveDays. For example, (L1, "A", 1) and (L1, "B", 0.5) give
                                    // one row with FromDate "A, B" and 1.5 days.
                                    if(!arr_menu_leave_ids.contains(universalList2.LeaveID)){
                                        AppUtils2.log("arr_menu_leave_ids", ":add:"+universalList2.LeaveID);
                                        arrMessageList.add(universalList2 );
                                    }else{
                                        // Merge the dates of a leave that spans several entries
                                        for (int index = 0; index < arrMessageList.size(); index++) {
                                            UniversalList universalList_temp = arrMessageList.get(index);
                                            if(universalList2.LeaveID.equals(universalList_temp.LeaveID)){
                                                universalList_temp.FromDate = universalList_temp.FromDate +", " +   universalList2.FromDate;
                                                universalList_temp.LeaveDays = universalList_temp.LeaveDays +    universalList2.LeaveDays;

                                                // Removing and adding again moves the merged row to
                                                // the end of the list; the break right after stops
                                                // the loop before the shifted indices are read.
                                                arrMessageList.remove(index);
                                                arrMessageList.add(universalList_temp);
                                                break;
                                            }
                                            AppUtils2.log("arr_menu_leave_ids", ":dontadd:"+universalList2.LeaveID);
                                        }
                                    }

                                    // IDs are recorded for every row, duplicates included, so
                                    // contains() finds them later.
                                    arr_menu_leave_ids.add(universalList2.LeaveID);

                                }

                                // Always rendered in supervise mode here, whatever is_supervise
                                // currently holds.
                                refreshStaffLeave(true, arrMessageList);
                            } else {


                                // The message embeds the range in <b> tags and the department
                                // name; notFoundViewAdd receives it as text with HTML markup.
                                AppUtils2.notFoundViewAdd(StaffTasksList.this, R.mipmap.no_history, "You do not have any pending leave approvals for the period <b>" + current_from_date + "</b> to <b>" + current_to_date+"</b> for the department "+corporate_name);
                            }

                            llShimmerProducts.setVisibility(View.GONE);
                            reclTasks.setVisibility(View.VISIBLE);
                        } catch (Exception e) {

                            AppUtils2.notFoundViewAdd(StaffTasksList.this, R.mipmap.no_history, "You do not have any pending leave approvals for the period <b>" + current_from_date + "</b> to <b>" + current_to_date+"</b> for the department "+corporate_name);

                        }
                    }
                }

                        , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils2.log("getApprovalList", ":VolleyError:"+error.getMessage());
                    }
                }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        return AppUtils2.getParams(StaffTasksList.this, "SIMPLE", obj_call);
                    }

                };

        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_HIGH);
    }



    /**
     * Loads the user's own leave applications (MyLeaveApplications_V2) for the current department
     * and range and hands the decoded response to processHistoryList. getTaskHistory calls this on
     * the leave screen when not supervising, and a successful update reloads through it.
     */
    public final void getLeaveApplications() {

        AppUtils2.notFoundViewRemove(this);

        if(adapterStaffTasks != null){
            adapterStaffTasks.clear();
        }

        if(adapterLeaves != null){
            adapterLeaves.clear();
        }

        if(adapterCategories != null){
            adapterCategories.clear();
        }

        llShimmerProducts.setVisibility(View.VISIBLE);

        JSONObject jsonPost = new JSONObject();
        try {
            // Unlike the approvals request, the filters sit at the top level of the body, not
            // under a nested object.
            jsonPost.put("FormID", "MyLeaveApplications_V2");
            jsonPost.put("CorporateID", corporate_id);
            jsonPost.put("BranchID", AttendanceBranchID);
            jsonPost.put("BranchName", AttendanceBranchName);
            jsonPost.put("DepartmentID", AttendanceDepartmentID);
            jsonPost.put("DepartmentName", AttendanceDepartmentName);
            jsonPost.put("FromDate", current_from_date);
            jsonPost.put("ToDate", current_to_date);
            AppUtils2.addCommonTags(jsonPost, preference);
        } catch (JSONException e) {
            AppUtils2.log("getLeaves-exception", "" +e.getMessage());
        }

        AppUtils2.log("getLeaves", "" + jsonPost.toString());
        String obj_call = AppUtils2.getBase64(jsonPost.toString());

        StringRequest stringRequest = new StringRequest
                (Request.Method.POST, "https://rides.example/api/Rider.aspx", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response1) {
                        AppUtils2.log("getLeaves-resp1", "" + response1);
                        String response2 = preference.daes(response1);

                        AppUtils2.log("getLeaves-resp2", "" + response2);
                        response2 = AppUtils2.base64Decrypt(response2);
                        AppUtils2.log("getLeaves-resp3", ":is_supervise:"+is_supervise+":"+ response2);
                        AppUtils2.log("getLeaves-resp3", "" + response2);

                        // Routing uses history_formid and screen, so on the leave screen this
                        // reaches processLeaveDaysHistory with the current is_supervise.
                        processHistoryList(is_supervise, response2);

                        llShimmerProducts.setVisibility(View.GONE);
                        reclTasks.setVisibility(View.VISIBLE);
                    }
                }
                        , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils2.log("getLeaves", ":VolleyError:"+error.getMessage());
                        removeLoading();
                    }
                }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        return AppUtils2.getParams(StaffTasksList.this, "SIMPLE", obj_call);
                    }

                };

        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_HIGH);
    }

    /**
     * Rebuilds the corporate lists from JSON and binds them to spinnerCorporates. It also selects
     * the first entry and loads its list, and it sets the listener that reloads whenever another
     * department is picked.
     */
    private void  setupCorporateSpinner(){
        // Stored corporates from EncryptedPreferences are the fallback; a non-empty
        // ArrayAttendanceCorporates replaces them.
        String contacts = new EncryptedPreferences(this).getAttendanceCorporates();

        if (!AppUtils2.nullCheck(ArrayAttendanceCorporates, "").isEmpty()) {
            contacts = ArrayAttendanceCorporates;
            AppUtils2.log("ArrayAttendanceCorporates", "" + contacts);
        }

        // All six lists are replaced with new objects, so stale entries from an earlier call
        // cannot shift the indices.
        arrayCorporateIDs = new ArrayList<>();
        arrayCorporateNames = new ArrayList<>();
        arrayBranchID = new ArrayList<>();
        arrayBranchName = new ArrayList<>();
        arrayDepartmentID = new ArrayList<>();
        arrayDepartmentName = new ArrayList<>();
        // Counts parsed entries; zero after the loop means the array was empty, and the
        // placeholder entry is added.
        int level  = 0;

        // An empty source, an empty array or a parse failure all leave the single "No Corporate
        // Account" entry, with ID "NoCorporateAccount".
        if(AppUtils2.nullCheck(contacts, "").isEmpty()){
            arrayCorporateIDs.add("NoCorporateAccount");
            arrayCorporateNames.add("No Corporate Account");
        }else{
            try {
                JSONArray jsonArray = new JSONArray(contacts);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String CorporateID = jsonObject.has("CorporateID") ? jsonObject.getString("CorporateID") : "";
                    String BranchID = jsonObject.has("BranchID") ? jsonObject.getString("BranchID") : "";
                    String BranchName = jsonObject.has("BranchName") ? jsonObject.getString("BranchName") : "";
                    String DepartmentID = jsonObject.has("DepartmentID") ? jsonObject.getString("DepartmentID") : "";
                    String DepartmentName = jsonObject.has("DepartmentName") ? jsonObject.getString("DepartmentName") : "";

                    level++;
                    arrayCorporateIDs.add(CorporateID);
                    // The spinner shows DepartmentName, which is also stored as the corporate name
                    // used in messages and request fields.
                    arrayCorporateNames.add( DepartmentName);
                    arrayBranchID.add(BranchID);
                    arrayBranchName.add(BranchName);
                    arrayDepartmentID.add(DepartmentID);
                    arrayDepartmentName.add(DepartmentName);

                    // Only the first entry becomes the selection and starts a load, so each call
                    // to this method sends one list request.
                    if(i==0) {
                        corporate_id = arrayCorporateIDs.get(0);
                        corporate_name = arrayCorporateNames.get(0);
                        AttendanceBranchID = arrayBranchID.get(0);
                        AttendanceBranchName = arrayBranchName.get(0);
                        AttendanceDepartmentID = arrayDepartmentID.get(0);
                        AttendanceDepartmentName = arrayDepartmentName.get(0);

                        spinnerCorporates.setText(corporate_name);
                        if (is_supervise) {
                            getMyApprovalList();
                        }else{
                            getTaskHistory();
                        }
                    }


                }

                if(level == 0){
                    arrayCorporateIDs.add("NoCorporateAccount");
                    arrayCorporateNames.add("No Corporate Account");
                }

            } catch (Exception e) {
                arrayCorporateIDs.add("NoCorporateAccount");
                arrayCorporateNames.add("No Corporate Account");
            }
        }

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrayCorporateNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCorporates.setAdapter(adapter);

        // Works out is_supervise again from the leave list choice, copies the parallel values at
        // index i, and reloads the matching list.
        spinnerCorporates.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                is_supervise = arrLeaveList[selectedLeaveList].equals("Supervise");
                corporate_id = arrayCorporateIDs.get(i);
                corporate_name = arrayCorporateNames.get(i);
                AttendanceBranchID = i < arrayBranchID.size() ? arrayBranchID.get(i) : "";
                AttendanceBranchName = i < arrayBranchName.size() ? arrayBranchName.get(i) : "";
                AttendanceDepartmentID = i < arrayDepartmentID.size() ? arrayDepartmentID.get(i) : "";
                AttendanceDepartmentName = i < arrayDepartmentName.size() ? arrayDepartmentName.get(i) : "";


                if (is_supervise) {
                    getMyApprovalList();
                } else {
                    getTaskHistory();
                }

            }
        });

        // Shows the current leave list choice, "My Leave Days" by default.
        spnLeaveList.setText(arrLeaveList[selectedLeaveList]);
    }

    /**
     * Parses a leave history response into list rows and leave-type chips. Rows are merged by
     * LeaveID only when is_supervise is true and the ID is non-empty; otherwise every row is
     * listed on its own and marked editable.
     */
    private void processLeaveDaysHistory(boolean is_supervise, String response2){
        try {
            response2 = AppUtils2.removeJSONArrayChars(response2);
            JSONObject jsonObject = new JSONObject(response2);
            JSONArray jsonArray = new JSONArray();
            List<UniversalList> arrMessageList = new ArrayList<>();
            List<UniversalList> arrCategories = new ArrayList<>();
            // arr_menu tracks the TypeOfLeave values already made into chips; arr_menu_leave_ids
            // tracks the IDs already listed.
            ArrayList arr_menu = new ArrayList();
            ArrayList arr_menu_leave_ids = new ArrayList();

            UniversalList universalList = new UniversalList();
            universalList.title =  "All";
            universalList.desc =  "All";
            universalList.type =  "All";
            universalList.price = 0;
            universalList.price_special = 0;
            universalList.distance = "";
            universalList.address = "";
            universalList.rating = "";
            universalList.is_offline = false;
            universalList.is_selected = true;
            arrCategories.add(universalList);

            txtTransactionsTitle.setVisibility(View.VISIBLE);

            // Same LeaveTypes handling as getMyApprovalList: the leave type arrays are refreshed
            // and the raw string stored under "ijk".
            if(jsonObject.has("LeaveTypes")){
                String leaveTypes = jsonObject.getString("LeaveTypes");
                JSONArray jsonArrayLeaveTypes = new JSONArray(leaveTypes);
                populateLeaveTypeArrays(jsonArrayLeaveTypes);
                sp.put_key_value("ijk", leaveTypes);
            }

            if(jsonObject.has("LeaveReports")){
                JSONArray jsonArrayNewLeave = jsonObject.getJSONArray("LeaveReports");
                AppUtils2.log("jsonArrayNewLeave", ":jsonArray:"+jsonArrayNewLeave);
                try {
                    arrReportNames = new ArrayList<>();
                    arrReportIDs = new ArrayList<>();

                    for (int i = 0; i < jsonArrayNewLeave.length(); i++) {
                        JSONObject jsonObject2 = jsonArrayNewLeave.getJSONObject(i);
                        String ReportID = jsonObject2.optString("ReportID", "");
                        String LeaveName = jsonObject2.optString("Name", "");

                        arrReportIDs.add(ReportID);
                        arrReportNames.add(LeaveName);
                        AppUtils2.log("getLeaves", ":id:"+ReportID+":name:"+LeaveName);
                    }
                } catch (Exception e) {
                    AppUtils2.log("getLeaves", ":Exception:"+e.getMessage());
                }
            }else{
                AppUtils2.log("getLeaves", ":not found:");
            }

            if (jsonObject.has("LeaveApplications")) {
                jsonArray = jsonObject.getJSONArray("LeaveApplications");
            }else if (jsonObject.has("LeaveApplicaitons")) {
                jsonArray = jsonObject.getJSONArray("LeaveApplicaitons");
            }

            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    UniversalList universalList2 = new UniversalList();
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    universalList2.logo = jsonObject2.optString("ProfileImage", null);

                    universalList2.unique_id = jsonObject2.optString("TaskID", null);
                    universalList2.AppliedOn = "";
                    if (jsonObject2.has("AppliedOn")) {
                        universalList2.AppliedOn = "Applied On " + jsonObject2.getString("AppliedOn");
                    }
                    universalList2.LeaveStatus = jsonObject2.optString("LeaveStatus", "");
                    universalList2.LeaveID = jsonObject2.optString("LeaveID", "");
                    universalList2.desc = jsonObject2.optString("ReasonForLeave", "");
                    universalList2.FromDate = jsonObject2.optString("FromDate", "");
                    universalList2.Name = jsonObject2.optString("Name", "");
                    universalList2.LeaveDays = jsonObject2.optDouble("LeaveDays", 0);
                    universalList2.ToDate = jsonObject2.optString("ToDate", "");
                    universalList2.TypeOfLeave = jsonObject2.optString("TypeOfLeave", "");
                    universalList2.title = universalList2.TypeOfLeave;
                    universalList2.type = universalList2.TypeOfLeave;

                    // Rows from this path are marked editable, which getMyApprovalList does not
                    // do.
                    universalList2.allow_edit = true;
                    universalList2.LeaveSupervisorName = "";

                    if (jsonObject2.has("Manager")) {
                        try {
                            JSONArray jsonArrayManager = jsonObject2.getJSONArray("Manager");
                            try {
                                universalList2.LeaveSupervisorName = jsonArrayManager.getJSONObject(0).optString("Name", "");
                            } catch (Exception e) {

                            }
                        } catch (Exception e) {

                        }
                    }

                    if(jsonObject2.has("Documents")){
                        universalList2.jsonArrayDocuments = jsonObject2.getJSONArray("Documents");
                    }
                    universalList2.strHandover = jsonObject2.optString("Handover", "");

                    universalList2.price_other = 0;
                    universalList2.price_special = 0;


                    // Supervise rows with an ID are merged as in getMyApprovalList: dates are
                    // joined with ", ", days are summed, and the merged row moves to the end.
                    if (is_supervise && !AppUtils2.nullCheck(universalList2.LeaveID, "").isEmpty() ) {

                        if(!arr_menu_leave_ids.contains(universalList2.LeaveID)){
                            AppUtils2.log("arr_menu_leave_ids", ":add:"+universalList2.LeaveID);
                            arrMessageList.add(universalList2 );
                        }else{
                            // Merge the dates of a leave that spans several entries
                            for (int index = 0; index < arrMessageList.size(); index++) {
                                UniversalList universalList_temp = arrMessageList.get(index);
                                if(universalList2.LeaveID.equals(universalList_temp.LeaveID)){
                                    universalList_temp.FromDate = universalList_temp.FromDate +", " +   universalList2.FromDate;
                                    universalList_temp.LeaveDays = universalList_temp.LeaveDays +    universalList2.LeaveDays;

                                    arrMessageList.remove(index);
                                    arrMessageList.add(universalList_temp);
                                    break;
                                }
                                AppUtils2.log("arr_menu_leave_ids", ":dontadd:"+universalList2.LeaveID);
                            }
                        }

                        arr_menu_leave_ids.add(universalList2.LeaveID);
                    }else{
                        // Own applications, and rows without a LeaveID, are always added unmerged.
                        arrMessageList.add(universalList2 );
                    }

                    // One chip per distinct non-empty TypeOfLeave, after the leading "All" chip;
                    // the first row of each type stands for that type.
                    if(!arr_menu.contains(universalList2.TypeOfLeave) && !AppUtils2.nullCheck(universalList2.TypeOfLeave,"").isEmpty()){
                        AppUtils2.log("title-notfound", ""+universalList2.TypeOfLeave);
                        arrCategories.add(universalList2);

                    }
                    arr_menu.add(universalList2.TypeOfLeave);

                }

                // Chips are drawn with counts, unlike the leave type chips from
                // populateLeaveTypeArrays.
                refreshStaffLeave(is_supervise, arrMessageList);
                refreshCategoryList(reclCategories, arrCategories, true);
            } else {
                // The message includes the screen value as the item name.
                AppUtils2.notFoundViewAdd(StaffTasksList.this, R.mipmap.no_history, "You have not submitted any "+screen+" from <b>" + current_from_date + "</b> to <b>" + current_to_date+"</b> for the department "+corporate_name);
            }
        } catch (Exception e) {
            AppUtils2.notFoundViewAdd(StaffTasksList.this, R.mipmap.no_history, "You have not submitted any "+screen+" from <b>" + current_from_date + "</b> to <b>" + current_to_date+"</b> for the department "+corporate_name);
        }
    }

    /**
     * Routes a decoded response: the MYTIMESHEET form goes to the task parser, the approve screen
     * to the sign-in parser, and everything else to the leave parser. The first check reads
     * history_formid and the second reads screen.
     */
    private void processHistoryList(Boolean is_supervise,String response2)
    {
        if(history_formid.equalsIgnoreCase("MYTIMESHEET")){
            processMyTasksResponse(response2);
        }else if(screen.equalsIgnoreCase("approve")){
            processSignInApprovals(response2);
        }else{
            processLeaveDaysHistory(is_supervise, response2);
        }
    }

    /**
     * Parses a timesheet response into task rows and task-name chips. The response must be a
     * top-level JSON array; an object, such as an error reply, fails the parse and shows the "No
     * Tasks" popup.
     */
    private void processMyTasksResponse(String response) {

        try {
            JSONArray jsonArray = new JSONArray(response);
            List<UniversalList> arrMessageList = new ArrayList<>();
            List<UniversalList> arrCategories = new ArrayList<>();
            ArrayList arr_menu = new ArrayList();
            AppUtils2.log("getTaskHistory-length", ""+jsonArray.length());
            AppUtils2.log("getTaskHistory-response", ""+jsonArray);

            UniversalList universalList = new UniversalList();
            universalList.title =  "All";
            universalList.desc =  "All";
            universalList.type =  "All";
            universalList.price = 0;
            universalList.price_special = 0;
            universalList.distance = "";
            universalList.address = "";
            universalList.rating = "";
            universalList.is_offline = false;
            universalList.is_selected = true;
            arrCategories.add(universalList);

            for (int i = 0; i < jsonArray.length(); i++) {
                UniversalList universalList2 = new UniversalList();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                universalList2.logo = jsonObject.optString("ProfileImage");
                universalList2.time = jsonObject.optString("DateTime", "");
                universalList2.DateString = jsonObject.optString("DateString", "");
                universalList2.TimeString = jsonObject.optString("TimeString", "");
                // A missing TimeFlag defaults to "1".
                universalList2.TimeFlag = jsonObject.optString("TimeFlag", "1");
                universalList2.unique_id = jsonObject.optString("TaskID", "");
                universalList2.desc = jsonObject.optString("LocationName", "");
                universalList2.price = 0;
                universalList2.title = jsonObject.optString("TaskName", "");
                universalList2.comments = jsonObject.optString("Comments", "");
                universalList2.projectCode = jsonObject.optString("ProjectCode", "");
                universalList2.taskUniqueID = jsonObject.optString("UniqueID", "");
                // Each task carries the corporate that was selected when the list loaded;
                // onTaskCommentUpdateClicked reads it back from TaskData.
                universalList2.tasksCorporateID = corporate_id;
                // A JSON null Status, and the literal text "null", both become "".
                universalList2.TaskStatus = jsonObject.isNull("Status") ? "" : jsonObject.optString("Status", "");
                if(universalList2.TaskStatus != null && universalList2.TaskStatus.equalsIgnoreCase("null")){
                    universalList2.TaskStatus = "";
                }

                universalList2.type = universalList2.title;
                universalList2.price_other = 0;
                universalList2.price_special = 0;

                arrMessageList.add(universalList2 );

                // One chip per distinct task title, after the leading "All" chip.
                if(!arr_menu.contains(universalList2.title)){
                    AppUtils2.log("title-notfound", ""+universalList2.title);
                    arrCategories.add(universalList2);

                }
                arr_menu.add(universalList2.title);
            }

            refreshStaffTasks(arrMessageList);
            refreshCategoryList(reclCategories, arrCategories, true );


        } catch (Exception e) {
            AppUtils2.showPopMenuTitleMessage(this, null, "No Tasks", "You do not have any tasks logged from <b>" + current_from_date + "</b> to <b>" + current_to_date+"</b> for the department "+corporate_name,null);
            AppUtils2.log("getTaskHistory-exception", ""+e.getMessage() );
        }

    }

    /**
     * Main list loader. It picks the form ID, clears every adapter, shows the shimmer and builds a
     * request. It then sends the request only for the tasks and approve screens; supervising hands
     * over to getMyApprovalList, and the leave form MYLEAVEAPPLICATION hands over to
     * getLeaveApplications.
     */
    private final void getTaskHistory() {

        // Supervising uses the approvals form ID; otherwise the screen's own history form from
        // getData.
        String formid = is_supervise ? formid_leaveapprovals : history_formid;

        // Clears any empty-state view and every list adapter, so the old list is not shown while
        // the new one loads.
        AppUtils2.notFoundViewRemove(this);

        if(adapterStaffTasks != null){
            adapterStaffTasks.clear();
        }

        if(adapterLeaves != null){
            adapterLeaves.clear();
        }

        if(adapterSignInApprovals != null){
            adapterSignInApprovals.clear();
        }

        if(adapterCategories != null){
            adapterCategories.clear();
        }

        llShimmerProducts.setVisibility(View.VISIBLE);

        JSONObject jsonPost = new JSONObject();
        AppUtils2.log("getTaskHistory-formid", formid);
        try {
            jsonPost.put("FormID", formid);

            JSONObject arrayObject = new JSONObject();
            arrayObject.put("CorporateID",corporate_id);
            arrayObject.put("BranchID",AttendanceBranchID);
            arrayObject.put("BranchName",AttendanceBranchName);
            arrayObject.put("DepartmentID",AttendanceDepartmentID);
            arrayObject.put("DepartmentName",AttendanceDepartmentName);
            arrayObject.put("FromDate",current_from_date);
            arrayObject.put("ToDate",current_to_date);

            // The approve screen sends its filters under StaffSignInApprovals; the other screens
            // use ListMyTrx.
            if(screen.equalsIgnoreCase("approve")){
                jsonPost.put("StaffSignInApprovals", arrayObject);

            }else{
                jsonPost.put("ListMyTrx", arrayObject);

            }
            AppUtils2.addCommonTags(jsonPost, preference);
        } catch (JSONException e) {
            AppUtils2.log("getTaskHistory-exception", ""+e.getMessage() );
        }


        AppUtils2.log("getTaskHistory", "" + jsonPost.toString());
        String obj_call = AppUtils2.getBase64(jsonPost.toString());

        StringRequest stringRequest = new StringRequest
                (Request.Method.POST, "https://rides.example/api/Rider.aspx", new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response1) {

                                AppUtils2.log("getTaskHistory-approval-resp1", ""+response1);
                                String response2 = preference.daes(response1);

                                AppUtils2.log("getTaskHistory-approval-resp2", ""+response2);
                                response2 = AppUtils2.base64Decrypt(response2);
                                AppUtils2.log("getTaskHistory-approval-resp3", ""+response2);

                                // processHistoryList receives the decoded text; the shimmer is
                                // hidden afterwards whatever the parse found.
                                processHistoryList(is_supervise, response2);
                                llShimmerProducts.setVisibility(View.GONE);
                                reclTasks.setVisibility(View.VISIBLE);
                            }
                        }

                        , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils2.log("getTaskHistory-volleyerror", "" + error.getMessage());
                    }
                }
                ) {
                    @Override
                    protected Map<String, String> getParams() {

                        // The approve screen posts with the "SIMPLE" params. Other screens send
                        // DATA and JSONData fields, each encrypted with preference.eaes.
                        if(screen.equalsIgnoreCase("approve")){
                            AppUtils2.log("getTaskHistory-map", "MAP");

                            return AppUtils2.getParams(StaffTasksList.this, "SIMPLE", obj_call);
                        }else{
                            Map<String, String> params  = new HashMap<String, String>();
                            // DATA is the encrypted string "FORMID|JSONDATA|" followed by the
                            // common tags; JSONData is the encrypted base64 body.
                            params.put("DATA", preference.eaes("FORMID" + "|" + "JSONDATA" + "|" + AppUtils2.getCommonTags(preference, StaffTasksList.this)));
                            params.put("JSONData", preference.eaes(obj_call));
                            return params;
                        }

                    }

                };


                // Only the last branch sends the request built above; the other two build and send
                // their own.
                AppUtils2.log("getTaskHistory", ":history_formid:"+history_formid);
                if(is_supervise){
                    getMyApprovalList();
                }else{
                    if(history_formid.equals("MYLEAVEAPPLICATION")){
                        getLeaveApplications();
                    }else{
                        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_HIGH);
                    }
                }

    }
    /**
     * Sends a leave decision (APPROVELEAVE) with the LeaveID, the action and the reason, then
     * reloads the current list. A network error or an unparsable reply also reloads, so the list
     * never stays cleared.
     */
    private final void approveLeave(String leave_id, String action, String reason) {

        if(adapterStaffTasks != null){
            adapterStaffTasks.clear();
        }

        llShimmerProducts.setVisibility(View.VISIBLE);

        JSONObject jsonPost = new JSONObject();
        try {
            jsonPost.put("FormID", "APPROVELEAVE");

            JSONObject arrayObject = new JSONObject();
            arrayObject.put("LeaveID",leave_id);
            arrayObject.put("Action",action);
            arrayObject.put("ActionReason",reason);

            jsonPost.put("StaffLeave", arrayObject);

            AppUtils2.addCommonTags(jsonPost, preference);
        } catch (JSONException e) {
            AppUtils2.log("approveLeave-exception", ""+e.getMessage() );
        }


        AppUtils2.log("approveLeave", "" + jsonPost.toString());
        String obj_call = AppUtils2.getBase64(jsonPost.toString());

        StringRequest stringRequest = new StringRequest
                (Request.Method.POST, "https://rides.example/api/Rider.aspx", new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response1) {
                        // The shimmer is hidden as soon as any response arrives, before it is
                        // parsed.
                        llShimmerProducts.setVisibility(View.GONE);
                        reclTasks.setVisibility(View.VISIBLE);

                        AppUtils2.log("approveLeave-resp1", ""+response1);
                        String response2 = preference.daes(response1);

                        AppUtils2.log("approveLeave-resp2", ""+response2);
                        response2 = AppUtils2.base64Decrypt(response2);
                        AppUtils2.log("approveLeave-resp3", ""+response2);
                        response2 = AppUtils2.removeJSONArrayChars(response2);

                        try {
                            JSONObject object = new JSONObject(response2);

                            // With a Status, the title is "Success" for "000" and "Info"
                            // otherwise. The popup appears only when a Message is present, but the
                            // list reloads either way.
                            if(object.has("Status")){
                                String title = "Info";
                                if(object.getString("Status").equalsIgnoreCase("000")){
                                    title = "Success";
                                }

                                String message = "";
                                if(object.has("Message")){
                                    message = object.getString("Message");
                                    AppUtils2.showPopMenuTitleMessage(StaffTasksList.this, "",title, message,null);
                                }

                                if(is_supervise){
                                    getMyApprovalList();
                                }else{
                                    getTaskHistory();
                                }
                            }
                        } catch (Exception e) {
                            // An unparsable reply still reloads the list, so its rows come back
                            // after the clear at the start.
                            if(is_supervise){
                                getMyApprovalList();
                            }else{
                                getTaskHistory();
                            }
                        }

                    }
                }

                        , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils2.log("approveLeave-volleyerror", "" + error.getMessage());
                        if(is_supervise){
                            getMyApprovalList();
                        }else{
                            getTaskHistory();
                        }
                    }
                }
                ) {
                    @Override
                    protected Map<String, String> getParams() {

                        return AppUtils2.getParams(StaffTasksList.this, "SIMPLE", obj_call);

                    }

                };



        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_HIGH);

    }

    /**
     * Shows the approve or reject dialog for a remote sign-in and calls approveSignIn on confirm.
     * Any action other than "approved", in any case, is treated as a rejection and labelled
     * "Reject".
     */
    public void submitSignInApproval(String title, String message, String task_id,
                                      String clock_in_id, String action) {
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        // Computed once and used for the layout, the button label and the reason sent.
        boolean isApprove = AppUtils2.nullCheck(action, "").equalsIgnoreCase("approved");

        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View view = getLayoutInflater().inflate(R.layout.dialog_cancel_order, null);

        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtClose = view.findViewById(R.id.txtClose);
        EditText edtReason = view.findViewById(R.id.edtReason);
        TextView txtError = view.findViewById(R.id.txtError);
        // The layout may not contain this view, so it is null-checked before being hidden.
        View llDeliveryDetails = view.findViewById(R.id.llDeliveryDetails);

        txtError.setText("");

        // Approving needs no reason, so the delivery details and reason fields are hidden.
        if (isApprove) {
            if (llDeliveryDetails != null) llDeliveryDetails.setVisibility(View.GONE);
            edtReason.setVisibility(View.GONE);
            txtError.setVisibility(View.GONE);
        }

        popupDialog.setContentView(view);
        popupDialog.show();

        txtTitle.setText(title);
        txtMessage.setText(message);
        txtAction.setText(isApprove ? "Approve" : "Reject");

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Approvals always send an empty reason, even though the field is hidden rather
                // than cleared.
                String reason = isApprove ? "" : edtReason.getText().toString();
                popupDialog.dismiss();
                popupDialog.cancel();
                approveSignIn(task_id, clock_in_id, action, reason);
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }

    /**
     * Approves or rejects a remote sign-in, then refreshes the approvals list.
     */
    private void approveSignIn(String taskId, String clockInId, String action, String reason) {

        // Clears the sign-in rows and shows the shimmer while the decision is sent.
        if (adapterSignInApprovals != null) {
            adapterSignInApprovals.clear();
        }

        llShimmerProducts.setVisibility(View.VISIBLE);

        JSONObject jsonPost = new JSONObject();
        try {
            // Besides the task, clock-in, action and reason, the body carries the current
            // corporate, branch and department.
            jsonPost.put("FormID", formid_approve_signin);

            JSONObject arrayObject = new JSONObject();
            arrayObject.put("TaskID", taskId);
            arrayObject.put("ClockInID", clockInId);
            arrayObject.put("Action", action);
            arrayObject.put("ActionReason", reason);
            arrayObject.put("CorporateID", corporate_id);
            arrayObject.put("BranchID", AttendanceBranchID);
            arrayObject.put("DepartmentID", AttendanceDepartmentID);

            jsonPost.put("StaffSignIn", arrayObject);
            AppUtils2.addCommonTags(jsonPost, preference);
        } catch (JSONException e) {
            AppUtils2.log("approveSignIn-exception", "" + e.getMessage());
        }

        AppUtils2.log("approveSignIn", "" + jsonPost.toString());
        String obj_call = AppUtils2.getBase64(jsonPost.toString());

        StringRequest stringRequest = new StringRequest
                (Request.Method.POST, "https://rides.example/api/Rider.aspx", new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response1) {
                        llShimmerProducts.setVisibility(View.GONE);
                        reclTasks.setVisibility(View.VISIBLE);

                        AppUtils2.log("approveSignIn-resp1", "" + response1);
                        // Decrypts and base64-decodes in one expression, the same order as the
                        // other handlers.
                        String response2 = AppUtils2.base64Decrypt(preference.daes(response1));

                        AppUtils2.log("approveSignIn-resp2", "" + response2);
                        response2 = AppUtils2.removeJSONArrayChars(response2);

                        try {
                            JSONObject object = new JSONObject(response2);

                            if (object.has("Status")) {
                                String title = "Info";
                                if (object.getString("Status").equalsIgnoreCase("000")) {
                                    title = "Success";
                                }

                                String message = object.optString("Message", "");
                                // A popup appears only when the reply has a Status and a non-empty
                                // Message.
                                if (!message.isEmpty()) {
                                    AppUtils2.showPopMenuTitleMessage(StaffTasksList.this, "", title, message, null);
                                }
                            }
                        } catch (Exception e) {
                            AppUtils2.log("approveSignIn-parse-exception", "" + e.getMessage());
                        }

                        // Reloads the list whatever the reply was; getTaskHistory then routes by
                        // is_supervise and history_formid.
                        getTaskHistory();
                    }
                }

                        , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils2.log("approveSignIn-volleyerror", "" + error.getMessage());
                        getTaskHistory();
                    }
                }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        return AppUtils2.getParams(StaffTasksList.this, "SIMPLE", obj_call);
                    }

                };

        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_HIGH);
    }

    /**
     * Parses the pending sign-in approvals response into UniversalList rows and renders
     * them via AdapterSignInApprovals. The rows may come under either
     * "StaffSignInApprovals" or "PendingSignIns", so both are checked.
     */
    private void processSignInApprovals(String response2) {
        try {
            // Strips characters with removeJSONArrayChars before parsing, as every other response
            // handler does.
            response2 = AppUtils2.removeJSONArrayChars(response2);
            JSONObject jsonObject = new JSONObject(response2);

            List<UniversalList> arrSignIns = new ArrayList<>();
            // Stays null when neither key is present, which leads to the empty-state message
            // below.
            JSONArray jsonArray = null;

            if (jsonObject.has("StaffSignInApprovals")) {
                jsonArray = jsonObject.getJSONArray("StaffSignInApprovals");
            } else if (jsonObject.has("PendingSignIns")) {
                jsonArray = jsonObject.getJSONArray("PendingSignIns");
            }

            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    UniversalList universalList = new UniversalList();

                    universalList.ClockInID = jsonObject2.optString("ClockInID", "");
                    // A missing TaskID falls back to the ClockInID, so each row still has a
                    // unique_id.
                    universalList.unique_id = jsonObject2.optString("TaskID", universalList.ClockInID);
                    // Each field tries a second key name when the first is missing: "Task Name",
                    // "Name" and "SelfieURL" are the fallbacks.
                    universalList.title = jsonObject2.optString("TaskName", jsonObject2.optString("Task Name", ""));
                    universalList.Name = jsonObject2.optString("StaffName", jsonObject2.optString("Name", ""));
                    universalList.logo = jsonObject2.optString("ImageURL", jsonObject2.optString("SelfieURL", ""));
                    universalList.location_ll = jsonObject2.optString("LL", "");
                    universalList.location_name = jsonObject2.optString("LocationName", "");
                    universalList.address = jsonObject2.optString("BranchName", "");

                    // -1 marks a missing or non-numeric distance, which shows as "". For example,
                    // 850 gives "850 m" and 1530 gives "1.5 km".
                    int distanceMeters = jsonObject2.optInt("DistanceMeters", -1);
                    universalList.distance = distanceMeters >= 0 ? formatDistance(distanceMeters) : "";

                    // A JSON null and the literal text "null" both become "", so no "null" text
                    // reaches the row.
                    universalList.desc = jsonObject2.isNull("Comments") ? "" : jsonObject2.optString("Comments", "");
                    if (universalList.desc != null && universalList.desc.equalsIgnoreCase("null")) {
                        universalList.desc = "";
                    }

                    // TrxDate is preferred and reformatted; without it the DateString and
                    // TimeString are joined with a space and trimmed.
                    String trxDate = jsonObject2.optString("TrxDate", "");
                    if (!trxDate.isEmpty()) {
                        universalList.AppliedOn = formatTrxDate(trxDate);
                    } else {
                        universalList.AppliedOn = (jsonObject2.optString("DateString", "") + " " + jsonObject2.optString("TimeString", "")).trim();
                    }

                    arrSignIns.add(universalList);
                }

                // Only reached with at least one row; an empty array shows the no-pending message
                // instead.
                refreshSignInApprovals(arrSignIns);
            } else {
                AppUtils2.notFoundViewAdd(StaffTasksList.this, R.mipmap.no_history, "There are no remote sign-ins waiting for your approval from <b>" + current_from_date + "</b> to <b>" + current_to_date + "</b>");
            }
        } catch (Exception e) {
            AppUtils2.notFoundViewAdd(StaffTasksList.this, R.mipmap.no_history, "There are no remote sign-ins waiting for your approval from <b>" + current_from_date + "</b> to <b>" + current_to_date + "</b>");
            AppUtils2.log("processSignInApprovals-exception", "" + e.getMessage());
        }
    }

    /**
     * Shows the sign-in rows in reclTasks, reusing the adapter if it is the one attached,
     * otherwise creating and attaching a new one.
     */
    private void refreshSignInApprovals(List<UniversalList> arrSignIns) {

        // Reuse needs both an existing adapter and that adapter being the one attached, since the
        // leave and task lists share reclTasks.
        if (adapterSignInApprovals != null && reclTasks.getAdapter() == adapterSignInApprovals) {
            adapterSignInApprovals.setData(arrSignIns);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            // Fixed size is off here, unlike the other lists built in this class.
            reclTasks.setHasFixedSize(false);
            reclTasks.setLayoutManager(linearLayoutManager);

            adapterSignInApprovals = new AdapterSignInApprovals(this, arrSignIns);
            reclTasks.setAdapter(adapterSignInApprovals);
        }
    }

    /**
     * Values under 1000 are shown as whole metres; from 1000 up they are shown as kilometres with
     * one decimal, using an English locale so the separator is ".". 999 gives "999 m" and 1000
     * gives "1.0 km".
     */
    private String formatDistance(int distanceMeters) {
        if (distanceMeters < 1000) {
            return distanceMeters + " m";
        }
        return String.format(Locale.ENGLISH, "%.1f km", distanceMeters / 1000.0);
    }

    /**
     * Turns an ISO-style TrxDate into "dd MMM HH:mm", using the device time zone for both parsing
     * and formatting, so the clock time does not shift.
     */
    private String formatTrxDate(String trxDate) {
        try {
            // Keeps only "yyyy-MM-ddTHH:mm:ss", the first 19 characters, dropping fractional
            // seconds or an offset that the parser pattern would not accept.
            String trimmed = trxDate.length() > 19 ? trxDate.substring(0, 19) : trxDate;
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date date = parser.parse(trimmed);
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM HH:mm", Locale.ENGLISH);
            return formatter.format(date);
        } catch (Exception e) {
            // On a parse failure the raw text is returned with "T" replaced by a space.
            return trxDate.replace('T', ' ');
        }
    }

    /**
     * Submits an old-style application (ADDLEAVEAPPLICATION) with a from/to range. The list
     * adapters are cleared first, and any reply or error closes the form.
     */
    private final void applyLeave(String from, String to, String reason, String corporateid, String leave_duration, String strLeaveType, String strLeaveName) {

        if(adapterStaffTasks != null){
            adapterStaffTasks.clear();
        }

        if(adapterLeaves != null){
            adapterLeaves.clear();
        }

        if(adapterCategories != null) {
            adapterCategories.clear();
        }

        JSONObject jsonPost = new JSONObject();
        try {
            jsonPost.put("FormID", "ADDLEAVEAPPLICATION");
            JSONObject arrayObject = new JSONObject();
            arrayObject.put("CorporateID", corporateid);
            arrayObject.put("BranchID", AttendanceBranchID);
            arrayObject.put("DepartmentID",AttendanceDepartmentID);
            arrayObject.put("FromDate", from);
            arrayObject.put("ToDate", to);
            arrayObject.put("LeaveType", strLeaveType);
            arrayObject.put("LeaveName", strLeaveName);
            // Duration is sent as the first letter of the chosen option, for example "H" for "Half
            // Day".
            arrayObject.put("Duration", AppUtils2.getFirstLetter(leave_duration));
            arrayObject.put("ReasonForLeave", reason);

            jsonPost.put("StaffLeave", arrayObject);

            AppUtils2.addCommonTags(jsonPost, preference);
        } catch (JSONException e) {
            AppUtils2.log("applyLeave-exception", "" + e.getMessage());
        }

        AppUtils2.log("applyLeave", "" + jsonPost.toString());
        String obj_call = AppUtils2.getBase64(jsonPost.toString());

        StringRequest stringRequest = new StringRequest
                (Request.Method.POST, "https://rides.example/api/Rider.aspx", new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response1) {
                        // The form closes as soon as any reply arrives, before the status is read.
                        removeBottomSheet();
                        AppUtils2.log("applyLeave-resp1", "" + response1);
                        String response2 = preference.daes(response1);

                        AppUtils2.log("applyLeave-resp2", "" + response2);
                        response2 = AppUtils2.base64Decrypt(response2);
                        AppUtils2.log("applyLeave-resp3", "" + response2);
                        response2 = AppUtils2.removeJSONArrayChars(response2);
                        AppUtils2.log("applyLeave-resp3", "" + response2);

                        try {
                            JSONObject object = new JSONObject(response2);

                            if(object.has("Status")){
                                // The title is "Success" for "000" and "Fail" otherwise; the popup
                                // shows even with an empty message, and the list reloads either
                                // way.
                                String title = "Fail";
                                if(object.getString("Status").equalsIgnoreCase("000")){
                                    title = "Success";
                                }

                                String message = "";
                                if(object.has("Message")){
                                    message = object.getString("Message");
                                }
                                AppUtils2.showPopMenuTitleMessage(StaffTasksList.this, "",title, message,null);

                                if(is_supervise){
                                    getMyApprovalList();
                                }else{
                                    getTaskHistory();
                                }

                            }
                        } catch (Exception e) {

                        }

                    }

                }

                        , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeBottomSheet();
                        AppUtils2.log("applyLeave-volleyerror", ""+error.getMessage() );
                    }
                }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        // Sends encrypted DATA and JSONData fields, the same scheme getTaskHistory
                        // uses for non-approve screens.
                        Map<String, String> params  = new HashMap<String, String>();
                        params.put("DATA", preference.eaes("FORMID" + "|" + "JSONDATA" + "|" + AppUtils2.getCommonTags(preference, StaffTasksList.this)));
                        params.put("JSONData", preference.eaes(obj_call));
                        return params;
                    }

                };

        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_HIGH);
    }

    /**
     * Submits a new-style application (ADDLEAVEAPPLICATION_V1) with the list of picked dates, the
     * uploaded document URLs and the handover contacts. A loading dialog stays up until a reply or
     * error arrives.
     */
    private final void applyLeaveNew(String from, String to, String reason, String corporateid, String leave_duration, String strLeaveType, String strLeaveName) {
        // alertLoading closes any earlier loading dialog before showing this one.
        alertLoading("");
        JSONObject jsonPost = new JSONObject();
        try {
            jsonPost.put("FormID", "ADDLEAVEAPPLICATION_V1");
            JSONObject arrayObject = new JSONObject();
            arrayObject.put("CorporateID", corporateid);
            arrayObject.put("BranchID", AttendanceBranchID);
            arrayObject.put("DepartmentID",AttendanceDepartmentID);
            // The range fields are sent empty; the days themselves go in LeaveDates.
            arrayObject.put("FromDate", "");
            arrayObject.put("ToDate", "");
            // The date list, the document URLs from getDocumentsJSONArray and the handover
            // contacts are sent as built by the picker results.
            arrayObject.put("LeaveDates", jsonArraySelectedDates);
            arrayObject.put("Documents", getDocumentsJSONArray());
            arrayObject.put("Handover", jsonArraySelectedContacts);
            arrayObject.put("LeaveType", strLeaveType);
            arrayObject.put("LeaveName", strLeaveName);
            arrayObject.put("Duration", AppUtils2.getFirstLetter(leave_duration));
            arrayObject.put("ReasonForLeave", reason);

            jsonPost.put("StaffLeave", arrayObject);

            AppUtils2.addCommonTags(jsonPost, preference);
        } catch (JSONException e) {
            AppUtils2.log("applyLeave-exception", "" + e.getMessage());
        }

        AppUtils2.log("applyLeave", "" + jsonPost.toString());
        String obj_call = AppUtils2.getBase64(jsonPost.toString());

        StringRequest stringRequest = new StringRequest
                (Request.Method.POST, "https://rides.example/api/Rider.aspx", new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response1) {
                        removeLoading();
                        AppUtils2.log("applyLeave-resp1", "" + response1);
                        String response2 = preference.daes(response1);

                        AppUtils2.log("applyLeave-resp2", "" + response2);
                        response2 = AppUtils2.base64Decrypt(response2);
                        AppUtils2.log("applyLeave-resp3", "" + response2);
                        response2 = AppUtils2.removeJSONArrayChars(response2);
                        AppUtils2.log("applyLeave-resp3", "" + response2);

                        try {
                            JSONObject object = new JSONObject(response2);

                            if(object.has("Status")){
                                String title = "Fail";
                                if(object.getString("Status").equalsIgnoreCase("000")){
                                    title = "Success";

                                    // The form closes and the list reloads only on "000"; on any
                                    // other status the form stays open with its entries so they
                                    // can be corrected.
                                    removeBottomSheet();

                                    if(is_supervise){
                                        getMyApprovalList();
                                    }else{
                                        getTaskHistory();
                                    }
                                }

                                String message = "";
                                if(object.has("Message")){
                                    message = object.getString("Message");
                                }
                                AppUtils2.showPopMenuTitleMessage(StaffTasksList.this, "",title, message,null);

                            }
                        } catch (Exception e) {

                        }

                    }

                }

                        , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error only removes the loading dialog and leaves the form
                        // open.
                        removeLoading();
                    }
                }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        return AppUtils2.getParams(StaffTasksList.this, "SIMPLE", obj_call);
                    }

                };

        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_HIGH);
    }

    /**
     * Binds the toolbar: back closes the activity, the title follows the screen, the reports
     * button shows only on the leave screen, and the search box filters the list adapters as text
     * changes.
     */
    private void initToolbar() {

        ImageView imgBack = findViewById(R.id.imgBack);

        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        txtSubMenu = findViewById(R.id.txtSubMenu);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Relies on screen having been set by getData, which onCreate calls first.
        String title = "Leave Management";
        if(screen.equalsIgnoreCase("tasks")){
            title = "Staff Tasks";

        } else if (screen.equalsIgnoreCase("approve")) {
            title = "Sign-In Approvals";
        }
        txtToolbarTitle.setText(title);

        // The reports button exists only on the leave screen.
        if(!screen.equalsIgnoreCase("tasks") && !screen.equalsIgnoreCase("approve")){
            txtSubMenu.setVisibility(View.VISIBLE);
            txtSubMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Report names and IDs arrive with the first leave list response, so until
                    // then the button only asks the user to wait.
                    if(arrReportIDs == null || arrReportIDs.size() == 0){
                        AppUtils2.showToast(getApplicationContext(), "Please wait..");
                    }else{
                        showBottomSheetDialogReports();
                    }

                }
            });
        }


        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);

        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Every text change filters each adapter that exists, so the filter follows
                // whichever list is showing.
                String text = edtToolbarSearch.getText().toString();

                if(adapterStaffTasks != null)
                {
                    adapterStaffTasks .filterName(text);
                }

                if(adapterLeaves != null)
                {
                    adapterLeaves.filterName(text);
                }

                if(adapterSignInApprovals != null)
                {
                    adapterSignInApprovals.filterName(text);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Filters the task and leave lists by a category name and shows "<name> Tasks" as the title.
     * "all" in any case is turned into "", so "All" shows "All Tasks" with no filter.
     */
    public void filterCategory(String filter)
    {
        txtTransactionsTitle.setText(filter+" Tasks");
        filter = filter.equalsIgnoreCase("all") ? "" : filter;

        if(adapterStaffTasks != null)
        {
            adapterStaffTasks.filterCategory(filter);
        }

        if(adapterLeaves != null)
        {
            adapterLeaves.filterCategory(filter);
        }
    }

    /**
     * Draws a horizontal row of category chips in the given recycler view. Each call replaces
     * adapterCategories, so the field holds the chips drawn last.
     */
    private void refreshCategoryList(RecyclerView recyclerView, List<UniversalList> arrCategories, boolean show_count) {

        AppUtils2.log("myadapters-setup", "22");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Only the context or listener slot and the data are filled; this is passed as one of the
        // constructor arguments.
        adapterCategories = new AdapterStandardCategories(null, null, null, null,
                null, this, null, null,
                arrCategories, show_count);

        recyclerView.setAdapter(adapterCategories);
    }

    /**
     * Shows report rows in the reports dialog's recycler view, so it is only useful while that
     * dialog exists.
     */
    private void refreshReport(List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> arrMessageList) {

        AppUtils2.log("myadapters-setup", "22");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        reclReport.setHasFixedSize(true);
        reclReport.setLayoutManager(linearLayoutManager);

        adapterReports = new AdapterReports(this, arrMessageList);

        reclReport.setAdapter(adapterReports);
    }

    /**
     * Handles the picker results: 2224 and 2225 set the report range, 2223 sets the leave days,
     * 2222 the handover contacts, 7 a PDF upload and 3 an image upload. Every branch requires
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == 2224 && resultCode == RESULT_OK){
            AppUtils2.log("masiku_from", ":dumpIntent:"+AppUtils2.dumpIntent(data));

            // Single-date mode returns one date; with several, the loop keeps the last.
            selected_dates = (List) data.getSerializableExtra("selected_dates");

            if(selected_dates != null){
                for(int i= 0; i < selected_dates.size(); i++){
                    Calendar c = Calendar.getInstance();
                    //Setting the Calendar date and time to the given date and time
                    c.setTimeInMillis(selected_dates.get(i).getTime());
                    int month = c.get(Calendar.MONTH);
                    int year = c.get(Calendar.YEAR);
                    int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
                    String dayOfMonth = "" + c.get(Calendar.DAY_OF_MONTH);
                    dayOfMonth = dayOfMonth.length() == 1 ? "0" + dayOfMonth : dayOfMonth ;

                    String displayDate = AppUtils2.getDayOfWeek(dayOfWeek) + ", " + dayOfMonth + " " + AppUtils2.getMonthName(month);
                    report_from = displayDate;

                    AppUtils2.log("masiku_from", ":displayDate:");
                }

                // From shows "<weekday>, dd <month>", while the To branch below uses "dd <month>
                // yyyy"; the report is fetched again after each.
                txtFrom.setText(report_from);
                getDynamicReport();
            }

        }else if(requestCode == 2225 && resultCode == RESULT_OK){
            AppUtils2.log("masiku_to", ":dumpIntent:"+AppUtils2.dumpIntent(data));

            selected_dates = (List) data.getSerializableExtra("selected_dates");

            if(selected_dates != null){
                for(int i= 0; i < selected_dates.size(); i++){
                    Calendar c = Calendar.getInstance();
                    //Setting the Calendar date and time to the given date and time
                    c.setTimeInMillis(selected_dates.get(i).getTime());
                    int month = c.get(Calendar.MONTH);
                    int year = c.get(Calendar.YEAR);
                    int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
                    String dayOfMonth = "" + c.get(Calendar.DAY_OF_MONTH);
                    dayOfMonth = dayOfMonth.length() == 1 ? "0" + dayOfMonth : dayOfMonth ;

                    // Day of month is padded, so 5 becomes "05" in "05 <month> <year>".
                    String displayDate = dayOfMonth + " " + AppUtils2.getMonthName(month) + " "+year;
                    report_to = displayDate;

                    AppUtils2.log("masiku_to", ":displayDate:");
                }

                txtTo.setText(report_to);
                getDynamicReport();
            }

        } else if(requestCode == 2223 && resultCode == RESULT_OK){
            // Each new pick replaces the earlier dates; the JSON list, the bullet text and the
            // label are all rebuilt.
            selected_dates = (List) data.getSerializableExtra("selected_dates");
            jsonArraySelectedDates = new JSONArray();

            txtLeaveDays.setText("");
            leave_Days = "";
            txtLabelLeaveDays.setText("Leave Days");

            if(selected_dates != null){
                for (int i= 0; i < selected_dates.size(); i++){
                    Calendar c = Calendar.getInstance();
                    //Setting the Calendar date and time to the given date and time
                    c.setTimeInMillis(selected_dates.get(i).getTime());
                    int month = c.get(Calendar.MONTH);
                    int year = c.get(Calendar.YEAR);
                    int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
                    String dayOfMonth = "" + c.get(Calendar.DAY_OF_MONTH);
                    // Single-digit days are padded, so 5 becomes "05" in both the display and the
                    // sent date.
                    dayOfMonth = dayOfMonth.length() == 1 ? "0" + dayOfMonth : dayOfMonth ;

                    String displayDate = AppUtils2.getDayOfWeek(dayOfWeek) + ", " + dayOfMonth + " " + AppUtils2.getMonthName(month);
                    String displayDate2 = dayOfMonth + " " + AppUtils2.getMonthName(month) + " "+year;

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The server receives "dd <month> yyyy" for each day, while the form shows
                        // "<weekday>, dd <month>".
                        jsonObject.put("FromDate",displayDate2);
                        jsonArraySelectedDates.put(jsonObject);

                        if(i == 0){
                            // The first bullet starts the HTML; the rest are joined with "<br>",
                            // giving one line per day.
                            leave_Days = "\u2022 "+displayDate;
                        }else{
                            leave_Days += "<br> \u2022 "+displayDate;
                        }
                    } catch (Exception e) {
                        AppUtils2.log("masiku", ":Exception:"+e.getMessage());
                    }
                        AppUtils2.log("masiku", displayDate2);
                    }

                // Recalculates the total from selected_dates and the current duration, and shows
                // the bullet list.
                calculateTotalLeaveDays();

                }
        }else if(requestCode == 2222 && resultCode == RESULT_OK){
         if (resultCode == RESULT_OK) {
             // Replaces the earlier selection with the picker's result, then rebuilds both the
             // HTML list and the JSON handover.
             adapterSelectedContacts = (List<ContactsModel>) data.getSerializableExtra("SelectedContacts");
             jsonArraySelectedContacts = new JSONArray();
             String strHandover = "";
             for (int i = 0; i < adapterSelectedContacts.size(); i++) {
                 String MobileNumber = adapterSelectedContacts.get(i).mobilenumber;
                 // Each contact shows as "• <name> (<number>)", while only the number goes into
                 // the JSON.
                 String displayDate = adapterSelectedContacts.get(i).title + " (" + MobileNumber + ")";

                 if (i == 0) {
                     strHandover = "\u2022 " + displayDate;
                 } else {
                     strHandover += "<br> \u2022 " + displayDate;
                 }

                 JSONObject jsonObject = new JSONObject();
                 try {
                     jsonObject.put("MobileNumber", MobileNumber);
                 } catch (Exception e) {

                 }

                 jsonArraySelectedContacts.put(jsonObject);
             }

             txtHandover.setText(Html.fromHtml(strHandover));
         } else {
             if (resultCode == RESULT_CANCELED) {
                 System.out.println("You did not select any contact");
             }
         }
     }else if (requestCode == 7 && resultCode == RESULT_OK) {
            // A picked PDF is read and uploaded with type "pdf", then the upload sheet shows its
            // size and name under code 7.
            AppUtils2.log("upload_carddetails", "ImagePickerActivity.REQUEST_PDF");
            Uri pdf_uri = data.getData();

            AppUtils2.log("upload_carddetails",":pdf_uri:"+pdf_uri.toString() );

            card_file = new File(pdf_uri.getPath());

            uploadImage(getStringPdf( data.getData()),"pdf");

            AppUtils2.log("upload_carddetails",":array:"+fileToByteArray(card_file) );
            AppUtils2.log("upload_carddetails",":getName:"+card_file.getName() );
            AppUtils2.log("upload_carddetails",":length:"+card_file.length() );

            // Size in kilobytes by whole division, so 2560 bytes shows as 2.
            bottomSheetUploadDialog(Integer.parseInt(String.valueOf(card_file.length() / 1024)),card_file.getName(), 7);

        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            AppUtils2.log("upload_carddetails", "ImagePickerActivity.REQUEST_IMAGE");

            // The image URI comes from the "path" extra, not from getData().
            Uri uri = data.getParcelableExtra("path");
            try {
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The bitmap is re-encoded as JPEG at quality 100 and those bytes are uploaded as
                // "image/jpeg". Any failure is swallowed, so no upload sheet appears.
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                bitmap = selectedBitmap;

                card_file = new File(uri.getPath());

                AppUtils2.log("upload_carddetails",":array:"+fileToByteArray(card_file) );
                AppUtils2.log("upload_carddetails",":get_name:"+card_file.getName() );
                AppUtils2.log("upload_carddetails",":length:"+card_file.length() );

                uploadImage(bytes.toByteArray(), "image/jpeg");

                bottomSheetUploadDialog(Integer.parseInt(String.valueOf(card_file.length() / 1024)), card_file.getName(),  1);

            } catch (Exception  i) {
            }
        }
    }

    /**
     * Turns a stored handover HTML string back into contacts and JSON so an update resends it.
     * Each "<br>"-separated segment is used whole as both title and number: "a<br>b" gives two
     * contacts, "a" and "b".
     */
    public void updateHandover(String handoverString) {

        String[] arrayString = handoverString.split("<br>");

        // The JSON list is replaced, but adapterSelectedContacts is appended to; updateLeaveDialog
        // clears it before calling this.
        jsonArraySelectedContacts = new JSONArray();

       for(String mobileNumber : arrayString){
           JSONObject jsonObject = new JSONObject();
           try {
               jsonObject.put("MobileNumber", mobileNumber);

               jsonArraySelectedContacts.put(jsonObject);

               ContactsModel model2 = new ContactsModel();
               model2.unique_id = mobileNumber;
               model2.logo = "";
               model2.title = mobileNumber;
               model2.mobilenumber = mobileNumber;

               adapterSelectedContacts.add(model2);


           } catch (JSONException e) {
               e.printStackTrace();
           }
       }

    }

    /**
     * Binds a new DocumentsAdapter over documentList in a horizontal row and scrolls to the last
     * document. liveDocumentObject is passed to the adapter as well.
     */
    private void refreshDocuments() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        reclDocuments.setHasFixedSize(true);
        reclDocuments.setLayoutManager(linearLayoutManager);

        documents = new DocumentsAdapter(this, liveDocumentObject , documentList);

        reclDocuments.setAdapter(documents);
        documents.notifyDataSetChanged();

        // Scrolls to the newest document, which is at the end of the list.
        if(documents != null && documents.getItemCount() > 0){
            reclDocuments.smoothScrollToPosition(documents.getItemCount() - 1);
        }
    }

    /**
     * Appends an uploaded file, shows the documents area and scrolls to it. The first call after a
     * dialog opens builds the adapter, because the dialog sets documents to null.
     */
    public void addDocument(String file_url, String file_type,String file_name){
        if(documents == null){
            refreshDocuments();
        }
        DocumentsModel documentsModel = new DocumentsModel();
        documentsModel.logo = file_url;
        documentsModel.title =  file_name;
        documentsModel.type = file_type;
        // New uploads can be deleted but not previewed, the reverse of the server documents shown
        // in updateLeaveDialog.
        documentsModel.allow_preview = false;
        documentsModel.allow_delete = true;
        documentList.add(documentsModel);
        documents.notifyDataSetChanged();

        llLeaveDocuments.setVisibility(View.VISIBLE);
        reclDocuments.setVisibility(View.VISIBLE);
        AppUtils2.log("file_upload", ":addDocument:type:"+file_type+":name:"+file_name+":logo:"+file_url);

        if(documents != null && documents.getItemCount() > 0){
            reclDocuments.smoothScrollToPosition(documents.getItemCount() - 1);
        }
    }

    /**
     * Rebuilds the Documents array from documentList on each call, sending only the URLs, so
     * removed files drop out.
     */
    public JSONArray getDocumentsJSONArray(){
        jsonArrayDocuments =  new JSONArray();
        try {
            for(int i = 0 ; i < documentList.size(); i++){
                String DocumentURL = documentList.get(i).logo; //Where we have saved the document URL
                 JSONObject jsonObject = new JSONObject();
                 jsonObject.put("DocumentURL", DocumentURL);
                 jsonArrayDocuments.put(jsonObject);
            }
        } catch (Exception e) {
            AppUtils2.logError("file_upload", ":Exception:e:"+e.getMessage());
        }
        AppUtils2.log("file_upload", ":jsonArrayDocuments"+jsonArrayDocuments.toString());
        return jsonArrayDocuments;
    }

    /**
     * Removes the first document whose URL matches, ignoring case, then refreshes the adapter; a
     * URL that matches nothing leaves the list as it is.
     */
    public void removeDocument(String file_url,String file_name){
        for(int i = 0; i < documentList.size(); i++){
            String file_name_1 = documentList.get(i).title;
            String file_url_1 = documentList.get(i).logo;
            file_name_1 = AppUtils2.nullCheck(file_name_1, "");
            file_url_1 = AppUtils2.nullCheck(file_url_1, "");

            if(file_url_1.equalsIgnoreCase(file_url)){
                documentList.remove(i);
                break;
            }
        }
        documents.notifyDataSetChanged();

        if(documents != null && documents.getItemCount() > 0){
            reclDocuments.smoothScrollToPosition(documents.getItemCount() - 1);
        }
    }


    /**
     * Total = number of picked dates × duration factor: full 1.0, half 0.5, quarter 0.25. So 3
     * dates at a quarter day give 0.75. A duration that matches none of these leaves the plain
     * count. With no dates, the label and text are left as they are.
     */
    private void calculateTotalLeaveDays(){
        if(selected_dates != null && selected_dates.size() != 0){
            double Days_spinner =  selected_dates.size();

            if(AppUtils2.getFirstLetter(leave_duration).equalsIgnoreCase("f")){
                Days_spinner = Days_spinner * 1.0;
            }else if(AppUtils2.getFirstLetter(leave_duration).equalsIgnoreCase("h")){
                Days_spinner = Days_spinner * 0.5;
            }else  if(AppUtils2.getFirstLetter(leave_duration).equalsIgnoreCase("q")){
                Days_spinner = Days_spinner * 0.25;
            }

            if(selected_dates.size() > 0){
                txtLabelLeaveDays.setText("Leave ("+AppUtils2.formatBeautifulNumberDouble(Days_spinner) + " Days)");
            }else{
                txtLabelLeaveDays.setText("Leave Days");
            }

            txtLeaveDays.setText(Html.fromHtml(leave_Days));
        }

    }


    //FOR REPORTS

    public final void getDynamicReport() {

        // Fetches the chosen report (REPORT) for the report department and range and fills
        // reclReport with rows of field1 to field5 and a logo. A loading dialog covers the
        // request.
        JSONObject jsonPost = new JSONObject();
        try {

            jsonPost.put("FormID", "REPORT");
            jsonPost.put("CorporateID",ReportCorporateID);
            jsonPost.put("BranchID",ReportBranchID);
            jsonPost.put("BranchName",ReportBranchName);
            jsonPost.put("DepartmentID",ReportDepartmentID);
            jsonPost.put("DepartmentName",ReportDepartmentName);
            jsonPost.put("FromDate",report_from);
            jsonPost.put("ToDate",report_to);
            jsonPost.put("ReportID",report_type);

            AppUtils2.addCommonTags(jsonPost, preference);

        } catch (JSONException e) {
            AppUtils2.log("getDynamicReport-exception", ""+e.getMessage() );
        }

        // Shown after the body is built and removed on the first reply or error.
        alertLoading("");

        AppUtils2.log("getDynamicReport", "" + jsonPost.toString());
        String obj_call = AppUtils2.getBase64(jsonPost.toString());

        StringRequest stringRequest = new StringRequest
                (Request.Method.POST, "https://rides.example/api/Rider.aspx", new Response.Listener<String>() {


                    @Override
                    public void onResponse(String response1) {
                        removeLoading();

                        String response2 = preference.daes(response1);

                        response2 = AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(response2));
                        AppUtils2.log("getDynamicReport-resp-3", "" + response2);

                        try{
                            JSONObject jsonObject = new JSONObject(response2);
                            // Only "000" fills the list and "091" shows the server message; any
                            // other status only removes the loading dialog.
                            String status = jsonObject.optString("Status", "");

                            if(status.equals("000")){

                                if(jsonObject.has("Reports")){
                                    JSONArray jsonArrayNew = jsonObject.optJSONArray("Reports");

                                    List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> arrMessageList = new ArrayList<>();

                                    // optJSONArray returns null when Reports is not an array;
                                    // length() then throws and the catch logs it.
                                    for(int i = 0; i < jsonArrayNew.length(); i++) {
                                        JSONObject jsonObject1 = jsonArrayNew.getJSONObject(i);

                                        com.norvebex.littlecabrider.restaurants.utils.UniversalList universalList = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
                                        universalList.field1 = jsonObject1.optString("field1","");
                                        universalList.field2 = jsonObject1.optString("field2","");
                                        universalList.field3 = jsonObject1.optString("field3","");
                                        universalList.field4 = jsonObject1.optString("field4","");
                                        universalList.field5 = jsonObject1.optString("field5","");
                                        universalList.logo = jsonObject1.optString("logo","");

                                        arrMessageList.add(universalList);

                                        AppUtils2.log("getDynamicReport-data_item", ":field1:" + universalList.field1);
                                        AppUtils2.log("getDynamicReport-data_item", ":field2:" + universalList.field2);
                                    }
                                    refreshReport(arrMessageList);

                                }

                            }else if(status.equals("091")) {
                                String message = jsonObject.optString("Message", "");
                                AppUtils2.showPopMenuTitleMessage(StaffTasksList.this, null, "Info", message, null);

                            }

                        }  catch (Exception e) {
                            AppUtils2.log("getDynamicReport-resp-3", ":Exception:"+e.getMessage()  );
                        }
                    }

                }

                        , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeLoading();
                    }
                }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        return AppUtils2.getParams(StaffTasksList.this, "SIMPLE", obj_call);
                    }

                };



        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_HIGH);

    }



    /**
     * Shows a progress dialog with the given title, closing any earlier one first so only one is
     * on screen. Nothing is shown when the activity is finishing.
     */
    public final void alertLoading(String title ) {

        removeLoading();

        sweetLoadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(title);
        sweetLoadingDialog.setContentText(null);

        if(!isFinishing()){
            sweetLoadingDialog.show();
        }


    }
    /**
     * Cancels the current progress dialog unless the activity is finishing; the field keeps its
     * reference either way.
     */
    public final void removeLoading() {
        if(!isFinishing()) {
            if (sweetLoadingDialog != null) {
                sweetLoadingDialog.cancel();
                sweetLoadingDialog.dismiss();
            }
        }
    }


    /**
     * Continues the action that needed permission once it is granted: 1240 opens the PDF picker,
     * 1239 the gallery and 2222 the contacts picker. A denial, or an empty result from a cancelled
     * request, shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case 1240:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectPDF();
                } else {
                    AppUtils2.showToast(getApplicationContext(), "Orbit requires your permission to select Document / Images");
                }
                return;

            case 1239:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchGalleryIntent();
                } else {
                    AppUtils2.showToast(getApplicationContext(), "Orbit requires your permission to select Document / Images");
                }

                return;

            // A grant opens the contacts picker again, so the user does not need to tap Handover a
            // second time.
            case 2222: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openContacts();
                }else{
                    AppUtils2.showToast(getApplicationContext(), "Orbit requires your permission to select Contacts for Handover");
                }
            }
        }
    }

    //UPDATE LEAVE APPLICATION
    public final void updateLeaveApplication(String LeaveID) {
        // Saves edited documents and handover contacts (UpdateLeaveDetails) for an existing
        // application. On "000" it closes the update dialog, reloads the leave list and shows the
        // message; "091" shows the server message in a popup.
        alertLoading("");

        JSONObject jsonPost = new JSONObject();
        try {
            jsonPost.put("FormID", "UpdateLeaveDetails");

            JSONObject arrayObject = new JSONObject();
            // All current documents are sent, old and new, as URLs from documentList.
            arrayObject.put("Documents", getDocumentsJSONArray());

            // Handover is left out when no contacts are held.
            if(jsonArraySelectedContacts != null && jsonArraySelectedContacts.length() > 0){
                arrayObject.put("Handover", jsonArraySelectedContacts);
            }

            arrayObject.put("LeaveID",LeaveID);

            jsonPost.put("StaffLeave", arrayObject);

            AppUtils2.addCommonTags(jsonPost, preference);
        } catch (JSONException e) {
            AppUtils2.log("updateLeave-exception", ""+e.getMessage() );
        }


        AppUtils2.log("updateLeave", "" + jsonPost.toString());
        String obj_call = AppUtils2.getBase64(jsonPost.toString());

        StringRequest stringRequest = new StringRequest
                (Request.Method.POST, "https://rides.example/api/Rider.aspx", new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response1) {
                        llShimmerProducts.setVisibility(View.GONE);
                        reclTasks.setVisibility(View.VISIBLE);

                        AppUtils2.log("updateLeave-resp1", ""+response1);
                        String response2 = preference.daes(response1);

                        AppUtils2.log("updateLeave-resp2", ""+response2);
                        response2 = AppUtils2.base64Decrypt(response2);
                        AppUtils2.log("updateLeave-resp3", ""+response2);
                        response2 = AppUtils2.removeJSONArrayChars(response2);

                        AppUtils2.log("updateLeave-resp4", ""+response2);

                        try {
                            JSONObject object = new JSONObject(response2);
                            String Status = object.optString("Status", "");
                            String Message = object.optString("Message", "");

                            if(Status.equals("000")){
                                removeUpdateDialog();
                                getLeaveApplications();
                                AppUtils2.showToast(getApplicationContext(), Message);
                            }else if(Status.equals("091")) {
                                AppUtils2.showPopMenuTitleMessage(StaffTasksList.this, null, "Info", Message, null);
                            }else{
                                AppUtils2.showToast(getApplicationContext(), "There was a problem while updating your LEave. Please try again");
                            }
                        } catch (Exception e) {

                        }

                        // The loading dialog is removed after every reply, including one that
                        // fails to parse.
                        removeLoading();


                    }

                }

                        , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils2.log("updateLeave", ":VolleyError:"+error.getMessage());
                        removeLoading();
                    }
                }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        return AppUtils2.getParams(StaffTasksList.this, "SIMPLE", obj_call);

                    }

                };

        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_HIGH);
    }
    /**
     * Watches the ViewModel's comment update result. Success shows a confirmation; a FAIL code,
     * any other code or a null result each show an error and restore the row's earlier comment
     * through applyCommentUpdateResult.
     */
    private void setObservers() {
        // Observe Update Comment Response
        viewModel.getTaskCommentUpdateResponse().observe(this, responseModel -> {
            // The loading dialog from onTaskCommentUpdateClicked is removed before any outcome is
            // handled.
            removeLoading();
            if (responseModel != null) {
                if (responseModel.getResponseCode()
                        .equalsIgnoreCase(AppConstants.APIStatus.SUCCESS.code)) {
                    // Update successful
                   AppUtils2.showPopMenuTitleMessage(this, null,
                            getString(R.string.info), "Task Comment Updated Succesfully",
                            null);

                } else if (responseModel.getResponseCode()
                        .equalsIgnoreCase(AppConstants.APIStatus.FAIL.code)) {
                    // Update failed, reset adapter
                    if (adapterStaffTasks != null && taskUniqueId != null) {
                        // Restores the earlier comment with the flag set to true; the
                        // unexpected-code branch below passes false.
                        adapterStaffTasks.applyCommentUpdateResult(taskUniqueId, previousComment, true);
                    }
                    String errorMsg = responseModel.getResponseMessage() != null
                            ? responseModel.getResponseMessage() : getString(R.string.something_went_wrong);
                   AppUtils2.showPopMenuTitleMessage(this, null,
                            getString(R.string.error), errorMsg, null);
                } else {
                    // Unexpected response
                    if (adapterStaffTasks != null && taskUniqueId != null) {
                        // Restores the row for a response code that is neither SUCCESS nor FAIL.
                        adapterStaffTasks.applyCommentUpdateResult(taskUniqueId, previousComment, false);
                    }
                   AppUtils2.showPopMenuTitleMessage(this, null,
                            getString(R.string.error), getString(R.string.something_went_wrong), null);
                }
            } else {
                // Null response
                if (adapterStaffTasks != null && taskUniqueId != null) {
                    // A null result also restores the row, with the flag set to true.
                    adapterStaffTasks.applyCommentUpdateResult(taskUniqueId, previousComment, true);
                }
              AppUtils2.showPopMenuTitleMessage(this, null,
                        getString(R.string.error), getString(R.string.something_went_wrong), null);
            }
        });

    }

    /**
     * Called with a task's old and new comment. It stores the task ID and the old comment for
     * rollback, then sends the update through the ViewModel with the "EditClockInTrx" form ID.
     */
    @Override
    public void onTaskCommentUpdateClicked(TaskData taskData) {
        // Store data for callback and error handling
        AppUtils2.log(tag, "TaskData: " + taskData);
        // The corporate comes from the task row, set from corporate_id when the list was parsed,
        // not from the spinner's current choice.
        String corporateID = taskData.getTaskCorporateId();
        taskUniqueId = taskData.getTaskUniqueId();
        previousComment = taskData.getPreviousTaskComment();
        newComment = taskData.getNewTaskComment();

        // Validate that the comment has changed
        if (previousComment.equalsIgnoreCase(newComment)) {
           // The comparison ignores case, so changing only the case, such as "done" to "Done",
           // counts as the same comment and no request is sent.
           AppUtils2.showToast(this,  "Comment cannot be the same as previous");

        } else {
            // Show loading indicator
            alertLoading("");
            // Call API to update the comment
            viewModel.updateTaskComment(this, corporateID, taskUniqueId, newComment, "EditClockInTrx");
        }
    }
}
