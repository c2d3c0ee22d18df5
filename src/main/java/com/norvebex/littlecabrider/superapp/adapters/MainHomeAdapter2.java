/*
 * Shows a list of UniversalList items in a RecyclerView for one of three host screens:
 * MainHomeScreenNew, RequestCorporateVoucher or EBikeRental. Within each host, menu_type picks how
 * a row looks and what a tap does. The constructor takes the first non-null host as the context.
 * onBindViewHolder fills the title, icon and badge and attaches click listeners that call back
 * into that host, and single selection works by clearing is_selected across dataList and then
 * calling notifyDataSetChanged. filterCategory rebuilds the visible list from dataList_copy, which
 * keeps the full list. addFavourite posts the home screen's favourites array to the server through
 * Volley.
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
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MainHomeAdapter2 extends RecyclerView.Adapter<MainHomeAdapter2.ContactViewHolder> {

    /**
     * The visible rows: getItemCount and onBindViewHolder read this list, and filterCategory and
     * clear replace it with a new ArrayList.
     */
    private List<UniversalList> dataList;
    /**
     * The constructor assigns this the same list object as dataList, so selection flags set
     * through either field are shared. It keeps the full set that filterCategory draws from,
     * because filtering replaces only dataList.
     */
    List<UniversalList> dataList_copy;
    private Context ctx;
    /**
     * Built from ctx in the constructor; read for the profile image cache signature and for the
     * debit currency shown with menu_type 2 amounts.
     */
    public AppPreferences preference;
    RequestCorporateVoucher requestCorporateVoucher;
    MainHomeScreenNew starboy;
    EBikeRental eBikeRental;
    /**
     * Inflated for every row. When it is item_universal_rectangle and the home screen's
     * long-pressed panel id equals panel_id, rows are drawn in edit mode.
     */
    int layout_resource;
    private int FADE_DURATION = 600, CONST_FADE_DURATION = 600;
    private int lastPosition = -1;
    Typeface font, font_bold;
    int textSize = 15;
    /**
     * Chooses the branch inside each host. Under RequestCorporateVoucher, 1 gives selectable
     * wallet cards with a usage bar and 2 gives request rows with approve and reject buttons.
     * Under EBikeRental, 3 gives subtitle rows, 4 gives big-icon rows with required documents and
     * 5 gives image-picking rows with a tick.
     */
    int menu_type;
    boolean long_pressed;
    /**
     * Identifies this panel. It is compared with starboy.panel_id_long_pressed to decide whether
     * the rows show the favourite and hide icons.
     */
    String panel_id = "";

    /**
     * At least one of starboy, requestCorporateVoucher and eBikeRental must be non-null. Otherwise
     * ctx stays null and the font loading below throws a NullPointerException on getAssets.
     */
    public MainHomeAdapter2(int menu_type, MainHomeScreenNew starboy, RequestCorporateVoucher requestCorporateVoucher, EBikeRental eBikeRental, String panel_id, List<UniversalList> dataList, int layout_resource, int textSize, boolean long_pressed) {
        this.dataList = dataList;
        this.dataList_copy = dataList;
        this.menu_type = menu_type;
        this.eBikeRental = eBikeRental;

        // The priority is starboy, then requestCorporateVoucher, then eBikeRental. The bind and
        // click branches test the hosts in the same order, so the first non-null host decides the
        // behaviour.
        if (starboy != null) this.ctx = starboy;
        else if (requestCorporateVoucher != null) this.ctx = requestCorporateVoucher;
        else if (eBikeRental != null) this.ctx = eBikeRental;

        // Both typefaces are loaded once per adapter; in menu_type 1, font_bold marks the selected
        // wallet and font marks the others.
        font = Typeface.createFromAsset(this.ctx.getAssets(), "fonts/montserrat_regular.ttf");
        font_bold = Typeface.createFromAsset(this.ctx.getAssets(), "fonts/montserrat_bold.ttf");
        preference = new AppPreferences(this.ctx);
        this.starboy = starboy;
        this.textSize = textSize;
        this.long_pressed = long_pressed;
        this.requestCorporateVoucher = requestCorporateVoucher;
        this.layout_resource = layout_resource;
        this.panel_id = panel_id;
    }

    /**
     * Grows the view from nothing to full size around its centre. The duration is 600 on the first
     * call. Afterwards it is raised by 300 and is reset to 600 before the raise once it exceeds
     * 750, so the durations run 600, 900, 900 and so on.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) FADE_DURATION = CONST_FADE_DURATION;
        FADE_DURATION += CONST_FADE_DURATION / 2;
    }

    /**
     * Both lists are replaced with new empty lists, so a later filterCategory with an empty string
     * also gives no rows.
     */
    public void clear() {
        dataList = new ArrayList<>();
        dataList_copy = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not dataList_copy.
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int i) {
        // This item is captured by every listener set below. Because the listeners are attached
        // again on each bind, a recycled view always acts on the item it currently shows.
        final UniversalList universalList = dataList.get(i);
        holder.txtTitle.setText(universalList.title);
        holder.llItem.setContentDescription(universalList.title);

        AppUtils2.log("thisisit-1", ":position:" + i + ":panel_id:" + panel_id + ":title:" + universalList.title);

        // Edit mode applies only to the long-pressed panel on the rectangle layout. When no panel
        // is long-pressed, the icons are hidden. When a different panel is long-pressed, neither
        // branch runs, so this row's icons and animation are left as the view last had them.
        if (starboy != null) {
            AppUtils2.log("panel_id_long_pressed", ":starboy:" + starboy.panel_id_long_pressed + ":panel_id:" + panel_id + ":layout_resource:" + (layout_resource == R.layout.item_universal_rectangle));
            if (starboy.panel_id_long_pressed.equals(panel_id) && layout_resource == R.layout.item_universal_rectangle) {
                AppUtils2.log("panel_id_long_pressed", "if:starboy:" + starboy.panel_id_long_pressed + ":panel_id:" + panel_id);
                holder.txtTitle.setText(universalList.title);
                android.view.animation.Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.scale_down);
                // setFillAfter keeps the last frame of scale_down, so the item stays shrunk after
                // the animation ends.
                animation.setFillAfter(true);
                holder.llItem.startAnimation(animation);
                holder.imgFav.setVisibility(View.VISIBLE);
                holder.imgHide.setVisibility(View.VISIBLE);
            } else {
                AppUtils2.log("panel_id_long_pressed", "else-a:starboy:" + starboy.panel_id_long_pressed + ":panel_id:" + panel_id);
                if (starboy.panel_id_long_pressed == null || starboy.panel_id_long_pressed.isEmpty()) {
                    AppUtils2.log("panel_id_long_pressed", "else-b:starboy:" + starboy.panel_id_long_pressed + ":panel_id:" + panel_id);
                    holder.imgFav.setVisibility(View.GONE);
                    holder.imgHide.setVisibility(View.GONE);
                    setAnimation(holder.llItem, i);
                }
            }
        } else if (requestCorporateVoucher != null && menu_type == 1) {
            holder.txtTitle.setText(WordUtils.capitalizeFully(universalList.title));
            holder.imgFav.setVisibility(universalList.is_selected ? View.VISIBLE : View.GONE);
            holder.txtTitle.setTypeface(universalList.is_selected ? font_bold : font);
            // Card and shadow colours are applied only on Android P and later; older versions keep
            // the colours from the layout.
            if (AppUtils2.versionGreaterOrEqualTo(Build.VERSION_CODES.P)) {
                holder.cardUniversal.setCardBackgroundColor(requestCorporateVoucher.getResources().getColor(universalList.is_selected ? R.color.trans_success_stroke_color : R.color.white));
                holder.cardUniversal.setOutlineAmbientShadowColor(requestCorporateVoucher.getResources().getColor(universalList.is_selected ? R.color.backgroundGrey : R.color.backgroundGrey));
                holder.cardUniversal.setOutlineSpotShadowColor(requestCorporateVoucher.getResources().getColor(universalList.is_selected ? R.color.backgroundGrey : R.color.backgroundGrey));
            }
            // The usage doubles are cast to int before the call, so a usage of 75.9 is drawn as
            // 75.
            updateProgressBar(holder.progressRiderLimit, (int) (universalList.dblUsage), (int) (universalList.dblUsageLimit));
        } else if (eBikeRental != null) {
            if (menu_type == 3) {
                holder.progressRiderLimit.setVisibility(View.GONE);
                holder.txtSubTitle.setVisibility(View.VISIBLE);
                holder.txtSubTitle.setText(universalList.desc);
                // The border drawable follows is_selected. Clicks clear the flag on every item and
                // rebind all rows, so only one row shows the blue stroke.
                holder.rlMain.setBackground(universalList.is_selected ? eBikeRental.getResources().getDrawable(R.drawable.border_stroke_blue_main) : eBikeRental.getResources().getDrawable(R.drawable.border_solid_white));
                setAnimation(holder.llItem, i);
            } else if (menu_type == 4) {
                holder.progressRiderLimit.setVisibility(View.GONE);
                // A logo made only of digits is parsed as a drawable resource id and set directly.
                // Any other logo string is handed to Glide as a load source.
                if (AppUtils2.stringIsNumber_OnlyPositives(universalList.logo)) {
                    AppUtils2.log("thisisit----7", ":position:" + i + "::");
                    Integer resourceint = Integer.parseInt(universalList.logo);
                    holder.imgBigIcon.setImageResource(resourceint);
                    AppUtils2.log("resourceint", "" + resourceint);
                } else {
                    AppUtils2.log("thisisit----8", ":position:" + i + "::");
                    Glide.with(ctx).load(universalList.logo).into(holder.imgBigIcon);
                }
                holder.imgBigIcon.setVisibility(View.VISIBLE);
                holder.imgIcon.setVisibility(View.GONE);
                holder.rlMain.setBackground(universalList.is_selected ? eBikeRental.getResources().getDrawable(R.drawable.border_stroke_blue_main) : eBikeRental.getResources().getDrawable(R.drawable.border_solid_white));
                setAnimation(holder.llItem, i);
            } else if (menu_type == 5) {
                // The tick is shown and animated only when logo is non-empty; this branch never
                // hides it.
                if (universalList.logo != null && !universalList.logo.isEmpty()) {
                    holder.imgTick.setVisibility(View.VISIBLE);
                    AppUtils2.animation_blow(eBikeRental, holder.imgTick);
                }
            }
        }

        AppUtils2.log("thisisit-2", ":position:" + i + ":panel_id:" + panel_id);

        // Attached in every host. addFavourite works through starboy.
        holder.imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFavourite(universalList.unique_id);
            }
        });

        AppUtils2.log("thisisit-3", ":position:" + i + ":panel_id:" + panel_id);

        // A null or empty logo leaves imgIcon as it was. MYPROFILE gets a circle background and a
        // circle crop. The Glide signature from preference.getCacheSignature(true) becomes part of
        // the cache key.
        if (universalList.logo != null) {
            AppUtils2.log("thisisit----1", ":position:" + i + "::");
            if (!universalList.logo.isEmpty()) {
                AppUtils2.log("thisisit----2", ":position:" + i + "::");
                if (universalList.unique_id.equalsIgnoreCase("MYPROFILE")) {
                    AppUtils2.log("thisisit----3", ":position:" + i + "::");
                    if (preference != null) {
                        AppUtils2.log("thisisit----4", ":position:" + i + "::");
                        holder.imgIcon.setPadding(0, 0, 0, 0);
                        holder.imgIcon.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.circle));
                        RequestOptions requestOptions = new RequestOptions().circleCrop();
                        Glide.with(ctx).load(universalList.logo).apply(requestOptions).signature(preference.getCacheSignature(true)).into(holder.imgIcon);
                    } else {
                        AppUtils2.log("thisisit----5", ":position:" + i + "::");
                        Glide.with(ctx).load(universalList.logo).into(holder.imgIcon);
                    }
                } else {
                    AppUtils2.log("thisisit----6", ":position:" + i + "::");
                    if (AppUtils2.stringIsNumber_OnlyPositives(universalList.logo)) {
                        AppUtils2.log("thisisit----7", ":position:" + i + "::");
                        Integer resourceint = Integer.parseInt(universalList.logo);
                        holder.imgIcon.setImageResource(resourceint);
                        // Clearing the background removes the circle that a MYPROFILE bind may
                        // have left on this recycled view.
                        holder.imgIcon.setBackgroundResource(0);
                        AppUtils2.log("resourceint", "" + resourceint);
                    } else {
                        AppUtils2.log("thisisit----8", ":position:" + i + "::");
                        Glide.with(ctx).load(universalList.logo).into(holder.imgIcon);
                    }
                }
            }
        }

        AppUtils2.log("thisisit-4", ":position:" + i + ":panel_id:" + panel_id);

        // Badges apply to the home screen only. An empty or null badge_text hides the card. The
        // colour string goes to Color.parseColor, which throws IllegalArgumentException on a value
        // it cannot parse, and it is applied only on P and later.
        if (starboy != null) {
            if (universalList.badge_text != null) {
                if (!universalList.badge_text.isEmpty()) {
                    holder.cardViewBadge.setVisibility(View.VISIBLE);
                    holder.txtBadge.setText(universalList.badge_text);
                    if (universalList.badge_color != null && !universalList.badge_color.isEmpty() && AppUtils2.versionGreaterOrEqualTo(Build.VERSION_CODES.P)) {
                        holder.cardViewBadge.setCardBackgroundColor(Color.parseColor(universalList.badge_color));
                    }
                } else {
                    holder.cardViewBadge.setVisibility(View.GONE);
                }
            } else {
                holder.cardViewBadge.setVisibility(View.GONE);
            }
        }
        AppUtils2.log("thisisit-5", ":position:" + i + ":panel_id:" + panel_id);
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (starboy != null) {
                    // CONTACTUS is not TOPUP, so after the popup opens the click also goes on to
                    // screenToOpen below.
                    if (universalList.unique_id.equalsIgnoreCase("CONTACTUS"))
                        AppUtils2.morePopupDialog(starboy);
                    if (universalList.unique_id.equalsIgnoreCase("TOPUP")) {
                        starboy.loadWalletPopup("");
                    } else {
                        // A blank or null Title falls back to title, so the opened screen always
                        // gets a heading; this changes the item itself.
                        if (AppUtils2.nullCheck(universalList.Title, "").trim().isEmpty())
                            universalList.Title = universalList.title;

                        // this takes care of all opening of pages on clicking
                        if (!AppUtils2.screenToOpen(starboy, 0, false, true, universalList.module_type, universalList.unique_id, universalList.Title, universalList.Message, universalList.BigImageURL, universalList.ScreenToOpenAfter, "", universalList.badge_text, "", "", "", universalList.URLToOpen)) {
                            // Runs only when screenToOpen returns false.
                            starboy.getPendingRequest2();
                        }
                    }
                } else if (requestCorporateVoucher != null) {
                    // Single selection: every flag in dataList is cleared before this item is set.
                    // The id and name are copied to the host, its error text is emptied and its
                    // usage bar is updated. notifyDataSetChanged then rebinds each row, so the
                    // card colours follow the new flags.
                    if (menu_type == 1) {
                        for (int index = 0; index < getItemCount(); index++)
                            dataList.get(index).is_selected = false;
                        universalList.is_selected = true;
                        if (AppUtils2.versionGreaterOrEqualTo(Build.VERSION_CODES.P)) {
                            // Colours the tapped card at once, before the rebind applies the
                            // selected colour.
                            holder.cardUniversal.setCardBackgroundColor(requestCorporateVoucher.getResources().getColor(R.color.superAppBackgroundGreyTrans));
                        }
                        requestCorporateVoucher.selectedWalletID = universalList.unique_id;
                        requestCorporateVoucher.selectedWalletName = universalList.title;
                        if (requestCorporateVoucher.txtError != null) requestCorporateVoucher.txtError.setText("");
                        requestCorporateVoucher.updateProgressBar(universalList.dblUsage, universalList.dblUsageLimit);
                        notifyDataSetChanged();
                    }
                } else if (eBikeRental != null) {
                    if (menu_type == 4) {
                        // Menu 4 sets up the required documents and then continues into the
                        // selection logic below, because 4 is not 5.
                        eBikeRental.setupDocumentsRequired(universalList.IDURL, universalList.DocumentsRequired);
                    }
                    // handling the setting of images selection on bikers image selection page
                    if (menu_type == 5) {
                        // Image-picking rows pass the holder so the picker can update this row;
                        // selection flags are not touched.
                        eBikeRental.openImagePicker2(holder, universalList.unique_id);
                    } else {
                        // refreshCount runs while every item, universalList included, is unselected. universalList is
                        // marked only after it.
                        for (int index = 0; index < getItemCount(); index++)
                            dataList.get(index).is_selected = false;

                        // updating preferences of currently selected location/model/color etc
                        eBikeRental.refreshCount(universalList);

                        // Each click leaves exactly one item in dataList selected, and the rebind
                        // redraws the borders.
                        universalList.is_selected = true;
                        notifyDataSetChanged();
                    }
                }
            }
        });

        if (requestCorporateVoucher != null && menu_type == 2) {
            holder.txtStatus.setText(universalList.status);
            // A status equal to "approved", ignoring case, is shown in colorPrimary; any other
            // status is shown in littleRed.
            holder.txtStatus.setTextColor(requestCorporateVoucher.getResources().getColor(universalList.status.equalsIgnoreCase("approved") ? R.color.colorPrimary : R.color.littleRed));
            if (AppUtils2.nullCheck(universalList.other, "").isEmpty())
                holder.txtReason.setVisibility(View.GONE);
            else {
                holder.txtReason.setVisibility(View.VISIBLE);
                // A reason is shown only when other is non-empty, with the word Reason in bold
                // through Html.fromHtml.
                holder.txtReason.setText(Html.fromHtml("<b>Reason</b> " + universalList.other));
            }

            // A trimmed status of "supervise" means the request awaits a decision, so the approve
            // and reject cards replace the status text.
            if (universalList.status.trim().equalsIgnoreCase("supervise")) {
                holder.cardApprove.setVisibility(View.VISIBLE);
                holder.cardReject.setVisibility(View.VISIBLE);
                holder.txtStatus.setVisibility(View.GONE);
            } else {
                holder.cardApprove.setVisibility(View.GONE);
                holder.cardReject.setVisibility(View.GONE);
                holder.txtStatus.setVisibility(View.VISIBLE);
            }

            holder.cardApprove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menu_type == 2) {
                        // Both buttons are hidden and the progress card is shown while the host
                        // handles the decision. A later bind resets the buttons from the item's
                        // status.
                        requestCorporateVoucher.approveVoucher(requestCorporateVoucher.get_voucher_corporateid, universalList.unique_id, "Approve");
                        holder.cardApprove.setVisibility(View.GONE);
                        holder.cardReject.setVisibility(View.GONE);
                        holder.cardProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            });

            holder.cardReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menu_type == 2) {
                        requestCorporateVoucher.approveVoucher(requestCorporateVoucher.get_voucher_corporateid, universalList.unique_id, "Reject");
                        holder.cardApprove.setVisibility(View.GONE);
                        holder.cardReject.setVisibility(View.GONE);
                        holder.cardProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        }


        // This runs for menu_type 2 whatever the host. Double.valueOf throws NumberFormatException
        // when amount is not a number, and tapping the user details calls the mobile number
        // through requestCorporateVoucher.
        if (menu_type == 2) {
            holder.txtDescription.setText(universalList.desc);
            holder.txtApplicationDate.setText(universalList.time);
            holder.txtMobileNumber.setText(universalList.mobilenumber);
            holder.txtAmount.setText(preference.getDebitCurrency() + " " + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(universalList.amount)));
            holder.llUserDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.callSupport(requestCorporateVoucher, universalList.mobilenumber);
                }
            });
        }
    }

    /**
     * An empty strName restores every item from dataList_copy and ignores filter_type. Otherwise
     * an item is kept when its status contains strName, ignoring case. When filter_type is neither
     * empty nor "all", the item's type must also contain filter_type. For example, "app" with
     * "all" keeps a status of "Approved".
     */
    public void filterCategory(String strName, String filter_type) {
        dataList = new ArrayList<>();
        if (strName.isEmpty())
            dataList.addAll(dataList_copy);
        else {
            strName = strName.toLowerCase();
            filter_type = filter_type.toLowerCase();
            for (UniversalList wp : dataList_copy) {
                AppUtils2.log("filterCategory1", "all-names:" + wp.status);
                // filter using names
                if (wp.status.toLowerCase().contains(strName)) {
                    // filter using types
                    if (!filter_type.isEmpty() && !filter_type.equalsIgnoreCase("all")) {
                        if (wp.type.toLowerCase().contains(filter_type)) {
                            AppUtils2.log("filterCategory3", "filter-types:" + wp.status);
                            dataList.add(wp);
                        }
                    } else {
                        AppUtils2.log("filterCategory2", "filter-names:" + wp.status);
                        dataList.add(wp);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout parameters resolve.
        View v = LayoutInflater.from(ctx).inflate(layout_resource, viewGroup, false);
        return new ContactViewHolder(v);
    }

    /**
     * One holder type serves every layout. findViewById returns null for any id the inflated
     * layout lacks, so bind code must touch only the views that its menu_type's layout holds.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSubTitle, txtReason;
        public ProgressBar progressRiderLimit;
        public ImageView imgIcon, imgFav, imgHide, imgBigIcon, imgTick;
        public TextView txtTitle, txtApplicationDate, txtStatus;
        public TextView txtDescription, txtAmount, txtMobileNumber;
        public CircularProgressBar circularProgressBar;
        public LinearLayout llUserDetails;
        public LinearLayout llItem;
        public RelativeLayout rlMain;
        public CardView cardViewBadge, cardReject, cardApprove, cardProgressBar;
        public TextView txtBadge;
        public CardView cardUniversal;
        LottieAnimationView lottieAnimationView;

        private ContactViewHolder(View itemView) {
            super(itemView);
            lottieAnimationView = itemView.findViewById(R.id.lottieAnimationView);
            circularProgressBar = itemView.findViewById(R.id.circularProgressBar);
            imgTick = itemView.findViewById(R.id.imgTick);
            txtSubTitle = itemView.findViewById(R.id.txtSubTitle);
            llItem = itemView.findViewById(R.id.llItem);
            rlMain = itemView.findViewById(R.id.rlMain);
            llUserDetails = itemView.findViewById(R.id.llUserDetails);
            txtMobileNumber = itemView.findViewById(R.id.txtMobileNumber);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtApplicationDate = itemView.findViewById(R.id.txtApplicationDate);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtReason = itemView.findViewById(R.id.txtReason);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            imgBigIcon = itemView.findViewById(R.id.imgBigIcon);
            imgFav = itemView.findViewById(R.id.imgFav);
            imgHide = itemView.findViewById(R.id.imgHide);
            txtBadge = itemView.findViewById(R.id.txtBadge);
            cardViewBadge = itemView.findViewById(R.id.cardViewBadge);
            cardUniversal = itemView.findViewById(R.id.cardUniversal);
            progressRiderLimit = itemView.findViewById(R.id.progressRiderLimit);
            cardReject = itemView.findViewById(R.id.cardReject);
            cardApprove = itemView.findViewById(R.id.cardApprove);
            cardProgressBar = itemView.findViewById(R.id.cardProgressBar);
            txtStatus = itemView.findViewById(R.id.txtStatus);
        }
    }

    /**
     * Needs starboy to be non-null. The id is first added to starboy's favourites, so the
     * ShortCuts array sent to the server already holds the change. If building the JSON throws,
     * the error is only logged and the partly filled object is still sent. The reply is decoded
     * and logged only, so the screen does not change from it.
     */
    private final void addFavourite(String unique_id) {
        starboy.addToFavouriteJson(unique_id);
        AppPreferences preference = new AppPreferences(ctx);
        JSONObject main_object = new JSONObject();
        try {
            main_object.put("FormID", "SAVESHORTCUTS");
            main_object.put("ShortCuts", starboy.jsonArrayFavourites);
            AppUtils2.addCommonTags(main_object, preference);
        } catch (JSONException e) {
            AppUtils2.log("addFavourite-exception", "" + e.getMessage());
        }
        AppUtils2.log("addFavourite", "" + main_object.toString());
        // The JSON is Base64-encoded first and then passed through AppPreferences.eaes as the
        // JSONData field. The DATA field carries the common tags, also passed through eaes.
        String obj_call = AppUtils2.getBase64(main_object.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://server.example/api/Service.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppUtils2.log("addFavourite-resp1", "" + response);
                // The reply is undone in the reverse order: AppPreferences.daes first, then
                // AppUtils2.base64Decrypt.
                response = AppPreferences.daes(response);
                AppUtils2.log("addFavourite-resp2", "" + response);
                response = AppUtils2.base64Decrypt(response);
                AppUtils2.log("addFavourite-resp3", "" + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("addFavourite-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("DATA", AppPreferences.eaes("FORMID|SUPERAPP|" + AppUtils2.getCommonTags(preference, starboy)));
                params.put("JSONData", AppPreferences.eaes(obj_call));
                return params;
            }
        };
        // Sent through starboy with the high timeout.
        AppUtils2.callServer(starboy, stringRequest, AppConstants2.TIMEOUT_HIGH);
    }

    /**
     * A limit of zero or less shows an empty bar with max and progress at 0. Otherwise the bar is
     * red when usage reaches the limit or exceeds 80 percent of it, and colorPrimary below that.
     * For example, 850 of 1000 is 0.85 and red, while 800 of 1000 is exactly 0.80 and not red.
     */
    private void updateProgressBar(ProgressBar progressBar, double current_usage, double max_usage) {
        if (max_usage < 0) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(0);
            progressBar.setProgress(0);
        } else if (max_usage == 0) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(0);
            progressBar.setProgress(0);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax((int) max_usage);
            progressBar.setProgress((int) current_usage);

            // The ratio is computed from the doubles before any int cast, so the colour choice is
            // not affected by truncation.
            double percent_usage = current_usage / max_usage;

            AppUtils2.log("updateProgressBar:totals", ":current_usage:" + current_usage + ":max_usage:" + max_usage + ":(current_usage/max_usage):" + percent_usage);

            if (current_usage >= max_usage) { // if progress is 100% or more
                AppUtils2.log("updateProgressBar", "1");
                progressBar.getProgressDrawable().setColorFilter(requestCorporateVoucher.getResources().getColor(R.color.dangerRed), PorterDuff.Mode.SRC_IN);
            } else if (percent_usage > .80) {
                AppUtils2.log("updateProgressBar", "2");
                progressBar.getProgressDrawable().setColorFilter(requestCorporateVoucher.getResources().getColor(R.color.dangerRed), PorterDuff.Mode.SRC_IN);
            } else {
                AppUtils2.log("updateProgressBar", "3");
                progressBar.getProgressDrawable().setColorFilter(requestCorporateVoucher.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    private void lottieAnimation(ContactViewHolder holder) {
    }

    private void setAnimation(View viewToAnimate, int position) {
    }
}
