/*
 * Shows doctor records as rows of a RecyclerView inside the Step2_Doctors activity, and lets that
 * activity narrow or reorder the rows. Two list fields work together. dataList drives getItemCount
 * and onBindViewHolder. dataList_copy keeps the list passed to the constructor, and filterName and
 * filterCategory rebuild dataList from it. sortAmountAsc and sortAmountDesc reorder dataList in
 * place, and every one of these calls notifyDataSetChanged afterwards. Until a filter runs, both
 * fields point at the caller's list object, so a sort at that stage reorders the caller's list
 * too. Tapping a row or its book button hands that row's record back to the activity's
 * showSummary.
 */
package com.norvebex.littlecabrider.doctors.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.doctors.Step2_Doctors;
import com.norvebex.littlecabrider.doctors.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Doctors_AdapterLists extends RecyclerView.Adapter<Doctors_AdapterLists.ContactViewHolder> {

    /**
     * The rows on screen: it starts as the constructor's list and becomes a new ArrayList on each
     * filter call.
     */
    private List<UniversalList> dataList;
    List<UniversalList> dataList_withExtraSeparate = new ArrayList<>();

    private Context ctx;
    Step2_Doctors starboy;
    /**
     * Source for both filters; it is never reassigned, so an empty query brings back every record
     * given to the constructor.
     */
    List<UniversalList> dataList_copy;
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    String currency = "";

    /**
     * Highest adapter position animated so far; starting at -1 lets position 0 animate on its
     * first bind.
     */
    private int lastPosition = -1;

    /**
     * starboy is both the Context for inflating views and loading images and the target of row
     * clicks.
     */
    public Doctors_AdapterLists(Step2_Doctors starboy, List<UniversalList> faqList) {
        super();
        this.dataList = faqList;
        this.dataList_copy = faqList;
        this.ctx = starboy;
        this.starboy = starboy;
        AppUtils2.log("setuphorizontalList11", faqList.size() + "");

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx)
                .inflate(R.layout.item_merchants_doctors, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position) {
        final UniversalList item = dataList.get(position);

        holder.txtTitle.setText(item.Name);
        // The price line joins the debit currency from preferences, the formatted consulting fee
        // and the word " Consultation".
        holder.txtPrice.setText(new AppPreferences(starboy).getDebitCurrency() + " " + AppUtils2.formatBeautifulNumberDouble(item.ConsultingFees) + " Consultation");
        String description = item.Qualifications + " " + item.TypeOfService;
        holder.txtDescription.setText(Html.fromHtml(description));
        holder.txtClinic.setText(Html.fromHtml(item.ClinicName + ", " + item.Address));
        holder.txtAddress.setText("\"" + item.TagLine + "\"");
        String num = "";
        // Picks singular or plural wording: 1 gives "(1 Client Served)" and 3 gives "(3 Clients
        // Served)".
        if (item.ClientsServed == 1) {
            num = "(" + item.ClientsServed + " Client Served)";
        } else {
            num = "(" + item.ClientsServed + " Clients Served)";
        }
        holder.txtClientsServed.setText(num);
        // Recycled holders may still have the bar GONE from an earlier zero-client row, so it is
        // made visible again on every bind.
        holder.ratingBarDoctor.setVisibility(View.VISIBLE);

        // A count of zero replaces the served text and hides the rating altogether.
        if (item.ClientsServed == 0) {
            holder.txtClientsServed.setText(" Joined Recently ");
            holder.ratingBarDoctor.setVisibility(View.GONE);
        }

        // The rating goes from double to string to float, for example 4.5 becomes "4.5" and then
        // 4.5f; "5" is only the starting value.
        String rating = "5";
        try {
            rating = Double.toString(item.Rating);
        } catch (Exception ex) {
        }
        holder.ratingBarDoctor.setRating(Float.valueOf(rating));

        // If the picture fails to load, the app's mipmap image is shown instead.
        Glide.with(ctx).load(item.ProfilePicture).error(R.mipmap.littlecare).into(holder.imgIcon);
        // item is final, so each listener keeps the record of the row it was bound with, even
        // after the holder is reused.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                starboy.showSummary(item);
            }
        });

        holder.btnBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                starboy.showSummary(item);
            }
        });
        holder.llDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //animate rows
        setAnimation(holder.llItem, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up every child view once per inflated row so that binding does not search the layout
     * again.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llRate, llItem, llDoctor;
        private CircleImageView imgIcon;
        private TextView txtTitle, txtPrice, txtClinic, txtAddress,
                btnBookNow, txtDescription, txtClientsServed;
        AppCompatRatingBar ratingBarDoctor;

        private ContactViewHolder(View view) {
            super(view);
            llRate = view.findViewById(R.id.llRate);
            llItem = view.findViewById(R.id.llItem);
            llDoctor = view.findViewById(R.id.llDoctor);
            imgIcon = view.findViewById(R.id.imgIcon);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtPrice = view.findViewById(R.id.txtPrice);
            txtClinic = view.findViewById(R.id.txtClinic);
            txtAddress = view.findViewById(R.id.txtAddress);
            btnBookNow = view.findViewById(R.id.btnBookNow);
            txtDescription = view.findViewById(R.id.txtDescription);
            txtClientsServed = view.findViewById(R.id.txtClientsServed);
            ratingBarDoctor = view.findViewById(R.id.ratingBarDoctor);
        }
    }

    /**
     * Parses the text as a double and pads to at least two integer digits with exactly two
     * decimals: "5" gives "05.00" and "123.456" gives "123.46".
     */
    private String formatAmount(String amount) {
        DecimalFormat formatter = new DecimalFormat("00.00");
        return formatter.format(Double.valueOf(amount));
    }

    /**
     * Animates a row only when its position is beyond any position animated before, so scrolling
     * back up replays nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            int animation_style = position > lastPosition ?
                    R.anim.up_from_bottom : R.anim.down_from_top;

            Animation animation = AnimationUtils.loadAnimation(ctx,
                    animation_style);

            viewToAnimate.startAnimation(animation);
            lastPosition = position;

        }
    }

    /**
     * Keeps records whose clinic name contains the query, ignoring case by lowercasing both sides:
     * "city" matches "City Clinic". An empty query restores every record.
     */
    public void filterCategory(String charText) {

        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());
        // A fresh list is needed so that clearing it never empties dataList_copy, which may be the
        // same object.
        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());
        if (charText.isEmpty()) {

            dataList.addAll(dataList_copy);
        } else {
            charText = charText.toLowerCase();
            int size = dataList_copy.size();
            AppUtils2.log("filterCategory", "size:" + size);
            for (UniversalList doctor : dataList_copy) {

                AppUtils2.log("filterCategory", "all-names:" + doctor.Name);
                if (doctor.ClinicName.toLowerCase().contains(charText) || doctor.ClinicName.toLowerCase().contains(charText)) {
                    AppUtils2.log("filterCategory", "filter-names:" + doctor.Name);
                    dataList.add(doctor);
                }
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Orders by ConsultingFees from low to high: fees 500, 200 and 1000 become 200, 500, 1000.
     */
    public void sortAmountAsc() {
        Collections.sort(dataList, new Comparator<UniversalList>() {
            public int compare(UniversalList o1, UniversalList o2) {
                Double d1 = Double.valueOf(o1.ConsultingFees);
                Double d2 = Double.valueOf(o2.ConsultingFees);
                return d1.compareTo(d2);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Same comparison with the operands swapped, so 500, 200 and 1000 become 1000, 500, 200.
     */
    public void sortAmountDesc() {
        Collections.sort(dataList, new Comparator<UniversalList>() {
            public int compare(UniversalList o1, UniversalList o2) {
                Double d1 = Double.valueOf(o1.ConsultingFees);
                Double d2 = Double.valueOf(o2.ConsultingFees);
                return d2.compareTo(d1);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Keeps records whose doctor name or clinic name contains the lowercased query. An empty query
     * restores every record from dataList_copy.
     */
    public void filterName(String charText) {

        dataList = new ArrayList<>();
        if (charText.isEmpty()) {

            dataList.addAll(dataList_copy);
        } else {
            charText = charText.toLowerCase();
            for (UniversalList doctor : dataList_copy) {
                if (doctor.Name.toLowerCase().contains(charText) || doctor.ClinicName.toLowerCase().contains(charText)) {
                    dataList.add(doctor);
                }
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Tags the request with the activity so that the queue can find it by that tag. When offline,
     * the request is dropped and only a toast is shown.
     */
    public void callServer(StringRequest stringRequest) {
        if (AppUtils2.isNetworkAvailable(starboy)) {

            stringRequest.setTag(starboy);
            AppUtils2.log("ms-requestqueue", RequestQueueManager.getInstance(starboy).getRequestQueue() + "");
            RequestQueueManager.getInstance(starboy).addToRequestQueue(stringRequest);
        } else {
            AppUtils2.showToast(starboy, "No Internet Connection");
        }
    }
}
