/*
 * Shows contacts in a RecyclerView, each with name, number and photo, and reports a tap on a row
 * to the host screen, which keeps the selection. The adapter holds two list references: dataList
 * is what is shown, while dataList_copy keeps the list given to the constructor, so filterCategory
 * can rebuild the shown list from it each time the search text changes. One class serves both the
 * full list and the selected strip, told apart by selectedList.
 */
package com.norvebex.littlecabrider.utils.contactspicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.ContactsModel;
import com.norvebex.littlecabrider.utils.StarboyContactsPicker;
import com.norvebex.littlecabrider.wallets.ListFamilyMembers;
import com.norvebex.littlecabrider.xmas.blank.Step1_GiftAPromo;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts list of the pickers. In the full list a tap adds the contact to the host's selection;
 * in the selected strip (selectedList true) a tap takes it out again. The host is whichever of
 * the three is not null.
 */
public class ContactsPickerAdapter extends RecyclerView.Adapter<ContactsPickerAdapter.ContactViewHolder> {
    private StarboyContactsPicker starboy;
    private ListFamilyMembers familyMembers;
    private Step1_GiftAPromo giftAPromo;
    private List<ContactsModel> dataList;
    private List<ContactsModel> dataList_copy;
    /**
     * Chooses the smaller row layout in onCreateViewHolder and flips the add/remove flag that taps
     * pass on.
     */
    private boolean selectedList;

    public ContactsPickerAdapter(StarboyContactsPicker starboy, ListFamilyMembers familyMembers, Step1_GiftAPromo giftAPromo,
                                 List<ContactsModel> dataList, boolean selectedList) {
        this.starboy = starboy;
        this.familyMembers = familyMembers;
        this.giftAPromo = giftAPromo;
        this.dataList = dataList;
        this.dataList_copy = dataList;
        this.selectedList = selectedList;
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView txtName, txtNumber, txtInvite;

        ContactViewHolder(View v) {
            super(v);
            imgIcon = v.findViewById(R.id.imgIcon);
            txtName = v.findViewById(R.id.txtName);
            txtNumber = v.findViewById(R.id.txtNumber);
            txtInvite = v.findViewById(R.id.txtInvite);
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(selectedList ? R.layout.item_contact_small : R.layout.item_contact, parent, false);
        return new ContactViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        final ContactsModel ci = dataList.get(position);
        holder.txtName.setText(ci.title);
        holder.txtNumber.setText(ci.mobilenumber);
        // txtInvite is null when the inflated layout lacks that view; the label is set only for
        // the StarboyContactsPicker host.
        if (holder.txtInvite != null && starboy != null) {
            holder.txtInvite.setText(starboy.addLabel);
        }
        Context ctx = holder.itemView.getContext();
        // A null or empty logo falls back to the default user icon instead of a Glide load.
        if (!AppUtils2.nullCheck(ci.logo, "").isEmpty()) {
            Glide.with(ctx).load(ci.logo).into(holder.imgIcon);
        } else {
            holder.imgIcon.setImageResource(R.mipmap.icon_defaultuser);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first argument is true in the full list (add) and false in the strip
                // (remove); starboy is asked first when more than one host is set.
                if (starboy != null) {
                    starboy.updateSelectedContact(!selectedList, ci.unique_id, ci.logo, ci.title, ci.mobilenumber);
                } else if (familyMembers != null) {
                    familyMembers.updateSelectedContact(!selectedList, ci.unique_id, ci.logo, ci.title, ci.mobilenumber);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Keeps the contacts whose name or number holds the text (any case); empty text shows all.
     */
    public void filterCategory(String text) {
        // A new list each time, so dataList_copy, still the constructor's list, is never changed
        // by filtering; text must not be null.
        dataList = new ArrayList<>();
        if (text.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            // Only names are lower-cased; numbers are matched as typed, so "ann" finds "Joanne"
            // and "0722" finds "0722000111".
            text = text.toLowerCase();
            for (ContactsModel item : dataList_copy) {
                if (AppUtils2.nullCheck(item.title, "").toLowerCase().contains(text)
                        || AppUtils2.nullCheck(item.mobilenumber, "").contains(text)) {
                    dataList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }
}
