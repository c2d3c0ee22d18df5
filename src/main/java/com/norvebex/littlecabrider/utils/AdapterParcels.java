/*
 * Shows parcel subcategory cards with title, amount, description, a logo or bundled icon and a
 * check and border for the selected item, each scaling in with a duration staggered by position.
 * Tapping a card deselects every item, selects the tapped one and pushes its guideline, banner and
 * logo text and its vehicle images into the host activity, then asks the host to refresh nearby
 * drivers. Binding an item that is already selected pushes the same text state and posts the icon
 * update and driver refresh 1500 ms later. Guideline HTML that lays out to more than six lines is
 * cut to two lines with a Show More link that opens the full text in a dialog.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for parcel subcategory cards. It serves either host, HSStarboyNew or
 * HSStarboyNew, and every host branch checks the non-Huawei host first.
 */
public class AdapterParcels extends RecyclerView.Adapter<AdapterParcels.ContactViewHolder> {

    /**
     * Items bound in list order; a null list is replaced by an empty one, so getItemCount returns
     * 0 instead of failing.
     */
    private List<AdapterPayments> contactList;
    /**
     * Used for inflating, color lookups and the dialog; set from hs_starboy when it is non-null,
     * otherwise from hs_starboyHuawei, and left null if both are null.
     */
    private Context ctx;
    private HSStarboyNew hs_starboy;
    private HSStarboyNew hs_starboyHuawei;
    /**
     * Duration of the next scale animation; onBindViewHolder recomputes it from
     * CONST_FADE_DURATION before every animation, so the growth done in setScaleAnimation does not
     * carry over between binds.
     */
    private int FADE_DURATION = 400; //FADE_DURATION in milliseconds
    private int CONST_FADE_DURATION = 400;

    String currency = "";
    public boolean waitedForGlide=false;

    public AdapterParcels(HSStarboyNew hs_starboy,HSStarboyNew hs_starboyHuawei, List<AdapterPayments> contactList,String currency) {
        if (contactList==null){contactList=new ArrayList<>();}
        this.contactList = contactList;
        this.currency=currency;
        this.hs_starboy = hs_starboy;
        this.hs_starboyHuawei = hs_starboyHuawei;
        if(hs_starboy!=null) {
            this.ctx = hs_starboy;
        }else if(hs_starboyHuawei!=null){
            this.ctx = hs_starboyHuawei;
        }

        AppUtils2.log("setuphorizontalList11",""+contactList.size());
    }

    /**
     * Grows the card from zero to full size around its center over FADE_DURATION ms, then raises
     * FADE_DURATION by a third using integer division, so 400 becomes 533.
     */
    private void setScaleAnimation(View view) {

        ScaleAnimation anim = new ScaleAnimation(0.f, 1.f, 0.f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        FADE_DURATION = FADE_DURATION + (FADE_DURATION / 3);
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position) {
        // ci is captured by the click listener and the delayed runnable, so they act on this item
        // even after the holder is recycled.
        final AdapterPayments ci = contactList.get(position);

        holder.txtTitle.setText(ci.RegistrationTitle);
        holder.txtPrice.setText(ci.Amount);
        holder.txtDescription.setText(ci.desc);

        // A blank logo falls back to the bundled icon resource; otherwise Glide loads the URL,
        // scoped to the host activity.
        if(AppUtils2.nullCheck(ci.logo,"").trim().isEmpty()){
            holder.imgVehicleType.setImageResource(ci.icon);
        }else{
            if(hs_starboy!=null) {
                Glide.with(hs_starboy).load(ci.logo).into(holder.imgVehicleType);
            }if(hs_starboyHuawei!=null) {
                Glide.with(hs_starboyHuawei).load(ci.logo).into(holder.imgVehicleType);
            }
        }

        // Both the check icon and the card border come only from is_selected, so a recycled holder
        // is always reset to this item's state.
        holder.imgSelected.setImageResource(ci.is_selected?R.mipmap.icon_check_outline:R.drawable.icon_circl);
        holder.cdvMain.setBackgroundResource(ci.is_selected?R.drawable.border_stroke_blue_main:R.drawable.border_stroke_plain);

        // The duration restarts at 400 and grows by a third once per position up to 4, giving 400,
        // 533, 710, 946 and 1261 ms for positions 0 to 4; every later position uses 400.
        FADE_DURATION=CONST_FADE_DURATION;
        if (position<=4){for (int i=0;i<position;i++){FADE_DURATION=FADE_DURATION+(FADE_DURATION/3);}}

        // After a tap exactly one item has is_selected set, because all items are cleared before
        // the tapped one is marked; the position used for the host call and the scroll is the one
        // captured at bind time.
        holder.cdvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i=0;i<getItemCount();i++){
                    contactList.get(i).is_selected=false;
                }
                ci.is_selected=true;
                if (hs_starboy!=null){
                    hs_starboy.currentParcelGuidelineText = resolveGuidelineText(ci);
                    hs_starboy.currentParcelLongBannerText = AppUtils2.nullCheck(ci.LongBannerText, "");
                    hs_starboy.currentParcelLogoUrl = AppUtils2.nullCheck(ci.logo, "");
                    // The tap path passes true as the last argument, while the bind-time path
                    // below passes false.
                    hs_starboy.reclParcelSubCategoriesClicked(position,ci.title, ci.RegistrationTitle, true);
                    setGuidelinesWithShowMore(hs_starboy.txtPackageGuidelines,
                            resolveGuidelineText(ci));
                    // The guideline view and its label are shown only when LongBannerText is
                    // empty; when a long banner is present they are set GONE, although
                    // resolveGuidelineText has just filled them from it.
                    int gvis = AppUtils2.nullCheck(ci.LongBannerText, "").isEmpty() ? View.VISIBLE : View.GONE;
                    hs_starboy.txtPackageGuidelines.setVisibility(gvis);
                    if (hs_starboy.txtPackageGuidelinesLabel != null) hs_starboy.txtPackageGuidelinesLabel.setVisibility(gvis);
                    hs_starboy.reclParcelSubCategories.smoothScrollToPosition(position);

                    // The tap path is the only one that copies bmpVehicleImage; the category icon
                    // and marker icon are set before the driver refresh is triggered.
                    hs_starboy.bmpVehicleImage = ci.bmpVehicleImage;
                    hs_starboy.VehicleCategoryICON = ci.VehicleCategoryICON;
                    hs_starboy.bmpCarIcon = ci.bmpCarMarkerIcon;
                    hs_starboy.throttle_GetDriversAroundMe();
                }else if (hs_starboyHuawei!=null){
                    hs_starboyHuawei.currentParcelGuidelineText = resolveGuidelineText(ci);
                    hs_starboyHuawei.currentParcelLongBannerText = AppUtils2.nullCheck(ci.LongBannerText, "");
                    hs_starboyHuawei.currentParcelLogoUrl = AppUtils2.nullCheck(ci.logo, "");
                    hs_starboyHuawei.reclParcelSubCategoriesClicked(position,ci.title, ci.RegistrationTitle, true);
                    setGuidelinesWithShowMore(hs_starboyHuawei.txtPackageGuidelines,
                            resolveGuidelineText(ci));
                    int gvis = AppUtils2.nullCheck(ci.LongBannerText, "").isEmpty() ? View.VISIBLE : View.GONE;
                    hs_starboyHuawei.txtPackageGuidelines.setVisibility(gvis);
                    if (hs_starboyHuawei.txtPackageGuidelinesLabel != null) hs_starboyHuawei.txtPackageGuidelinesLabel.setVisibility(gvis);
                    hs_starboyHuawei.reclParcelSubCategories.smoothScrollToPosition(position);

                    hs_starboyHuawei.bmpVehicleImage = ci.bmpVehicleImage;
                    hs_starboyHuawei.VehicleCategoryICON = ci.VehicleCategoryICON;
                    hs_starboyHuawei.bmpCarIcon = ci.bmpCarMarkerIcon;
                    hs_starboyHuawei.throttle_GetDriversAroundMe();
                }
            }
        });

        // Rebinding a selected item repeats the tap's text updates without the scroll or
        // bmpVehicleImage; the icon update and driver refresh are posted 1500 ms later through a
        // Handler on the binding thread's looper.
        if (ci.is_selected){
            if (hs_starboy!=null){
                hs_starboy.currentParcelGuidelineText = resolveGuidelineText(ci);
                hs_starboy.currentParcelLongBannerText = AppUtils2.nullCheck(ci.LongBannerText, "");
                hs_starboy.currentParcelLogoUrl = AppUtils2.nullCheck(ci.logo, "");
                hs_starboy.reclParcelSubCategoriesClicked(position,ci.title, ci.RegistrationTitle, false);
                setGuidelinesWithShowMore(hs_starboy.txtPackageGuidelines,
                        resolveGuidelineText(ci));
                int gvis = AppUtils2.nullCheck(ci.LongBannerText, "").isEmpty() ? View.VISIBLE : View.GONE;
                hs_starboy.txtPackageGuidelines.setVisibility(gvis);
                if (hs_starboy.txtPackageGuidelinesLabel != null) hs_starboy.txtPackageGuidelinesLabel.setVisibility(gvis);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hs_starboy.VehicleCategoryICON = ci.VehicleCategoryICON;
                        hs_starboy.bmpCarIcon = ci.bmpCarMarkerIcon;
                        hs_starboy.throttle_GetDriversAroundMe();
                    }
                }, 1500);
            }else if (hs_starboyHuawei!=null){
                hs_starboyHuawei.currentParcelGuidelineText = resolveGuidelineText(ci);
                hs_starboyHuawei.currentParcelLongBannerText = AppUtils2.nullCheck(ci.LongBannerText, "");
                hs_starboyHuawei.currentParcelLogoUrl = AppUtils2.nullCheck(ci.logo, "");
                hs_starboyHuawei.reclParcelSubCategoriesClicked(position,ci.title, ci.RegistrationTitle, false);
                setGuidelinesWithShowMore(hs_starboyHuawei.txtPackageGuidelines,
                        resolveGuidelineText(ci));
                int gvis = AppUtils2.nullCheck(ci.LongBannerText, "").isEmpty() ? View.VISIBLE : View.GONE;
                hs_starboyHuawei.txtPackageGuidelines.setVisibility(gvis);
                if (hs_starboyHuawei.txtPackageGuidelinesLabel != null) hs_starboyHuawei.txtPackageGuidelinesLabel.setVisibility(gvis);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hs_starboyHuawei.VehicleCategoryICON = ci.VehicleCategoryICON;
                        hs_starboyHuawei.bmpCarIcon = ci.bmpCarMarkerIcon;
                        hs_starboyHuawei.throttle_GetDriversAroundMe();
                    }
                }, 1500);
            }
        }

        // Uses the duration computed above for this position, so each bind animates with its
        // staggered length.
        setScaleAnimation(holder.cdvMain);
    }

    /**
     * Returns LongBannerText when it has non-whitespace content; otherwise returns BannerText
     * unchanged, which may itself be null or blank.
     */
    private String resolveGuidelineText(AdapterPayments ci) {
        if (ci.LongBannerText != null && !ci.LongBannerText.trim().isEmpty()) {
            return ci.LongBannerText;
        }
        return ci.BannerText;
    }

    /**
     * Sets HTML guideline text; text that lays out to more than six lines is replaced by its first
     * two lines plus a tappable Show More that opens the full HTML in a dialog.
     */
    private void setGuidelinesWithShowMore(final TextView tv, final String htmlText) {
        tv.setText(Html.fromHtml(AppUtils2.nullCheck(htmlText, "")));
        // Deferred with post because the line count and Layout are only known once the view has
        // laid out the new text; a null layout, or text that already ends within the first two
        // lines, leaves the full text in place.
        tv.post(() -> {
            if (tv.getLineCount() <= 6) return;
            Layout layout = tv.getLayout();
            if (layout == null) return;
            int lineEnd = layout.getLineEnd(1);
            CharSequence current = tv.getText();
            if (lineEnd >= current.length()) return;
            // toString drops the spans created by Html.fromHtml, so the shortened preview is plain
            // text, while the dialog still receives the original HTML.
            String displayed = current.toString().substring(0, lineEnd).trim();
            SpannableStringBuilder spannable = new SpannableStringBuilder(displayed + "... ");
            int start = spannable.length();
            spannable.append("Show More");
            spannable.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(ctx, R.color.colorPrimary)), start, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only the Show More range is clickable; updateDrawState keeps the primary color
            // without the default link underline, and the LinkMovementMethod set below is what
            // passes taps on to the span.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(android.view.View widget) {
                    showGuidelinesDialog(htmlText);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(androidx.core.content.ContextCompat.getColor(ctx, R.color.colorPrimary));
                    ds.setUnderlineText(false);
                }
            }, start, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannable);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        });
    }

    /**
     * Opens a full-screen dialog without a title bar; its transparent window background leaves the
     * look to the layout, and the close icon dismisses it.
     */
    private void showGuidelinesDialog(String htmlText) {
        android.app.Dialog dialog = new android.app.Dialog(ctx);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_package_guidelines);
        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.MATCH_PARENT);
        android.widget.TextView txtContent = dialog.findViewById(R.id.txtGuidelinesContent);
        android.widget.ImageView imgClose = dialog.findViewById(R.id.imgClose);
        txtContent.setText(android.text.Html.fromHtml(htmlText));
        imgClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; ctx must be
        // non-null by this point.
        View itemView = LayoutInflater.from(ctx)
                .inflate(R.layout.item_parcel_subcategory, parent, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * Looks up the card's views once per inflated item, so binds reuse them instead of searching
     * the layout each time.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgVehicleType, imgSelected;
        private CardView cdvMain;

        private TextView txtTitle, txtPrice, txtDescription;

        private ContactViewHolder(View itemView) {
            super(itemView);
            imgVehicleType= itemView.findViewById(R.id.imgVehicleType);
            imgSelected=itemView.findViewById(R.id.imgSelected);
            cdvMain=itemView.findViewById(R.id.cdvMain);

            txtTitle=itemView.findViewById(R.id.txtTitle);
            txtPrice=itemView.findViewById(R.id.txtPrice);
            txtDescription=itemView.findViewById(R.id.txtDescription);
        }
    }

}
