/*
 * Builds a RecyclerView list of corporate codes from two semicolon-separated strings supplied to
 * the constructor, one of codes and one of descriptions, and tags every row with the same
 * corporate code. loadCodes splits and pairs the two strings into CorporateCode rows held in
 * mResultList, which binding, getItemCount and getItem read. A filter pass with a non-null
 * constraint re-runs loadCodes on the same strings, and the view is refreshed only when that
 * yields rows. Tapping a row broadcasts the selection followed by ENDSA_CORPCODE. Tapping the star
 * broadcasts a favourite request built from the row's hidden text fields.
 */
package com.norvebex.littlecabrider.customcodes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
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

public class FromServer extends RecyclerView.Adapter<FromServer.CodeViewHolder> implements Filterable {
    private AppPreferences preference;
    Context mContext;
    ArrayList<CorporateCode> mResultList;
    private int layout;
    /**
     * Raw delimited input kept from the constructor. Every reload re-splits these same strings,
     * and corporate_code is stamped on each row.
     */
    String requestCodes,requestDescriptions,corporate_code="";
    private static final String TAG = "FromDB";
    PlaceAutoCompleteInterface mListener;
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);

   

    /**
     * The codes and descriptions must split into the same number of pieces, or loadCodes produces
     * no rows.
     */
    public FromServer(Context context, int resource, String codes, String descs, String code_corp) {
        mContext = context;
        layout = resource;
        requestCodes = codes;
        requestDescriptions = descs;
        preference = new AppPreferences(mContext);
        corporate_code = code_corp;
        mResultList = loadCodes();
    }
    
    /**
     * Empties the current list without notifying the RecyclerView. The reference is replaced on
     * the next load.
     */
    public void clearList(){
        if (mResultList!=null && mResultList.size()>0) mResultList.clear();
    }
   
    @Override
    public Filter getFilter() {
        // The constraint text is ignored. A non-null constraint rebuilds the rows from the
        // unchanged strings, so the same codes come back each time.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                
                if (constraint != null) {
                    // Retrieve the autocomplete results.
                    mResultList = loadCodes();

                    // Assign the data to the FilterResults
                    if (mResultList != null) {
                        filterResults.values = mResultList;
                        filterResults.count = mResultList.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Notifies the view only when the reload produced rows. An empty result leaves the
                // view without a refresh, even though mResultList is now empty.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                }
            }
        };
        return filter;
    }
    
    @Override
    public CodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layout, parent, false);
        return new CodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CodeViewHolder holder, final int position) {
        // The name becomes the title and the description the subtitle. The hidden code_* fields
        // feed the favourite handler in CodeViewHolder.
        holder.title.setText(mResultList.get(position).code_name());
        holder.subtitle.setText(mResultList.get(position).code_desc());
        // txtPlaceId holds the id, which loadCodes always leaves empty.
        holder.txtPlaceId.setText(mResultList.get(position).code_id());
        holder.txtcode_id.setText(mResultList.get(position).code_id());
        holder.txtcode_name.setText(mResultList.get(position).code_name());
        holder.txtcode_desc.setText(mResultList.get(position).code_desc());
        holder.txtcode_corpid.setText(mResultList.get(position).code_corpid());
        holder.txtcode_type.setText(mResultList.get(position).code_type());
        AppUtils2.log("getcodes-settext", ":title:" + mResultList.get(position).code_name() + ":desc:" + mResultList.get(position).code_desc()+":placeid:"+mResultList.get(position).code_id());

   
        // The listener captures this bind's position and reads that index of mResultList when
        // clicked.
        holder.mParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code_id = mResultList.get(position).code_id().toString();
                String code_name = mResultList.get(position).code_name().toString();
                String code_desc = mResultList.get(position).code_desc().toString();
                String code_corpid = mResultList.get(position).code_corpid().toString();
                String code_type = mResultList.get(position).code_type().toString();

                // The selection is broadcast before ENDSA_CORPCODE, so receivers see the code
                // first and the end message second.
                broadCastCorpCode("CODE-FROMSERVER-SELECTED", code_id, code_name, code_desc, code_corpid);
                sendBroadcast("ENDSA_CORPCODE","","");

                Bundle params = new Bundle();
                params.putString("TYPE",code_type);
            }
        });
        // Every row shows the star as its action icon and the request-codes image as its type
        // icon, whatever the row's type.
        holder.imgFavourite.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_star));

        holder.imgPlaceType.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.icon_requestcodes));

    }
    
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mResultList != null) {
            return mResultList.size();
        }
        return 0;
    }
    

    /**
     * Performs no bounds check, so an out-of-range position throws IndexOutOfBoundsException.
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
            // The work/home image is hidden on every row.
            imgWorkHome.setVisibility(View.GONE);

            txtIsFav.setText("0");
            // The listener has no row index, so it reads the values last written into this
            // holder's hidden text views by onBindViewHolder.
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
                    // Only broadcasts the favourite request and shows a snackbar. Storing the code
                    // is left to whoever receives the broadcast.
                    broadCastCorpCode("CODE-FROMSERVER-FAVOURITED", code_id, code_name, code_desc, code_corpid);
                    AppUtils2.snackbarShort(mContext, imgFavourite ,"Adding to Favourites");
                }
            });

        }
    }
    
    public interface PlaceAutoCompleteInterface{
        /**
         * Receives the whole row list together with the tapped index.
         */
        void onPlaceClick(ArrayList<CorporateCode> mResultList, int position);
    }
    
     /**
      * Sends a generic message on the shared action, with the method name and two data extras.
      * FLAG_INCLUDE_STOPPED_PACKAGES lets the intent reach receivers in stopped packages.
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
     * Puts the event name in "method" and the id, name, description and corporate id in separate
     * extras; type and counter are not sent.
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
     * Has the same shape as FromDB.CorporateCode, but as an inner class of a different adapter it
     * is a distinct type, so the two cannot be used in place of each other.
     */
    public class CorporateCode{
        public String code_id;
        public String code_name;
        public String code_desc;
        public String code_corpid;
        public String code_type;
        public String code_counter;

        /**
         * Parameters come in the order id, name, description, corporate id, type, counter.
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
     * Splits both strings on ";" and keeps each code whose piece is longer than one character,
     * paired with the description at the same index.
     */
    private ArrayList<CorporateCode> loadCodes() {
        ArrayList<CorporateCode> results = new ArrayList<CorporateCode>();
        
        AppDataManager data = new AppDataManager(mContext);
        String delims = ";";

        String[] codes = requestCodes.split(delims, -1);
        String[] descs = requestDescriptions.split(delims, -1);

        // Codes and descriptions pair by index, so a count mismatch drops them all and the list is
        // empty. Trailing empty pieces are kept: "A1;B2" with "x;" gives two of each and pairs,
        // but "A1;B2;" with "x;y" gives 3 against 2 and nothing is listed.
        if (codes.length==descs.length) {
            AppUtils2.log("getcodes-counter","2");
            for (int i=0;i<codes.length;i++) {
                AppUtils2.log("getcodes-counter","3:length:"+codes[i].length());
                // Pieces of length 0 or 1 are skipped, but their descriptions are skipped with
                // them so the pairing stays aligned. For example, codes "A1;B" with descriptions
                // "x;y" give one row, A1 with x.
                if (codes[i].length()>1) {
                    AppUtils2.log("getcodes-counter","4-"+codes[i]+"-"+descs[i]);
                    // Id, type and counter are always empty strings here. The "" + concatenation
                    // turns a null corporate_code into the text "null".
                    results.add(new CorporateCode("", ""+codes[i], ""+descs[i], ""+corporate_code, "", ""));
                }
            }
        }
      return results;
    }
}
