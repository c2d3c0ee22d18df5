/*
 * Renders each RestaurantSection as one row of an outer RecyclerView, choosing the row layout from
 * the section's layout string. getItemViewType maps that string to a code, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder calls the holder's bind. Three of
 * the four holders own a nested RecyclerView and give it a new RestaurantItemAdapter over the
 * section's items, each with its own item layout; the carousel holder sets only a title. The
 * adapter reads the list it was given directly, so it shows whatever that list holds when
 * RecyclerView queries it.
 */
package com.norvebex.littlecabrider.deliveries.adapters;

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
import com.norvebex.littlecabrider.deliveries.models.RestaurantSection;

import java.util.List;

public class RestaurantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<RestaurantSection> sections;

    public RestaurantAdapter(Context context, List<RestaurantSection> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public int getItemViewType(int position) {
        // A section with no layout value makes this String switch throw NullPointerException;
        // matching is exact and case-sensitive.
        String layout = sections.get(position).getLayout();
        switch (layout) {
            case "Carousel":
                return 0;
            case "HorizontalList":
                return 1;
            case "VerticalList":
                return 2;
            case "Grid":
                return 3;
            default:
                // Unknown names such as "grid" return -1, which onCreateViewHolder sends to its
                // final else branch, so they render as a grid.
                return -1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These codes must stay in step with getItemViewType; only 0, 1 and 2 are tested, and
        // every other value falls through to the grid layout.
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
        RestaurantSection section = sections.get(position);
        // Dispatch is by holder class rather than view type, so it matches whatever holder
        // onCreateViewHolder returned for this position.
        if (holder instanceof CarouselViewHolder) {
            ((CarouselViewHolder) holder).bind(section);
        } else if (holder instanceof HorizontalListViewHolder) {
            ((HorizontalListViewHolder) holder).bind(section);
        } else if (holder instanceof VerticalListViewHolder) {
            ((VerticalListViewHolder) holder).bind(section);
        } else if (holder instanceof GridViewHolder) {
            ((GridViewHolder) holder).bind(section);
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * Carousel rows show only the section title; no item list is bound.
     */
    static class CarouselViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;

        public CarouselViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.carouselTitle);
        }

        public void bind(RestaurantSection section) {
            titleTextView.setText(section.getTitle());
        }
    }

    static class HorizontalListViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;
        private RecyclerView recyclerView;

        public HorizontalListViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.horizontalListTitle);
            recyclerView = itemView.findViewById(R.id.horizontalRecyclerView);
            // The layout manager is set once per holder, while bind swaps only the adapter when
            // the holder is reused for another section.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        public void bind(RestaurantSection section) {
            titleTextView.setText(section.getTitle());
            // A new child adapter is built on every bind, so a recycled row drops the previous
            // section's items and shows this section's list.
            RestaurantItemAdapter adapter = new RestaurantItemAdapter(section.getItems(), R.layout.item_restaurant);
            recyclerView.setAdapter(adapter);
        }
    }


    static class VerticalListViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;
        private RecyclerView recyclerView;


        public VerticalListViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.verticalListTitle);
            recyclerView = itemView.findViewById(R.id.verticalRecyclerView);
            // The single-argument LinearLayoutManager stacks items vertically inside the row.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

        public void bind(RestaurantSection section) {
            titleTextView.setText(section.getTitle());
            RestaurantItemAdapter adapter = new RestaurantItemAdapter(section.getItems(),  R.layout.item_restaurant_vertical);
            recyclerView.setAdapter(adapter);
        }
    }

    static class GridViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;
        private RecyclerView recyclerView;


        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.gridTitle);
            recyclerView = itemView.findViewById(R.id.gridRecyclerView);
            // Grid rows place three items per line; for example, seven items fill two full lines
            // and put one item on a third.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        }

        public void bind(RestaurantSection section) {
            titleTextView.setText(section.getTitle());
            // RestaurantViewHolder tolerates item layouts that omit the address, rating or
            // favourite views.
            RestaurantItemAdapter adapter = new RestaurantItemAdapter(section.getItems(), R.layout.item_restaurant_grid);
            recyclerView.setAdapter(adapter);
        }
    }
}
