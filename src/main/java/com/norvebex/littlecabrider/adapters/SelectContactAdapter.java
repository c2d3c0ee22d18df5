/*
 * Lists phone contacts, each a HashMap with "names" and "numbers" entries, with a checkbox per
 * row, text filtering, and the last tapped number kept in SELECTED_CONTACT. ArrayAdapter is given
 * arrayListContactDetails as its backing list, while arrayListAllContacts keeps a copy of the full
 * set. ContactsFilter searches that copy, and publishResults rewrites the backing list with clear
 * and add, which getView then reads by position. checkBoxState keeps checked flags by position,
 * sized from the list passed to the constructor.
 */
package com.norvebex.littlecabrider.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.SelectContactActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectContactAdapter extends ArrayAdapter<HashMap<String, String>> implements Filterable {

    /**
     * Holds the "numbers" value of the last tapped row; it stays "" until a row is tapped.
     */
    public String SELECTED_CONTACT = "";
    private ArrayList<HashMap<String, String>> arrayListContactDetails;
    private ArrayList<HashMap<String, String>> arrayFilteredListContacts;
    private ArrayList<HashMap<String, String>> arrayListAllContacts;
    private ContactsFilter contactsFilter;
    private SelectContactActivity selectContactActivity;
    private ViewHolder viewHolder;
    private Context context;
    /**
     * Checked flags by position. Row views are recycled, so each getView restores the checkbox
     * from here rather than trusting the reused view.
     */
    private boolean[] checkBoxState;

    public SelectContactAdapter(Context context, ArrayList<HashMap<String, String>> arrayListContactDetails) {
        super(context, R.layout.lsi, arrayListContactDetails);
        this.context = context;
        this.arrayListContactDetails = arrayListContactDetails;
        // The copy is needed because publishResults clears the backing list. Without it, the first
        // filter would empty the very list being searched.
        this.arrayListAllContacts = new ArrayList<>(arrayListContactDetails);
        checkBoxState = new boolean[arrayListContactDetails.size()];
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused afterwards.
        if (contactsFilter == null)
            contactsFilter = new ContactsFilter();
        return contactsFilter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in its tag, so views are looked up only when a
        // new row is inflated.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.lsi, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.relativeLayout = convertView.findViewById(R.id.contactsItemsLayout);
            viewHolder.textViewContactName = convertView.findViewById(R.id.textContactName);
            viewHolder.textViewContactNumber = convertView.findViewById(R.id.textContactNumber);
            viewHolder.checkBoxContacts = convertView.findViewById(R.id.checkboxContacts);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectContactActivity = new SelectContactActivity();
                // Reads the number at this position from the backing list, which after filtering
                // holds only the matching contacts.
                SELECTED_CONTACT = arrayListContactDetails.get(position).get("numbers");
            }
        });

        // Restores this position's checked state, because a reused row view may still show another
        // contact's checkbox.
        viewHolder.checkBoxContacts.setChecked(checkBoxState[position]);
        viewHolder.textViewContactName.setText(arrayListContactDetails.get(position).get("names"));
        viewHolder.textViewContactNumber.setText(arrayListContactDetails.get(position).get("numbers"));
        viewHolder.checkBoxContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the checkbox's new state for this position so it survives scrolling and
                // view reuse.
                if (((CheckBox) v).isChecked())
                    checkBoxState[position] = true;
                else
                    checkBoxState[position] = false;
            }
        });

        return convertView;
    }

    private class ContactsFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();

            if (constraint != null && constraint.length() > 0) {
                ArrayList<HashMap<String, String>> arrayFilteredLoclArrayList = new ArrayList<>();

                for (int j = 0, size = arrayListAllContacts.size(); j < size; j++) {
                    HashMap<String, String> locationHashMap = arrayListAllContacts.get(j);

                    // Matches case-insensitively against the whole map's string form, which
                    // includes both values and the key names. For example, "ann" matches a contact
                    // named "Joanne", and a fragment of a phone number also matches.
                    if (locationHashMap.toString().toLowerCase().contains(constraint.toString().toLowerCase()))
                        arrayFilteredLoclArrayList.add(locationHashMap);
                }

                filterResults.count = arrayFilteredLoclArrayList.size();
                filterResults.values = arrayFilteredLoclArrayList;

            } else {
                // A null or empty constraint returns every contact, which clears the filter.
                synchronized (this) {
                    filterResults.count = arrayListAllContacts.size();
                    filterResults.values = arrayListAllContacts;
                }
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Replaces the contents of the backing list with the filtered maps, so getView and the
            // row count reflect the filter.
            arrayFilteredListContacts = (ArrayList<HashMap<String, String>>) filterResults.values;
            notifyDataSetChanged();
            clear();
            for (int i = 0, size = arrayFilteredListContacts.size(); i < size; i++) {
                add(arrayFilteredListContacts.get(i));
                notifyDataSetInvalidated();
            }
        }
    }

    private class ViewHolder {
        public CheckBox checkBoxContacts;
        public RelativeLayout relativeLayout;
        public TextView textViewContactName;
        public TextView textViewContactNumber;
    }
}
