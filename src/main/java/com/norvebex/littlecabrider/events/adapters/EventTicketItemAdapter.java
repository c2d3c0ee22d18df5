/*
 * Shows a list of EventTicket objects in the same row layouts used for events. Each row gets the
 * ticket's display name, location name and show date as text, and its image is loaded through
 * Glide. RecyclerView inflates the given layout in onCreateViewHolder, then onBindViewHolder hands
 * each TicketViewHolder its ticket together with the adapter's listener. The only constructor
 * takes a click listener, but bind still skips wiring clicks when that listener is null.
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
import com.norvebex.littlecabrider.events.models.EventTicket;

import java.util.List;

public class EventTicketItemAdapter extends RecyclerView.Adapter<EventTicketItemAdapter.TicketViewHolder> {
    private List<EventTicket> tickets;
    /**
     * Row layout resource; it must contain restaurantName and imageView, because bind uses them
     * without null checks.
     */
    int layout;

    // Click listener interface
    public interface OnTicketClickListener {
        void onTicketClick(EventTicket ticket);
    }
    private OnTicketClickListener onTicketClickListener;

    public EventTicketItemAdapter(List<EventTicket> tickets, int layout, OnTicketClickListener onTicketClickListener) {
        this.tickets = tickets;
        this.layout = layout;
        this.onTicketClickListener = onTicketClickListener;
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new TicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, int position) {
        // position is always below getItemCount(), so get stays inside the ticket list.
        holder.bind(tickets.get(position), onTicketClickListener);
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    static class TicketViewHolder extends RecyclerView.ViewHolder {
        private TextView restaurantName;
        private TextView address;
        private TextView rating;
        private ImageView imageView;
        private ImageView imgFav;
        private Drawable imgFavDefault;

        public TicketViewHolder(@NonNull View view) {
            super(view);
            restaurantName = view.findViewById(R.id.restaurantName);
            address = view.findViewById(R.id.address);
            rating = view.findViewById(R.id.rating);
            imageView = view.findViewById(R.id.imageView);
            imgFav = view.findViewById(R.id.imgFav);
            // imgFavDefault stays null when the layout has no imgFav, and bind then skips the
            // favourite icon entirely.
            if (imgFav != null) {
                imgFavDefault = imgFav.getDrawable();
            }
        }

        public void bind(EventTicket ticket, OnTicketClickListener onTicketClickListener) {
            restaurantName.setText(ticket.getDisplayName());
            if (address != null) {
                address.setText(ticket.getLocationName());
            }
            if (rating != null) {
                rating.setText(ticket.getShowDate());
            }

            if (imgFav != null) {
                // The default icon is restored on every bind so a reused holder does not carry
                // over a heart selected for an earlier ticket.
                imgFav.setImageDrawable(imgFavDefault);
                imgFav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The selection is kept only in the view, not in the ticket, so rebinding
                        // clears it.
                        imgFav.setImageResource(R.mipmap.icon_fav_selected);
                    }
                });
            }

            if (onTicketClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ticket is captured per bind, so a recycled row reports the ticket it now
                        // shows.
                        onTicketClickListener.onTicketClick(ticket);
                    }
                });
            }

            // The image is cropped to fill the view first, then rounded with a 50-pixel radius, so
            // the corners follow the cropped shape.
            RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(50));
            Glide.with(itemView.getContext())
                    .load(ticket.getImageUrl())
                    .apply(requestOptions)
                    .into(imageView);
        }
    }
}
