/*
 * Binds each stage of a visit to an item_orderstages row. Null fields on the item are first
 * replaced with "", so every later check is a plain isEmpty. Whether a stage has a time decides
 * its icon, whether the time shows and the colour of its connector line. The call button stores
 * the agent's number on the activity before the dialer opens.
 */
package com.norvebex.littlecabrider.covid_test.classes;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.covid_test.activities.Step4_CovidVisitDetails;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;

import org.apache.commons.lang3.text.WordUtils;

import java.util.List;

/**
 * The stages of a home visit (GETVISITLOG's VisitStages, item_orderstages rows). A stage reached
 * has its time in unique_id and shows a tick; one not yet reached shows a thin circle and no time.
 * A stage with an agent (mobilenumber, merchantname) opens the dialer on the agent's number (kept in
 * the activity's current_call).
 */
public class Step4_AdapterOrderStages extends RecyclerView.Adapter<Step4_AdapterOrderStages.ContactViewHolder> {
    /**
     * The positions passed to onBindViewHolder index this list directly.
     */
    private final List<UniversalList> dataList;
    private final Step4_CovidVisitDetails activity;

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout llItem, llContact;
        private final ImageView imgMain;
        private final View viewLine;
        private final TextView txtDate, txtTitle, txtDescription, txtRate;

        private ContactViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            llContact = v.findViewById(R.id.llContact);
            imgMain = v.findViewById(R.id.imgMain);
            viewLine = v.findViewById(R.id.viewLine);
            txtDate = v.findViewById(R.id.txtDate);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtDescription = v.findViewById(R.id.txtDescription);
            txtRate = v.findViewById(R.id.txtRate);
        }
    }

    public Step4_AdapterOrderStages(Step4_CovidVisitDetails activity, List<UniversalList> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_orderstages, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int pos) {
        final UniversalList item = dataList.get(pos);
        // Nulls are replaced on the item itself, so the click handler and any later bind see ""
        // instead of null.
        if (item.unique_id == null) item.unique_id = "";
        if (item.mobilenumber == null) item.mobilenumber = "";
        if (item.merchantname == null) item.merchantname = "";

        // A stage not yet reached has a grey connector; a reached stage uses the primary dark
        // colour.
        if (item.unique_id.isEmpty()) {
            holder.txtDate.setVisibility(View.GONE);
            holder.imgMain.setImageResource(R.drawable.icon_circle_thin);
            holder.viewLine.setBackgroundColor(activity.getResources().getColor(R.color.textGrey));
        } else {
            holder.txtDate.setVisibility(View.VISIBLE);
            // capitalizeFully lowercases each word and then capitalises its first letter, so
            // "ARRIVED AT HOME" shows as "Arrived At Home".
            holder.txtDate.setText(WordUtils.capitalizeFully(item.unique_id));
            holder.imgMain.setImageResource(R.drawable.sambaza_tick);
            holder.viewLine.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        }
        holder.txtTitle.setText(WordUtils.capitalizeFully(item.title));
        holder.txtDescription.setText(WordUtils.capitalizeFully(item.merchantname));
        // The rate text is hidden on every stage row.
        holder.txtRate.setVisibility(View.GONE);
        // the agent can be called once assigned; the last stage draws no connector below it
        holder.llContact.setVisibility(item.mobilenumber.isEmpty() ? View.GONE : View.VISIBLE);
        holder.llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is stored before the dialer starts, and the tel URI adds "+", so a
                // stored "123" dials "tel:+123".
                activity.current_call = item.mobilenumber;
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+" + item.mobilenumber)));
            }
        });
        holder.viewLine.setVisibility(pos == dataList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
