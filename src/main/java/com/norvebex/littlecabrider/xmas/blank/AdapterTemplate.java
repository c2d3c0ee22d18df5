/*
 * Lists ride entries in a RecyclerView on the AirportTransfers screen, and each row is an
 * item_scheduled_ride layout. The shown list is dataList, and filterName and filterCategory
 * rebuild it from dataList_copy, the list first passed in. Each filter builds a fresh list and
 * then calls notifyDataSetChanged so the RecyclerView redraws from it.
 */
package com.norvebex.littlecabrider.xmas.blank;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.airporttransfer.AirportTransfers;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdapterTemplate extends RecyclerView.Adapter<AdapterTemplate.ContactViewHolder> {

    private final Activity context;
    private List<UniversalList> dataList;
    List<UniversalList> dataList_copy;
    AppPreferences prefs;
    int color_green=0,color_red=0;
    AirportTransfers airportTransfers;
    private MutableLiveData<JSONObject> livePickupDateTime = new MutableLiveData<>();

    public AdapterTemplate(AirportTransfers context, List<UniversalList> dataList) {
        this.context = context;
        this.airportTransfers=context;
        this.dataList = dataList;
        // Both fields point at the caller's list. Filters only ever replace dataList, so
        // dataList_copy keeps every entry. Changes the caller makes to that list still reach both
        // fields.
        this.dataList_copy = dataList;
        prefs = new AppPreferences(context);
        // Colors are looked up once here from the activity's resources, not for each row.
        color_green=context.getResources().getColor(R.color.check_dark_green);
        color_red=context.getResources().getColor(R.color.dangerRed);

    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows and does not throw.
        return (null != dataList ? dataList.size() : 0);
    }

    public void clear(){
        // Only the shown list is emptied. A later filter call with "" brings back every entry from
        // dataList_copy.
        this.dataList = new ArrayList<>();
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position) {
        UniversalList ev = dataList.get(position);
        holder.txtTitle.setText("");

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(airportTransfers);
        // attachToRoot is false because the RecyclerView attaches the row itself. parent is still
        // passed so the layout params are resolved.
        View v = inflater.inflate(R.layout.item_scheduled_ride, parent, false);
        ContactViewHolder mh = new ContactViewHolder(v);
        return mh;
    }


    public void filterName(String filter_name) {
        AppUtils2.log("filterCategory", "filter-names:" + filter_name);
        this.dataList = new ArrayList<>();
        // filter_name must not be null, since isEmpty is called on it directly. An empty string
        // shows every entry.
        if (filter_name.isEmpty()) {
            AppUtils2.log("filterCategory-A", "filter-names:" + filter_name);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + filter_name);
           filter_name = filter_name.toLowerCase();

            for (UniversalList item : dataList_copy) {
                // This is a case-insensitive substring match over ten fields, and every one of
                // them must be non-null. For example, "ABC" becomes "abc" and matches a CarPlate
                // of "xy-abc-1".
                if (item.DriverNames.toLowerCase().contains(filter_name) || item.DriverNumbers.toLowerCase().contains(filter_name)
                || item.DriverEmail.toLowerCase().contains(filter_name) || item.Pickup.toLowerCase().contains(filter_name)
                        || item.DropOff.toLowerCase().contains(filter_name) || item.TripDate.toLowerCase().contains(filter_name)
                        || item.Payments.toLowerCase().contains(filter_name) || item.CarModel.toLowerCase().contains(filter_name)
                || item.CarColor.toLowerCase().contains(filter_name) || item.CarPlate.toLowerCase().contains(filter_name)) {
                    dataList.add(item);
                }

            }

        }
        notifyDataSetChanged();
    }

    public void filterCategory(String filter_status) {
        AppUtils2.log("filterCategory", "filter-names:" + filter_status);
        this.dataList = new ArrayList<>();
        // A null or empty status, or "all" in any case, shows everything. Any other value is a
        // substring match, so "Complete" keeps items whose status is "completed".
        if (filter_status != null && !filter_status.isEmpty() && !filter_status.equalsIgnoreCase("all")) {
            AppUtils2.log("filterCategory-B", "filter-names:" + filter_status);
            filter_status = filter_status.toLowerCase();

            for (UniversalList item : dataList_copy) {
                if (item.status.toLowerCase().contains(filter_status)) {
                    dataList.add(item);
                }

            }

        } else {
            AppUtils2.log("filterCategory-A", "filter-names:" + filter_status);
            dataList.addAll(dataList_copy);
        }
        notifyDataSetChanged();
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;

        private ContactViewHolder(View v) {
            super(v);
            txtTitle = (TextView) v.findViewById(R.id.txtTitle);
        }
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }

}
