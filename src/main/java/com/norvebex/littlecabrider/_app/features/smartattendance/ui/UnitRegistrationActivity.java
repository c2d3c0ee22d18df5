/*
 * Shows a selectable list of course units for the course name passed in the launching intent and
 * lets the user pick several of them before registering. onCreate binds the views, builds the
 * adapter around unitList, fills that list with a fixed set chosen by course name, then wires the
 * back, search and register controls. Each UnitItem stores its own selected flag, and
 * selectedUnits mirrors those flags, so the two must change together. The register button's label
 * and enabled state are recomputed from selectedUnits after every change. Registering only shows a
 * toast with the chosen names.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;

import java.util.ArrayList;
import java.util.List;

public class UnitRegistrationActivity extends AppCompatActivity {

    private ImageView imgBack;
    private EditText edtSearch;
    private TextView txtCategoryTitle;
    private RecyclerView recyclerViewUnits;
    private Button btnRegister;
    private LinearLayout llNoUnits;

    private UnitAdapter unitAdapter;
    /**
     * Full unit set for the current course. The adapter gets this same list reference at
     * construction, while searches hand it a separate filtered list instead.
     */
    private List<UnitItem> unitList;
    /**
     * Units in the order the user picked them, which is the order the register toast lists them
     * in. Removal finds entries by reference, since UnitItem does not override equals.
     */
    private List<UnitItem> selectedUnits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_registration);

        // Order matters: setupRecyclerView creates unitList and the adapter, and loadUnits then
        // fills and notifies them, so swapping these calls would dereference null fields.
        initViews();
        setupRecyclerView();
        loadUnits();
        setupClickListeners();
    }

    private void initViews() {
        imgBack = findViewById(R.id.imgBack);
        edtSearch = findViewById(R.id.edtSearch);
        txtCategoryTitle = findViewById(R.id.txtCategoryTitle);
        recyclerViewUnits = findViewById(R.id.recyclerViewUnits);
        btnRegister = findViewById(R.id.btnRegister);
        llNoUnits = findViewById(R.id.llNoUnits);
    }

    private void setupRecyclerView() {
        unitList = new ArrayList<>();
        selectedUnits = new ArrayList<>();
        // The click callback toggles both the item's own flag and its membership in selectedUnits,
        // keeping the two in step, then refreshes only the tapped row and the button label.
        unitAdapter = new UnitAdapter(unitList, new UnitAdapter.OnUnitClickListener() {
            @Override
            public void onUnitClick(UnitItem unit, int position) {
                // Toggle selection
                if (unit.isSelected()) {
                    selectedUnits.remove(unit);
                    unit.setSelected(false);
                } else {
                    selectedUnits.add(unit);
                    unit.setSelected(true);
                }

                unitAdapter.notifyItemChanged(position);
                updateRegisterButton();
            }
        });

        recyclerViewUnits.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewUnits.setAdapter(unitAdapter);
    }

    private void loadUnits() {
        // Get category from intent
        String category = getIntent().getStringExtra("courseName");
        if (category != null) {
            // For example "hair dressing" becomes "HAIR DRESSING Units".
            txtCategoryTitle.setText(category.toUpperCase() + " Units");
        }

        // Load units based on category
        unitList.clear();

        // Matching ignores case, so "Hair Dressing" selects the same four units as "HAIR
        // DRESSING"; any other name gets the placeholder units.
        if ("HAIR DRESSING".equalsIgnoreCase(category)) {
            unitList.add(new UnitItem("Hair Relaxing", false));
            unitList.add(new UnitItem("Dreadlocks", false));
            unitList.add(new UnitItem("Hair Coloring", false));
            unitList.add(new UnitItem("Hair Styling", false));
        } else if ("INFORMATION TECHNOLOGY".equalsIgnoreCase(category)) {
            unitList.add(new UnitItem("Programming Fundamentals", false));
            unitList.add(new UnitItem("Database Management", false));
            unitList.add(new UnitItem("Web Development", false));
            unitList.add(new UnitItem("Mobile App Development", false));
        }else {
            unitList.add(new UnitItem("Unit 1", false));
            unitList.add(new UnitItem("Unit 2", false));
            unitList.add(new UnitItem("Unit 3", false));
        }

        unitAdapter.notifyDataSetChanged();
        // Nothing has been selected yet on this first load, so this disables the button and shows
        // the zero label.
        updateRegisterButton();
    }

    private void setupClickListeners() {
        imgBack.setOnClickListener(v -> finish());

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. The filter always starts from the full unitList, so
                // deleting characters widens the results again.
                filterUnits(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        btnRegister.setOnClickListener(v -> {
            // The button is disabled while nothing is selected, so this toast is a second guard.
            if (selectedUnits.isEmpty()) {
                Toast.makeText(this, "Please select at least one unit", Toast.LENGTH_SHORT).show();
            } else {
                StringBuilder selectedUnitNames = new StringBuilder();
                for (UnitItem unit : selectedUnits) {
                    if (selectedUnitNames.length() > 0) {
                        selectedUnitNames.append(", ");
                    }
                    selectedUnitNames.append(unit.getName());
                }
                Toast.makeText(this, "Registered units: " + selectedUnitNames.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Case-insensitive substring match against the full list; an empty query matches every unit
     * because every string contains "". Filtered entries are the same UnitItem objects, so their
     * selection flags survive filtering.
     */
    private void filterUnits(String query) {
        List<UnitItem> filteredList = new ArrayList<>();
        for (UnitItem unit : unitList) {
            if (unit.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(unit);
            }
        }
        unitAdapter.updateUnits(filteredList);
    }

    private void updateRegisterButton() {
        int selectedCount = selectedUnits.size();
        if (selectedCount > 0) {
            // Plural unless exactly one is selected: 1 gives "Register (1 Unit)", 3 gives
            // "Register (3 Units)".
            btnRegister.setText("Register (" + selectedCount + " Unit" + (selectedCount > 1 ? "s" : "") + ")");
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setText("Register (0 Units)");
            btnRegister.setEnabled(false);
        }
    }

    // Unit Model Class
    public static class UnitItem {
        private String name;
        private boolean selected;

        public UnitItem(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
