/*
 * Shows the corporate codes stored on the device for one corporate id as a RecyclerView list.
 * loadCodes queries AppDataManager.getAllCorpCode(corpID), turns each cursor row into a
 * CorporateCode and replaces mResultList, which binding, getItemCount and getItem all read. The
 * constructor loads the list once, and any filter pass with a non-null constraint reloads it in
 * full without narrowing by the typed text. Tapping a row broadcasts the chosen code and then an
 * ENDSA_CORPCODE message. Tapping the row's icon broadcasts a delete request built from the hidden
 * text fields filled during binding.
 */
package com.norvebex.littlecabrider.customcodes;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.Txt;

import java.util.ArrayList;

public class FromDB extends RecyclerView.Adapter<FromDB.CodeViewHolder> implements Filterable {
    private AppPreferences preference;
    Context mContext;
    /**
     * Backing rows for the adapter. The constructor and each filter pass replace the whole list,
     * while clearList empties it in place.
     */
    ArrayList<CorporateCode> mResultList;
    private int layout;
    /**
     * Key passed to getAllCorpCode on every load, so each reload queries the same corporate id.
     */
    private String corpID;
    private static final String TAG = "FromDB";
   

    /**
     * Loads from the database synchronously during construction, so rows exist before any filter
     * runs.
     */
    public FromDB(Context context, int resource, String code_corpid) {
        mContext = context;
        layout = resource;
        preference = new AppPreferences(mContext);
        corpID = code_corpid;
        
        mResultList = loadCodes();
    }
    
    /**
     * Empties the current list without notifying the RecyclerView, so the caller must refresh the
     * view itself. The next load swaps in a new list rather than refilling this one.
     */
    public void clearList(){
        if (mResultList!=null && mResultList.size()>0) mResultList.clear();
    }
   
    @Override
    public Filter getFilter() {
        // The constraint text is never compared with the rows. Any non-null constraint reloads
        // every row for corpID, and a null constraint returns FilterResults with count 0 and no
        // values.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                
                if (constraint != null) {
                    // Retrieve the autocomplete results.
                    mResultList = loadCodes();

                    // Assign the data to the FilterResults
                    if (mResultList != null) {
                        // mResultList has already been replaced here, on the filter's worker
                        // thread, before publishResults runs on the UI thread. values only mirrors
                        // that list.
                        filterResults.values = mResultList;
                        filterResults.count = mResultList.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Every reload calls notifyDataSetChanged, including one with zero rows, so the
                // RecyclerView always matches mResultList.
                if (results != null) {
                    notifyDataSetChanged();
                }
            }
        };
        return filter;
    }
    
    @Override
    public CodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout id given to the constructor without attaching it, because
        // RecyclerView attaches item views itself.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layout, parent, false);
        return new CodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CodeViewHolder holder, final int position) {
        // The name becomes the title, and the description fills both the subtitle and txtPlaceId.
        // The hidden code_* fields are the only source the delete handler in CodeViewHolder reads
        // from.
        holder.title.setText(mResultList.get(position).code_name());
        holder.txtcode_id.setText(mResultList.get(position).code_id());
        holder.txtcode_name.setText(mResultList.get(position).code_name());
        holder.txtcode_desc.setText(mResultList.get(position).code_desc());
        holder.txtcode_corpid.setText(mResultList.get(position).code_corpid());
        holder.txtcode_type.setText(mResultList.get(position).code_type());
        holder.subtitle.setText(mResultList.get(position).code_desc());
        holder.txtPlaceId.setText(mResultList.get(position).code_desc());
        // The listener captures the position passed to this bind and reads that index of
        // mResultList at click time.
        holder.mParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code_id = mResultList.get(position).code_id().toString();
                String code_name = mResultList.get(position).code_name().toString();
                String code_desc = mResultList.get(position).code_desc().toString();
                String code_corpid = mResultList.get(position).code_corpid().toString();
                String code_type = mResultList.get(position).code_type().toString();
                // The selection is broadcast before ENDSA_CORPCODE (sent with empty data), so
                // receivers get the code first and the end message second.
                broadCastCorpCode("CODE-FROMDB-SELECTED", code_id, code_name, code_desc, code_corpid);
                sendBroadcast("ENDSA_CORPCODE","","");

                Bundle params = new Bundle();
                params.putString("TYPE",code_type);
            }
        });
        // Every row in this adapter shows the delete icon, which the holder wires to the delete
        // broadcast.
        holder.imgFavourite.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_delete));

        // Rows of type "RECENT" get the recent icon and rows of type "FAVOURITE" get the star
        // icon. Both use a normal, grey, 12sp subtitle, and any other type changes neither the
        // subtitle style nor the type icon.
        if (mResultList.get(position).code_type().equals("RECENT")) {
            holder.subtitle.setTypeface(null, Typeface.NORMAL);
            holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.textGrey));
            holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.imgPlaceType.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_recent));
        } else if (mResultList.get(position).code_type().equals("FAVOURITE")) {
            holder.subtitle.setTypeface(null, Typeface.NORMAL);
            holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.textGrey));
            holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.imgPlaceType.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_star));
        }
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which avoids a NullPointerException before any load.
        if (mResultList != null) {
            return mResultList.size();
        }
        return 0;
    }
    

    /**
     * Performs no bounds check, so an out-of-range position throws IndexOutOfBoundsException from
     * ArrayList.
     */
    public CorporateCode getItem(int position) {
        return mResultList.get(position);
    }

    public class CodeViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout mParentLayout;
        public Txt title,subtitle,txtLat,txtLong,txtPlaceId,txtcode_id,txtcode_name,txtcode_desc,txtcode_corpid,txtcode_type,txtIsFav;
        public ImageView imgFavourite;
        public ImageView imgPlaceType;
        public ImageView imgWorkHome;
      
    
        public CodeViewHolder(final View itemView){
            super(itemView);
            mParentLayout = itemView.findViewById(R.id.predictedRow);
            txtcode_id = itemView.findViewById(R.id.code_id);
            txtcode_name = itemView.findViewById(R.id.code_name);
            txtcode_desc = itemView.findViewById(R.id.code_desc);
            txtcode_corpid = itemView.findViewById(R.id.code_corpid);
            txtcode_type = itemView.findViewById(R.id.code_type);
            title = itemView.findViewById(R.id.title);
            txtIsFav = itemView.findViewById(R.id.txtIsFav);
            txtPlaceId = itemView.findViewById(R.id.txtPlaceId);
            subtitle = itemView.findViewById(R.id.subtitle);
            txtLat = itemView.findViewById(R.id.txtLat);
            txtLong = itemView.findViewById(R.id.txtLong);
            imgFavourite = itemView.findViewById(R.id.imgFavourite);
            imgPlaceType = itemView.findViewById(R.id.imgPlaceType);
            imgWorkHome = itemView.findViewById(R.id.imgWorkHome);
            // The work/home image is hidden on every row this holder creates.
            imgWorkHome.setVisibility(View.GONE);

            // Set once when the holder is created and never changed during binding.
            txtIsFav.setText("0");
            // This listener runs inside the holder and has no row index, so it reads the values
            // from the hidden text views. It therefore sends whatever row was last bound to this
            // holder.
            imgFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtcode_id = itemView.findViewById(R.id.code_id);
                    txtcode_name = itemView.findViewById(R.id.code_name);
                    txtcode_desc = itemView.findViewById(R.id.code_desc);
                    txtcode_corpid = itemView.findViewById(R.id.code_corpid);
                    txtcode_type = itemView.findViewById(R.id.code_type);
                    String code_id = txtcode_id.getText().toString();
                    String code_name = txtcode_name.getText().toString();
                    String code_desc = txtcode_desc.getText().toString();
                    String code_corpid = txtcode_corpid.getText().toString();
                    String code_type = txtcode_type.getText().toString();
                    // Only broadcasts the request and shows a snackbar. mResultList is not changed
                    // here, so the row stays until the list is reloaded.
                    broadCastCorpCode("CODE-FROMDB-DELETE", code_id, code_name, code_desc, code_corpid);
                    AppUtils2.snackbarShort(mContext, imgFavourite ,"Removing from list");
                }
            });

        }
    }
    
     /**
      * Sends a generic message on the shared action, with the method name and two plain data
      * extras. FLAG_INCLUDE_STOPPED_PACKAGES lets the intent also reach receivers in stopped
      * packages.
      */
     public void sendBroadcast(String method, String data2, String data3) {
        Intent local = new Intent();
        local.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        local.setAction("com.craft.little.code");
        local.putExtra("method", method);
        local.putExtra("data2", data2);
        local.putExtra("data3", data3);
        AppUtils2.sendBroadcast(mContext, local);
    }
    
 /**
  * Uses the same action as sendBroadcast. The event name goes in "method" and the id, name,
  * description and corporate id go in separate extras; type and counter are not sent.
  */
 public void broadCastCorpCode(String params, String code_id, String code_name, String code_desc, String code_corpid) {
        Intent local = new Intent();
        local.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        local.setAction("com.craft.little.code");
        local.putExtra("method", params);
        local.putExtra("code_id", code_id);
        local.putExtra("code_name", code_name);
        local.putExtra("code_desc", code_desc);
        local.putExtra("code_corpid", code_corpid);
        AppUtils2.sendBroadcast(mContext, local);
    }
 

    /**
     * Each accessor returns its field through toString, so reading a null field throws
     * NullPointerException.
     */
    public class CorporateCode{
        public String code_id;
        public String code_name;
        public String code_desc;
        public String code_corpid;
        public String code_type;
        public String code_counter;

        /**
         * Parameters come in the order id, name, description, corporate id, type, counter, which
         * differs from the cursor's column order used in loadCodes.
         */
        CorporateCode(String code_id, String code_name, String code_desc, String code_corpid, String code_type, String code_counter) {
            this.code_id = code_id;
            this.code_name = code_name;
            this.code_desc = code_desc;
            this.code_corpid = code_corpid;
            this.code_type = code_type;
        }

        public String code_id() {
            return code_id.toString();
        }

        public String code_name() {
            return code_name.toString();
        }

        public String code_desc() {
            return code_desc.toString();
        }

        public String code_corpid() {
            return code_corpid.toString();
        }

        public String code_type() {
            return code_type.toString();
        }

        public String code_counter() {
            return code_counter.toString();
        }

    }
    
    /**
     * Queries the data manager, converts every cursor row, then closes both the cursor and the
     * manager. It returns an empty list rather than null when there are no rows.
     */
    private ArrayList<CorporateCode> loadCodes() {
        ArrayList<CorporateCode> results = new ArrayList<CorporateCode>();
        AppDataManager data = new AppDataManager(mContext);

        Cursor c;
        c = data.getAllCorpCode(corpID);

        AppUtils2.log("recentplaces-getPSA2", "count:" + c.getCount());
        // An empty cursor skips the loop entirely. moveToFirst guards against a cursor that
        // reports rows but cannot be positioned.
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    String code_id = c.getString(0);
                    String code_name = c.getString(1);
                    String code_desc = c.getString(2);
                    // Column 3 is the type and column 4 is the corporate id, so the two are
                    // swapped when passed to the constructor.
                    String code_type = c.getString(3);
                    String code_corpid = c.getString(4);
                    String code_counter = c.getString(5);
                    results.add(new CorporateCode(code_id, code_name, code_desc, code_corpid, code_type, code_counter));

                    AppUtils2.log("recentplaces-get", ":code_id:" + code_id + ":name:" + code_name + ":code_desc:" + code_desc + ":code_corpid:" + code_corpid + ":code_type:" + code_type+":code_counter:"+code_counter);
                } while (c.moveToNext());
            }
        }
        // Both are closed after the loop on every path that gets this far, including an empty
        // result.
        c.close();
        data.close();
      return results;
    }
}
