/*
 * Shows place predictions in a RecyclerView whose contents come from the Filter returned by
 * getFilter. performFiltering builds a PlaceAutocomplete list on the filter's worker thread, and
 * publishResults swaps it into mResultList and refreshes the rows. Row taps go to the host
 * Context, cast to PlaceAutoCompleteInterface. The star icon toggles a favourite, and the
 * home/work icon opens a full-screen chooser dialog. Every save or delete is reported as a
 * broadcast that carries a method name and three data strings. mResultList is the only list state:
 * each publish with a constraint replaces it, and clearList empties it.
 */
package com.norvebex.littlecabrider.customplaces_osm_multiple;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.Txt;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.widget.Autocomplete;

import java.util.ArrayList;

/**
 * Adapter used to show place autocomplete results, with shortcuts to save
 * a place as favourite, home or work.
 */
public class PlaceAutocompleteAdapter extends RecyclerView.Adapter<PlaceAutocompleteAdapter.PlaceViewHolder> implements Filterable {
    /**
     * Layout XML file used by each item in the list
     */
    private int layout;
    /**
     * Current results returned by this adapter.
     */
    ArrayList<PlaceAutocomplete> mResultList;


    /**
     * Context used for retrieving string resources from the UI thread
     */
    Context mContext;
    /**
     * Search bounds set by the constructor and replaced by setBounds.
     */
    private LatLngBounds mBounds;
    private Autocomplete mPlaceFilter;
    /**
     * The constructor fills this by casting the context, so a context that does not implement the
     * interface fails with ClassCastException there.
     */
    PlaceAutoCompleteInterface mListener;
    private Dialog dialogSelectHome;

    /**
     * Constructor
     *
     * @param mContext Context, which must implement {@link PlaceAutoCompleteInterface}
     * @param mBounds  Used to specify the search bounds
     * @param mPlaceFilter Used to specify place filters
     */
    public PlaceAutocompleteAdapter(Context mContext,  int resource, LatLngBounds  mBounds, Autocomplete mPlaceFilter) {
        super();
        this.mContext = mContext;
        this.layout = resource;
        this.mBounds = mBounds;
        this.mPlaceFilter = mPlaceFilter;
        this.mListener = (PlaceAutoCompleteInterface) mContext;
    }

    /**
     * Empties the list in place without notifying. Visible rows change only after the caller
     * notifies or the next publish.
     */
    public void clearList() {
        if (mResultList != null && mResultList.size() > 0) {
            mResultList.clear();
        }
    }

    /**
     * Sets the bounds for restricting the autocomplete search.
     *
     * @param bounds bounds to use
     */
    public void setBounds(LatLngBounds bounds) {
        mBounds = bounds;
    }


    /**
     * Returns a new Filter on each call. performFiltering runs on the filter's worker thread and
     * builds the new list there. publishResults runs on the UI thread and installs it.
     */
    @Override
    public Filter getFilter() {
        {
            // Each call builds a separate Filter, so no filtering state is kept between filters.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    // Skip the autocomplete query if no constraints are given.
                    if (constraint != null) {
                        // A null constraint, or a null list from getAutocomplete, leaves results
                        // with count 0 and values null.
                        ArrayList<PlaceAutocomplete> list = getAutocomplete(constraint);
                        if (list != null) {
                            results.values = list;
                            results.count = list.size();
                        }
                    }
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Install the new list on the UI thread and always refresh, even when empty.
                    if (constraint != null) {
                        // With a non-null constraint, a null values field sets mResultList to null
                        // and getItemCount then reports 0. A null constraint keeps the old list.
                        mResultList = (ArrayList<PlaceAutocomplete>) results.values;
                    }
                    notifyDataSetChanged();
                }
            };
        }
    }



    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the row layout passed to the constructor, so callers choose how rows look.
        final LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = layoutInflater.inflate(layout, parent, false);
        return new PlaceViewHolder(row);
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, final int position) {
        // Any exception while binding is caught and ignored, so the row keeps whatever its
        // recycled views held.
        try {
            AppUtils2.log("theplaceistyped",""+mResultList);

            holder.title.setText(mResultList.get(position).title);
            holder.subtitle.setText(mResultList.get(position).description);
            holder.txtPlaceId.setText(mResultList.get(position).placeId);
            // Each bind resets the favourite flag to "0" and the empty star, so a starred state
            // from a recycled row does not carry over.
            holder.txtIsFav.setText("0");
            holder.imgFavourite.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_star));

            holder.mParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.log("theplaceisclicked",""+mResultList);
                    // Hands over the whole current list and the bind-time position; the listener
                    // picks the item itself.
                    mListener.onPlaceClick(mResultList, position);
                }
            });

            holder.imgWorkHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the home/work chooser for this row's place id.
                    selectHomeOrWork(mResultList.get(position).placeId.toString());
                }
            });
        } catch (Exception e) {
        }

    }


    @Override
    public int getItemCount() {
        // Reports no rows until a publish has installed a list.
        if (mResultList != null)
            return mResultList.size();
        else
            return 0;
    }

    public PlaceAutocomplete getItem(int position) {
        return mResultList.get(position);
    }

    /**
     * Packs the method and three strings under the keys "method" and "data2" to "data4" on a fixed
     * action, and delivers the intent through AppUtils2. FLAG_INCLUDE_STOPPED_PACKAGES lets
     * receivers in stopped apps receive the broadcast as well.
     */
    public void sendBroadcast(String method,String data2, String data3,String data4){
        Intent broadcastIntent = new Intent();
        broadcastIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        broadcastIntent.setAction("com.craft.little.code");
        broadcastIntent.putExtra("method",method);
        broadcastIntent.putExtra("data2",data2);
        broadcastIntent.putExtra("data3",data3);
        broadcastIntent.putExtra("data4",data4);
        AppUtils2.sendBroadcast(mContext,broadcastIntent);
    }


    /**
     * Builds a new full-screen dialog on every call and replaces the earlier reference. Home and
     * Work each send a SAVE broadcast tagged HOME or WORK, then an ADDRECENT broadcast with empty
     * data, show a short snackbar, and close the dialog.
     */
    private void selectHomeOrWork(final String placeId) {
        dialogSelectHome = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialogSelectHome.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor((R.color.colorPrimaryTranscluscent))));
        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.addhome, null);
        LinearLayout llHome = root.findViewById(R.id.llHome);
        LinearLayout llWork = root.findViewById(R.id.llWork);
        final TextView txtDismiss = root.findViewById(R.id.txtDismiss);

        llHome.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                sendBroadcast("AUTOCOMPLETEPREDICTION",placeId,"SAVE","HOME");
                sendBroadcast("ADDRECENT","","","");
                AppUtils2.snackbarShort(mContext, txtDismiss,"Adding");
                dialogSelectHome.dismiss();
                dialogSelectHome.cancel();
            }
        });

        llWork.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                sendBroadcast("AUTOCOMPLETEPREDICTION",placeId,"SAVE","WORK");
                sendBroadcast("ADDRECENT","","","");
                AppUtils2.snackbarShort(mContext, txtDismiss,"Adding");
                dialogSelectHome.dismiss();
                dialogSelectHome.cancel();
            }
        });

        txtDismiss.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dialogSelectHome.dismiss();
                dialogSelectHome.cancel();
            }
        });

        // Cancelable, so the back button closes the chooser just as Dismiss does.
        dialogSelectHome.setContentView(root);
        dialogSelectHome.setCancelable(true);
        dialogSelectHome.show();

    }

    /**
     * Same intent layout as sendBroadcast, except that data3 and data4 carry numbers instead of
     * strings.
     */
    public void sendBroadcast2(String method,String data2, Double data3,Double data4){
        Intent broadcastIntent = new Intent();
        broadcastIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        broadcastIntent.setAction("com.craft.little.code");
        broadcastIntent.putExtra("method",method);
        broadcastIntent.putExtra("data2",data2);
        broadcastIntent.putExtra("data3",data3);
        broadcastIntent.putExtra("data4",data4);
        AppUtils2.sendBroadcast(mContext,broadcastIntent);
    }

    private ArrayList<PlaceAutocomplete> getAutocomplete(CharSequence constraint) {
        return null;
    }

    /**
     * Callback that the host Context must implement to receive row taps.
     */
    public interface PlaceAutoCompleteInterface {
        void onPlaceClick(ArrayList<PlaceAutocomplete> mResultList, int position);
    }

    /**
     * A non-static inner class, so its listener can reach mContext and sendBroadcast.
     */
    public class PlaceViewHolder extends RecyclerView.ViewHolder {
        public Txt title,subtitle,txtPlaceId,txtIsFav;
        public ImageView imgFavourite,imgWorkHome;
        public LinearLayout mParentLayout;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            mParentLayout = itemView.findViewById(R.id.predictedRow);
            title = itemView.findViewById(R.id.title);
            txtIsFav = itemView.findViewById(R.id.txtIsFav);
            txtPlaceId = itemView.findViewById(R.id.txtPlaceId);
            subtitle = itemView.findViewById(R.id.subtitle);
            imgFavourite = itemView.findViewById(R.id.imgFavourite);
            imgWorkHome = itemView.findViewById(R.id.imgWorkHome);

            // The holder keeps the favourite state as the text of txtIsFav. The star's listener is
            // set once per holder, so it reads the current row's flag and place id from the views
            // each time it fires.
            txtIsFav.setText("0");
            imgFavourite.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            AppUtils2.log("autocomplete-works-clicked","yess");
                                                   // "0" becomes "1", shows the selected star, and
                                                   // sends SAVE FAVOURITE followed by ADDRECENT. Any
                                                   // other value goes back to "0" and sends DELETE
                                                   // FAVOURITE without ADDRECENT.
                                                   if (txtIsFav.getText().toString().equals("0")){
                                                       txtIsFav.setText("1");
                                                       imgFavourite.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_star_selected));
                                                       String placeIdText = ""+txtPlaceId.getText().toString();
                                                       sendBroadcast("AUTOCOMPLETEPREDICTION",placeIdText,"SAVE","FAVOURITE");
                                                       sendBroadcast("ADDRECENT","","","");
                                                   }else{
                                                       txtIsFav.setText("0");
                                                       imgFavourite.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_star));
                                                       String placeIdText = ""+txtPlaceId.getText().toString();
                                                       sendBroadcast("AUTOCOMPLETEPREDICTION",placeIdText,"DELETE","FAVOURITE");
                                                   }
                                               }
            });
        }

    } // end of view holder


    /**
     * Class representing each place in the predictions list
     */
    public class PlaceAutocomplete {
        /**
         * toString returns the description and title() returns the title, so the description is
         * what shows wherever the item is rendered as a string.
         */
        public CharSequence title, description, placeId;


        PlaceAutocomplete(CharSequence placeId, CharSequence title, CharSequence description) {
            this.placeId = placeId;
            this.title = title;
            this.description = description;
        }


        @Override
        public String toString() {
            return description.toString();
        }

        public String title() {
            return title.toString();
        }
    }

    private static final String TAG = "PAA";
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);


}
