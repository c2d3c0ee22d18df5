/*
 * Shows a vertical stack of ticket sections, where each row is a titled grid of tickets. Every
 * position is reported as view type 3 and inflated from item_grid into a GridViewHolder. That
 * holder's bind sets the title, hands it to a Typewriter and attaches a new EventTicketItemAdapter
 * for the section's items in a three-column grid. The ticket click listener is held here and
 * passed down unchanged, so taps on any inner ticket reach the same listener.
 */
package com.norvebex.littlecabrider.events.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.events.models.EventTicketSection;
import com.norvebex.littlecabrider.utils.Typewriter;

import java.util.List;

public class EventTicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<EventTicketSection> sections;
    private EventTicketItemAdapter.OnTicketClickListener onTicketClickListener;

    public EventTicketsAdapter(Context context, List<EventTicketSection> sections, EventTicketItemAdapter.OnTicketClickListener onTicketClickListener) {
        this.context = context;
        this.sections = sections;
        this.onTicketClickListener = onTicketClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so RecyclerView can reuse any section row for any
        // other section.
        return 3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every section row is inflated from item_grid.
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EventTicketSection section = sections.get(position);

        // This check always passes, because onCreateViewHolder only creates GridViewHolder.
        if (holder instanceof GridViewHolder) {
            ((GridViewHolder) holder).bind(section, onTicketClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    static class GridViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;
        private RecyclerView recyclerView;

        public GridViewHolder(@NonNull View view) {
            super(view);
            titleTextView = view.findViewById(R.id.gridTitle);
            recyclerView = view.findViewById(R.id.gridRecyclerView);
            // The layout manager is set once per holder with three spans per row; on a rebind only
            // the adapter is replaced.
            recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        }

        public void bind(EventTicketSection section, EventTicketItemAdapter.OnTicketClickListener listener) {
            titleTextView.setText(section.getTitle());
            // The title is set directly above and then also given to a new Typewriter with a 50
            // character delay; a new Typewriter is made on each bind.
            Typewriter writer = new Typewriter();
            writer.setCharacterDelay(50);
            writer.animateText(titleTextView, section.getTitle());
            // A new inner adapter is built on every bind, so a reused row replaces the previous
            // section's tickets with the current ones.
            EventTicketItemAdapter adapter = new EventTicketItemAdapter(section.getItems(), R.layout.item_restaurant_grid, listener);
            recyclerView.setAdapter(adapter);
        }
    }
}
