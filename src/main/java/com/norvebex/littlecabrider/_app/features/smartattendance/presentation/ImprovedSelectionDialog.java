/*
 * Builds a searchable pick-one dialog around SelectionDialogAdapter and reports the outcome to an
 * OnSelectionListener. The constructor inflates the layout and wires search, close and cancel
 * handlers at once, so callers then configure it through chained setters and call show. Typing
 * filters the adapter and swaps between the list and a no-results panel; tapping a row reports the
 * item and closes the dialog, while the cancel button, close buttons, back press and outside touch
 * report onCanceled.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.presentation;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

public class ImprovedSelectionDialog {

    private final Context context;
    private Dialog dialog;

    // UI Components
    private EditText edtSearch;
    private ImageView imgClearSearch;
    private RecyclerView recyclerViewItems;
    private LinearLayout llNoResults, llLoading;
    private TextView txtDialogTitle, txtDialogSubtitle;
    private CardView cardCancel, cardSelect;

    private SelectionDialogAdapter adapter;
    /**
     * Read at event time by every handler, so it may be set before or after show; when null,
     * selections and cancels still close the dialog but report nothing.
     */
    private OnSelectionListener listener;

    public interface OnSelectionListener {
        void onItemSelected(SelectionDialogAdapter.SelectionItem item, int position);
        void onCanceled();
    }

    public ImprovedSelectionDialog(Context context) {
        this.context = context;
        setupDialog();
    }

    /**
     * Must run before any setter, because the setters write into the views found here and skip
     * silently when a view is null.
     */
    private void setupDialog() {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_selection_improved);

        // Configure dialog window to handle keyboard properly
        dialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        );

        // Transparent window background
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Set soft input mode to adjust resize for keyboard
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.setCancelable(true);
        // Back press and outside touch both cancel the dialog, which reaches the OnCancelListener
        // set below rather than the close handlers.
        dialog.setCanceledOnTouchOutside(true);

        // Initialize views
        txtDialogTitle = dialog.findViewById(R.id.txtDialogTitle);
        txtDialogSubtitle = dialog.findViewById(R.id.txtDialogSubtitle);
        edtSearch = dialog.findViewById(R.id.edtSearch);
        imgClearSearch = dialog.findViewById(R.id.imgClearSearch);
        recyclerViewItems = dialog.findViewById(R.id.recyclerViewItems);
        llNoResults = dialog.findViewById(R.id.llNoResults);
        llLoading = dialog.findViewById(R.id.llLoading);
        cardCancel = dialog.findViewById(R.id.cardCancel);
        cardSelect = dialog.findViewById(R.id.cardSelect);

        // Setup RecyclerView
        recyclerViewItems.setLayoutManager(new LinearLayoutManager(context));
        // Tells RecyclerView its own size does not depend on the adapter contents, letting it skip
        // relayout of itself when filtering changes the item count.
        recyclerViewItems.setHasFixedSize(true);

        // Setup adapter
        adapter = new SelectionDialogAdapter(context, (item, position) -> {
            if (listener != null) {
                listener.onItemSelected(item, position);
            }
            dismiss();
        });
        recyclerViewItems.setAdapter(adapter);

        // Setup search functionality
        setupSearchFunctionality();

        // Setup action buttons
        setupButtons();

        // Setup close button
        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        CardView cardClose = dialog.findViewById(R.id.cardClose);

        View.OnClickListener closeListener = v -> {
            if (listener != null) {
                listener.onCanceled();
            }
            dismiss();
        };

        // Both close views are optional in the layout, so each gets the handler only if found.
        if (imgClose != null) imgClose.setOnClickListener(closeListener);
        if (cardClose != null) cardClose.setOnClickListener(closeListener);

        // dismiss does not trigger this listener, so the close and cancel buttons, which call
        // onCanceled themselves before dismissing, report it once, and a row selection never
        // reports it; this listener covers back press and outside touch.
        dialog.setOnCancelListener(dialogInterface -> {
            if (listener != null) {
                listener.onCanceled();
            }
        });
    }

    private void setupSearchFunctionality() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means whitespace-only input counts as empty, hiding the clear button
                // and showing the full list.
                String query = s.toString().trim();

                // Show/hide clear button
                if (query.isEmpty()) {
                    imgClearSearch.setVisibility(View.GONE);
                } else {
                    imgClearSearch.setVisibility(View.VISIBLE);
                }

                // Filter items
                adapter.filter(query);
                // Checked after every keystroke so an empty filter result swaps the list for the
                // no-results panel.
                updateNoResultsVisibility();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        imgClearSearch.setOnClickListener(v -> {
            // Setting empty text fires onTextChanged above, which restores the full list and hides
            // this button.
            edtSearch.setText("");
            edtSearch.clearFocus();
        });
    }

    private void setupButtons() {
        cardCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCanceled();
            }
            dismiss();
        });

        // Stays hidden; a row tap already reports the item and dismisses, so Cancel is the only
        // action button shown.
        cardSelect.setVisibility(View.GONE);
    }

    /**
     * Uses the filtered count, so when items exist but none match the query the no-results panel
     * still appears.
     */
    private void updateNoResultsVisibility() {
        if (adapter.isEmpty()) {
            llNoResults.setVisibility(View.VISIBLE);
            recyclerViewItems.setVisibility(View.GONE);
        } else {
            llNoResults.setVisibility(View.GONE);
            recyclerViewItems.setVisibility(View.VISIBLE);
        }
    }

    // Public methods for configuration
    public ImprovedSelectionDialog setTitle(String title) {
        if (txtDialogTitle != null) {
            txtDialogTitle.setText(title);
        }
        return this;
    }

    public ImprovedSelectionDialog setSubtitle(String subtitle) {
        if (txtDialogSubtitle != null) {
            txtDialogSubtitle.setText(subtitle);
        }
        return this;
    }

    public ImprovedSelectionDialog setSearchHint(String hint) {
        if (edtSearch != null) {
            edtSearch.setHint(hint);
        }
        return this;
    }

    public ImprovedSelectionDialog setItems(List<SelectionDialogAdapter.SelectionItem> items) {
        if (adapter != null) {
            adapter.setItems(items);
            // An empty list shows the no-results panel at once, before any search.
            updateNoResultsVisibility();
        }
        return this;
    }

    public ImprovedSelectionDialog setOnSelectionListener(OnSelectionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Toggles only the list and the loading panel; a later setItems or keystroke resets the list
     * visibility through updateNoResultsVisibility while the loading panel stays as last set.
     */
    public ImprovedSelectionDialog showLoading(boolean show) {
        if (llLoading != null) {
            llLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (recyclerViewItems != null) {
            recyclerViewItems.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public void show() {
        // The isShowing guard makes repeated show calls do nothing, and any exception from showing
        // is logged instead of thrown.
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
                AppUtils2.log("ImprovedSelectionDialog", "Dialog shown successfully");
            } catch (Exception e) {
                AppUtils2.log("ImprovedSelectionDialog", "Error showing dialog: " + e.getMessage());
            }
        }
    }

    public void dismiss() {
        // Mirrors show: dismissing a closed dialog does nothing, and failures are logged rather
        // than thrown.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                AppUtils2.log("ImprovedSelectionDialog", "Dialog dismissed successfully");
            } catch (Exception e) {
                AppUtils2.log("ImprovedSelectionDialog", "Error dismissing dialog: " + e.getMessage());
            }
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
