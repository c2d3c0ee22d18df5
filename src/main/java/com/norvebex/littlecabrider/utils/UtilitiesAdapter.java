/*
 * Feeds a ListView from a list of Utility items held by reference, so changes to that list show
 * once the adapter is told its data changed. Each row keeps its view binding in its tag.
 */
package com.norvebex.littlecabrider.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvebex.littlecabrider.databinding.LayoutUtilityItemBinding;
import com.norvebex.littlecabrider.models.Utility;

import java.util.ArrayList;

/**
 * ListView adapter of comment rows (icon and comment with its rating).
 */
public class UtilitiesAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<Utility> utilities;

    public UtilitiesAdapter(Activity activity, ArrayList<Utility> utilities) {
        this.activity = activity;
        this.utilities = utilities;
    }

    @Override
    public int getCount() {
        return utilities.size();
    }

    @Override
    public Utility getItem(int position) {
        return utilities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutUtilityItemBinding binding;
        // A new row is inflated and its binding stored in the tag; a recycled row fetches the
        // binding back instead of inflating again.
        if (convertView == null) {
            binding = LayoutUtilityItemBinding.inflate(activity.getLayoutInflater(), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (LayoutUtilityItemBinding) convertView.getTag();
        }
        Utility utility = utilities.get(position);
        // getIcon must return a drawable resource id. The label joins comment and rating, so the
        // comment "Great" with a rating that prints as 4 shows "Great (4)".
        binding.iconUtility.setImageResource(utility.getIcon());
        binding.textViewUtilityName.setText(utility.getComment() + " (" + utility.getRating() + ")");
        return convertView;
    }
}
