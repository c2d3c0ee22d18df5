/*
 * Shows club sub-areas in a RecyclerView for the ClubHopping screen, drawing each row's name and
 * logo, with a border when the entry is selected. Tapping a row marks that entry selected and
 * hands its name, coordinates, logo and area to ClubHopping.setDropOff. filterName rebuilds the
 * visible list from the list given at construction, matching area or sub-area names
 * case-insensitively. The selection flag lives on the shared ListModel objects, so the visible and
 * full lists see the same flags.
 */
package com.norvebex.littlecabrider.club_hopping.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.club_hopping.ClubHopping;
import com.norvebex.littlecabrider.club_hopping.ListModel;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdapterClubs extends RecyclerView.Adapter<AdapterClubs.ContactViewHolder> {

    private final Activity context_one;
    List<ListModel> dataList_copy;
    ClubHopping clubHopping;

    AppPreferences prefs;

    private List<ListModel> dataList;

    private MutableLiveData<JSONObject> livePickupDateTime = new MutableLiveData<>();
    int color_green = 0;
    int color_red = 0;

    public AdapterClubs(ClubHopping clubHopping, List<ListModel> dataList) {
        this.context_one = clubHopping;
        this.clubHopping = clubHopping;
        this.dataList = dataList;
        // This is the same list object as dataList, not a copy; filterName always rebuilds from
        // it, so after clear() a later filter brings the entries back.
        this.dataList_copy = dataList;

        prefs = new AppPreferences(clubHopping);

        this.color_green = clubHopping.getResources().getColor(R.color.check_dark_green);
        this.color_red = clubHopping.getResources().getColor(R.color.dangerRed);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    public void clear() {
        dataList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {
        final ListModel data_item = dataList.get(position);
        holder.txtTitle.setText(data_item.SubAreaName);
        // Rows are recycled, so the unselected branch must clear the border with resource 0, or an
        // old highlight would show on another entry.
        holder.llMain.setBackgroundResource( data_item.isSelected ? R.drawable.border_stroke_blue_main : 0);

        clubHopping.setClubLogo(data_item.SubAreaLogo, holder.imgIcon );

        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selection is updated and redrawn before setDropOff runs, so the list already
                // shows the tapped entry highlighted.
                setSelected(data_item.SubAreaName, data_item.SubAreaLL);
                clubHopping.setDropOff(data_item.SubAreaName, data_item.SubAreaLL, clubHopping.imgClubIcon, data_item.SubAreaLogo , data_item.AreaName);


            }
        });

    }


    public void setSelected(String SubAreaName, String SubAreaLL){
        AppUtils2.log("Club_setSelected", ":SubAreaName:" + SubAreaName + ":SubAreaLL:" + SubAreaLL );
        // Only entries in the currently shown list are reset; entries hidden by a filter keep
        // whatever flag they had.
        for (ListModel item : dataList) {
            item.isSelected = false;

            AppUtils2.log("Club_setSelected", ":item.SubAreaName:" + item.SubAreaName + ":item.SubAreaLL:" + item.SubAreaLL );

            // Name and coordinate string must both match, so two sub-areas with the same name stay
            // distinct; every entry that matches both is selected.
            if (item.SubAreaName.equals(SubAreaName) && item.SubAreaLL.equals( SubAreaLL) ){
                item.isSelected = true;
                AppUtils2.log("Club_setSelected:ffoooooooooooound", ":SubAreaName:" + SubAreaName + ":SubAreaLL:" + SubAreaLL );
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(clubHopping).inflate(R.layout.item_universal_clubs, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    public void filterName(String charString) {

        AppUtils2.log("filterCategory", "filter-names:" + charString);
        dataList = new ArrayList<>();
        // An empty query or "All" in any letter case shows every entry; otherwise, for example,
        // "club" keeps a sub-area named "Club One" or any entry whose area name contains it.
        if (charString.isEmpty() || charString.equalsIgnoreCase("All")) {

            AppUtils2.log("filterCategory-A", "filter-names:" + charString);
            dataList.addAll(dataList_copy);
        }else {
            AppUtils2.log("filterCategory-B", "filter-names:" + charString);
            charString = charString.toLowerCase();

            for (ListModel item : dataList_copy) {
                if (item.AreaName.toLowerCase().contains(charString) || item.SubAreaName.toLowerCase().contains(charString) ) {
                    dataList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private ImageView imgIcon;

        private LinearLayout llMain;

        private ContactViewHolder(View contactView) {
            super(contactView);
            this.txtTitle = contactView.findViewById(R.id.txtTitle);

            this.imgIcon = contactView.findViewById(R.id.imgIcon);

            this.llMain = contactView.findViewById(R.id.llMain);
        }

    }
}
