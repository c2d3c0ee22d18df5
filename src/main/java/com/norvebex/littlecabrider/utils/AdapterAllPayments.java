/*
 * Lists payment options for the PAStarboy screen: an entry whose AllModes array is non-empty acts
 * as a group, and any other entry as a single option. Tapping a row clears is_selected on every
 * entry and toggles the tapped one, so at most one entry per list is selected. A group tap turns
 * AllModes into new AdapterPayments entries and shows them in the row's nested RecyclerView
 * through a fresh AdapterAllPayments, then rebinds everything so only the selected group stays
 * expanded. A single-option tap spins the icon and, once the spin ends, asks the screen to
 * activate that payment with the entry's details.
 */
package com.norvebex.littlecabrider.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.PAStarboy;
import com.norvebex.littlecabrider.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AdapterAllPayments extends RecyclerView.Adapter<AdapterAllPayments.ContactViewHolder> {


    /**
     * Most recent nested adapter made by refreshAllPayments; each group tap replaces it.
     */
    AdapterAllPayments lp_all;
    private List<AdapterPayments> contactList;
    private Context ctx;
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = FADE_DURATION;
    PAStarboy starboy;
    String currency;
    private int selectedColor = 0;
    private int deselectedColor = 0;
    /**
     * Group rows always use paddingNormal, while single-option rows always get the 5 px inset,
     * selected or not.
     */
    int paddingSelected = 5, paddingNormal = 0;



    public AdapterAllPayments(PAStarboy starboy, List<AdapterPayments> contactList, String currency, Context ctx) {
        this.contactList = contactList;
        this.ctx = ctx;
        this.starboy = starboy;
        this.currency = currency;

        AppUtils2.log("setuphorizontalList11", "" + contactList.size());
    }

    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);


        // Starting at 400, the durations used run 400, 600, 800, then back to 600, 800, because a
        // value past 750 is reset to 400 before 200 is added.
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += CONST_FADE_DURATION / 2;
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    /**
     * Starts at -1 so that position 0 animates on its first bind.
     */
    private int lastPosition = -1;

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int position) {


        final AdapterPayments ci = contactList.get(position);

        AppUtils2.log("myadapters", ci.title + "");

        contactViewHolder.txtTitle.setText(ci.title);


        if (ci.AllModes != null && ci.AllModes.length() > 0) {

            // A selected group is expanded with a check icon and no divider; an unselected one is
            // collapsed with an add icon and a divider line.
            if (ci.is_selected) {

                contactViewHolder.reclAllPaymentz.setVisibility(View.VISIBLE);
                contactViewHolder.imgIcon.setPadding(paddingNormal, paddingNormal, paddingNormal, paddingNormal);
                contactViewHolder.imgIcon.setImageResource(R.mipmap.icon_check_outline);
                contactViewHolder.viewLine.setVisibility(View.GONE);

            } else {

                contactViewHolder.reclAllPaymentz.setVisibility(View.GONE);
                contactViewHolder.imgIcon.setPadding(paddingNormal, paddingNormal, paddingNormal, paddingNormal);
                contactViewHolder.imgIcon.setImageResource(R.mipmap.icon_add_outline);
                contactViewHolder.viewLine.setVisibility(View.VISIBLE);

            }

        } else {
            // Single options never show the nested list or the divider; only the icon tells
            // selected from not.
            contactViewHolder.reclAllPaymentz.setVisibility(View.GONE);
            contactViewHolder.viewLine.setVisibility(View.GONE);
            contactViewHolder.imgIcon.setPadding(paddingSelected, paddingSelected, paddingSelected, paddingSelected);
            if (ci.is_selected) {
                contactViewHolder.imgIcon.setImageResource(R.mipmap.icon_check_outline);
            } else {
                contactViewHolder.imgIcon.setImageResource(R.mipmap.icon_add_outline);
            }

        }


        contactViewHolder.llIndividualPayments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old state is saved before the loop clears it, so tapping the selected entry
                // deselects it. With entry 2 selected, a tap on 2 leaves all entries false, while
                // a tap on 3 selects only 3.
                boolean selected = ci.is_selected;
                for (int i = 0; i < contactList.size(); i++)
                    contactList.get(i).is_selected = false;

                ci.is_selected = !selected;



                // The nested list is built and made visible even when this tap deselects the
                // group; the rebind from notifyDataSetChanged then hides it again, since
                // is_selected is now false.
                if (ci.AllModes != null && ci.AllModes.length() > 0) {

                    getWalletListByType(ci.AllModes, contactViewHolder.reclAllPaymentz);
                    notifyDataSetChanged();

                } else {

                    // Nothing is rebound here, so the changed selection does not show on other
                    // rows until they are bound again.
                    animation_flip(contactViewHolder.imgIcon, ci.Amount, ci.PaymentType, ci.title, ci.RegistrationTitle, ci.RegistrationMessage, ci.PaymentURL, ci.ActionType, ci.ActionData);

                }

            }
        });

        setAnimation(contactViewHolder.llIndividualPayments, position);
    }


    /**
     * Builds one entry per element of AllModes, reading each field with optString so a missing key
     * gives "" (WalletID goes into WalletType). An element that is not a JSON object throws, and
     * the catch then ends the method before any adapter is set.
     */
    private void getWalletListByType(JSONArray AllModes, RecyclerView reclAllPaymentz) {

        reclAllPaymentz.setVisibility(View.VISIBLE);

        AppUtils2.log("getWalletListByType",":AllModes:"+AllModes);


        try {
            // This local list shadows the contactList field, which stays unchanged.
            List<AdapterPayments> contactList = new ArrayList<>();

            AdapterPayments ci;

            for (int i = 0; i < AllModes.length(); i++) {
                ci = new AdapterPayments();
                ci.icon = 0;
                ci.title = AllModes.getJSONObject(i).optString("PaymentName");
                ci.desc = "";


                ci.Amount  = AllModes.getJSONObject(i).optString("Amount","");
                ci.PaymentType = AllModes.getJSONObject(i).optString("PaymentType","");
                ci.RegistrationTitle = AllModes.getJSONObject(i).optString("RegistrationTitle","");
                ci.RegistrationMessage = AllModes.getJSONObject(i).optString("RegistrationMessage","");
                ci.PaymentURL = AllModes.getJSONObject(i).optString("PaymentURL","");
                ci.ActionType = AllModes.getJSONObject(i).optString("ActionType","");
                ci.WalletType = AllModes.getJSONObject(i).optString("WalletID","");
                ci.ActionData = AllModes.getJSONObject(i).optString("ActionData","");

                ci.is_selected = false;
                contactList.add(ci);
            }

            refreshAllPayments(contactList, reclAllPaymentz);

        } catch (Exception e) {

        }
    }

    /**
     * Spins the icon a full turn in 500 ms; activatePayment runs only when the spin ends, with the
     * values captured at tap time.
     */
    private void animation_flip(final ImageView imgIcon, final String Amount, final String PaymentType, final String PaymentName, final String RegistrationTitle, final String RegistrationMessage, final String PaymentURL, final String ActionType, final String ActionData) {

        final ObjectAnimator oa1 = ObjectAnimator.ofFloat(imgIcon, "rotationY", 0f, 360f);

        oa1.setDuration(500);
        oa1.setInterpolator(new AccelerateDecelerateInterpolator());

        oa1.start();

        oa1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                starboy.activatePayment(Amount, PaymentType, PaymentName, RegistrationTitle, RegistrationMessage, PaymentURL, ActionType, ActionData);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching, since RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.payments_starboy, viewGroup, false);
        return new ContactViewHolder(itemView);
    }


    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llIndividualPayments;
        //IMAGE VIEWS
        private ImageView imgIcon;

        private TextView txtTitle;
        private RecyclerView reclAllPaymentz;

        private View viewLine;

        private ContactViewHolder(View v) {
            super(v);

            llIndividualPayments = v.findViewById(R.id.llIndividualPayments);
            imgIcon = v.findViewById(R.id.imgIcon);
            txtTitle = v.findViewById(R.id.txtTitle);
            reclAllPaymentz = v.findViewById(R.id.reclAllPaymentz);
            viewLine = v.findViewById(R.id.viewLine);

        }
    }

    /**
     * "00.00" gives at least two integer digits and two decimals, e.g. "7.5" becomes "07.50";
     * non-numeric input throws NumberFormatException.
     */
    private String formatAmount(String amount) {
        DecimalFormat formatter = new DecimalFormat("00.00");
        double amount_value = Double.valueOf(amount);

        return formatter.format(amount_value);
    }

    /**
     * Only a position higher than any bound before animates, so rows scrolled back into view
     * appear without animation.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {


            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Each call gives the nested list a new vertical LinearLayoutManager and a new
     * AdapterAllPayments over the built entries. It passes starboy as both owner and Context,
     * along with starboy's currency.
     */
    private void refreshAllPayments(List<AdapterPayments> adapterPaymentsCollectz, RecyclerView reclAllPaymentz) {

        AppUtils2.log("myadapters-setup", "22");

        LinearLayoutManager llm_methods = new LinearLayoutManager(starboy, LinearLayoutManager.VERTICAL, false);

        reclAllPaymentz.setHasFixedSize(true);
        reclAllPaymentz.setLayoutManager(llm_methods);

        reclAllPaymentz.setAdapter((lp_all = new AdapterAllPayments(starboy, adapterPaymentsCollectz, starboy.currency, starboy)));

    }
}
