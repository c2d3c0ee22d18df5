/*
 * Renders wallet rows for either a ListFamilyMembers or a SplitBill screen, whichever is passed
 * non-null, using the layout id given at construction. Each bind sets the account name and shared
 * name. It loads a logo only for ListFamilyMembers, wires the delete icon only for SplitBill, and
 * ties the checkbox to the item's IsSelected field. Selection state therefore lives in the
 * ListFamily objects, and callers can read it back through the public dataList. Filtering and
 * clear behave as in the other adapters of this package.
 */
package com.norvebex.littlecabrider.wallets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class AdapterWallets extends RecyclerView.Adapter<AdapterWallets.ContactViewHolder> {
    private final Activity activity;
    AppPreferences prefs;
    ListFamilyMembers listFamilyMembers;
    SplitBill splitBill;
    public List<ListFamily> dataList;
    List<ListFamily> dataList_copy;
    /**
     * Layout id inflated for every row. The row tap also compares against it to decide whether
     * tapping toggles the checkbox.
     */
    int content_view = 0;

    public AdapterWallets(ListFamilyMembers listFamilyMembers, SplitBill splitBill, List<ListFamily> dataList, int content_view) {
        this.splitBill = splitBill;
        this.listFamilyMembers = listFamilyMembers;

        // listFamilyMembers is preferred, then splitBill. At least one must be non-null, since the
        // lines below use activity for preferences, colours and inflation.
        if (listFamilyMembers != null)
            this.activity = listFamilyMembers;
        else
            if (splitBill != null)
                this.activity = splitBill;
        else
                this.activity = listFamilyMembers;

        this.content_view = content_view;
        this.dataList = dataList;
        // Same reference as dataList; filters rebuild dataList from it while it stays intact.
        this.dataList_copy = dataList;
        prefs = new AppPreferences(this.activity);
        color_green = this.activity.getResources().getColor(R.color.check_dark_green);
        color_red = this.activity.getResources().getColor(R.color.dangerRed);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public void clear() {
        dataList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, int position) {
        // position indexes the current, possibly filtered, list.
        final ListFamily data_item = dataList.get(position);
        if (listFamilyMembers != null) {
            // A digits-only WalletLogo is treated as a drawable resource id. Anything else goes to
            // Glide as a load source. AdapterFamilyMembers supplies a digit string, so its rows
            // take the setImageResource path.
            if (AppUtils2.stringIsNumber_OnlyPositives(data_item.WalletLogo)) {
                contactViewHolder.imgWallet.setImageResource(Integer.parseInt(data_item.WalletLogo));
            } else {
                Glide.with(activity).load(data_item.WalletLogo).into(contactViewHolder.imgWallet);
            }
        }
        contactViewHolder.txtWalletAccountName.setText(data_item.WalletAccountName);
        contactViewHolder.txtDescription.setText(data_item.SharedName);

        contactViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row flips the checkbox only with the item_family_wallet_select
                // layout. The flip fires the checked listener below, which writes IsSelected.
                if (listFamilyMembers != null && content_view == R.layout.item_family_wallet_select) {
                    contactViewHolder.chkSelected.setChecked(!contactViewHolder.chkSelected.isChecked());
                }
            }
        });
        if (splitBill != null) {
            contactViewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this row's member_mobile to SplitBill; removing the entry and
                    // refreshing the list are up to SplitBill.
                    splitBill.removeContact(data_item.member_mobile);
                }
            });
        }
        // The old listener is detached before setChecked. Otherwise a recycled holder's previous
        // listener would write this row's state into the earlier row's item.
        contactViewHolder.chkSelected.setOnCheckedChangeListener(null);
        contactViewHolder.chkSelected.setChecked(data_item.IsSelected);
        contactViewHolder.chkSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                data_item.IsSelected = isChecked;
            }
        });
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView;
        // The inflated layout must contain llMain, chkSelected and both text views, which every
        // bind uses. imgWallet is needed when a ListFamilyMembers is set, and imgDelete when a
        // SplitBill is set.
        itemView = LayoutInflater.from(activity).inflate(content_view, viewGroup, false);

        return new ContactViewHolder(itemView);
    }

    int color_green = 0;
    int color_red = 0;

    /**
     * Keeps items whose lowercased member_name contains the lowercased filter. Empty text restores
     * all items, and a null filter is not accepted here.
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
        // null, empty or "all" in any case restore the full list; other text filters on
        // member_name exactly as filterName does.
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
     * Looks up all six row views once per inflation. A layout that lacks one of them leaves that
     * field null.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgDelete;
        private CheckBox chkSelected;
        private ImageView imgWallet;
        private LinearLayout llMain;
        private TextView txtWalletAccountName;
        private TextView txtDescription;

        private ContactViewHolder(View itemView) {
            super(itemView);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            chkSelected = itemView.findViewById(R.id.chkSelected);
            imgWallet = itemView.findViewById(R.id.imgWallet);
            llMain = itemView.findViewById(R.id.llMain);
            txtWalletAccountName = itemView.findViewById(R.id.txtWalletAccountName);
            txtDescription = itemView.findViewById(R.id.txtDescription);
        }
    }
}
