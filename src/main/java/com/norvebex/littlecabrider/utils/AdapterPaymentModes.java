/*
 * Lists wallet entries as payment choices for a PaymentsHelper, which also acts as the Context for
 * inflation, image loading and animations. Each row shows the wallet name and an icon. The icon is
 * a remote image loaded by Glide when a PaymentURL is present, and a padded bundled wallet
 * drawable otherwise. Tapping a row tells the helper which position was chosen and then asks it to
 * remove the choose-payment-mode view. A row slides in only the first time a position beyond any
 * earlier one is bound.
 */
package com.norvebex.littlecabrider.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.models.WalletsModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AdapterPaymentModes extends RecyclerView.Adapter<AdapterPaymentModes.ContactViewHolder> {
    private int FADE_DURATION = 400;
    private ArrayList<WalletsModel> arrWalletsModel;
    /**
     * These are pixel paddings for the icon. paddingSelected insets the bundled fallback drawable,
     * while paddingNormal lets a loaded image fill the view.
     */
    int paddingSelected = 25, paddingNormal = 0;
    PaymentsHelper starboy;

    /**
     * arrWalletsModel is kept by reference and must be non-null, since getItemCount reads its
     * size.
     */
    public AdapterPaymentModes(PaymentsHelper starboy, ArrayList<WalletsModel> arrWalletsModel) {
        this.arrWalletsModel = arrWalletsModel;
        this.starboy = starboy;
    }

    @Override
    public int getItemCount() {
        return arrWalletsModel.size();
    }

    @Override
    public void onBindViewHolder(final AdapterPaymentModes.ContactViewHolder holder, final int position) {
        final WalletsModel payment_info_item = arrWalletsModel.get(position);
        AppUtils2.log("myadapters", payment_info_item.WalletName + "");
        holder.txtTitle.setText(payment_info_item.WalletName);
        // A URL that is empty or only whitespace after trimming selects the bundled icon with 25
        // px padding. Any other URL is loaded by Glide with no padding.
        if (AppUtils2.nullCheck(payment_info_item.PaymentURL, "").trim().isEmpty()) {
            holder.imgIcon.setPadding(paddingSelected, paddingSelected, paddingSelected, paddingSelected);
            holder.imgIcon.setImageResource(R.drawable.icon_wallet);
        } else {
            holder.imgIcon.setPadding(paddingNormal, paddingNormal, paddingNormal, paddingNormal);
            // The same wallet drawable is shown if the remote load fails. Glide.with(starboy) ties
            // the request to the helper's lifecycle.
            Glide.with(starboy).load(payment_info_item.PaymentURL).error(R.drawable.icon_wallet).into(holder.imgIcon);
        }
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound. The helper records the
                // selection before it is asked to close the chooser.
                starboy.selectPayment(position);
                starboy.removeBottomChoosePaymentMode();
            }

        });

        setAnimation(holder.llMain, position);
    }

    /**
     * Spins the image one full turn about its vertical axis over 500 ms, easing in and out. The
     * listener attached after start has empty callbacks.
     */
    private void animation_flip(final ImageView imgCurrentTime, final String title, final String walletName,
                                final String description, final String amount, final String action_type, final String action_data, final String payment_url, final String tmpDate) {
        // init here and create objectAnimator
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgCurrentTime, "rotationY", 0f, 360f);
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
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

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_wallet layout, which must contain llMain, imgIcon and txtTitle.
        View v = LayoutInflater.from(starboy).inflate(R.layout.item_wallet, parent, false);
        return new ContactViewHolder(v);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle, txtDescription;
        private LinearLayout llMain;
        private ImageView imgIcon;

        private ContactViewHolder(View v) {
            super(v);
            llMain = v.findViewById(R.id.llMain);
            imgIcon = v.findViewById(R.id.imgIcon);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtDescription = v.findViewById(R.id.txtDescription);
        }
    }

    /**
     * Pads to two integer digits and two decimals, so "7.5" becomes "07.50". Text that is not
     * numeric makes Double.valueOf throw.
     */
    private String formatAmount(String amount) {
        DecimalFormat df = new DecimalFormat("00.00");
        return df.format(Double.valueOf(amount));
    }

    private int lastPosition = -1;

    /**
     * Animates only when the position exceeds lastPosition, so scrolling back to rows shown
     * earlier does not replay the slide.
     */
    private void setAnimation(View view, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(starboy, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            view.startAnimation(animation);
            lastPosition = position;
        }
    }
}
