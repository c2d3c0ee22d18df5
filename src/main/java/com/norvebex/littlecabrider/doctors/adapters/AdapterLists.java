/*
 * Lists services or hospitals as rows with a title, a description line and an icon, and sends taps
 * back to the Step1_Categories screen. It holds two list references: dataList is what RecyclerView
 * shows, and dataList_copy is the full set that filterCategory and filterName rebuild dataList
 * from. Both start as the caller's list. The sort methods reorder whatever dataList holds at the
 * time and then redraw. The isHospital flag picks the fallback icon and decides whether a tap
 * opens a hospital's services or a service summary, while callServer sends a Volley request
 * through the shared queue when the network is up.
 */
package com.norvebex.littlecabrider.doctors.adapters;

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

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.FileHelper;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.doctors.Step1_Categories;
import com.norvebex.littlecabrider.doctors.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdapterLists extends RecyclerView.Adapter<AdapterLists.ContactViewHolder> {
    private List<UniversalList> dataList;
    List<UniversalList> dataList_withExtraSeparate=new ArrayList<>();
    List<UniversalList> dataList_copy;
    private Context ctx;
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    String currency="";
    FileHelper documentUpload;
    Step1_Categories starboy;
    boolean isHospital;
    /**
     * The Context comes from starboy when it is given, otherwise from documentUpload; both types
     * are Contexts, since each is assigned to ctx.
     */
    public AdapterLists(boolean isHospital,Step1_Categories starboy, FileHelper documentUpload,List<UniversalList> dataList) {


        this.isHospital=isHospital;
        this.documentUpload=documentUpload;
        this.dataList = dataList;
        this.dataList_copy = dataList;
        if (starboy != null) {
            this.ctx = starboy;

        } else if (documentUpload != null) {
            this.ctx = documentUpload;
        }

        this.starboy=starboy;
        AppUtils2.log("setuphorizontalList11", dataList.size() + "");

    }

    /**
     * Both references are swapped for new empty lists before clear() runs. The list passed to the
     * constructor keeps its items, while the adapter shows none and later filters have nothing to
     * restore.
     */
    public void clear() {
        dataList = new ArrayList<>();
        dataList_copy = new ArrayList<>();
        if ((dataList) != null) ((dataList)).clear();
        if ((dataList_copy) != null) ((dataList_copy)).clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {

        final UniversalList item;

        item = dataList.get(position);

        AppUtils2.log("myadapters", item.TypeOfService + "");
        AppUtils2.log("myadapters:ProfilePicture", ":ProfilePicture:" + item.ProfilePicture);
        holder.txtTitle.setText(item.TypeOfService);


        // The description line shows Description as HTML, or is hidden when that is empty. A
        // non-empty ClinicName then overrides it, so an item with Description "Walk-ins" and
        // ClinicName "Eastside" shows "Eastside".
        String category = item.ClinicName;
        if (AppUtils2.nullCheck(item.Description, "").isEmpty()) {
            holder.txtDescription.setVisibility(View.GONE);
        }else{
            holder.txtDescription.setText(Html.fromHtml(item.Description));
            holder.txtDescription.setVisibility(View.VISIBLE);
        }

        if (category != null && category.length() > 0) {
            holder.txtDescription.setVisibility(View.VISIBLE);
            holder.txtDescription.setText(item.ClinicName);
        }

        if (item.ProfilePicture != null && !item.ProfilePicture.isEmpty()) {

            // Glide loads the picture into the recycled ImageView; if loading fails, the hospital
            // or speciality default icon is shown instead.
            Glide.with(ctx).asBitmap()
                    .load(item.ProfilePicture)
                    .error((isHospital)?R.drawable.icon_hospital:R.drawable.icon_speciality_default)
                    .into(holder.imgIcon);

        } else {
            // Clearing first cancels any Glide load still pending for this recycled view, so a
            // previous row's picture cannot arrive after the fallback icon is set.
            Glide.with(ctx).clear(holder.imgIcon);
            holder.imgIcon.setImageResource((isHospital)?R.drawable.icon_hospital:R.mipmap.littlecare);
        }

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In hospital mode, the hospital's address and coordinates are stored on the
                // screen first, and then its services are requested by ServiceID. Otherwise the
                // tap returns to the category list when categories are shown, or opens the item's
                // summary.
                if (isHospital) {

                    starboy.HospitalLocationName=item.Address;
                    starboy.HospitalLocationLL=item.AddressLL;

                    starboy.getServicesOffered(item.ServiceID);
                }else {
                    if (starboy.categoriesDisplayed) {
                        starboy.displayCategories();
                    }else {

                        starboy.showSummary(item);
                    }
                }


            }
        });

        setAnimation(holder.llItem, position);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_merchants_services_small, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * Parses the amount and pads it to at least two integer digits and exactly two decimals: "5.5"
     * becomes "05.50" and "1234.5" becomes "1234.50". Non-numeric text makes Double.valueOf throw
     * NumberFormatException.
     */
    private String formatAmount(String amount) {
        DecimalFormat formatter = new DecimalFormat("00.00");

        double totalAmount = Double.valueOf(amount);
        String newFee = formatter.format(totalAmount);

        return newFee;
    }

    /**
     * Highest position animated so far; rows at or above it are not animated again.
     */
    private int lastPosition = -1;

    private void setAnimation(View viewToAnimate, int position) {

        if (position > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(ctx,
                    (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }

    }


    /**
     * Rebuilds dataList from dataList_copy. Empty text restores every item; otherwise an item
     * stays if its Name or TypeOfService contains the text, ignoring case, so "card" keeps Name
     * "Cardiology". Every item needs a non-null Name and TypeOfService. Because dataList gets a
     * list of its own here, filtering never changes dataList_copy.
     */
    public void filterCategory(String text) {
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());

        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());

        if (text.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            text = text.toLowerCase();

            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());
            for (UniversalList item : dataList_copy) {
                AppUtils2.log("filterCategory", "all-names:" + item.Name);
                if (item.Name.toLowerCase().contains(text) || item.TypeOfService.toLowerCase().contains(text)) {
                    AppUtils2.log("filterCategory", "filter-names:" + item.Name);
                    dataList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Orders the shown rows by ConsultingFees parsed as numbers, so "150" comes before "1000",
     * unlike a text sort; a fee that does not parse throws NumberFormatException. Before any
     * filter, dataList and dataList_copy are the same list, so the full set is reordered too;
     * after a filter, only the filtered list is.
     */
    public void sortAmountAsc() {
        Collections.sort(dataList, new Comparator<UniversalList>() {
            @Override
            public int compare(UniversalList lhs, UniversalList rhs) {
                Double value1 = Double.valueOf(lhs.ConsultingFees);
                Double value2= Double.valueOf(rhs.ConsultingFees);
                return value1.compareTo(value2);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Works like sortAmountAsc with the arguments swapped, which puts the highest fee first.
     */
    public void sortAmountDesc() {
        Collections.sort(dataList, new Comparator<UniversalList>() {
            @Override
            public int compare(UniversalList lhs, UniversalList rhs) {
                Double value1 = Double.valueOf(rhs.ConsultingFees);
                Double value2= Double.valueOf(lhs.ConsultingFees);
                return value1.compareTo(value2);
            }
        });
        notifyDataSetChanged();
    }


    /**
     * Uses the same matching as filterCategory, without the logging.
     */
    public void filterName(String text) {


        dataList = new ArrayList<>();
        if (text.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            text = text.toLowerCase();

            for (UniversalList item : dataList_copy) {
                if (item.Name.toLowerCase().contains(text) || item.TypeOfService.toLowerCase().contains(text)) {
                    dataList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sends the request only when AppUtils2 reports a connection, and shows a toast otherwise.
     * Tagging the request with the screen lets all of that screen's requests be cancelled together
     * through the queue's cancelAll(tag).
     */
    public void callServer(StringRequest  request) {

        if (AppUtils2.isNetworkAvailable(starboy)) {

            request.setTag(starboy);

            AppUtils2.log("ms-requestqueue", RequestQueueManager.getInstance(starboy).getRequestQueue() + "");

            RequestQueueManager.getInstance(starboy).addToRequestQueue(request);

        }else {
            AppUtils2.showToast(starboy, "No Internet Connection");
        }

    }

    /**
     * Looks up the row's views once, when the row is inflated, so binding reuses them.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private TextView txtTitle;
        private TextView txtDescription;
        private ImageView imgIcon;

        private ContactViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            imgIcon = v.findViewById(R.id.imgIcon);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);

        }
    }

}
