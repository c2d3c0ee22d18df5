/*
 * Adapts six parallel string arrays into two-line statement rows for a ListView. The row count
 * comes from the date array alone. Every array shown in a row is read through value, which turns a
 * null array, a short array or a null entry into an empty string.
 */
package com.norvebex.littlecabrider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Statement rows for a ListView: one row per entry of the parallel arrays (money in, date,
 * description, trip id, money out, closing balance), as PaybillST hands them over.
 */
public class TransactionHistoryAdapter extends BaseAdapter {

    Activity activity;
    String[] money_in, date, description, trip_ids, money_out, closing;

    public TransactionHistoryAdapter(Activity activity, String[] money_in, String[] date, String[] description,
                                     String[] trip_ids, String[] money_out, String[] closing) {
        this.activity = activity;
        this.money_in = money_in;
        this.date = date;
        this.description = description;
        this.trip_ids = trip_ids;
        this.money_out = money_out;
        this.closing = closing;
    }

    @Override
    public int getCount() {
        // A null date array gives no rows, even when the other arrays have entries.
        return date == null ? 0 : date.length;
    }

    @Override
    public Object getItem(int position) {
        // Each item is the row's trip id, or null when there are no trip ids.
        return trip_ids == null ? null : trip_ids[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The platform's two-line list item is inflated once per view and reused when the
            // ListView recycles it.
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(value(date, position) + "  " + value(description, position));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("In: " + value(money_in, position)
                + "  Out: " + value(money_out, position) + "  Balance: " + value(closing, position));
        return convertView;
    }

    private static String value(String[] array, int position) {
        // For example, a money_out array of length 2 read at position 3 gives "", so the row still
        // draws.
        return array == null || position >= array.length || array[position] == null ? "" : array[position];
    }
}
