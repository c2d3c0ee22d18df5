/*
 * Displays pay bill history rows, each built from the same index in four parallel arrays of dates,
 * names, references and amounts. Tapping a row's reference area copies that row's reference
 * through AppUtils2.copyText.
 */
package com.norvebex.littlecabrider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvebex.littlecabrider.utils.AppUtils2;

public class AdapterPaybillHistory extends ArrayAdapter<String> {
    private final Activity context;
    String[] Dates;
    String[] Names;
    String[] Refs;
    String[] Amounts;

    public AdapterPaybillHistory(Activity context, String[] Dates, String[] Names, String[] Refs, String[] Amounts) {
        // The row count comes from Dates. Names, Refs and Amounts must be at least as long, or
        // getView throws for the extra positions.
        super(context, R.layout.stalay, Dates);
        this.context = context;
        this.Dates = Dates;
        this.Names = Names;
        this.Refs = Refs;
        this.Amounts = Amounts;

    }

    @Override
    public View getView(final int thePosition, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A fresh row is inflated for every position and the recycled view argument is not used.
        // With a null parent, the root layout parameters from the XML are not applied.
        View rowView = inflater.inflate(R.layout.item_paybills_history, null, true);

        TextView txtDate = rowView.findViewById(R.id.txtDate);
        TextView txtUtility = rowView.findViewById(R.id.txtUtility);
        TextView txtAmount = rowView.findViewById(R.id.txtAmount);
        TextView txtRefs = rowView.findViewById(R.id.txtRefs);
        LinearLayout llRefs = rowView.findViewById(R.id.llRefs);

        txtDate.setText(Dates[thePosition]);
        txtUtility.setText(Names[thePosition]);
        txtAmount.setText(Amounts[thePosition]);
        txtRefs.setText(Refs[thePosition]);

        llRefs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // thePosition is final, so each listener keeps its own row's index and copies that
                // row's reference.
                AppUtils2.copyText(context, "Text Copied: ", Refs[thePosition]);
            }
        });
        return rowView;

    }


}
