/*
 * Lists booking history entries (UniversalList) for one of three hosts: a CovidTest, a
 * Step1_Categories or an EBikeRental. The first non-null host given to the constructor is kept and
 * also becomes the Context. Each bound row fills in the title, date, address, status, booking
 * label, quantity and amount. It then wires rate, chat, cancel and details actions that call back
 * into the host that was set. An EBikeRental host switches the row to device wording, hides rating
 * and turns the details button into an unlock action that only dispatched entries can use.
 * dataList_copy keeps the full list: filterCategory and filterName rebuild dataList from it, the
 * sort methods reorder dataList in place, and every method that changes the list ends with
 * notifyDataSetChanged.
 */
package com.norvebex.littlecabrider.covid_test.classes;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.chat.activities.Chat;
import com.norvebex.littlecabrider.covid_test.activities.CovidTest;
import com.norvebex.littlecabrider.covid_test.activities.Step4_CovidVisitDetails;
import com.norvebex.littlecabrider.doctors.Step1_Categories;
import com.norvebex.littlecabrider.ebike.EBikeRental;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class History_AdapterLists extends RecyclerView.Adapter<History_AdapterLists.ContactViewHolder> {
    private List<UniversalList> dataList;
    /**
     * dataList_copy starts as the same list object as dataList. Sorting before any filter
     * therefore reorders it too. After a filter, dataList is a new list and dataList_copy is left
     * alone.
     */
    List<UniversalList> dataList_copy;
    private Context ctx;

    /**
     * The constructor sets at most one of these three host fields, and the others stay null. The
     * click handlers test them in a fixed order, so only that host gets callbacks.
     */
    CovidTest starboy;
    Step1_Categories starboy_categories;
    EBikeRental ebike;

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgPersons;
        private LinearLayout llDetails, llDoctor;
        private TextView txtPatientCount;
        private LinearLayout llPatientCount;
        private TextView txtAmount;
        private TextView txtTicketName;
        private LinearLayout llItem, llTitle, llChats;
        private ImageView imgIcon;
        private TextView txtStatus;
        private TextView txtTitle;
        private TextView txtCancel;
        private TextView txtDescription;
        private TextView txtDate;
        private TextView txtTime;
        private TextView txtRate;
        private LinearLayout llRate;
        AppCompatRatingBar ratingBarDoctor;
        private TextView txtOrderARide;

        private ContactViewHolder(View v) {
            super(v);
            imgPersons = v.findViewById(R.id.imgPersons);
            llDetails = v.findViewById(R.id.llDetails);
            llDoctor = v.findViewById(R.id.llDoctor);
            txtPatientCount = v.findViewById(R.id.txtPatientCount);
            llPatientCount = v.findViewById(R.id.llPatientCount);
            txtAmount = v.findViewById(R.id.txtAmount);
            txtTicketName = v.findViewById(R.id.txtTicketName);
            llItem = v.findViewById(R.id.llItem);
            llTitle = v.findViewById(R.id.llTitle);
            llChats = v.findViewById(R.id.llChats);
            imgIcon = v.findViewById(R.id.imgIcon);
            txtStatus = v.findViewById(R.id.txtStatus);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtCancel = v.findViewById(R.id.txtCancel);
            txtDescription = v.findViewById(R.id.txtDescription);
            txtDate = v.findViewById(R.id.txtDate);
            txtTime = v.findViewById(R.id.txtTime);
            txtRate = v.findViewById(R.id.txtRate);
            llRate = v.findViewById(R.id.llRate);
            ratingBarDoctor = v.findViewById(R.id.ratingBarDoctor);
            txtOrderARide = v.findViewById(R.id.txtOrderARide);
        }
    }

    /**
     * The hosts take precedence in the order CovidTest, Step1_Categories, EBikeRental. If all
     * three are null, ctx stays null and binding later fails on the Context calls.
     */
    public History_AdapterLists(CovidTest starboy, Step1_Categories starboy_categories,
                                EBikeRental ebike, List<UniversalList> dataList) {
        this.dataList = dataList;
        this.dataList_copy = dataList;

        if (starboy != null) {
            ctx = starboy;
            this.starboy = starboy;
        } else if (starboy_categories != null) {
            ctx = starboy_categories;
            this.starboy_categories = starboy_categories;
        } else if (ebike != null) {
            ctx = ebike;
            this.ebike = ebike;
        }

        AppUtils2.log("setuphorizontalList11", "" + dataList.size());
    }

    /**
     * Both lists are replaced, so a later filter with empty text restores nothing until new data
     * is supplied.
     */
    public void clear(){
        dataList = new ArrayList<>();
        dataList_copy = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position) {
        final UniversalList ci = dataList.get(position);

        holder.txtTitle.setText(ci.title);
        holder.txtDate.setText(ci.time);
        holder.txtDescription.setText(ci.Address);
        holder.txtTime.setText("");
        holder.txtStatus.setText(ci.status);

        // A unique_id containing a hyphen is shortened to the part before the first hyphen and
        // shown in bold. For example, "AB12-XY" becomes "Booking <b>#AB12</b>", which
        // Html.fromHtml renders as Booking #AB12 with AB12 in bold. An id without a hyphen is
        // shown as it is.
        String ticket_name = AppUtils2.nullCheck(ci.unique_id, "");
        if (ticket_name.contains("-")) {
            ticket_name = "Booking <b>#" + ticket_name.split("-")[0] + "</b>";
        }

        holder.txtTicketName.setText(Html.fromHtml(ticket_name));//TICKET ID

        holder.llPatientCount.setVisibility(View.VISIBLE);

        // The unit word follows the quantity. Quantity 1 gives "1 Patient at ", 3 gives "3
        // Patients at ", and for an ebike host 2 gives "2 Devices at ". Quantity 0 uses the
        // singular form.
        String ticket = null;
        if (ebike != null) {
            holder.txtTitle.setText(ci.title + " Request");
            holder.imgPersons.setImageResource(R.drawable.icon_ebike);
            holder.llDoctor.setVisibility(View.GONE);
            ticket = ci.quantity > 1 ? " Devices" : " Device";
        } else {
            ticket = ci.quantity > 1 ? " Patients" : " Patient";
        }

        holder.txtPatientCount.setText("" + ci.quantity + ticket + " at ");

        // The price goes through Double.valueOf before formatting, so a price that cannot be
        // parsed as a number throws while the row is bound.
        holder.txtAmount.setText("Kes " + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(ci.price)));//AMOUNT
        holder.txtAmount.setVisibility(View.VISIBLE);

        // Only the CovidTest and Step1_Categories hosts handle rating. For an ebike host the rate
        // view is hidden further down.
        holder.llRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (starboy != null) {
                    starboy.rate(ci);
                }
                if (starboy_categories != null) {
                    starboy_categories.rate(ci);
                }
            }
        });

        // The chat screen is opened with a fixed "Support" name and the booking's unique_id as its
        // id. The chat_header value is passed along as it is.
        holder.llChats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, Chat.class);
                intent.putExtra("name", "Support");
                intent.putExtra("id", ci.unique_id);
                intent.putExtra("image", " ");
                intent.putExtra("chat_header", "c3jyM2uQbItlZXAE");
                ctx.startActivity(intent);
            }
        });

        AppUtils2.log("check_cancelled", ":status:" + ci.status);
        // Any status other than "cancelled" or "declined", in any letter case, counts as an active
        // booking that can still be cancelled.
        if (!ci.status.equalsIgnoreCase("cancelled") && !ci.status.equalsIgnoreCase("declined")) {
            //NOT CANCELLED
            holder.llTitle.setBackgroundColor(ctx.getResources().getColor(R.color.colorPrimary));
            holder.txtCancel.setText("Cancel");
            holder.txtOrderARide.setVisibility(View.VISIBLE);
            // A listener is attached in both branches because holders are recycled. Otherwise a
            // cancelled row could keep the cancel action of an active row it was reused from.
            holder.txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.log("check_cancelled", ":clicked2:");
                    if (starboy != null) {
                        AppUtils2.log("check_cancelled", ":clicked3:");
                        starboy.cancelWithReason(ci);
                    } else if (starboy_categories != null) {
                        AppUtils2.log("check_cancelled", ":clicked4:");
                        starboy_categories.cancelWithReason(ci);
                    } else if (ebike != null) {
                        AppUtils2.log("check_cancelled", ":clicked4:");
                        ebike.cancelWithReason(ci);
                    }
                }
            });

        } else {
            //CANCELLED
            AppUtils2.log("check_cancelled", ":1:");
            holder.llTitle.setBackgroundColor(ctx.getResources().getColor(R.color.dangerRed));
            holder.txtCancel.setText("CANCELLED");
            // For cancelled rows the listener only writes a log line, so tapping "CANCELLED" does
            // nothing.
            holder.txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.log("check_cancelled", ":clicked1:");
                }
            });

            // Cancelled ebike bookings lose the unlock button, since they can never be dispatched.
            if (ebike != null) {
                holder.txtOrderARide.setVisibility(View.GONE);
            }
        }

        holder.txtOrderARide.setText(" View Details   ");

        // Ebike rows replace the details margins with values computed by AppUtils2.getPixels from
        // 20, 12, 12 and 0 for the left, top, right and bottom.
        if (ebike != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(
                    AppUtils2.getPixels(ctx, 20),
                    AppUtils2.getPixels(ctx, 12),
                    AppUtils2.getPixels(ctx, 12),
                    0);
            holder.llDetails.setLayoutParams(params);
            holder.llRate.setVisibility(View.GONE);

            holder.txtOrderARide.setText("UNLOCK  ");

            // The color only hints whether unlocking is possible. The click handler checks the
            // dispatched status again before acting.
            if (ci.status != null && ci.status.equalsIgnoreCase("dispatched")) {
                //UNLOCK SHOW BUTTON
                holder.txtOrderARide.setTextColor(ebike.getResources().getColor(R.color.colorPrimary));
            } else {
                //GREY OUT
                holder.txtOrderARide.setTextColor(ebike.getResources().getColor(R.color.darkgray));
            }

            holder.txtOrderARide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ebike != null) {
                        if (ci.status != null && ci.status.equalsIgnoreCase("dispatched")) {
                            AppUtils2.log("refreshBookedDevices", ":ci.Users:" + ci.Users);
                            // Unlocking hands the booking id, its Users data and its VEHICLETYPE
                            // to the host, which processes the booked devices.
                            ebike.processDevicesJSONArray(ci.unique_id, ci.Users, ci.VEHICLETYPE);
                        } else {
                            // For example, a VEHICLETYPE of "Bike" shows the title "Bike not
                            // Dispatched" and the message "Only a dispatched Bike can be
                            // unlocked".
                            String message = "Only a dispatched " + ci.VEHICLETYPE + " can be unlocked";
                            AppUtils2.showPopMenuTitleMessage(ebike, "",
                                    ci.VEHICLETYPE + " not Dispatched", message, null);
                        }
                    }
                }
            });
        } else {
            holder.txtOrderARide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details screen gets every field it shows as an intent extra. The booking
                    // id is passed as DeliveryTripID and the documents as Documents.
                    Intent intent = new Intent(ctx, Step4_CovidVisitDetails.class);
                    intent.putExtra("title", ci.title);
                    intent.putExtra("date", ci.time);
                    intent.putExtra("Address", ci.Address);
                    intent.putExtra("status", ci.status);
                    intent.putExtra("quantity", ci.quantity);
                    intent.putExtra("price", ci.price);
                    intent.putExtra("PatientDetails", ci.patient_details);
                    intent.putExtra("DeliveryTripID", ci.unique_id);
                    intent.putExtra("Documents", ci.Documents);
                    AppUtils2.log("step4_covid_Documents", ":ci.Documents:" + ci.Documents);
                    ctx.startActivity(intent);
                }
            });
        }

        // A logo that is a positive number is used directly as a drawable resource id, and the
        // background is cleared. Any other value is handed to Glide to load into the same view.
        if (AppUtils2.stringIsNumber_OnlyPositives(ci.logo)) {
            Integer resourceint = Integer.parseInt(ci.logo);
            holder.imgIcon.setImageResource(resourceint);
            holder.imgIcon.setBackgroundResource(0);
            AppUtils2.log("resourceint", "" + resourceint);
        } else {
            Glide.with(ctx).load(ci.logo).into(holder.imgIcon);
        }
        setAnimation(holder.llItem, position);

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(ctx).inflate(R.layout.item_merchants_bookings, parent, false);
        return new ContactViewHolder(base);
    }

    private String formatAmount(String value) {
        DecimalFormat df = new DecimalFormat("00.00");
        String amount = df.format(Double.valueOf(value));
        return amount;
    }

    private int lastPosition = -1;

    /**
     * Rows animate only when bound at a position higher than any bound before, so scrolling back
     * up or rebinding after notifyDataSetChanged shows no animation.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            int anim = (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top;
            Animation animation = AnimationUtils.loadAnimation(ctx, anim);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * The filter always starts from dataList_copy, so narrowing the text again searches the full
     * list, not the previous result. Empty text restores every entry. Otherwise the match is a
     * case-insensitive substring of title or desc, so "cov" matches a title of "COVID Test". Both
     * fields must be non-null.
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
                AppUtils2.log("filterCategory", "all-names:" + item.title);
                if (item.title.toLowerCase().contains(text)
                        || item.desc.toLowerCase().contains(text)) {
                    AppUtils2.log("filterCategory", "filter-names:" + item.title);
                    dataList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The prices are compared as doubles, so "9" sorts before "10". Only the currently shown list
     * is sorted, and a later filter rebuilds the list in dataList_copy's order.
     */
    public void sortAmountAsc() {
        Collections.sort(dataList, new Comparator<UniversalList>() {
            @Override
            public int compare(UniversalList o1, UniversalList o2) {
                return Double.valueOf(o1.price).compareTo(Double.valueOf(o2.price));
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Descending order comes from swapping the two operands of the ascending comparison.
     */
    public void sortAmountDesc() {
        Collections.sort(dataList, new Comparator<UniversalList>() {
            @Override
            public int compare(UniversalList o1, UniversalList o2) {
                return Double.valueOf(o2.price).compareTo(Double.valueOf(o1.price));

            }
        });
        notifyDataSetChanged();
    }

    /**
     * Uses the same matching rules as filterCategory, without the logging.
     */
    public void filterName(String text) {
        dataList = new ArrayList<>();

        if (text.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            text = text.toLowerCase();
            for (UniversalList item : dataList_copy) {
                if (item.title.toLowerCase().contains(text)
                        || item.desc.toLowerCase().contains(text)) {
                    dataList.add(item);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The request is tagged with ctx, which lets Volley cancel all requests with that tag
     * together. It is then added to the shared queue. When no network is available, a toast is
     * shown and the request is never sent.
     */
    public void callServer(StringRequest string_request) {
        if (AppUtils2.isNetworkAvailable(ctx)) {
            string_request.setTag(ctx);
            RequestQueueManager.getInstance(ctx).addToRequestQueue(string_request);
        } else {
            AppUtils2.showToast(ctx, "No Internet Connection");
        }
    }
}
