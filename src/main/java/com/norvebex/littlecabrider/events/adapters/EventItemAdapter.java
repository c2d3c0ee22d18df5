/*
 * Shows a list of Event objects as rows inflated from a layout resource the caller chooses, with
 * one EventViewHolder per row. RecyclerView calls onCreateViewHolder to inflate that layout and
 * look up its views once. It then calls onBindViewHolder for each visible position, which fills
 * the name, location and date text, loads the image through Glide and wires up clicks. The adapter
 * holds the event list and the optional click listener and passes the listener into each bind, so
 * every row reports its own Event. The same adapter serves several row layouts, so views other
 * than the name and the image are treated as optional.
 */
package com.norvebex.littlecabrider.events.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.events.models.Event;
import com.norvebex.littlecabrider.utils.Typewriter;

import java.util.List;

public class EventItemAdapter extends RecyclerView.Adapter<EventItemAdapter.EventViewHolder> {
    /**
     * The caller's list is stored as is, and getItemCount and onBindViewHolder read it on every
     * call, so the caller's later changes appear only after the adapter is notified.
     */
    private List<Event> events;
    /**
     * Layout resource inflated for every row; it must contain restaurantName and imageView,
     * because bind uses them without null checks.
     */
    int layout;

    // Click listener interface
    public interface OnEventClickListener {
        void onEventClick(Event event);
    }
    /**
     * Null when the two-argument constructor is used; in that case bind sets no item click handler
     * on rows.
     */
    private OnEventClickListener onEventClickListener;

    public EventItemAdapter(List<Event> events, int layout) {
        this.events = events;
        this.layout = layout;
    }

    public EventItemAdapter(List<Event> events, int layout, OnEventClickListener onEventClickListener) {
        this.events = events;
        this.layout = layout;
        this.onEventClickListener = onEventClickListener;
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
        // position lies between 0 and getItemCount()-1, so get stays inside the list.
        holder.bind(events.get(position), onEventClickListener);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    static class EventViewHolder extends RecyclerView.ViewHolder {
        private TextView restaurantName;
        private TextView address;
        private TextView rating;
        private ImageView imageView;
        private ImageView imgFav;
        private Drawable imgFavDefault;
        public Typewriter writer;


        public EventViewHolder(@NonNull View view) {
            super(view);
            restaurantName = view.findViewById(R.id.restaurantName);
            address = view.findViewById(R.id.address);
            rating = view.findViewById(R.id.rating);
            imageView = view.findViewById(R.id.imageView);
            imgFav = view.findViewById(R.id.imgFav);
            // Keeps the drawable set in the layout so bind can restore it when a recycled row
            // shows a different event; it stays null when the layout has no imgFav.
            imgFavDefault = imgFav != null ? imgFav.getDrawable() : null;
        }

        public Typewriter getTypeWriter() {
            writer = new Typewriter();
            // Each call builds a new Typewriter with a 150 character delay and stores it in
            // writer, replacing any earlier one.
            writer.setCharacterDelay(150);
            return writer;
        }

        public void bind(Event event, OnEventClickListener onEventClickListener) {
            restaurantName.setText(event.getName());
            if (address != null) {
                address.setText(event.getLocation());
            }
            if (rating != null) {
                rating.setText(event.getDate());
            }

            if (imgFav != null) {
                // The icon is reset first because holders are reused; without this, a row whose
                // heart was tapped would keep the selected icon for the next event bound into it.
                imgFav.setImageDrawable(imgFavDefault);
                imgFav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The selected state lives only in this ImageView, not in the Event, so it
                        // is lost when the row is rebound.
                        imgFav.setImageResource(R.mipmap.icon_fav_selected);
                    }
                });
            }

            if (onEventClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // event is captured from this bind call, so a recycled row reports the
                        // event it currently shows.
                        onEventClickListener.onEventClick(event);
                    }
                });
            }

            // CenterCrop runs before RoundedCorners, so the image is first cropped to fill the
            // view and then given 50-pixel corners on that final shape.
            RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(50));
            Glide.with(itemView.getContext())
                    .load(event.getImageUrl())
                    .apply(requestOptions)
                    .into(imageView);
        }
    }
}
