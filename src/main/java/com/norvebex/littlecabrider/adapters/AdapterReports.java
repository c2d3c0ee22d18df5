/*
 * Renders generic report rows in a transaction row layout. Each item supplies up to five text
 * fields, which are parsed as HTML, plus an optional logo URL. Blank fields are hidden. The logo
 * is fetched as a bitmap with Glide, and a view tag check stops a late image from landing on a row
 * that has since been recycled. dataList is what is displayed and dataList_copy is the unfiltered
 * source that filterCategory and filterName rebuild dataList from; clear empties both.
 */
package com.norvebex.littlecabrider.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;

import java.util.ArrayList;
import java.util.List;

public class AdapterReports extends RecyclerView.Adapter<AdapterReports.ContactViewHolder> {

    //THIS LAST POSTION ADD A BOTTOM ANIMATION
    private int lastPosition = -1;
    int bg_grey = 0, bg_green = 0, bg_red = 0;
    /**
     * Rows currently displayed; each filter call replaces it with a new list.
     */
    private List<UniversalList> dataList;
    Activity activity;
    /**
     * Full set searched by the filters.
     */
    List<UniversalList> dataList_copy;


    /**
     * The same list object goes into both fields. Filters later assign a fresh list to dataList,
     * so this one stays the full set. The activity is kept for Glide requests and for layout
     * inflation.
     */
    public AdapterReports(Activity activity, List<UniversalList> dataList) {
        this.dataList = dataList;
        this.dataList_copy = dataList;
        this.activity = activity;
        bg_grey = activity.getResources().getColor(R.color.backgroundGreyLight);
        bg_green = activity.getResources().getColor(R.color.check_light_green);
        bg_red = activity.getResources().getColor(R.color.bg_light_red);
    }

    /**
     * Assigns new empty lists to both fields rather than emptying the caller's list, so the list
     * passed to the constructor keeps its items. Afterwards getItemCount returns zero and both
     * filters produce empty results.
     */
    public void clear(){
        dataList = new ArrayList<>();
        dataList_copy =  new ArrayList<>();
        if (dataList!=null){
            dataList.clear();
        }
        if (dataList_copy!=null){
            dataList_copy.clear();
        }
        notifyDataSetChanged();
    }




    @Override
    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int i) {
        final UniversalList ci = dataList.get(i);

        // Field text is parsed as HTML, so tags in the data render as styling rather than as
        // literal text.
        contactViewHolder.field1.setText(Html.fromHtml(AppUtils2.nullCheck(ci.field1, "")));
        contactViewHolder.field2.setText(Html.fromHtml(AppUtils2.nullCheck(ci.field2, "")));
        contactViewHolder.field3.setText(Html.fromHtml(AppUtils2.nullCheck(ci.field3, "")));
        contactViewHolder.field4.setText(Html.fromHtml(AppUtils2.nullCheck(ci.field4, "")));
        contactViewHolder.field5.setText(Html.fromHtml(AppUtils2.nullCheck(ci.field5, "")));

        // Tags the image view with the URL this bind expects. The Glide callback compares against
        // this tag so it can drop a bitmap that arrives after the holder was rebound to another
        // row.
        contactViewHolder.imgIcon.setTag(R.id.imgIcon, ci.logo);
        if (!AppUtils2.nullCheck(ci.logo,"").isEmpty()) {
            Glide.with(activity)
                    .asBitmap()
                    .load(ci.logo)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The holder now belongs to a row with a different logo, so this
                            // bitmap is discarded.
                            if (!ci.logo.equals(contactViewHolder.imgIcon.getTag(R.id.imgIcon))) {
                                return;
                            }
                            // Sets the icon visible when the bitmap arrives, because the else
                            // branch may have hidden this holder for an earlier row.
                            contactViewHolder.imgIcon.setVisibility(View.VISIBLE);
                            contactViewHolder.imgIcon.setImageBitmap(resource);
                        }

                    });
        } else {
            // With no logo the icon is hidden, so a recycled row does not keep showing a previous
            // item's image.
            contactViewHolder.imgIcon.setVisibility(View.GONE);
        }

        AppUtils2.log("getDynamicReport-data_item",":ci.field1:"+ci.field1);
        AppUtils2.log("getDynamicReport-data_item",":ci.field2:"+ci.field2);

        // A field is hidden when its text is blank after trimming, so whitespace-only fields take
        // no space. Visibility is set on every bind because holders are reused.
        contactViewHolder.field1.setVisibility(AppUtils2.nullCheck(ci.field1, "").trim().isEmpty() ? View.GONE : View.VISIBLE);
        contactViewHolder.field2.setVisibility(AppUtils2.nullCheck(ci.field2, "").trim().isEmpty() ? View.GONE : View.VISIBLE);
        contactViewHolder.field3.setVisibility(AppUtils2.nullCheck(ci.field3, "").trim().isEmpty() ? View.GONE : View.VISIBLE);
        contactViewHolder.field4.setVisibility(AppUtils2.nullCheck(ci.field4, "").trim().isEmpty() ? View.GONE : View.VISIBLE);
        contactViewHolder.field5.setVisibility(AppUtils2.nullCheck(ci.field5, "").trim().isEmpty() ? View.GONE : View.VISIBLE);

    }


    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v =
                LayoutInflater.from(activity)
                        .inflate(R.layout.item_starboy_transaction, viewGroup, false);
        return new ContactViewHolder(v);
    }

    /**
     * The field names map onto the transaction row's ids: field1 is the title, field2 the
     * description, field3 the incoming amount, field4 the date and field5 the outgoing amount.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgIcon;
        private TextView field4;
        private TextView field2;
        private TextView field3;
        private TextView field1;
        private TextView field5;
        private LinearLayout llMain;

        private ContactViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            field4 = itemView.findViewById(R.id.txtDate);
            field2 = itemView.findViewById(R.id.txtDescription);
            field3 = itemView.findViewById(R.id.txtAmountIn);
            field1 = itemView.findViewById(R.id.txtTitle);
            field5 = itemView.findViewById(R.id.txtAmountOut);

        }
    }


    //THIS FUNCTION ANIMATE THE ROW
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(activity, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }




    /**
     * Matches the same fields as filterName: it keeps an item when the lowercased title or desc
     * contains the lowercased text. An empty text restores all items. For example, "fuel" keeps a
     * row titled "Fuel Top-up". Title and desc must be non-null when text is non-empty.
     */
    public void filterCategory(String text) {
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());
        // Uses a fresh list so the shared source list is not emptied.
        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());
        if (text.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            text = text.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());
            for (UniversalList item : dataList_copy) {
                AppUtils2.log("filterCategory", "all-names:" + item.title);
                if (item.title.toLowerCase().contains(text) ||
                        item.desc.toLowerCase().contains(text)) {
                    AppUtils2.log("filterCategory", "filter-names:" + item.title);
                    dataList.add(item);
                }
            }
        }
        // Rebinds every row; the RecyclerView cannot animate individual removals.
        notifyDataSetChanged();
    }

    /**
     * Same matching as filterCategory, without the logging; text must be non-null.
     */
    public void filterName(String text) {
        dataList = new ArrayList<>();

        if (text.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            text = text.toLowerCase();
            for (UniversalList item : dataList_copy) {
                if (item.title.toLowerCase().contains(text) ||
                        item.desc.toLowerCase().contains(text)) {
                    dataList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }


}
