/*
 * Shows one row per family member in a RecyclerView, with the member's name, mobile number and a
 * nested list of that member's shared wallets. The wallet list is built from the member's JSON on
 * each bind. Each bind parses the shared_wallets array into ListFamily objects and hangs a fresh
 * AdapterWallets, using the item_family_wallet layout, on the row's inner RecyclerView. A tap on a
 * row's cancel area stores the member's unique id and a flag on the owning ListFamilyMembers
 * activity, then asks it to show its PIN sheet, so the removal itself is carried out by that
 * activity. The two filter methods rebuild the visible list from the list given at construction
 * and refresh the view.
 */
package com.norvebex.littlecabrider.wallets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterFamilyMembers extends RecyclerView.Adapter<AdapterFamilyMembers.ContactViewHolder> {
    /**
     * context_one and listFamilyMembers point at the same activity: one is typed as Activity, and
     * the other gives access to ListFamilyMembers' own fields and methods.
     */
    private final Activity context_one;
    ListFamilyMembers listFamilyMembers;
    AppPreferences prefs;
    /**
     * The list actually displayed. clear, filterName and filterCategory replace it with a new list
     * and never modify it in place.
     */
    private List<ListFamily> dataList;
    /**
     * Holds the same reference the constructor received, not a copy, so filters always start from
     * the full list, and any later change the caller makes to that list shows up here too.
     */
    List<ListFamily> dataList_copy;
    AdapterWallets adapterWallets;

    public AdapterFamilyMembers(ListFamilyMembers context_one, List<ListFamily> dataList) {
        this.context_one = context_one;
        this.listFamilyMembers = context_one;
        this.dataList = dataList;
        this.dataList_copy = dataList;
        prefs = new AppPreferences(context_one);
        // Field initializers run before the constructor body, so the zero values declared further
        // down do not overwrite these colours.
        color_green = context_one.getResources().getColor(R.color.check_dark_green);
        color_red = context_one.getResources().getColor(R.color.dangerRed);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Only the displayed list is emptied; dataList_copy is kept, so a later filter with empty text
     * brings every row back.
     */
    public void clear() {
        dataList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, int position) {
        // position indexes the current, possibly filtered, list and not dataList_copy.
        final ListFamily data_item = dataList.get(position);
        contactViewHolder.txtFamilyMember.setText(data_item.member_name);
        contactViewHolder.txtMobileNumber.setText(data_item.member_mobile);

        // A new inner adapter is built on every bind because row views are recycled, and the
        // nested list must match the member bound now.
        refreshWallets(contactViewHolder.reclSharedWallets, data_item.shared_wallets, data_item.notshared_wallets);

        contactViewHolder.llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and the false flag are written to the activity before the PIN sheet
                // opens; no deletion request is sent from this adapter.
                listFamilyMembers.deleteFamilyMemberUniqueID = data_item.unique_id;
                listFamilyMembers.addingFamilyMember = false;
                listFamilyMembers.showBottomSheetPIN("");
            }
        });
    }

    /**
     * Converts each object in shared_wallets into a ListFamily. A key that is missing leaves its
     * field as an empty string.
     */
    private void refreshWallets(RecyclerView reclSharedWallets, JSONArray shared_wallets, JSONArray notshared_wallets) {
        List<ListFamily> wallets = new ArrayList<>();

        // A single try covers the whole loop, so a null array or a non-object element stops
        // parsing there. The wallets read so far are still attached, because the adapter is set
        // after the catch.
        try {
            for (int a = 0; a < shared_wallets.length(); a++) {
                JSONObject mObj = shared_wallets.getJSONObject(a);
                ListFamily listFamily = new ListFamily();

                listFamily.SharedName = "";
                if (mObj.has("SharedName"))
                    listFamily.SharedName = mObj.getString("SharedName");

                listFamily.WalletID = "";
                if (mObj.has("WalletID"))
                    listFamily.WalletID = mObj.getString("WalletID");

                // drawable resource id as text
                listFamily.WalletLogo = "2131231927";

                listFamily.WalletAccountName = "";
                if (mObj.has("WalletAccountName"))
                    listFamily.WalletAccountName = mObj.getString("WalletAccountName");

                listFamily.WalletUniqueID = "";
                if (mObj.has("WalletUniqueID"))
                    listFamily.WalletUniqueID = mObj.getString("WalletUniqueID");

                // Every parsed entry carries the same digit-only WalletLogo, so AdapterWallets'
                // positive-number check sends it to setImageResource instead of Glide.
                wallets.add(listFamily);
            }
        } catch (Exception ex) {

        }

        LinearLayoutManager llm = new LinearLayoutManager(context_one, LinearLayoutManager.VERTICAL, false);
        // The layout manager and fixed-size flag are set on each bind, along with the new adapter.
        reclSharedWallets.setHasFixedSize(true);
        reclSharedWallets.setLayoutManager(llm);
        // Passing null for SplitBill makes AdapterWallets take its activity from
        // listFamilyMembers. It then loads logos but wires no delete button. With
        // item_family_wallet, tapping a row does not toggle its checkbox, since that happens only
        // for item_family_wallet_select.
        adapterWallets = new AdapterWallets(listFamilyMembers, null, wallets, R.layout.item_family_wallet);
        reclSharedWallets.setAdapter(adapterWallets);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView;
        // Rows use item_wallets. ContactViewHolder looks up its views in this layout once per
        // inflated row.
        itemView = LayoutInflater.from(listFamilyMembers).inflate(R.layout.item_wallets, viewGroup, false);

        return new ContactViewHolder(itemView);
    }

    int color_green = 0;
    int color_red = 0;

    /**
     * Keeps members whose lowercased name contains the lowercased filter, for example "ann"
     * matches "Joanne". Empty text restores everything. filter must not be null, because isEmpty
     * is called on it before any check.
     */
    public void filterName(String filter) {
        AppUtils2.log("filterCategory", "filter-names:" + filter);
        dataList = new ArrayList<>();
        if (filter.isEmpty()) {
            AppUtils2.log("filterCategory-A", "filter-names:" + filter);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + filter);
            filter = filter.toLowerCase();
            for (ListFamily contact : dataList_copy) {
                if (contact.member_name.toLowerCase().contains(filter)) {
                    dataList.add(contact);
                } else if (contact.member_name.toLowerCase().contains(filter)) {
                    dataList.add(contact);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void filterCategory(String filter) {
        AppUtils2.log("filterCategory", "filter-names:" + filter);
        dataList = new ArrayList<>();
        // Unlike filterName, this accepts null, empty or "all" in any letter case (e.g. "ALL") as
        // meaning every member; any other text is matched against member_name the same way.
        if (filter == null || filter.isEmpty() || filter.equalsIgnoreCase("all")) {
            AppUtils2.log("filterCategory-A", "filter-names:" + filter);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + filter);
            filter = filter.toLowerCase();
            for (ListFamily contact : dataList_copy) {
                if (contact.member_name.toLowerCase().contains(filter)) {
                    dataList.add(contact);
                } else if (contact.member_name.toLowerCase().contains(filter)) {
                    dataList.add(contact);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views once per inflation, so binding does not search the view tree again.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llCancel;
        private TextView txtFamilyMember;
        private TextView txtEditWallets;
        private RecyclerView reclSharedWallets;
        private TextView txtMobileNumber;

        private ContactViewHolder(View itemView) {
            super(itemView);
            llCancel = itemView.findViewById(R.id.llCancel);
            txtFamilyMember = itemView.findViewById(R.id.txtFamilyMember);
            txtEditWallets = itemView.findViewById(R.id.txtEditWallets);
            reclSharedWallets = itemView.findViewById(R.id.reclSharedWallets);
            txtMobileNumber = itemView.findViewById(R.id.txtMobileNumber);
            txtMobileNumber = itemView.findViewById(R.id.txtMobileNumber);
        }
    }
}
