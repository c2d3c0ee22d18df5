/*
 * Backs a list of riders with three parallel arrays read at the same position. Rows are counted by
 * full_names, so mobile_numbers and pictures must be at least as long. Rows reuse their child
 * views through a ViewHolder kept in each view's tag, and each picture is loaded into a circular
 * image with Glide.
 */
package com.norvebex.littlecabrider.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RiderListAdapter extends BaseAdapter {

    private Activity activity;
    private String[] full_names;
    private String[] mobile_numbers;
    private String[] pictures;

    public RiderListAdapter(Activity activity, String[] full_names, String[] pictures, String[] mobile_numbers) {
        super();
        this.activity = activity;
        this.full_names = full_names;
        this.mobile_numbers = mobile_numbers;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return full_names.length;
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed as items, so callers must index the arrays themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;
        // Only a new row is inflated and looked up; a recycled one brings its holder back from the
        // tag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.layout_rider_item, parent, false);
            holder = new ViewHolder();

            holder.mImageView = convertView.findViewById(R.id.profile_image);
            holder.mNameView = convertView.findViewById(R.id.textViewRiderName);
            holder.mNumberView = convertView.findViewById(R.id.textViewRiderNumber);
            holder.loadinguserImage = convertView.findViewById(R.id.loadinguserImage);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        holder.mNameView.setText(full_names[position]);

        holder.mNumberView.setText(mobile_numbers[position]);

        // Null or empty pictures are replaced by the string "image" in the caller's own array.
        // Glide therefore always gets a non-empty string, and falls back to icon_defaultuser if it
        // can't load it.
        if (pictures[position] == null) {
            pictures[position] = "image";
        }
        if (pictures[position].isEmpty()) {
            pictures[position] = "image";
        }
        try {

            // The loading spinner is hidden before the load starts, so the row shows the image
            // view straight away.
            holder.loadinguserImage.setVisibility(View.GONE);
            holder.mImageView.setVisibility(View.VISIBLE);


            Glide.with(activity)
                    .load(pictures[position])
                    .error(R.mipmap.icon_defaultuser)
                    .into(holder.mImageView);


        } catch (Exception e) {
        }
        return convertView;

    }

    private static class ViewHolder {
        private CircleImageView mImageView;
        private TextView mNameView;
        private AVLoadingIndicatorView loadinguserImage;
        private TextView mNumberView;
    }

}
