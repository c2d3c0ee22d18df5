/*
 * Backs a RecyclerView of the rider's past trips, held as UniversalList rows, by binding driver,
 * route, payment and car details into each card and wiring actions on each row. Taps on a card
 * open dialogs that lead to server calls: cancel a trip, email an invoice, block or unblock a
 * driver, add a comment, or check and approve high-value trips. Other taps dial the driver or
 * email support through system intents. The four pipe-delimited requests build "KEY|value|" text,
 * pass it through AppPreferences.eaes under the DATA key and send it on the shared Volley queue,
 * and their responses go through AppPreferences.daes and are split into key and value arrays. The
 * host HA activity supplies resources, the lifecycle used for LiveData, and history reloads.
 */
package com.norvebex.littlecabrider;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppLog;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.HighValueApproval;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter keeps two list references, two dialog slots and a progress dialog as shared state,
 * so every method here runs on the UI thread through the host activity.
 */
public class HAd_Starboy extends RecyclerView.Adapter<HAd_Starboy.ContactViewHolder> {
    /**
     * The list the RecyclerView actually shows. filterName replaces it with a new filtered list,
     * while dataList_copy keeps the full set.
     */
    public List<UniversalList> dataList;
    /**
     * Starts as the very same list object as dataList, because the constructor assigns both fields
     * from one argument. Until filterName runs, a change made through either field is seen through
     * both.
     */
    public List<UniversalList> dataList_copy;
    /**
     * The host activity typed as Activity. It is used for dialogs, intents, Glide, preferences and
     * the request queue, and it is the same object as host.
     */
    private final Activity context_one;
    int selected_type;
    SweetAlertDialog sweetProgress, sweetSuccess, sweetFailure;
    /**
     * Highest adapter position animated so far. setAnimation only animates positions above it, so
     * scrolling back up does not replay the entry animation.
     */
    private int lastPosition = -1;
    /**
     * Prefix for the log tags of the block and unblock request.
     */
    private String tag_block= "blockdriver";
    TextView myText;

    /**
     * Same object as context_one but typed as HA. That type is needed for getShuttleHistory,
     * getLayoutInflater and as the lifecycle owner when observing LiveData.
     */
    HA host;
    /**
     * Each slot holds at most one open dialog, because rate and morePopupDialog cancel the
     * previous one before creating a new one.
     */
    Dialog popupDialog, morePopupDialog;

    private TripRecord history;

    /**
     * Source of the rider's email, phone number, country, location and device id, which go into
     * the request bodies.
     */
    AppPreferences prefs;

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of throwing.
        return (dataList != null ? dataList.size() : 0);
    }

    /**
     * Empties both list fields and refreshes the view. Before any filter both fields point to one
     * list, so the second clear finds it already empty. After filterName they are separate lists,
     * and each one is emptied.
     */
    public void clear(){
        int size = 0;
        //main list
        if (dataList!=null) {
            dataList.clear();
            // Read after clear, so the logged value is the size that remains.
            size = dataList.size();
            AppUtils2.log("adapter.clear", ":HAd_Starboy:dataList.size"+ size);
        }

        //verbose list
        if (dataList_copy!=null) {
            dataList_copy.clear();
            size = dataList_copy.size();
            AppUtils2.log("adapter.clear", ":HAd_Starboy:dataList_copy.size"+ size);
        }
        // A full refresh is needed because every row was removed at once.
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list reference as is, without copying, in both list fields. The HA is
     * kept twice, once as Activity and once as HA. One AppPreferences instance is built here and
     * reused by every request builder.
     */
    public HAd_Starboy(HA context, List<UniversalList> dataList) {
        context_one = context;
        host = context;
        this.dataList = dataList;
        this.dataList_copy = dataList;
        selected_type = 0;
        history = new TripRecord();
        prefs = new AppPreferences(context_one);

        lastPosition = -1;
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, int position) {

        // Reads from the current, possibly filtered, list, so positions match what filterName last
        // produced.
        final UniversalList data_item = dataList.get(position);


        //set stored data
        contactViewHolder.textHistoryDriverNames.setText(WordUtils.capitalizeFully(data_item.DriverNames));
        // Joins the trip date, the vehicle type in title case and the ride_taken_on resource
        // string directly, with no separator added after the vehicle type.
        contactViewHolder.textHistoryTripDate.setText(data_item.TripDate + ", "+WordUtils.capitalizeFully(data_item.VehicleType)+ host.getResources().getString(R.string.ride_taken_on));
        contactViewHolder.textHistorySource.setText(data_item.Pickup);
        contactViewHolder.textHistoryDestination.setText(data_item.DropOff);
        contactViewHolder.textHistoryPaymentMode.setText(data_item.Payments);

        // nullCheck with an empty default lets the isEmpty tests below run safely when a time is
        // null.
        String pickup_time = AppUtils2.nullCheck(data_item.PickupTime, "");
        String dropoff_time = AppUtils2.nullCheck(data_item.DropOffTime, "");

        // The title gets the time only when one exists. For example, PickupTime "08:15" gives
        // "Pick Up (08:15)".
        if( !pickup_time.isEmpty()){
            contactViewHolder.txtTitlePickup.setText("Pick Up (" +  data_item.PickupTime +")");
        }

        if( !dropoff_time.isEmpty()){
            contactViewHolder.txtTitleDropOff.setText("Drop Off (" +  data_item.DropOffTime +")");
        }



        contactViewHolder.textViewCurrency.setText(data_item.Currency);
        // The amount is shown through AppUtils2.formatBeautifulNumber, and the currency code sits
        // in its own view just above.
        contactViewHolder.textHistoryTotalAmount.setText(AppUtils2.formatBeautifulNumber(data_item.Amounts));

        //driver rating
        if(AppUtils2.getDouble2(data_item.DriverRating)==0){
            contactViewHolder.textViewTripDriverRating.setText(host.getResources().getString(R.string.driver_not_rated));
        }
        else {
            contactViewHolder.textViewTripDriverRating.setText(host.getResources().getString(R.string.you_rated)+" " +
                    AppUtils2.formatBeautifulNumber(data_item.DriverRating));
        }

        // The comment link opens the comment dialog for this row's driver and trip.
        contactViewHolder.txtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rate(data_item.DriverImages, data_item.DriverNames, data_item.DriverEmail,
                        data_item.DriverNumbers, data_item.TripID);
            }
        });


        //use glide to load image
        try {
            // Glide shows the placeholder while loading and icon_defaultuser if the load fails.
            // The catch covers exceptions thrown while setting up the load and falls back to the
            // same icon.
            Glide.with(context_one)
                    .load(data_item.DriverImages)
                    .placeholder(R.mipmap.new_icon_default_user)
                    .error(R.mipmap.icon_defaultuser)
                    .into(contactViewHolder.imageHistoryDriverImage);
        } catch (Exception e) {
            //unable to set image
            contactViewHolder.imageHistoryDriverImage.setImageResource(R.mipmap.icon_defaultuser);
        }


        //handle clicks
        contactViewHolder.imageHistoryDriverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //tries to call driver
                callProceed(data_item.DriverNames, ""+ data_item.DriverNumbers);
            }
        });

        // The DriverBlocked flag is passed along so the options dialog can choose between block
        // and unblock.
        contactViewHolder.txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePopupDialog(data_item.DriverImages, data_item.DriverNames, data_item.DriverEmail,
                        data_item.DriverNumbers, data_item.TripID, data_item.DriverBlocked);
            }
        });


        //on cancel
        contactViewHolder.txtCancelTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String tripid = data_item.TripID;

                //confirm before cancelling
                cancelTripDialog(contactViewHolder, tripid);
            }
        });


        //defaults
        int cancel_visibilty = View.GONE;

        //cancel trip
        contactViewHolder.txtCancelTrip.setVisibility(cancel_visibilty);


        // Rows with RideType "C" whose amount parses to 0 hide the More link and the payment block
        // and show the plate under the model. Every other row shows both and shows only colour and
        // model.
        if(  data_item.RideType.equals("C") && AppUtils2.getDouble(data_item.Amounts)==0 ){

            //only show comments
            contactViewHolder.txtMore.setVisibility(View.GONE);
            contactViewHolder.rlPayment.setVisibility(View.GONE);

            // The colour and its trailing space are added only when a colour exists, so there is
            // no leading space. For example, "Red", "Axio" and "ABC 123" give "Red Axio<br>ABC
            // 123", which Html.fromHtml shows as two lines.
            String comma_car_color = "";
            if( !data_item.CarColor.isEmpty() ){
                comma_car_color  = data_item.CarColor+ " ";
            }
            String ll_html = comma_car_color + data_item.CarModel + "<br>"+ data_item.CarPlate+"";

            // Html.fromHtml turns the <br> into a line break. Any other markup in these fields is
            // also interpreted.
            contactViewHolder.txtCarModel.setText(Html.fromHtml(ll_html));

        }else{

            //show comments & more options
            contactViewHolder.txtMore.setVisibility(View.VISIBLE);
            contactViewHolder.rlPayment.setVisibility(View.VISIBLE);

            String comma_car_color = "";
            if( !data_item.CarColor.isEmpty() ){
                comma_car_color  = data_item.CarColor+ " ";
            }
            // This branch leaves the plate out, so the result is a single line.
            String ll_html = comma_car_color + data_item.CarModel +"";

            contactViewHolder.txtCarModel.setText(Html.fromHtml(ll_html));

        }

        //animate item
        setAnimation(contactViewHolder.llMain, position);

    }

    @Override
    public ContactViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType) {

        // Inflates with the parent so the layout params resolve, but passes attach as false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(host)
                .inflate(R.layout.layout_history_item_starboy, viewGroup, false);

        return new ContactViewHolder(view);
    }

    /**
     * Looks up each view once per inflated card, so repeated binds only set values and do not
     * search the view tree again.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView textHistoryTripDate;
        private TextView textHistorySource;
        private TextView textHistoryDestination;
        private TextView textHistoryTotalAmount;
        private TextView textHistoryPaymentMode;
        private TextView textHistoryDriverNames;
        private TextView textViewCurrency;
        private TextView textViewTripDriverRating;
        private CircleImageView imageHistoryDriverImage;
        private TextView txtBlockDriver, txtComment;
        TextView txtCancelTrip, txtMore;

        private TextView txtCarModel;

        TextView txtTitlePickup;
        TextView txtTitleDropOff;
        RelativeLayout rlPayment;

        private LinearLayout llMain;



        private ContactViewHolder(View itemView) {
            super(itemView);

            txtTitlePickup = itemView.findViewById( R.id.txtTitlePickup );
            txtTitleDropOff = itemView.findViewById( R.id.txtTitleDropOff );
            rlPayment = itemView.findViewById(R.id.rlPayment);

            llMain = itemView.findViewById(R.id.llMain);

            txtCancelTrip = itemView.findViewById( R.id.txtCancelTrip );

            imageHistoryDriverImage = itemView.findViewById(R.id.imageViewTripHistoryDriverImage);
            textViewTripDriverRating = itemView.findViewById(R.id.textViewTripDriverRating);
            txtCarModel = itemView.findViewById(R.id.txtCarModel);

            textHistoryTripDate = itemView.findViewById(R.id.textViewTripHistoryDate);
            textHistorySource = itemView.findViewById(R.id.textViewTripHistoryStartLocation);
            textHistoryDestination = itemView.findViewById(R.id.textViewTripHistoryDropOffLocation);
            textHistoryTotalAmount = itemView.findViewById(R.id.textViewTripHistoryAmount);
            textHistoryPaymentMode = itemView.findViewById(R.id.textViewTripHistoryPaymentMode);
            textHistoryDriverNames = itemView.findViewById(R.id.textViewTripHistoryDriverName);
            textViewCurrency = itemView.findViewById(R.id.textViewHistoryCurrency);

            txtBlockDriver = itemView.findViewById(R.id.txtBlockDriver);

            txtComment= itemView.findViewById(R.id.txtComment);
            txtMore = itemView.findViewById(R.id.txtMore);

        }
    }

    /**
     * Asks for confirmation, then builds a plain-text body of labelled blocks for Trip, Driver and
     * Comments and hands it to DriverEmailCustomerCare with the subject "Trip Query".
     */
    public void contactCustomerCare(final String driverLogo, final String driverName,
                                    final String driverDriverEmail, final String driverNumber, final String tripid){
        SweetAlertDialog pDialog = new SweetAlertDialog(host, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText("Email CUSTOMER CARE");
        pDialog.setContentText("Proceed to Email customer care?");
        pDialog.setConfirmText("Email");
        pDialog.setCancelText("Cancel");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                //tripid
                String email_body = "Trip" +"\n";
                // The trip id is shortened by AppLog.pickFirstToNthCharacter(tripid, 8) before it
                // goes into the body.
                email_body += AppLog.pickFirstToNthCharacter(tripid, 8) +"\n\n";

                //driver driverDriverEmail
                email_body += "Driver" +"\n";
                email_body += driverDriverEmail +"\n\n";

                //comments
                email_body += "Comments" +"\n" ;

                DriverEmailCustomerCare("Trip Query", email_body);
                // The dialog is dismissed after the chooser has been requested.
                sweetAlertDialog.dismiss();


                // The event name records that the support email was opened from the history
                // screen.
                AppUtils2.sendFirebaseEvent(host, "EmailPopUp-FromHistory");
            }
        });
        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        pDialog.show();
    }



    /**
     * Rebuilds dataList as a new list from dataList_copy. An empty query restores every row.
     * Otherwise it keeps the rows where any of ten text fields contains the query, ignoring case.
     * Because a fresh list is assigned each time, successive queries do not narrow one another.
     * For example, "toy" then "axi" matches "Axio" even if the "toy" filter had dropped that row.
     */
    public void filterName(String text) {


        AppUtils2.log( "filterCategory", "filter-names:" + text );

        // Assigning a new object here is what separates dataList from dataList_copy, so the full
        // set survives the filtering.
        dataList = new ArrayList<>();

        //reset data

        if (text.isEmpty()) {
            //you want to reset it
            AppUtils2.log( "filterCategory-A", "filter-names:" + text );
            dataList.addAll(dataList_copy);
        } else {
            //you want to search
            AppUtils2.log( "filterCategory-B", "filter-names:" + text );
            // Lowercased once. Each field is lowercased per row below, so the contains test
            // ignores case on both sides.
            text = text.toLowerCase();

            for (UniversalList it : dataList_copy) {

                if ( it.DriverNames.toLowerCase().contains( text )
                || it.DriverNumbers.toLowerCase().contains( text )
                || it.DriverEmail.toLowerCase().contains( text )
                || it.Pickup.toLowerCase().contains( text )
                || it.DropOff.toLowerCase().contains( text )
                || it.TripDate.toLowerCase().contains( text )
                || it.Payments.toLowerCase().contains( text )

                || it.CarModel.toLowerCase().contains( text )
                || it.CarColor.toLowerCase().contains( text )
                || it.CarPlate.toLowerCase().contains( text )
                ){
                    dataList.add(it);
                }

            }
        }

        // A full refresh is needed because any number of rows may appear or disappear.
        notifyDataSetChanged();

    }

    /**
     * Sends through ACTION_SEND with the message/rfc822 MIME type, so the chooser offers
     * mail-capable apps. The recipient, subject and body travel as intent extras.
     */
    private void DriverEmailCustomerCare(String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        String to_mail = getSupportMail();
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {to_mail});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);

        try {
            // If no activity can handle the intent, the ActivityNotFoundException is caught and a
            // toast is shown instead of the app crashing.
            host.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(host, "Sorry no DriverEmail clients found on your phone", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Supplies the single recipient placed in EXTRA_EMAIL.
     */
    private String getSupportMail() {
        return "operations@service.example";
    }

    /**
     * Opens the More options sheet for one trip. The checked radio button chosen on Submit decides
     * between resending the invoice, commenting, contacting support, blocking or unblocking, and
     * high-value approval.
     */
    public void morePopupDialog(final String driverlogo, final String drivername, final String driverDriverEmail,
                                final String drivernumber, final String tripid, final String driverDriverBlocked){

        //close any initial popup
        if( morePopupDialog != null ){
            // Closes any earlier sheet, so only one exists in the morePopupDialog slot.
            morePopupDialog.cancel();
            morePopupDialog.dismiss();
        }

        morePopupDialog = new Dialog(host);

        //hide popup title & adjust background
        int color = host.getResources().getColor( R.color.transparent);
        // The transparent window background lets the inflated layout's own shape show through.
        morePopupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));

        // Inflated with no parent because setContentView below gives the view its window.
        View view = host.getLayoutInflater().inflate(R.layout.bottomlist_history, null);

        TextView txtTitle = view.findViewById( R.id.txtTitle );
        Button btnSubmit = view.findViewById( R.id.btnSubmit );
        TextView txtClose = view.findViewById(R.id.txtClose);

        final RadioGroup rdgGroup = view.findViewById( R.id.rdgGroup );

        final RadioButton rdbResendInvoice = view.findViewById( R.id.rdbResendInvoice );
        final RadioButton rdbAddComment = view.findViewById( R.id.rdbAddComment );
        final RadioButton rdbContactSupport = view.findViewById( R.id.rdbContactSupport );
        final RadioButton rdbBlockDriver = view.findViewById( R.id.rdbBlockDriver );

        final RadioButton rdbDownloadPDF = view.findViewById( R.id.rdbDownloadPDF );
        //high value approval
        final RadioButton rdApproveHighValue = view.findViewById( R.id.rdApproveHighValue );


        // "B" marks a blocked driver. The same test on Submit decides whether to unblock or to
        // block.
        if( driverDriverBlocked.equals("B") ){
            rdbBlockDriver.setText("UnBlock");
        }else{
            rdbBlockDriver.setText("Block Driver");
        }

        // The approval option's visibility follows each Boolean set on this LiveData. Because it
        // is observed with host as the lifecycle owner, the observer is removed when the activity
        // is destroyed.
        MutableLiveData<Boolean> mutData = new MutableLiveData<>();
        Observer<Boolean> observer = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCorporate) {

                if (isCorporate){
                    rdApproveHighValue.setVisibility(View.VISIBLE);
                }else{
                    rdApproveHighValue.setVisibility(View.GONE);
                }
            }
        };

        mutData.observe(host, observer);

        final HighValueApproval hva = new HighValueApproval();

        // The three-argument initialize receives mutData, which drives the visibility of the
        // approval option through the observer above.
        hva.initialize(context_one, tripid, mutData);

        // Content is set before show so the dialog opens with the inflated sheet.
        morePopupDialog.setContentView(view);
        morePopupDialog.show();


        // Closes the sheet first and then dispatches on the checked id. getCheckedRadioButtonId
        // returns -1 when nothing is checked, which matches no branch. Unblocking is sent at once
        // as "U", blocking first asks for confirmation and sends "B", and approval calls the
        // two-argument HighValueApproval.initialize.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //close popup
                morePopupDialog.dismiss();
                morePopupDialog.cancel();

                //let's take our actions
                int selected_rb = rdgGroup.getCheckedRadioButtonId();
                AppUtils2.log( "selected_rb", "" + selected_rb );

                if(selected_rb == rdbResendInvoice.getId()){
                    emailMe(tripid);
                }else if(selected_rb == rdbDownloadPDF.getId()){

                }else if(selected_rb == rdbAddComment.getId()){

                    //add comment
                    rate(driverlogo, drivername, driverDriverEmail, drivernumber, tripid);

                }else if(selected_rb == rdbContactSupport.getId()){

                    //contact customer care
                    contactCustomerCare(driverlogo, drivername, driverDriverEmail, drivernumber, tripid);

                }else if(selected_rb == rdbBlockDriver.getId()){


                    if( driverDriverBlocked.equals("B") ){
                        //unblock driver
                        blockDriver("U", "", driverDriverEmail, "");
                    }else{
                        //block driver
                        blockConfirmation(drivername, ""+ driverDriverEmail, "B");
                    }

                }else if(selected_rb == rdApproveHighValue.getId()){

                    //approve trip
                    hva.initialize(context_one, tripid);
                }

            }
        });

        // Closing only dismisses the sheet and takes no action.
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopupDialog.dismiss();
                morePopupDialog.cancel();
            }
        });
    }



    /**
     * Animates only positions beyond lastPosition. For example, a first screen binds 0 to 4,
     * animating each and leaving lastPosition at 4, so rebinding 2 while scrolling back does not
     * animate. lastPosition is set to -1 only in the constructor.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            // Inside this branch the condition is already true, so the up_from_bottom animation is
            // the one loaded.
            Animation animation = AnimationUtils.loadAnimation(context_one,  (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    //show pop up & send email
    private void emailMe(final String tripid){
        // The confirmation text shows the stored email. On confirm, the request is queued and a
        // sending snackbar appears right away, before any server reply.
        SweetAlertDialog pDialog = new SweetAlertDialog(context_one, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText("EMAIL");
        pDialog.setContentText("Would you like to receive a copy of this invoice.\n" +
                "Email will be sent to "+prefs.getEmailAddress());
        pDialog.setConfirmText("SEND");
        pDialog.setCancelText("Cancel");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                String email_address = prefs.getEmailAddress();

                //send email
                sendEmail(email_address, tripid);
                AppUtils2.snackbarSuccess(true, context_one, myText, "Sending to " + email_address+" ..");

                sweetAlertDialog.dismiss();
            }
        });
        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        pDialog.show();
    }



    /**
     * A plain confirmation whose confirm button calls cancelTrip for this holder and trip id.
     */
    private void cancelTripDialog(final ContactViewHolder contactViewHolder, final String tripid) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context_one, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText("Confirm");
        pDialog.setContentText("Cancel this trip?");
        pDialog.setConfirmText("CANCEL");
        pDialog.setCancelText("No");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                cancelTrip(contactViewHolder, tripid);
                sweetAlertDialog.dismiss();
            }
        });
        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        pDialog.show();
    }

    //call user
    private void callProceed(String name, final String mobilenumber) {

        // Numbers shorter than 5 characters are rejected before any dialog opens, including "" and
        // "null".
        if (mobilenumber.length() < 5) {
            AppUtils2.snackbarFail(true, context_one, myText, "Invalid phone number");
            return;
        }

        SweetAlertDialog pDialog = new SweetAlertDialog(context_one, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText("CALL");
        pDialog.setContentText("Call " + name + "\n(" + mobilenumber + ")");
        pDialog.setConfirmText("CALL");
        pDialog.setCancelText("Cancel");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                // Dialing happens only after the rider confirms.
                callUser( mobilenumber );
                sweetAlertDialog.dismiss();
            }
        });
        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });

        pDialog.show();
    }


    /**
     * The title and message name the driver. On confirm, blockDriver is sent the given code with
     * the email, an empty trip id and an empty remark.
     */
    private void blockConfirmation(String name, final String driverDriverEmail, final String blockOrUnblock) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context_one, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText("BLOCK " + name);
        pDialog.setContentText("Would you like to block " + name + "?");
        pDialog.setConfirmText("BLOCK");
        pDialog.setCancelText("No");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                //block driver
                blockDriver(blockOrUnblock, "", driverDriverEmail, "");
                sweetAlertDialog.dismiss();
            }
        });
        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        pDialog.show();
    }

    /**
     * Shows an approval confirmation whose confirm button calls blockDriver with the given code
     * and email.
     */
    private void confirmHighApproval(String name, final String driverDriverEmail, final String blockOrUnblock) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context_one, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText("Confirm Approval");
        pDialog.setContentText("Would you like to approve this trip?");
        pDialog.setConfirmText("Approve");
        pDialog.setCancelText("No");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                //block driver
                blockDriver(blockOrUnblock, "", driverDriverEmail, "");
                sweetAlertDialog.dismiss();
            }
        });
        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        pDialog.show();
    }

    //call user
    private void callUser(String number){

        // Passed to snackbarFail as its first argument on every invalid-number path.
        Boolean show_errors = true;

        // A null number skips the intent and shows the invalid-number snackbar.
        if (number != null) {
            if (TextUtils.isEmpty(number) && number.length() >= 4) {
                AppUtils2.snackbarFail(show_errors, context_one, myText, "Invalid phone number");
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // ACTION_DIAL opens the dialer with the number filled in and leaves the call to
                // the user, so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // "tel:+" is prefixed, so the number is expected without its own plus sign;
                // for example, "15551234" dials "+15551234".
                callIntent.setData(Uri.parse("tel:+" + number));
                // Started from the activity context, so no new-task flag is required.
                context_one.startActivity(callIntent);
            } else {
                //for lower version
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:+" + number));
                context_one.startActivity(callIntent);

            }
        } else {
            AppUtils2.snackbarFail(show_errors, context_one, myText, "Invalid phone number");
        }
    }


    //cancel trip
    private void cancelTrip(final ContactViewHolder contactViewHolder, final String currentTripId) {

        // The label changes before the request is queued, as immediate feedback on this row.
        contactViewHolder.txtCancelTrip.setText("Cancelling..");

        //request body
        final StringBuilder sb_cxltrip = new StringBuilder();
        // The body is a run of "KEY|value|" pairs. For example, trip id "T1" gives
        // "FORMID|CANCELSHUTTLETRIP|TRIPID|T1|" followed by the common tags.
        sb_cxltrip.append("FORMID|CANCELSHUTTLETRIP|");
        sb_cxltrip.append("TRIPID|" + currentTripId + "|");
        sb_cxltrip.append(getCommonTags());

        StringRequest strApproach = new StringRequest(Request.Method.POST,
                "https://api.service.example/Service/Service.aspx",
                new Response.Listener<String>() {

                    public void onResponse(String response) {

                        // The history reload is requested on any response, before the body is
                        // read.
                        host.getShuttleHistory(false);

                        // The response is passed through AppPreferences.daes before it is parsed
                        // as pipe text.
                        String deresponse = AppPreferences.daes(response);
                        AppUtils2.log("cancelshuttletrip-response", "" + deresponse);

                        //////////-----------------------------------------
                        String[] parts = deresponse.split("|");
                        // The key and value arrays are sized from parts.length / 2. If the loop
                        // writes past them, the exception is swallowed by the catch and the pairs
                        // read so far remain.
                        String[] from = new String[parts.length / 2];
                        String[] to = new String[parts.length / 2];

                        int j = 0;

                        try {

                            //split the pipe-delimited response into key/value pairs
                            while (deresponse.length() > 0) {
                                // Example trace: "STATUS|000|MESSAGE|ok|" first gives key
                                // "STATUS", value "000" and rest "MESSAGE|ok|". The second pass
                                // gives "MESSAGE" and "ok" with an empty rest, which ends the
                                // loop.
                                int vPos = deresponse.indexOf('|');
                                from[j] = deresponse.substring(0, vPos);
                                String vValue = deresponse.substring(vPos + 1);
                                vPos = vValue.indexOf('|');

                                // A last value with no closing pipe ends the loop. A key with no
                                // pipe at all makes substring throw, which the catch absorbs.
                                if (vPos < 0) {
                                    deresponse = "";
                                } else {
                                    deresponse = vValue.substring(vPos + 1);
                                    vValue = vValue.substring(0, vPos);
                                }

                                to[j] = vValue;
                                j++;
                            }

                        } catch (Exception e) {
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // getParams runs when Volley builds the request body, not when the request is
                // created, so this log and the eaes call happen then.
                AppUtils2.log("cancelshuttletrip-response", "" + sb_cxltrip.toString());
                params.put("DATA", AppPreferences.eaes(sb_cxltrip.toString()));
                return params;
            }
        };

        // All requests share the RequestQueueManager singleton's queue.
        RequestQueueManager.getInstance(context_one).addToRequestQueue(strApproach);

    }


    //request an emailed invoice
    private void sendEmail(final String current_email, final String cache_tripid) {

        //message body
        final StringBuilder sb_emailme = new StringBuilder();
        // Uses the same "KEY|value|" layout as the other requests, with the common tags last.
        sb_emailme.append("FORMID|EMAILINVOICE|");
        // The address is read from prefs again and trimmed at send time.
        sb_emailme.append("EMAIL|"+prefs.getEmailAddress().trim()+"|");
        sb_emailme.append("TRIPID|"+cache_tripid+"|");
        sb_emailme.append(getCommonTags());

        AppUtils2.log("sendemail-call", "" + sb_emailme.toString());

        StringRequest strApproach = new StringRequest(Request.Method.POST,
                "https://api.service.example/Service/Service.aspx",
                new Response.Listener<String>() {
                    public void onResponse(String response) {


                        // The raw response is logged before daes and again after it, so both forms
                        // show in the log.
                        AppUtils2.log("sendemail-resp1", ""+response);
                        String deresponse = AppPreferences.daes(response);
                        AppUtils2.log("sendemail-resp2", ""+deresponse);

                        //////////-----------------------------------------
                        String[] parts = deresponse.split("|");
                        String[] from = new String[parts.length / 2];
                        String[] to = new String[parts.length / 2];

                        int j = 0;

                        try {

                            //split the pipe-delimited response into key/value pairs
                            while (deresponse.length() > 0) {
                                int vPos = deresponse.indexOf('|');
                                from[j] = deresponse.substring(0, vPos);
                                String vValue = deresponse.substring(vPos + 1);
                                vPos = vValue.indexOf('|');

                                if (vPos < 0) {
                                    deresponse = "";
                                } else {
                                    deresponse = vValue.substring(vPos + 1);
                                    vValue = vValue.substring(0, vPos);
                                }

                                to[j] = vValue;
                                j++;
                            }

                        }catch (Exception e){
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("DATA", AppPreferences.eaes(sb_emailme.toString()));
                return params;
            }
        };

        RequestQueueManager.getInstance(context_one).addToRequestQueue(strApproach);

    }


    //progress dialog
    private void showBlockingProgress() {

        // Returns early while a progress dialog is already showing, so repeated block requests do
        // not stack dialogs.
        if (sweetProgress != null) {
            if (sweetProgress.isShowing()) {
                return;
            }
        }

        sweetProgress = new SweetAlertDialog(context_one, SweetAlertDialog.PROGRESS_TYPE);
        sweetProgress.getProgressHelper().setBarColor(context_one.getResources().getColor(R.color.colorPrimary));
        sweetProgress.setTitleText("Please wait..");
        // Cannot be cancelled by the user. Only removeBlockingProgress closes it, on either a
        // response or an error.
        sweetProgress.setCancelable(false);
        sweetProgress.show();
    }

    ///remove progress dialog
    private void removeBlockingProgress() {
        // Any exception from dismiss is ignored, so closing the progress never breaks the response
        // handling.
        if (sweetProgress!=null){
            try {
                sweetProgress.dismiss();
            }catch (Exception exception){
            }
        }
    }

    //block driver
    private void blockDriver(final String current_blockorunblock,
                             final String current_tripid,
                             final String current_driveremail,
                             final String remark){

        // Progress is shown before the request is built and stays until Volley calls back.
        showBlockingProgress();

        final StringBuilder sb_block = new StringBuilder();
        // The code goes under BLOCKORUNBLOCK: "B" blocks and "U" unblocks, as sent by
        // morePopupDialog and blockConfirmation.
        sb_block.append("FORMID|BLOCKDRIVER|");
        sb_block.append("BLOCKORUNBLOCK|"+current_blockorunblock+"|");
        sb_block.append("TRIPID|"+current_tripid+"|");
        sb_block.append("DriverEmailID|"+current_driveremail+"|");
        sb_block.append("REMARKS|"+remark+"|");


        sb_block.append(getCommonTags());

        //pass to server
        StringRequest strRequest = new StringRequest(Request.Method.POST,
                "https://api.service.example/Service/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        //hide progress dialog
                        removeBlockingProgress();

                        String deresponse = AppPreferences.daes(response);
                        AppUtils2.log(tag_block+"response", "" + deresponse);

                        //////////-----------------------------------------
                        String[] parts = deresponse.split("|");
                        String[] from = new String[parts.length / 2];
                        String[] to = new String[parts.length / 2];

                        int j = 0;

                        try {

                            //split the pipe-delimited response into key/value pairs
                            while (deresponse.length() > 0) {
                                int vPos = deresponse.indexOf('|');
                                from[j] = deresponse.substring(0, vPos);
                                String vValue = deresponse.substring(vPos + 1);
                                vPos = vValue.indexOf('|');

                                if (vPos < 0) {
                                    deresponse = "";
                                } else {
                                    deresponse = vValue.substring(vPos + 1);
                                    vValue = vValue.substring(0, vPos);
                                }

                                to[j] = vValue;
                                j++;
                            }

                        }catch (Exception e){

                        }


                        //reload history
                        Intent intent = new Intent( context_one, HA.class );
                        // Restarts HA and finishes this one so the reloaded history replaces the
                        // old screen. This runs for every successful response, whatever its
                        // contents.
                        context_one.startActivity(intent);
                        context_one.finish();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                //hide progress dialog
                removeBlockingProgress();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // Logs the plain body under the block tag prefix before it goes through eaes.
                AppUtils2.log(tag_block+"-call", "" + sb_block.toString());
                params.put("DATA", AppPreferences.eaes(sb_block.toString()));
                return params;
            }
        };

        RequestQueueManager.getInstance(context_one).addToRequestQueue(strRequest);

    }

    //succcess dialog
    private void successDialog(String rider_name) {
        // Skips creation while a success dialog is already showing, so a second call has no
        // effect.
        if (sweetSuccess != null) {
            if (sweetSuccess.isShowing()) {
                return;
            }
        }
        sweetSuccess = new SweetAlertDialog(context_one, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccess.setTitleText("Success!");
        // The message is built from the name passed in.
        sweetSuccess.setContentText(rider_name + " has been DriverBlocked");
        sweetSuccess.setConfirmText("Okay").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                sweetAlertDialog.dismiss();

            }
        });


        sweetSuccess.show();


    }

    private void failDialog() {

        // The same guard as successDialog, applied to sweetFailure.
        if (sweetFailure != null) {
            if (sweetFailure.isShowing()) {
                return;
            }
        }
        sweetFailure = new SweetAlertDialog(context_one, SweetAlertDialog.SUCCESS_TYPE);
        sweetFailure.setTitleText("Failed!");
        sweetFailure.setContentText("Please try again");
        sweetFailure.setConfirmText("Okay").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                sweetAlertDialog.dismiss();

            }
        });


        sweetFailure.show();

    }


    /**
     * Builds the tags appended last to the cancel, invoice and block bodies. A fresh UUID on every
     * call gives each request a distinct UNIQUEID, and the other values are read from prefs at
     * call time.
     */
    private String getCommonTags() {

        String reg = "";
        reg += "UNIQUEID|" + UUID.randomUUID().toString() + "|";
        reg += "COUNTRY|" + prefs.getCurrentCountry() + "|";
        reg += "MOBILENUMBER|" + prefs.getVerifiedPhoneNumber() + "|";

        // A fixed value sent with every request that uses these tags.
        reg += "CODEBASE|ANDROID|";
        reg += "CURRENTLL|" + prefs.getLatestLL() + "|";
        reg += "IMEI|" + prefs.getDeviceImei() + "|";

        return reg;
    }

    /*$----------------------------------------------------------------------------------*/
    //add comments
    public void rate(final String driverlogo, final String drivername,
                     final String driverDriverEmail, final String drivernumber,
                     final String tripid){

        //close any initial popup
        if( popupDialog != null ){
            // Closes any earlier comment dialog so only one exists in the popupDialog slot.
            popupDialog.cancel();
            popupDialog.dismiss();
        }


        // Logs a Firebase event each time the comment dialog opens.
        AppUtils2.sendFirebaseEvent(host, "popup_loadcash");

        popupDialog = new Dialog(host);

        //hide popup title & adjust background
        int color = host.getResources().getColor( R.color.transparent);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
        // The window animation comes from the DialogTheme style.
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        View view = host.getLayoutInflater().inflate(R.layout.dialog_rate_service, null);


        CircleImageView imgIcon = view.findViewById( R.id.imgIcon );
        final TextView txtAction = view.findViewById( R.id.txtAction );
        final TextView txtTitle = view.findViewById( R.id.txtTitle );
        final TextView txtClose = view.findViewById( R.id.txtClose );

        final EditText edtComment = view.findViewById( R.id.edtComment );
        final AppCompatRatingBar ratingDriverRatingBar = view.findViewById( R.id.ratingDriverRatingBar );

        // The rating bar is hidden, so the dialog collects only text, and upload_rating always
        // sends RATING 0.
        ratingDriverRatingBar.setVisibility(View.GONE);

        txtTitle.setText("Comment about " + WordUtils.capitalizeFully(drivername));

        // The logo loads only when it is non-empty. Otherwise the layout's own image stays.
        if( driverlogo != null && !driverlogo.isEmpty() ){

            Glide.with(host)
                    .load(driverlogo)
                    .into(imgIcon);
        }


        popupDialog.setContentView(view);

        popupDialog.show();


        // Closes the dialog, reads the comment and uploads it. An empty comment is still sent.
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //close popup
                popupDialog.dismiss();
                popupDialog.cancel();

                String comment = edtComment.getText().toString();

                //upload rating
                upload_rating(driverlogo, drivername, driverDriverEmail, drivernumber, tripid, comment);
            }
        });


        // Closing discards the typed comment and sends nothing.
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //close popup
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });

    }

    /**
     * Sends a comment for a trip to the URL that AppUtils2.splitMicroservicesString picks for
     * "RIDERRATED" from the stored microservice string. This body carries its own UNIQUEID and
     * MOBILENUMBER and does not append getCommonTags.
     */
    public void upload_rating(final String logo, final String name, final String email,
                              final String drivernumber, final String tripid, final String comment) {


        //message body
        final StringBuilder stringBuilder_rating = new StringBuilder();
        stringBuilder_rating.append("FORMID|ADDCOMMENT|");
        stringBuilder_rating.append("UNIQUEID|" + UUID.randomUUID().toString() + "|");
        stringBuilder_rating.append("MOBILENUMBER|"+ prefs.getVerifiedPhoneNumber()+"|");
        // Sent with an empty value. Only the driver's mobile number identifies the driver in this
        // body.
        stringBuilder_rating.append("DRIVERDriverEmail||");
        stringBuilder_rating.append("DRIVERMOBILENUMBER|" + drivernumber + "|");
        stringBuilder_rating.append("COMMENT|"+comment+"|");
        stringBuilder_rating.append("WRONGCOMMENTS||");

        try {
            stringBuilder_rating.append("FEEDBACKID||");
        }catch (Exception e){
            stringBuilder_rating.append("FEEDBACKID| |");
        }


        // Always 0, matching the hidden rating bar in rate.
        stringBuilder_rating.append("RATING|0|");
        stringBuilder_rating.append("TRIPID|"+tripid+"|");

        // Logs the plain body before it goes through eaes.
        AppUtils2.log("history-comment-call", "" + stringBuilder_rating.toString());


        //start backend call
        StringRequest strApproach = new StringRequest(Request.Method.POST,
                AppUtils2.splitMicroservicesString(host, prefs.getMicroserviceString(), "RIDERRATED"),
                new Response.Listener<String>() {
                    public void onResponse(String response) {

                        String deresponse = AppPreferences.daes(response);
                        AppUtils2.log("history-comment-response", "" + deresponse);

                        //////////-----------------------------------------
                        String[] parts = deresponse.split("|");
                        String[] from = new String[parts.length / 2];
                        String[] to = new String[parts.length / 2];
                        int j = 0;

                        try {

                            //split the pipe-delimited response into key/value pairs
                            while (deresponse.length() > 0) {
                                int vPos = deresponse.indexOf('|');
                                from[j] = deresponse.substring(0, vPos);
                                String vValue = deresponse.substring(vPos + 1);
                                vPos = vValue.indexOf('|');

                                if (vPos < 0) {
                                    deresponse = "";
                                } else {
                                    deresponse = vValue.substring(vPos + 1);
                                    vValue = vValue.substring(0, vPos);
                                }

                                to[j] = vValue;
                                j++;
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // A missing key comes back as "", so a response without STATUS falls into
                        // the last branch.
                        String status = FindInArray(from, to, "STATUS");
                        String message = FindInArray(from, to, "MESSAGE");

                        //2. based on status, do the following...
                        if( status.equals("000")){

                            //comment submitted

                        }else if( status.equals("091")){

                            //failed


                        }else{

                            //some other issue

                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("DATA", AppPreferences.eaes(stringBuilder_rating.toString()));
                return params;
            }
        };

        RequestQueueManager.getInstance(host).addToRequestQueue(strApproach);
    }


    /**
     * Linear search that returns the value paired with the first key equal to name in upper case.
     * For example, from ["STATUS","MESSAGE"], to ["000","ok"] and name "status" returns "000".
     * Keys are compared exactly, so they must already be upper case. A null entry throws, the
     * stack trace is printed and the search goes on. No match returns "".
     */
    public static String FindInArray(String[] from, String[] to, String name) {

        if( name == "") {
            return "";
        }

        name = name.toUpperCase();

        for(int i = 0; i< from.length; i++ ){
            try{
                if( from[i].equals( name ) ) {
                    return to[i];
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return "";
    }
    /*$----------------------------------------------------------------------------------*/



    public final void getHighValueTrips(final String tripid, final RadioButton rdApproveHighValue) {

        //create obj request

        JSONObject jsonObject = new JSONObject();

        try {
            // The request is JSON: FormID plus a GetHighValueTrips object holding TripID and an
            // empty CorporateID, and then the common tags from AppUtils2.addCommonTags.
            jsonObject.put("FormID", "GetHighValueTrips");

            JSONObject jsonClient = new JSONObject();
            jsonClient.put("TripID", tripid);
            jsonClient.put("CorporateID", "");
            jsonObject.put("GetHighValueTrips", jsonClient);

            AppUtils2.addCommonTags(jsonObject, prefs);

        } catch (JSONException e) {
            // A JSONException is only logged. The request is still sent with whatever fields were
            // put.
            AppUtils2.log("validateHighValueTrips-exception", ""+jsonObject.toString());
        }

        AppUtils2.log("validateHighValueTrips", ""+jsonObject.toString());
        // The JSON text is turned into base64 by AppUtils2.getBase64 and sent through
        // AppUtils2.getParams in "SIMPLE" mode.
        final String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest mainRequest = new StringRequest(Request.Method.POST,
                "https://api.service.example/Service/Service.aspx",
                new Response.Listener<String>() {
                    public void onResponse(String response) { //response


                        AppUtils2.log("validateHighValueTrips-resp-1", ""+response);

                        //1. handle encryption
                        final String resp_obj = AppPreferences.daes(response);
                        AppUtils2.log("validateHighValueTrips-resp-2", ""+resp_obj);

                        final String base64 = AppUtils2.base64Decrypt(resp_obj);
                        AppUtils2.log("validateHighValueTrips-resp-3", ""+base64);


                        //2. clean response if it has jsonarray bits
                        String clean_base64 = AppUtils2.removeJSONArrayChars(base64);

                        //3. parse response
                        try {

                            JSONObject jsonObject_response = new JSONObject(clean_base64);

                            if(jsonObject_response.has("Status")){

                                final String status = jsonObject_response.getString("Status");

                                // Only Status "000" together with a TripInfo key makes the
                                // approval option visible. Nothing here hides it again.
                                if( status.equals("000")){

                                    final boolean has_tripinfo = jsonObject_response.has("TripInfo");

                                    if (has_tripinfo){

                                        //show confirm UI
                                        rdApproveHighValue.setVisibility(View.VISIBLE);

                                    }

                                }else if( status.equals("091")){


                                }

                            }
                        } catch (Exception e) {
                            // Parse failures are only logged, and the option keeps its current
                            // visibility.
                            AppUtils2.log("validateHighValueTrips-exception", ""+e.getMessage());
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("validateHighValueTrips-volleyerror", ""+error.getMessage());
            }
        }) {
            //getParams
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(context_one, "SIMPLE", obj_call);
            }

        };


        // A 7000 ms timeout with one retry. Because a backoff multiplier of 1.0 adds the full
        // timeout again, the retry waits 14000 ms.
        mainRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1.0f));

        // Queued through the host, which is the same RequestQueueManager singleton the other calls
        // use.
        RequestQueueManager.getInstance(host).addToRequestQueue(mainRequest);

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }



}
