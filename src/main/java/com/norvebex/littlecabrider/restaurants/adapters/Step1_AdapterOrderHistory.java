/*
 * Shows order or ticket history rows in one of two modes, chosen by which host screen passed to
 * the constructor is non-null. With Step1_Restaurants it shows restaurant orders with price, logo
 * and an order-number line; with Step3_TicketDetails it shows movie tickets with a VIEW button.
 * Taps call back into the host: they open Step4_MyOrderMenuDetails with the order's fields, rate a
 * delivered order, or show a ticket through viewTicket. filterCategory and filterName each rebuild
 * the shown list from dataList_copy, the list given at construction, so each filter replaces the
 * last rather than stacking on it.
 */
package com.norvebex.littlecabrider.restaurants.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.movies.Step3_TicketDetails;
import com.norvebex.littlecabrider.restaurants.Step1_Restaurants;
import com.norvebex.littlecabrider.restaurants.Step4_MyOrderMenuDetails;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Step1_AdapterOrderHistory extends RecyclerView.Adapter<Step1_AdapterOrderHistory.ContactViewHolder> {

    private int FADE_DURATION = 400, CONST_FADE_DURATION = 400;
    private int selectedColor = 0, deselectedColor = 0;
    /**
     * The rows currently shown; the filters point it at a new list and leave dataList_copy
     * untouched.
     */
    private List<UniversalList> dataList;
    String currency = "";

    private Context ctx;
    /**
     * Highest position animated so far; it starts at -1 so row 0 animates on its first bind.
     */
    private int lastPosition = -1;

    Step1_Restaurants starboy_restaurants;
    Step3_TicketDetails starboy_ticket_details;






    public Step1_AdapterOrderHistory(Step1_Restaurants starboy_restaurants, Step3_TicketDetails starboy_ticket_details, List<UniversalList> dataList, String currency) {
        this.starboy_restaurants = starboy_restaurants;
        this.starboy_ticket_details = starboy_ticket_details;
        this.dataList = dataList;
        this.dataList_copy = dataList;
        // The restaurants host wins if both are given; ctx is the screen used for inflating, for
        // Glide and for starting activities.
        if(this.starboy_restaurants!=null){
            this.ctx = starboy_restaurants;
        }else if(this.starboy_ticket_details!=null){
            this.ctx = starboy_ticket_details;
        }

        this.currency = currency;
        AppUtils2.log("setuphorizontalList11",""+dataList.size());
    }

    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += (CONST_FADE_DURATION / 2);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, @SuppressLint("RecyclerView") int i) {
        final UniversalList item = dataList.get(i);
        AppUtils2.log("myadapters", "" + item.title);
        contactViewHolder.txtTitle.setText(item.title);

        contactViewHolder.txtDate.setText(item.time);

        String unique_id = item.unique_id;
        // The order number is the part before the first dash
        if(unique_id.contains("-")){
            // For example "1042-7-b" splits into "1042", "7" and "b", and "1042" is kept; an id
            // without a dash is used whole.
            unique_id = unique_id.split("-")[0];
        }
        // A final copy so the click listener can read it; it is sent as the description extra.
        final String fnl_orderid = unique_id;


        contactViewHolder.cardRestaurants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only restaurant mode opens the order details; in ticket mode this listener is
                // replaced further down.
                if(starboy_restaurants!=null){

                    Intent intent = new Intent(ctx, Step4_MyOrderMenuDetails.class);
                    // The full unique_id goes out as DeliveryTripID, while description carries
                    // only the part before the first dash; the pickup name and location come from
                    // the host screen.
                    intent.putExtra("DeliveryTripID", item.unique_id);
                    intent.putExtra("RestaurantImage", item.logo);
                    intent.putExtra("RestaurantName", item.title);
                    intent.putExtra("ServiceTripID", item.trip_id);
                    intent.putExtra("Currency", item.currency);
                    intent.putExtra("delivery_fee", item.delivery_charge);
                    intent.putExtra("grand_total", item.TotalCharges);
                    intent.putExtra("totalCartPrice", item.totalCartPrice);
                    intent.putExtra("promo_code_value", item.promo_code_value);
                    intent.putExtra("description", fnl_orderid);
                    intent.putExtra("type", item.type);
                    intent.putExtra("pickupName", starboy_restaurants.pickupName);
                    intent.putExtra("pickupLL", starboy_restaurants.pickupLL);


                    ctx.startActivity(intent);
                }
            }
        });

            contactViewHolder.txtRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same button rates the order in restaurant mode and opens the ticket in
                    // ticket mode, there passing the type followed by " Ticket", then desc and the
                    // id.
                    if(starboy_restaurants!=null){
                        starboy_restaurants.rate(false, item.logo, item.unique_id, item.RestaurantID, item.title, item.mobilenumber,"");

                    }else if(starboy_ticket_details!=null){

                        starboy_ticket_details.viewTicket(starboy_ticket_details.MovieImageSmall, ""+item.type+" Ticket", item.desc, item.unique_id);
                    }
                }
            });
        // The rate button shows only for orders whose status reads DELIVERRED or DELIVERED; ticket
        // mode overrides this below.
        if(AppUtils2.StringEquals(item.desc,"DELIVERRED") || AppUtils2.StringEquals(item.desc,"DELIVERED")){
            contactViewHolder.txtRate.setVisibility(View.VISIBLE);
        }else{
            contactViewHolder.txtRate.setVisibility(View.GONE);
        }

        // Ticket mode reuses the order row layout: the date slot shows the ticket type, the button
        // always shows and reads VIEW, and the card tap is replaced by one that opens the ticket.
        if(starboy_ticket_details!=null){
            contactViewHolder.txtDescription.setText(item.desc);
            contactViewHolder.txtRate.setVisibility(View.VISIBLE);
            contactViewHolder.txtRate.setText("VIEW");
            contactViewHolder.txtDate.setText(item.type);

            contactViewHolder.cardRestaurants.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(starboy_ticket_details!=null){


                        String ticketimage = starboy_ticket_details.MovieImageSmall;
                        String ticket_type = ""+item.desc;
                        // The ticket body is HTML markup with bold headings and line breaks,
                        // filled with the ticket title, the host's location and show time, and the
                        // ticket id after a # sign.
                        String ticket_data="<b>Ticket Type</b><br>"+item.title+"<br><br>" +
                                "<b>Location</b><br>"+starboy_ticket_details.LocationName+"<br><br>" +
                                "<b>Time</b><br>"+starboy_ticket_details.ShowTime+"<br><br>" +
                                "<b>Ticket ID</b><br>#"+item.unique_id;
                        String unique_id = item.unique_id;
                        starboy_ticket_details.viewTicket(ticketimage, ticket_type, ticket_data, unique_id);
                    }
                }
            });

        }else{

            // With unique_id "1042-7" and status "PENDING", this gives "Order #1042 - PENDING";
            // item.price must parse as a double, or Double.valueOf throws NumberFormatException.
            String desc = "Order #"+unique_id+" - "+item.desc;
            contactViewHolder.txtPrice.setText(item.currency + " " +  AppUtils2.formatBeautifulNumberDouble(Double.valueOf(item.price)));
            contactViewHolder.txtDescription.setText(desc);
            // Glide shows food_default when the logo fails to load.
            Glide.with(ctx).load(item.logo).error(R.drawable.food_default).into(contactViewHolder.imgIcon);


        }

        // Runs for every bind in both modes.
        setAnimation(contactViewHolder.cardRestaurants, i);

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_booked_ticket, viewGroup, false);

        return new ContactViewHolder(itemView);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle, txtDescription, txtPrice, txtDate, txtRate;

        private ImageView imgIcon;

        private CardView cardRestaurants;

        private ContactViewHolder(View v) {
            super(v);
            cardRestaurants =  v.findViewById(R.id.cardRestaurants);
            imgIcon = v.findViewById(R.id.imgIcon);
            txtTitle =  v.findViewById(R.id.txtTitle);
            txtDescription = v.findViewById(R.id.txtDescription);
            txtPrice =  v.findViewById(R.id.txtPrice);
            txtDate = v.findViewById(R.id.txtDate);
            txtRate =  v.findViewById(R.id.txtRate);

        }
    }





    private String formatAmount(String amount) {
        String pattern = "00.00";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(Double.valueOf(amount));
    }
    private void setAnimation(View viewToAnimate, int position) {
        // Only a row at a position beyond any animated before slides in, so scrolling back up, or
        // rebinding after a filter, shows rows without animation.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }



    /**
     * The list passed to the constructor; both filters read from it and never change it.
     */
    List<UniversalList> dataList_copy;
    public void filterCategory(String category) {
        AppUtils2.log("filterCategory", "dataList_copy:"+dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:"+dataList.size());
        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after", "dataList_copy:"+dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:"+dataList.size());

        // An empty category, or "all" in any letter case, restores every row; otherwise a row
        // stays when its lowercased type contains the lowercased category, so "Food" keeps the
        // type "Fast food".
        if(category.isEmpty() || category.equalsIgnoreCase("all")){
            dataList.addAll(dataList_copy);
        }else{
            category = category.toLowerCase();
            AppUtils2.log("filterCategory", "size:"+dataList_copy.size());
            for(UniversalList entry : dataList_copy){
                AppUtils2.log("filterCategory", "all-names:"+entry.title);
                if(entry.type.toLowerCase().contains(category) || entry.type.toLowerCase().contains(category)){
                    AppUtils2.log("filterCategory", "filter-names:"+entry.title);
                    dataList.add(entry);
                }
            }
        }

        // A full refresh, since any set of rows may have been added or removed.
        notifyDataSetChanged();

    }

    public void filterName(String name) {
        AppUtils2.log("filterCategory", "filter-names:"+name);
        dataList = new ArrayList<>();
        // An empty name restores every row; otherwise matching ignores case and checks title or
        // type, so "piz" keeps the title "Pizza Place".
        if(name.isEmpty()){
            AppUtils2.log("filterCategory-A", "filter-names:"+name);
            dataList.addAll(dataList_copy);
        }else{
            AppUtils2.log("filterCategory-B", "filter-names:"+name);
            name= name.toLowerCase();
            for(UniversalList entry : dataList_copy){
                AppUtils2.log("filterCategory-c", "filter-all:"+entry.title);
                if(entry.title.toLowerCase().contains(name) || entry.type.toLowerCase().contains(name)){
                    AppUtils2.log("filterCategory-c", "filter-filtered:"+entry.title);
                    dataList.add(entry);
                }
            }
        }
        notifyDataSetChanged();

    }
}
