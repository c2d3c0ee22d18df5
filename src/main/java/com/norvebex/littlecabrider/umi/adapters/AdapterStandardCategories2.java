/*
 * Shows a list of UniversalList entries as tappable category chips and routes each tap to
 * whichever host screen the constructor received. Construction picks a Context from the hosts and
 * reads the user currency and four colours through it. Binding paints selected chips in the
 * primary colour with white text and the others white with grey text. A tap first runs the filter
 * hooks of StaffTasksList and RequestCorporateVoucher when actions are enabled, then handles only
 * the first non-null of the home, TF, HS or shuttle hosts. Finally, with actions enabled, it marks
 * the tapped item as the only selected one and rebinds all rows. Both animation helpers share one
 * FADE_DURATION counter, so each animation's length depends on how many ran before it.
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

public class AdapterStandardCategories2 extends RecyclerView.Adapter<AdapterStandardCategories2.ContactViewHolder> {

    private List<UniversalList> dataList;
    AppPreferences prefs;
    /**
     * When false, binding clears every shown item's selection, and taps skip the two filter hooks
     * and the selection change, though the host-specific branches further down still run.
     */
    Boolean enable_actions;
    StaffTasksList starboy;
    MainHomeScreenNew mainHomeScreen;
    HSStarboyNew hNew;
    HSStarboyNew hNewHuawei;
    TF_Starboy tfNew;
    TF_Starboy tfNewHuawei;
    /**
     * Prefix for amounts shown on the HS screens: the stored user currency followed by a space,
     * set once in the constructor.
     */
    String currency = "";
    private Context ctx;
    RequestCorporateVoucher requestCorporateVoucher;
    ShuttleActivity shuttle;
    private int FADE_DURATION = 500; //FADE_DURATION in milliseconds
    /**
     * Base step for the growing duration: each animation adds half of it (250 ms), and once the
     * counter is above 750 it is first reset to this value.
     */
    private int CONST_FADE_DURATION = FADE_DURATION;

    public AdapterStandardCategories2(MainHomeScreenNew mainHomeScreen, TF_Starboy tfNew, TF_Starboy tfNewHuawei,
                                      HSStarboyNew hNew, HSStarboyNew hNewHuawei, StaffTasksList staffTasksList,
                                      RequestCorporateVoucher requestCorporateVoucher, ShuttleActivity shuttle,
                                      List<UniversalList> dataList, Boolean enable_actions) {
        this.dataList = dataList;
        this.enable_actions = enable_actions;
        this.starboy = staffTasksList;
        this.mainHomeScreen = mainHomeScreen;
        this.hNew = hNew;
        this.hNewHuawei = hNewHuawei;
        this.tfNew = tfNew;
        this.tfNewHuawei = tfNewHuawei;
        this.requestCorporateVoucher = requestCorporateVoucher;
        this.shuttle = shuttle;

        // Context pick order: the first non-null of mainHomeScreen, staffTasksList and tfNew wins
        // that group, but each later non-null of tfNewHuawei, hNew, hNewHuawei,
        // requestCorporateVoucher and shuttle overrides it, so the last non-null one is used.
        if (mainHomeScreen != null) {
            this.ctx = mainHomeScreen;
        } else if (staffTasksList != null) {
            this.ctx = staffTasksList;
        } else if (tfNew != null) {
            this.ctx = tfNew;
        }
        if (tfNewHuawei != null) {
            this.ctx = tfNewHuawei;
        }
        if (hNew != null) {
            this.ctx = hNew;
        }
        if (hNewHuawei != null) {
            this.ctx = hNewHuawei;
        }
        if (requestCorporateVoucher != null) {
            this.ctx = requestCorporateVoucher;
        }
        if (shuttle != null) {
            this.ctx = shuttle;
        }
        // Needs the Context chosen above, so at least one host argument must be non-null for ctx
        // to be set before these resource reads.
        prefs = new AppPreferences(this.ctx);
        currency = prefs.getStarboyUserCurrency() + " ";

        color_white = this.ctx.getResources().getColor(R.color.white);
        color_normal = this.ctx.getResources().getColor(R.color.transp);
        color_selected = this.ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = this.ctx.getResources().getColor(R.color.textGreyDarker);
    }

    /**
     * Grows the view from zero to full size around its centre, then advances the shared duration.
     * Calls in a row last 500, 750, 1000, 750, 1000 ms and so on, because after 1000 the counter
     * exceeds 750, is reset to 500 and then gets 250 added.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);

        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += CONST_FADE_DURATION / 2;
    }
    /**
     * Field initializers run before the constructor body, so these zeros are replaced by the
     * resource colours read there.
     */
    int color_white = 0;
    int color_normal = 0;
    int color_selected = 0;
    int color_grey = 0;

    /**
     * Swaps in a new empty list rather than emptying the list passed in, so the caller's list
     * keeps its items.
     */
    public void clear() {
        dataList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        final UniversalList ci = dataList.get(i);
        AppUtils2.log("myadapters", "" + ci.title);

        // Writes into the shared item itself, so with actions disabled every bound item stays
        // unselected in the data too.
        if (!enable_actions) {
            ci.is_selected = false;
        }

        // Titles are parsed as HTML, so any markup in them is rendered rather than shown as text.
        contactViewHolder.txtTitle.setText(Html.fromHtml(ci.title));
        contactViewHolder.cardViewBadge.setCardBackgroundColor(ci.is_selected ? color_selected : color_white);
        contactViewHolder.txtTitle.setTextColor(ci.is_selected ? color_white : color_grey);

        // The listener captures the bound item rather than its position, so it acts on that item
        // even if positions shift later.
        contactViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two hooks are separate ifs, so both can run on one tap, and both run
                // before the host chain below.
                if (starboy != null) {
                    if (enable_actions) {
                        starboy.filterCategory(ci.type.trim());
                    }
                }
                if (requestCorporateVoucher != null) {
                    if (enable_actions) {
                        requestCorporateVoucher.wallet_type = ci.title;
                        requestCorporateVoucher.filterRequests();
                    }
                }

                // Only the first non-null of mainHomeScreen, tfNew, tfNewHuawei, hNew, hNewHuawei
                // and shuttle is handled, an order different from the one used to pick ctx.
                if (mainHomeScreen != null) {
                    try {
                        // Removes stored answers whose FeedbackID equals this item's unique_id, on
                        // KITKAT or later where JSONArray.remove exists, then appends one answer
                        // holding the id and the tapped title as ButtonText; any exception is
                        // caught and ignored.
                        for (int i = 0; i < mainHomeScreen.jsonArrayFeedbackAnswers.length(); i++) {
                            UniversalList ul = new UniversalList();
                            JSONObject jo = mainHomeScreen.jsonArrayFeedbackAnswers.getJSONObject(i);
                            if (jo.has("FeedbackID")) {
                                String FeedbackID = jo.getString("FeedbackID");
                                if (ci.unique_id.equals(FeedbackID) && AppUtils2.versionGreaterOrEqualTo(Build.VERSION_CODES.KITKAT)) {
                                    mainHomeScreen.jsonArrayFeedbackAnswers.remove(i);
                                }
                            }
                        }
                        JSONObject jo = new JSONObject();
                        jo.put("FeedbackID", ci.unique_id);
                        jo.put("ButtonText", ci.title);
                        mainHomeScreen.jsonArrayFeedbackAnswers.put(jo);
                    } catch (Exception ex) {
                    }
                } else if (tfNew != null) {
                    try {
                        // Same remove-then-append update as the home screen branch, applied to
                        // tfNew's answer array.
                        for (int i = 0; i < tfNew.jsonArrayFeedbackAnswers.length(); i++) {
                            UniversalList ul = new UniversalList();
                            JSONObject jo = tfNew.jsonArrayFeedbackAnswers.getJSONObject(i);
                            if (jo.has("FeedbackID")) {
                                String FeedbackID = jo.getString("FeedbackID");
                                if (ci.unique_id.equals(FeedbackID) && AppUtils2.versionGreaterOrEqualTo(Build.VERSION_CODES.KITKAT)) {
                                    tfNew.jsonArrayFeedbackAnswers.remove(i);
                                }
                            }
                        }
                        JSONObject jo = new JSONObject();
                        jo.put("FeedbackID", ci.unique_id);
                        jo.put("ButtonText", ci.title);
                        tfNew.jsonArrayFeedbackAnswers.put(jo);
                    } catch (Exception ex) {
                    }
                } else if (tfNewHuawei != null) {
                    try {
                        // Same remove-then-append update, applied to tfNewHuawei's answer array.
                        for (int i = 0; i < tfNewHuawei.jsonArrayFeedbackAnswers.length(); i++) {
                            UniversalList ul = new UniversalList();
                            JSONObject jo = tfNewHuawei.jsonArrayFeedbackAnswers.getJSONObject(i);
                            if (jo.has("FeedbackID")) {
                                String FeedbackID = jo.getString("FeedbackID");
                                if (ci.unique_id.equals(FeedbackID) && AppUtils2.versionGreaterOrEqualTo(Build.VERSION_CODES.KITKAT)) {
                                    tfNewHuawei.jsonArrayFeedbackAnswers.remove(i);
                                }
                            }
                        }
                        JSONObject jo = new JSONObject();
                        jo.put("FeedbackID", ci.unique_id);
                        jo.put("ButtonText", ci.title);
                        tfNewHuawei.jsonArrayFeedbackAnswers.put(jo);
                    } catch (Exception ex) {
                    }
                } else if (hNew != null) {
                    // A type of "device", in any case, picks the ride type and hands its fares to
                    // processEbikeFare; any other type is a time slot whose price, discount and
                    // promo code become the booking totals.
                    if (ci.type.equalsIgnoreCase("device")) {
                        //CHOOSE RIDE TYPE
                        hNew.ebikeTypeSelected = ci.title;
                        hNew.processEbikeFare(ci.ebikeFares);
                    } else {
                        hNew.promoInvalid("");
                        hNew.ebikeTimeSlotSelected = true;
                        hNew.ebikeTime = AppUtils2.getDouble(ci.time);
                        AppUtils2.log("ebike_android:adapter", ":ul.time:" + ci.time);
                        hNew.ebikeCost = ci.price;
                        hNew.promoCode = ci.Message;
                        hNew.ebikePromoCodeValue = ci.discount;

                        hNew.txtProductTotal.setText(currency + AppUtils2.formatBeautifulNumberDoubleServer(ci.price));
                        hNew.txtPromoCodeValue.setText(currency + AppUtils2.formatBeautifulNumberDoubleServer(ci.discount));
                        // Grand total is price minus discount. For example, a price of 300 and a
                        // discount of 50 give 250, which is shown after the currency prefix and
                        // kept in ebikeTotalAmount.
                        double grandTotal = ci.price - ci.discount;
                        hNew.txtGrandTotal.setText(currency + AppUtils2.formatBeautifulNumberDoubleServer(grandTotal));
                        hNew.ebikeTotalAmount = grandTotal;
                        // Without a promo message the plain label is shown; otherwise the message
                        // is appended in brackets, e.g. "Promo Code (SAVE10)".
                        if (AppUtils2.nullCheck(ci.Message, "").isEmpty()) {
                            hNew.txtPromoCode.setText("Promo Code");
                        } else {
                            hNew.txtPromoCode.setText("Promo Code (" + ci.Message + ")");
                        }
                    }
                } else if (hNewHuawei != null) {
                    // Mirrors the hNew branch field for field on the hNewHuawei screen.
                    if (ci.type.equalsIgnoreCase("device")) {
                        //CHOOSE RIDE TYPE
                        hNewHuawei.ebikeTypeSelected = ci.title;
                        hNewHuawei.processEbikeFare(ci.ebikeFares);
                    } else {
                        hNewHuawei.promoInvalid("");
                        hNewHuawei.ebikeTimeSlotSelected = true;
                        hNewHuawei.ebikeTime = AppUtils2.getDouble(ci.time);
                        AppUtils2.log("ebike_huawei:adapter", ":ul.time:" + ci.time);
                        hNewHuawei.ebikeCost = ci.price;
                        hNewHuawei.ebikePromoCodeValue = ci.discount;
                        hNewHuawei.promoCode = ci.Message;

                        hNewHuawei.txtProductTotal.setText(currency + AppUtils2.formatBeautifulNumberDoubleServer(ci.price));
                        hNewHuawei.txtPromoCodeValue.setText(currency + AppUtils2.formatBeautifulNumberDoubleServer(ci.discount));
                        double grandTotal = ci.price - ci.discount;
                        hNewHuawei.txtGrandTotal.setText(currency + AppUtils2.formatBeautifulNumberDoubleServer(grandTotal));
                        hNewHuawei.ebikeTotalAmount = grandTotal;
                        if (AppUtils2.nullCheck(ci.Message, "").isEmpty()) {
                            hNewHuawei.txtPromoCode.setText("Promo Code");
                        } else {
                            hNewHuawei.txtPromoCode.setText("Promo Code (" + ci.Message + ")");
                        }
                    }
                } else if (shuttle != null) {
                    // Shuttle taps pass the chip's title, not its id, to load lines.
                    shuttle.processGetLines(ci.title);
                }
                // Keeps a single selection: every item is cleared before the tapped one is marked.
                // notifyDataSetChanged then repaints all rows, which also restarts each row's
                // animation.
                if (enable_actions) {
                    for (int i = 0; i < AdapterStandardCategories2.this.getItemCount(); i++) {
                        dataList.get(i).is_selected = false;
                    }
                    ci.is_selected = true;
                }

                AdapterStandardCategories2.this.notifyDataSetChanged();
            }
        });
        setAnimation(contactViewHolder.cardViewBadge, i);
    }


    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with ctx rather than the parent's context, so the theme of the chosen host
        // applies.
        LayoutInflater lf = LayoutInflater.from(ctx);
        View view = lf.inflate(R.layout.item_product_category, viewGroup, false);

        return new ContactViewHolder(view);
    }


    /**
     * Holds the click target llItem, the title text and the card that gets coloured and animated.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private LinearLayout llItem;
        private CardView cardViewBadge;

        private ContactViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            txtTitle = v.findViewById(R.id.txtTitle);
            cardViewBadge = itemView.findViewById(R.id.cardViewBadge);
        }
    }

    /**
     * Recorded by setAnimation but not checked there, so every bind animates.
     */
    private int lastPosition = -1;

    /**
     * Plays the blow animation with the current shared duration and advances it on the same 500,
     * 750, 1000, 750, 1000 ms cycle as setScaleAnimation. Because notifyDataSetChanged rebinds
     * every visible row, one tap replays it on all of them with differing lengths.
     */
    private void setAnimation(View viewToAnimate, int position) {
        Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.blow);
        animation.setDuration(FADE_DURATION);
        viewToAnimate.startAnimation(animation);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += CONST_FADE_DURATION / 2;
        lastPosition = position;
    }
}
