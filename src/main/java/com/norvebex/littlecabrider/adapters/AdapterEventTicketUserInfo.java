/*
 * Shows one card per UniversalList entry in a RecyclerView, each with a title, an optional HTML
 * description and a block of input fields that the Step3_MovieDetails activity builds into the
 * card. The activity is both the adapter's Context and the source of the registration field
 * definitions, so the constructor needs a non-null activity before any color or layout lookup.
 * dataList is what is displayed and dataList_copy holds the full set, which the two filter methods
 * search to rebuild dataList. callServer sends Volley requests through the shared
 * RequestQueueManager.
 */
package com.norvebex.littlecabrider.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.movies.Step3_MovieDetails;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterEventTicketUserInfo extends RecyclerView.Adapter<AdapterEventTicketUserInfo.ContactViewHolder> {

    List<UniversalList> dataList_withExtraSeparate = new ArrayList<>();
    private int FADE_DURATION = 400; //FADE_DURATION in milliseconds
    private int CONST_FADE_DURATION = 400; //FADE_DURATION in milliseconds

    String currency = "";
    boolean isHospital = false;
    int bg_grey = 0;
    int bg_green = 0;
    int bg_red = 0;

    /**
     * Passed to the activity's createFields on every bind, so each row's field creation works
     * against this one adapter-level list, which stays public for the activity to read.
     */
    public ArrayList<ArrayList<EditText>> ticketsArray = new ArrayList<ArrayList<EditText>>();

    private List<UniversalList> dataList;
    List<UniversalList> dataList_copy;
    private Context ctx;
    Step3_MovieDetails dynamicFormFields;

    public AdapterEventTicketUserInfo(Step3_MovieDetails dynamicFormFields, List<UniversalList> dataList) {
        this.dataList = dataList;
        // Both fields start as the same list object. The filters later point dataList at a new
        // list, which leaves dataList_copy holding every original entry.
        this.dataList_copy = dataList;
        this.dynamicFormFields = dynamicFormFields;

        if(dynamicFormFields != null)
            this.ctx = dynamicFormFields;

        // Colors are resolved once here, so the adapter must be built with a non-null activity or
        // ctx is null at this point.
        bg_grey = ctx.getResources().getColor(R.color.backgroundGreyLight);
        bg_green = ctx.getResources().getColor(R.color.check_light_green);
        bg_red = ctx.getResources().getColor(R.color.bg_light_red);

    }

    /**
     * Afterwards dataList and dataList_copy are separate empty lists, so a later filter has
     * nothing to restore.
     */
    public void clear() {
        dataList = new ArrayList<>();
        dataList_copy = new ArrayList<>();
        if(dataList != null)
            dataList.clear();

        if(dataList_copy != null)
            dataList_copy.clear();

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, int i) {
        final UniversalList ci = dataList.get(i);
        contactViewHolder.txtTitle.setText(ci.title);

        // A null desc counts as empty, so the description view is hidden for both null and empty
        // text.
        if (AppUtils2.nullCheck(ci.desc, "").isEmpty()) {
            contactViewHolder.txtDescription.setVisibility(View.GONE);
        } else {
            contactViewHolder.txtDescription.setText(Html.fromHtml(ci.desc));
            contactViewHolder.txtDescription.setVisibility(View.VISIBLE);
        }


        // Field creation is handed to the activity along with this row's unique_id and
        // field_counter. The row container is passed in and filled there rather than by the
        // adapter.
        dynamicFormFields.createFields(contactViewHolder.llDynamicFields, dynamicFormFields.jsonArrayRegistrationFields, "ticket",
                ticketsArray, ci.unique_id, ci.field_counter);

        setAnimation(contactViewHolder.cardItem, i);

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(ctx).inflate(R.layout.dialog_dynamicuser_info, viewGroup, false);
        return new ContactViewHolder(itemView);
    }


    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtDescription;
        CardView cardItem;

        RecyclerView reclTicketUserInfo;
        LinearLayout llDynamicFields;

        private ContactViewHolder(View v) {
            super(v);
            cardItem = v.findViewById(R.id.cardItem);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtDescription = v.findViewById(R.id.txtDescription);

            reclTicketUserInfo = v.findViewById(R.id.reclTicketUserInfo);
            llDynamicFields = v.findViewById(R.id.llDynamicFields);
        }
    }

    /**
     * Uses the pattern "00.00", so 5.5 gives "05.50" and 123.456 gives "123.46". A price that does
     * not parse as a number throws NumberFormatException from Double.valueOf.
     */
    private String formatAmount(String price) {
        DecimalFormat formatter2 = new DecimalFormat("00.00");
        return formatter2.format(Double.valueOf(price).doubleValue());
    }

    private int lastPosition = -1;
    /**
     * Animates a row only when its position is past the highest one animated so far. Binding rows
     * 0, 1 and 2 animates all three, but binding row 1 again when scrolling back does not.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * An empty query restores every entry from dataList_copy. Otherwise an entry is kept when its
     * title or desc contains the query, ignoring case. Title must be non-null here; a null desc
     * counts as empty.
     */
    public void filterCategory(String query) {
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());
        // A new list is built, never the old one cleared, because dataList may still be the same
        // object as dataList_copy and clearing it would also empty the source.
        dataList = new ArrayList<UniversalList>();

        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());

        if (query.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            query = query.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());
            for (UniversalList item : dataList_copy) {

                AppUtils2.log("filterCategory", "all-names:" + item.title);
                if (item.title.toLowerCase().contains(query) || AppUtils2.nullCheck(item.desc, "").toLowerCase().contains(query)) {
                    AppUtils2.log("filterCategory", "filter-names:" + item.title);
                    dataList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Matches like filterCategory, ignoring case on title and desc, but writes no logs. An empty
     * query shows every entry again.
     */
    public void filterName(String query) {
        dataList = new ArrayList<UniversalList>();

        if (query.isEmpty()) {
            dataList.addAll(dataList_copy);

        } else {
            query = query.toLowerCase();

            for (UniversalList item : dataList_copy) {
                if (item.title.toLowerCase().contains(query) || AppUtils2.nullCheck(item.desc, "").toLowerCase().contains(query)) {
                    dataList.add(item);
                }
            }
        }

        notifyDataSetChanged();
    }


    public void callServer(StringRequest stringRequest) {
        // When offline the request is not queued and only a toast is shown.
        if (AppUtils2.isNetworkAvailable(dynamicFormFields)) {

            // Tagging with the activity lets Volley's cancelAll with that tag pick out this
            // screen's requests.
            stringRequest.setTag(dynamicFormFields);
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(dynamicFormFields).getRequestQueue());
            RequestQueueManager.getInstance(dynamicFormFields).addToRequestQueue(stringRequest);
        } else {
            AppUtils2.showToast(dynamicFormFields, "No Internet Connection");
        }

    }
}
