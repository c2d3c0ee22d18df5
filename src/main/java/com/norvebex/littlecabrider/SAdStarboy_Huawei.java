/*
 * Renders one row per trip ID from a set of parallel String arrays, all indexed by the row
 * position. getView binds each row's expiry state, trip details, optional estimate and optional
 * gift icon. It wires a row tap to hsstarboy.setupCorporateRide and a gift tap to
 * hsstarboy.showPopMenuTitleMessage. Rows are recycled through a ViewHolder, so every bind resets
 * the approve button before applying the expiry rules. The private helpers build a pipe-delimited
 * tag string and place a phone call after a confirmation dialog and a CALL_PHONE permission check.
 */
package com.norvebex.littlecabrider;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.google.android.gms.maps.model.LatLng;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.UUID;

import org.apache.commons.lang3.text.WordUtils;

public class SAdStarboy_Huawei extends ArrayAdapter<String> {
    private final Activity context;
    /**
     * Points at the username view of the most recently inflated row. callProceed and callUser use
     * it as the anchor view for their failure snackbars.
     */
    TextView myText;
    HSStarboyNew hsstarboy;
    String[] TripID;
    String[] TripSource;
    String[] TripDestination;
    String[] RiderImages;
    String[] DropOffLatitude;
    String[] DropOffLongitude;
    String[] TripDriverName;
    String[] TripMobileNumber;
    String[] TripReason;
    String[] TripVehicleType;
    boolean isSupervision;
    String[] EXPIRY;
    boolean isApproved;
    String[] SupervisorMobile;
    String[] TripEstimate;
    String[] GiftImage;
    String[] GiftTitle;
    String[] GiftMessage;
    /**
     * Holds the trip ID of the position that caused the latest inflation. It is not updated when a
     * row is recycled.
     */
    String tripID = "";
    private TripRecord history;

    public SAdStarboy_Huawei(Activity context, HSStarboyNew hsstarboy,
                             String[] TripID,
                             String[] TripSource,
                             String[] TripDestination,
                             String[] RiderImages,
                             String[] TripDriverName,
                             String[] TripMobileNumber,
                             String[] TripReason,
                             String[] TripVehicleType,
                             String[] DropOffLatitude,
                             String[] DropOffLongitude,
                             String[] TripEstimate,
                             String[] SupervisorMobile,
                             String[] EXPIRY,
                             String[] GiftImage,
                             String[] GiftTitle,
                             String[] GiftMessage,
                             boolean isSupervision,
                             boolean isApproved) {
        // Passes TripID to ArrayAdapter so that super.getItem returns trip IDs. The layout ID
        // given here is not used for rows, because getView inflates its own layout.
        super(context, R.layout.layout_history_item, TripID);
        this.context = context;
        this.hsstarboy = hsstarboy;
        this.TripID = TripID;
        this.TripSource = TripSource;
        this.TripDestination = TripDestination;
        this.RiderImages = RiderImages;
        this.DropOffLatitude = DropOffLatitude;
        this.DropOffLongitude = DropOffLongitude;
        this.TripDriverName = TripDriverName;
        this.TripMobileNumber = TripMobileNumber;
        this.TripReason = TripReason;
        this.TripVehicleType = TripVehicleType;
        this.isSupervision = isSupervision;
        this.EXPIRY = EXPIRY;
        this.isApproved = isApproved;
        this.SupervisorMobile = SupervisorMobile;
        this.TripEstimate = TripEstimate;
        this.GiftImage = GiftImage;
        this.GiftTitle = GiftTitle;
        this.GiftMessage = GiftMessage;
        this.history = new TripRecord();

    }

    public String getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getCount() {
        // The row count follows TripID alone. Every other array is read at the same positions, so
        // a shorter array falls into the catch blocks below, or throws where no catch block guards
        // the read.
        return TripID.length;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same ID, 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // A new row inflates the layout and caches all its child views in a ViewHolder stored as
        // the view's tag. A recycled row only reads that holder back.
        if(view == null) {
            view = inflater.inflate(R.layout.layout_supervise_item_starboy, parent, false);
            holder = new ViewHolder();

            holder.llEstimate = view.findViewById(R.id.llEstimate);
            holder.txtEstimate = view.findViewById(R.id.txtEstimate);
            holder.llExpiry = view.findViewById(R.id.llExpiry);
            holder.llMain = view.findViewById(R.id.llMain);
            holder.imgCorpGift = view.findViewById(R.id.imgCorpGift);
            holder.txtExpiryTitle = view.findViewById(R.id.txtExpiryTitle);
            holder.textHistorySource = view.findViewById(R.id.edtNewPickUp);
            holder.textHistoryDestination = view.findViewById(R.id.edtNewDropOff);
            holder.txtVehicleName = view.findViewById(R.id.txtVehicle);
            holder.txtReason = view.findViewById(R.id.txtReason);
            holder.txtDismiss = view.findViewById(R.id.txtReject);
            holder.txtApprove = view.findViewById(R.id.txtApprove);
            holder.llApprove = view.findViewById(R.id.llApprove);
            holder.llDismiss = view.findViewById(R.id.llDismiss);
            holder.llSupervise = view.findViewById(R.id.llSupervise);
            holder.txtExpiryDate = view.findViewById(R.id.txtExpiryDate);
            holder.txtUsername = view.findViewById(R.id.txtUsername);
            holder.aviApprove =  view.findViewById(R.id.aviApprove);
            holder.aviDismiss =  view.findViewById(R.id.aviDismiss);
            // Saves the approve button's inflated text and background once per row view, so every
            // later bind can restore them.
            holder.approveText = holder.txtApprove.getText();
            holder.approveBackground = holder.txtApprove.getBackground();

            myText = holder.txtUsername;
            tripID = TripID[position];

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

                AppUtils2.log("thisisthetextexpiry-date", "" + EXPIRY[position]);
                holder.llExpiry.setVisibility(View.VISIBLE);
                // The result of AppUtils2.dateDiff drives the expiry block. An empty string hides the
                // block, a string containing "-" is treated as already expired, and anything else
                // is shown as the time left.
                final String expiryDiff = AppUtils2.dateDiff(EXPIRY[position], true);
                // Restores the approve button to its saved look and removes any click listener.
                // Without this, a recycled row that last showed an expired trip would keep the
                // EXPIRED state. The title set here is replaced in the not-expired branch.
                holder.txtExpiryTitle.setText("Expired");
                holder.txtApprove.setText(holder.approveText);
                holder.txtApprove.setBackground(holder.approveBackground);
                holder.txtApprove.setOnClickListener(null);
                if (expiryDiff.isEmpty()) {
                    holder.llExpiry.setVisibility(View.GONE);
                } else {
                    if (expiryDiff.contains("-")) {
                        holder.txtApprove.setText("EXPIRED");
                        holder.txtApprove.setBackground(context.getResources().getDrawable(R.drawable.red_button_background));
                        holder.txtApprove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                AppUtils2.showToast(context, "Expired");

                            }
                        });
                        holder.txtExpiryTitle.setText("Expired");
                        holder.txtExpiryDate.setText(expiryDiff);
                    } else {
                        holder.txtExpiryTitle.setText("Expires");
                        holder.llExpiry.setVisibility(View.VISIBLE);
                        holder.txtExpiryDate.setText(expiryDiff);
                    }
                }
                AppUtils2.log("thisisthetextexpiry-diff", "" + expiryDiff);

                // Each field is read in its own try block. An array shorter than TripID, or a null
                // array, then gives placeholder text for that field alone and does not abort the
                // bind.
                try {
                    holder.textHistorySource.setText(TripSource[position]);
                } catch (Exception e) {
                    holder.textHistorySource.setText("Unnamed Rd..");
                }
                try {
                    holder.textHistoryDestination.setText(TripDestination[position]);
                } catch (Exception e) {
                    holder.textHistoryDestination.setText("Unnamed Rd..");
                }
                try {
                    holder.txtVehicleName.setText(TripVehicleType[position]);
                } catch (Exception e) {
                    holder.txtVehicleName.setText("Vehicle");
                }
                try {
                    holder.txtReason.setText("" + TripReason[position]);
                } catch (Exception e) {
                    holder.txtReason.setText("Reason");
                }

                try {
                    // capitalizeFully lowercases each word and then capitalizes its first letter,
                    // so "sAMPLE nAME" becomes "Sample Name".
                    holder.txtUsername.setText(WordUtils.capitalizeFully(TripDriverName[position]));
                } catch (Exception e) {
                    holder.txtUsername.setText("");
                }
                // A failed read gives "" and a null entry gives "0", and both hide the estimate
                // block. A value such as "350" shows the block with that text.
                String ESTIMATE1;
                try {
                    ESTIMATE1 = TripEstimate[position];
                } catch (Exception e) {
                    ESTIMATE1 = "";
                }
                if (ESTIMATE1 == null) {
                    ESTIMATE1 = "0";
                }

                if (ESTIMATE1.equals("0") || ESTIMATE1.equals("")) {
                    holder.llEstimate.setVisibility(View.GONE);
                } else {
                    holder.llEstimate.setVisibility(View.VISIBLE);
                    holder.txtEstimate.setText(ESTIMATE1);
                }

                // A listener is set on every bind, replacing the one a recycled row had, so a tap
                // always uses this row's position.
                holder.llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The values are read from the arrays when the tap happens, at the final
                        // position captured for this bind. Coordinates are parsed with
                        // AppUtils2.getDouble2 before the ride setup call.
                        String THEREASON = ""+TripReason[position];
                        String THETRIPVEHICLETYPE = ""+TripVehicleType[position];
                        String THETRIPID = ""+TripID[position];
                        LatLng THEDropOffLL = new LatLng(AppUtils2.getDouble2(DropOffLatitude[position]), AppUtils2.getDouble2(DropOffLongitude[position]));
                        String THEDropOffLABEL = ""+TripDestination[position];

                        hsstarboy.setupCorporateRide(THEREASON, THETRIPVEHICLETYPE, THETRIPID, THEDropOffLL, THEDropOffLABEL);

                    }
                });

                // Null gift fields are replaced with "" inside the shared arrays, so later binds
                // and the caller's arrays see empty strings.
                if (GiftImage[position] == null){
                    GiftImage[position] = "";
                }
                if (GiftTitle[position] == null){
                    GiftTitle[position] = "";
                }
                if (GiftMessage[position] == null){
                    GiftMessage[position] = "";
                }
                final String corporateGiftTitle = GiftTitle[position];
                final String corporateGiftMessage = GiftMessage[position];
                // The gift icon shows only when a title or a message exists. An image with neither
                // title nor message keeps the icon hidden.
                if (corporateGiftTitle.isEmpty() && corporateGiftMessage.isEmpty()){
                    holder.imgCorpGift.setVisibility(View.GONE);
                } else {
                    holder.imgCorpGift.setVisibility(View.VISIBLE);
                    // A new flip animation starts on every bind, including each time a recycled
                    // row is bound again.
                    animation_flip(holder.imgCorpGift);
                    // When GiftImage is empty, a fixed fallback string is passed to
                    // showPopMenuTitleMessage in place of an image value.
                    final String imageurl = (GiftImage[position].isEmpty()) ? "2131232134" : GiftImage[position];
                    holder.imgCorpGift.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hsstarboy.showPopMenuTitleMessage(imageurl, corporateGiftTitle, corporateGiftMessage, null);
                        }
                    });
                }



        return view;
    }

    private void animation_flip(ImageView imgCorpGift) {
        // Makes one full turn around the vertical axis per 800 ms cycle. setRepeatCount(8) adds
        // eight repeats to the first run, so nine turns take 7.2 seconds in total.
        ObjectAnimator flipAnimator = ObjectAnimator.ofFloat(imgCorpGift, "rotationY", 0.0f, 360f);
        flipAnimator.setDuration(800);
        flipAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        flipAnimator.setRepeatCount(8);
        flipAnimator.start();

        flipAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Caches a row's child views, plus the approve button's original text and background, so
     * recycled rows avoid repeated findViewById calls and can be reset.
     */
    private static class ViewHolder {
        LinearLayout llEstimate;
        TextView txtEstimate;
        LinearLayout llExpiry;
        ImageView imgCorpGift;
        private TextView textHistorySource;
        private TextView textHistoryDestination;
        private TextView txtVehicleName;
        private TextView txtReason;
        TextView txtDismiss;
        TextView txtApprove;
        LinearLayout llApprove;
        LinearLayout llDismiss;
        LinearLayout llSupervise;
        LinearLayout llMain;
        private TextView txtExpiryDate;
        private TextView txtExpiryTitle;
        private TextView txtUsername;
        AVLoadingIndicatorView aviApprove;
        AVLoadingIndicatorView aviDismiss;
        CharSequence approveText;
        Drawable approveBackground;
    }

    /**
     * Reads the phone number, city, country, IMEI and latest location from AppPreferences and
     * joins them as KEY|value| pairs. The order is UNIQUEID, COUNTRY, MOBILENUMBER, APKVERSION,
     * CODEBASE, CURRENTLL, CITY and IMEI, and APKVERSION and CODEBASE are fixed values.
     */
    private String getCommonTags() {

        AppPreferences preference = new AppPreferences(context);
        String MOBILENUMBER = preference.getVerifiedPhoneNumber();
        String CURRENTCITY = preference.getCurrentCity();
        String THECOUNTRY = preference.getCountry();
        // A fresh random UUID is made on each call, so two calls never return the same string even
        // when every preference value is unchanged.
        String UNIQUEID = UUID.randomUUID().toString();
        String IMEI = preference.getIMEI(context);
        String latestll = preference.getLatestLL();
        String returnValue;
        String COUNTRY = "COUNTRY|" + THECOUNTRY + "|";
        String UNIQUEIDTAG = "UNIQUEID|" + UNIQUEID + "|";
        String MOBILETAG = "MOBILENUMBER|" + MOBILENUMBER + "|";
        String CURRENTLLTAG = "CURRENTLL|" + latestll + "|";
        String CITYTAG = "CITY|" + CURRENTCITY + "|";
        String IMEITAG = "IMEI|" + IMEI + "|";
        String APKVERSION = "100";
        String APKVERSIONTAG = "APKVERSION|" + APKVERSION + "|";
        String codebase = "ANDROID";
        String CODEBASETAG = "CODEBASE|" + codebase + "|";
        returnValue = UNIQUEIDTAG + COUNTRY + MOBILETAG + APKVERSIONTAG + CODEBASETAG + CURRENTLLTAG + CITYTAG + IMEITAG;
        return returnValue;

    }

    private void callProceed(String username, final String mobilenumber) {

        AppUtils2.log("callUser-theuser-b", "" + mobilenumber);

        // Numbers shorter than five characters, such as "1234", are refused with a snackbar before
        // any dialog opens.
        if (mobilenumber.length() < 5) {
            AppUtils2.snackbarFail(true, context, myText, "Invalid phone number");
            return;
        }

        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText("CALL");

        pDialog.setContentText("Would you like to call " + username + " (" + mobilenumber + ") ? ");
        pDialog.setConfirmText("CALL");
        pDialog.setCancelText("Cancel");
        // Only the confirm button leads to callUser. Both buttons dismiss the dialog.
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                callUser(mobilenumber);
                sDialog.dismiss();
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
     * Shows a one-button dialog titled "Required" with the given text, and closes it when Okay is
     * pressed.
     */
    private void showMessage(String msg) {

        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText("Required");
        pDialog.setContentText(msg);
        pDialog.setConfirmText("Okay");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        pDialog.show();

    }

    private void callUser(final String mobilenumber) {
        AppUtils2.log("callUser-theuser-1", "" + mobilenumber);
        // A null number is refused with a snackbar before any intent is built.
        if (mobilenumber == null) {
            AppUtils2.log("callUser-theuser-7", "" + mobilenumber);
            AppUtils2.snackbarFail(true, context, myText, "Invalid phone number");
            return;
        }
        AppUtils2.log("callUser-theuser-2", "" + mobilenumber);
        if (TextUtils.isEmpty(mobilenumber) && mobilenumber.length() >= 4) {
            AppUtils2.log("callUser-theuser-6", "" + mobilenumber);
            AppUtils2.snackbarFail(true, context, myText, "Invalid phone number");
            return;
        } else {
            AppUtils2.log("callUser-theuser-3", "" + mobilenumber);
            // Below Android M the CALL_PHONE permission is granted at install time, so the call
            // intent starts at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                AppUtils2.log("callUser-theuser-5", "" + mobilenumber);
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The number is dialled with a plus added in front, so "123456" becomes
                // tel:+123456. Stored numbers are therefore expected without their own plus.
                intent.setData(Uri.parse("tel:" + "+" + mobilenumber));
                context.startActivity(intent);
            } else {
                AppUtils2.log("callUser-theuser-4", "" + mobilenumber);
                // From Android M on, the runtime permission is checked first. Without it, a
                // message says the number was copied, the number goes to the clipboard, and the
                // permission is requested with request code 1. The call is not retried here.
                if (AppPreferences.checkPermission(Manifest.permission.CALL_PHONE, context)) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + "+" + mobilenumber));
                    context.startActivity(intent);

                } else {
                    AppUtils2.showPopMenuTitleMessage(context, "", "Required", "Call Permission disabled.<br>Supervisor mobilenumber copied to phone clipboard", "Okay");
                    AppUtils2.copyText(context, "Text Copied: ", "" + mobilenumber);
                    AppPreferences.requestPermission(Manifest.permission.CALL_PHONE, 1, context);
                }
            }
        }
    }

}
