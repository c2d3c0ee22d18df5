/*
 * Binds a list of past trips, held as parallel String arrays indexed by row position, into
 * recycled row views, and wires each row's controls to dialogs and server requests. getView fills
 * a ViewHolder, hides rows whose ride type does not match the selected filter, and switches the
 * block button between a shuttle "View" action that opens ShuttleSummary and a block or unblock
 * action. The dialogs lead to POST requests (block or unblock a driver, cancel a shuttle trip,
 * email an invoice, add a comment) that share one format: pipe-separated KEY|value pairs, passed
 * through AppPreferences.eaes and sent as the single DATA parameter. Responses go through
 * AppPreferences.daes and a loop that splits them back into parallel key and value arrays, which
 * FindInArray searches. The Activity passed in hosts the row views, most dialogs and the intents,
 * while the HA instance supplies the shuttle flag, some resources and the context for the bottom
 * sheet and comment dialogs.
 */
package com.norvebex.littlecabrider;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.shuttle.ShuttleSummary;
import com.norvebex.littlecabrider.utils.AppLog;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Extends ArrayAdapter over the trip id array but overrides getCount, so the row count comes from
 * TripID.length and every other array read by position must be at least that long.
 */
public class HistoryAdapter2 extends ArrayAdapter<String> {

    /**
     * Activity used to inflate rows, load images, build most dialogs and start intents;
     * blockDriver also finishes it after a block response.
     */
    private final Activity context_one;

    /**
     * Each array below is one column of the trip table: entry i of every array describes the same
     * row i, so the arrays must stay aligned in order and length.
     */
    String[] TripID;
    String[] TripDates;
    String[] TripTips;
    String[] TripAmount;
    String[] TripSource;
    String[] TripDestination;
    String[] TripPaymentMode;
    String[] TripHistoryDriverImages;
    String[] TripHistoryVehicleIcons;
    String[] TripDriverName;
    String[] TripDriverNumbers;
    /**
     * Numeric text; an entry that is null, empty or unparseable is shown as "Driver Not Rated". In
     * shuttle mode the same entry is sent to ShuttleSummary as the drop-off time.
     */
    String[] Ratings;
    String[] Currency;
    String[] Email;
    /**
     * Compared with "B" to choose between unblock and block; in shuttle mode the entry is instead
     * shown as the journey start time.
     */
    String[] Blocked;
    /**
     * Compared with "I" and "C" against selected_type to hide rows, and sent as the number plate
     * value in shuttle mode.
     */
    String[] RideType;
    /**
     * Filter for the list: 2 hides rows of type "I", 1 hides rows of type "C", and any other value
     * hides none by type.
     */
    int selected_type;
    private TripRecord history;
    AppPreferences prefs;
    /**
     * Highest position animated so far; starts at -1 so that row 0 is animated on its first bind.
     */
    private int lastPosition = -1;

    /**
     * Driver-name view of the most recently inflated row, used only as the anchor view for
     * snackbars in callProceed, callUser and emailMe.
     */
    TextView myText;
    HA historyActivity;
    /**
     * Prefix for the log tags written by blockDriver.
     */
    private String tag_block = "blockdriver";
    /**
     * Kept in a field so a second "more" sheet can close the first before opening.
     */
    Dialog morePopupDialog;
    /**
     * Kept in a field so a second comment dialog can close the first before opening.
     */
    Dialog popupDialog;
    /**
     * Kept so showBlockingProgress, successDialog and failDialog can skip creating a dialog while
     * one of the same kind is still showing.
     */
    SweetAlertDialog sweetProgress,sweetSuccess,sweetFailure;


    /**
     * Note the parameter order: the currency array comes before the trip ids, and the ratings,
     * emails, blocked flags and ride types come last under their own names.
     */
    public HistoryAdapter2(HA context,
                    Activity context_one,
                    String[] TripCurrency,
                    String[] TripID,
                    String[] TripDates,
                    String[] TripAmount,
                    String[] TripSource,
                    String[] TripDestination,
                    String[] TripPaymentMode,
                    String[] TripHistoryDriverImages,
                    String[] TripHistoryVehicleIcons,
                    String[] TripTips,
                    String[] TripDriverName,
                    String[] TripDriverNumbers,
                    String[] TRipRatingss,
                    String[] TRipEmailss,
                    String[] TRipDriverBlockeds,
                    String[] TRipRideTypes,
                    int selected_type) {

        // Hands TripID to ArrayAdapter, so getItem(position) returns that row's trip id.
        super(context_one, R.layout.layout_history_item, TripID);

        this.context_one = context_one;
        this.historyActivity = context;

        this.TripID = TripID;
        this.TripDates = TripDates;
        this.TripTips = TripTips;
        this.TripAmount = TripAmount;
        this.TripSource = TripSource;
        this.TripDestination = TripDestination;
        this.TripPaymentMode = TripPaymentMode;
        this.TripHistoryDriverImages = TripHistoryDriverImages;
        this.TripHistoryVehicleIcons = TripHistoryVehicleIcons;
        this.TripDriverName = TripDriverName;
        this.TripDriverNumbers = TripDriverNumbers;
        this.Ratings = TRipRatingss;
        this.Currency = TripCurrency;
        this.Email = TRipEmailss;
        this.Blocked = TRipDriverBlockeds;
        this.RideType = TRipRideTypes;
        this.selected_type = selected_type;

        // These fields receive the same array references as the fields above; assignment shares
        // the arrays, so a change made through either name is seen through both.
        this.TripID_copy = TripID;
        this.TripDates_copy = TripDates;
        this.TripTips_copy = TripTips;
        this.TripAmount_copy = TripAmount;
        this.TripSource_copy = TripSource;
        this.TripDestination_copy = TripDestination;
        this.TripPaymentMode_copy = TripPaymentMode;
        this.TripHistoryDriverImages_copy = TripHistoryDriverImages;
        this.TripHistoryVehicleIcons_copy = TripHistoryVehicleIcons;
        this.TripDriverName_copy = TripDriverName;
        this.TripDriverNumbers_copy = TripDriverNumbers;
        this.Ratings_copy = TRipRatingss;
        this.Currency_copy = TripCurrency;
        this.Email_copy = TRipEmailss;
        this.Blocked_copy = TRipDriverBlockeds;
        this.RideType_copy = TRipRideTypes;

        history = new TripRecord();
        prefs = new AppPreferences(context_one);
        lastPosition = -1;

    }

    /**
     * Caches the row's child views in the row's tag so a recycled row skips repeated findViewById
     * calls.
     */
    private static class ViewHolder {

        RelativeLayout rlPayment;
        LinearLayout llMain;
        TextView txtCancelTrip;
        CircleImageView imageHistoryDriverImage;
        TextView textViewTripDriverRating;
        TextView textViewTripHistoryTripID;
        TextView textHistoryTripDate,textViewCurrency;
        TextView textHistorySource;
        TextView textHistoryDestination;
        TextView textHistoryTotalAmount,txtBlockDriver,txtComment,txtMore;
        TextView textHistoryPaymentMode;
        TextView textHistoryDriverNames;
    }

    @Override
    public String getItem(int position) {
        // Returns the trip id at this position, since TripID is the array given to the superclass.
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getCount() {
        // Row count follows the trip id array alone; shorter parallel arrays would throw when
        // their missing rows are bound.
        return TripID.length;
    }

    /**
     * Binds one row: reuse or inflate the view, apply the ride type filter, fill the text fields
     * and click handlers, animate, then set the shuttle or ride specific controls. Handlers
     * capture the final position, so a recycled view gets new listeners on every bind.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;

            // A null convertView means no row is available for reuse, so a new one is inflated and
            // its holder built; otherwise the holder saved in the tag is reused.
            if (convertView == null) {

                LayoutInflater layoutInflater = (LayoutInflater) context_one.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Passing parent with attachToRoot false gives the row the parent's layout params
                // without adding it to the list, which the ListView does itself.
                convertView = layoutInflater.inflate(R.layout.layout_history_item, parent, false);

                holder = new ViewHolder();

                holder.rlPayment = convertView.findViewById(R.id.rlPayment);
                holder.llMain = convertView.findViewById(R.id.llMain);
                holder.txtCancelTrip = convertView.findViewById(R.id.txtCancelTrip);
                holder.imageHistoryDriverImage = convertView.findViewById(R.id.imageViewTripHistoryDriverImage);
                holder.textViewTripDriverRating = convertView.findViewById(R.id.textViewTripDriverRating);
                holder.textViewTripHistoryTripID = convertView.findViewById(R.id.textViewTripHistoryTripID);
                holder.textHistoryTripDate = convertView.findViewById(R.id.textViewTripHistoryDate);
                holder.textHistorySource = convertView.findViewById(R.id.textViewTripHistoryStartLocation);
                holder.textHistoryDestination = convertView.findViewById(R.id.textViewTripHistoryDropOffLocation);
                holder.textHistoryTotalAmount = convertView.findViewById(R.id.textViewTripHistoryAmount);
                holder.textHistoryPaymentMode = convertView.findViewById(R.id.textViewTripHistoryPaymentMode);
                holder.textHistoryDriverNames = convertView.findViewById(R.id.textViewTripHistoryDriverName);
                holder.textViewCurrency = convertView.findViewById(R.id.textViewHistoryCurrency);
                holder.txtBlockDriver = convertView.findViewById(R.id.txtBlockDriver);
                holder.txtComment = convertView.findViewById(R.id.txtComment);
                holder.txtMore = convertView.findViewById(R.id.txtMore);

                // Updated only when a new row is inflated, so the snackbar anchor points at the
                // newest inflated row rather than the clicked one.
                myText = holder.textHistoryDriverNames;

                // Storing the holder here is what the else branch relies on when this view comes
                // back as convertView.
                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            // Example: with selected_type 2, a row whose RideType is "i" or "I" is hidden, since
            // the match ignores case; with selected_type 1, "C" rows are hidden instead.
            if (RideType[position].equalsIgnoreCase("I") && selected_type == 2) {

                // Only llMain is hidden; the row view itself stays in the list, and the animation
                // and the shuttle or block code below still run for it.
                holder.llMain.setVisibility(View.GONE);

            } else if (RideType[position].equalsIgnoreCase("C") && selected_type == 1){

                holder.llMain.setVisibility(View.GONE);

            } else{

                // Trip date is uppercased with the English locale so the result does not depend on
                // the device language.
                holder.textHistoryTripDate.setText(TripDates[position].toUpperCase(Locale.ENGLISH));
                holder.textHistorySource.setText(TripSource[position]);
                holder.textHistoryDestination.setText(TripDestination[position]);
                holder.textHistoryPaymentMode.setText(TripPaymentMode[position]);

                // A null rating is turned into "" and then into "0", so it follows the same path
                // as an empty one and reaches the "Driver Not Rated" text.
                String trip_ratings = Ratings[position];
                if (trip_ratings == null) {
                    trip_ratings = "";
                }

                if (trip_ratings.length() < 1) {
                    trip_ratings = "0";
                }

                // Stays 0.0 if parsing fails, so bad text is also shown as not rated instead of
                // throwing.
                Double driverRating = 0.0;
                try {
                    driverRating = Double.parseDouble(trip_ratings);
                } catch (Exception e) {
                }
                // One decimal place: a rating of "4.67" is shown as "4.7", while "0" or "0.0" is
                // shown as "Driver Not Rated".
                DecimalFormat formatter2 = new DecimalFormat("0.0");
                if (driverRating == 0) {
                    holder.textViewTripDriverRating.setText("Driver Not Rated");
                } else {
                    holder.textViewTripDriverRating.setText(formatter2.format(driverRating));
                }

                // Comment button opens the comment dialog for this row's driver and trip.
                holder.txtComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        rate(TripHistoryDriverImages[position], TripDriverName[position],
                                Email[position],
                                TripDriverNumbers[position], TripID[position]);
                    }
                });

                // capitalizeFully lowercases the rest of each word, so "JOHN smith" becomes "John
                // Smith".
                holder.textHistoryDriverNames.setText(WordUtils.capitalizeFully(TripDriverName[position]));

                // Two decimals: "12.5" becomes "12.50"; an empty amount shows "0.00", and text
                // that fails to parse also prints 0.00 because amt keeps its 0.0 start value.
                DecimalFormat formatter = new DecimalFormat("0.00");
                String trip_amt = TripAmount[position];
                if (!TripAmount[position].equals("")) {
                    Double amt = 0.0;
                    try {
                        amt = Double.parseDouble(trip_amt);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    holder.textHistoryTotalAmount.setText(formatter.format(amt));
                } else {

                    holder.textHistoryTotalAmount.setText("0.00");
                }

                // Glide shows the placeholder while loading and the error image if the load fails;
                // the catch covers an exception thrown while building the request by showing the
                // same default image.
                try {
                    Glide.with(context_one)
                            .load(TripHistoryDriverImages[position])
                            .placeholder(R.mipmap.new_icon_default_user)
                            .error(R.mipmap.icon_defaultuser)
                            .into(holder.imageHistoryDriverImage);
                } catch (Exception e) {
                    holder.imageHistoryDriverImage.setImageResource(R.mipmap.icon_defaultuser);
                }

                // Tapping the driver photo starts the call flow; the "" + prefix turns a null
                // number into the text "null".
                holder.imageHistoryDriverImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        AppUtils2.log("mobilenumber", "" + TripDriverNumbers[position]);
                        // callProceed rejects numbers shorter than 5 characters, so a null number,
                        // which arrives as "null", is reported as invalid.
                        callProceed(TripDriverName[position], "" + TripDriverNumbers[position]);
                    }
                });

                // Opens the bottom sheet of extra actions, passing the blocked flag so the sheet
                // can label its block option.
                holder.txtMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        morePopupDialog(TripHistoryDriverImages[position],TripDriverName[position],Email[position],
                                TripDriverNumbers[position], TripID[position],Blocked[position]);
                    }
                });

                // Currency text defaults to empty when the currency array is shorter than the row
                // index.
                String source1 = "";
                AppUtils2.log("currency_length", ":position:" + position + ":Currency.length:" + Currency.length);
                if (Currency != null && Currency.length > position) {
                    source1 = Currency[position];
                }
                holder.textViewCurrency.setText(source1);

                // A recycled row may have been hidden by the filter above, so a shown row must set
                // llMain visible again.
                holder.llMain.setVisibility(View.VISIBLE);
            }

        // Runs for hidden and shown rows alike, so a hidden row still moves lastPosition forward.
        setAnimation(convertView, position);

        // Shuttle history reuses the ride row layout: views are relabelled with shuttle data,
        // payment and extra actions are hidden, and the block button becomes a "View" link.
        if (historyActivity.isHistoryShuttle){

            // In shuttle mode the rating view shows the TripDates entry and the date view shows
            // the Email entry, both parsed as HTML markup.
            holder.textViewTripDriverRating.setText(Html.fromHtml(TripDates[position]));
            holder.textHistoryTripDate.setText(Html.fromHtml(Email[position]));
            holder.txtCancelTrip.setVisibility(View.GONE);
            holder.txtMore.setVisibility(View.GONE);
            holder.rlPayment.setVisibility(View.GONE);

            // Uses a success-style border drawable for the "View" button.
            holder.txtBlockDriver.setBackgroundDrawable(context_one.getResources().getDrawable(
                    R.drawable.border_success_rider));
            holder.txtBlockDriver.setText("View");

            holder.txtCancelTrip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String tripId = TripID[position];
                    cancelTripDialog(holder, tripId);
                }
            });

            // "View" stores the trip and driver details in preferences and then opens
            // ShuttleSummary, so that screen can read them from preferences as well as from the
            // intent extras.
            holder.txtBlockDriver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String tripId = TripID[position];
                    // The trip id is stored under the "sp_tpdgf" key (here and again below) and
                    // also through saveUniqueTripID.
                    prefs.put_key_value("sp_tpdgf", tripId);
                    prefs.saveUniqueTripID(tripId);

                    // driver_name is already capitalized here and is passed through
                    // capitalizeFully again when saved, which gives the same text.
                    String driver_name = WordUtils.capitalizeFully(TripDriverName[position]);
                    String driver_number = TripDriverNumbers[position];
                    String driver_pic = TripHistoryDriverImages[position];
                    String route_num = RideType[position];
                    String trip_id = TripID[position];

                    prefs.put_key_value("sp_tpdgf", TripID[position]);
                    prefs.saveDriverName(WordUtils.capitalizeFully(driver_name));
                    prefs.saveDriverMobileNumber(driver_number);
                    prefs.saveDriverPicture(driver_pic);
                    prefs.saveDriverCarModel("");
                    // The ride type entry is saved in the number plate slot, with car model,
                    // colour and rating saved as empty strings.
                    prefs.saveDriverCarNumberPlate(route_num);
                    prefs.saveDriverCarColor("");
                    prefs.saveDriverRating("");


                    // The extras carry the journey start from Blocked, the pickup time from
                    // TripDates and the drop-off time from Ratings; coordinates are "0" and the
                    // route fields are empty.
                    Intent intent = new Intent(context_one, ShuttleSummary.class);
                    // The start time is wrapped in HTML bold tags, so the route text is markup.
                    intent.putExtra("route", "Bus Journey starts on <b>"+Blocked[position]+"</b>");
                    intent.putExtra("start_time",Blocked[position]);


                    intent.putExtra("tripID",trip_id);
                    intent.putExtra("from",TripSource[position]);
                    intent.putExtra("to",TripDestination[position]);
                    intent.putExtra("pickUpTime",TripDates[position]);
                    intent.putExtra("dropOffTime",Ratings[position]);

                    intent.putExtra("pickupLat","0");
                    intent.putExtra("pickupLong","0");
                    intent.putExtra("dropOffLat","0");
                    intent.putExtra("dropOffLong","0");
                    intent.putExtra("ROUTEID","");
                    intent.putExtra("line_id","");
                    intent.putExtra("pickupNumber","");
                    intent.putExtra("dropOffNumber","");
                    intent.putExtra("line_id","");
                    // allow_changes false is sent as a boolean extra while the others are strings;
                    // the receiver must read each with the matching type.
                    intent.putExtra("allow_changes",false);

                    // Each pair links a row view to a transition name; the scene transition
                    // animates a view only if ShuttleSummary's layout has a view with the same
                    // transitionName.
                    Pair<View, String> pair1 = Pair.create((View) holder.textHistoryTripDate, "maintext");
                    Pair<View, String> pair2 = Pair.create((View) holder.textHistorySource, "pickup");
                    Pair<View, String> pair3 = Pair.create((View) holder.textHistoryDestination, "dropoff");
                    Pair<View, String> pair5 = Pair.create((View) holder.txtBlockDriver, "track");
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(context_one, pair1, pair2,pair3,pair5);
                    // Passing options.toBundle() to startActivity is what applies the shared
                    // element animation.
                    context_one.startActivity(intent, options.toBundle());

                }
            });

        }else {

            // Ride mode: hides the cancel button, shows the extra-actions button and the payment
            // area, which a recycled shuttle row may have hidden.
            holder.txtCancelTrip.setVisibility(View.GONE);
            holder.txtMore.setVisibility(View.VISIBLE);
            holder.rlPayment.setVisibility(View.VISIBLE);


            // "B" marks a blocked driver; any other value, including empty, is treated as not
            // blocked.
            if (Blocked[position].equals("B")) {

                //blocked
                holder.txtBlockDriver.setText("UnBlock");
                // The unblock button calls blockDriver directly with "U", without a confirmation
                // dialog.
                holder.txtBlockDriver.setTextColor(historyActivity.getResources().getColor(R.color.successGreen));

                holder.txtBlockDriver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        blockDriver("U", "", Email[position], "");
                    }
                });

            } else {

                holder.txtBlockDriver.setText("Block Driver");
                holder.txtBlockDriver.setTextColor(historyActivity.getResources().getColor(R.color.dangerRed));

                // Blocking goes through blockConfirmation first; the name is read from the row's
                // name view, so it uses the capitalized form shown on screen.
                holder.txtBlockDriver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        blockConfirmation(holder.textHistoryDriverNames.getText().toString(), "" + Email[position], "B");

                    }
                });
            }
        }

            return convertView;
    }

    /**
     * Asks the user to confirm, then opens an email to support with a prefilled body naming the
     * trip and the driver; driverlogo and drivernumber are accepted but not used in the message.
     */
    public void contactCustomerCare(final String driverlogo,
                                    final String drivername,
                                    final String driveremail,
                                    final String drivernumber, final String tripid) {

        // The dialog is built on the HA instance rather than the row Activity.
        SweetAlertDialog pDialog = new SweetAlertDialog(historyActivity, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText("EMAIL CUSTOMER CARE");
        pDialog.setContentText("Proceed to email customer care?");

        pDialog.setConfirmText("EMAIL");
        pDialog.setCancelText("Cancel");

        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Passes the trip id and 8 to AppLog.pickFirstToNthCharacter and uses the result
                // as the trip reference in the email.
                String generated_tripid = AppLog.pickFirstToNthCharacter(tripid,8);
                String subject = "Trip Query";
                String detail_one="Trip\n"+generated_tripid+"\n\n";
                String detail_two="Driver\n"+driveremail+"\n\n";
                String detail_three="Comments\n";
                // Body layout: "Trip", a blank line after the trip reference, "Driver" with the
                // driver email, then a "Comments" heading with nothing under it for the user to
                // fill in.
                String content_6 = detail_one+detail_two+detail_three;
                // The email is prepared before the dialog is dismissed and the analytics event
                // sent.
                emailCustomerCare(subject,content_6);
                sweetAlertDialog.dismiss();
                AppUtils2.sendFirebaseEvent(historyActivity, "EmailPopUp-FromHistory");
            }
        });

        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });

        pDialog.show();

    }

    /**
     * Opens an email composer through a chooser, with the support address as the single recipient
     * and the given subject and body.
     */
    private void emailCustomerCare(String subject,String content2) {

        Intent email = new Intent(Intent.ACTION_SEND);

        String to = getSupportMail();
        // The message/rfc822 MIME type limits the targets to apps that handle email messages.
        email.setType("message/rfc822");

        // EXTRA_EMAIL expects a String array, so the single address is wrapped in one.
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});

        // subject goes here
        email.putExtra(Intent.EXTRA_SUBJECT, subject);

        // body goes here
        email.putExtra(Intent.EXTRA_TEXT, content2);
        try {
            // the user can choose the email client
            historyActivity.startActivity(Intent.createChooser(email, "Send mail..."));

        } catch (ActivityNotFoundException ex) {

            // Shown when Android finds no app for the intent, instead of letting the exception end
            // the click handler.
            Toast.makeText(historyActivity, "Sorry no email clients found on your phone",
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fixed support recipient used by emailCustomerCare.
     */
    private String getSupportMail() {
        return "operations@ridehail.example";
    }


    /**
     * Shows the bottom sheet of row actions (resend invoice, comment, contact support, block or
     * unblock, download PDF) and on Submit dispatches on the checked radio button.
     */
    public void morePopupDialog(final String driverlogo,
                                   final String drivername,
                                   final String driveremail,
                                   final String drivernumber, final String tripid,String driverblocked) {

        // Closes any sheet left open from an earlier tap so the field holds only the newest one.
        if (morePopupDialog != null) {
            morePopupDialog.cancel();
            morePopupDialog.dismiss();
        }

        morePopupDialog = new Dialog(historyActivity);
        Window window = morePopupDialog.getWindow();
        // Transparent window background lets the shape drawn by the layout show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(historyActivity.getResources().getColor(R.color.transparent)));
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The animation style is written into the window's attribute object, which is where the
        // bottom-sheet enter and exit animations come from.
        wlp.windowAnimations = R.style.BottomDialogTheme;

        // Inflated with a null parent, so the root's layout params come from the dialog window
        // once the view is set as content.
        View dialogView = historyActivity.getLayoutInflater().inflate(R.layout.bottomlist_history, null);

        TextView txtTitle = dialogView
                .findViewById(R.id.txtTitle);
        Button btnSubmit = dialogView
                .findViewById(R.id.btnSubmit);
        TextView txtClose = dialogView
                .findViewById(R.id.txtClose);

        RadioGroup rdgGroup = dialogView
                .findViewById(R.id.rdgGroup);

        RadioButton rdbResendInvoice = dialogView
                .findViewById(R.id.rdbResendInvoice);

        RadioButton rdbAddComment = dialogView
                .findViewById(R.id.rdbAddComment);

        RadioButton rdbContactSupport = dialogView
                .findViewById(R.id.rdbContactSupport);

        RadioButton rdbBlockDriver = dialogView
                .findViewById(R.id.rdbBlockDriver);

        RadioButton rdbDownloadPDF = dialogView
                .findViewById(R.id.rdbDownloadPDF);

        // Label follows the same "B" rule as the row button, so a blocked driver is offered
        // "UnBlock".
        if (driverblocked.equals("B")) {
            rdbBlockDriver.setText("UnBlock");
        } else {
            rdbBlockDriver.setText("Block Driver");
        }

        morePopupDialog.setContentView(dialogView);
        morePopupDialog.show();

        // The sheet is closed first; getCheckedRadioButtonId returns -1 when no option is chosen,
        // which matches no branch, so Submit then only closes the sheet.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                morePopupDialog.dismiss();
                morePopupDialog.cancel();

                int selected_rb = rdgGroup.getCheckedRadioButtonId();
                AppUtils2.log("selected_rb", "" + selected_rb);

                // Resend invoice goes through emailMe's confirmation before any request is sent.
                if (selected_rb == rdbResendInvoice.getId()) {

                    emailMe(tripid);

                } else if (selected_rb == rdbDownloadPDF.getId()) {

                } else if (selected_rb == rdbAddComment.getId()) {

                    // Reuses the same comment dialog as the row's comment button.
                    rate(driverlogo,drivername,driveremail,
                            drivernumber, tripid);

                } else if (selected_rb == rdbContactSupport.getId()) {

                    contactCustomerCare(driverlogo,drivername,driveremail,
                            drivernumber,tripid);

                } else if (selected_rb == rdbBlockDriver.getId()) {

                    // driverblocked is the flag captured when the sheet opened; unblock runs
                    // immediately, block asks for confirmation first.
                    if (driverblocked.equals("B")) {
                        blockDriver("U", "", driveremail, "");
                    } else {
                        blockConfirmation(drivername, "" + driveremail, "B");
                    }

                }

            }
        });

        // Close dismisses without acting on the selected option.
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                morePopupDialog.dismiss();
                morePopupDialog.cancel();
            }
        });

    }

    /**
     * Animates a row the first time its position is bound and never again while this adapter
     * lives, since lastPosition only grows.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Inside this branch the condition is true, so up_from_bottom is the animation loaded.
            // Example: after rows 0 to 5 are shown, lastPosition is 5; scrolling back to row 3
            // does not animate, and row 6 does.
            Animation animation = AnimationUtils.loadAnimation(context_one, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Confirms the address from preferences before asking the server to email the invoice for this
     * trip.
     */
    private void emailMe(String tripid){

        SweetAlertDialog pDialog = new SweetAlertDialog(context_one, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText("EMAIL");
        pDialog.setContentText("Would you like to receive a copy of this invoice.\n"+"Email will be sent to "+ prefs.getEmailAddress());

        pDialog.setConfirmText("SEND");
        pDialog.setCancelText("Cancel");

        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The address is read again at confirm time and passed to sendEmail; the snackbar
                // reports it while the request is still queued, so it does not confirm delivery.
                String eml = prefs.getEmailAddress();
                sendEmail(eml,tripid);
                AppUtils2.snackbarSuccess(true,context_one,myText, "Sending to "+ eml +" ..");
                sweetAlertDialog.dismiss();
            }
        });

        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });

        pDialog.show();

    }

    /**
     * Asks for confirmation before cancelTrip; the holder is passed along so its cancel button
     * text can change.
     */
    private void cancelTripDialog(final ViewHolder holder,final String tripId){

        SweetAlertDialog pDialog = new SweetAlertDialog(context_one, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText("Confirm");
        pDialog.setContentText("Cancel this trip?");

        pDialog.setConfirmText("CANCEL");
        pDialog.setCancelText("No");

        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                // cancelTrip queues its request and returns, so the confirm dialog closes before
                // any response arrives.
                cancelTrip(holder,tripId);
                sweetAlertDialog.dismiss();
            }
        });

        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });

        pDialog.show();

    }

    /**
     * Checks the number's length, then asks the user to confirm before handing the number to the
     * dialer.
     */
    private void callProceed(String driveruserfname,final String mobilenumber){

        // Any number shorter than 5 characters is rejected; for example "1234", or "null" from a
        // missing number, shows "Invalid phone number" and no dialog.
        if (mobilenumber.length()<5){
            AppUtils2.snackbarFail(true,context_one,myText, "Invalid phone number");

            return;
        }

            // The dialog shows the name and number on two lines so the user sees the exact number
            // before calling.
            SweetAlertDialog pDialog = new SweetAlertDialog(context_one, SweetAlertDialog.NORMAL_TYPE);
            pDialog.setTitleText("CALL");
            pDialog.setContentText("Call "+driveruserfname+"\n"+"("+mobilenumber+")");

            pDialog.setConfirmText("CALL");
            pDialog.setCancelText("Cancel");

            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    callUser(mobilenumber);
                    sweetAlertDialog.dismiss();
                }
            });

            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            });

            pDialog.show();

    }

    /**
     * Confirms a block and then calls blockDriver with the given action code and email; the title
     * and text use "BLOCK" wording whatever code is passed.
     */
    private void blockConfirmation(String riderName, final String emailid,final String blockorunblock){

            SweetAlertDialog pDialog = new SweetAlertDialog(context_one, SweetAlertDialog.NORMAL_TYPE);
            pDialog.setTitleText("BLOCK "+riderName);
            pDialog.setContentText("Would you like to block "+riderName+"?");

            pDialog.setConfirmText("BLOCK");
            pDialog.setCancelText("No");

            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Trip id and remarks are sent as empty strings for blocks started here.
                blockDriver(blockorunblock,"",emailid,"");
                sweetAlertDialog.dismiss();
                }
            });

            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                }
            });

            pDialog.show();

    }

    /**
     * Opens the phone dialer with the number prefilled; the user still has to press call in the
     * dialer app.
     */
    private void callUser(String mobilenumber) {

            // A null number shows the invalid-number snackbar and leaves without starting any
            // activity.
            if (mobilenumber != null) {

                Boolean sanity = true;

                if (TextUtils.isEmpty(mobilenumber) && mobilenumber.length() >= 4) {
                    AppUtils2.snackbarFail(sanity,context_one,myText, "Invalid phone number");
                    return;
                } else {
                    // Opening the dialer needs no permission, so it opens whether or not
                    // READ_PHONE_STATE is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        // Adding the char '+' to a String gives "tel:+", so "123456" becomes the
                        // URI tel:+123456.
                        callIntent.setData(Uri.parse("tel:" + '+' + mobilenumber));
                        context_one.startActivity(callIntent);
                    } else {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + '+' + mobilenumber));
                        context_one.startActivity(callIntent);
                    }
                }

            } else {
                Boolean sanity = true;
                AppUtils2.snackbarFail(sanity,context_one,myText, "Invalid phone number");
                return;
            }

    }

    /**
     * Second set of column fields, filled in the constructor with the same arrays as the primary
     * fields.
     */
    String[] TripID_copy;
    String[] TripDates_copy;
    String[] TripTips_copy;
    String[] TripAmount_copy;
    String[] TripSource_copy;
    String[] TripDestination_copy;
    String[] TripPaymentMode_copy;
    String[] TripHistoryDriverImages_copy;
    String[] TripHistoryVehicleIcons_copy;
    String[] TripDriverName_copy;
    String[] TripDriverNumbers_copy;
    String[] Ratings_copy;
    String[] Currency_copy;
    String[] Email_copy;
    String[] Blocked_copy;
    String[] RideType_copy;

    /**
     * Asks the server to cancel a shuttle trip and has the HA instance reload shuttle history once
     * any response arrives.
     */
    private void cancelTrip(final ViewHolder holder,final String tripid){

        // Immediate feedback on the row while the request is in flight.
        holder.txtCancelTrip.setText("Cancelling..");

            // Payload order: the FORMID and trip id pairs first, then the common device and user
            // tags, each field followed by a pipe.
            final StringBuilder stringJSOneSection = new StringBuilder();
            stringJSOneSection.append("FORMID|CANCELSHUTTLETRIP|");
            stringJSOneSection.append("TRIPID|"+tripid+"|");
            stringJSOneSection.append(getCommonTags());

            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rider.ridehail.example/Rider/Rider.aspx", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // The reload is requested before the response is read, so it happens whatever
                    // the response says.
                    historyActivity.getShuttleHistory(false);

                    // The raw body is passed through AppPreferences.daes before logging and
                    // parsing.
                    String decompiled_response = AppPreferences.daes(response);
                    AppUtils2.log("cancelshuttletrip-response", "" + decompiled_response);

                    // split("|") reads the pipe as a regex of two empty alternatives, so tokens
                    // gets one entry per character; half that length is enough slots, since each
                    // key and value pair uses at least two characters of text.
                    String tokens[] = decompiled_response.split("|");

                    String[] variable = new String[tokens.length / 2];
                    String[] field = new String[tokens.length / 2];
                    String v;
                    int number_of_tokens = 0;

                    try {

                        while (decompiled_response.length() > 0) {

                            int n = decompiled_response.indexOf('|');

                            variable[number_of_tokens] = decompiled_response.substring(0, n);
                            String s2 = decompiled_response.substring(n + 1);

                            int m = s2.indexOf('|');

                            if (m < 0) {
                                decompiled_response = "";
                            } else {
                                v = s2.substring(0, m);
                                decompiled_response = s2.substring(m + 1);
                                s2 = v;
                            }

                            field[number_of_tokens] = s2;
                            number_of_tokens++;
                        }
                    } catch (Exception e) {

                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {


                }
            }) {

                // Volley calls getParams when it builds the POST body after the request is queued,
                // so the builder must be complete before addToRequestQueue.
                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<String, String>();

                    AppUtils2.log("cancelshuttletrip-response", "" + stringJSOneSection.toString());
                    String paramTest = AppPreferences.eaes(stringJSOneSection.toString());

                    params.put("DATA", paramTest);

                    return params;
                }
            };

           // Uses the shared queue from RequestQueueManager for this Activity.
           RequestQueueManager.getInstance(context_one).addToRequestQueue(stringRequest);

    }

    /**
     * Asks the server to email the invoice of one trip to the rider; the response is logged and
     * parsed.
     */
    private void sendEmail(final String provided_email, final String tripid) {

            final StringBuilder stringBuilder_email = new StringBuilder();
            stringBuilder_email.append("FORMID|EMAILINVOICE|");
            // The EMAIL field is read from preferences and trimmed here at build time.
            stringBuilder_email.append("EMAIL|" + prefs.getEmailAddress().trim() + "|");
            stringBuilder_email.append("TRIPID|" + tripid + "|");
            stringBuilder_email.append(getCommonTags());

            AppUtils2.log("sendemail-call","" + stringBuilder_email.toString());

            // Same endpoint, DATA parameter and response handling as cancelTrip and blockDriver.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rider.ridehail.example/Rider/Rider.aspx", new Response.Listener<String>() {
                @Override
                public void onResponse(String s_email) {

                    AppUtils2.log("sendemail-resp1","" + s_email);

                    String decompiled_response = AppPreferences.daes(s_email);

                    AppUtils2.log("sendemail-resp2","" + decompiled_response);

                    String token[] = decompiled_response.split("|");
                    String[] variable = new String[token.length / 2];
                    String[] field = new String[token.length / 2];
                    String v;
                    int number_of_tokens = 0;

                    try {
                        while (decompiled_response.length() > 0) {
                            int n = decompiled_response.indexOf('|');
                            variable[number_of_tokens] = decompiled_response.substring(0, n);
                            String s2 = decompiled_response.substring(n + 1);
                            int m = s2.indexOf('|');

                            if (m < 0) {
                                decompiled_response = "";
                            } else {
                                v = s2.substring(0, m);
                                decompiled_response = s2.substring(m + 1);
                                s2 = v;
                            }

                            field[number_of_tokens] = s2;
                            number_of_tokens++;
                        }
                    } catch (Exception e) {
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            }) {

                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<String, String>();

                    String paramTest = AppPreferences.eaes(stringBuilder_email.toString());

                    params.put("DATA", paramTest);

                    return params;
                }
            };

            RequestQueueManager.getInstance(context_one).addToRequestQueue(stringRequest);
    }

    /**
     * showing dialog
     */
    private void showBlockingProgress() {
        // Returns early while a progress dialog is already showing, so repeated block taps do not
        // stack dialogs.
        if (sweetProgress != null && sweetProgress.isShowing()) return;

        // Non-cancelable progress dialog: back and outside taps cannot close it, so only
        // removeBlockingProgress does.
        sweetProgress = new SweetAlertDialog(context_one, SweetAlertDialog.PROGRESS_TYPE);

        sweetProgress.getProgressHelper().setBarColor(context_one.getResources().getColor(R.color.colorPrimary));
        sweetProgress.setTitleText("Please wait..");
        sweetProgress.setCancelable(false);
        sweetProgress.show();
    }

    /**
     * dismiss dialog
     */
    private void removeBlockingProgress() {
        // Exceptions thrown by dismiss are swallowed so that a failing dismiss does not break the
        // response callback.
        if (sweetProgress != null) {
            try {
                sweetProgress.dismiss();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Sends a block ("B") or unblock ("U") request for the driver identified by email, showing a
     * blocking progress dialog until Volley reports a response or an error.
     */
    private void blockDriver(final String blockorunblock,
                             final String trip_id,
                             final String email_id,
                             final String remarks) {

        // Progress is shown before the request is built so the user cannot tap again while it
        // runs.
        showBlockingProgress();

        final StringBuilder stringJSOneSection = new StringBuilder();

        // Field order: FORMID, BLOCKORUNBLOCK, TRIPID, EMAILID, REMARKS, then the common tags.
        stringJSOneSection.append("FORMID|BLOCKDRIVER|");
        stringJSOneSection.append("BLOCKORUNBLOCK|" + blockorunblock + "|");
        stringJSOneSection.append("TRIPID|" + trip_id + "|");
        stringJSOneSection.append("EMAILID|" + email_id + "|");
        stringJSOneSection.append("REMARKS|" + remarks + "|");
        stringJSOneSection.append(getCommonTags());

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://rider.ridehail.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The progress dialog is removed first, so it closes even if parsing below throws.
                removeBlockingProgress();

                String decompiled_response = AppPreferences.daes(response);
                AppUtils2.log(tag_block + "response", "" + decompiled_response);

                String tokens[] = decompiled_response.split("|");

                String[] variable = new String[tokens.length / 2];
                String[] field = new String[tokens.length / 2];
                String v;
                int number_of_tokens = 0;

                try {

                    while (decompiled_response.length() > 0) {

                        int n = decompiled_response.indexOf('|');

                        variable[number_of_tokens] = decompiled_response.substring(0, n);
                        String s2 = decompiled_response.substring(n + 1);

                        int m = s2.indexOf('|');

                        if (m < 0) {
                            decompiled_response = "";
                        } else {
                            v = s2.substring(0, m);
                            decompiled_response = s2.substring(m + 1);
                            s2 = v;
                        }

                        field[number_of_tokens] = s2;
                        number_of_tokens++;
                    }
                } catch (Exception e) {

                }

                // After any response, a new HA screen is started and this Activity finished, so
                // the history is rebuilt with the new block state.
                Intent intent = new Intent(context_one, HA.class);
                context_one.startActivity(intent);
                context_one.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error only the progress dialog is closed and the screen stays as it
                // was.
                removeBlockingProgress();

            }
        }) {

            // The payload is logged and passed through AppPreferences.eaes here, when Volley asks
            // for the body.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                AppUtils2.log(tag_block + "-call", "" + stringJSOneSection.toString());
                String paramTest = AppPreferences.eaes(stringJSOneSection.toString());

                params.put("DATA", paramTest);

                return params;
            }
        };

        // Volley delivers the response or error to the main thread, where the dialogs and activity
        // calls above run.
        RequestQueueManager.getInstance(context_one).addToRequestQueue(stringRequest);
    }

    /**
     * success alert
     */
    private void successDialog(String who) {
        // Skips creating a second success dialog while one is still showing; the message states
        // that the given name has been blocked.
        if (sweetSuccess != null && sweetSuccess.isShowing()) return;

        sweetSuccess = new SweetAlertDialog(context_one, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccess.setTitleText("Success!");
        sweetSuccess.setContentText(who + " has been blocked");
        sweetSuccess.setConfirmText("Okay")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    public void onClick(SweetAlertDialog sDialog) {

                        sDialog.dismiss();
                    }
                });
        sweetSuccess.show();
    }

    /**
     * fails dialog
     */
    private void failDialog() {
        // Same guard as successDialog, for the failure message.
        if (sweetFailure != null && sweetFailure.isShowing()) return;

        sweetFailure = new SweetAlertDialog(context_one, SweetAlertDialog.SUCCESS_TYPE);
        sweetFailure.setTitleText("Failed!");
        sweetFailure.setContentText("Please try again");
        sweetFailure.setConfirmText("Okay")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    public void onClick(SweetAlertDialog sDialog) {

                        sDialog.dismiss();
                    }
                });

        sweetFailure.show();
    }

    /**
     * Fields added to most requests: a fresh random UUID per call, so each request carries its own
     * id, then country, verified phone number, platform, latest location and IMEI, all from
     * preferences.
     */
    private String getCommonTags() {

            String unique_id = "UNIQUEID" + "|" + (UUID.randomUUID().toString()) + "|";
            String country = "COUNTRY" + "|" + prefs.getCurrentCountry() + "|";
            String mobile_number = "MOBILENUMBER" + "|" + prefs.getVerifiedPhoneNumber() + "|";
            String codebase = "CODEBASE" + "|" + "ANDROID" + "|";
            String latest_ll = "CURRENTLL" + "|" + prefs.getLatestLL() + "|";
            String imeitag = "IMEI" + "|" + prefs.getDeviceImei() + "|";

            // Each part ends in a pipe, so the result can be appended after any other
            // pipe-terminated field.
            return unique_id + country + mobile_number + codebase + latest_ll + imeitag;

    }

    /**
     * Shows the comment dialog for a trip and, on its action button, sends the typed comment
     * through upload_rating; the star rating bar is hidden, so only text is collected.
     */
    public void rate(final String driverlogo, final String drivername, final String driveremail,
                     final String drivernumber, final String tripid) {

        // Closes an earlier comment dialog so only one is open and held in popupDialog.
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        // Sends an analytics event through AppUtils2.sendFirebaseEvent when the dialog opens.
        AppUtils2.sendFirebaseEvent(historyActivity, "popup_loadcash");

        popupDialog = new Dialog(historyActivity);
        Window window = popupDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(historyActivity.getResources().getColor
                (R.color.transparent)));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogTheme;

        View dialogView = historyActivity.getLayoutInflater().inflate(R.layout.dialog_rate_service, null);

        CircleImageView imgIcon = dialogView
                .findViewById(R.id.imgIcon);

        TextView txtAction = dialogView
                .findViewById(R.id.txtAction);
        TextView txtTitle = dialogView
                .findViewById(R.id.txtTitle);
        TextView txtClose = dialogView
                .findViewById(R.id.txtClose);
        final EditText edtComment = dialogView
                .findViewById(R.id.edtComment);
        final AppCompatRatingBar ratingDriverRatingBar = dialogView
                .findViewById(R.id.ratingDriverRatingBar);

        // With the rating bar hidden, upload_rating sends a fixed rating of 0 along with the
        // comment.
        ratingDriverRatingBar.setVisibility(View.GONE);

        txtTitle.setText("Comment about " + WordUtils.capitalizeFully(drivername));




        // The driver photo is loaded only for a non-empty URL; otherwise the layout's own image
        // stays.
        if (driverlogo != null && !driverlogo.isEmpty()) {
            Glide.with(historyActivity).load(driverlogo).into(imgIcon);
        }

        popupDialog.setContentView(dialogView);
        popupDialog.show();

        // The dialog is closed before the comment is read; the text stays available because
        // edtComment still holds the view.
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupDialog.dismiss();
                popupDialog.cancel();

                // An empty comment is sent as an empty COMMENT field; nothing checks for text
                // first.
                String driverratings_comment = edtComment.getText().toString();

                upload_rating(driverlogo, drivername, driveremail, drivernumber, tripid,
                        driverratings_comment);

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
     * Sends a comment for a trip to the service URL chosen by the "RIDERRATED" key, then reads
     * STATUS and MESSAGE from the response.
     */
    public void upload_rating(final String driverlogo,
                              final String drivername,
                              final String driveremail,
                              final String drivernumber,
                              final String tripid,
                              final String driverratings_comment) {
        // Builds its own UNIQUEID and MOBILENUMBER fields instead of calling getCommonTags, so
        // country, location and IMEI are not sent with comments.
        final StringBuilder stringBuilder_rating = new StringBuilder();
        stringBuilder_rating.append("FORMID|ADDCOMMENT" + "|");
        stringBuilder_rating.append("UNIQUEID|" + (UUID.randomUUID().toString()) + "|");
        stringBuilder_rating.append("MOBILENUMBER|" + prefs.getVerifiedPhoneNumber() + "|");
        // DRIVEREMAIL, WRONGCOMMENTS and FEEDBACKID are sent empty, and RATING is 0, so the
        // request carries the driver mobile number, the comment and the trip id.
        stringBuilder_rating.append("DRIVEREMAIL|" + "" + "|");
        stringBuilder_rating.append("DRIVERMOBILENUMBER|" + drivernumber + "|");
        stringBuilder_rating.append("COMMENT|" + driverratings_comment + "|");
        stringBuilder_rating.append("WRONGCOMMENTS|" + "" + "|");
        try {
            stringBuilder_rating.append("FEEDBACKID|" + "" + "|");
        } catch (Exception e) {
            stringBuilder_rating.append("FEEDBACKID|" + " " + "|");
        }
        stringBuilder_rating.append("RATING|" + 0 + "|");
        stringBuilder_rating.append("TRIPID|" + tripid + "|");

        AppUtils2.log("history-comment-call", "" + stringBuilder_rating.toString());

        // The URL comes from AppUtils2.splitMicroservicesString, given the microservice string
        // from preferences and the "RIDERRATED" key.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                AppUtils2.splitMicroservicesString(historyActivity,prefs.getMicroserviceString() , "RIDERRATED"), new Response.Listener<String>() {
            @Override
            public void onResponse(String s_rating) {

                String decompiled_response = AppPreferences.daes(s_rating);

                AppUtils2.log("history-comment-response", "" + decompiled_response);

                // The arrays get half as many slots as the text has characters, which is at least
                // the number of key and value pairs.
                String tokens[] = decompiled_response.split("|");
                String[] variable = new String[tokens.length / 2];
                String[] field = new String[tokens.length / 2];
                String v;
                int number_of_tokens = 0;

                try {
                    // Each pass takes the key up to the next pipe and the value up to the pipe
                    // after it. Example: "STATUS|000|MESSAGE|ok|" gives variable {STATUS, MESSAGE}
                    // and field {000, ok}; a final value with no trailing pipe is still taken, and
                    // text with no pipe left throws, ending the loop in the catch.
                    while (decompiled_response.length() > 0) {
                        int n = decompiled_response.indexOf('|');
                        variable[number_of_tokens] = decompiled_response.substring(0, n);
                        String s2 = decompiled_response.substring(n + 1);
                        int m = s2.indexOf('|');

                        if (m < 0) {
                            decompiled_response = "";
                        } else {
                            v = s2.substring(0, m);
                            decompiled_response = s2.substring(m + 1);
                            s2 = v;
                        }

                        field[number_of_tokens] = s2;
                        number_of_tokens++;

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                // FindInArray returns "" for a missing key, so scode is never null and the equals
                // calls below cannot throw on that account.
                String scode = FindInArray(variable, field, "STATUS");

                String smsg = FindInArray(variable, field, "MESSAGE");

                if (scode.equals("000")) {

                    return;
                }

                if (scode.equals("091")) {

                    return;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                String paramTest = AppPreferences.eaes(stringBuilder_rating.toString());

                params.put("DATA", paramTest);

                return params;
            }
        };

        RequestQueueManager.getInstance(historyActivity).addToRequestQueue(stringRequest);

    }

    /**
     * Returns the value paired with a key in parallel key and value arrays, matching the key in
     * uppercase, or "" when no key matches.
     */
    public static String FindInArray(String TokenVariables[], String TokenValues[], String find_var) {
        String required_var;

        if (find_var == "") {
            try {
                return "";
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Keys are compared in uppercase, so a lookup for "status" finds "STATUS", but a stored
        // key in lowercase can never match.
        required_var = find_var.toUpperCase();
        // Linear scan that returns the first match; unfilled slots are null, so equals throws
        // there and the catch moves on to the next index.
        for (int i = 0; i < TokenVariables.length; i++) {

            try {
                if (TokenVariables[i].equals(required_var)) {
                    return TokenValues[i];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Reached when no key matches, including when the key array is empty.
        return "";

    }

}
