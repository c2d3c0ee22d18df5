/*
 * Shows a list of attendance tasks in a RecyclerView and drives each task's submission from either
 * of two host activities, `starboy` or `starboyHuawei`. Each row is bound as pending or submitted
 * from its time text. Tapping a pending row runs `submitAttendance`, which applies a chain of GPS,
 * permission, prerequisite, blocked-app and location checks and then a nearest-branch distance
 * check. It opens the confirmation dialog from `addTaskWithReason` only when every check passes.
 * The dialog's PROCEED button validates the selected project's distance, the reason and the selfie
 * before handing the task to the host's `addStaffTaskComplete`. The adapter fields for the project
 * title, variance and distance carry the dialog's spinner choice into
 * `validateProjectCodeDistance`.
 */
package com.norvebex.littlecabrider.adapters;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.HelperRides;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * At least one host reference must be non-null, because the constructor reads resources through
 * it. Most methods use `starboy` when it is set and fall back to `starboyHuawei` otherwise.
 */
public class AdapterTaskLists extends RecyclerView.Adapter<AdapterTaskLists.ContactViewHolder> {

    /**
     * Holds the caller's list itself, since the constructor assigns the reference without copying
     * it; `clear` swaps in a fresh list instead of emptying this one.
     */
    private List<UniversalList> dataList;
    private Context ctx;
    HSStarboyNew starboy = null;
    HSStarboyNew starboyHuawei = null;
    /**
     * Resolved once in the constructor from the host's resources, so later code does not need to
     * look these colours up again.
     */
    int color_white = 0, color_normal = 0, color_selected = 0, color_grey = 0;
    /**
     * Passed unchanged to `addTaskWithReason` for every submission started from a row.
     */
    public String corporate_id = "";
    /**
     * Side output of `previousTaskPending`, which holds the title of the matched prerequisite. It
     * is only meaningful right after that method returns, which is when `submitAttendance` reads
     * it for its popup.
     */
    String pending_task_name = "";
    String strNames="";
    /**
     * Display text of the distance to the selected project, filled from the dialog's project list
     * and shown in the "Too Far" message of `validateProjectCodeDistance`.
     */
    String AttendanceSTRProjectDistance = "";
    /**
     * `FADE_DURATION` grows with each animated row and wraps back, and both animation helpers
     * share it. `lastPosition` is the highest row position animated so far.
     */
    private int FADE_DURATION = 450, CONST_FADE_DURATION = 450, lastPosition = -1;
    /**
     * The single confirmation dialog; each call to `addTaskWithReason` closes the previous one
     * before building a new one.
     */
    Dialog popupDialog;

    /**
     * Caches the views of one `item_task` row so binding does not repeat the `findViewById`
     * lookups.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private CardView cardViewBadge;
        private TextView txtTaskTitle, txtTaskTime, txtTaskSubmit;
        private ImageView imgTick;

        private ContactViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            cardViewBadge = v.findViewById(R.id.cardViewBadge);
            txtTaskTitle = v.findViewById(R.id.txtTaskTitle);
            txtTaskTime = v.findViewById(R.id.txtTaskTime);
            txtTaskSubmit = v.findViewById(R.id.txtTaskSubmit);
            imgTick = v.findViewById(R.id.imgTick);
        }
    }

    /**
     * Picks `starboy` as the context when it is set, otherwise `starboyHuawei`; if both are null
     * the colour lookups below throw.
     */
    public AdapterTaskLists(HSStarboyNew starboy, HSStarboyNew starboyHuawei, String corporate_id, List<UniversalList> list) {
        dataList = list;
        this.starboy = starboy;
        this.starboyHuawei = starboyHuawei;
        this.corporate_id = corporate_id;

        ctx = starboy != null ? starboy : starboyHuawei;
        color_white = ctx.getResources().getColor(R.color.white);
        color_normal = ctx.getResources().getColor(R.color.transp);
        color_selected = ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = ctx.getResources().getColor(R.color.textGreyDarker);
    }

    /**
     * Scales the view from nothing to full size around its centre. The duration then steps by half
     * the base: 450, 675, 900, and once it exceeds 750 it resets to 450 before adding, giving 675,
     * 900, 675 and so on.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += CONST_FADE_DURATION / 2;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * `task_id` is one id or a comma-separated list of ids. Rows are scanned in list order, and
     * the first row whose `unique_id` matches any id decides the result: true if that row's time
     * still contains "--". For example, with ids "7,9" and rows [9 with "--:--", 7 with "08:10"],
     * row 9 is found first, so the method returns true and its title becomes `pending_task_name`.
     * If no row matches, it returns false.
     */
    private boolean previousTaskPending(String task_id) {
        AppUtils2.log("previousTaskPending", ":task_id:" + task_id);
        for (int i = 0; i < dataList.size(); i++) {
            UniversalList list = dataList.get(i);
            AppUtils2.log("previousTaskPending", ":i:" + i + ":title:" + list.title);
            // Splitting happens only when a comma is present, and the parts are not trimmed, so
            // "7, 9" compares " 9" against the ids.
            if (task_id.contains(",")) {
                String arr[] = task_id.split(",");
                for (int j = 0; j < arr.length; j++) {
                    if (arr[j].equals(list.unique_id)) {
                        AppUtils2.log("previousTaskPending-found", ":i:" + i + ":title:" + list.title);
                        pending_task_name = list.title;
                        return list.time.contains("--");
                    }
                }
            } else {
                if (task_id.equals(list.unique_id)) {
                    AppUtils2.log("previousTaskPending-found", ":i:" + i + ":title:" + list.title);
                    pending_task_name = list.title;
                    return list.time.contains("--");
                }
            }
        }
        return false;
    }

    /**
     * Each failed check shows its own popup and ends the attempt. Only a fully passing path
     * reaches `addTaskWithReason`. The waiting dialog wraps the whole chain and is removed at the
     * end whichever branch ran.
     */
    public void submitAttendance(UniversalList tasks_) {
        showWaitingDialog();
        String AttendanceCurrentTime = starboy != null ? starboy.AttendanceCurrentTime : starboyHuawei.AttendanceCurrentTime;
        // Stores on the task the gap in minutes between the host's current attendance time and the
        // task's recommended time, both parsed as HH:mm.
        tasks_.min_diff = AppUtils2.dateDiff("HH:mm", AttendanceCurrentTime, tasks_.recommended_time,"minutes");
        HelperRides ctx = starboy != null ? starboy : starboyHuawei;
        if (!AppUtils2.checkGPS(ctx)) {
            AppUtils2.showPopMenuTitleMessage(ctx, "", "LOCATION SERVICES OFF", "Little is currently unable to resolve your location as your Location Services is Off", null);
        } else if (!AppPreferences.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, ctx)) {
            AppUtils2.showPopMenuTitleMessage(ctx, "", "LOCATION PERMISSION DISABLED", "Little is currently unable to resolve your location as your Location Permission is disabled", null);
        } else if (previousTaskPending(tasks_.prerequisite_tasks)) {
            AppUtils2.showPopMenuTitleMessage(ctx, "", "Submit Previous Task (" + pending_task_name + ")", "Please submit the task <b>" + pending_task_name + "</b> in order to successfully submit - <b>" + tasks_.title + "</b>", null);
        } else if (starboy != null) {
            // The installed-app scan runs only when the host has a non-empty blocked list.
            if (starboy.AttendanceBlockedApps != null && !starboy.AttendanceBlockedApps.isEmpty() && AppUtils2.checkBadInstalledApps(ctx, starboy.AttendanceBlockedApps)) {
                AppUtils2.showPopMenuTitleMessage(ctx, "", "MOCK LOCATION APP FOUND", "One or more mock location apps have been installed. You would need to uninstall all mock apps first in order to submit your task", null);
            } else if (starboy.placesAutocompleteLL==null) {
                AppUtils2.showPopMenuTitleMessage(ctx, "", "LOCATION UNAVAILABLE", "Little is currently unable to resolve your location", null);
            } else if (starboy.placesAutocompleteLL.latitude == 0 && starboy.placesAutocompleteLL.longitude == 0) {
                AppUtils2.showPopMenuTitleMessage(ctx, "", "LOCATION UNAVAILABLE.", "Little is currently unable to resolve your location", null);
            } else {
                // A missing check-in list is replaced on the host with an empty array. The loop
                // then measures nothing, and the host's `AttendanceCorporateLL` keeps whatever
                // value it already had.
                if (starboy.AttendanceAllowedCheckIns == null)
                    starboy.AttendanceAllowedCheckIns = new JSONArray();
                JSONArray jsonArray = starboy.AttendanceAllowedCheckIns;
                String locationFrom = starboy.placesAutocompleteLL.latitude + "," + starboy.placesAutocompleteLL.longitude;
                AppUtils2.log("AAC_New:AttendanceAllowedCheckIns", ":AttendanceAllowedCheckIns:" + jsonArray.toString());
                // -1 means no branch has been measured yet, so the first branch always wins. After
                // that, only a strictly smaller distance replaces it, and ties keep the earlier
                // branch. For example, distances 300, 120 and 120 select the second branch at 120.
                float howFarFromOffice = -1;
                float currentDistanceFromOffice = 0;
                // pick the nearest allowed check-in branch
                try {
                    // The nearest branch's id, name and coordinates are written into the host
                    // fields as the loop advances, so they always describe the best branch seen so
                    // far.
                    for (int i=0; i < jsonArray.length();i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        String BranchID = object.getString("BranchID");
                        String BranchName = object.getString("BranchName");
                        String LatLong = object.getString("LatLong");
                        currentDistanceFromOffice = AppUtils2.distanceInMetres(locationFrom, LatLong, true);
                        if (currentDistanceFromOffice < howFarFromOffice || howFarFromOffice == -1) {
                            howFarFromOffice = currentDistanceFromOffice;
                            starboy.AttendanceBranchID = BranchID;
                            starboy.AttendanceBranchName = BranchName;
                            starboy.AttendanceCorporateLL = LatLong;
                            AppUtils2.log("AAC_New-If:" + i, ":currentDistanceFromOffice:" + currentDistanceFromOffice + ":BranchID:" + starboy.AttendanceBranchID + ":BranchName:" + starboy.AttendanceBranchName + ":LatLong:" + starboy.AttendanceCorporateLL);
                            for (int z = 0; z < starboy.AttendanceAllowedCheckIns.length(); z++) {
                                strNames = "";
                            }
                        }
                        AppUtils2.log("AAC_New:" + i, ":currentDistanceFromOffice:" + currentDistanceFromOffice + ":BranchID:" + BranchID + ":BranchName:" + BranchName + ":LatLong:" + LatLong);
                    }
                } catch (Exception e) {
                    AppUtils2.log("AAC_New:Exception", "" + e.getMessage());
                }
                AppUtils2.log("AAC_New:howFarFromOffice", "" + howFarFromOffice);
                    // The distance rule is skipped when no branch coordinates are known or the
                    // allowed variance is zero or less. The -1 left when no branch was measured
                    // never exceeds a positive variance, so that case also proceeds. For example,
                    // with a variance of 200, a nearest branch at 350 shows "Too Far", and one at
                    // 150 opens the confirmation.
                    if (AppUtils2.nullCheck(starboy.AttendanceCorporateLL, "").isEmpty() || starboy.AttendanceAllowedVarianceInMeters <= 0) {
                        addTaskWithReason(corporate_id, tasks_);
                    } else if (howFarFromOffice > starboy.AttendanceAllowedVarianceInMeters) {
                        AppUtils2.showPopMenuTitleMessage(ctx, "", "Too Far", "You are currently <b>" + AppUtils2.formatBeautifulNumberString("" + howFarFromOffice) + "</b> Metres from " + starboy.AttendanceCorporateName + ". Please get to atleast " + AppUtils2.formatBeautifulNumberString("" + starboy.AttendanceAllowedVarianceInMeters) + " Metres", null);
                    } else {
                        addTaskWithReason(corporate_id, tasks_);
                    }
            }
        } else if (starboyHuawei != null) {
            if (starboyHuawei.AttendanceBlockedApps != null && !starboyHuawei.AttendanceBlockedApps.isEmpty() && AppUtils2.checkBadInstalledApps(ctx, starboyHuawei.AttendanceBlockedApps)) {
                AppUtils2.showPopMenuTitleMessage(ctx, "", "MOCK LOCATION APP FOUND", "One or more mock location apps have been installed. You would need to uninstall all mock apps first in order to submit your task", null);
            } else if (starboyHuawei.placesAutocompleteLL==null) {
                AppUtils2.showPopMenuTitleMessage(ctx, "", "LOCATION UNAVAILABLE", "Little is currently unable to resolve your location", null);
            } else if (starboyHuawei.placesAutocompleteLL.latitude == 0 && starboyHuawei.placesAutocompleteLL.longitude == 0) {
                AppUtils2.showPopMenuTitleMessage(ctx, "", "LOCATION UNAVAILABLE.", "Little is currently unable to resolve your location.", null);
            } else {
                if (starboyHuawei.AttendanceAllowedCheckIns == null)
                    starboyHuawei.AttendanceAllowedCheckIns = new JSONArray();
                String locationFrom = starboyHuawei.placesAutocompleteLL.latitude + "," + starboyHuawei.placesAutocompleteLL.longitude;
                AppUtils2.log("AAC_New:AttendanceAllowedCheckIns", ":AttendanceAllowedCheckIns:" + starboyHuawei.AttendanceAllowedCheckIns.toString());
                float howFarFromOffice = -1;
                float currentDistanceFromOffice = 0;
                try {
                    for (int i=0; i < starboyHuawei.AttendanceAllowedCheckIns.length();i++){
                        JSONObject object = starboyHuawei.AttendanceAllowedCheckIns.getJSONObject(i);
                        String BranchID = object.getString("BranchID");
                        String BranchName = object.getString("BranchName");
                        String LatLong = object.getString("LatLong");
                        currentDistanceFromOffice = AppUtils2.distanceInMetres(locationFrom, LatLong, true);
                        if (currentDistanceFromOffice < howFarFromOffice || howFarFromOffice == -1) {
                            howFarFromOffice = currentDistanceFromOffice;
                            starboyHuawei.AttendanceBranchID = BranchID;
                            starboyHuawei.AttendanceBranchName = BranchName;
                            starboyHuawei.AttendanceCorporateLL = LatLong;
                            AppUtils2.log("AAC_New-If:" + i, ":currentDistanceFromOffice:" + currentDistanceFromOffice + ":BranchID:" + BranchID + ":BranchName:" + BranchName + ":LatLong:" + LatLong);
                        }
                        AppUtils2.log("AAC_New:" + i, ":currentDistanceFromOffice:" + currentDistanceFromOffice + ":BranchID:" + BranchID + ":BranchName:" + BranchName + ":LatLong:" + LatLong);
                    }
                } catch (Exception e) {
                    AppUtils2.log("AAC_New:Exception", "" + e.getMessage());
                }
                AppUtils2.log("AAC_New:howFarFromOffice", ":howFarFromOffice:" + howFarFromOffice);
                    if (AppUtils2.nullCheck(starboyHuawei.AttendanceCorporateLL, "").isEmpty() || starboyHuawei.AttendanceAllowedVarianceInMeters <= 0) {
                        addTaskWithReason(corporate_id, tasks_);
                    } else if (howFarFromOffice > starboyHuawei.AttendanceAllowedVarianceInMeters) {
                        AppUtils2.showPopMenuTitleMessage(ctx, "", "Too Far", "You are currently <b>" + AppUtils2.formatBeautifulNumberString("" + howFarFromOffice) + "</b> Metres from " + starboyHuawei.AttendanceCorporateName + ". Please get to atleast " + AppUtils2.formatBeautifulNumberString("" + starboyHuawei.AttendanceAllowedVarianceInMeters) + " Metres", null);
                    } else {
                        addTaskWithReason(corporate_id, tasks_);
                    }

            }
        }
        // Runs after every branch, including the ones that opened the confirmation dialog.
        removeWaitingDialog();
    }

    /**
     * Listeners and colours are set on every bind because row views are recycled, and a leftover
     * listener from another task must be overwritten.
     */
    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int pos) {
        UniversalList contactsModel = dataList.get(pos);

        holder.txtTaskTitle.setText((contactsModel.title));
        holder.txtTaskTime.setText((contactsModel.time));
        // The submit button carries the task title as its label.
        holder.txtTaskSubmit.setText((contactsModel.title));
        View.OnClickListener taskAlreadySubmitted = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.showToast(ctx, "This task was already submitted");
            }
        };
        View.OnClickListener taskSubmitClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAttendance(contactsModel);
            }
        };
        // A time containing "--:--", or an empty time, marks the task as not yet submitted. Only
        // such rows get the live submit listener and the enabled button background.
        if (contactsModel.time.contains("--:--") || AppUtils2.nullCheck(contactsModel.time, "").isEmpty()) {
            holder.txtTaskTime.setTextColor(ctx.getResources().getColor(R.color.littleRed));
            holder.imgTick.setVisibility(View.GONE);
            holder.txtTaskSubmit.setOnClickListener(taskSubmitClick);
            holder.txtTaskSubmit.setBackground(ctx.getResources().getDrawable(R.drawable.border_round_primary));
        } else {
            // For submitted rows, the minute gap between the submitted time and the recommended
            // time is recomputed on the model at each bind.
            contactsModel.min_diff = AppUtils2.dateDiff("HH:mm", contactsModel.time, contactsModel.recommended_time,"minutes");
            // A `TimeFlag` of "1" colours the submitted time red; any other value colours it
            // green.
            holder.txtTaskTime.setTextColor(!contactsModel.TimeFlag.equals("1") ? ctx.getResources().getColor(R.color.littleGreen) : ctx.getResources().getColor(R.color.littleRed));
            holder.imgTick.setVisibility(View.VISIBLE);
            holder.txtTaskSubmit.setOnClickListener(taskAlreadySubmitted);
            holder.txtTaskSubmit.setBackground(ctx.getResources().getDrawable(R.drawable.border_round_disabled));
        }


        // Animates the badge only the first time a position is reached while scrolling forward.
        setAnimation(holder.cardViewBadge, pos);
    }

    /**
     * Each non-null host gets its own loading alert, stored in its `alert_loading` field so
     * `removeWaitingDialog` can dismiss that same alert.
     */
    private void showWaitingDialog() {
        if (starboy != null)
            starboy.alert_loading = AppUtils2.alert_show(starboy, false, "Verifying..");
        if (starboyHuawei != null)
            starboyHuawei.alert_loading = AppUtils2.alert_show(starboyHuawei, false, "Verifying..");
    }

    private void removeWaitingDialog() {
        if (starboy != null)
            AppUtils2.alert_remove(starboy.alert_loading);
        if (starboyHuawei != null)
            AppUtils2.alert_remove(starboyHuawei.alert_loading);

    }

    /**
     * Returns false only when a project is known and its distance exceeds its allowed variance; in
     * that case it also shows "Too Far". Every other case passes: no project loaded, both values
     * still -1, no codes on the host, or setup yielding no entries. It reads the host's position
     * directly, so it relies on `submitAttendance` having confirmed that position is non-null. For
     * example, a variance of 100 with a distance of 140.5 fails.
     */
    public boolean validateProjectCodeDistance() {
        HelperRides context = null;
        JSONArray AttendanceCorporateProjectCodes = new JSONArray();
        String placesAutocompleteLL = "";
        if (starboy != null) {
            context = starboy;
            AttendanceCorporateProjectCodes = starboy.AttendanceCorporateProjectCodes;
            placesAutocompleteLL = starboy.placesAutocompleteLL.latitude + "," + starboy.placesAutocompleteLL.longitude;
        } else if (starboyHuawei != null) {
            context = starboyHuawei;
            AttendanceCorporateProjectCodes = starboyHuawei.AttendanceCorporateProjectCodes;
            placesAutocompleteLL = starboyHuawei.placesAutocompleteLL.latitude + "," + starboyHuawei.placesAutocompleteLL.longitude;
        }
        boolean result = true;
        // Rebuilt here only to check that the host's codes still yield at least one entry for the
        // current position.
        ArrayList<JSONObject> projectCodes = AppUtils2.setupAttendanceCorporateCodes(AttendanceCorporateProjectCodes, null, placesAutocompleteLL);
        AppUtils2.formatBeautifulNumberString("" + AttendanceProjectAllowedVariance);
        AppUtils2.log("adaptertasklists", "pass:" + true);
        AppUtils2.log("adaptertasklists", "AttendanceProjectAllowedVariance:" + AttendanceProjectAllowedVariance);
        AppUtils2.log("adaptertasklists", "AttendanceProjectDistance:" + AttendanceProjectDistance);
        AppUtils2.log("adaptertasklists", "AttendanceCorporateProjectCodes:" + AttendanceCorporateProjectCodes);
        AppUtils2.log("adaptertasklists", "AttendanceCorporateProjectCodes:" + (AttendanceCorporateProjectCodes == null ? 0 : AttendanceCorporateProjectCodes.length()));
        AppUtils2.log("adaptertasklists", "projectCodes:" + projectCodes);
        AppUtils2.log("adaptertasklists", "AttendanceSTRProjectDistance:" + AttendanceSTRProjectDistance);
        AppUtils2.log("adaptertasklists", "AttendanceProjectTitle:" + AttendanceProjectTitle);
        // Both values at -1 is their initial state, before any dialog has loaded a project.
        if (AttendanceProjectAllowedVariance == -1 && AttendanceProjectDistance == -1) {
            AppUtils2.log("adaptertasklists", "AttendanceProjectAllowedVariance==-1 && AttendanceProjectDistance==-1");
        } else if (AttendanceCorporateProjectCodes == null || AttendanceCorporateProjectCodes.length() == 0) {
            AppUtils2.log("adaptertasklists", ":AttendanceCorporateProjectCodes==null || AttendanceCorporateProjectCodes.length()==0:");
        } else if (projectCodes == null || projectCodes.size() == 0) {
            AppUtils2.log("adaptertasklists", "projectCodes==null || projectCodes.size()==0");
        } else if (AttendanceProjectDistance > AttendanceProjectAllowedVariance) {
            AppUtils2.log("adaptertasklists", "AttendanceProjectDistance>AttendanceProjectAllowedVariance");
            result = false;
            AppUtils2.showPopMenuTitleMessage(context, "", "Too Far", "You are currently <b>" + AttendanceSTRProjectDistance + "</b> Metres from <b>" + AttendanceProjectTitle + "</b>. Please get to atleast " + AppUtils2.formatBeautifulNumberString("" + AttendanceProjectAllowedVariance) + " Metres", null);
        }
        return result;
    }

    /**
     * These hold the project chosen in the latest dialog. They persist for the adapter's life
     * until a dialog with project codes overwrites them.
     */
    Spinner spnProjects;
    String AttendanceProjectTitle = "";
    Double AttendanceProjectAllowedVariance = -1.0, AttendanceProjectDistance = -1.0;

    /**
     * Builds and shows the confirmation dialog for one task. It hands the selfie image view to the
     * host, fills the project spinner when the host has project codes, and wires PROCEED to
     * validate and submit.
     */
    public void addTaskWithReason(String corporate_id, UniversalList object) {
        Activity activity = this.starboy != null ? this.starboy : this.starboyHuawei;
        // Cancelling the previous dialog first ensures only one confirmation is ever on screen.
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(activity);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View popupLayout = null;
        popupLayout = activity.getLayoutInflater().inflate(R.layout.dialog_starboy_input, null);
        TextView txtTitle = popupLayout.findViewById(R.id.txtTitle);
        TextView txtMessage = popupLayout.findViewById(R.id.txtMessage);
        TextView txtAction = popupLayout.findViewById(R.id.txtAction);
        TextView txtClose = popupLayout.findViewById(R.id.txtClose);
        EditText edtReason = popupLayout.findViewById(R.id.edtReason);
        TextView txtError = popupLayout.findViewById(R.id.txtError);
        TextView txtItem = popupLayout.findViewById(R.id.txtItem);
        TextView txtProjects = popupLayout.findViewById(R.id.txtProjects);
        spnProjects = popupLayout.findViewById(R.id.spnSelect);
        LinearLayout llProjects = popupLayout.findViewById(R.id.llProjects);
        LinearLayout llSelfie = popupLayout.findViewById(R.id.llSelfie);

        // This local `ctx` shadows the adapter field within the method.
        Context ctx = null;
        String LatLong = "";
        String AttendanceCorporateName = "";
        if (starboy != null) {
            starboy.AttendanceImgSelfie = popupLayout.findViewById(R.id.imgSelfie);
            ctx = starboy;
            // The current position is assumed non-null here, which `submitAttendance` checks
            // before calling this method.
            LatLong = starboy.placesAutocompleteLL.latitude + "," + starboy.placesAutocompleteLL.longitude;
            AttendanceCorporateName = starboy.AttendanceCorporateName;
            llSelfie.setVisibility(starboy.AttendanceSelfieRequired ? View.VISIBLE : View.GONE);
        } else if (starboyHuawei != null) {
            starboyHuawei.AttendanceImgSelfie = popupLayout.findViewById(R.id.imgSelfie);
            ctx = starboyHuawei;
            LatLong = starboyHuawei.placesAutocompleteLL.latitude + "," + starboyHuawei.placesAutocompleteLL.longitude;
            AttendanceCorporateName = starboyHuawei.AttendanceCorporateName;
            llSelfie.setVisibility(starboyHuawei.AttendanceSelfieRequired ? View.VISIBLE : View.GONE);
        }
        JSONArray AttendanceCorporateProjectCodes = new JSONArray();
        if (starboy != null) {
            AttendanceCorporateName = starboy.AttendanceCorporateName;
            AttendanceCorporateProjectCodes = starboy.AttendanceCorporateProjectCodes;
        } else if (starboyHuawei != null) {
            AttendanceCorporateName = starboyHuawei.AttendanceCorporateName;
            AttendanceCorporateProjectCodes = starboyHuawei.AttendanceCorporateProjectCodes;
        }
        txtItem.setText("Units in " + AttendanceCorporateName);

        // The project section appears only when the host has at least one project code.
        if (AttendanceCorporateProjectCodes == null || AttendanceCorporateProjectCodes.length() <= 0) {
            llProjects.setVisibility(View.GONE);
        } else {
            llProjects.setVisibility(View.VISIBLE);
            txtProjects.setVisibility(View.GONE);
            // Returns one entry per project, read below by the keys "title", "Code",
            // "VarianceInMeters", "DistanceFromOffice", "DistanceFromOfficeDouble" and
            // "locationName"; the current position is passed for the distances.
            ArrayList<JSONObject> projectCodes = AppUtils2.setupAttendanceCorporateCodes(AttendanceCorporateProjectCodes, txtProjects, LatLong);
            ArrayList<String> titles = new ArrayList<>();
            String Title = "";
            String Code = "";
            String VarianceInMeters = "";
            String DistanceFromOffice = "";
            String locationName = "";
            // Only `titles` is kept from this loop. Its order matches `projectCodes`, so a spinner
            // position indexes the same entry in both lists.
            for (int i = 0; i < projectCodes.size(); i++) {
                JSONObject projectCode = projectCodes.get(i);
                Title = projectCode.optString("title", "");
                Code = projectCode.optString("Code", "");
                VarianceInMeters = projectCode.optString("VarianceInMeters", "");
                DistanceFromOffice = projectCode.optString("DistanceFromOffice", "");
                locationName = projectCode.optString("locationName", "");
                titles.add(Title);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctx, android.R.layout.simple_spinner_dropdown_item, titles);
            spnProjects.setAdapter(adapter);
            // Preloads the first project's variance, distance and label, so validation has values
            // even before the spinner reports a selection.
            if (projectCodes != null) {
                AttendanceProjectAllowedVariance = AppUtils2.getDouble(projectCodes.get(0).optString("VarianceInMeters"));
                AttendanceProjectDistance = AppUtils2.getDouble(projectCodes.get(0).optString("DistanceFromOfficeDouble"));
                AttendanceSTRProjectDistance = projectCodes.get(0).optString("DistanceFromOffice");
                AttendanceProjectTitle = projectCodes.get(0).optString("locationName") + " (" + projectCodes.get(0).optString("Code") + ")";
            }
            // On each selection, the host receives the entry's title and code. The adapter keeps a
            // "locationName (Code)" label, the variance, the numeric distance and the distance
            // text for `validateProjectCodeDistance`.
            spnProjects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    if (starboy != null) {
                        starboy.AttendanceProjectTitle = projectCodes.get(position).optString("title");
                        starboy.AttendanceProjectCode = projectCodes.get(position).optString("Code");
                    } else if (starboyHuawei != null) {
                        starboyHuawei.AttendanceProjectTitle = projectCodes.get(position).optString("title");
                        starboyHuawei.AttendanceProjectCode = projectCodes.get(position).optString("Code");
                    }
                    AttendanceProjectTitle = projectCodes.get(position).optString("locationName") + " (" + projectCodes.get(position).optString("Code") + ")";
                    AttendanceProjectAllowedVariance = AppUtils2.getDouble(projectCodes.get(position).optString("VarianceInMeters"));
                    AttendanceProjectDistance = AppUtils2.getDouble(projectCodes.get(position).optString("DistanceFromOfficeDouble"));
                    AttendanceSTRProjectDistance = projectCodes.get(position).optString("DistanceFromOffice");
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        // Tapping the selfie area asks whichever host is set to launch its camera intent.
        llSelfie.setOnClickListener(v -> {
            if (starboy != null)
                starboy.launchCameraIntent();
            else if (starboyHuawei != null)
                starboyHuawei.launchCameraIntent();
        });
        txtError.setText("");
        popupDialog.setContentView(popupLayout);
        popupDialog.show();

        // When the task has no title, the message shows the location text from the host's
        // `txtAttendanceLocation` instead.
        String title = "Confirm " + object.title;
        String message = "Please confirm that you want to submit the task - " + object.title;

        if (object.title == null || object.title.trim().isEmpty()) {
            String location = "";
            if (starboy != null)
                location = starboy.txtAttendanceLocation.getText().toString();
            else if (starboyHuawei != null)
                location = starboyHuawei.txtAttendanceLocation.getText().toString();

            message = "Please confirm that you want to submit your current location<br><br><b>" + location + "</b>";
        }

        txtTitle.setText(title);
        // The message is parsed as HTML so its `<br>` and `<b>` tags render.
        txtMessage.setText(Html.fromHtml(message));
        txtAction.setText("PROCEED");
        EditText finalEdtReason = edtReason;
        // Checks run in this order: project distance, then reason, then selfie. Any failure leaves
        // the dialog open so the user can correct it. Only a full pass dismisses the dialog,
        // copies the task's `QRCode` to the host, and then calls `addStaffTaskComplete` with an
        // empty last argument.
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText edtReason = finalEdtReason;
                String reason = edtReason.getText().toString();
                AppUtils2.log("adaptertasklists", "reason:" + reason);
                if (validateProjectCodeDistance() == false) {
                    AppUtils2.log("adaptertasklists", "validateProjectCodeDistance:if1");
                } else if (starboy != null) {
                    AppUtils2.log("adaptertasklists", "2");
                    if ((starboy.AttendanceReasonRequired && reason.trim().isEmpty())) {
                        AppUtils2.showToast(starboy, "Please add a reason");
                        AppUtils2.log("adaptertasklists", "2a");
                    } else if (starboy.AttendanceSelfieRequired && starboy.AttendanceSelfieURL.trim().isEmpty()) {
                        AppUtils2.showToast(starboy, "Selfie Required");
                        AppUtils2.log("adaptertasklists", "2c");
                    } else {
                        AppUtils2.log("adaptertasklists", "2d");
                        popupDialog.dismiss();
                        popupDialog.cancel();
                        starboy.AttendanceQRCode = object.QRCode;
                        starboy.addStaffTaskComplete(corporate_id, object.unique_id, reason, "");
                    }

                } else {
                    AppUtils2.log("adaptertasklists", "3");
                    if ((starboyHuawei.AttendanceReasonRequired && reason.trim().isEmpty())) {
                        AppUtils2.log("adaptertasklists", "3a");
                        AppUtils2.showToast(starboyHuawei, "Please add a reason");
                    } else if (starboyHuawei.AttendanceSelfieRequired && starboyHuawei.AttendanceSelfieURL.trim().isEmpty()) {
                        AppUtils2.log("adaptertasklists", "3b");
                        AppUtils2.showToast(starboyHuawei, "Selfie Required");
                    } else {
                        AppUtils2.log("adaptertasklists", "3c");
                        popupDialog.dismiss();
                        popupDialog.cancel();
                        starboyHuawei.AttendanceQRCode = object.QRCode;
                        starboyHuawei.addStaffTaskComplete(corporate_id, object.unique_id, reason, "");
                    }
                }
            }
        });

        // Closing discards the dialog without submitting, and any reason typed in it is lost.
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }

    /**
     * The parent view is passed only for layout parameters; the row is not attached here, because
     * the RecyclerView attaches it itself.
     */
    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_task, viewGroup, false);
        return new ContactViewHolder(v);
    }

    /**
     * Only positions beyond `lastPosition` animate, so scrolling back up does not replay
     * animations. Durations run 450, 675, 900, 1125, 1350; once the value exceeds 1200 it resets
     * to 450 before adding, so the next durations are 675, 900 and so on.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.fab_scale_up);
            animation.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(animation);
            if (FADE_DURATION > 1200) {
                FADE_DURATION = CONST_FADE_DURATION;
            }
            FADE_DURATION += CONST_FADE_DURATION / 2;
            lastPosition = position;
        }
    }

    /**
     * Replaces the list instead of emptying it, so the caller's list is left as it was.
     * `lastPosition` is not reset, so rows that return at earlier positions will not animate.
     */
    public void clear() {
        dataList = new ArrayList<>();
        notifyDataSetChanged();
    }
}
