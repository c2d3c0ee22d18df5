/*
 * Full-screen date picker activity: the caller passes a title, a selection mode and bound strings
 * as intent extras, and gets the chosen dates back. onCreate binds the views, reads the extras,
 * sets up the toolbar, configures the calendar and then wires the confirm button, in that order,
 * because setData and setListeners use the views and extras loaded before them. Confirming returns
 * the selected dates under "selected_dates" with RESULT_OK and closes the screen; the back arrow
 * just finishes.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvebex.littlecabrider.R;
import com.savvi.rangedatepicker.CalendarPickerView;
import com.savvi.rangedatepicker.SubTitle;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarPicker extends AppCompatActivity {

    CalendarPickerView calendar;
    Intent intent;
    String minimum_date = "", maximum_date = "",title="";
    int int_calendar_mode = AppConstants2.int_calendar_mode_multiple;
    boolean isActivityShowing;
    TextView txtOkay;
    AppPreferences prefs;

    int this_year = 0;
    private Calendar cal = Calendar.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_picker);
        prefs = new AppPreferences(this);
        getViews();
        getData();
        initToolbar();
        setData();
        setListeners();
    }

    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        TextView txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtToolbarTitle.setText(title);
    }

    private void getData() {
        intent = getIntent();

        title = intent.getStringExtra("title");
        // A missing calendar_mode extra falls back to multiple-date selection.
        int_calendar_mode = intent.getIntExtra("calendar_mode", AppConstants2.int_calendar_mode_multiple);
        minimum_date = intent.getStringExtra("minimum_date");
        maximum_date = intent.getStringExtra("maximum_date");


        // An empty title, as checked through AppUtils2.nullCheck with an empty default, is
        // replaced by a fixed heading.
        if (AppUtils2.nullCheck(title, "").isEmpty()) {
            title = "Select Dates";
        }


    }

    /**
     * Builds a calendar caption for a day in this_year, so the year is only valid after setData
     * has set this_year. month follows Calendar's zero-based numbering, so 0 is January.
     */
    private SubTitle setHoliday(int month, int day, String holidayName) {
        Calendar event = Calendar.getInstance();
        event.set(this_year, month, day);
        return new SubTitle(event.getTime(), holidayName);
    }

    private void setData() {
        this_year = cal.get(Calendar.YEAR);
        txtOkay.setText("Confirm");
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        Calendar last_year = Calendar.getInstance();
        // The lenient Calendar treats day 0 as the last day of the previous month and -1 as the
        // day before that. On 15 March of a non-leap year the earliest selectable date therefore
        // becomes 27 February.
        last_year.set(Calendar.DAY_OF_MONTH, -1);

        Calendar today = Calendar.getInstance();
        // The latest selectable date is one year from now.
        today.add(Calendar.YEAR, 1);

        // List of subtitles shown on the calendar
        final ArrayList<SubTitle> subTitles = new ArrayList<>();

        // Any mode value other than the three known constants keeps multiple selection.
        CalendarPickerView.SelectionMode calMode = CalendarPickerView.SelectionMode.MULTIPLE;

        if (int_calendar_mode == AppConstants2.int_calendar_mode_one) {
            calMode = CalendarPickerView.SelectionMode.SINGLE;
        } else if (int_calendar_mode == AppConstants2.int_calendar_mode_multiple) {
            calMode = CalendarPickerView.SelectionMode.MULTIPLE;
        } else if (int_calendar_mode == AppConstants2.int_calendar_mode_range) {
            calMode = CalendarPickerView.SelectionMode.RANGE;
        }

        // The bounds go to init, and the mode and captions are applied to the object that init
        // returns.
        calendar.init(last_year.getTime(), today.getTime())
                .inMode(calMode)
                .withSubTitles(subTitles);
    }

    private void setListeners() {
        txtOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Date> dates_list = calendar.getSelectedDates();

                // The selected dates are read at tap time, so the result reflects whatever the
                // user picked in the configured mode.
                setResultOk(calendar.getSelectedDates());
            }
        });
    }

    private void getViews() {
        calendar = findViewById(R.id.calendar_view);
        txtOkay = findViewById(R.id.txtOkay);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShowing = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityShowing = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing = false;
    }

    private void setResultOk(List<Date> dates) {
        Intent intent2 = new Intent();
        // The list travels as a Serializable extra; setResult runs before finish so the caller
        // receives it.
        intent2.putExtra("selected_dates", (Serializable) dates);
        setResult(RESULT_OK, intent2);
        finish();
    }

    /**
     * Returns RESULT_CANCELED with an empty intent and closes the screen.
     */
    private void setResultCancelled() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
