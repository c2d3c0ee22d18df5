/*
 * Binds parallel arrays of driver details into list rows, one row for each entry in DriverEmail.
 * getView reuses rows through a ViewHolder stored in the view tag, and it fills name, email,
 * distance, image text, rating, a status row and an optional coloured badge from the same index of
 * every array. Driver photos load through Glide, with a default icon when a load fails.
 */
package com.norvebex.littlecabrider;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.utils.AppUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.commons.lang3.text.WordUtils;

public class PickDriverAdapter extends ArrayAdapter<String> {
    private final Context context;
    /**
     * Parallel arrays indexed by list position; every array read in getView needs at least as many
     * entries as DriverEmail, because getCount comes from it; DriverBadgeText alone is
     * null-checked as a whole.
     */
    String[] DriverNames, DriverLocations, DriverLastServed, DriverTime, DriverRating, DriverImages, DriverEmail, DriverAboutMe, DriverBadgeColor, DriverBadgeText;
    private TripRecord history;

    public PickDriverAdapter(Context context, String[] DriverNames, String[] DriverLocations, String[] DriverLastServed, String[] DriverTime, String[] DriverRating, String[] DriverImages, String[] DriverEmail, String[] DriverAboutMe, String[] DriverBadgeColor, String[] DriverBadgeText) {
        // The superclass receives no item list, so row count and row contents come only from these
        // arrays through the overrides below.
        super(context, R.layout.layout_history_item);
        this.context = context;
        this.DriverNames = DriverNames;
        this.DriverLocations = DriverLocations;
        this.DriverLastServed = DriverLastServed;
        this.DriverTime = DriverTime;
        this.DriverRating = DriverRating;
        this.DriverImages = DriverImages;
        this.DriverEmail = DriverEmail;
        this.DriverAboutMe = DriverAboutMe;
        this.DriverBadgeColor = DriverBadgeColor;
        this.DriverBadgeText = DriverBadgeText;
    }

    @Override
    public String getItem(int item) {
        return super.getItem(item);
    }

    @Override
    public int getCount() {
        // The row count equals DriverEmail's length, e.g. three emails give three rows even if
        // another array is longer.
        return DriverEmail.length;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Holds a row's child views so that a recycled row skips findViewById.
     */
    static class ViewHolder {
        private CircleImageView imgDriver;
        private TextView txtDriverName, txtDriverEmail, txtDistanceAway, txtRating, txtStatus, txtDriverImage, txtBadge;
        private CardView cardViewBadge;
        private LinearLayout llLastServed;
        private RelativeLayout rlStatus;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        if (convertView == null) {
            // Inflates item_starboy_preferred, not the layout given to super, and attaches the
            // holder through setTag for later reuse.
            convertView = inflater.inflate(R.layout.item_starboy_preferred, parent, false);
            holder = new ViewHolder();
            holder.cardViewBadge = convertView.findViewById(R.id.cardViewBadge);
            holder.txtBadge = convertView.findViewById(R.id.txtBadge);
            holder.imgDriver = convertView.findViewById(R.id.imgDriverLogistics);
            holder.txtDriverName = convertView.findViewById(R.id.txtDriverNameLogistics);
            holder.txtDriverEmail = convertView.findViewById(R.id.txtDriverEmail);
            holder.txtDistanceAway = convertView.findViewById(R.id.txtDistanceAway);
            holder.txtDriverImage = convertView.findViewById(R.id.txtDriverImage);
            holder.llLastServed = convertView.findViewById(R.id.llLastServed);
            holder.txtRating = convertView.findViewById(R.id.txtRating);
            holder.txtStatus = convertView.findViewById(R.id.txtStatus);
            holder.rlStatus = convertView.findViewById(R.id.rlStatus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // capitalizeFully lowercases each word and then capitalises its first letter, e.g.
            // "SAMPLE NAME" becomes "Sample Name"; if this throws, the name is left empty.
            holder.txtDriverName.setText(WordUtils.capitalizeFully(DriverNames[position]));
            holder.txtDriverName.setContentDescription(WordUtils.capitalizeFully(DriverNames[position]));
        } catch (Exception ex) {
            holder.txtDriverName.setText("");
        }
        holder.txtDriverEmail.setText(DriverEmail[position]);
        holder.txtDriverEmail.setContentDescription(DriverEmail[position]);
        // The distance is the raw location value with " km away" appended, e.g. "2.5" gives "2.5
        // km away".
        holder.txtDistanceAway.setText(DriverLocations[position] + " km away");
        holder.txtDistanceAway.setContentDescription(DriverLocations[position] + " km away");
        holder.txtDriverImage.setText(DriverImages[position]);
        holder.txtDriverImage.setContentDescription("Driver Image");
        holder.txtRating.setText(DriverRating[position]);
        holder.txtRating.setContentDescription(DriverRating[position]);
        String DriverStatus = DriverAboutMe[position];
        // Visibility uses the raw status length before numbers are stripped: a single character
        // hides the row, and two or more show it.
        holder.rlStatus.setVisibility(DriverStatus.length() > 1 ? View.VISIBLE : View.GONE);

        AppUtils2.log("driverStatus-before", "" + DriverStatus);
        DriverStatus = AppUtils2.removeNumbersFromString(DriverStatus);
        AppUtils2.log("driverStatus-after", "" + DriverStatus);

        holder.txtStatus.setText(DriverStatus);
        holder.txtStatus.setContentDescription(DriverStatus);

        // The badge is shown only when the badge-text array and its entry are non-null and
        // non-empty; otherwise it is hidden so that a recycled row does not keep an old badge.
        if (DriverBadgeText != null && DriverBadgeText[position] != null) {
            if (!DriverBadgeText[position].isEmpty()) {
                holder.cardViewBadge.setVisibility(View.VISIBLE);
                holder.txtBadge.setText(DriverBadgeText[position]);
                holder.txtBadge.setContentDescription(DriverBadgeText[position]);

                if (DriverBadgeColor[position] != null) {
                    if (!DriverBadgeColor[position].isEmpty()) {
                        try {
                            // A missing '#' is added and written back into the array, e.g.
                            // "FF5722" becomes "#FF5722", so later binds of the same row skip this
                            // step; parseColor throws on an invalid value, and the catch leaves
                            // the background as it was.
                            if (!DriverBadgeColor[position].contains("#")) {
                                DriverBadgeColor[position] = "#" + DriverBadgeColor[position];
                            }


                            holder.cardViewBadge.setCardBackgroundColor(Color.parseColor(DriverBadgeColor[position]));
                        } catch (Exception ex) {
                            // an unparseable badge colour keeps the default background
                        }

                    }
                }
            } else {
                holder.cardViewBadge.setVisibility(View.GONE);
            }
        } else {
            holder.cardViewBadge.setVisibility(View.GONE);
        }

        AppUtils2.log("driverlastserved", ":length:" + DriverLocations[position].trim().length() + ":text:" + DriverLocations[position].trim());

        // The image loads asynchronously into the reused holder view, and icon_defaultuser
        // replaces a failed load.
        Glide.with(context)
                .load(DriverImages[position])
                .error(R.mipmap.icon_defaultuser)
                .into(holder.imgDriver);
        return convertView;
    }
}
