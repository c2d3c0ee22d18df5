/*
 * Builds the country picker list from three parallel resource arrays of names, dialling codes and
 * flag images, ordered by three passes over the same indexes. The first pass takes codes beginning
 * 254, 255 or 256, the second takes 91, 221 or 251, and the third takes every remaining country,
 * so the six featured prefixes lead the list. The prefix helpers always test the code after its
 * plus sign is removed.
 */
package com.norvebex.littlecabrider.utils;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.norvebex.littlecabrider.R;

import java.util.ArrayList;
import java.util.List;

public class DataLoader {
    private Activity activity;

    public DataLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Index i must mean the same country in all three arrays, so the code and flag arrays need at
     * least as many entries as the names array. When shouldReplacePlus is false, each Country gets
     * an empty code instead of the resource string.
     */
    public List<Country> LoadCountries(boolean shouldReplacePlus) {
        List<Country> countryList = new ArrayList<>();
        String[] countries = this.activity.getResources().getStringArray(R.array.countries_array);
        String[] codes = this.activity.getResources().getStringArray(R.array.country_codes);
        TypedArray drawables = this.activity.getResources().obtainTypedArray(R.array.country_flags);
        for (int i = 0; i < countries.length; i++) {
            // For example, "+254 " becomes "254", which putEACCountriesToTop then matches.
            String purecode = codes[i].replace("+", "").trim();
            boolean allCountriesTop = putAllCountriesToTop(purecode);
            // A name equal to zanzibar in any letter case is left out of this pass even when its
            // code matches.
            if (putEACCountriesToTop(purecode) && !countries[i].equalsIgnoreCase("zanzibar")) {
                AppUtils2.log("load_countries_array", ":code:" + codes[i] + ":country:" + countries[i] + ":flag:" + drawables.getDrawable(i));
                Country country = new Country(shouldReplacePlus ? codes[i] : "", countries[i], drawables.getDrawable(i), drawables.getResourceId(i, 0), allCountriesTop);
                countryList.add(country);
            }
        }
        for (int i2 = 0; i2 < countries.length; i2++) {
            String purecode2 = codes[i2].replace("+", "").trim();
            boolean allCountriesTop2 = putAllCountriesToTop(purecode2);
            if (putOtherCountriesToTop(purecode2)) {
                AppUtils2.log("load_countries_array", ":code:" + codes[i2] + ":country:" + countries[i2] + ":flag:" + drawables.getDrawable(i2));
                Country country2 = new Country(shouldReplacePlus ? codes[i2] : "", countries[i2], drawables.getDrawable(i2), drawables.getResourceId(i2, 0), allCountriesTop2);
                countryList.add(country2);
            }
        }
        for (int i3 = 0; i3 < countries.length; i3++) {
            String purecode3 = codes[i3].replace("+", "").trim();
            boolean allCountriesTop3 = putAllCountriesToTop(purecode3);
            // Only countries outside all six prefixes are added here, so no entry from the first
            // two passes repeats.
            if (!allCountriesTop3) {
                AppUtils2.log("load_countries_array", ":code:" + codes[i3] + ":country:" + countries[i3] + ":flag:" + drawables.getDrawable(i3));
                Country country3 = new Country(shouldReplacePlus ? codes[i3] : "", countries[i3], drawables.getDrawable(i3), drawables.getResourceId(i3, 0), allCountriesTop3);
                countryList.add(country3);
            }
        }
        // The TypedArray is released only after every drawable and resource id has been read,
        // since it must not be used after recycling.
        drawables.recycle();
        return countryList;
    }

    private boolean putEACCountriesToTop(String purecode) {
        return purecode.startsWith("254") || purecode.startsWith("255") || purecode.startsWith("256");
    }

    private boolean putOtherCountriesToTop(String purecode) {
        return purecode.startsWith("91") || purecode.startsWith("221") || purecode.startsWith("251");
    }

    private boolean putAllCountriesToTop(String purecode) {
        return purecode.startsWith("91") || purecode.startsWith("255") || purecode.startsWith("256") || purecode.startsWith("254") || purecode.startsWith("221") || purecode.startsWith("251") || purecode.startsWith("255");
    }
}
