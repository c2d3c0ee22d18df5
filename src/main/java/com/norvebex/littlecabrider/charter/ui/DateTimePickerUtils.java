/*
 * Shows a bottom sheet with a date wheel and a time wheel for choosing a pickup date and time, and
 * writes the choice back into the given TextView's tags and text and, if given, into PickUpB. The
 * date wheel holds nine days: Today, Tomorrow and the seven days after them. Four lists built in
 * step share one index per day, so a wheel position reads all of them. Picking a date rebuilds the
 * time wheel from HA.setupTimeWheel, and picking a time stores its start in tag_two. Proceed waits
 * one second, fills any tag still unset from the wheels' current positions, checks the result
 * against min_time, then sets the text and closes the dialog.
 */
package com.norvebex.littlecabrider.charter.ui;

import android.app.Activity;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import com.aigestudio.wheelpicker.WheelPicker;
import com.norvebex.littlecabrider.HA;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.SP;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePickerUtils {

    public static void showBottomSheetDatePicker(final Activity ctx,
                                                 final String title,
                                                 final TextView txt,
                                                 final String DeliveryTimings,
                                                 final ImageView imgToAnimate, final int todayFromHour, final MutableLiveData<String> PickUpB,
                                                 final Long min_time,  Long maxtime, String min_time_error_message, String SetTimeText, String txtErrorGuide) {
        // Clears any earlier pick on this TextView, so the null checks in the Proceed handler see
        // only choices made in this dialog.
        txt.setTag(R.string.tag_one,null);
        txt.setTag(R.string.tag_two,null);
        // Passed to every HA.setupTimeWheel call below, both on the first fill and on each date
        // change.
        SP sh = new SP(ctx);
        AppUtils2.log("DeliveryTimes-showbottomsheet",""+DeliveryTimings);
        AppUtils2.log("DeliveryTimes-todayFromHour",""+todayFromHour);
        int dialogTHeme = R.style.NoBackgroundDialogTheme;
        final BottomSheetDialog dialog = new BottomSheetDialog(ctx,dialogTHeme);
        dialog.setContentView(R.layout.dialog_bottomsheet_select_date_time);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        WheelPicker wheelDate = dialog.findViewById(R.id.wheelDate);
        WheelPicker wheelTime = dialog.findViewById(R.id.wheelTime);

        CardView cardProceed = dialog.findViewById(R.id.cardProceed);
        TextView txtError = dialog.findViewById(R.id.txtError);
        CardView cardProgressBar = dialog.findViewById(R.id.cardProgressBar);
        txtError.setText("");
        txtTitle.setText(title);
        Calendar cal = Calendar.getInstance();
        cal.setTime(Calendar.getInstance().getTime());

        String day = cal.get(Calendar.DATE)+"";
        // Zero-pads the day so it matches the dd part of the "dd MMM yyyy HH:mm" pattern parsed on
        // Proceed, e.g. 5 becomes "05".
        if(day.length()==1){
            day = "0"+day;
        }
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);


        // Parallel lists: dates holds wheel labels, server_date holds the date string later put in
        // tags, and dayOfWeek and calendar_list hold the weekday and a Calendar for the same
        // index.
        final List<String> dates = new ArrayList<>();
        final List<Integer> dayOfWeek = new ArrayList<>();
        final List<String> server_date = new ArrayList<>();
        final List<Calendar> calendar_list = new ArrayList<>();

        final String today = day+" "+AppUtils2.getMonthName(month)+"";
        //add today
        dates.add("Today");
        server_date.add(today + " " + year);
        // A clone is stored because cal keeps moving forward; without it every entry would be the
        // same object, left on the last day added.
        calendar_list.add((Calendar) cal.clone());
        dayOfWeek.add(cal.get(Calendar.DAY_OF_WEEK));
        //add tomorrow
        cal.add(Calendar.DATE, 1);
        String day2 = cal.get(Calendar.DATE)+"";
        if(day2.length()==1){
            day2 = "0"+day2;
        }
        int month2 = cal.get(Calendar.MONTH);
        int year2 = cal.get(Calendar.YEAR);
        String tomorrow = day2+" "+ AppUtils2.getMonthName(month2)+"";
        dates.add("Tomorrow");
        server_date.add(tomorrow + " " + year2);
        calendar_list.add((Calendar) cal.clone());
        dayOfWeek.add(cal.get(Calendar.DAY_OF_WEEK));
        //add the next seven days
        for (int daysToAdd=0; daysToAdd<7; daysToAdd++ ) {

            AppUtils2.log("daysToAdd",daysToAdd+"");
            cal.add(Calendar.DATE, 1);
            String nextDay = cal.get(Calendar.DATE)+"";
            if(nextDay.length()==1){
                nextDay = "0"+nextDay;
            }
            int nextMonth = cal.get(Calendar.MONTH);
            int nextYear = cal.get(Calendar.YEAR);
            // From the third day on, the label and server string start with a weekday and a comma;
            // the comma splits later strip that prefix to leave "dd MMM yyyy".
            String date_new = HA.getDayOfWeek(cal.get(Calendar.DAY_OF_WEEK)) + ", " + nextDay + " " + AppUtils2.getMonthName(nextMonth);
            dates.add(date_new);
            server_date.add(date_new + " " + nextYear);
            calendar_list.add((Calendar) cal.clone());
            dayOfWeek.add(cal.get(Calendar.DAY_OF_WEEK));
        }
        wheelDate.setData(dates);
        wheelDate.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                txtError.setText("");
                String selectedItem = dates.get(position);
                String selectedItem_server = server_date.get(position);
                int selectedItem_day_of_week = dayOfWeek.get(position);

                String server_date_only = selectedItem_server;
                // Drops everything before the comma, e.g. "Wkd, 07 Mon yyyy" becomes "07 Mon
                // yyyy"; Today and Tomorrow have no comma and pass through unchanged.
                if(server_date_only.contains(",")){
                     String[] dat = server_date_only.split(",");
                     server_date_only = dat[1].trim();
                }

                // tag_one keeps the full server string and tag_server_data the date alone. tag_two
                // is reset so the time must be picked again or be filled in on Proceed. tag_six
                // and tag_three both get that day's Calendar.
                txt.setTag(R.string.tag_one,selectedItem_server);
                txt.setTag(R.string.tag_two,null);
                txt.setTag(R.string.tag_server_data,server_date_only);
                txt.setTag(R.string.tag_six,calendar_list.get(position));

                txt.setTag(R.string.tag_three,calendar_list.get(position));
                AppUtils2.log("calendar_list",":position:"+position);
                Calendar currentDayCal = calendar_list.get(position);


                if(position==-1){
                    List<String> placeholderTimes = new ArrayList<>();
                    placeholderTimes.add("Select Time");
                    wheelTime.setData(placeholderTimes);
                }else{
                    //setup the time row
                    List<String> times = HA.setupTimeWheel(position,todayFromHour,selectedItem_day_of_week,DeliveryTimings,sh);
                    if(times == null || times.size()==1){

                        HA.animation_blow(ctx, txtError);
                        String txtMessage = "*There are no available time slots for <b>"+selectedItem_server+"</b>";
                        txtError.setText(Html.fromHtml(txtMessage));

                    }
                    wheelTime.setData(times);
                }

            }
        });


        wheelTime.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                String selectedItem = data.toString();
                AppUtils2.log("str_app_time",""+selectedItem);

                // A "mins" entry is turned into the current hour's slot, e.g. at 14:20 it becomes
                // "14:00-15:00", and only "14:00" is kept below.
                if(selectedItem.contains("mins")){
                    Calendar calend = Calendar.getInstance();
                    calend.setTime(Calendar.getInstance().getTime());
                    selectedItem = calend.get(Calendar.HOUR_OF_DAY)+":00-"+(calend.get(Calendar.HOUR_OF_DAY)+1)+":00";
                }

                String selectedItem2 = selectedItem;
                // Keeps only the start of a range and swaps dots for colons, e.g. "09.30 - 10.30"
                // becomes "09:30", to fit the HH:mm part of the parse pattern.
                if(selectedItem2.contains("-")){
                    selectedItem2 = selectedItem2.split("-")[0];
                    selectedItem2 = selectedItem2.trim();
                    selectedItem2 = selectedItem2.replace(".",":");
                }

                txt.setTag(R.string.tag_two,selectedItem2);

            }
        });


        cardProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swaps the button for the progress card for one second; the button is shown again
                // when the delay ends, whichever branch follows.
                cardProgressBar.setVisibility(View.VISIBLE);
                cardProceed.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        cardProgressBar.setVisibility(View.GONE);
                        cardProceed.setVisibility(View.VISIBLE);
                        //fill in the date tag if no date was picked
                        if(txt.getTag(R.string.tag_one)==null){
                            String selectedServerDate =  server_date.get(wheelDate.getSelectedItemPosition());
                            String server_date_only = selectedServerDate;
                            if(server_date_only.contains(",")){
                                String[] dat = server_date_only.split(",");
                                server_date_only = dat[1].trim();
                            }
                            txt.setTag(R.string.tag_one,selectedServerDate);
                            txt.setTag(R.string.tag_server_data,server_date_only);

                        }
                        //fill in the time tag if no time was picked
                        if(txt.getTag(R.string.tag_two)==null){
                            String str_app_time = (String) wheelTime.getData().get(wheelTime.getSelectedItemPosition());
                            AppUtils2.log("str_app_time",""+str_app_time);

                            if(str_app_time.contains("mins")){
                                Calendar calend = Calendar.getInstance();
                                calend.setTime(Calendar.getInstance().getTime());
                                str_app_time = calend.get(Calendar.HOUR_OF_DAY)+":00-"+(calend.get(Calendar.HOUR_OF_DAY)+1)+":00";
                            }

                            if(str_app_time.contains("-")){
                                str_app_time = str_app_time.split("-")[0];
                                str_app_time = str_app_time.trim();
                                str_app_time = str_app_time.replace(".",":");
                            }

                            txt.setTag(R.string.tag_two,str_app_time);
                        }


                        // Joins date and time, and the comma split strips a weekday prefix, e.g.
                        // "Wkd, 07 Mon yyyy 09:30" becomes "07 Mon yyyy 09:30".
                        String the_date = ""+txt.getTag(R.string.tag_one).toString()+" "+txt.getTag(R.string.tag_two).toString();
                        if(the_date.contains(",")){
                            String[] das = the_date.split(",");
                            the_date = das[1].trim();
                        }

                        Calendar calReturnDate = AppUtils2.getCalendarFromDate(AppUtils2.getDateFromString("dd MMM yyyy HH:mm",the_date));
                        AppUtils2.log("calReturnDate",":the_date:"+the_date);
                        AppUtils2.log("calReturnDate",":calReturnDate.getTimeInMillis():"+calReturnDate.getTimeInMillis()+":min_time:"+String.valueOf(min_time));
                        // A min_time of 0 turns the check off; otherwise a time earlier than
                        // min_time shows the popup and leaves the dialog open.
                        if(min_time!=0 && calReturnDate.getTimeInMillis()<min_time){
                            //warning
                            AppUtils2.showPopMenuTitleMessage(ctx,"","Info",min_time_error_message,null);
                        }
                        else if(txt.getTag(R.string.tag_two).toString().equals("Select time")){
                            //error correct time
                            AppUtils2.showToast(ctx,"Please select a time above");
                        }else{
                            if(imgToAnimate!=null) {
                                AppUtils2.animation_blow(ctx, imgToAnimate);
                            }

                            // The weekday prefix is removed once more, so tag_server_data and
                            // PickUpB get "dd MMM yyyy HH:mm", while the visible text keeps the
                            // full tag_one plus the time.
                            String tag_one = txt.getTag(R.string.tag_one).toString();
                            String server_date_only = tag_one;
                            if(server_date_only.contains(",")){
                                String[] dat = server_date_only.split(",");
                                server_date_only = dat[1].trim();
                            }
                            txt.setTag(R.string.tag_one,tag_one);
                            txt.setTag(R.string.tag_server_data,server_date_only+" "+txt.getTag(R.string.tag_two).toString());
                            txt.setText(tag_one+" "+txt.getTag(R.string.tag_two).toString());


                            AppUtils2.log("tag_server_data:set:",""+txt.getTag(R.string.tag_one).toString());
                            AppUtils2.log("tag_server_data:set:",""+txt.getTag(R.string.tag_server_data).toString());
                            if(PickUpB!=null) {
                                PickUpB.setValue(server_date_only + " " + txt.getTag(R.string.tag_two).toString());
                            }
                            // The dialog is dismissed only on this path; the warning and toast
                            // branches keep it open for another try.
                            dialog.dismiss();
                        }
                    }
                }, 1000);

            }
        });

        //create the first time wheel
        int cPos = 0;
                // Fills the time wheel for index 0 (Today) up front, because the date listener
                // runs only when a date is selected.
                List<String> timesList = HA.setupTimeWheel(cPos,todayFromHour,dayOfWeek.get(cPos),DeliveryTimings,sh);
        wheelTime.setData(timesList);
        if(timesList == null || timesList.size()==1){

            HA.animation_blow(ctx, txtError);
            String txtMessage = "*There are no available time slots <b>Today</b>";
            txtError.setText(Html.fromHtml(txtMessage));

        }


        // Cancelling leaves the tags as the listeners last set them and does not touch PickUpB.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
