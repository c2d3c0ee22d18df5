/*
 * Shows a list of trip requests as rows and lets a supervisor approve or reject each one from its
 * row. getView fills each row from tripModelList, sets the expiry badge and estimate, and wires
 * Approve/Dismiss through setListeners. A tap puts the row into a loading state, supervise posts a
 * pipe-delimited KEY|VALUE request, and loadingFinished restores the buttons; a "000" status
 * replaces the row's actions with a verdict line. Name, number and photo taps lead through
 * callProceed to callUser. The adapter shares state with the CAStarboy host: it reads reportType
 * and allTripModelList and appends row views to its lists.
 */
package com.norvebex.littlecabrider;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.TripModel;
import com.norvebex.littlecabrider.utils.Txt;
import com.norvebex.littlecabrider.utils.TxtBold;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows come from tripModelList, not from the base ArrayAdapter's String store; getCount sizes the
 * list from tripModelList and getView reads only that list.
 */
public class TripSupervisionAdapter extends ArrayAdapter<String> {
    CAStarboy caStarboy;
    /**
     * filter clears and refills this same list object in place, so the list passed to the
     * constructor changes with it.
     */
    ArrayList<TripModel> tripModelList;
    /**
     * With isSupervision true, a row shows the trip owner's mobile number; with it false, it shows
     * the supervisor's contact. With isApproved true, tapping a row opens the corporate info
     * dialog instead of leaving it inert.
     */
    boolean isSupervision,isApproved;
    private TripRecord history;
    /**
     * Resolved once in the constructor so binding a row needs no resource lookups for these
     * colours.
     */
    int color_primary,color_green,color_red;
    /**
     * Overwritten with TRIPID on every bind, so it holds only the row bound last; per-row IDs
     * travel through the listeners and the llApprove tag instead.
     */
    String tripID = "";
    public TripSupervisionAdapter(CAStarboy context, ArrayList<TripModel> tripModelList, boolean isSupervision, boolean isApproved) {
        // The layout passed here is not what rows use; getView inflates layout_supervise_item
        // itself.
        super(context, R.layout.layout_history_item);
        this.caStarboy = context;
        this.tripModelList = tripModelList;
        this.isSupervision=isSupervision;
        this.isApproved=isApproved;
        history = new TripRecord();
        color_green = caStarboy.getResources().getColor(R.color.check_dark_green);
        color_primary = caStarboy.getResources().getColor(R.color.colorPrimary);
        color_red = caStarboy.getResources().getColor(R.color.dangerRed);
    }

    @Override
    public String getItem(int position) {
        // Reads the base adapter's own store, which is separate from tripModelList.
        return super.getItem(position);
    }
    @Override
    public int getCount() {
        return tripModelList.size();
    }
    /**
     * Set to the txtUsername of the row bound last; callProceed and callUser use it only as the
     * anchor view for failure snackbars.
     */
    TextView myText;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView;
        LayoutInflater inflater = (LayoutInflater) caStarboy.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TripModel trip =  tripModelList.get(position);
        ViewHolder viewHolder;
        if(convertView == null) {
            rowView = inflater.inflate(R.layout.layout_supervise_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imageHistoryDriverImage = rowView.findViewById(R.id.imageViewTripHistoryDriverImage);
            viewHolder.cardApprove = rowView.findViewById(R.id.cardApprove);
            viewHolder.llEstimate = rowView.findViewById(R.id.llEstimate);
            viewHolder.txtLblEstimate = rowView.findViewById(R.id.txtLblEstimate);
            viewHolder.txtEstimate = rowView.findViewById(R.id.txtEstimate);
            viewHolder.rlExpiry = rowView.findViewById(R.id.rlExpiry);
            // Keeps the layout's own background so a recycled row that showed the circle_error
            // background for an expired trip can get it back when rebound.
            viewHolder.rlExpiryBackground = viewHolder.rlExpiry.getBackground();
            viewHolder.txtExpiryTitle = rowView.findViewById(R.id.txtExpiryTitle);
            viewHolder.txtMobileNumber = rowView.findViewById(R.id.txtMobileNumber);
            viewHolder.textHistorySource = rowView.findViewById(R.id.textViewTripHistoryStartLocation);
            viewHolder.textHistoryDestination= rowView.findViewById(R.id.textViewTripHistoryDropOffLocation);
            viewHolder.textHistoryDriverNames = rowView.findViewById(R.id.textViewTripHistoryDriverName);
            viewHolder.txtVehicleName = rowView.findViewById(R.id.txtVehicleName);
            viewHolder.txtReason = rowView.findViewById(R.id.txtReason);
            viewHolder.txtDismiss = rowView.findViewById(R.id.txtDismiss);
            viewHolder.txtApprove = rowView.findViewById(R.id.txtApprove);
            viewHolder.llApprove = rowView.findViewById(R.id.llApprove);
            viewHolder.llDismiss = rowView.findViewById(R.id.llDismiss);
            viewHolder.llSupervise = rowView.findViewById(R.id.llSupervise);
            viewHolder.llUserDetails = rowView.findViewById(R.id.llUserDetails);
            viewHolder.txtExpiryDate = rowView.findViewById(R.id.txtExpiryDate);
            viewHolder.llSuperviseItem = rowView.findViewById(R.id.llSuperviseItem);
            viewHolder.llVerdict = rowView.findViewById(R.id.llVerdict);
            viewHolder.txtUsername = rowView.findViewById(R.id.txtUsername);
            viewHolder.txtVerdict = rowView.findViewById(R.id.txtVerdict);
            viewHolder.aviApprove = rowView.findViewById(R.id.aviApprove);
            viewHolder.aviDismiss = rowView.findViewById(R.id.aviDismiss);
            rowView.setTag(viewHolder);
        } else {
            rowView = convertView;
            viewHolder = (ViewHolder) rowView.getTag();
        }

        myText = viewHolder.txtUsername;

        // These two checks only ever make views visible or hide llSupervise. When isSupervision is
        // false, the second check hides llSupervise whatever the first set.
        if(!isApproved) {
            viewHolder.llSupervise.setVisibility(View.VISIBLE);
            viewHolder.llUserDetails.setVisibility(View.VISIBLE);
        }
        if(!isSupervision) {
            viewHolder.llSupervise.setVisibility(View.GONE);
            viewHolder.llUserDetails.setVisibility(View.VISIBLE);
        }
        AppUtils2.log("thisisthetextexpiry-date",""+trip.EXPIRY);
        // Badge and Approve are reset to visible before the three cases below, since a recycled
        // row may still carry GONE from an expired trip.
        viewHolder.rlExpiry.setVisibility(View.VISIBLE);
        viewHolder.rlExpiry.setBackground(viewHolder.rlExpiryBackground);
        viewHolder.llApprove.setVisibility(View.VISIBLE);
        // The dateDiff text picks the case: an empty string hides the badge, any '-' in it counts
        // as past expiry (Approve hidden, "expired" title, error background), and anything else is
        // shown as the time left.
        String expiryDiff = AppUtils2.dateDiff(trip.EXPIRY,false);
        viewHolder.txtExpiryTitle.setText(caStarboy.getString(R.string.expires));
        if (expiryDiff.isEmpty()){
            viewHolder.rlExpiry.setVisibility(View.GONE);
        } else if (expiryDiff.contains("-")) {
            viewHolder.llApprove.setVisibility(View.GONE);
            viewHolder.txtExpiryTitle.setText(caStarboy.getString(R.string.expired));
            viewHolder.txtExpiryDate.setText(expiryDiff);
            viewHolder.rlExpiry.setBackground(caStarboy.getResources().getDrawable(R.drawable.circle_error));
        }else {
            viewHolder.txtExpiryTitle.setText(caStarboy.getString(R.string.expires));
            viewHolder.rlExpiry.setVisibility(View.VISIBLE);
            viewHolder.txtExpiryDate.setText(expiryDiff);
        }
        AppUtils2.log("thisisthetextexpiry-diff",""+expiryDiff);
        // In high-value report mode, the estimate label reads "Amount" and the approve card turns
        // green with a high-value caption.
        if (caStarboy!=null&&caStarboy.reportType==caStarboy.report_highvalue){
            viewHolder.txtLblEstimate.setText("Amount");
            viewHolder.cardApprove.setCardBackgroundColor(color_green);
            viewHolder.txtApprove.setText("Approve High Value");
        }
        if(isApproved) {
            // Only lists built with isApproved get this row tap, which shows a one-button
            // corporate info dialog.
            viewHolder.llSuperviseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SweetAlertDialog dialog = new SweetAlertDialog(caStarboy, 0);
                    dialog.setTitleText(caStarboy.getString(R.string.corporate));
                    dialog.setContentText(caStarboy.getString(R.string.take_corporate_trips));
                    dialog.setConfirmText(caStarboy.getString(R.string.okay));
                    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            sDialog.cancel();
                        }
                    });
                    dialog.show();
                }
            });
        }
        // Each field gets its own try, so a failure setting one falls back to its fixed text
        // without skipping the others.
        try {
            viewHolder.textHistorySource.setText(trip.PICKUPADDRESS);
        }catch (Exception e){
            viewHolder.textHistorySource.setText("Unnamed Rd..");
        }

        try {
            viewHolder.textHistoryDestination.setText(trip.DROPOFFADDRESS);
        }catch (Exception e){
            viewHolder.textHistoryDestination.setText("Unnamed Rd..");
        }
        try {
            viewHolder.txtVehicleName.setText(trip.VEHICLETYPE);
        }catch (Exception e){
            viewHolder.txtVehicleName.setText("Vehicle");
        }
        try {
            viewHolder.txtReason.setText(""+trip.REASONFORTRAVEL);
        }catch (Exception e){
            viewHolder.txtReason.setText("Reason");
        }
        String thisDriverNames = "";
        try {
            // capitalizeFully lowercases and then capitalises each word, so "ABC DEF" becomes "Abc
            // Def". On an exception the name stays "".
            thisDriverNames = WordUtils.capitalizeFully(trip.FULLNAME);
        }catch (Exception e){

        }
        viewHolder.textHistoryDriverNames.setText(thisDriverNames);
        String thisestimate = "";
        try {
            thisestimate = trip.ESTIMATE;
        }catch (Exception e){

        }
        // A null estimate is treated as "0". "0" or "" hides the estimate block, and any other
        // text, such as "1500", is shown as it is.
        if (thisestimate == null) thisestimate = "0";
        if (thisestimate.equals("0") || thisestimate.equals("")) {
            viewHolder.llEstimate.setVisibility(View.GONE);
        }else {
            viewHolder.llEstimate.setVisibility(View.VISIBLE);
            viewHolder.txtEstimate.setText(thisestimate);
        }
        try {
            // Supervisors see the trip owner's number. Otherwise the name slot gets the fixed
            // supervisor-contact label, the number slot gets SUPERVISORMOBILE, and the host is
            // asked for that supervisor's rider details on every bind.
            if (isSupervision) { //is supervising a team
                viewHolder.txtMobileNumber.setText(trip.MOBILENUMBER);
            }else {
                viewHolder.textHistoryDriverNames.setText(caStarboy.getString(R.string.supervisor_contact));
                viewHolder.txtMobileNumber.setText(trip.SUPERVISORMOBILE);
                caStarboy.getRiderDetails(trip.SUPERVISORMOBILE);
            }
        }catch (Exception e){
            viewHolder.txtMobileNumber.setText(caStarboy.getString(R.string.mobile_number));
        }
        // Appended on every bind, recycled rows included, so the host's lists can hold the same
        // view more than once.
        caStarboy.arrtextHistoryDriverNames.add(viewHolder.textHistoryDriverNames);
        caStarboy.arrtxtMobileNumber.add(viewHolder.txtMobileNumber);
        tripID = trip.TRIPID;
        // Restores the action state, because a recycled row may still show the verdict from an
        // earlier trip.
        viewHolder.llSuperviseItem.setVisibility(View.VISIBLE);
        viewHolder.llVerdict.setVisibility(View.GONE);
        // Rebinding on every bind ties the buttons to this row's TRIPID; setListeners also tags
        // llApprove with it for loadingFinished to check.
        setListeners(trip.TRIPID,viewHolder.llApprove,viewHolder.llDismiss,viewHolder.aviApprove,viewHolder.txtApprove,viewHolder.aviDismiss,viewHolder.txtDismiss,viewHolder.llSuperviseItem,viewHolder.llVerdict,viewHolder.txtUsername, viewHolder.txtVerdict, thisDriverNames);
        final ViewHolder finalViewHolder = viewHolder;
        // The name and number are read from the TextViews at tap time. In non-supervision mode
        // they are the supervisor label and SUPERVISORMOBILE, or the mobile-number fallback text
        // after an exception.
        View.OnClickListener thisClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.log("callUser-theuser-a",""+"");
                callProceed(finalViewHolder.textHistoryDriverNames.getText().toString(),""+finalViewHolder.txtMobileNumber.getText().toString());
            }
        };
        viewHolder.imageHistoryDriverImage.setOnClickListener(thisClick);
        viewHolder.txtMobileNumber.setOnClickListener(thisClick);
        viewHolder.textHistoryDriverNames.setOnClickListener(thisClick);
        return rowView;

    }
    /**
     * Caches one row's views so recycled rows skip findViewById; rlExpiryBackground holds the
     * badge's original background.
     */
    private static class ViewHolder {
        public CardView cardApprove;
        private CircleImageView imageHistoryDriverImage;
        private TextView textHistorySource;
        private TextView textHistoryDestination;
        private TextView textHistoryDriverNames;
        private TextView txtMobileNumber,txtReason, txtVehicleName,txtEstimate,txtUsername,txtExpiryDate,txtVerdict;
        private TextView txtExpiryTitle;
        TxtBold txtDismiss,txtApprove;
        LinearLayout llDismiss,llApprove;
        LinearLayout llUserDetails;
        LinearLayout llEstimate,llSupervise;
        LinearLayout llVerdict;
        LinearLayout llSuperviseItem;
        RelativeLayout rlExpiry;
        Drawable rlExpiryBackground;
        AVLoadingIndicatorView aviDismiss, aviApprove;
        Txt txtLblEstimate;
    }
    @Override
    public long getItemId(int position) {
        // Every row reports the same ID, 0.
        return 0;
    }
    /**
     * Parallel arrays: index t of keys pairs with index t of values. Returns the value
     * for the first entry of keys equal to key after upper-casing, so stored keys must already be
     * upper case. Returns "" when nothing matches.
     */
    public static String FindInArray(String[] keys,String[] values,String key){
        String s = "";
        if(key == ""){
            return "";
        }else {
            key = key.toUpperCase();
            for (int t = 0; t < keys.length; t++) {
                try {
                    // The catch also skips null slots in keys, which the partly filled arrays from
                    // supervise can contain.
                    if (keys[t].equals(key)) {
                        s = values[t];
                        return s;
                    }
                } catch (Exception ex) {
                }
            }
            return "";
        }
    }
    /**
     * COMMANDID is "A" for approve or "R" for reject. The request is one pipe-delimited string of
     * KEY|VALUE pairs, the form, trip and command followed by getCommonTags.
     */
    private void supervise(String thisTripID, final String COMMANDID, final LinearLayout llNewApprove, final LinearLayout llNewDismiss, final AVLoadingIndicatorView avNewApprove, final TextView txtNewApprove, final AVLoadingIndicatorView avNewDismiss, final TextView txtNewDismiss, final LinearLayout llSuperviseItem, final LinearLayout llVerdict, final TextView txtUsername, final TextView txtVerdict, final String username) {
        StringBuilder thisrequest_query = new StringBuilder();
        thisrequest_query.append("FORMID|SUPERVISECORPORATEREQUEST|");
        thisrequest_query.append("TRIPID|"+thisTripID+"|");
        thisrequest_query.append("COMMANDID|"+COMMANDID+"|");
        thisrequest_query.append(getCommonTags());

        final String finalThisTripID = thisTripID;
        AppUtils2.log("historystring",""+thisrequest_query.toString());
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw reply goes through AppPreferences.daes before any parsing.
                String myresponse = AppPreferences.daes(response);
                AppUtils2.log("responsehistory",""+myresponse);
                String []dataArray = myresponse.split("|");
                // Both arrays take their size from dataArray.length/2. A write past that size
                // throws, and the catch below ends parsing but keeps the pairs already stored.
                String []Main_array = new String[dataArray.length/2];
                String []othe_array = new String[dataArray.length/2];
                try{
                    int t = 0;
                    // Response is a flat "KEY|VALUE|KEY|VALUE|..." list
                    while (myresponse.length() > 0) {
                        int Part_Pos = myresponse.indexOf('|');
                        String this_main = myresponse.substring(0, Part_Pos);
                        String That_s_left = myresponse.substring(Part_Pos+1);
                        int Part_Pos2 = 0;
                        Part_Pos2 = That_s_left.indexOf('|');
                        if (Part_Pos2 < 0){
                            myresponse = "";
                        }
                        else {
                            myresponse = That_s_left.substring(Part_Pos2 + 1);
                            That_s_left = That_s_left.substring(0,Part_Pos2);
                        }
                        Main_array[t] = this_main; othe_array[t] = That_s_left; t = t + 1;
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                // If nothing was parsed, FindInArray returns "" and neither status branch below
                // runs.
                String thestatus = FindInArray(Main_array,othe_array,"STATUS");
                AppUtils2.log("historyractiviityesponse",""+thestatus);
                // Buttons are restored before the status check, so they leave the loading state
                // whatever the server answered.
                loadingFinished(finalThisTripID,llNewApprove,llNewDismiss,avNewApprove,txtNewApprove,avNewDismiss,txtNewDismiss,llSuperviseItem,llVerdict,txtUsername,txtVerdict,username);
                // "000" means accepted. The action block is replaced by the verdict line: the user
                // name followed by "'s", the trip string, and approved or rejected by COMMANDID.
                if (thestatus.equals("000")){
                    if (COMMANDID.equals("A")){
                        llSuperviseItem.setVisibility(View.GONE);
                        llVerdict.setVisibility(View.VISIBLE);
                        txtUsername.setText(username+"'s "+caStarboy.getString(R.string.trip));
                        txtVerdict.setText(caStarboy.getString(R.string.approved));
                    }else {
                        llSuperviseItem.setVisibility(View.GONE);
                        llVerdict.setVisibility(View.VISIBLE);
                        txtUsername.setText(username+"'s "+caStarboy.getString(R.string.trip));
                        txtVerdict.setText(caStarboy.getString(R.string.rejected));
                    }
                } else if(thestatus.equals("091")){
                    String thismessage = FindInArray(Main_array,Main_array,"MESSAGE");

                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError thisrror) {
                // A network or server error only restores the buttons; the row keeps its actions
                // and shows no message.
                loadingFinished(finalThisTripID,llNewApprove,llNewDismiss,avNewApprove,txtNewApprove,avNewDismiss,txtNewDismiss,llSuperviseItem,llVerdict,txtUsername,txtVerdict,username);
            }
        };
        // The whole query goes in a single form field, DATA, after passing through
        // AppPreferences.eaes.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.rider.example/Rider/Rider.aspx", responseListener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("DATA", AppPreferences.eaes(thisrequest_query.toString()));
                return MyData;
            }
        };
        // Volley's DefaultRetryPolicy: a 6 s first timeout and one retry, whose timeout grows by
        // the 1.0 multiplier to 12 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(6000,1,1));
        RequestQueueManager.getInstance(caStarboy).addToRequestQueue(stringRequest);
    }

    /**
     * Returns at once if the host or its master list is null. Otherwise it rebuilds the shown list
     * from the host's allTripModelList and redraws.
     */
    public void filter(String charText) {
        if (caStarboy==null||caStarboy.allTripModelList==null) return;
        AppUtils2.log("charTextFilter",":charText:"+charText);
        AppUtils2.log("charTextFilter",":tripModelList.size:"+tripModelList.size());
        AppUtils2.log("charTextFilter",":allTripModelList.size:"+caStarboy.allTripModelList.size());
        charText = charText.toLowerCase(Locale.getDefault());
        tripModelList.clear();
        // Blank, whitespace-only or "all" in any case restores every trip.
        if (charText == null || charText.trim().length() == 0 || charText.trim().equalsIgnoreCase("All")) {
            AppUtils2.log("charTextFilter",":if:");
            tripModelList.addAll(caStarboy.allTripModelList);
        } else {
            AppUtils2.log("charTextFilter",":else:");
            for (TripModel wp : caStarboy.allTripModelList) {
                AppUtils2.log("charTextFilter","wp.SUPERVISORMOBILE:"+wp.SUPERVISORMOBILE+"=="+charText);
                // The test is reversed from a plain search: a trip stays when its lower-cased
                // SELECTED_SUPERVISOR appears inside the query. For example, "team a - 0700" keeps
                // a trip whose SELECTED_SUPERVISOR is "Team A". An empty SELECTED_SUPERVISOR
                // matches any query, and the comparison uses SELECTED_SUPERVISOR, not the
                // SUPERVISORMOBILE logged above.
                if (charText.contains(wp.SELECTED_SUPERVISOR.toLowerCase(Locale.getDefault()))) {
                    tripModelList.add(wp);
                }
            }
        }
        // Needed because tripModelList was changed directly rather than through ArrayAdapter's own
        // add and clear methods.
        notifyDataSetChanged();
    }

    /**
     * While a request is in flight, both buttons only show a please-wait snackbar, so a second tap
     * cannot send another approve or reject. loadingFinished puts the real listeners back through
     * setListeners.
     */
    private void removeListeners(LinearLayout llNewApprove, LinearLayout llNewDismiss, AVLoadingIndicatorView avNewApprove, TextView txtNewApprove, AVLoadingIndicatorView avNewDismiss, TextView txtNewDismiss) {
        llNewApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.snackbar(true,caStarboy,view, caStarboy.getString(R.string.please_wait));
            }
        });
        llNewDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.snackbar(true,caStarboy,view, caStarboy.getString(R.string.please_wait));
            }
        });
    }

    private void setListeners(final String thefuckinTripID, final LinearLayout llApprove, final LinearLayout llDismiss, final AVLoadingIndicatorView aviApprove, final TextView txtApprove, final AVLoadingIndicatorView aviDismiss, final TextView txtDismiss, final LinearLayout llSuperviseItem, final LinearLayout llVerdict, final TextView txtUsername, final TextView txtVerdict, final String username) {
        // The tag under R.id.llApprove records which trip the row currently shows; loadingFinished
        // compares against it after a reply to decide whether to rebind.
        llApprove.setTag(R.id.llApprove, thefuckinTripID);
        llApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading state first, then the request, so the buttons are already blocked before
                // supervise queues anything.
                loadingApproval(llApprove,llDismiss,aviApprove,txtApprove,aviDismiss,txtDismiss,llSuperviseItem,llVerdict);
                supervise(thefuckinTripID,"A", llApprove,llDismiss,aviApprove,txtApprove,aviDismiss,txtDismiss,llSuperviseItem,llVerdict,txtUsername, txtVerdict, username);
            }
        });
        llDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDismissal(llApprove,llDismiss,aviApprove,txtApprove,aviDismiss,txtDismiss);
                supervise(thefuckinTripID,"R", llApprove,llDismiss,aviApprove,txtApprove,aviDismiss,txtDismiss,llSuperviseItem,llVerdict,txtUsername, txtVerdict, username);
            }
        });
    }

    /**
     * Blocks both buttons, then shows the approving caption and spinner on the Approve side only.
     */
    private void loadingApproval(LinearLayout llApprove, LinearLayout llDismiss, AVLoadingIndicatorView aviApprove, TextView txtApprove, AVLoadingIndicatorView aviDismiss, TextView txtDismiss, LinearLayout llSuperviseItem, LinearLayout llVerdict) {
        removeListeners(llApprove,llDismiss,aviApprove,txtApprove,aviDismiss,txtDismiss);
        txtApprove.setText(caStarboy.getString(R.string.approving));
        aviApprove.setVisibility(View.VISIBLE);
    }
    /**
     * Same as loadingApproval but for the Dismiss side.
     */
    private void loadingDismissal(LinearLayout llApprove, LinearLayout llDismiss, AVLoadingIndicatorView aviApprove, TextView txtApprove, AVLoadingIndicatorView aviDismiss, TextView txtDismiss) {
        removeListeners(llApprove,llDismiss,aviApprove,txtApprove,aviDismiss,txtDismiss);
        txtDismiss.setText(caStarboy.getString(R.string.dismissing));
        aviDismiss.setVisibility(View.VISIBLE);
    }

    private void loadingFinished(String newTripID,final LinearLayout llApprove, final LinearLayout llDismiss, final AVLoadingIndicatorView aviApprove, final TextView txtApprove, final AVLoadingIndicatorView aviDismiss, final TextView txtDismiss,final LinearLayout llSuperviseItem, final LinearLayout llVerdict, final TextView txtUsername, final TextView txtVerdict, final String username) {
        // Rebinds with newTripID, the ID this request was sent for, only while the row still shows
        // that trip. The tripID field only holds the row bound last.
        if (TextUtils.equals(newTripID, (String) llApprove.getTag(R.id.llApprove))) {
            setListeners(newTripID,llApprove,llDismiss,aviApprove,txtApprove,aviDismiss,txtDismiss,llSuperviseItem,llVerdict,txtUsername,txtVerdict, username);
        }
        // Captions and spinners on both sides are reset whether or not the listeners were rebound,
        // since the loading state may have been shown on either side.
        txtDismiss.setText(caStarboy.getString(R.string.dismiss));
        aviDismiss.setVisibility(View.GONE);

        txtApprove.setText(caStarboy.getString(R.string.approve));
        aviApprove.setVisibility(View.GONE);
    }
    /**
     * Builds the pairs added to every supervise request, in fixed order, each as KEY|VALUE| so it
     * joins the body without a separator. UNIQUEID is a new random UUID per call, and APKVERSION
     * and CODEBASE are fixed values.
     */
    private String getCommonTags() {
        AppPreferences preferenceHelper = new AppPreferences(caStarboy);
        String myphonenumber = preferenceHelper.getVerifiedPhoneNumber();
        String mycurrentcity = preferenceHelper.getCurrentCity();
        String mycountry = preferenceHelper.getCountry();

        String UNIQUEID_query = "UNIQUEID|" + UUID.randomUUID().toString() + "|";
        String COUNTRY_query = "COUNTRY|" + mycountry + "|";
        String MOBILENUMBER_query = "MOBILENUMBER|" + myphonenumber + "|";
        String APKVERSION_query = "APKVERSION|100|";
        String CODEBASE_query = "CODEBASE|ANDROID|";
        String CURRENTLL_query = "CURRENTLL|" + preferenceHelper.getLatestLL()  + "|";
        String CITY_query = "CITY|" + mycurrentcity  + "|";
        String IMEI_query = "IMEI|" + preferenceHelper.getIMEI(caStarboy)  + "|";

    return  (UNIQUEID_query
                + COUNTRY_query
                + MOBILENUMBER_query
                + APKVERSION_query
                + CODEBASE_query
                + CURRENTLL_query
                + CITY_query
                + IMEI_query);
    }

    /**
     * Rejects any number shorter than 5 characters with a snackbar. Otherwise it asks for
     * confirmation and calls only after the user taps CALL.
     */
    private void callProceed(final String name, final String mobilenumber) {//Supervisor phone
        AppUtils2.log("callUser-theuser-b",""+mobilenumber);
        if (mobilenumber.length()<5){
            AppUtils2.snackbarFail(true,caStarboy,myText,"Invalid phone number");
            return;
        }
        SweetAlertDialog dialog = new SweetAlertDialog(caStarboy, 0);
        dialog.setTitleText("CALL");
        dialog.setContentText("Would you like to call "+name+" ("+mobilenumber+") ? ");
        dialog.setConfirmText("CALL");
        dialog.setCancelText("Cancel");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                callUser(mobilenumber);
                sDialog.dismiss();
            }
        });
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        dialog.show();
    }
    private void showMessage(String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(caStarboy, 0);
        dialog.setTitleText("Required");
        dialog.setContentText(message);
        dialog.setConfirmText("Okay");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The number is dialled with a "+" prefix, so "15550100" becomes "tel:+15550100" and stored
     * numbers are expected without one. From Android M on, ACTION_CALL needs the runtime
     * CALL_PHONE permission.
     */
    private void callUser(String mobilenumber) {//Supervisor phone
        AppUtils2.log("callUser-theuser-1",""+mobilenumber);
        if (mobilenumber !=null){
            AppUtils2.log("callUser-theuser-2",""+mobilenumber);
            if (TextUtils.isEmpty(mobilenumber)&&mobilenumber.length()>=4) {
                AppUtils2.log("callUser-theuser-6",""+mobilenumber);
                AppUtils2.snackbarFail(true,caStarboy,myText,"Invalid phone number");
            }else {
                AppUtils2.log("callUser-theuser-3",""+mobilenumber);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AppUtils2.log("callUser-theuser-4",""+mobilenumber);
                    if (AppPreferences.checkPermission(Manifest.permission.CALL_PHONE,caStarboy)) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + "+"+mobilenumber));
                        caStarboy.startActivity(callIntent);
                    } else {
                        // Without the permission, the user is told, the number is copied to the
                        // clipboard and the permission is requested with request code 1. Nothing
                        // is dialled, so the user has to tap again after granting.
                        AppUtils2.showPopMenuTitleMessage(caStarboy,"","Required","Call Permission disabled.<br>Supervisor mobilenumber copied to phone clipboard","Okay");
                        AppUtils2.copyText(caStarboy,"Text Copied: ",""+mobilenumber);
                        AppPreferences.requestPermission(Manifest.permission.CALL_PHONE, 1, caStarboy);
                    }
                } else {
                    AppUtils2.log("callUser-theuser-5",""+mobilenumber);
                    // Below Android M, CALL_PHONE is granted at install, so the call starts
                    // without a runtime check.
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + "+"+mobilenumber));
                    caStarboy.startActivity(callIntent);
                }
            }
        } else {
            AppUtils2.log("callUser-theuser-7",""+mobilenumber);
            AppUtils2.snackbarFail(true,caStarboy,myText,"Invalid phone number");
        }

    }

    /**
     * A JSON path separate from supervise: FormID ApproveHighValue with the trip, command,
     * comments and authoriser nested under the same key, plus common tags from
     * AppUtils2.addCommonTags. The host's loading overlay is shown first and removed on both
     * success and error.
     */
    public final void approveHighValueTrips(String TripID, String CommandID, String Comments, String AuthorisedBy) {
        caStarboy.alertLoading("");
        JSONObject jsonObject = new JSONObject();
        String _uniqueID = AppUtils2.getUniqueID();
        try {
            jsonObject.put("FormID", "ApproveHighValue");
            {

                JSONObject parent_data = new JSONObject();
                parent_data.put("TripID", TripID);
                parent_data.put("CommandID",CommandID);
                parent_data.put("Comments",Comments);
                parent_data.put("AuthorisedBy",AuthorisedBy);

                jsonObject.put("ApproveHighValue", parent_data);
            }
            AppUtils2.addCommonTags(jsonObject,caStarboy.preferenceHelper);
        } catch (JSONException e) {
            AppUtils2.log("approveHighValueTrips-exception",""+jsonObject.toString());
        }
        AppUtils2.log("approveHighValueTrips",""+jsonObject.toString());
        // The JSON is base64-encoded here, and getParams hands it to AppUtils2.getParams with mode
        // "SIMPLE" to build the form body.
        String obj_call = AppUtils2.getBase64(jsonObject.toString());
        StringRequest objectRequest = new StringRequest(Request.Method.POST, "https://api.rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        caStarboy.removeLoading();
                        AppUtils2.log("approveHighValueTrips-resp-1",""+response);
                        // The reply is undone in reverse: AppPreferences.daes, then base64Decrypt,
                        // then removeJSONArrayChars, before it is parsed as a single JSON object.
                        String result = AppPreferences.daes(response);
                        AppUtils2.log("approveHighValueTrips-resp-2",""+result);
                        result = AppUtils2.base64Decrypt(result);
                        AppUtils2.log("approveHighValueTrips-resp-3",""+result);
                        String result_ = AppUtils2.removeJSONArrayChars(result);
                        try{
                            JSONObject extractData = new JSONObject(result_);
                            if (extractData.has("Status")){
                                String status = extractData.getString("Status");
                                // "000" shows the server Message as Success and "091" as Info. Any
                                // other status, or a reply without Status, shows nothing.
                                if (status.equals("000")){
                                    String thismessage = extractData.optString("Message");
                                    AppUtils2.showPopMenuTitleMessage(caStarboy,"","Success",thismessage,null);
                                } else if(status.equals("091")){
                                    String thismessage = extractData.optString("Message");
                                    AppUtils2.showPopMenuTitleMessage(caStarboy,"","Info",thismessage,null);
                                }
                            }
                        }catch (Exception e){
                            AppUtils2.log("approveHighValueTrips-exception",""+e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                caStarboy.removeLoading();
                AppUtils2.log("approveHighValueTrips-volleyerror",""+error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(caStarboy,"SIMPLE",obj_call);
            }
        };
        // A 7 s first timeout and one retry under Volley's DefaultRetryPolicy.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1f));
        // Queued through the host's callServer, not RequestQueueManager directly as supervise
        // does.
        caStarboy.callServer(objectRequest);
    }


}
