/*
 * Shows a list of UniversalList entries in a RecyclerView and filters it in place. The constructor
 * stores the caller's list both as the displayed list and as a master copy. filterName and
 * filterCategory each rebuild the displayed list from that copy and refresh the view, so one
 * filter never narrows another's result. clear empties only the displayed list, so a later filter
 * call brings the full copy back.
 */
package com.norvebex.littlecabrider.blank;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.airporttransfer.AirportTransfer;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdapterTemplate extends RecyclerView.Adapter<AdapterTemplate.ContactViewHolder> {

    // Declaration
    private final Activity context_one;
    private List<UniversalList> dataList;
    AirportTransfer airportTransfers;
    /**
     * Master list that every filter reads from; it is the caller's own list object, so outside
     * changes to it show up in later filters.
     */
    List<UniversalList> dataList_copy;
    AppPreferences prefs;

    int color_green = 0;
    int color_red = 0;

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Reports zero instead of failing when the list is null.
        return dataList == null ? 0 : dataList.size();
    }

    public void clear() {
        this.dataList = new ArrayList<>();
        notifyDataSetChanged();
    }


    //----- Live Data --------//
    private MutableLiveData<JSONObject> livePickupDateTime = new MutableLiveData<>();
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;

        private ContactViewHolder(View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
        }
    }


    public AdapterTemplate(AirportTransfer context, List<UniversalList> dataList) {
        this.context_one = context;
        this.airportTransfers = context;
        this.dataList = dataList;
        this.dataList_copy = dataList;

        prefs = new AppPreferences(context);
        color_green = context.getResources().getColor(R.color.check_dark_green);
        color_red = context.getResources().getColor(R.color.dangerRed);
    }


    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_scheduled_ride layout, inflated from the activity given to the
        // constructor.
        View v = LayoutInflater.from(airportTransfers).inflate(R.layout.item_scheduled_ride, parent, false);
        return new ContactViewHolder(v);
    }

    

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {

        UniversalList data = dataList.get(position);

        // Clears the title on each bind, so a recycled row does not keep text from its previous
        // item.
        holder.txtTitle.setText("");

    }

    public void filterName(String text) {
        AppUtils2.log("filterCategory", "filter-names:" + text);
        dataList = new ArrayList<>();
        // Empty text restores the whole copy.
        if (text.isEmpty()) {
            AppUtils2.log("filterCategory-A", "filter-names:" + text);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + text);

            text = text.toLowerCase();
            for (UniversalList item : dataList_copy) {

                // Case-insensitive substring match over driver, trip, payment and car fields: text
                // "SIL" becomes "sil" and matches an item whose CarColor is "Silver". Each listed
                // field is lowercased, so none may be null on any item.
                if (item.DriverNames.toLowerCase().contains(text)
                        || item.DriverNumbers.toLowerCase().contains(text)
                        || item.DriverEmail.toLowerCase().contains(text)
                        || item.Pickup.toLowerCase().contains(text)
                        || item.DropOff.toLowerCase().contains(text)
                        || item.TripDate.toLowerCase().contains(text)
                        || item.Payments.toLowerCase().contains(text)
                        || item.CarModel.toLowerCase().contains(text)
                        || item.CarColor.toLowerCase().contains(text)
                        || item.CarPlate.toLowerCase().contains(text)
                        ) {
                    dataList.add(item);
                }
            }
        }

        notifyDataSetChanged();
    }
    public void filterCategory(String text) {
        AppUtils2.log("filterCategory", "filter-names:" + text);
        dataList = new ArrayList<>();
        // Null, empty, or "all" in any case shows every item; otherwise an item stays when its
        // status contains the text, e.g. "comp" keeps status "Completed".
        if (text == null || text.isEmpty() || text.equalsIgnoreCase("all")) {
            AppUtils2.log("filterCategory-A", "filter-names:" + text);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + text);

            text = text.toLowerCase();
            for (UniversalList item : dataList_copy) {

                if (item.status.toLowerCase().contains(text)) {
                    dataList.add(item);
                }
            }
        }

        notifyDataSetChanged();
    }
}
