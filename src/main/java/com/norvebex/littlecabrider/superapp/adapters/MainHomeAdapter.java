/*
 * Binds UniversalList items into RecyclerView rows for one of three host screens: the home screen,
 * the corporate voucher screen or the e-bike rental screen. Which host reference is non-null,
 * together with menu_type, decides how onBindViewHolder styles each row and what a row tap calls
 * back into that host. Selection is kept in each item's is_selected flag: a tap clears every flag
 * in the shown list, sets the tapped one and then rebinds all rows. filterCategory rebuilds the
 * shown list from dataList_copy, and addFavourite posts the home screen's shortcut list to the
 * server through Volley.
 */
package com.norvebex.littlecabrider.superapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.corporatevouchers.RequestCorporateVoucher;
import com.norvebex.littlecabrider.ebike.EBikeRental;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.superapp.MainHomeScreenNew;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONException;
import org.json.JSONObject;

import static com.norvebex.littlecabrider.utils.AppUtils2.addCommonTags;
import static com.norvebex.littlecabrider.utils.AppUtils2.base64Decrypt;
import static com.norvebex.littlecabrider.utils.AppUtils2.callServer;
import static com.norvebex.littlecabrider.utils.AppUtils2.callSupport;
import static com.norvebex.littlecabrider.utils.AppUtils2.formatBeautifulNumberDouble;
import static com.norvebex.littlecabrider.utils.AppUtils2.getBase64;
import static com.norvebex.littlecabrider.utils.AppUtils2.getCommonTags;
import static com.norvebex.littlecabrider.utils.AppUtils2.log;
import static com.norvebex.littlecabrider.utils.AppUtils2.morePopupDialog;
import static com.norvebex.littlecabrider.utils.AppUtils2.nullCheck;
import static com.norvebex.littlecabrider.utils.AppUtils2.screenToOpen;
import static com.norvebex.littlecabrider.utils.AppUtils2.stringIsNumber_OnlyPositives;
import static com.norvebex.littlecabrider.utils.AppUtils2.versionGreaterOrEqualTo;

/**
 * One adapter serves all hosts, and every row is inflated from the single layout_resource given at
 * construction, so each bind branch only touches the views that its layout and mode provide.
 */
public class MainHomeAdapter extends RecyclerView.Adapter<MainHomeAdapter.ContactViewHolder> {
    /**
     * Set to the first non-null host and used for inflating, fonts, Glide loads and preferences.
     */
    private Context ctx;
    /**
     * List currently shown; filterCategory and clear replace it, and getItemCount follows it.
     */
    private List<UniversalList> dataList;

    Typeface font, font_bold;
    public AppPreferences preference;
    /**
     * Home screen host; when it is non-null its branch wins in both binding and row clicks over
     * the other hosts.
     */
    MainHomeScreenNew starboy;
    RequestCorporateVoucher requestCorporateVoucher;
    EBikeRental eBikeRental;
    /**
     * Row mode: 1 and 2 are handled for the voucher host, 3 to 5 for the e-bike host, and 2 also
     * binds the detail fields whatever the host.
     */
    int menu_type;
    /**
     * Unfiltered source for filterCategory; it starts as the same list object as dataList.
     */
    List<UniversalList> dataList_copy;

    int textSize = 15;
    /**
     * Mutated by setScaleAnimation on each call, so it is per-adapter state rather than a
     * constant.
     */
    private int FADE_DURATION = 600;
    private int CONST_FADE_DURATION = 600;
    private int lastPosition = -1;

    /**
     * Compared with the home screen's panel_id_long_pressed to decide whether this adapter's panel
     * is in edit mode.
     */
    String panel_id = "";
    boolean long_pressed;

    int layout_resource;

    /**
     * At least one of the three hosts must be non-null, because ctx is dereferenced right after
     * being chosen to load the fonts.
     */
    public MainHomeAdapter(int menu_type, MainHomeScreenNew mainHomeScreen, RequestCorporateVoucher requestCorporateVoucher, EBikeRental eBikeRental, String panel_id, List<UniversalList> dataList, int layout_resource,
                           int textSize, boolean long_pressed) {
        this.dataList = dataList;
        // Both fields refer to one list here; filterCategory later assigns a new list to dataList,
        // so dataList_copy keeps every item.
        this.dataList_copy = dataList;
        this.menu_type = menu_type;
        this.eBikeRental = eBikeRental;

        // Precedence is home screen, then voucher screen, then e-bike screen.
        if(mainHomeScreen != null)
            this.ctx = mainHomeScreen;
        else if(requestCorporateVoucher != null)
            this.ctx = requestCorporateVoucher;
        else if(eBikeRental != null)
            this.ctx = eBikeRental;

        // Fonts are loaded once per adapter; font_bold marks the selected row in the voucher
        // wallet list.
        font = Typeface.createFromAsset(ctx.getAssets(), "fonts/montserrat_regular.ttf");
        font_bold = Typeface.createFromAsset(ctx.getAssets(), "fonts/montserrat_bold.ttf");
        preference = new AppPreferences(ctx);

        this.starboy = mainHomeScreen;
        this.textSize = textSize;
        this.long_pressed = long_pressed;

        this.requestCorporateVoucher = requestCorporateVoucher;
        this.layout_resource = layout_resource;
        this.panel_id = panel_id;
    }



    private void setAnimation(View target, final int position) {
    }

    /**
     * Both lists are replaced, so a later filterCategory with an empty category has nothing to
     * restore.
     */
    public void clear() {
        dataList = new ArrayList<>();
        dataList_copy = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, int i) {

        final UniversalList universalList = dataList.get(i);

        // Set first for every host; the voucher wallet branch overwrites it with a fully
        // capitalised title.
        contactViewHolder.txtTitle.setText(universalList.title);
        contactViewHolder.llItem.setContentDescription(universalList.title);

        int position = i;
        log("thisisit-1", ":position:" + position + ":panel_id:" + panel_id + ":title:" + universalList.title);

        if(starboy != null){

            log("panel_id_long_pressed", ":starboy:" + starboy.panel_id_long_pressed + ":panel_id:" + panel_id +
                    ":layout_resource:" + (layout_resource==R.layout.item_universal_rectangle));

            // Edit mode applies only when this panel is the long-pressed one and the rectangle
            // layout is used: the row is scaled down with fillAfter so it stays shrunk, and the
            // favourite and hide icons appear.
            if(starboy.panel_id_long_pressed.equals(panel_id) && layout_resource==R.layout.item_universal_rectangle){

                log("panel_id_long_pressed", "if:starboy:" + starboy.panel_id_long_pressed + ":panel_id:" + panel_id);

                contactViewHolder.txtTitle.setText(universalList.title);

                Animation scaleDown = AnimationUtils.loadAnimation(ctx, R.anim.scale_down);
                scaleDown.setFillAfter(true);
                contactViewHolder.llItem.startAnimation(scaleDown);

                contactViewHolder.imgFav.setVisibility(View.VISIBLE);
                contactViewHolder.imgHide.setVisibility(View.VISIBLE);
            }else{

                log("panel_id_long_pressed", "else-a:starboy:" + starboy.panel_id_long_pressed + ":panel_id:" + panel_id);

                // Only when no panel is long-pressed are the icons hidden; when a different panel
                // is long-pressed this row's views are left as they are.
                if(starboy.panel_id_long_pressed == null || starboy.panel_id_long_pressed.isEmpty()){

                    log("panel_id_long_pressed", "else-b:starboy:" + starboy.panel_id_long_pressed + ":panel_id:" + panel_id);

                    contactViewHolder.imgFav.setVisibility(View.GONE);
                    contactViewHolder.imgHide.setVisibility(View.GONE);
                    setAnimation(contactViewHolder.llItem, position);
                }

            }

        }else if(requestCorporateVoucher != null && menu_type == 1){

            contactViewHolder.txtTitle.setText(WordUtils.capitalizeFully(universalList.title));

            contactViewHolder.imgFav.setVisibility(universalList.is_selected ? View.VISIBLE : View.GONE);

            contactViewHolder.txtTitle.setTypeface(universalList.is_selected ? font_bold : font);
            if(versionGreaterOrEqualTo(Build.VERSION_CODES.P))
                contactViewHolder.cardUniversal.setCardBackgroundColor(requestCorporateVoucher.getResources().getColor(universalList.is_selected ? R.color.trans_success_stroke_color : R.color.white));
            if(versionGreaterOrEqualTo(Build.VERSION_CODES.P)) {
                contactViewHolder.cardUniversal.setOutlineAmbientShadowColor(requestCorporateVoucher.getResources().getColor(universalList.is_selected ? R.color.backgroundGrey : R.color.backgroundGrey));
                contactViewHolder.cardUniversal.setOutlineSpotShadowColor(requestCorporateVoucher.getResources().getColor(universalList.is_selected ? R.color.backgroundGrey : R.color.backgroundGrey));
            }

            // Usage values are truncated to int here before being widened back to double, so 12.7
            // of 50.9 is drawn as 12 of 50.
            updateProgressBar(contactViewHolder.progressRiderLimit, (int) universalList.dblUsage, (int) universalList.dblUsageLimit);
        }else{
            if(eBikeRental != null) {
                // E-bike mode 3 shows the item's desc as a subtitle and marks selection with the
                // blue border drawable.
                if(menu_type == 3) {

                    contactViewHolder.progressRiderLimit.setVisibility(View.GONE);
                    contactViewHolder.txtSubTitle.setVisibility(View.VISIBLE);
                    contactViewHolder.txtSubTitle.setText(universalList.desc);

                    contactViewHolder.rlMain.setBackground(universalList.is_selected ? eBikeRental.getResources().getDrawable(R.drawable.border_stroke_blue_main) : eBikeRental.getResources().getDrawable(R.drawable.border_solid_white));

                    setAnimation(contactViewHolder.llItem, position);


                }else if(menu_type == 4) {

                    // A logo made only of digits is used as a drawable resource id; any other
                    // value is handed to Glide as an image source.
                    if(stringIsNumber_OnlyPositives(universalList.logo)){

                        log("thisisit----7",":position:" + position + ":" + ":");
                        Integer resourceId = Integer.parseInt(universalList.logo);
                        contactViewHolder.imgBigIcon.setImageResource(resourceId);
                        log("resourceint",""+resourceId);
                    }else {
                        log("thisisit----8",":position:" + position + ":" + ":");
                        Glide.with(ctx).load(universalList.logo).into(contactViewHolder.imgBigIcon);
                    }

                    // Mode 4 uses the large icon and hides the small one.
                    contactViewHolder.imgBigIcon.setVisibility(View.VISIBLE);
                    contactViewHolder.imgIcon.setVisibility(View.GONE);

                    contactViewHolder.progressRiderLimit.setVisibility(View.GONE);
                    contactViewHolder.rlMain.setBackground(universalList.is_selected ? eBikeRental.getResources().getDrawable(R.drawable.border_stroke_blue_main) : eBikeRental.getResources().getDrawable(R.drawable.border_solid_white));

                    setAnimation(contactViewHolder.llItem, position);
                }else if(menu_type == 5) {
                    // Mode 5 shows and animates the tick only when the item has a non-empty logo;
                    // otherwise the tick keeps whatever visibility it had.
                    if(universalList.logo != null && !universalList.logo.isEmpty()) {
                        contactViewHolder.imgTick.setVisibility(View.VISIBLE);

                        AppUtils2.animation_blow(eBikeRental, contactViewHolder.imgTick);
                    }
                }
            }
        }

        log("thisisit-2", ":position:" + position + ":panel_id:" + panel_id);
        // The favourite icon acts only for the home screen; on the voucher list the same view
        // serves as the selection tick and tapping it does nothing.
        contactViewHolder.imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(starboy != null)
                    addFavourite(universalList.unique_id);
            }
        });

        log("thisisit-3", ":position:" + position + ":panel_id:" + panel_id);
        // Icon loading runs for every host; a null or empty logo leaves imgIcon untouched.
        if(universalList.logo != null) {
            log("thisisit----1", ":position:" + position + ":" + ":");
            if (!universalList.logo.isEmpty()) {

                log("thisisit----2", ":position:" + position + ":" + ":");
                // The profile entry gets a circle background, no padding and a circular crop, and
                // Glide caches it under a signature taken from preferences.
                if (universalList.unique_id.equalsIgnoreCase("MYPROFILE")) {

                    log("thisisit----3", ":position:" + position + ":" + ":");
                    if (preference != null) {

                        log("thisisit----4", ":position:" + position + ":" + ":");

                        contactViewHolder.imgIcon.setPadding(0, 0, 0, 0);
                        contactViewHolder.imgIcon.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.circle));

                        Glide.with(ctx).load(universalList.logo).apply(RequestOptions.circleCropTransform()).signature(preference.getCacheSignature(true)).into(contactViewHolder.imgIcon);


                    } else {

                        log("thisisit----5", ":position:" + position + ":" + ":");

                        Glide.with(ctx).load(universalList.logo).into(contactViewHolder.imgIcon);
                    }
                } else {

                    log("thisisit----6", ":position:" + position + ":" + ":");

                    if(stringIsNumber_OnlyPositives(universalList.logo)){

                        log("thisisit----7",":position:" + position + ":" + ":");
                        Integer resourceId = Integer.parseInt(universalList.logo);
                        contactViewHolder.imgIcon.setImageResource(resourceId);
                        // A resource icon drops the background so the circle drawable does not
                        // remain on this view.
                        contactViewHolder.imgIcon.setBackgroundResource(0);
                        log("resourceint",""+resourceId);
                    }else {
                        log("thisisit----8",":position:" + position + ":" + ":");
                        Glide.with(ctx).load(universalList.logo).into(contactViewHolder.imgIcon);
                    }
                }
            }
        }

        log("thisisit-4", ":position:" + position + ":panel_id:" + panel_id);
        if(starboy != null) {
            // Badges are home screen only and shown when badge_text is non-empty; the colour goes
            // through Color.parseColor, which throws IllegalArgumentException on an unparseable
            // string, and is applied only on API 28 and later.
            if(universalList.badge_text != null) {
                if (!universalList.badge_text.isEmpty()) {
                    contactViewHolder.cardViewBadge.setVisibility(View.VISIBLE);
                    contactViewHolder.txtBadge.setText(universalList.badge_text);

                    if(universalList.badge_color != null) {
                        if (!universalList.badge_color.isEmpty()) {
                            if(versionGreaterOrEqualTo(Build.VERSION_CODES.P))
                                contactViewHolder.cardViewBadge.setCardBackgroundColor(Color.parseColor(universalList.badge_color));
                        }
                    }
                }else {
                    contactViewHolder.cardViewBadge.setVisibility(View.GONE);
                }
            }else {
                contactViewHolder.cardViewBadge.setVisibility(View.GONE);
            }


        }



        log("thisisit-5", ":position:" + position + ":panel_id:" + panel_id);
        // Row taps dispatch on the host in the same precedence as binding.
        contactViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(starboy != null) {

                    // CONTACTUS is not in an else chain, so after the popup opens the screenToOpen
                    // call below still runs for it.
                    if(universalList.unique_id.equalsIgnoreCase("CONTACTUS"))
                        morePopupDialog(starboy);

                    if(universalList.unique_id.equalsIgnoreCase("TOPUP")){
                        starboy.loadWalletPopup("");
                    }else {

                        // A blank Title falls back to title, and this change is written into the
                        // shared item.
                        if(nullCheck(universalList.Title,"").trim().isEmpty())
                            universalList.Title = universalList.title;

                        // When screenToOpen returns false, the home screen's getPendingRequest2
                        // runs instead.
                        if(!screenToOpen(starboy, 0, false, true, universalList.module_type, universalList.unique_id, universalList.Title, universalList.Message, universalList.BigImageURL,
                                universalList.ScreenToOpenAfter, "", universalList.badge_text, "", "", "", universalList.URLToOpen))
                            starboy.getPendingRequest2();
                    }

                } else if (requestCorporateVoucher != null) {

                    if(menu_type == 1) {

                        //Single Select
                        for (int i = 0; i < getItemCount(); i++) {
                            // Only items in the currently shown list are cleared; items hidden by
                            // a filter keep their flags.
                            dataList.get(i).is_selected = false;
                        }

                        universalList.is_selected = true;

                        // The tapped card is tinted at once; notifyDataSetChanged below then
                        // rebinds every row from the updated flags.
                        if (versionGreaterOrEqualTo(Build.VERSION_CODES.P))
                            contactViewHolder.cardUniversal.setCardBackgroundColor(requestCorporateVoucher.getResources().getColor(R.color.superAppBackgroundGreyTrans));

                        // The host keeps the chosen wallet's id and name for its own later use.
                        requestCorporateVoucher.selectedWalletID = universalList.unique_id;
                        requestCorporateVoucher.selectedWalletName = universalList.title;

                        if (requestCorporateVoucher.txtError != null)
                            requestCorporateVoucher.txtError.setText("");
                        // The host's progress bar receives the raw double usage values, not
                        // truncated ones.
                        requestCorporateVoucher.updateProgressBar(universalList.dblUsage, universalList.dblUsageLimit);
                        notifyDataSetChanged();

                    }

                } else if (eBikeRental != null) {

                    // Mode 4 first passes the item's ID URL and document list to the host, then
                    // falls through to single selection because it is not mode 5.
                    if(menu_type == 4) {
                        eBikeRental.setupDocumentsRequired(universalList.IDURL, universalList.DocumentsRequired);
                    }

                    if(menu_type == 5) {
                        //Launch Photo Intent
                        eBikeRental.openImagePicker(contactViewHolder,universalList.unique_id);
                    }else {
                        //Single Select
                        for (int i = 0; i < getItemCount(); i++) {
                            dataList.get(i).is_selected = false;
                        }

                        // refreshCount is called before the tapped item is flagged, while every
                        // flag is still false.
                        eBikeRental.refreshCount(universalList);
                        universalList.is_selected = true;
                        notifyDataSetChanged();
                    }


                }

            }
        });



        /* FOR CORPORATE VOUCHERS */

        if(requestCorporateVoucher != null &&  menu_type == 2) {


            contactViewHolder.txtStatus.setText(universalList.status);
            contactViewHolder.txtStatus.setTextColor(requestCorporateVoucher.getResources().getColor(universalList.status.equalsIgnoreCase("approved") ? R.color.colorPrimary : R.color.littleRed));

            if(nullCheck(universalList.other,"").isEmpty())
                contactViewHolder.txtReason.setVisibility(View.GONE);
            else {
                contactViewHolder.txtReason.setVisibility(View.VISIBLE);
                contactViewHolder.txtReason.setText(Html.fromHtml("<b>Reason</b> " + universalList.other));
            }

            // A "supervise" status, compared after trimming and ignoring case, swaps the status
            // text for the approve and reject buttons.
            if(universalList.status.trim().equalsIgnoreCase("supervise")){
                contactViewHolder.cardApprove.setVisibility(View.VISIBLE);
                contactViewHolder.cardReject.setVisibility(View.VISIBLE);
                contactViewHolder.txtStatus.setVisibility(View.GONE);
            }
            else {
                contactViewHolder.cardApprove.setVisibility(View.GONE);
                contactViewHolder.cardReject.setVisibility(View.GONE);
                contactViewHolder.txtStatus.setVisibility(View.VISIBLE);
            }

            contactViewHolder.cardApprove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(menu_type == 2) {
                        // Sends the host's corporate id, this item's id and the action; both
                        // buttons are then hidden and the progress card shown, and nothing in this
                        // adapter reverses that.
                        requestCorporateVoucher.approveVoucher(requestCorporateVoucher.get_voucher_corporateid, universalList.unique_id, "Approve");
                        //Disable Buttons
                        contactViewHolder.cardApprove.setVisibility(View.GONE);
                        contactViewHolder.cardReject.setVisibility(View.GONE);
                        contactViewHolder.cardProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            });

            contactViewHolder.cardReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(menu_type == 2) {
                        requestCorporateVoucher.approveVoucher(requestCorporateVoucher.get_voucher_corporateid, universalList.unique_id, "Reject");
                        //Disable Buttons
                        contactViewHolder.cardApprove.setVisibility(View.GONE);
                        contactViewHolder.cardReject.setVisibility(View.GONE);
                        contactViewHolder.cardProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // Detail fields bind for any host when menu_type is 2; Double.valueOf throws
        // NumberFormatException on a non-numeric amount, and an amount of "1500" is shown as the
        // debit currency followed by its formatted value.
        if(menu_type == 2) {

            contactViewHolder.txtDescription.setText(universalList.desc);
            contactViewHolder.txtApplicationDate.setText(universalList.time);
            contactViewHolder.txtMobileNumber.setText(universalList.mobilenumber);
            contactViewHolder.txtAmount.setText(preference.getDebitCurrency() + " " + formatBeautifulNumberDouble(Double.valueOf(universalList.amount)));
            contactViewHolder.llUserDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the user details passes the row's mobile number to callSupport.
                    callSupport(requestCorporateVoucher, universalList.mobilenumber);
                }
            });

        }

    }

    /**
     * Keeps items whose status contains category, ignoring case, and, unless type is empty or
     * "all", whose type contains type; for example category "pend" with type "all" keeps every
     * item whose status contains "pend". An empty category restores the whole list.
     */
    public void filterCategory(String category, String type) {

        // A new list is built so the filter never changes dataList_copy.
        dataList = new ArrayList<>();
        if (category.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            category = category.toLowerCase();
            type = type.toLowerCase();
            for (UniversalList s : dataList_copy) {

                log("filterCategory1", "all-names:" + s.status);

                if (s.status.toLowerCase().contains(category)){

                    if(!type.isEmpty() && !type.equalsIgnoreCase("all")) {
                        if (s.type.toLowerCase().contains(type)) {
                            log("filterCategory3", "filter-types:" + s.status);
                            dataList.add(s);
                        }
                    }else{
                        log("filterCategory2", "filter-names:" + s.status);
                        dataList.add(s);
                    }

                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is no view type, so every row is inflated from layout_resource and i is unused.
        View itemView = LayoutInflater.from(ctx).inflate(layout_resource, viewGroup, false);
        return new ContactViewHolder(itemView);
    }


    private void lottieAnimation(final ContactViewHolder contactViewHolder) {
    }


    /**
     * Every view id is looked up whatever layout was inflated; findViewById returns null for ids
     * the layout lacks, so bind code must only use views present in that layout.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        LottieAnimationView lottieAnimationView;
        public CircularProgressBar circularProgressBar;
        public ImageView imgTick;
        public TextView txtTitle, txtDescription, txtStatus, txtReason, txtSubTitle, txtApplicationDate, txtMobileNumber, txtAmount;
        public ImageView imgIcon, imgBigIcon, imgFav, imgHide;
        public CardView cardUniversal, cardReject, cardApprove, cardProgressBar, cardViewBadge;
        public LinearLayout llItem, llUserDetails;
        public RelativeLayout rlMain;
        public TextView txtBadge;
        public ProgressBar progressRiderLimit;

        private ContactViewHolder(View v) {
            super(v);
            lottieAnimationView = v.findViewById(R.id.lottieAnimationView);
            circularProgressBar = v.findViewById(R.id.circularProgressBar);
            imgTick = v.findViewById(R.id.imgTick);
            txtSubTitle = v.findViewById(R.id.txtSubTitle);
            llItem = v.findViewById(R.id.llItem);
            rlMain = v.findViewById(R.id.rlMain);
            llUserDetails = v.findViewById(R.id.llUserDetails);
            txtMobileNumber = v.findViewById(R.id.txtMobileNumber);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtApplicationDate = v.findViewById(R.id.txtApplicationDate);
            txtAmount = v.findViewById(R.id.txtAmount);
            txtDescription = v.findViewById(R.id.txtDescription);
            txtReason = v.findViewById(R.id.txtReason);
            imgIcon = v.findViewById(R.id.imgIcon);
            imgBigIcon = v.findViewById(R.id.imgBigIcon);
            imgFav = v.findViewById(R.id.imgFav);
            imgHide = v.findViewById(R.id.imgHide);
            txtBadge = v.findViewById(R.id.txtBadge);
            cardViewBadge = v.findViewById(R.id.cardViewBadge);
            cardUniversal = v.findViewById(R.id.cardUniversal);
            progressRiderLimit = v.findViewById(R.id.progressRiderLimit);
            cardReject = v.findViewById(R.id.cardReject);
            cardApprove = v.findViewById(R.id.cardApprove);
            cardProgressBar = v.findViewById(R.id.cardProgressBar);
            txtStatus = v.findViewById(R.id.txtStatus);
        }
    }


    /**
     * Updates the home screen's favourites JSON first, then sends the whole jsonArrayFavourites to
     * the server as a SAVESHORTCUTS form; the response is decoded only for logging.
     */
    private final void addFavourite(String unique_id) {

        starboy.addToFavouriteJson(unique_id);

        // This local preferences object shadows the field and is the one captured by getParams.
        final AppPreferences preference = new AppPreferences(ctx);
        JSONObject post_data = new JSONObject();

        try {

            post_data.put("FormID", "SAVESHORTCUTS");
            post_data.put("ShortCuts", starboy.jsonArrayFavourites);

            addCommonTags(post_data, preference);

        } catch (JSONException e) {

            // A JSONException is only logged; the request is still sent with whatever fields were
            // added.
            log("addFavourite-exception", "" + e.getMessage());

        }

        log("addFavourite", "" + post_data.toString());

        // The request body is encoded in two layers, base64 here and eaes in getParams; the
        // response is decoded in reverse order, daes and then base64Decrypt.
        final String obj_call = getBase64(post_data.toString());

        StringRequest Volley_GetProfile = new StringRequest(Request.Method.POST, "https://api.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {

                log("addFavourite-resp1", "" + result);

                String decrypted_value = AppPreferences.daes(result);

                log("addFavourite-resp2", "" + decrypted_value);

                String jsonDecoded = base64Decrypt(decrypted_value);

                log("addFavourite-resp3", "" + jsonDecoded);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                log("addFavourite-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // DATA carries "FORMID|SUPERAPP|" plus the common tags, encrypted with the same
                // eaes as JSONData.
                params.put("DATA", AppPreferences.eaes("FORMID|SUPERAPP|" + getCommonTags(preference, starboy)));
                params.put("JSONData", AppPreferences.eaes(obj_call));
                return params;
            }

        };

        // Sent through the shared callServer helper with the high timeout constant.
        callServer(starboy, Volley_GetProfile, AppConstants2.TIMEOUT_HIGH);




    }

    /**
     * Grows the view from zero to full size around its centre; the first call runs for 600 ms and
     * raises FADE_DURATION to 900, and every later call sees 900 > 750, resets to 600, adds 300,
     * and so runs for 900 ms.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750)
            FADE_DURATION = CONST_FADE_DURATION;
        FADE_DURATION += CONST_FADE_DURATION / 2;
    }


    /**
     * A negative or zero limit gives a visible but empty bar with max 0; otherwise the bar turns
     * red when usage reaches the limit or exceeds 80% of it and primary colour otherwise: 85 of
     * 100 is 0.85 and red, 50 of 100 is primary, 100 of 100 is red through the first test. Colours
     * come from the voucher host's resources, so a voucher host must be present.
     */
    private void updateProgressBar(ProgressBar v, double current_usage, double max_usage){

        if(max_usage < 0){
            v.setVisibility(View.VISIBLE);
            v.setMax(0);
            v.setProgress(0);
        }else {

            if(max_usage == 0) {
                v.setVisibility(View.VISIBLE);
                v.setMax(0);
                v.setProgress(0);
            }else {

                v.setVisibility(View.VISIBLE);

                // The int casts truncate, so a limit of 99.9 becomes a max of 99.
                v.setMax((int) max_usage);
                v.setProgress((int) current_usage);

                // The ratio is computed from the double arguments, not from the truncated bar
                // values.
                double current_vs_max = current_usage / max_usage;

                log("updateProgressBar:totals", ":current_usage:" + current_usage + ":max_usage:" + max_usage + ":" +
                        "(current_usage/max_usage):" + current_vs_max);

                if (current_usage >= max_usage) {
                    log("updateProgressBar", "1");
                    v.getProgressDrawable().setColorFilter(requestCorporateVoucher.getResources().getColor(R.color.dangerRed), PorterDuff.Mode.SRC_IN);
                }
                else {

                    if(current_vs_max > 0.8){
                        log("updateProgressBar", "2");
                        //Change to Red
                        v.getProgressDrawable().setColorFilter(requestCorporateVoucher.getResources().getColor(R.color.dangerRed), PorterDuff.Mode.SRC_IN);
                    }
                    else {
                        log("updateProgressBar", "3");
                        v.getProgressDrawable().setColorFilter(requestCorporateVoucher.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                    }
                }


            }
        }

    }

}
