/*
 * Binds a list of Restaurant objects to rows inflated from one layout resource chosen by the
 * caller. Every row uses that layout and the single RestaurantViewHolder type. The holder finds
 * its views by id, then bind fills the name, then the optional address, rating and favourite icon,
 * and finally loads the image through Glide, center-cropped with corners rounded by 50 pixels.
 */
package com.norvebex.littlecabrider.deliveries.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.deliveries.models.Restaurant;

import java.util.List;

public class RestaurantItemAdapter extends RecyclerView.Adapter<RestaurantItemAdapter.RestaurantViewHolder> {

    private List<Restaurant> restaurants;
    /**
     * Layout resource id supplied by the parent holder; every row inflates it.
     */
    int layout;

    public RestaurantItemAdapter(List<Restaurant> restaurants, int layout) {
        this.restaurants = restaurants;
        this.layout = layout;
    }

    @Override
    public RestaurantItemAdapter.RestaurantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because the adapter has only one row type.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RestaurantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RestaurantItemAdapter.RestaurantViewHolder holder, int position) {
        Restaurant restaurant = restaurants.get(position);
        holder.bind(restaurant);
    }

    @Override
    public int getItemCount() {
        return restaurants.size();
    }

    static class RestaurantViewHolder extends RecyclerView.ViewHolder {
        private TextView restaurantName;
        private TextView address;
        private TextView rating;
        private ImageView imageView;
        private ImageView imgFav;

        public RestaurantViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null for ids absent from the chosen layout; name and image are
            // used without checks, so every layout passed in must contain them, while address,
            // rating and imgFav may be left out.
            restaurantName = itemView.findViewById(R.id.restaurantName);
            address = itemView.findViewById(R.id.address);
            rating = itemView.findViewById(R.id.rating);
            imageView = itemView.findViewById(R.id.imageView);
            imgFav = itemView.findViewById(R.id.imgFav);
        }

        public void bind(Restaurant restaurant) {
            restaurantName.setText(restaurant.getRestaurantName());
            if (address != null) {
                address.setText(restaurant.getAddress());
            }
              if (rating != null) {
                  // The text is String.valueOf of the rating with ".00" appended, so a rating
                  // whose text is 4 shows as 4.00.
                  rating.setText(String.valueOf(restaurant.getRating())+".00");
            }
            if (imgFav != null) {
                // Each bind starts from the plain heart, so a reused row does not keep another
                // restaurant's tap. A tap only switches to the selected icon; nothing here switches
                // it back or records the choice per restaurant.
                imgFav.setImageResource(R.mipmap.icon_heart_grey);
                // Each bind replaces the previous listener, which reads the holder's imgFav field,
                // so a tap changes the icon of whichever restaurant this holder is currently
                // showing.
                imgFav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imgFav.setImageResource(R.mipmap.icon_fav_selected);
                    }
                });
            }



            // Define the desired radius in pixels
            int radiusInPixels = 50;

            // Create a RequestOptions instance with RoundedCorners transformation
            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(radiusInPixels));

            // Load the image using Glide with the provided RequestOptions
            Glide.with(itemView.getContext()).load(restaurant.getImage()).apply(requestOptions).into(imageView);

        }
    }
}
