// Stand-in for the range date picker's CalendarPickerView (com.savvi.rangedatepicker, served by no registry here):
// a scrolling list of the days from the first date (inclusive) to the last (exclusive), each with its subtitle if
// one is given. Tapping a day selects it: SINGLE keeps one day, MULTIPLE toggles days, RANGE takes a first and a
// last day and selects every day between them.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarPickerView extends ListView {

    public enum SelectionMode {SINGLE, MULTIPLE, RANGE}

    private final List<Date> days = new ArrayList<>();
    private final List<String> subTitles = new ArrayList<>();
    private final List<Date> selected = new ArrayList<>();
    private SelectionMode mode = SelectionMode.SINGLE;
    private final DayAdapter adapter = new DayAdapter();

    public CalendarPickerView(Context context) {
        super(context);
        init();
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(days.get(position));
            }
        });
    }

    public FluentInitializer init(Date minDate, Date maxDate) {
        days.clear();
        subTitles.clear();
        selected.clear();
        Calendar c = Calendar.getInstance();
        c.setTime(minDate);
        dayStart(c);
        // The library's init throws IllegalArgumentException when the first date is after the
        // last; here nothing is thrown, and days are listed from the first date's midnight while
        // they start before the last date, which may be none.
        while (c.getTime().before(maxDate)) {
            days.add(c.getTime());
            subTitles.add(null);
            c.add(Calendar.DATE, 1);
        }
        adapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    public List<Date> getSelectedDates() {
        List<Date> out = new ArrayList<>(selected);
        Collections.sort(out);
        if (mode == SelectionMode.RANGE && out.size() == 2) {
            List<Date> range = new ArrayList<>();
            for (Date d : days) {
                if (!d.before(out.get(0)) && !d.after(out.get(1))) {
                    range.add(d);
                }
            }
            return range;
        }
        return out;
    }

    private void select(Date day) {
        switch (mode) {
            case SINGLE:
                selected.clear();
                selected.add(day);
                break;
            case MULTIPLE:
                if (!selected.remove(day)) {
                    selected.add(day);
                }
                break;
            case RANGE:
                // a third tap starts a new range
                if (selected.size() == 2) {
                    selected.clear();
                }
                selected.add(day);
                break;
        }
        adapter.notifyDataSetChanged();
    }

    private boolean isSelected(Date day) {
        return getSelectedDates().contains(day);
    }

    private static void dayStart(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode selectionMode) {
            mode = selectionMode;
            selected.clear();
            adapter.notifyDataSetChanged();
            return this;
        }

        public FluentInitializer withSubTitles(List<SubTitle> titles) {
            Calendar c = Calendar.getInstance();
            for (SubTitle t : titles) {
                c.setTime(t.date);
                dayStart(c);
                int i = days.indexOf(c.getTime());
                if (i >= 0) {
                    subTitles.set(i, t.title);
                }
            }
            adapter.notifyDataSetChanged();
            return this;
        }
    }

    private class DayAdapter extends BaseAdapter {
        private final SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault());

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public Object getItem(int position) {
            return days.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            Date day = days.get(position);
            String sub = subTitles.get(position);
            row.setText(format.format(day) + (sub == null ? "" : "\n" + sub));
            boolean on = isSelected(day);
            row.setBackgroundColor(on ? Color.rgb(33, 150, 243) : Color.TRANSPARENT);
            row.setTextColor(on ? Color.WHITE : Color.BLACK);
            return row;
        }
    }
}
