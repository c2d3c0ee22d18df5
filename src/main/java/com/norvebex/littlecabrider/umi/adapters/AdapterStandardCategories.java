/*
 * Shows a list of UniversalList items as tappable category chips and routes each tap to whichever
 * host screen was passed in. The constructor takes several optional host screens, picks one as the
 * Context for preferences, colours and inflation, and caches the currency prefix and colours. On
 * each tap, the item goes to the staff-task filter or the corporate-voucher filter, and also to
 * the first non-null host in a fixed else-if chain: feedback answer arrays, e-bike fare and
 * time-slot totals, or shuttle lines. When actions are enabled the list is then made single-select
 * and rebound.
 */
package com.norvebex.littlecabrider.umi.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.StaffTasksList;
import com.norvebex.littlecabrider.TF_Starboy;
import com.norvebex.littlecabrider.corporatevouchers.RequestCorporateVoucher;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.shuttle.ShuttleActivity;
import com.norvebex.littlecabrider.superapp.MainHomeScreenNew;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdapterStandardCategories extends RecyclerView.Adapter<AdapterStandardCategories.ContactViewHolder> {
    /**
     * Each animation call grows this by 250 and resets it to 500 once it exceeds 750, so
     * successive durations run 500, 750, 1000, 750, 1000 and so on.
     */
    private int FADE_DURATION = 500;
    private int CONST_FADE_DURATION = 500;
    /**
     * Resolved once in the constructor from whichever host became ctx.
     */
    int color_white = 0, color_normal = 0, color_selected = 0, color_grey = 0, color_bg_grey = 0;
    private Context ctx;
    private List<UniversalList> dataList;

    /**
     * Must not be null, because it is unboxed in onBindViewHolder and in the click handler.
     */
    Boolean enable_actions;

    /**
     * Every host reference is optional; the click handler checks which ones are non-null to decide
     * where a tap goes.
     */
    StaffTasksList starboy;
    MainHomeScreenNew mainHomeScreen;
    HSStarboyNew hNew;
    HSStarboyNew hNewHuawei;
    TF_Starboy tfNew;
    TF_Starboy tfNewHuawei;
    RequestCorporateVoucher requestCorporateVoucher;
    ShuttleActivity shuttleActivity;
    String currency = "";

    AppPreferences prefs;

    public AdapterStandardCategories(MainHomeScreenNew mainHomeScreen, TF_Starboy tfNew, TF_Starboy tfNewHuawei, HSStarboyNew hNew, HSStarboyNew hNewHuawei, StaffTasksList staffTasksList, RequestCorporateVoucher requestCorporateVoucher, ShuttleActivity shuttleActivity, List<UniversalList> dataList, Boolean enable_actions) {
        Boolean is_expanded = false;
        this.dataList = dataList;
        this.enable_actions = enable_actions;
        this.starboy = staffTasksList;

        this.mainHomeScreen = mainHomeScreen;
        this.hNew = hNew;
        this.hNewHuawei = hNewHuawei;
        this.tfNew = tfNew;
        this.tfNewHuawei = tfNewHuawei;
        this.requestCorporateVoucher = requestCorporateVoucher;
        this.shuttleActivity = shuttleActivity;

        // Only the first three checks form an else-if chain; each later check overrides
        // unconditionally, so the last non-null of tfNewHuawei, hNew, hNewHuawei,
        // requestCorporateVoucher and shuttleActivity wins. For example, passing both
        // mainHomeScreen and shuttleActivity gives ctx = shuttleActivity. At least one host must
        // be non-null, or the ctx calls below fail.
        if (mainHomeScreen != null) {
            ctx = mainHomeScreen;
        } else if (staffTasksList != null) {
            ctx = staffTasksList;
        }else if (tfNew != null) {
            ctx = tfNew;
        }
        if (tfNewHuawei != null) {
            ctx = tfNewHuawei;
        }
        if (hNew != null) {
            ctx = hNew;
        }
        if (hNewHuawei != null) {
            ctx = hNewHuawei;
        }
        if (requestCorporateVoucher != null) {
            ctx = requestCorporateVoucher;
        }
        if (shuttleActivity != null) {
            ctx = shuttleActivity;
        }
        prefs = new AppPreferences(ctx);

        // The trailing space lets amounts render as the stored currency, a space, then the
        // formatted number.
        currency = prefs.getStarboyUserCurrency() + " ";

        color_white = ctx.getResources().getColor(R.color.white);
        color_normal = ctx.getResources().getColor(R.color.transp);
        color_selected = ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = ctx.getResources().getColor(R.color.textGreyDarker);
        color_bg_grey = ctx.getResources().getColor(R.color.bgLight);
    }

    /**
     * Grows the view from zero to full size about its centre, using and then advancing the shared
     * duration cycle.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += (CONST_FADE_DURATION / 2);
    }

    /**
     * Swaps in a new empty list instead of clearing the caller's list, so the list passed to the
     * constructor is left unchanged.
     */
    public void clear() {
        dataList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(final AdapterStandardCategories.ContactViewHolder holder, final int position) {

        // Rows share these UniversalList objects, so flags set here persist across rebinds.
        final com.norvebex.littlecabrider.restaurants.utils.UniversalList ul = dataList.get(position);

        AppUtils2.log("myadapters", "" + ul.title);

        // With actions disabled the item's flag is forced off, so every row draws unselected; this
        // changes the shared data object itself.
        if (!enable_actions) {
            ul.is_selected = false;

        }

        // The title is parsed as HTML, so markup in it renders as styled text.
        holder.txtTitle.setText(Html.fromHtml(ul.title));
        // Selection shows as the primary-colour badge with white text, and no selection as a
        // light-grey badge with darker grey text.
        holder.cardViewBadge.setCardBackgroundColor(ul.is_selected ? color_selected : color_bg_grey);
        holder.txtTitle.setTextColor(ul.is_selected ? color_white : color_grey);

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These two filters run on their own, apart from the else-if chain below, and only
                // when actions are enabled; the staff filter uses the trimmed type, while the
                // voucher filter uses the title.
                if (starboy != null && enable_actions) {
                    starboy.filterCategory(ul.type.trim());
                }
                if (requestCorporateVoucher != null && enable_actions) {
                    requestCorporateVoucher.wallet_type = ul.title;
                    requestCorporateVoucher.filterRequests();
                }


                // Replaces earlier answers for this item's unique_id and then appends a
                // FeedbackID/ButtonText pair. For example, [{FeedbackID:a},{FeedbackID:b}] tapped
                // on item a becomes [{b},{a, title}]. JSONArray.remove exists only from KitKat on,
                // so older devices keep the earlier answer as well. Any exception is swallowed,
                // which can leave the array partly updated.
                if (AdapterStandardCategories.this.mainHomeScreen != null) {

                    try {

                        for (int i = 0; i < mainHomeScreen.jsonArrayFeedbackAnswers.length(); i++) {

                            UniversalList uu = new UniversalList();
                            JSONObject earlierAnswer = mainHomeScreen.jsonArrayFeedbackAnswers.getJSONObject(i);
                            if (earlierAnswer.has("FeedbackID")) {
                                String FeedbackID = earlierAnswer.getString("FeedbackID");
                                if (ul.unique_id.equals(FeedbackID) && AppUtils2.versionGreaterOrEqualTo(Build.VERSION_CODES.KITKAT)) {
                                    mainHomeScreen.jsonArrayFeedbackAnswers.remove(i);
                                }
                            }
                        }

                        JSONObject answer = new JSONObject();
                        answer.put("FeedbackID", ul.unique_id);
                        answer.put("ButtonText", ul.title);
                        mainHomeScreen.jsonArrayFeedbackAnswers.put(answer);

                    } catch (Exception ignored) {

                    }
                }else if (AdapterStandardCategories.this.tfNew != null) {

                    try {

                        for (int i = 0; i < tfNew.jsonArrayFeedbackAnswers.length(); i++) {

                            UniversalList uu = new UniversalList();
                            JSONObject earlierAnswer = tfNew.jsonArrayFeedbackAnswers.getJSONObject(i);
                            if (earlierAnswer.has("FeedbackID")) {
                                String FeedbackID = earlierAnswer.getString("FeedbackID");
                                if (ul.unique_id.equals(FeedbackID) && AppUtils2.versionGreaterOrEqualTo(Build.VERSION_CODES.KITKAT)) {
                                    tfNew.jsonArrayFeedbackAnswers.remove(i);
                                }
                            }
                        }

                        JSONObject answer = new JSONObject();
                        answer.put("FeedbackID", ul.unique_id);
                        answer.put("ButtonText", ul.title);
                        tfNew.jsonArrayFeedbackAnswers.put(answer);

                    } catch (Exception ignored) {

                    }
                }else if (AdapterStandardCategories.this.tfNewHuawei != null) {

                    try {

                        for (int i = 0; i < tfNewHuawei.jsonArrayFeedbackAnswers.length(); i++) {

                            UniversalList uu = new UniversalList();
                            JSONObject earlierAnswer = tfNewHuawei.jsonArrayFeedbackAnswers.getJSONObject(i);
                            if (earlierAnswer.has("FeedbackID")) {
                                String FeedbackID = earlierAnswer.getString("FeedbackID");
                                if (ul.unique_id.equals(FeedbackID) && AppUtils2.versionGreaterOrEqualTo(Build.VERSION_CODES.KITKAT)) {
                                    tfNewHuawei.jsonArrayFeedbackAnswers.remove(i);
                                }
                            }
                        }

                        JSONObject answer = new JSONObject();
                        answer.put("FeedbackID", ul.unique_id);
                        answer.put("ButtonText", ul.title);
                        tfNewHuawei.jsonArrayFeedbackAnswers.put(answer);

                    } catch (Exception ignored) {

                    }
                }else if (hNew != null) {

                    // A "device" item, matched case-insensitively, picks the e-bike type and
                    // passes its fare list on. Any other type is treated as a time slot that
                    // carries its own time, price and promo values.
                    if (ul.type.equalsIgnoreCase("device")) {

                        hNew.ebikeTypeSelected = ul.title;
                        hNew.processEbikeFare(ul.ebikeFares);

                    } else {

                        // This call runs ahead of the assignments below, which then copy the
                        // slot's promo code and discount into the host.
                        hNew.promoInvalid("");
                        hNew.ebikeTimeSlotSelected = true;
                        hNew.ebikeTime = AppUtils2.getDouble(ul.time);

                        AppUtils2.log("ebike_android:adapter", ":ul.time:" + ul.time);
                        hNew.ebikeCost = ul.price;
                        hNew.promoCode = ul.Message;
                        hNew.ebikePromoCodeValue = ul.discount;

                        hNew.txtProductTotal.setText(currency + AppUtils2.formatBeautifulNumberDoubleServer(Double.valueOf(ul.price)));
                        hNew.txtPromoCodeValue.setText(currency + AppUtils2.formatBeautifulNumberDoubleServer(Double.valueOf(ul.discount)));
                        // The grand total is price minus discount with no lower bound, for example
                        // 300 - 50 = 250; a discount larger than the price gives a negative total.
                        double gTotal = ul.price - ul.discount;
                        hNew.txtGrandTotal.setText(currency + AppUtils2.formatBeautifulNumberDoubleServer(Double.valueOf(gTotal)));
                        hNew.ebikeTotalAmount = gTotal;

                        // The label shows the promo code in parentheses only when Message is
                        // non-empty after nullCheck with a default of "".
                        if (AppUtils2.nullCheck(ul.Message, "").isEmpty()) {
                            hNew.txtPromoCode.setText("Promo Code");
                        } else {
                            hNew.txtPromoCode.setText("Promo Code (" + ul.Message + ")");
                        }
                    }

                }else if (hNewHuawei != null) {

                    if (ul.type.equalsIgnoreCase("device")) {

                        hNewHuawei.ebikeTypeSelected = ul.title;
                        hNewHuawei.processEbikeFare(ul.ebikeFares);

                    } else {

                        hNewHuawei.promoInvalid("");
                        hNewHuawei.ebikeTimeSlotSelected = true;
                        hNewHuawei.ebikeTime = AppUtils2.getDouble(ul.time);

                        AppUtils2.log("ebike_huawei:adapter", ":ul.time:" + ul.time);
                        hNewHuawei.ebikeCost = ul.price;
                        hNewHuawei.ebikePromoCodeValue = ul.discount;
                        hNewHuawei.promoCode = ul.Message;

                        hNewHuawei.txtProductTotal.setText(currency + AppUtils2.formatBeautifulNumberDoubleServer(Double.valueOf(ul.price)));
                        hNewHuawei.txtPromoCodeValue.setText(currency + AppUtils2.formatBeautifulNumberDoubleServer(Double.valueOf(ul.discount)));
                        double gTotal = ul.price - ul.discount;
                        hNewHuawei.txtGrandTotal.setText(currency + AppUtils2.formatBeautifulNumberDoubleServer(Double.valueOf(gTotal)));
                        hNewHuawei.ebikeTotalAmount = gTotal;

                        if (AppUtils2.nullCheck(ul.Message, "").isEmpty()) {
                            hNewHuawei.txtPromoCode.setText("Promo Code");
                        } else {
                            hNewHuawei.txtPromoCode.setText("Promo Code (" + ul.Message + ")");
                        }
                    }

                }else if (shuttleActivity != null) {

                    // The tapped title is used as the key for loading shuttle lines.
                    shuttleActivity.processGetLines(ul.title);

                }

                // Clears every row and marks only the tapped one, which gives single selection;
                // this step is skipped when actions are disabled.
                if (enable_actions) {
                    for (int i = 0; i < getItemCount(); i++) {
                        dataList.get(i).is_selected = false;
                    }
                    ul.is_selected = true;
                }
                // Rebinds every row, which also re-applies the enable_actions reset in
                // onBindViewHolder.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public AdapterStandardCategories.ContactViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflates with the chosen host's ctx rather than the parent's context, attaching later
        // through RecyclerView.
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_product_category, parent, false);
        return new AdapterStandardCategories.ContactViewHolder(itemView);
    }


    /**
     * Uses the same duration cycle as setScaleAnimation, and also records the position it
     * animated.
     */
    private void setAnimation(View viewToAnimate, int position) {
        Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.blow);
        animation.setDuration(FADE_DURATION);
        viewToAnimate.startAnimation(animation);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += (CONST_FADE_DURATION / 2);
        lastPosition = position;
    }

    /**
     * Caches the three views a bind touches: llItem takes clicks, while cardViewBadge's background
     * and txtTitle's colour show selection.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView txtTitle;
        private CardView cardViewBadge;

        private ContactViewHolder(View v) {
            super(v);
            llItem = itemView.findViewById(R.id.llItem);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            cardViewBadge = itemView.findViewById(R.id.cardViewBadge);

        }
    }


    /**
     * Starts at -1 before any row is animated, and only setAnimation writes it.
     */
    private int lastPosition = -1;
}
