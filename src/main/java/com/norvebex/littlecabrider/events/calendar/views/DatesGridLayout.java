/*
 * Builds and places one month's day cells for EventsCalendar, which creates a new instance for
 * each month it shows. The constructor makes every cell once, stores each cell's own date in its
 * tag, and wires taps on days in the month range back to the calendar's selectDay and
 * longPressDay. refresh then restyles all cells from the calendar's current selection, event list
 * and bold flag, and selectDay calls it after each tap. onMeasure and onLayout share rows() and
 * offset, so day i goes into grid slot offset + i.
 */
package com.norvebex.littlecabrider.events.calendar.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvebex.littlecabrider.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The day cells of one month, seven columns a week, the first column being the calendar's week
 * start day. Each cell is a TextView with the day number; a day with an event shows a dot under
 * the number, the selected day a filled circle.
 */
public class DatesGridLayout extends ViewGroup {

    private final EventsCalendar calendar;
    private final Calendar monthStart;
    private final List<TextView> cells = new ArrayList<>();
    /** Blank cells before the first day of the month. */
    private final int offset;

    public DatesGridLayout(Context context, EventsCalendar calendar, Calendar month) {
        super(context);
        this.calendar = calendar;
        // The constructor works on a copy set to day 1, so the caller's Calendar is left unchanged
        // and every per-day clone below starts from this month.
        monthStart = (Calendar) month.clone();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        // This counts the blank columns from the week start to day 1, and adding 7 keeps the
        // result non-negative. Example: a month starting on Wednesday (4) with a Monday (2) week
        // start gives (4 - 2 + 7) % 7 = 2, and a Sunday (1) start day with a Monday week start
        // gives (1 - 2 + 7) % 7 = 6.
        offset = (monthStart.get(Calendar.DAY_OF_WEEK) - calendar.getWeekStartDay() + 7) % 7;
        int days = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            // Each cell gets its own clone because its tag and listeners keep holding it after the
            // loop moves on.
            final Calendar date = (Calendar) monthStart.clone();
            date.set(Calendar.DAY_OF_MONTH, day);
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setText(String.valueOf(day));
            cell.setTag(date);
            // Days whose month falls outside the calendar's month range get no listeners and are
            // disabled, and refresh uses that disabled state to grey their text.
            if (calendar.isInRange(date)) {
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DatesGridLayout.this.calendar.selectDay(date);
                    }
                });
                cell.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        DatesGridLayout.this.calendar.longPressDay(date);
                        // Returning true consumes the long press, so no click is also delivered
                        // for it.
                        return true;
                    }
                });
            } else {
                cell.setEnabled(false);
            }
            cells.add(cell);
            addView(cell);
        }
        // The new cells are styled once here, so a freshly built month already shows the selection
        // and the event dots.
        refresh();
    }

    /** Redraws the selection and the event dots. */
    public void refresh() {
        int primary = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        for (TextView cell : cells) {
            Calendar date = (Calendar) cell.getTag();
            // sameDay returns false when nothing is selected, so every cell then takes the
            // unselected style.
            boolean selected = EventsCalendar.sameDay(date, calendar.getCurrentSelectedDate());
            boolean event = calendar.hasEvent(date);
            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(primary);
                cell.setBackground(circle);
                cell.setTextColor(0xFFFFFFFF);
            } else {
                cell.setBackground(null);
                cell.setTextColor(cell.isEnabled() ? 0xFF212121 : 0xFFBDBDBD);
            }
            cell.setTypeface(null, selected && calendar.isBoldTextOnSelectionEnabled() ? Typeface.BOLD : Typeface.NORMAL);
            if (event) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                // On the selected circle the dot turns white so it stays visible against the
                // primary fill.
                dot.setColor(selected ? 0xFFFFFFFF : primary);
                // This is 5 dp in pixels, e.g. 10 px at density 2. setSize gives the drawable the
                // intrinsic size that the call below uses as its bounds, with the dot placed under
                // the number.
                int size = Math.round(5 * getResources().getDisplayMetrics().density);
                dot.setSize(size, size);
                cell.setCompoundDrawablesWithIntrinsicBounds(null, null, null, dot);
            } else {
                cell.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    private int rows() {
        // This is the ceiling of (offset + days) / 7. Example: offset 6 with 31 days gives 43 / 7
        // = 6 rows, and offset 0 with 28 days gives 34 / 7 = 4 rows.
        return (offset + cells.size() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cells start square at a seventh of the width. When the height is bounded they shrink so
        // all rows fit, but their width stays width / 7, so they can end up wider than tall.
        int cell = width / 7;
        int rows = rows();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            cell = Math.min(cell, MeasureSpec.getSize(heightMeasureSpec) / rows);
        }
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (TextView c : cells) {
            c.measure(MeasureSpec.makeMeasureSpec(width / 7, MeasureSpec.EXACTLY), spec);
        }
        // The height is exactly rows times the cell size, which onLayout divides back by rows().
        setMeasuredDimension(width, cell * rows);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = (r - l) / 7;
        int height = rows() == 0 ? 0 : (b - t) / rows();
        for (int i = 0; i < cells.size(); i++) {
            int pos = offset + i;
            // Slot pos maps to column pos % 7 and row pos / 7. With offset 2, day 1 lands in
            // column 2 of row 0, and day 6 (pos 7) lands in column 0 of row 1. Any width left over
            // after dividing by 7 stays empty at the right edge.
            int x = (pos % 7) * width;
            int y = (pos / 7) * height;
            cells.get(i).layout(x, y, x + width, y + height);
        }
    }
}
