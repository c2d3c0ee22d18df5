/*
 * Feeds an ExpandableListView with a two-level menu: group rows come from a String array of
 * titles, and child rows from a map keyed by those same titles. The list widget asks getGroupCount
 * and getChildrenCount for sizes, then calls getGroupView and getChildView for each visible row.
 * Both reuse the recycled row view passed in and inflate their layout only when none is given.
 * Group rows get an icon chosen by position, while child rows show text only. IDs are the
 * positions themselves, and hasStableIds reports false.
 */
package com.norvebex.littlecabrider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class AdapterLittleLifeMenu extends BaseExpandableListAdapter {
    private int[] MenuImage;
    private Context _context;
    private String[] _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;

    /**
     * Keeps references to the given array and map. Each header string must be a key of the map,
     * because child lookups index the map by header title and call methods on the list that comes
     * back.
     */
    public AdapterLittleLifeMenu(Context context, String[] listDataHeader, HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Finds the group's title in the header array and uses it as the map key. For example,
        // groupPosition 1 with headers {"A","B"} reads the list stored under "B" and returns its
        // childPosition-th entry.
        return this._listDataChild.get(this._listDataHeader[groupPosition]).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // A recycled view already holds the child layout, so only a null convertView is inflated.
        // Inflating with a null root means the parent's layout params are not applied to the new
        // row.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.lllcm, null);
        }

        // The child layout reuses the same text view ID as the group layout, and only its text
        // changes per row.
        TextView txtListChild = convertView.findViewById(R.id.textViewLittleLifeMenu);

        txtListChild.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Uses the same header-to-key lookup as getChild, so the size of that list is the number
        // of children shown under the group.
        return this._listDataChild.get(this._listDataHeader[groupPosition]).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.lllm, null);
        }
        // Text and icon are set only for positions 0 to 5. Positions 3 and 4 both use the bills
        // icon, and the header text comes from getGroup in each branch.
        if (groupPosition == 0) {
            TextView lblListHeader = convertView.findViewById(R.id.textViewLittleLifeMenu);
            ImageView imageView = convertView.findViewById(R.id.imageLittleLifeMenu);
            lblListHeader.setText(headerTitle);
            imageView.setImageResource(R.drawable.icon_little_life_account);
        } else if (groupPosition == 1) {
            TextView lblListHeader = convertView.findViewById(R.id.textViewLittleLifeMenu);
            ImageView imageView = convertView.findViewById(R.id.imageLittleLifeMenu);
            lblListHeader.setText(headerTitle);
            imageView.setImageResource(R.drawable.icon_litle_life_sambaza);
        } else if (groupPosition == 2) {
            TextView lblListHeader = convertView.findViewById(R.id.textViewLittleLifeMenu);
            ImageView imageView = convertView.findViewById(R.id.imageLittleLifeMenu);
            lblListHeader.setText(headerTitle);
            imageView.setImageResource(R.drawable.icon_little_life_airtime);
        } else if (groupPosition == 3) {
            TextView lblListHeader = convertView.findViewById(R.id.textViewLittleLifeMenu);
            ImageView imageView = convertView.findViewById(R.id.imageLittleLifeMenu);
            lblListHeader.setText(headerTitle);
            imageView.setImageResource(R.drawable.icon_little_life_bills);
        } else if (groupPosition == 4) {
            TextView lblListHeader = convertView.findViewById(R.id.textViewLittleLifeMenu);
            ImageView imageView = convertView.findViewById(R.id.imageLittleLifeMenu);
            lblListHeader.setText(headerTitle);
            imageView.setImageResource(R.drawable.icon_little_life_bills);
        } else if (groupPosition == 5) {
            TextView lblListHeader = convertView.findViewById(R.id.textViewLittleLifeMenu);
            ImageView imageView = convertView.findViewById(R.id.imageLittleLifeMenu);
            lblListHeader.setText(headerTitle);
            imageView.setImageResource(R.drawable.icon_little_life_offers);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Returns false because IDs are raw positions, which do not follow an item if the order of
        // the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
