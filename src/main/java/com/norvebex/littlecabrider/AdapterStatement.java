/*
 * Builds each row of a statement list from seven parallel string arrays, one entry per position.
 * getView turns the date into "day MON", formats the money-in, money-out and closing amounts with
 * thousands commas and a fixed ".00" suffix, and shows negatives in parentheses, some in dark red.
 * The first and last positions act as opening and closing rows: their middle and footer sections
 * are hidden, their text is bold and the closing figure goes in the end amount. Only the first row
 * keeps the title section, and rows between the ends that carry a money-in value hide the end
 * section.
 */
package com.norvebex.littlecabrider;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

public class AdapterStatement extends ArrayAdapter<String> {

    /**
     * Used only to reach the layout inflater for each row.
     */
    private final Activity context;
    /**
     * Each of these arrays is read at the same position as Desc, so each must be at least as long
     * as Desc for every row to bind.
     */
    String[] MoneyIn;
    String[] MoneyOut;
    String[] Desc;
    String[] Dates;
    String[] TripIds;
    String []Closing;
    public AdapterStatement(Activity context,
                                     String[] MoneyIn,String[] Dates,String[] Desc,
                                     String[] TripIds,String[] MoneyOut,String[] Closing) {
        // Desc is the backing list given to ArrayAdapter, so the row count is Desc.length and the
        // other arrays are indexed in step with it.
        super(context, R.layout.stalay, Desc);
        this.context = context;
        this.MoneyIn = MoneyIn;
        this.Desc = Desc;
        this.Dates = Dates;
        this.TripIds=TripIds;
        this.MoneyOut=MoneyOut;
        this.Closing=Closing;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        String dd,month,datez,amy;
        // Index 0 is blank so a month number from 1 to 12 indexes its abbreviation directly.
        String[] month31 = {"", "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        // Dates are read as month then day separated by "/"; "03/15" gives month "03" and day
        // "15", shown as "15 MAR".
        String[] dateToWork = Dates[position].split("/");
        if (dateToWork[0].startsWith("0")){
            // Zeros are stripped from a month with a leading zero, so "03" parses as 3; "10" to
            // "12" take the else branch and keep their zero.
            month = month31[Integer.parseInt(dateToWork[0].replace("0",""))];
            datez = dateToWork[1];
        }else{
            month = month31[Integer.parseInt(dateToWork[0])];
            datez = dateToWork[1];
        }

        dd = datez+" "+month;

        DecimalFormat formatted =new DecimalFormat("0.00");


        LayoutInflater inflater = context.getLayoutInflater();
        // A fresh row is inflated on every call with no parent, so nothing set on one row carries
        // into another.
        View rowView = inflater.inflate(R.layout.stalay, null, true);

        //--------- ROW 1(middle part) ------------
        TextView txtTitle = rowView.findViewById(R.id.description);
        TextView eDate =rowView.findViewById(R.id.date);
        TextView aMount = rowView.findViewById(R.id.dbamount);
        TextView textHistoryRiderSource = rowView.findViewById(R.id.textHistoryRiderSource);
        TextView textHistoryRiderDestination = rowView.findViewById(R.id.textHistoryRiderDestination);
        //--------- ROW 2 (ending part) --------------
        TextView enDesc = rowView.findViewById(R.id.Enddesc);
        TextView edatez = rowView.findViewById(R.id.Enddate);
        TextView endamount= rowView.findViewById(R.id.Endamount);
        TextView tripID = rowView.findViewById(R.id.TripId);
        TextView CrAmount= rowView.findViewById(R.id.cramount);
        TextView clAmount= rowView.findViewById(R.id.closingamount);
        //---------------------------------------------------------------------------------
        LinearLayout mid = rowView.findViewById(R.id.middle);
        LinearLayout en = rowView.findViewById(R.id.ends);
        LinearLayout last = rowView.findViewById(R.id.footer);
        LinearLayout first = rowView.findViewById(R.id.Title);
        //-------------------------------------------------------------------------------------------

        if (position>0){
            // The title section appears on the first row only.
            first.setVisibility(View.GONE);
        }
        // Each stays empty unless its source string is longer than two characters; money-out alone
        // falls back to "0".
        String ammount2 = "";
        String ammount = "";
        String clammount ="";


        if (Closing[position].length()>2){
            // Parsing to a double and back yields Double.toString form, so "1500" becomes
            // "1500.0"; splitting on the dot keeps "1500", the fraction is dropped and ".00" is
            // appended later.
            String closing4 = String.valueOf(Double.valueOf(Double.parseDouble(Closing[position])));
            String[] num4 = closing4.split("\\.");
            String[] CLoAmnt = num4[0].split("");

            int count = 0;

            // Pieces are taken from the right and prepended; after three have been added the next
            // one gets a comma after it, so 1500 reads as 1,500, unless that piece is a minus
            // sign, which is prepended bare; count then restarts.
            for (int i = CLoAmnt.length; i > 1; i--) {

                if (count == 3) {
                    if (CLoAmnt[i-1].equals("-")){
                        clammount = CLoAmnt[i-1]+clammount;
                        count = 0;
                    }else {
                        clammount = CLoAmnt[i - 1] + "," + clammount;
                        count = 0;
                    }
                } else{
                    clammount = CLoAmnt[i - 1] + clammount;
                    count++;
                }

            }
        }



        // Same grouping as the closing amount; a short value becomes "0", which later blanks the
        // money-out column.
        if(MoneyOut[position].length()>2){
            String amount3 = String.valueOf(Double.valueOf(Double.parseDouble(MoneyOut[position])));
            String[] num3 = amount3.split("\\.");
            String[] Amnt3 = num3[0].split("");

            int count = 0;

            for (int i = Amnt3.length; i > 1; i--) {

                if (count == 3) {
                    if (Amnt3[i-1].equals("-")){
                        ammount2 = Amnt3[i-1]+ammount2;
                        count = 0;
                    }else {
                        ammount2 = Amnt3[i - 1] + "," + ammount2;
                        count = 0;
                    }
                } else{
                    ammount2 = Amnt3[i - 1] + ammount2;
                    count++;
                }

            }

        }else{
            ammount2 = "0";
        }

        //----------------------------------------------------------------------------------------
        txtTitle.setText(Desc[position]);
        enDesc.setText(Desc[position]);
        edatez.setText(dd);
        eDate.setText(dd);


        // The first and last positions are the opening and closing rows.
        if (position == 0 || position == MoneyIn.length-1){
            last.setVisibility(View.GONE);
            mid.setVisibility(View.GONE);
            txtTitle.setTypeface(null, Typeface.BOLD);
            aMount.setTypeface(null, Typeface.BOLD);
            eDate.setTypeface(null, Typeface.BOLD);

            // A negative closing drops its minus and shows as "(1,500.00)" in dark red.
            if (clammount.startsWith("-")){
                clammount =clammount.replace("-","");
                endamount.setTextColor(Color.parseColor("#990000"));
                endamount.setText("("+clammount+".00)");
            }else{
                endamount.setText(clammount+".00");
            }

        }


        // This block runs after the closing one, so on the first and last rows a money-in value
        // overwrites the end amount set above.
        if(MoneyIn[position].length()>2){
            String amount1 = String.valueOf(Double.valueOf(Double.parseDouble(MoneyIn[position])));
            String[] num = amount1.split("\\.");
            String[] Amnt = num[0].split("");

            int count2 = 0;

            for (int i = Amnt.length; i > 1; i--) {

                if (count2 == 3) {
                    if (Amnt[i-1].equals("-")){
                        ammount = Amnt[i-1]+ammount;
                        count2 = 0;
                    }else{
                    ammount = Amnt[i-1]+","+ammount;
                    count2 = 0;
                    }
                } else{
                    ammount = Amnt[i-1]+ammount;
                    count2++;
                }

            }

            if (ammount.startsWith("-")){
                // The leading minus becomes "(" and ".00)" closes it, so "-1,500" shows as
                // "(1,500.00)".
                ammount = ammount.replace("-","(")+".00)";
                aMount.setText(ammount);
                aMount.setTextColor(Color.parseColor("#990000"));
                endamount.setText(ammount+".00");
            }else{
                // A zero money-in leaves its column blank while the end amount still gets "0.00".
                if (ammount.equals("0")){
                    aMount.setText("");
                }else{
                aMount.setText(ammount+".00");
                }endamount.setText(ammount+".00");
            }

            // The empty branch keeps the end section on the first and last rows; rows between them
            // hide it.
            if (position == 0 || position == TripIds.length-1){}else{
            en.setVisibility(View.GONE);
            }

        }

//-----------------------Ride Details------------------------------------------------
        if (TripIds[position].equals("0")){
            tripID.setText("");
        }else{
            tripID.setText("/ "+TripIds[position]);
        }

        // Source and destination are hidden on every row.
        textHistoryRiderSource.setVisibility(View.GONE);
        textHistoryRiderDestination.setVisibility(View.GONE);

//---------------------------------------------------------------------------------
            if (clammount.equals("0")){
                clAmount.setText("");}
            else if (clammount.startsWith("-")){
                clAmount.setText("("+clammount.replace("-","")+".00)");
                clAmount.setTextColor(Color.parseColor("#990000"));
            }else{
                clAmount.setText(clammount+".00");
            }

        // Money-out is always wrapped in parentheses with any minus removed and keeps the default
        // colour; "0" leaves it blank.
        if (ammount2.equals("0")){
            CrAmount.setText("");
    }else{
            CrAmount.setText("("+ammount2.replace("-","")+".00)");
        }
//------------------------------------------------------------------------------------------

        return rowView;

    }


}
