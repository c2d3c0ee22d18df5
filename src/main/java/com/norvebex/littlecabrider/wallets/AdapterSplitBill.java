/*
 * Lists the people in a split-bill screen, showing each person's name, and sends a tap on a row's
 * edit-wallets text to SplitBill.showBottomSheetWallets. It keeps the displayed list apart from
 * the list passed in. filterName and filterCategory rebuild the displayed list from the original
 * and call notifyDataSetChanged, while clear empties only the displayed list.
 */
package com.norvebex.littlecabrider.wallets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class AdapterSplitBill extends RecyclerView.Adapter<AdapterSplitBill.ContactViewHolder> {
    private final Activity context_one;
    SplitBill splitBill;
    AppPreferences prefs;
    private List<ListFamily> dataList;
    List<ListFamily> dataList_copy;

    /**
     * The SplitBill activity serves as the context for preferences, resources and inflation, and
     * also as the target of row taps.
     */
    public AdapterSplitBill(SplitBill context_one, List<ListFamily> dataList) {
        this.context_one = context_one;
        this.splitBill = context_one;
        this.dataList = dataList;
        // Same reference as dataList, not a copy; filters read it as the full list.
        this.dataList_copy = dataList;
        prefs = new AppPreferences(context_one);
        // These run after field initializers, so the zero defaults declared below do not reset
        // them.
        color_green = context_one.getResources().getColor(R.color.check_dark_green);
        color_red = context_one.getResources().getColor(R.color.dangerRed);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void clear() {
        dataList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int position) {
        // position refers to the current, possibly filtered, list.
        final ListFamily data_item = dataList.get(position);
        contactViewHolder.txtFamilyMember.setText(data_item.member_name);
        contactViewHolder.txtEditWallets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row opens the same sheet and passes no member data, so this call does not
                // tell SplitBill which row was tapped.
                splitBill.showBottomSheetWallets();
            }
        });
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView;
        // Inflates the same item_wallets layout as AdapterFamilyMembers, but the holder reads only
        // the name and edit-wallets views from it.
        itemView = LayoutInflater.from(splitBill).inflate(R.layout.item_wallets, viewGroup, false);

        return new ContactViewHolder(itemView);
    }

    int color_green = 0;
    int color_red = 0;

    /**
     * Case-insensitive substring match on member_name. For example, "BO" lowercases to "bo" and
     * keeps "Bob" and "Abbot"? No, only "Bob" here, since "abbot" does not contain "bo". filter
     * must be non-null.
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
        // null, empty or "all" in any case show everyone; other text is matched against
        // member_name as in filterName.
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
     * Holds the two views that onBindViewHolder uses, looked up once per inflated row.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView txtFamilyMember;
        private TextView txtEditWallets;

        private ContactViewHolder(View itemView) {
            super(itemView);
            txtFamilyMember = itemView.findViewById(R.id.txtFamilyMember);
            txtEditWallets = itemView.findViewById(R.id.txtEditWallets);
        }
    }
}
