/*
 * Binds one account row per entry of names, since the adapter is built over that array. A row
 * layout is inflated only when no recycled view is handed in, and is then filled with the name,
 * the phone and the picture from Glide. The three arrays are read at the same position, so images
 * and phones must be at least as long as names.
 */
package com.norvebex.littlecabrider.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;

/**
 * Rows of the "Ride as" account list: the rider's name and phone number, with the profile picture.
 */
public class AdapterRiderAccounts extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] names, images, phones;

    public AdapterRiderAccounts(Activity context, String[] names, String[] images, String[] phones) {
        super(context, R.layout.item_rider_account, names);
        this.context = context;
        this.names = names;
        this.images = images;
        this.phones = phones;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = context.getLayoutInflater().inflate(R.layout.item_rider_account, parent, false);
        }
        ((TextView) view.findViewById(R.id.txtTitle)).setText(names[position]);
        ((TextView) view.findViewById(R.id.txtMessage)).setText(phones[position]);
        // A null or empty image loads null instead, so a recycled row does not keep the picture of
        // the account it showed before.
        if (!AppUtils2.nullCheck(images[position], "").isEmpty()) {
            Glide.with(context).load(images[position]).into((ImageView) view.findViewById(R.id.imgIcon));
        } else {
            Glide.with(context).load((String) null).into((ImageView) view.findViewById(R.id.imgIcon));
        }
        return view;
    }
}
