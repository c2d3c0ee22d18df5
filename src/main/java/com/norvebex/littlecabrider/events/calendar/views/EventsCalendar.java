/*
 * Builds a month calendar view in code and owns all of its state: the range, week start and today
 * settings, plus the shown month, the selection and the event days. init creates the header, the
 * weekday row and a holder row once, while the setters only store values. build picks the starting
 * month and selection and calls showMonth, which rebuilds the weekday labels and replaces the day
 * grid with a new DatesGridLayout. That grid reads range, selection and events back through the
 * package-private methods and reports taps to selectDay and longPressDay. The arrows call
 * changeMonth, which reads shownMonth and so needs build to have run first.
 */
package com.norvebex.littlecabrider.events.calendar.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A month calendar: a header with the month and arrows to the months before and after (within the
 * month range), the weekday names, and the month's days (DatesGridLayout in a MonthGridContainer).
 * Days with an event (addEvent) get a dot; a tap selects a day. Set it up with the setters, then
 * build().
 */
public class EventsCalendar extends LinearLayout {

    public static final int SINGLE_SELECTION = 1;

    public interface Callback {
        void onDayLongPressed(Calendar selectedDate);

        void onMonthChanged(Calendar monthStartDate);

        void onDaySelected(Calendar selectedDate);
    }

    private int selectionMode = SINGLE_SELECTION;
    /**
     * Defaults to the moment the view is created; setToday replaces it before build.
     */
    private Calendar today = Calendar.getInstance();
    /**
     * Both bounds hold first-of-month midnight values from monthOf, and either can be null,
     * meaning no bound on that side.
     */
    private Calendar minMonth, maxMonth;
    private int weekStartDay = Calendar.SUNDAY;
    private boolean boldTextOnSelection = false;
    private Callback callback;
    private Calendar shownMonth;
    private Calendar selectedDate;
    /**
     * Holds copies of each added date; duplicates are kept and do no harm, since hasEvent only
     * asks whether any entry matches.
     */
    private final List<Calendar> events = new ArrayList<>();

    private TextView txtMonth, txtPrevious, txtNext;
    private LinearLayout llWeekDays, llMonth;
    private DatesGridLayout datesGridLayout;

    public EventsCalendar(Context context) {
        super(context);
        init();
    }

    public EventsCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        txtPrevious = headerText("<", 0);
        txtMonth = headerText("", 1);
        txtMonth.setTypeface(null, Typeface.BOLD);
        txtNext = headerText(">", 0);
        header.addView(txtPrevious);
        header.addView(txtMonth);
        header.addView(txtNext);
        addView(header);
        llWeekDays = new LinearLayout(getContext());
        addView(llWeekDays);
        llMonth = new LinearLayout(getContext());
        addView(llMonth);

        txtPrevious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(-1);
            }
        });
        txtNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(1);
            }
        });
    }

    private TextView headerText(String text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        // Weight 0 makes an arrow wrap its text, while the month label gets width 0 with weight 1
        // so it fills the space between the arrows; the 12 dp padding is converted to pixels for
        // the screen density.
        view.setLayoutParams(new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public int getSINGLE_SELECTION() {
        return SINGLE_SELECTION;
    }

    public EventsCalendar setSelectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public EventsCalendar setToday(Calendar today) {
        // Cloned so later changes to the caller's Calendar do not move today.
        this.today = (Calendar) today.clone();
        return this;
    }

    public EventsCalendar setMonthRange(Calendar min, Calendar max) {
        // Bounds are stored as month starts, so only the month of each bound counts: a minimum of
        // 15 March still allows 1 March.
        minMonth = monthOf(min);
        maxMonth = monthOf(max);
        return this;
    }

    /** day: a Calendar day of the week (Calendar.SUNDAY is 1); doReset redraws a built calendar. */
    public EventsCalendar setWeekStartDay(int day, boolean doReset) {
        weekStartDay = day;
        // shownMonth stays null until build, so before then the new start day is only stored, and
        // build uses it.
        if (doReset && shownMonth != null) {
            showMonth();
        }
        return this;
    }

    public EventsCalendar setIsBoldTextOnSelectionEnabled(boolean enabled) {
        boldTextOnSelection = enabled;
        return this;
    }

    public EventsCalendar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /** Shows the month of today (kept within the month range) with today, or else the month's first day, selected. */
    public EventsCalendar build() {
        // Today is selected by default; the branch below replaces both values when today's month
        // is out of range.
        selectedDate = (Calendar) today.clone();
        shownMonth = monthOf(today);
        if (!isInRange(today)) {
            // Out of range means today's month is before minMonth or after maxMonth, so whichever
            // bound is picked here is non-null. The selection becomes the first day of that month
            // at midnight.
            shownMonth = (Calendar) (minMonth != null && shownMonth.before(minMonth) ? minMonth : maxMonth).clone();
            selectedDate = (Calendar) shownMonth.clone();
        }
        showMonth();
        return this;
    }

    public void addEvent(Calendar date) {
        // The date is stored as a copy. On a built calendar its dot appears only after
        // refreshEventDots, because the grid restyles its cells only in refresh.
        events.add((Calendar) date.clone());
    }

    public void refreshEventDots() {
        // Before build there is no grid yet; the dots then appear when build creates it.
        if (datesGridLayout != null) {
            datesGridLayout.refresh();
        }
    }

    public Calendar getCurrentSelectedDate() {
        return selectedDate;
    }

    int getWeekStartDay() {
        return weekStartDay;
    }

    boolean isBoldTextOnSelectionEnabled() {
        return boldTextOnSelection;
    }

    boolean hasEvent(Calendar date) {
        for (Calendar event : events) {
            if (sameDay(event, date)) {
                return true;
            }
        }
        return false;
    }

    /** A day is offered when its month lies within the month range. */
    boolean isInRange(Calendar date) {
        Calendar month = monthOf(date);
        // before and after compare first-of-month instants, so any time within an in-range month
        // passes. Example: with a range of March to May, 31 May 23:00 maps to 1 May 00:00, which
        // is not after maxMonth, so it is in range.
        return (minMonth == null || !month.before(minMonth)) && (maxMonth == null || !month.after(maxMonth));
    }

    void selectDay(Calendar date) {
        selectedDate = (Calendar) date.clone();
        // This is called from the grid's cells, so datesGridLayout is already set when it runs.
        datesGridLayout.refresh();
        if (callback != null) {
            // The callback receives the stored selection object itself, not a copy.
            callback.onDaySelected(selectedDate);
        }
    }

    void longPressDay(Calendar date) {
        if (callback != null) {
            callback.onDayLongPressed(date);
        }
    }

    private void changeMonth(int months) {
        // Works on a copy so shownMonth stays unchanged when the target month is out of range.
        Calendar month = (Calendar) shownMonth.clone();
        month.add(Calendar.MONTH, months);
        // showMonth already hides the arrow for an out-of-range month, and this check still blocks
        // the move.
        if (!isInRange(month)) {
            return;
        }
        shownMonth = month;
        // The selection moves to the first day of the month shown.
        selectedDate = (Calendar) month.clone();
        showMonth();
        if (callback != null) {
            // A copy is sent so the listener cannot change shownMonth.
            callback.onMonthChanged((Calendar) shownMonth.clone());
        }
    }

    private void showMonth() {
        txtMonth.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(shownMonth.getTime()));
        Calendar previous = (Calendar) shownMonth.clone();
        previous.add(Calendar.MONTH, -1);
        Calendar next = (Calendar) shownMonth.clone();
        next.add(Calendar.MONTH, 1);
        // INVISIBLE keeps the arrow's space, so the month label does not shift when an arrow is
        // hidden.
        txtPrevious.setVisibility(isInRange(previous) ? VISIBLE : INVISIBLE);
        txtNext.setVisibility(isInRange(next) ? VISIBLE : INVISIBLE);

        llWeekDays.removeAllViews();
        // getShortWeekdays is indexed by the Calendar day constants, 1 to 7.
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(getContext());
            name.setGravity(Gravity.CENTER);
            // Rotates the names so the row begins at weekStartDay. With Monday (2), i = 0 gives
            // index 2, and i = 6 gives (1 + 6) % 7 + 1 = 1, which is Sunday.
            name.setText(names[(weekStartDay - 1 + i) % 7 + 1]);
            name.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            llWeekDays.addView(name);
        }

        llMonth.removeAllViews();
        // A new grid replaces the old one on every call, and the field is updated so selectDay and
        // refreshEventDots reach the grid now on screen.
        datesGridLayout = new DatesGridLayout(getContext(), this, shownMonth);
        MonthGridContainer container = new MonthGridContainer(getContext(), datesGridLayout);
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        llMonth.addView(container);
    }

    private static Calendar monthOf(Calendar date) {
        Calendar month = (Calendar) date.clone();
        // Setting day 1 and clearing the time of day makes before and after compare months only.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        return month;
    }

    static boolean sameDay(Calendar one, Calendar two) {
        // Compares year and day of year and ignores the time. A null on either side gives false,
        // which is how an empty selection matches no cell.
        return one != null && two != null && one.get(Calendar.YEAR) == two.get(Calendar.YEAR)
                && one.get(Calendar.DAY_OF_YEAR) == two.get(Calendar.DAY_OF_YEAR);
    }
}
