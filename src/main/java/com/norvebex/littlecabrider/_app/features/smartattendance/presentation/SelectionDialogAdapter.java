/*
 * Backs the selection dialog's list: it keeps every item in originalItems, shows the subset
 * matching the current search in filteredItems, and tracks one highlighted row. Both lists hold
 * the same SelectionItem objects, so an isSelected flag set through one is seen through the other.
 * setItems loads data, filter narrows it and re-finds the highlight, and a row tap moves the
 * highlight before calling the click listener.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.presentation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;

import java.util.ArrayList;
import java.util.List;

public class SelectionDialogAdapter extends RecyclerView.Adapter<SelectionDialogAdapter.ViewHolder> {

    private final Context context;
    private final List<SelectionItem> originalItems = new ArrayList<>();
    /**
     * Rows are bound from this list only; positions given to RecyclerView and the click listener
     * index into it, not into originalItems.
     */
    private final List<SelectionItem> filteredItems = new ArrayList<>();
    private final OnItemClickListener listener;
    /**
     * Index into filteredItems of the highlighted row, or -1 for none; filter recomputes it from
     * the items' flags.
     */
    private int selectedPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(SelectionItem item, int position);
    }

    public static class SelectionItem {
        public final String id;
        public final String title;
        public final String subtitle;
        public final int iconRes;
        public final Object data; // Store original object
        /**
         * Mutable, unlike the other fields, so the highlight travels with the item across
         * filtering.
         */
        public boolean isSelected = false;

        public SelectionItem(String id, String title, String subtitle, int iconRes, Object data) {
            this.id = id;
            this.title = title;
            this.subtitle = subtitle;
            this.iconRes = iconRes;
            this.data = data;
        }

        /**
         * Falls back to the graduation icon, which bind also uses when iconRes is zero.
         */
        public SelectionItem(String id, String title, String subtitle, Object data) {
            this(id, title, subtitle, R.mipmap.icon_graduation, data);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final CardView cardMain;
        private final ImageView imgIcon;
        private final TextView txtTitle;
        private final TextView txtSubtitle;
        private final CardView cardSelected;

        ViewHolder(View itemView) {
            super(itemView);
            cardMain = itemView.findViewById(R.id.cardMain);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtSubtitle = itemView.findViewById(R.id.txtSubtitle);
            cardSelected = itemView.findViewById(R.id.cardSelected);
        }

        void bind(SelectionItem item, int position) {
            txtTitle.setText(item.title);

            // Show/hide subtitle
            if (TextUtils.isEmpty(item.subtitle)) {
                txtSubtitle.setVisibility(View.GONE);
            } else {
                txtSubtitle.setVisibility(View.VISIBLE);
                txtSubtitle.setText(item.subtitle);
            }

            // Set icon
            if (item.iconRes != 0) {
                imgIcon.setImageResource(item.iconRes);
            } else {
                imgIcon.setImageResource(R.mipmap.icon_graduation);
            }

            // Handle selection state
            if (item.isSelected) {
                cardSelected.setVisibility(View.VISIBLE);
                itemView.setBackgroundResource(R.drawable.selection_item_selected);
            } else {
                cardSelected.setVisibility(View.GONE);
                itemView.setBackgroundResource(R.drawable.selection_item_normal);
            }

            // Click listener
            itemView.setOnClickListener(v -> {
                // Deselect previous item
                if (selectedPosition != -1 && selectedPosition < filteredItems.size()) {
                    // The bounds check is needed because setItems can shrink filteredItems after
                    // selectedPosition was recorded.
                    filteredItems.get(selectedPosition).isSelected = false;
                    notifyItemChanged(selectedPosition);
                }
                // Clearing every original item also clears highlights on items hidden by the
                // current filter, so at most one item stays selected overall.
                for (SelectionItem other : originalItems) {
                    other.isSelected = false;
                }

                // Select current item
                item.isSelected = true;
                selectedPosition = position;
                notifyItemChanged(position);

                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            });
        }
    }

    public SelectionDialogAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Both lists receive the same objects, so isSelected flags already set on the passed items
     * survive and a preselected item shows highlighted at once.
     */
    public void setItems(List<SelectionItem> items) {
        originalItems.clear();
        originalItems.addAll(items);
        filteredItems.clear();
        filteredItems.addAll(items);
        notifyDataSetChanged();
    }

    public void filter(String query) {
        filteredItems.clear();
        if (TextUtils.isEmpty(query)) {
            filteredItems.addAll(originalItems);
        } else {
            // Matching is a case-insensitive substring test on title and, when present, subtitle;
            // title must be non-null. For example, query West keeps titles West Campus and Midwest
            // Hall but drops East Campus.
            String lowerCaseQuery = query.toLowerCase().trim();
            for (SelectionItem item : originalItems) {
                if (item.title.toLowerCase().contains(lowerCaseQuery) ||
                        (item.subtitle != null && item.subtitle.toLowerCase().contains(lowerCaseQuery))) {
                    filteredItems.add(item);
                }
            }
        }
        // Re-finds the highlight by scanning flags; for example, if the selected item was fifth
        // before filtering and is now the only match, selectedPosition becomes 0, or -1 if it was
        // filtered out.
        selectedPosition = -1;
        for (int i = 0; i < filteredItems.size(); i++) {
            if (filteredItems.get(i).isSelected) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the row at selectedPosition is cleared, so a flagged item outside the current filter
     * keeps its flag.
     */
    public void clearSelection() {
        if (selectedPosition != -1 && selectedPosition < filteredItems.size()) {
            filteredItems.get(selectedPosition).isSelected = false;
            notifyItemChanged(selectedPosition);
            selectedPosition = -1;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selection_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(filteredItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Reflects the filtered list, so it is true when a search matches nothing even though items
     * exist.
     */
    public boolean isEmpty() {
        return filteredItems.isEmpty();
    }
}
