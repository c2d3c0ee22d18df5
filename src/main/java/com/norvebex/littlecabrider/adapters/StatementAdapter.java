/*
 * Fills one list row per statement entry from three parallel string arrays, reading the same index
 * from each. getView turns the dashed date into a day-and-month label, strips semicolons from the
 * description and prints the amount with two decimals. Row views are reused through a holder
 * stored in the view's tag, so the child views are looked up only when a row is first inflated.
 */
package com.norvebex.littlecabrider.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvebex.littlecabrider.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class StatementAdapter extends ArrayAdapter<String> {
    /**
     * Parallel arrays: index n of each describes row n. statementDate sets the row count, so the
     * other two must be at least as long.
     */
    private String[] statementDate;
    private String[] statementDescription;
    private String[] statementAmount;
    private Context mContext;
    /**
     * Holds the holder of the row most recently handed out by getView; it is reassigned on every
     * call.
     */
    private ViewHolder viewHolder;

    public StatementAdapter(Context context, String[] statementDate, String[] statementDescription, String[] statementAmount) {
        // The base adapter gets no item list here; the row count comes from the getCount override
        // instead.
        super(context, R.layout.lssi);
        mContext = context;

        this.statementDate = statementDate;
        this.statementDescription = statementDescription;
        this.statementAmount = statementAmount;
    }

    @Override
    public int getCount() {
        return statementDate.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // Index 0 is blank so that a month number from 1 to 12 picks its abbreviation directly.
        String months[] = new String[]{"", "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};

        // Expects year, month and day separated by dashes, e.g. parts [year, "04", "17"] end up as
        // the label "17 APR".
        String[] dateString = statementDate[position].split("-");

        // A leading zero is dropped, so "04" becomes "4" before parseInt.
        String monthString = dateString[1].startsWith("0")? dateString[1].replace("0",""): dateString[1];

        String dateString_new = dateString[2]+" "+months[Integer.parseInt(monthString)];

        if (convertView == null) {
            LayoutInflater layoutInflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = layoutInflator.inflate(R.layout.lssi, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.textViewDate = rowView.findViewById(R.id.textDate);
            viewHolder.textViewDescription = rowView.findViewById(R.id.textDescription);
            viewHolder.textViewAmount = rowView.findViewById(R.id.textAmount);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        viewHolder.textViewDate.setText(dateString_new);

        if (!statementDescription[position].isEmpty()) {
            if (statementDescription[position].contains(";")) {
                viewHolder.textViewDescription.setText(statementDescription[position].replace(";", ""));
            } else {
                viewHolder.textViewDescription.setText(statementDescription[position]);
            }
        } else if (statementDescription[position].isEmpty()) {
            // Clearing the text keeps a recycled row from showing the previous entry's
            // description.
            viewHolder.textViewDescription.setText("");
        }

        if (!statementAmount[position].isEmpty()) {
            // "12.5" prints as "12.50" and "7" as "7.00"; a non-numeric amount makes
            // Double.valueOf throw.
            NumberFormat formatter = new DecimalFormat("0.00");
            String amountFormat = formatter.format(Double.valueOf(statementAmount[position]));
            viewHolder.textViewAmount.setText(amountFormat);

        } else if (statementAmount[position].isEmpty()) {
            viewHolder.textViewAmount.setText("0.00");
        }

        return rowView;
    }

    private class ViewHolder {
        public TextView textViewDate;
        public TextView textViewDescription;
        public TextView textViewAmount;
    }
}
