/*
 * Binds the rows of a supervised corporate trip list from parallel string arrays, where index i in
 * every array describes the same trip and the row count comes from the trip id array. Each row
 * shows pickup, drop-off, vehicle, reason, rider name, corporate name, an optional estimate, an
 * expiry state and an optional spinning gift icon. Tapping a row passes that trip's corporate id,
 * reason, vehicle type, trip id and drop-off point to whichever host screen was supplied. Tapping
 * the gift icon asks that screen to show a gift popup. Private helpers build a pipe-delimited tag
 * string, confirm and place a phone call, and show a simple alert, all through the stored
 * activity.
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

/**
 * Adapter over String rows whose backing list is the trip id array. The other arrays are read at
 * the same position, and the ones read without a guard must be at least as long as it.
 */
public class SAdStarboy extends ArrayAdapter<String> {

    /**
     * Activity used for inflation, resources, dialogs, preferences and starting calls. When both
     * host screens are given, this is the second one, not the one passed to super.
     */
    private final Activity context_one;
    /**
     * Parallel per-trip arrays indexed by list position. The constructor stores the caller's
     * arrays by reference, so the gift arrays are changed in place when their null entries are
     * replaced during binding.
     */
    String[] CORPORATEID;
    String[] CORPORATENAME;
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
    String[] EXPIRY;
    String[] SupervisorMobile;
    String[] TripEstimate;
    String[] GiftImage;
    String[] GiftTitle;
    String[] GiftMessage;

    /**
     * Username view of the most recently inflated row, used as the anchor for failure snackbars.
     * It is set only when a new row view is created, not when a view is reused.
     */
    TextView myText;
    /**
     * Two host screens, either of which may be null. Each non-null one receives row taps and gift
     * taps.
     */
    HSStarboyNew hsstarboy;
    HSStarboyNew hsStarboyNew_huawei;
    String tripID = "";
    boolean isSupervision = false;
    boolean isApproved = false;
    private TripRecord history;

    public SAdStarboy(HSStarboyNew hsstarboyNew, HSStarboyNew hsStarboyNewHuawei,
                      String[] CORPORATEID, String[] CORPORATENAME,
                      String[] TripID, String[] TripSource,
                      String[] TripDestination, String[] RiderImages,
                      String[] tripDriverName, String[] tripMobileNumber,
                      String[] tripReason, String[] tripVehicleType,
                      String[] dropOffLatitude, String[] dropOffLongitude,
                      String[] tripestimate, String[] SupervisorMobile,
                      String[] EXPIRY, String[] giftImages, String[] giftTitle,
                      String[] giftMessage, boolean isSupervision, boolean isApproved) {

        // Super gets the first screen if it is non-null, otherwise the second, with TripID as its
        // backing list.
        super((hsstarboyNew == null ? hsStarboyNewHuawei : hsstarboyNew), R.layout.layout_history_item, TripID);

        // The second screen wins here when both are non-null, so this context can differ from the
        // one given to super.
        this.context_one = (hsStarboyNewHuawei != null) ? hsStarboyNewHuawei : ((hsstarboyNew != null) ? hsstarboyNew : null);
        this.hsstarboy = hsstarboyNew;
        this.hsStarboyNew_huawei = hsStarboyNewHuawei;
        this.CORPORATEID = CORPORATEID;
        this.CORPORATENAME = CORPORATENAME;
        this.TripID = TripID;
        this.TripSource = TripSource;
        this.TripDestination = TripDestination;
        this.RiderImages = RiderImages;
        this.DropOffLatitude = dropOffLatitude;
        this.DropOffLongitude = dropOffLongitude;
        this.TripDriverName = tripDriverName;
        this.TripMobileNumber = tripMobileNumber;
        this.TripReason = tripReason;
        this.TripVehicleType = tripVehicleType;
        this.isSupervision = isSupervision;
        this.EXPIRY = EXPIRY;
        this.isApproved = isApproved;
        this.SupervisorMobile = SupervisorMobile;
        this.TripEstimate = tripestimate;
        this.GiftImage = giftImages;
        this.GiftTitle = giftTitle;
        this.GiftMessage = giftMessage;
        this.history = new TripRecord();
    }

    @Override
    public String getItem(int position) {
        // Reads from the TripID array handed to super, so the item at a position is that trip's
        // id.
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }

    @Override
    public int getCount() {
        // The row count is the trip id array length. CORPORATENAME, EXPIRY and the gift arrays are
        // indexed without a guard, so each must have at least this many entries.
        return TripID.length;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) context_one.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder viewHolder;
        // Rows are inflated once and then reused. The holder caches the view lookups and the
        // approve button's original look, so a reused row can be reset.
        if (view == null) {

            view = layoutInflater.inflate(R.layout.layout_supervise_item_starboy, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.llEstimate = view.findViewById(R.id.llEstimate);
            viewHolder.txtCorporate = view.findViewById(R.id.txtCorporate);
            viewHolder.txtEstimate = view.findViewById(R.id.txtEstimate);
            viewHolder.llExpiry = view.findViewById(R.id.llExpiry);
            viewHolder.llMain = view.findViewById(R.id.llMain);
            viewHolder.imgCorpGift = view.findViewById(R.id.imgCorpGift);
            viewHolder.txtExpiryTitle = view.findViewById(R.id.txtExpiryTitle);

            viewHolder.textHistorySource = view.findViewById(R.id.edtNewPickUp);
            viewHolder.textHistoryDestination = view.findViewById(R.id.edtNewDropOff);
            viewHolder.txtVehicleName = view.findViewById(R.id.txtVehicle);
            viewHolder.txtReason = view.findViewById(R.id.txtReason);
            viewHolder.txtDismiss = view.findViewById(R.id.txtReject);
            viewHolder.txtApprove = view.findViewById(R.id.txtApprove);
            viewHolder.llApprove = view.findViewById(R.id.llApprove);
            viewHolder.llDismiss = view.findViewById(R.id.llDismiss);
            viewHolder.llSupervise = view.findViewById(R.id.llSupervise);
            viewHolder.txtExpiryDate = view.findViewById(R.id.txtExpiryDate);
            viewHolder.txtUsername = view.findViewById(R.id.txtUsername);
            viewHolder.aviApprove = view.findViewById(R.id.aviApprove);
            viewHolder.aviDismiss = view.findViewById(R.id.aviDismiss);
            // Captured right after inflation, before any binding changes the button, so these are
            // the layout defaults that every bind restores.
            viewHolder.approveText = viewHolder.txtApprove.getText();
            viewHolder.approveBackground = viewHolder.txtApprove.getBackground();
            myText = viewHolder.txtUsername;
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

            AppUtils2.log("thisisthetextexpiry-date", "" + EXPIRY[position]);
            viewHolder.llExpiry.setVisibility(View.VISIBLE);
            // dateDiff returns the formatted distance to the expiry time. An empty result hides
            // the expiry area, and a result containing a minus sign is treated as already past.
            String expiryDiff = AppUtils2.dateDiff(EXPIRY[position], true);
            viewHolder.txtExpiryTitle.setText("Expired");
            // Reset the approve button on every bind, because a reused row may still carry the
            // expired text, red background and toast listener from an earlier trip.
            viewHolder.txtApprove.setText(viewHolder.approveText);
            viewHolder.txtApprove.setBackground(viewHolder.approveBackground);
            viewHolder.txtApprove.setOnClickListener(null);
            if (expiryDiff.isEmpty()) {
                viewHolder.llExpiry.setVisibility(View.GONE);
            } else {
                // Past expiry: the approve button becomes a red EXPIRED label, and tapping it only
                // shows a toast.
                if (expiryDiff.contains("-")) {
                    viewHolder.txtApprove.setText("EXPIRED");
                    viewHolder.txtApprove
                            .setBackground(context_one.getResources().getDrawable(R.drawable.red_button_background));
                    viewHolder.txtApprove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils2.showToast(context_one, "Expired");
                        }
                    });
                    viewHolder.txtExpiryTitle.setText("Expired");
                    viewHolder.txtExpiryDate.setText(expiryDiff);
                } else {
                    viewHolder.txtExpiryTitle.setText("Expires");
                    viewHolder.llExpiry.setVisibility(View.VISIBLE);
                    viewHolder.txtExpiryDate.setText(expiryDiff);
                }
            }
            AppUtils2.log("thisisthetextexpiry-diff", "" + expiryDiff);

            // Each text field falls back to a placeholder when reading its array throws, for
            // example when the array is missing or too short for this position.
            try {
                viewHolder.textHistorySource.setText(TripSource[position]);
            } catch (Exception e) {
                viewHolder.textHistorySource.setText("Unnamed Rd..");
            }

            try {
                viewHolder.textHistoryDestination.setText(TripDestination[position]);
            } catch (Exception e) {
                viewHolder.textHistoryDestination.setText("Unnamed Rd..");
            }

            try {
                viewHolder.txtVehicleName.setText(TripVehicleType[position]);
            } catch (Exception e) {
                viewHolder.txtVehicleName.setText("Vehicle");
            }

            try {
                viewHolder.txtReason.setText("" + TripReason[position]);
            } catch (Exception e) {
                viewHolder.txtReason.setText("Reason");
            }

            try {
                // capitalizeFully lowercases the rest of each word, so "ALPHA BETA" shows as
                // "Alpha Beta". A failure leaves the name blank.
                viewHolder.txtUsername.setText(WordUtils.capitalizeFully(TripDriverName[position]));
            } catch (Exception e) {
                viewHolder.txtUsername.setText("");
            }

            // The estimate stays empty when the read fails, which hides the estimate row. Null
            // becomes "0", and both "0" and "" hide the row. A value such as "150" shows the row
            // with the text "150".
            String estimate = "";
            try {
                estimate = TripEstimate[position];
            } catch (Exception e) {
            }
            if (estimate == null) estimate = "0";
            if (estimate.equals("0") || estimate.equals("")) {
                viewHolder.llEstimate.setVisibility(View.GONE);
            } else {
                viewHolder.llEstimate.setVisibility(View.VISIBLE);
                viewHolder.txtEstimate.setText("" + estimate);
            }

            // No guard here, so CORPORATENAME must cover this position.
            viewHolder.txtCorporate.setText(CORPORATENAME[position]);

            // Values are read from the arrays when the row is tapped, not when it is bound. The ""
            // + prefix turns a null entry into the text "null". The drop-off point is parsed from
            // the two coordinate strings. Corporate payment is selected before the ride is set up,
            // and if both host screens are present, both receive both calls.
            viewHolder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String TripReasonTagged = "" + TripReason[position];
                    String TripVehicleTypeTagged = "" + TripVehicleType[position];
                    String TripIDTagged = "" + TripID[position];
                    LatLng DropOffLatLangaLady = new LatLng(AppUtils2.getDouble2(DropOffLatitude[position]), AppUtils2.getDouble2(DropOffLongitude[position]));
                    String DropOffAddress = "" + TripDestination[position];

                    if (hsstarboy != null) {
                        hsstarboy.selectCorpPayment(CORPORATEID[position]);
                        hsstarboy.setupCorporateRide(TripReasonTagged, TripVehicleTypeTagged
                                , TripIDTagged, DropOffLatLangaLady, DropOffAddress);
                    }
                    if (hsStarboyNew_huawei != null) {
                        hsStarboyNew_huawei.selectCorpPayment(CORPORATEID[position]);
                        hsStarboyNew_huawei.setupCorporateRide(TripReasonTagged, TripVehicleTypeTagged
                                , TripIDTagged, DropOffLatLangaLady, DropOffAddress);
                    }
                }
            });

            // Null gift entries are overwritten in the shared arrays, so later binds of the same
            // position find empty strings instead.
            if (GiftImage[position] == null) {
                GiftImage[position] = "";
            }
            if (GiftTitle[position] == null) {
                GiftTitle[position] = "";
            }
            if (GiftMessage[position] == null) {
                GiftMessage[position] = "";
            }

            final String corporateGiftTitle = GiftTitle[position];
            final String corporateGiftMessage = GiftMessage[position];

            // The icon appears only when there is a title or a message. An image entry on its own
            // does not show it.
            if (corporateGiftTitle.isEmpty() && corporateGiftMessage.isEmpty()) {
                viewHolder.imgCorpGift.setVisibility(View.GONE);
            } else {
                viewHolder.imgCorpGift.setVisibility(View.VISIBLE);
                animation_flip(viewHolder.imgCorpGift);
                // An empty image entry is replaced by a fixed fallback value before it is handed
                // to the popup.
                final String imageurl = GiftImage[position].isEmpty() ? "2131232134" : GiftImage[position];
                viewHolder.imgCorpGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hsstarboy != null)
                            hsstarboy.showPopMenuTitleMessage(imageurl, corporateGiftTitle, corporateGiftMessage, null);
                        if (hsStarboyNew_huawei != null)
                            hsStarboyNew_huawei.showPopMenuTitleMessage(imageurl, corporateGiftTitle, corporateGiftMessage, null);
                    }
                });
            }
            // This holds the trip id of the row bound most recently, not the row that was
            // tapped.
            tripID = TripID[position];

        return view;
    }

    /**
     * Spins the image around its vertical axis. Each cycle turns 0 to 360 degrees in 800 ms, and
     * with the repeat count the whole run lasts nine cycles, 7200 ms. Every bind of a row that
     * shows a gift starts a new animator on that view.
     */
    private void animation_flip(ImageView viewItem) {
        ObjectAnimator flipAnimator = ObjectAnimator.ofFloat(viewItem, "rotationY", 0.0f, 360f);
        flipAnimator.setDuration(800);
        flipAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // repeat the full 360 degree flip 8 more times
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
     * Builds one string of KEY|value| pairs from stored preferences, for example
     * "UNIQUEID|<uuid>|COUNTRY|<country>|MOBILENUMBER|<number>|…", ending with the IMEI pair. The
     * UUID is new on each call, so every result differs, and APKVERSION is always 100.
     */
    private String getCommonTags() {

        AppPreferences prefs = new AppPreferences(context_one);
        String l_mobileno = prefs.getVerifiedPhoneNumber();
        String l_currentCity = prefs.getCurrentCity();
        String l_country = prefs.getCountry();

        String tagUniqueId = "UNIQUEID|" + UUID.randomUUID().toString() + "|";
        String tagCountry = "COUNTRY|" + l_country + "|";
        String tagMobileNumber = "MOBILENUMBER|" + l_mobileno + "|";
        String tagApkVersion = "APKVERSION|" + 100 + "|";
        String tagCodebase = "CODEBASE|" + "ANDROID" + "|";
        String tagCurrentLL = "CURRENTLL|" + prefs.getLatestLL() + "|";
        String tagCity = "CITY|" + l_currentCity + "|";
        String tagImei = "IMEI|" + prefs.getIMEI(context_one) + "|";
        return tagUniqueId + tagCountry + tagMobileNumber + tagApkVersion + tagCodebase + tagCurrentLL + tagCity + tagImei;
    }

    /**
     * Numbers shorter than five characters are rejected with a snackbar anchored on the last
     * inflated username view. Otherwise a confirmation dialog opens, and only its CALL button
     * passes the number to callUser before closing.
     */
    private void callProceed(final String name, final String mobilenumber) {
        AppUtils2.log("callUser-theuser-b", "" + mobilenumber);
        if (mobilenumber.length() < 5) {
            AppUtils2.snackbarFail(true, context_one, myText, "Invalid phone number");
            return;
        }
        SweetAlertDialog pDialog = new SweetAlertDialog(context_one, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText("CALL");
        pDialog.setContentText("Would you like to call " + name + " (" + mobilenumber + ") ? ");
        pDialog.setConfirmText("CALL");
        pDialog.setCancelText("Cancel");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                callUser(mobilenumber);
                sDialog.dismiss();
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
     * Shows a one-button alert titled Required with the given text. Its Okay button only dismisses
     * it.
     */
    private void showMessage(String message) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context_one, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText("Required");
        pDialog.setContentText(message);
        pDialog.setConfirmText("Okay");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        pDialog.show();
    }

    /**
     * A null number shows the invalid-number snackbar. From API 23, CALL_PHONE is a runtime
     * permission, so the call starts only if it is granted. Without it, the user sees a notice,
     * the number is copied to the clipboard and the permission is requested with request code 1;
     * the call is not retried afterwards. Older versions start the call directly.
     */
    private void callUser(String mobilenumber) {
        AppUtils2.log("callUser-theuser-1", "" + mobilenumber);
        if (mobilenumber != null) {
            AppUtils2.log("callUser-theuser-2", "" + mobilenumber);
            if (!(TextUtils.isEmpty(mobilenumber) && mobilenumber.length() >= 4)) {
                AppUtils2.log("callUser-theuser-3", "" + mobilenumber);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AppUtils2.log("callUser-theuser-4", "" + mobilenumber);
                    if (AppPreferences.checkPermission(Manifest.permission.CALL_PHONE, context_one)) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // A plus sign is put in front of the number, so it is expected without
                        // one: "1234567" dials "tel:+1234567".
                        callIntent.setData(Uri.parse("tel:+" + mobilenumber));
                        context_one.startActivity(callIntent);
                    } else {
                        AppUtils2.showPopMenuTitleMessage(context_one, "", "Required", "Call Permission disabled.<br>Supervisor mobilenumber copied to phone clipboard", "Okay");
                        AppUtils2.copyText(context_one, "Text Copied: ", "" + mobilenumber);
                        AppPreferences.requestPermission(Manifest.permission.CALL_PHONE, 1, context_one);
                    }
                } else {
                    AppUtils2.log("callUser-theuser-5", "" + mobilenumber);
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:+" + mobilenumber));
                    context_one.startActivity(callIntent);
                }
            } else {
                AppUtils2.log("callUser-theuser-6", "" + mobilenumber);
                AppUtils2.snackbarFail(true, context_one, myText, "Invalid phone number");
            }
        } else {
            AppUtils2.log("callUser-theuser-7", "" + mobilenumber);
            AppUtils2.snackbarFail(true, context_one, myText, "Invalid phone number");
        }
    }

    /**
     * Per-row cache of child views, plus the approve button's inflated text and background, kept
     * so reused rows can be reset.
     */
    private static class ViewHolder {
        LinearLayout llEstimate, llDismiss, llSupervise, llApprove, llExpiry, llMain;
        AVLoadingIndicatorView aviApprove, aviDismiss;
        TextView txtApprove, txtDismiss;
        private TextView textHistorySource, txtReason, txtVehicleName, textHistoryDestination, txtExpiryDate, txtUsername, txtExpiryTitle, txtEstimate
                , txtCorporate;
        ImageView imgCorpGift;
        CharSequence approveText;
        Drawable approveBackground;
    }
}
