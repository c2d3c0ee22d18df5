/*
 * Shows UniversalSearch entries in a RecyclerView and narrows them by category or by typed text.
 * It holds two references: dataList, the rows currently shown, and dataList_copy, the full set;
 * both start as the list passed in. Each filter builds a fresh dataList from dataList_copy and
 * calls notifyDataSetChanged, so a new filter replaces the last one rather than stacking on it.
 * Binding sets the title, an optional description and an icon chosen from url. A row tap packs the
 * entry into JSON and hands it to UniversalSearch.return_result.
 */
package com.norvebex.littlecabrider.universal_search.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.universal_search.UniversalSearch;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONObject;

public class AdapterList extends RecyclerView.Adapter<AdapterList.ContactViewHolder> {


    private List<UniversalList> dataList;
    /**
     * Full unfiltered set that both filters read from; only clear replaces it.
     */
    List<UniversalList> dataList_copy;
    /**
     * Host activity, used as the Glide and inflater context and as the target for the tapped
     * entry.
     */
    private UniversalSearch starboy;

    public AdapterList(UniversalSearch starboy, List<UniversalList> contactList) {
        this.dataList = contactList;
        // Same list object as dataList at first; filters assign a new ArrayList to dataList, so
        // filtering never alters the caller's list.
        this.dataList_copy = contactList;
        this.starboy = starboy;

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, int i) {


        final UniversalList ci = dataList.get(i);

        contactViewHolder.txtTitle.setText(ci.title);


        // Null or empty descriptions hide the view; others are shown capitalized, e.g. "NAIROBI
        // CBD" becomes "Nairobi Cbd".
        if (AppUtils2.nullCheck(ci.description, "").isEmpty()) {
            //if string is null - set empty
            contactViewHolder.txtDescription.setVisibility(View.GONE);
            contactViewHolder.txtDescription.setText("");
        } else {
            contactViewHolder.txtDescription.setVisibility(View.VISIBLE);
            contactViewHolder.txtDescription.setText(WordUtils.capitalizeFully(ci.description));
        }

        //===================================Image=============================================
        //check if is an image or is a number
        Glide.with(starboy).clear(contactViewHolder.imgIcon);

        // url picks the icon: empty keeps the space but hides the icon, "0" removes the space, a
        // positive number is used as a drawable resource id, and anything else is loaded as an
        // image address by Glide.
        if (AppUtils2.nullCheck(ci.url, "").isEmpty()) {
            contactViewHolder.imgIcon.setVisibility(View.INVISIBLE);

        } else {
            if (ci.url.equals("0")) {
                contactViewHolder.imgIcon.setVisibility(View.GONE);
            } else {
                if (AppUtils2.stringIsNumber_OnlyPositives(ci.url)) {
                    contactViewHolder.imgIcon.setVisibility(View.VISIBLE);
                    //its a number
                    Integer resourceint = Integer.parseInt(ci.url);

                    contactViewHolder.imgIcon.setImageResource(resourceint);
                    AppUtils2.log("resourceint", "" + resourceint);
                } else {
                    contactViewHolder.imgIcon.setVisibility(View.INVISIBLE);
                    //-------------------------------------------------------------------------

                    contactViewHolder.imgIcon.setPadding(0, 0, 0, 0);

                    contactViewHolder.imgIcon.setVisibility(View.VISIBLE);
                    //----------------------------------------------------------------------------------

                    Glide.with(starboy).asBitmap().
                            load(ci.url).into(contactViewHolder.imgIcon);

                    //----------------------------------------------------------------------------------
                }
            }
        }
        //----------------------------------------------------------------------------------

        //set onclick listener for the main object
        contactViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Keys mirror those UniversalSearch.setData reads, plus full_json.
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("id", ci.id);
                    jsonObject.put("url", ci.url);
                    jsonObject.put("title", ci.title);
                    jsonObject.put("description", ci.description);
                    jsonObject.put("description2", ci.description2);
                    jsonObject.put("city", ci.city);
                    jsonObject.put("country", ci.country);
                    jsonObject.put("other", ci.other);
                    jsonObject.put("full_json", ci.full_json);

                    jsonObject.put("TopupAmount", ci.TopupAmount);

                    starboy.return_result(jsonObject);

                } catch (Exception e) {

                }
            }
        });


    }


    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout params but not attached, since RecyclerView adds
        // the view itself.
        View itemView = LayoutInflater.from(starboy).inflate(R.layout.item_starboy_universalsearch, viewGroup, false);

        return new ContactViewHolder(itemView);
    }


    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle, txtDescription;
        LinearLayout llMain;
        public ImageView imgIcon;


        private ContactViewHolder(View v) {
            super(v);
            llMain = v.findViewById(R.id.llMain);
            imgIcon = v.findViewById(R.id.imgIcon);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtDescription = v.findViewById(R.id.txtDescription);


        }
    }


    /**
     * Empties both lists, so later filters also yield no rows.
     */
    public void clear() {
        dataList = new ArrayList<>();
        dataList_copy = new ArrayList<>();

        notifyDataSetChanged();
    }


    //To change product category
    public void filterCategory(String category) {
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());

        //create a new temp list to keep our products
        dataList = new ArrayList<>();

        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());

        // Null, empty or "All" restores every row; otherwise an entry matches when its type or
        // description contains the category ignoring case, so "Niger" also matches "Nigeria".
        if (category != null && !category.isEmpty() && !category.trim().equalsIgnoreCase("All")) {

            String categoryname = category.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());
            for (UniversalList dl : dataList_copy) {

                //print
                AppUtils2.log("filterCategory", "all-names:" + dl.title);

                if (AppUtils2.nullCheck(dl.type, "").toLowerCase().contains(categoryname) || AppUtils2.nullCheck(dl.description, "").toLowerCase().contains(categoryname)) {

                    AppUtils2.log("filterCategory", "filter-names:" + dl.title);

                    dataList.add(dl);

                }

            }
        } else {
            //add all the elements
            dataList.addAll(dataList_copy);

        }

        //notify the refresh of the adapter
        notifyDataSetChanged();

    }


    //To filter the name of the product - from search query
    public void filterName(String filter_text) {

        AppUtils2.log("filterCategory", "filter-names:" + filter_text);


        //create a new temp list to keep our products
        dataList = new ArrayList<>();
        // Empty or null text restores every row, which also drops any category filter in force.
        if (AppUtils2.nullCheck(filter_text, "").isEmpty()) {

            AppUtils2.log("filterCategory-A", "filter-names:" + filter_text);
            dataList.addAll(dataList_copy);

        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + filter_text);


            String textname = filter_text.toLowerCase();

            for (UniversalList dl : dataList_copy) {

                // Substring match ignoring case on any of four fields, e.g. "nai" matches the
                // title "Nairobi".
                if (AppUtils2.nullCheck(dl.title, "").toLowerCase().contains(textname) ||
                        AppUtils2.nullCheck(dl.description, "").toLowerCase().contains(textname) ||
                        AppUtils2.nullCheck(dl.type, "").toLowerCase().contains(textname) ||
                        AppUtils2.nullCheck(dl.description2, "").toLowerCase().contains(textname)) {

                    dataList.add(dl);

                }

            }

        }

        //notify the refresh of the adapter
        notifyDataSetChanged();

    }


}
