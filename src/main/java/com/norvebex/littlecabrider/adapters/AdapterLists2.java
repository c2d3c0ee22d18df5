/*
 * Binds feedback items to rows that each show a title, an HTML description when there is one, an
 * icon, and Yes and No cards whose state is stored in selected_option (1 for Yes, 2 for No, 0 for
 * neither). A card tap updates the item and redraws all rows. An item that carries a JSON array
 * also gets a horizontal strip of buttons built from it. dataList holds what is displayed, while
 * dataList_copy holds the full set that the name and category filters match against. callServer
 * adds a Volley request to the shared queue when the network is available.
 */
package com.norvebex.littlecabrider.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.TF_Starboy;
import com.norvebex.littlecabrider.superapp.MainHomeScreenNew;
import com.norvebex.littlecabrider.umi.adapters.AdapterStandardCategories2;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterLists2 extends RecyclerView.Adapter<AdapterLists2.ContactViewHolder> {

    List<UniversalList> dataList_withExtraSeparate = new ArrayList<>();
    private List<UniversalList> dataList;
    /**
     * This starts as the same list object as dataList. Because the filters assign a new list to
     * dataList, this field stays the complete source for later filtering.
     */
    List<UniversalList> dataList_copy;

    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    String currency = "";
    boolean isHospital = false;
    MainHomeScreenNew starboy;
    TF_Starboy tfStarboy;
    TF_Starboy tfStarboyHuawei;
    private Context ctx;
    int bg_grey = 0;
    int bg_green = 0;
    int bg_red = 0;
    /**
     * This records the highest row position that has played the entry animation. The initial -1
     * lets position 0 animate.
     */
    private int lastPosition = -1;
    RecyclerView reclCategories;
    AdapterStandardCategories2 adapterCategories;

    /**
     * ctx comes from the first non-null host. If all three are null, the colour lookups below
     * throw NullPointerException.
     */
    public AdapterLists2(MainHomeScreenNew starboy, TF_Starboy tfStarboy, TF_Starboy tfStarboyHuawei, List<UniversalList> dataList) {

        this.dataList = dataList;
        this.dataList_copy = dataList;
        this.starboy = starboy;
        this.tfStarboy = tfStarboy;
        this.tfStarboyHuawei = tfStarboyHuawei;

        if (starboy != null) {
            ctx = starboy;
        } else if (tfStarboy != null) {
            ctx = tfStarboy;
        } else if (tfStarboyHuawei != null) {
            ctx = tfStarboyHuawei;
        }

        // The card colours are read once and reused on every bind.
        bg_grey = ctx.getResources().getColor(R.color.backgroundGreyLight);
        bg_green = ctx.getResources().getColor(R.color.check_light_green);
        bg_red = ctx.getResources().getColor(R.color.bg_light_red);
    }

    /**
     * Both references are replaced by fresh empty lists, and the caller's original list is left as
     * it was. Later filters then have nothing to match.
     */
    public void clear() {
        dataList = new ArrayList<>();
        this.dataList_copy = new ArrayList<>();
        if (dataList != null) {
            dataList.clear();
        }
        if (dataList_copy != null) {
            dataList_copy.clear();
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, int i) {
        // Positions index the displayed, possibly filtered, list.
        final UniversalList item = dataList.get(i);

        contactViewHolder.txtTitle.setText(item.title);
        // An empty result from nullCheck hides the view. Otherwise desc is rendered from HTML
        // markup.
        String descHtml = AppUtils2.nullCheck(item.desc, "");
        if (descHtml.isEmpty()) {
            contactViewHolder.txtDescription.setVisibility(View.GONE);
        } else {
            contactViewHolder.txtDescription.setText(Html.fromHtml(item.desc));
            contactViewHolder.txtDescription.setVisibility(View.VISIBLE);
        }

        //set logo
        if (item.logo != null && !item.logo.isEmpty()) {
            // Glide loads the logo URL and falls back to icon_bus on error. Without a logo, a
            // non-zero icon id is used, and otherwise icon_bus.
            Glide.with(ctx).asBitmap().load(item.logo).error(R.mipmap.icon_bus).into(contactViewHolder.imgIcon);
        } else if (item.icon != 0) {
            contactViewHolder.imgIcon.setImageResource(item.icon);
        } else {
            contactViewHolder.imgIcon.setImageResource(R.mipmap.icon_bus);
        }


        // The Yes card flips selected_option between 1 and 0. From 2 it moves straight to 1, so
        // only one choice is ever active.
        contactViewHolder.cardViewYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.selected_option == 1) {
                    item.selected_option = 0;
                } else {
                    item.selected_option = 1;
                }
                // The full refresh recolours both cards on every row, including this one.
                notifyDataSetChanged();
                AppUtils2.animation_blow(starboy, contactViewHolder.imgSelected);
            }
        });

        contactViewHolder.cardViewNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.selected_option == 2) {
                    item.selected_option = 0;
                } else {
                    item.selected_option = 2;
                }
                notifyDataSetChanged();
                AppUtils2.animation_blow(starboy, contactViewHolder.imgSelected);
            }
        });

        // Green marks Yes only when the option is 1, red marks No only when it is 2, and every
        // other case is grey.
        contactViewHolder.cardViewYes.setCardBackgroundColor(item.selected_option == 1 ? bg_green : bg_grey);

        contactViewHolder.cardViewNo.setCardBackgroundColor(item.selected_option == 2 ? bg_red : bg_grey);


        // Setting resource 0 removes the status icon. An unexpected option value keeps the icon
        // already on the recycled view.
        if (item.selected_option == 0) {
            contactViewHolder.imgSelected.setImageResource(0);
        } else if (item.selected_option == 1) {
            contactViewHolder.imgSelected.setImageResource(R.mipmap.icon_check_green);
        } else if (item.selected_option == 2) {
            contactViewHolder.imgSelected.setImageResource(R.mipmap.icon_cancel_red);
        }

        contactViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        AppUtils2.log("showBottomSheet-list", "jsonArray:" + item.jsonArray);
        // Builds the nested button entries, copying the row's unique_id into each and taking each
        // title from the ButtonText key.
        if (item.jsonArray != null) {
            try {
                List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> dataList = new ArrayList<>();
                for (int j = 0; j < item.jsonArray.length(); j++) {

                    com.norvebex.littlecabrider.restaurants.utils.UniversalList listObj = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
                    JSONObject obj = item.jsonArray.getJSONObject(j);

                    listObj.unique_id = item.unique_id;
                    // getString throws JSONException when ButtonText is absent. The catch below
                    // swallows it and the nested list is not updated for this bind.
                    listObj.title = obj.getString("ButtonText");

                    dataList.add(listObj);
                }

                boolean showDivider = true;
                // true is passed as the isVertical argument of the nested adapter.
                refreshCategoryList(contactViewHolder.reclFeedBackButtons, dataList, showDivider);
            } catch (JSONException e) {
            }
        } else {
            // Clears buttons that a recycled holder may still show from an earlier item.
            contactViewHolder.reclFeedBackButtons.setAdapter(null);
        }


        setAnimation(contactViewHolder.llItem, i);
    }

    private void refreshCategoryList(RecyclerView reclCategories, List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> listData, boolean isVertical) {

        AppUtils2.log("myadapters-setup", "22");
        // The strip uses a horizontal, non-reversed layout with starboy as the context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(starboy, LinearLayoutManager.HORIZONTAL, false);
        reclCategories.setHasFixedSize(true);
        reclCategories.setLayoutManager(layoutManager);


        // Only the slot matching the first available host is filled. The other constructor
        // arguments are passed as null.
        if (starboy != null) {
            adapterCategories = new AdapterStandardCategories2(starboy, null, null, null, null, null, null, null, listData, isVertical);
        } else if (tfStarboy != null) {
            adapterCategories = new AdapterStandardCategories2(null, tfStarboy, null, null, null, null, null, null, listData, isVertical);
        } else if (tfStarboyHuawei != null) {
            adapterCategories = new AdapterStandardCategories2(null, null, tfStarboyHuawei, null, null, null, null, null, listData, isVertical);
        }

        reclCategories.setAdapter(adapterCategories);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView controls when the row joins the parent.
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_feedback, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * With the pattern "00.00", "7" gives "07.00" and "12.345" gives "12.35". A null or
     * non-numeric amount throws.
     */
    private String formatAmount(String amount) {
        String pattern = "00.00";
        DecimalFormat myFormatter = new DecimalFormat(pattern);
        return myFormatter.format(Double.parseDouble(amount));
    }

    /**
     * Holds the row's views, found once when the row is created.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgSelected, imgIcon;
        private TextView txtTitle;
        private TextView txtDescription;
        private LinearLayout llItem;
        CardView cardViewYes, cardViewNo;
        RecyclerView reclFeedBackButtons;

        private ContactViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            imgIcon = v.findViewById(R.id.imgIcon);
            imgSelected = v.findViewById(R.id.imgSelected);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtDescription = v.findViewById(R.id.txtDescription);
            cardViewYes = v.findViewById(R.id.cardViewYes);
            cardViewNo = v.findViewById(R.id.cardViewNo);
            reclFeedBackButtons = v.findViewById(R.id.reclFeedBackButtons);
            txtDescription = v.findViewById(R.id.txtDescription);
        }
    }

    /**
     * Rows are animated only the first time scrolling reaches a new furthest position. For
     * example, with lastPosition at 9, binding row 4 does nothing and binding row 10 animates and
     * sets lastPosition to 10.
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
     * An empty filter copies the full set back. Otherwise the filter is lowercased and each item
     * whose lowercased title or desc contains it is kept, in the original order.
     */
    public void filterCategory(String filter) {
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());
        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());
        if (filter.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            String chars_filter = filter.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());
            for (int i = 0; i < dataList_copy.size(); i++) {
                UniversalList list_sub = dataList_copy.get(i);

                AppUtils2.log("filterCategory", "all-names:" + list_sub.title);
                // Each item must have non-null title and desc for this test.
                if (list_sub.title.toLowerCase().contains(chars_filter) || list_sub.desc.toLowerCase().contains(chars_filter)) {
                    AppUtils2.log("filterCategory", "filter-names:" + list_sub.title);
                    dataList.add(list_sub);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Filters the same way as filterCategory: lowercase substring matching on title or desc
     * against the full copy, followed by a full refresh.
     */
    public void filterName(String filter) {

        dataList = new ArrayList<>();

        if (filter.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            String chars_filter = filter.toLowerCase();

            for (int i = 0; i < dataList_copy.size(); i++) {
                UniversalList list_sub = dataList_copy.get(i);
                if (list_sub.title.toLowerCase().contains(chars_filter)
                        || list_sub.desc.toLowerCase().contains(chars_filter)) {
                    dataList.add(list_sub);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The request is tagged with starboy and added to the singleton queue only when
     * isNetworkAvailable reports a connection. Otherwise a toast is shown and the request is
     * dropped.
     */
    public void callServer(final StringRequest req) {
        if (AppUtils2.isNetworkAvailable(starboy)) {
            req.setTag(starboy);
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(starboy).getRequestQueue());
            RequestQueueManager.getInstance(starboy).addToRequestQueue(req);
        } else {
            AppUtils2.showToast(starboy, "No Internet Connection");
        }
    }
}
