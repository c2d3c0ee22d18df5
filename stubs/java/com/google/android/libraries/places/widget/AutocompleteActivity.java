// Stand-in for the Places SDK's autocomplete screen (served Places SDK lacks the old widget the code calls): a search
// box over a list of the known places (Places.addPlace) whose name or address holds what is typed, those inside the
// location bias first. Tapping one returns it, with the fields asked for, as RESULT_OK; going back returns
// RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {
    private final List<Place> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private RectangularBounds bias;
    private List<Place.Field> fields = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LatLng sw = getIntent().getParcelableExtra(Autocomplete.BIAS_SW), ne = getIntent().getParcelableExtra(Autocomplete.BIAS_NE);
        bias = sw != null && ne != null ? RectangularBounds.newInstance(sw, ne) : null;
        List<String> names = getIntent().getStringArrayListExtra(Autocomplete.FIELDS);
        if (names != null) {
            for (String n : names) {
                fields.add(Place.Field.valueOf(n));
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText query = new EditText(this);
        query.setHint("Search");
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_2, android.R.id.text1);
        list.setAdapter(adapter);
        root.addView(query);
        root.addView(list);
        setContentView(root);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, Autocomplete.resultIntent(shown.get(position).withFields(fields)));
                finish();
            }
        });
        setResult(RESULT_CANCELED);
        // An empty query matches every known place, so the whole list shows before anything is
        // typed; the Places SDK's screen instead asks the Places service for predictions as text
        // is typed and has no fixed list to show.
        search("");
    }

    private void search(String text) {
        String q = text.trim().toLowerCase(Locale.ROOT);
        List<Place> inside = new ArrayList<>(), outside = new ArrayList<>();
        for (Place p : Places.knownPlaces()) {
            String hay = (p.getName() + " " + p.getAddress()).toLowerCase(Locale.ROOT);
            if (hay.contains(q)) {
                (bias == null || bias.contains(p.getLatLng()) ? inside : outside).add(p);
            }
        }
        shown.clear();
        shown.addAll(inside);
        shown.addAll(outside);
        adapter.clear();
        for (Place p : shown) {
            adapter.add(p.getName() + (p.getAddress() == null ? "" : " - " + p.getAddress()));
        }
    }
}
