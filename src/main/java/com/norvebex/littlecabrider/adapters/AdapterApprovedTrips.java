/*
 * Binds a list of approved corporate trips into cards and hands the chosen trip to whichever host
 * screen created the adapter. The constructor takes four host references, any of which may be
 * null, and ctx becomes the last non-null one in constructor order. ctx is then used for
 * inflation, resources and toasts. Each bind first resets the approve button to defaults saved by
 * the view holder, then sets the expiry state, addresses, vehicle, reason, estimate, corporate
 * name and an optional gift icon from the UniversalList item. A tap on the card calls every
 * non-null host with the trip's data, and the entry animations share a duration counter that grows
 * with each bind.
 */
package com.norvebex.littlecabrider.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.QuickPair;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.airporttransfer.AirportTransfer;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.google.android.gms.maps.model.LatLng;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import org.json.JSONObject;

public class AdapterApprovedTrips extends RecyclerView.Adapter<AdapterApprovedTrips.ContactViewHolder> {
    private Context ctx;
    private List<UniversalList> dataList;
    private int lastPosition = -1;

    HSStarboyNew starboy;
    HSStarboyNew starboyHuawei;
    QuickPair quickpair;
    AirportTransfer airportTransfer;

    public AdapterApprovedTrips(HSStarboyNew starboy,HSStarboyNew starboyHuawei,
                                QuickPair quickpair,AirportTransfer airportTransfer,
                                List<UniversalList> dataList) {
        this.dataList = dataList;
        // Later checks overwrite earlier ones, so when several hosts are given, ctx prefers
        // airportTransfer, then quickpair, then starboyHuawei, then starboy.
        if(starboy!=null){  this.ctx = starboy; }
        if(starboyHuawei!=null){  this.ctx = starboyHuawei; }
        if(quickpair!=null){  this.ctx = quickpair; }
        if(airportTransfer!=null){  this.ctx = airportTransfer; }

        this.starboy = starboy;
        this.starboyHuawei = starboyHuawei;
        this.quickpair = quickpair;
        this.airportTransfer = airportTransfer;
    }

    /********************** Card Animation ************************/
    private int FADE_DURATION = 200; //FADE_DURATION in milliseconds
    /**
     * FADE_DURATION grows by CONST_FADE_DURATION / 2 (100 ms) per animated view and resets once it
     * passes 750. Traced from 200 this gives durations 200, 300, ... 800; the 800 pass resets to
     * 200 and adds 100, so the next view uses 300.
     */
    private int CONST_FADE_DURATION = 200;

    private void setScaleAnimation(View viewToAnimate) {
        // Scales from zero to full size around the view's centre.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        viewToAnimate.startAnimation(anim);

        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);
    }
    /********************** Card Animation ***********************/

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    int totalCartPrice = 0;

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        final UniversalList item = dataList.get(position);

        String TAG = "myadapters";
        AppUtils2.log(TAG, "" + item.title);

        String TAGEXPIRYDATE = "thisisthetextexpiry-date";
        AppUtils2.log(TAGEXPIRYDATE, "" + item.EXPIRY);

        // The expiry label defaults to "Expired" and the row to visible before AppUtils2.dateDiff decides
        // which of the three cases applies.
        holder.llExpiry.setVisibility(View.VISIBLE);
        String expiryDiff = AppUtils2.dateDiff(item.EXPIRY, true);

        holder.txtExpiryTitle.setText("Expired");
        // Views are recycled, so the approve button's text, background, listener and clickability
        // are restored from the holder's saved defaults before this row checks expiry. Without
        // this, a previous row's red EXPIRED state would carry over into a reused holder.
        holder.txtApprove.setText(holder.defaultApproveText);
        holder.txtApprove.setBackground(holder.defaultApproveBackground);
        holder.txtApprove.setOnClickListener(null);
        holder.txtApprove.setClickable(holder.defaultApproveClickable);
        // An empty diff hides the expiry row and also blanks item.EXPIRY in the shared data list,
        // so later binds of this item pass an empty string to dateDiff.
        if (expiryDiff.isEmpty()) {
            holder.llExpiry.setVisibility(View.GONE);
            item.EXPIRY = "";
        } else if (expiryDiff.contains("-")) {
            holder.txtApprove.setText("EXPIRED");
            holder.txtApprove.setBackground(ctx.getResources().getDrawable(R.drawable.red_button_background));
            holder.txtApprove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.showToast(ctx, "Expired");
                }
            });
            holder.txtExpiryTitle.setText("Expired");
            holder.txtExpiryDate.setText(expiryDiff);
        } else {
            holder.txtExpiryTitle.setText("Expires");
            holder.llExpiry.setVisibility(View.VISIBLE);
            holder.txtExpiryDate.setText(expiryDiff);
        }

        AppUtils2.log("thisisthetextexpiry-diff", "" + expiryDiff);

        try {
            // Each text field falls back to a placeholder label if setting it throws.
            holder.textHistorySource.setText(item.PICKUPADDRESS);
        } catch (Exception e) {
            holder.textHistorySource.setText("Unnamed Rd..");
        }
        try {
            holder.textHistoryDestination.setText(item.DROPOFFADDRESS);
        } catch (Exception e) {
            holder.textHistoryDestination.setText("Unnamed Rd..");
        }
        try {
            holder.txtVehicleName.setText(item.VEHICLETYPE);
        } catch (Exception e) {
            holder.txtVehicleName.setText("Vehicle");
        }
        try {
            // Concatenating with "" turns a null reason into the text "null" rather than the
            // placeholder.
            holder.txtReason.setText(""+item.REASONFORTRAVEL);
        } catch (Exception e) {
            holder.txtReason.setText("Reason");
        }
        // The estimate row shows only for a value that is neither empty after AppUtils2.nullCheck
        // nor the string "0".
        if(!AppUtils2.nullCheck(item.ESTIMATE,"").isEmpty()&&!item.ESTIMATE.equals("0")){
            holder.llEstimate.setVisibility(View.VISIBLE);
            holder.txtEstimate.setText(item.ESTIMATE);
        }else{
            holder.llEstimate.setVisibility(View.GONE);
        }
        holder.txtCorporate.setText(item.CORPORATENAME);

        // A new listener is set on every bind, replacing the one from the holder's previous item.
        // Every non-null host is called, so with several hosts a tap reaches each of them.
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(starboy!=null){
                    // The Starboy hosts get the drop-off point as a LatLng whose coordinates are
                    // converted through AppUtils2.getDouble2.
                    starboy.setupCorporateRide(item.REASONFORTRAVEL,item.VEHICLETYPE,item.TRIPID,
                            new LatLng(AppUtils2.getDouble2(item.DROPOFFLATITUDE),AppUtils2.getDouble2(item.DROPOFFLONGITUDE)),
                            item.DROPOFFADDRESS);
                    starboy.selectCorpPaymentStarboy(item.CORPORATEID);
                }
                if(starboyHuawei!=null){
                    LatLng hwLatlng = new LatLng(
                            AppUtils2.getDouble2(item.DROPOFFLATITUDE),AppUtils2.getDouble2(item.DROPOFFLONGITUDE));
                    starboyHuawei.setupCorporateRide(item.REASONFORTRAVEL,item.VEHICLETYPE,item.TRIPID,
                            hwLatlng,item.DROPOFFADDRESS);
                    starboyHuawei.selectCorpPaymentStarboy(item.CORPORATEID);
                }
                if(quickpair!=null){
                    // QuickPair receives the trip as a JSON payload, with PickupLL sent empty and
                    // DropoffLL as "latitude,longitude". If a put throws, the exception is ignored
                    // and the partly filled object is still passed on.
                    JSONObject corpPayment = new JSONObject();
                    try {
                        corpPayment.put("PaymentMode","Corporate");
                        corpPayment.put("CorporateID",item.CORPORATEID);
                        corpPayment.put("CorporateName",item.CORPORATENAME);
                        corpPayment.put("CorporateRef",item.REASONFORTRAVEL);
                        corpPayment.put("CorporateTripID",item.TRIPID);
                        corpPayment.put("PickupAddress",item.PICKUPADDRESS);
                        corpPayment.put("PickupLL","");
                        corpPayment.put("VehicleType",item.VEHICLETYPE);
                        corpPayment.put("DropoffAddress",item.DROPOFFADDRESS);
                        corpPayment.put("DropoffLL",item.DROPOFFLATITUDE+","+item.DROPOFFLONGITUDE);
                    }catch (Exception e){}

                    quickpair.showBottomSheetDialog(corpPayment,"");
                }
                if(airportTransfer!=null){
                    // The airport transfer host gets only the corporate id, trip id and travel
                    // reason.
                    airportTransfer.setupCorporateTrip(item.CORPORATEID,item.TRIPID,item.REASONFORTRAVEL);
                }
            }
        });

        // The gift icon appears only when the item has a gift title or message; it then spins, and
        // a tap opens a popup on a Starboy host. On QuickPair or AirportTransfer hosts the tap
        // does nothing.
        if(item.corpGiftTitle.isEmpty()&&item.corpGiftMessage.isEmpty()){
            holder.imgCorpGift.setVisibility(View.GONE);
        }else{
            holder.imgCorpGift.setVisibility(View.VISIBLE);
            animation_flip(holder.imgCorpGift);
            // Without a gift image the popup is given a fixed fallback string in place of a URL.
            String imageurl = item.corpGiftImage.isEmpty()?"2131232134":item.corpGiftImage;
            holder.imgCorpGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(starboy!=null){
                        starboy.showPopMenuTitleMessage(imageurl,item.corpGiftTitle,item.corpGiftMessage,null);
                    }
                    if(starboyHuawei!=null){
                        starboyHuawei.showPopMenuTitleMessage(imageurl,item.corpGiftTitle,item.corpGiftMessage,null);
                    }
                }
            });

        }

        // Runs after the expiry handling, so on a QuickPair host the button text is always "  Pair
        // ", even on an expired row. The red background and toast listener set above stay in
        // place.
        if(quickpair!=null){
            holder.cardUseTicket.setCardBackgroundColor(quickpair.getResources().getColor(R.color.colorPrimary));
            holder.txtApprove.setText("  Pair  ");
        }

        setAnimation(holder.cardView, position);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with ctx, the host chosen in the constructor, not the parent's context.
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_supervise_item_starboy, viewGroup, false);
        return new ContactViewHolder(view);
    }

    private void animation_flip(ImageView myView) {
        // One turn about the vertical axis takes 800 ms. With 8 repeats the icon makes 9 turns,
        // about 7.2 seconds in all.
        ObjectAnimator animator = ObjectAnimator.ofFloat(myView, "rotationY", 0f, 360f);
        animator.setDuration(800);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(8);
        animator.start();

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Uses the same growing-duration scheme on the shared FADE_DURATION counter as
        // setScaleAnimation, but with the blow animation resource. Each bound card therefore
        // animates 100 ms longer than the previous one until the counter wraps.
        Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.blow);
        animation.setDuration(FADE_DURATION);
        viewToAnimate.startAnimation(animation);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);
        lastPosition = position;
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        CardView cardView,cardUseTicket;
        LinearLayout llMain,llExpiry,llEstimate;
        private TextView txtExpiryTitle,txtCorporate,txtEstimate,
                textHistorySource,textHistoryDestination,txtVehicleName,txtReason;
         TextView txtApprove,txtDismiss;
        private TextView txtUsername,txtExpiryDate;
         LinearLayout llApprove,llDismiss,llSupervise;
        AVLoadingIndicatorView aviApprove,aviDismiss;
        ImageView imgCorpGift;
        CharSequence defaultApproveText;
        Drawable defaultApproveBackground;
        boolean defaultApproveClickable;

        private ContactViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardView);
            llEstimate = itemView.findViewById(R.id.llEstimate);
            txtCorporate = itemView.findViewById(R.id.txtCorporate);
            txtEstimate = itemView.findViewById(R.id.txtEstimate);
            llExpiry = itemView.findViewById(R.id.llExpiry);
            llMain = itemView.findViewById(R.id.llMain);
            imgCorpGift = itemView.findViewById(R.id.imgCorpGift);
            txtExpiryTitle = itemView.findViewById(R.id.txtExpiryTitle);
            // The source and destination texts are the views with ids edtNewPickUp and
            // edtNewDropOff.
            textHistorySource = itemView.findViewById(R.id.edtNewPickUp);
            textHistoryDestination = itemView.findViewById(R.id.edtNewDropOff);
            txtVehicleName = itemView.findViewById(R.id.txtVehicle);
            txtReason = itemView.findViewById(R.id.txtReason);
            txtDismiss = itemView.findViewById(R.id.txtReject);
            txtApprove = itemView.findViewById(R.id.txtApprove);
            // Captured once from the freshly inflated layout, before any bind changes the button,
            // so onBindViewHolder can undo a previous row's expired styling.
            defaultApproveText = txtApprove.getText();
            defaultApproveBackground = txtApprove.getBackground();
            defaultApproveClickable = txtApprove.isClickable();
            cardUseTicket = itemView.findViewById(R.id.cardUseTicket);
            llApprove = itemView.findViewById(R.id.llApprove);
            llDismiss = itemView.findViewById(R.id.llDismiss);
            llSupervise = itemView.findViewById(R.id.llSupervise);
            txtExpiryDate = itemView.findViewById(R.id.txtExpiryDate);
            txtUsername = itemView.findViewById(R.id.txtUsername);
            aviApprove = itemView.findViewById(R.id.aviApprove);
            aviDismiss = itemView.findViewById(R.id.aviDismiss);
        }


    }
}
