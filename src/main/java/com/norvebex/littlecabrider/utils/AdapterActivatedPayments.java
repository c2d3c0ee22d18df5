/*
 * Binds a list of AdapterPayments entries to rows of the payments_starboy_activated layout and
 * sends row taps back to the PAStarboy screen that owns the list. Each bind sets the title,
 * message and status icon. It then shows or hides the delete, expired and verify areas according
 * to the entry's title, ExpiryFlag and Verified values. A delete tap marks only this entry
 * selected, shows the row spinner and spins the icon; when the spin ends it calls
 * confirmDeletePaymentMode with that spinner and delete icon. A verify tap either dials a USSD
 * code and records an external request, or asks the screen to validate the payment.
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

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.PAStarboy;
import com.norvebex.littlecabrider.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The adapter holds the caller's own list, so is_selected changes made in the click handlers land
 * in the caller's objects.
 */
public class AdapterActivatedPayments extends RecyclerView.Adapter<AdapterActivatedPayments.ContactViewHolder> {
    private List<AdapterPayments> contactList;
    private Context ctx;
    /**
     * Grows by half of CONST_FADE_DURATION on each setScaleAnimation call and drops back once past
     * 750, so from 400 the durations run 400, 600, 800, then 600, 800 again.
     */
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = FADE_DURATION;

    PAStarboy starboy;

    String currency;
    int paddingSelected = 6, paddingNormal = 0;

    public AdapterActivatedPayments(PAStarboy starboy, List<AdapterPayments> contactList, String currency, Context ctx) {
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


        // The reset comes before the addition, so a value of 800 becomes 400 + 200 = 600 rather
        // than 1000.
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
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int position) {

        final AdapterPayments ci = contactList.get(position);

        AppUtils2.log("myadapters", ci.title + "");

        contactViewHolder.txtTitle.setText(ci.title);

        // This icon and padding only last when ExpiryFlag is not 0, 1 or 2 and Verified is y;
        // otherwise the blocks below overwrite them.
        if (ci.is_selected) {
            contactViewHolder.imgIcon.setPadding(paddingSelected, paddingSelected, paddingSelected, paddingSelected);
            contactViewHolder.imgIcon.setImageResource(R.mipmap.new_promo_check);


        } else {
            contactViewHolder.imgIcon.setPadding(paddingNormal, paddingNormal, paddingNormal, paddingNormal);
            contactViewHolder.imgIcon.setImageResource(R.mipmap.new_cash);


        }

        // Cash rows get no delete button; the comparison ignores case and needs a non-null title.
        if (ci.title.equalsIgnoreCase("cash")) {
            contactViewHolder.imgDelete.setVisibility(View.GONE);
        } else {
            contactViewHolder.imgDelete.setVisibility(View.VISIBLE);
        }

        contactViewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every entry's flag before marking this one, so at most one entry is
                // selected; no notify call follows, so other rows keep their icons until they are
                // rebound.
                for (int i = 0; i < contactList.size(); i++)
                    contactList.get(i).is_selected = false;

                // The spinner stands in for the delete icon during the spin, and both views go to
                // confirmDeletePaymentMode when it ends.
                contactViewHolder.avDeleting.setVisibility(View.VISIBLE);
                contactViewHolder.imgDelete.setVisibility(View.GONE);
                ci.is_selected = true;
                // The amount sent with a delete is always the string "0".
                animation_flip(contactViewHolder, position, ci.title, ci.PaymentType,  "0");


            }
        });

        contactViewHolder.llVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The action path needs both ActionType and ActionData to be non-empty. Otherwise,
                // and for any type other than an exact, case-sensitive DIAL, the tap validates the
                // payment amount instead.
                if (!AppUtils2.nullCheck(ci.ActionType, "").isEmpty() && !AppUtils2.nullCheck(ci.ActionData, "").isEmpty()) {
                    if (ci.ActionType.equals("DIAL")) {

                        // The dial is started first, then the wallet type, action type and code
                        // are reported to the screen.
                        AppUtils2.dialUSSD(starboy, ci.ActionData);

                        starboy.addExternalRequest(ci.WalletType, ci.ActionType, ci.ActionData);


                    } else {
                        starboy.validatePaymentAmount(ci.title, ci.PaymentType);

                    }

                } else {

                    starboy.validatePaymentAmount(ci.title, ci.PaymentType);

                }
            }
        });

        // One handler serves both the payment row and the expired panel, and it only acts when
        // ExpiryFlag is "2".
        View.OnClickListener onClickListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ci.ExpiryFlag.equals("0")) {

                } else if (ci.ExpiryFlag.equals("1")) {


                } else if (ci.ExpiryFlag.equals("2")) {

                    starboy.addExpiredPayment(ci.PaymentType);


                }

            }
        };

        contactViewHolder.llPayment.setOnClickListener(onClickListener1);

        // The text is cleared as well as hidden, so a recycled holder keeps no message from an
        // earlier entry.
        if (AppUtils2.nullCheck(ci.Message, "").isEmpty()) {
            contactViewHolder.txtMessage.setVisibility(View.GONE);
            contactViewHolder.txtMessage.setText("");
        } else {
            contactViewHolder.txtMessage.setVisibility(View.VISIBLE);
            contactViewHolder.txtMessage.setText(ci.Message);
        }


        // ExpiryFlag "0" shows a check, "1" an error icon, and "2" an error icon plus a tappable
        // expired panel; any other value leaves the icon and the panel's visibility as the
        // previous bind left them.
        if (ci.ExpiryFlag.equals("0")) {

            contactViewHolder.imgIcon.setImageResource(R.drawable.icon_check);
            contactViewHolder.imgIcon.setPadding(0, 0, 0, 0);
            contactViewHolder.llExpired.setVisibility(View.GONE);

        } else if (ci.ExpiryFlag.equals("1")) {


            contactViewHolder.imgIcon.setImageResource(R.mipmap.icon_error_outline);
            contactViewHolder.imgIcon.setPadding(0, 0, 0, 0);
            contactViewHolder.llExpired.setVisibility(View.GONE);


        } else if (ci.ExpiryFlag.equals("2")) {
            contactViewHolder.imgIcon.setImageResource(R.mipmap.icon_error_outline);
            contactViewHolder.imgIcon.setPadding(0, 0, 0, 0);
            contactViewHolder.llExpired.setVisibility(View.VISIBLE);
            contactViewHolder.llExpired.setOnClickListener(onClickListener1);
        }


        // A Verified value other than y (case ignored) forces the error icon over whatever was set
        // above. It also turns on the screen-level txtAlert as well as the row's verify area.
        if (ci.Verified.equalsIgnoreCase("y")) {
            contactViewHolder.llVerify.setVisibility(View.GONE);

        } else {

            contactViewHolder.imgIcon.setImageResource(R.mipmap.icon_error_outline);
            contactViewHolder.imgIcon.setPadding(0, 0, 0, 0);

            starboy.txtAlert.setVisibility(View.VISIBLE);
            contactViewHolder.llVerify.setVisibility(View.VISIBLE);

        }

        setAnimation(contactViewHolder.llIndividualPayments, position);


    }

    /**
     * Rotates imgIcon a full turn about its vertical axis in 500 ms. The listener is added just
     * after start() and still receives the end event, which is when the delete is handed on.
     */
    private void animation_flip(final ContactViewHolder cv, final int position, final String PaymentName, final String PaymentType,  final String Amount) {

        final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cv.imgIcon, "rotationY", 0f, 360f);

        oa1.setDuration(500);
        oa1.setInterpolator(new AccelerateDecelerateInterpolator());

        oa1.start();

        oa1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                starboy.confirmDeletePaymentMode(cv.avDeleting, cv.imgDelete, PaymentName, PaymentType, Amount);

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
        // Inflated without attaching to the parent, since RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.payments_starboy_activated, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llIndividualPayments, llPayment, llExpired, llVerify, llMessage;
        //IMAGE VIEWS
        private ImageView imgIcon;

        private TextView txtTitle, txtMessage;
        private ImageView imgDelete;
        AVLoadingIndicatorView avDeleting, avActivate;
        private ImageView imgActivate;

        private ContactViewHolder(View v) {
            super(v);

            llIndividualPayments = v.findViewById(R.id.llIndividualPayments);
            llPayment = v.findViewById(R.id.llPayment);
            llExpired = v.findViewById(R.id.llExpired);
            llVerify = v.findViewById(R.id.llVerify);
            llMessage = v.findViewById(R.id.llMessage);
            imgIcon = v.findViewById(R.id.imgIcon);

            txtTitle = v.findViewById(R.id.txtTitle);
            txtMessage = v.findViewById(R.id.txtMessage);
            imgDelete = v.findViewById(R.id.imgDelete);
            avDeleting = v.findViewById(R.id.avDeleting);
            imgActivate = v.findViewById(R.id.imgActivate);
            avActivate = v.findViewById(R.id.avActivate);


        }
    }

    /**
     * The pattern "00.00" keeps at least two integer digits and exactly two decimals, e.g. "5"
     * gives "05.00" and "1234.5" gives "1234.50". The separator follows the default locale, and a
     * non-numeric amount throws NumberFormatException.
     */
    private String formatAmount(String amount) {
        DecimalFormat formatter = new DecimalFormat("00.00");
        double amount_value = Double.valueOf(amount);

        return formatter.format(amount_value);
    }

    /**
     * Animates a row only the first time a position higher than any before is bound, so rows
     * scrolled back into view appear without animation.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {


            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
