/*
 * Shows a list of preferred drivers from parallel string arrays and hands the tapped driver's
 * details to the hosting HSStarboyNew screen. The constructor keeps up to two HSStarboyNew hosts.
 * Image loading and the click handler use starboyNew when it is non-null and fall back to
 * starboyNewHuawei otherwise. Entry i of every array describes the same driver, and the row count
 * comes from DriverEmail alone, so every other array must be at least as long. clearData swaps all
 * arrays for an empty one and refreshes the list.
 */
package com.norvebex.littlecabrider.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.commons.lang3.text.WordUtils;

public class PDARecyclerViewAdapter extends RecyclerView.Adapter<PDARecyclerViewAdapter.ViewHolder> {


    String[] DriverNames;
    /**
     * Parallel arrays indexed by adapter position; bind reads entry i of each, so a shorter array
     * throws when that row is bound.
     */
    String[] DriverLocations, DriverLastServed, DriverTime, DriverRating, DriverImages, DriverEmail, DriverAboutMe,
            DriverBadgeColor, DriverBadgeText;
    HSStarboyNew starboyNew;
    Context ctx;
    HSStarboyNew starboyNewHuawei;

    public PDARecyclerViewAdapter(HSStarboyNew starboyNew, HSStarboyNew starboyNewHuawei, String[] driverNames,
                                  String[] loc, String[] lastServed, String[] times, String[] ratings,
                                  String[] images, String[] emails, String[] aboutMe,
                                  String[] badgeColors, String[] badgeText) {
        this.starboyNew = starboyNew;
        this.ctx = this.ctx;
        // ctx ends up as the Huawei host when one is passed, otherwise as starboyNew.
        if (starboyNew != null) {
            this.ctx = starboyNew;
        }
        if (starboyNewHuawei != null) {
            this.ctx = starboyNewHuawei;
        }

        this.starboyNewHuawei = starboyNewHuawei;
        this.DriverNames = driverNames;
        this.DriverLocations = loc;
        this.DriverLastServed = lastServed;
        this.DriverTime = times;
        this.DriverRating = ratings;
        this.DriverImages = images;
        this.DriverEmail = emails;
        this.DriverAboutMe = aboutMe;
        this.DriverBadgeColor = badgeColors;
        this.DriverBadgeText = badgeText;
    }

    //Required methods
    @Override
    public int getItemCount() {
        // The row count follows DriverEmail only; with 5 emails and 4 ratings, binding position 4
        // throws on DriverRating.
        return DriverEmail.length;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_starboy_preferred,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    public void clearData() {
        // All ten fields end up pointing at one shared zero-length array, so getItemCount returns
        // 0 and bind is not called for any row.
        DriverNames
                = DriverLocations
                = DriverLastServed
                = DriverTime
                = DriverRating
                = DriverImages
                = DriverEmail
                = DriverAboutMe
                = DriverBadgeColor
                = DriverBadgeText = new String[0];
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDriverName, txtDriverEmail, txtDistanceAway, txtDriverImage, txtRating, txtStatus, txtBadge;
        private CircleImageView imgDriver;
        private CardView cardViewBadge;
        private RelativeLayout rlStatus;

        private LinearLayout llPreferred;

        //constructor
        public ViewHolder(View view) {
            super(view);
            //init views
            llPreferred = view.findViewById(R.id.llPreferred);
            imgDriver = view.findViewById(R.id.imgDriverLogistics);
            txtDriverName = view.findViewById(R.id.txtDriverNameLogistics);
            txtDriverEmail = view.findViewById(R.id.txtDriverEmail);
            txtDistanceAway = view.findViewById(R.id.txtDistanceAway);
            txtDriverImage = view.findViewById(R.id.txtDriverImage);
            txtRating = view.findViewById(R.id.txtRating);
            txtStatus = view.findViewById(R.id.txtStatus);
            rlStatus = view.findViewById(R.id.rlStatus);

            cardViewBadge = view.findViewById(R.id.cardViewBadge);
            txtBadge = view.findViewById(R.id.txtBadge);
        }

        /**
         * Fills every view from entry i of the arrays and installs a click listener that copies
         * this row's shown values into whichever host is set.
         */
        public void bind(final int i) {
            //get data from arrays
            try {
                // capitalizeFully turns "jOHN doe" into "John Doe"; any exception here, such as i
                // past the end of DriverNames, leaves the name blank instead of failing the whole
                // bind.
                txtDriverName.setText(WordUtils.capitalizeFully(DriverNames[i]));
                txtDriverName.setContentDescription(WordUtils.capitalizeFully(DriverNames[i]));
            } catch (Exception e) {
                txtDriverName.setText("");
            }

            // A null or empty URL cancels any pending load and shows the default image.
            String imageUrl = DriverImages[i];
            if (!AppUtils2.nullCheck(imageUrl, "").isEmpty()) {
                // starboyNew wins over starboyNewHuawei here. If neither is set, nothing loads and
                // a recycled holder keeps its earlier photo.
                if (starboyNew != null) {
                    Glide.with(starboyNew)
                            .load(imageUrl)
                            .error(R.mipmap.icon_defaultuser)
                            .into(imgDriver);
                } else if (starboyNewHuawei != null) {
                    Glide.with(starboyNewHuawei)
                            .load(imageUrl)
                            .error(R.mipmap.icon_defaultuser)
                            .into(imgDriver);
                }
            } else {
                // Clearing stops a load started for the driver this recycled holder showed before,
                // so that photo cannot arrive later and replace the default image.
                Glide.with(imgDriver).clear(imgDriver);
                imgDriver.setImageResource(R.mipmap.icon_defaultuser);
            }

            txtDriverEmail.setText(DriverEmail[i]);
            txtDriverEmail.setContentDescription(DriverEmail[i]);

            // A location value of "3.2" is shown as "3.2 km away".
            txtDistanceAway.setText(DriverLocations[i] + " km away");
            txtDistanceAway.setContentDescription(DriverLocations[i] + " km away");

            // The raw image URL is kept as this view's text because the click handler reads it
            // back from here, not from the array.
            txtDriverImage.setText(DriverImages[i]);
            txtDriverImage.setContentDescription("Driver Image");

            txtRating.setText(DriverRating[i]);
            txtRating.setContentDescription(DriverRating[i]);

            String driverStatus = DriverAboutMe[i];
            // The status row is visible only for text longer than one character, so "A" hides it
            // and "Busy" shows it. The check uses the string before numbers are stripped.
            rlStatus.setVisibility(driverStatus.length() > 1 ? View.VISIBLE : View.GONE);

            AppUtils2.log("driverStatus-before", "" + driverStatus);
            driverStatus = AppUtils2.removeNumbersFromString(driverStatus);
            AppUtils2.log("driverStatus-after", "" + driverStatus);

            txtStatus.setText(driverStatus);
            txtStatus.setContentDescription(driverStatus);

            String driverBadgeTxt = DriverBadgeText[i];
            // The badge shows only for non-null, non-empty text. Both other cases set it GONE so a
            // recycled row does not keep the previous driver's badge.
            if (driverBadgeTxt != null) {
                if (!driverBadgeTxt.isEmpty()) {
                    cardViewBadge.setVisibility(View.VISIBLE);

                    txtBadge.setText(DriverBadgeText[i]);
                    txtBadge.setContentDescription(DriverBadgeText[i]);

                    String driverColor = DriverBadgeColor[i];
                    if (driverColor != null) {
                        if (!driverColor.isEmpty()) {
                            try {
                                // "FF5722" becomes "#FF5722" for Color.parseColor. The prefixed
                                // value is written back to the array, so later binds of this row
                                // skip the prefix. A value that fails to parse leaves the card's
                                // earlier color unchanged.
                                if (!DriverBadgeColor[i].contains("#")) {
                                    DriverBadgeColor[i] = "#" + DriverBadgeColor[i];
                                }
                                cardViewBadge.setCardBackgroundColor(Color.parseColor(DriverBadgeColor[i]));
                            } catch (Exception e) {

                            }
                        }
                    }
                } else {
                    cardViewBadge.setVisibility(View.GONE);
                }

            } else {
                cardViewBadge.setVisibility(View.GONE);
            }


            // A new listener is set on every bind and captures this holder's views, so a click
            // reads whatever text the row shows at that moment.
            llPreferred.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (starboyNew != null) {
                        starboyNew.showRequestButton();

                        AppUtils2.log("thedriveremail3", txtDriverEmail.getText().toString() + ":name:" + txtDriverName.getText().toString());

                        // Email and name come from the displayed text, so the host receives the
                        // capitalized name rather than the raw array entry.
                        starboyNew.driverEmail
                                = txtDriverEmail.getText().toString();

                        starboyNew.driverName
                                = txtDriverName.getText().toString();

                        Glide.with(starboyNew)
                                .load(txtDriverImage.getText().toString())
                                .error(R.mipmap.icon_defaultuser)
                                .into(starboyNew.imgDriver);

                        try {
                            // With an email longer than one character, the title shows the
                            // driver's name in bold and the message shows the name of the vehicle
                            // type at selectedVehicle; otherwise both fall back to "Prefer" /
                            // "Driver".
                            if (starboyNew.driverEmail.length() > 1) {
                                starboyNew.txtPreferredTitle.setText(Html.fromHtml("<b>" + starboyNew.driverName.trim() + "</b>"));
                                starboyNew.txtPreferredMessage.setText(Html.fromHtml("<b>" + starboyNew.listType.get(starboyNew.selectedVehicle).getName().trim() + "</b>"));
                            } else {
                                starboyNew.txtPreferredTitle.setText("Prefer");
                                starboyNew.txtPreferredMessage.setText("Driver");
                            }

                            starboyNew.requestDetailsShow();
                        } catch (Exception e) {
                            starboyNew.txtPreferredTitle.setText("Prefer");
                            starboyNew.txtPreferredMessage.setText("Driver");
                        }
                    } else if (starboyNewHuawei != null) {
                        // Mirrors the starboyNew branch step for step for the other host.
                        starboyNewHuawei.showRequestButton();

                        AppUtils2.log("thedriveremail3", txtDriverEmail.getText().toString() + ":name:" + txtDriverName.getText().toString());

                        starboyNewHuawei.driverEmail = txtDriverEmail.getText().toString();
                        starboyNewHuawei.driverName = txtDriverName.getText().toString();

                        Glide.with(starboyNewHuawei)
                                .load(txtDriverImage.getText().toString())
                                .error(R.mipmap.icon_defaultuser)
                                .into(starboyNewHuawei.imgDriver);

                        try {
                            if (starboyNewHuawei.driverEmail.length() > 1) {
                                starboyNewHuawei.txtPreferredTitle.setText(Html.fromHtml("<b>" + starboyNewHuawei.driverName.trim() + "</b>"));
                                starboyNewHuawei.txtPreferredMessage.setText(Html.fromHtml("<b>" + starboyNewHuawei.listType.get(starboyNewHuawei.selectedVehicle).getName().trim() + "</b>"));
                            } else {
                                starboyNewHuawei.txtPreferredTitle.setText("Prefer");
                                starboyNewHuawei.txtPreferredMessage.setText("Driver");
                            }

                            starboyNewHuawei.requestDetailsShow();
                        } catch (Exception e) {
                            starboyNewHuawei.txtPreferredTitle.setText("Prefer");
                            starboyNewHuawei.txtPreferredMessage.setText("Driver");
                        }
                    }
                }
            });
        }
    }
}
