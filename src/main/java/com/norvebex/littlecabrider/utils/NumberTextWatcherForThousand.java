/*
 * TextWatcher that rewrites an EditText's number with thousands separators after every edit and
 * keeps the cursor at the end. For example, "1234567" becomes "1,234,567" in an English locale.
 */
package com.norvebex.littlecabrider.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormatSymbols;

public class NumberTextWatcherForThousand implements TextWatcher {

    EditText editText;

    public NumberTextWatcherForThousand(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The watcher is detached during setText; otherwise the rewrite would call
        // afterTextChanged again without end.
        editText.removeTextChangedListener(this);

        String output10;
        try {
            // strip the grouping separators added by the previous formatting
            String grouping = String.valueOf(DecimalFormatSymbols.getInstance().getGroupingSeparator());
            output10 = String.format("%,d", Long.parseLong(s.toString().replace(",", "").replace(grouping, "")));
        } catch (NumberFormatException e) {
            // Empty text, characters other than digits, separators or a leading sign, or a value
            // beyond the long range all land here, and setText(null) then clears the field.
            output10 = null;
        }

        editText.setText(output10);
        editText.setSelection(editText.getText().length());
        editText.addTextChangedListener(this);
    }
}
