/*
 * Binds scheduled ride records to cards in a RecyclerView and routes each card's cancel,
 * reschedule, chat and call taps to the host activities passed into the constructor. The
 * constructor takes its Context from the first non-null of superviseRides, ha and at, then reads
 * colours and preferences from it. The list field and dataList_copy start as the same list object.
 * The two filter methods rebuild the displayed list from dataList_copy and notify the adapter.
 * getItemCount and onBindViewHolder read only the displayed list, so a filter changes which rows
 * show without losing the others.
 */
package com.norvebex.littlecabrider;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.chat.activities.Chat;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdapterScheduledRides extends RecyclerView.Adapter<AdapterScheduledRides.ContactViewHolder> {

    Activity context_one = null;
    int color_green = 0;
    int color_red = 0;
    private MutableLiveData<JSONObject> livePickupDateTime = new MutableLiveData<>();

    /**
     * 7200000 is 2 h × 3600 s × 1000 ms. It is added to the current time to give the earliest
     * pickup the reschedule picker allows.
     */
    Long two_hours_in_milliseconds = (long) 7200000;
    Long trip_two_min_in_milliseconds = (long) 3600000;
    String min_time_error_message = "For ample preparation, your airport booking needs to be made at least 2 hours in advance";
    String trip_two_min_time_error_message_main = "Your landing time should be at least 1 hour after your flight take off time";
    String trip_two_min_time_error_message = "Your landing time should be at least 1 hour after your flight take off time";
    String max_time_error_message = "Your airport booking needs to be made at least 2 hours in advance"; 
    HA ha;
    HA at;
    CAStarboy superviseRides;
    /**
     * At least one of the three host references must be non-null, because context_one is used
     * straight away to build preferences and read colour resources. When several are non-null,
     * superviseRides wins over ha, and ha wins over at.
     */
    public AdapterScheduledRides(CAStarboy superviseRides, HA at, HA ha, List<UniversalList> dataList) {
        this.ha = ha;
        this.at = at;
        this.superviseRides = superviseRides;
        if (superviseRides != null) {
            this.context_one = superviseRides;
        }else if (ha != null) {
            this.context_one = ha;
        } else if (at != null) {
            this.context_one = at;
        }
        this.dataList = dataList;
        // This stores a second reference to the same list, not a copy. Until a filter method
        // replaces dataList, both fields point at one list and any change shows through both.
        this.dataList_copy = dataList;
        prefs = new AppPreferences(context_one);
        color_green = context_one.getResources().getColor(R.color.check_dark_green);
        color_red = context_one.getResources().getColor(R.color.dangerRed);
    }

    List<UniversalList> dataList_copy;

    /**
     * Before any filter has run, both fields share one list, so the second clear finds it already
     * empty. After a filter, dataList is a separate list, and both must be cleared so a later
     * filter cannot bring back old rows.
     */
    public void clear() {
        if (dataList!=null){
        dataList.clear(); 
        AppUtils2.log("adapter.clear",":AdapterScheduledRides:dataList.size"+dataList.size());
        }
        if (dataList_copy!=null){
        dataList_copy.clear(); 
        AppUtils2.log("adapter.clear",":AdapterScheduledRides:dataList_copy.size"+dataList_copy.size());
        }
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        // A null list is shown as zero rows rather than throwing.
        return (null != dataList ? dataList.size() : 0);

    }

   private List<UniversalList> dataList;
    AppPreferences prefs;

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, int i) {
        final UniversalList data_item = dataList.get(i);
        contactViewHolder.txtPickup.setText(data_item.Pickup);
        contactViewHolder.txtDropoff.setText(data_item.DropOff);
        contactViewHolder.txtDate.setText(data_item.PickupDate);
        contactViewHolder.txtTime.setText(data_item.PickupTime);
        contactViewHolder.txtAmount.setText(data_item.Currency+" "+ AppUtils2.formatBeautifulNumberDouble(data_item.Amount));
        // The same pass flag also picks the green or red status background further down, so the
        // driver card and the colour always agree.
        contactViewHolder.cardDriverDetails.setVisibility(data_item.pass ? View.VISIBLE: View.GONE);
        contactViewHolder.txtDriverName.setText(data_item.DriverDetails_FullName);
        // Only STARTED, ENDED and RATED hide the cancel action, compared without regard to case.
        // Any other status, including unknown ones, shows it.
        if (data_item.status.equalsIgnoreCase("STARTED")||data_item.status.equalsIgnoreCase("ENDED")||data_item.status.equalsIgnoreCase("RATED")) {
contactViewHolder.txtCancel.setVisibility(View.GONE);	
			}else{
contactViewHolder.txtCancel.setVisibility(View.VISIBLE);			
			}
        
        
        Observer<JSONObject> pickUp24HrObserver = new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject jsonObject) {
            }
        };
        
        if (null != at) {
        livePickupDateTime.observe(at, pickUp24HrObserver);
        }
        if (null != ha) {
        livePickupDateTime.observe(ha, pickUp24HrObserver);
        }
        
        contactViewHolder.txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                	// The two checks are independent. If both at and ha are set, both receive the
                	// cancel request for this ride's id.
                	if (null != at) {
                    at.cancelWithReason(data_item.unique_id);
					}
					if (null != ha) {
                    ha.cancelWithReason(data_item.unique_id);
                	}
                }
            });
        
        contactViewHolder.txtReschedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != at) {
                    // The title reads the date text at tap time, and txtDate is passed as the view
                    // the picker works with. The ride id goes last so the chosen time is tied to
                    // this booking.
                    at.showBottomSheetDatePicker(context_one,
											   "What time do we pick you at "+contactViewHolder.txtDate.getText().toString(),
											   contactViewHolder.txtDate,
											   at.default_timings,
											   null,
											   0,
											   null,
											   System.currentTimeMillis() + two_hours_in_milliseconds,
											   (long)0,
											   min_time_error_message,
											   max_time_error_message,
											   data_item.unique_id);
					}
					if (null != ha) {
                    ha.showBottomSheetDatePicker(context_one,
												 "What time do we pick you at "+contactViewHolder.txtDate.getText().toString(),
												 contactViewHolder.txtDate,
												 ha.default_timings,
												 null,
												 0,
												 null,
												 System.currentTimeMillis() + two_hours_in_milliseconds,
												 (long)0,
												 min_time_error_message,
												 max_time_error_message,
												 data_item.unique_id);
                	}
                }
            });
            
            // Under superviseRides only the label changes to APPROVE. The click listener set above
            // is unchanged and still calls at or ha when they are present.
            if (superviseRides != null) {
                contactViewHolder.txtReschedule.setText("APPROVE");
            }

        // Passing the text through Html.fromHtml turns the br tag into a line break, so the mobile
        // number and vehicle type show on two lines.
        contactViewHolder.txtDescription1.setText(Html.fromHtml(data_item.DriverDetails_DriverMobile+"<br>"+data_item.DriverDetails_VehicleType));

        // A null or empty URL falls back to the default icon. Calling clear first cancels any
        // Glide load still pending on this recycled view, so an earlier ride's driver photo cannot
        // appear later. A URL that fails to load also shows the default icon.
        String Url_pro = AppUtils2.nullCheck(data_item.DriverDetails_ProfilePicture, "");
        if (!Url_pro.isEmpty()) {
			Glide.with(context_one).load(data_item.DriverDetails_ProfilePicture).error(R.mipmap.icon_defaultuser).into(contactViewHolder.imgDriver);	
		} else {
			Glide.with(context_one).clear(contactViewHolder.imgDriver);
			contactViewHolder.imgDriver.setImageResource(R.mipmap.icon_defaultuser);
		}
        
        contactViewHolder.llChats.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The ride's unique_id is passed as the chat id, so each scheduled trip opens
                    // its own conversation.
                    Intent intent = new Intent(context_one, Chat.class);
                    intent.putExtra("name", "Scheduled Trip");
                    intent.putExtra("id", data_item.unique_id);
                    intent.putExtra("image", " ");
                    intent.putExtra("chat_header", "fcQDCpI7H7HNMnUQ");
					context_one.startActivity(intent);
                }
            });

    	String status = data_item.status;
    	String unique_id = data_item.unique_id;
		
        // The shown number is the text before the first hyphen. For example, id "A12-778-9" with
        // status PENDING becomes "Booking #A12 PENDING", or "High Value Trip #A12 PENDING" under
        // superviseRides. An empty id leaves the bare status text.
        String apd_id = AppUtils2.nullCheck(unique_id, "");
        if (!apd_id.isEmpty()) {
            if (apd_id.contains("-")) {
                String[] parts = apd_id.split("-");
                apd_id = parts[0];
            }
            if (superviseRides != null) {
                status = "High Value Trip #"+apd_id+" "+status;

            }else{
                status = "Booking #" + apd_id + " " + status;
            }
            
        }
        
		contactViewHolder.txtStatus.setBackgroundColor(data_item.pass ? color_green : color_red);
        contactViewHolder.txtStatus.setText(status);
        contactViewHolder.llCall.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The call uses the same driver mobile number shown in the description line.
                    AppUtils2.call_phonenumber(context_one, data_item.DriverDetails_DriverMobile);
                }
            });
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        // The third argument is false because RecyclerView attaches the row itself. Passing the
        // parent still lets the layout's own size parameters apply.
        View itemView = LayoutInflater.
            from(context_one).
            inflate(R.layout.item_scheduled_ride, viewGroup, false);

        return new ContactViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * An empty filter restores every item. Otherwise an item is kept when any of ten fields
     * contains the text, ignoring case. For example, "toy" matches a CarModel of "Toyota". A fresh
     * list is built each time, so dataList_copy keeps the full set for the next filter.
     */
    public void filterName(String text_filter) {
        AppUtils2.log("filterCategory", "filter-names:" + text_filter);
        dataList = new ArrayList < > ();
        if (text_filter.isEmpty()) {
            AppUtils2.log("filterCategory-A", "filter-names:" + text_filter);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + text_filter);
            text_filter = text_filter.toLowerCase();
            for (UniversalList filter_item: dataList_copy) {
                if (
                    filter_item.DriverNames.toLowerCase().contains(text_filter)
                    || filter_item.DriverNumbers.toLowerCase().contains(text_filter)
                    || filter_item.DriverEmail.toLowerCase().contains(text_filter)
                    || filter_item.Pickup.toLowerCase().contains(text_filter)
                    || filter_item.DropOff.toLowerCase().contains(text_filter)
                    || filter_item.TripDate.toLowerCase().contains(text_filter)
                    || filter_item.Payments.toLowerCase().contains(text_filter)
                    || filter_item.CarModel.toLowerCase().contains(text_filter)
                    || filter_item.CarColor.toLowerCase().contains(text_filter)
                    || filter_item.CarPlate.toLowerCase().contains(text_filter)) {
                    dataList.add(filter_item);
                }
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Null, empty or "all" (any case) restores every item. Otherwise the match is on status alone,
     * as a substring, so "end" keeps both ENDED and any other status containing it.
     */
    public void filterCategory(String text_filter) {
        AppUtils2.log("filterCategory", "filter-names:" + text_filter);
        dataList = new ArrayList < > ();
        if (text_filter == null || text_filter.isEmpty() || text_filter.equalsIgnoreCase("all")) {
            AppUtils2.log("filterCategory-A", "filter-names:" + text_filter);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + text_filter);
            text_filter = text_filter.toLowerCase();
            for (UniversalList filter_item: dataList_copy) {
                if (filter_item.status.toLowerCase().contains(text_filter)) {
                    dataList.add(filter_item);
                }
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Looks up each child view once when a row is inflated, so binding a recycled row only sets
     * values and listeners.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView txtPickup, txtDropoff, txtAmount, txtDate, txtTime,
		txtDriverName, txtStatus, txtDescription1, txtReschedule, txtCancel;
        private LinearLayout llDriverDetails, llChats, llCall;
        CardView cardDriverDetails;
        CircleImageView imgDriver;

        private ContactViewHolder(View itemView) {
            super(itemView);
			
			txtReschedule = itemView.findViewById(R.id.txtReschedule);
			txtCancel = itemView.findViewById(R.id.txtCancel);
			cardDriverDetails = itemView.findViewById(R.id.cardDriverDetails);
            txtPickup = itemView.findViewById(R.id.txtPickup);
            txtDropoff = itemView.findViewById(R.id.txtDropoff);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtTime = itemView.findViewById(R.id.txtTime);
            llDriverDetails = itemView.findViewById(R.id.llDriverDetails);
            txtDriverName = itemView.findViewById(R.id.txtDriverNameLogistics);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtDescription1 = itemView.findViewById(R.id.txtDescription1);
            imgDriver = itemView.findViewById(R.id.imgDriverLogistics);
			llChats = itemView.findViewById(R.id.llChats);
			llCall = itemView.findViewById(R.id.llCall);
            }
    }
	
	
	
	
}
