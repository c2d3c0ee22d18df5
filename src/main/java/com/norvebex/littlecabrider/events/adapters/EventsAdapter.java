/*
 * Shows a vertical stack of event sections, each drawn in the style named by its layout string.
 * getItemViewType maps that string to a view type, onCreateViewHolder inflates the matching
 * section layout, and onBindViewHolder sends the section to that holder's bind. Every holder
 * except the carousel sets its title, hands it to a Typewriter and attaches a new EventItemAdapter
 * over the section's items. Each style uses its own row layout and layout manager. The optional
 * event click listener is stored here and passed down to the inner adapters of the list and grid
 * sections.
 */
package com.norvebex.littlecabrider.events.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.events.models.EventSection;
import com.norvebex.littlecabrider.utils.Typewriter;

import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<EventSection> sections;

    /**
     * Null when the two-argument constructor is used; inner adapters then set no item click
     * handler.
     */
    private EventItemAdapter.OnEventClickListener onEventClickListener;

    // Constructor without click listener
    public EventsAdapter(Context context, List<EventSection> sections) {
        this.context = context;
        this.sections = sections;
    }

    // Constructor with click listener
    public EventsAdapter(Context context, List<EventSection> sections, EventItemAdapter.OnEventClickListener onEventClickListener) {
        this.context = context;
        this.sections = sections;
        this.onEventClickListener = onEventClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Matching is exact and case-sensitive, and a switch on a null layout string throws
        // NullPointerException.
        switch (sections.get(position).getLayout()) {
            case "Carousel":
                return 0;
            case "HorizontalList":
                return 1;
            case "VerticalList":
                return 2;
            case "Grid":
                return 3;
            default:
                // Any unlisted name, for example "grid" in lower case, gives -1, which the final
                // else in onCreateViewHolder turns into a grid row.
                return -1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 to 2 get their own layouts; type 3 and any other value fall through to
        // item_grid.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_carousel, parent, false);
            return new CarouselViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_list, parent, false);
            return new HorizontalListViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_vertical_list, parent, false);
            return new VerticalListViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false);
            return new GridViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EventSection section = sections.get(position);

        // Each holder class is only created for one view type, so the matching branch binds the
        // section in the style its layout string chose.
        if (holder instanceof CarouselViewHolder) {
            ((CarouselViewHolder) holder).bind(section);
        } else if (holder instanceof HorizontalListViewHolder) {
            ((HorizontalListViewHolder) holder).bind(section, onEventClickListener);
        } else if (holder instanceof VerticalListViewHolder) {
            ((VerticalListViewHolder) holder).bind(section, onEventClickListener);
        } else if (holder instanceof GridViewHolder) {
            ((GridViewHolder) holder).bind(section, onEventClickListener);
        }
    }



    @Override
    public int getItemCount() {
        return sections.size();
    }

    static class CarouselViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;

        public CarouselViewHolder(@NonNull View view) {
            super(view);
            titleTextView = view.findViewById(R.id.carouselTitle);
        }

        public void bind(EventSection section) {
            // Only the title is bound for carousel sections; no inner adapter is created, so the
            // section's items are not used here.
            titleTextView.setText(section.getTitle());
        }
    }

    static class HorizontalListViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;
        private RecyclerView recyclerView;

        public HorizontalListViewHolder(@NonNull View view) {
            super(view);
            titleTextView = view.findViewById(R.id.horizontalListTitle);
            recyclerView = view.findViewById(R.id.horizontalRecyclerView);
            // Lays the inner items out in one horizontally scrolling row, in normal order
            // (reverseLayout false).
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        public void bind(EventSection section, EventItemAdapter.OnEventClickListener listener) {
            // The title is set right away and then also given to a new Typewriter with a 50
            // character delay, created fresh on each bind.
            titleTextView.setText(section.getTitle());
            Typewriter writer = new Typewriter();
            writer.setCharacterDelay(50);
            writer.animateText(titleTextView, section.getTitle());
            // A new adapter on every bind swaps in the current section's items when a horizontal
            // row is reused, with each item drawn from item_restaurant.
            EventItemAdapter adapter = new EventItemAdapter(section.getItems(), R.layout.item_restaurant, listener);
            recyclerView.setAdapter(adapter);
        }
    }

    static class VerticalListViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;
        private RecyclerView recyclerView;

        public VerticalListViewHolder(@NonNull View view) {
            super(view);
            titleTextView = view.findViewById(R.id.verticalListTitle);
            recyclerView = view.findViewById(R.id.verticalRecyclerView);
            // A LinearLayoutManager with no orientation argument stacks the items vertically.
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }

        public void bind(EventSection section, EventItemAdapter.OnEventClickListener listener) {
            titleTextView.setText(section.getTitle());
            Typewriter writer = new Typewriter();
            writer.setCharacterDelay(50);
            writer.animateText(titleTextView, section.getTitle());
            // Items use item_restaurant_vertical; a new adapter is attached on each bind so
            // recycled rows show the current section.
            EventItemAdapter adapter = new EventItemAdapter(section.getItems(), R.layout.item_restaurant_vertical, listener);
            recyclerView.setAdapter(adapter);
        }
    }


    static class GridViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;
        private RecyclerView recyclerView;

        public GridViewHolder(@NonNull View view) {
            super(view);
            titleTextView = view.findViewById(R.id.gridTitle);
            recyclerView = view.findViewById(R.id.gridRecyclerView);
            // Three columns per grid row, set once when the holder is created.
            recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        }

        public void bind(EventSection section, EventItemAdapter.OnEventClickListener listener) {
            titleTextView.setText(section.getTitle());
            Typewriter writer = new Typewriter();
            writer.setCharacterDelay(50);
            writer.animateText(titleTextView, section.getTitle());
            // Items use item_restaurant_grid, the same row layout used by the ticket grid, so that
            // layout must suit both adapters.
            EventItemAdapter adapter = new EventItemAdapter(section.getItems(), R.layout.item_restaurant_grid, listener);
            recyclerView.setAdapter(adapter);
        }
    }
}
