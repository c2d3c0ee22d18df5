/*
 * Lets the rider pick a country from three fixed parallel tables and sends the choice to GSA. The
 * list adapter reads through shown, which holds the table indexes of the countries that match the
 * current search text. filter rebuilds shown, and the search watcher then tells the adapter to
 * redraw. A tap maps the row back to its table index. Only when REQUEST_SOURCE is GETSTARTED does
 * it start GSA with that country's name, code and flag; it closes either way.
 */
package com.norvebex.littlecabrider;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.norvebex.littlecabrider.databinding.ActivitySelectCountryBinding;
import com.norvebex.littlecabrider.databinding.LayoutCountryListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Country picker of the sign-in screen: lists the countries GSA knows, filters them by the search
 * text, and hands the chosen name, dialling code and flag back to GSA.
 */
public class ScAct extends AppCompatActivity {

    /**
     * NAMES, CODES and FLAGS are parallel: entry i of each belongs to the same country, so all
     * three must keep the same length and order.
     */
    static final String[] NAMES = {"Kenya", "Uganda", "Tanzania", "Rwanda", "Ethiopia", "Zambia", "Nigeria", "Ghana", "Senegal", "India"};
    static final String[] CODES = {"+ 254", "+ 256", "+ 255", "+ 250", "+ 251", "+ 260", "+ 234", "+ 233", "+ 221", "+ 91"};
    static final int[] FLAGS = {R.drawable.flag_kenya, R.drawable.flag_uganda, R.drawable.tanzania, R.drawable.flag_rwanda, R.drawable.flag_ethiopia,
            R.drawable.flag_zambia, R.drawable.flag_nigeria, R.drawable.flag_ghana, R.drawable.flag_senegal, R.drawable.flag_india};

    ActivitySelectCountryBinding binding;
    /**
     * shown holds indexes into the tables, in table order, not the countries themselves.
     */
    List<Integer> shown = new ArrayList<>();
    String requestSource = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectCountryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Stays null when the extra is missing. The click handler calls equals on the constant, so
        // null only skips starting GSA.
        requestSource = getIntent().getStringExtra("REQUEST_SOURCE");

        binding.toolbarGetStarted.txtToolbarTitle.setText(R.string.a1a_select_country);
        binding.toolbarGetStarted.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public Object getItem(int position) {
                // Both the item and the id go through shown, so the id is the table index and does
                // not change with filtering.
                return NAMES[shown.get(position)];
            }

            @Override
            public long getItemId(int position) {
                return shown.get(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is rebound rather than inflated again.
                LayoutCountryListBinding row = convertView == null
                        ? LayoutCountryListBinding.inflate(getLayoutInflater(), parent, false)
                        : LayoutCountryListBinding.bind(convertView);
                int index = shown.get(position);
                row.countryName.setText(NAMES[index]);
                row.countryCode.setText(CODES[index]);
                row.image.setImageResource(FLAGS[index]);
                return row.getRoot();
            }
        };
        // Every string contains "", so the empty filter lists all ten countries before the adapter
        // is attached.
        filter("");
        binding.listViewCountries.setAdapter(adapter);
        binding.toolbarGetStarted.edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
                // filter rebuilds shown in place, so the ListView must be told to read the count
                // and rows again.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.listViewCountries.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered list. For example, a search for "25" shows the
                // first five countries, and position 1 maps to index 1, Uganda.
                int index = shown.get(position);
                if ("GETSTARTED".equals(requestSource)) {
                    Intent intent = new Intent(ScAct.this, GSA.class);
                    intent.putExtra("selected_country_name", NAMES[index]);
                    intent.putExtra("selected_country_code", CODES[index]);
                    // The flag is passed both as a bitmap and as its resource id.
                    intent.putExtra("selected_country_flag", GSA.drawableToBitmap(getResources().getDrawable(FLAGS[index])));
                    intent.putExtra("selected_flag_r_id", FLAGS[index]);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    private void filter(String text) {
        shown.clear();
        for (int i = 0; i < NAMES.length; i++) {
            // Names match without regard to case. Codes match after their spaces are removed,
            // against the trimmed text. "+254" finds Kenya, but "+ 254" finds nothing, because its
            // inner space stays in the search text.
            if (NAMES[i].toLowerCase().contains(text.trim().toLowerCase()) || CODES[i].replace(" ", "").contains(text.trim())) {
                shown.add(i);
            }
        }
    }
}
