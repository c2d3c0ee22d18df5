/*
 * Attaches a watcher that reformats typed digits into a 3-3-4 dashed layout capped at 10 digits,
 * so "1234567890" becomes "123-456-7890". Deletions are skipped so that dashes can be erased, and
 * the cursor stays on the same digit.
 */
package com.norvebex.littlecabrider.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneNumberFormatter {

    private static final int MAX_PHONE_LENGTH = 10;

    public static void formatPhoneNumber(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            private boolean isFormatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (isFormatting) {
                    // Ignore the changes made by this listener
                    return;
                }
                // count > after means more characters are removed than inserted, as when one
                // character is deleted (count 1, after 0). The flag then makes afterTextChanged
                // skip this edit.
                isFormatting = count > after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormatting) {
                    // Ignore the changes made by this listener
                    isFormatting = false;
                    return;
                }

                // Only dashes are stripped, so any other character typed is kept and counts toward
                // the 10.
                String input = s.toString().replaceAll("-", "");
                if (input.length() > MAX_PHONE_LENGTH) {
                    input = input.substring(0, MAX_PHONE_LENGTH);
                }

                StringBuilder formatted = new StringBuilder();
                // The cursor position counted in dash-free characters, so it can be mapped into
                // the new text.
                int cursor = s.subSequence(0, editText.getSelectionStart()).toString().replace("-", "").length();
                int index = 0;
                for (int i = 0; i < input.length(); i++) {
                    formatted.append(input.charAt(i));
                    index++;
                    if (index == 3 || index == 6) {
                        if (index < input.length()) {
                            formatted.append("-");
                            // Example: "1234" with the cursor after "4" gives cursor 4. The dash
                            // added after index 3 sits before the cursor, so the cursor moves to 5
                            // in "123-4".
                            if (index < cursor) cursor++;
                        }
                    }
                }

                // Ignore any further changes made by this listener
                editText.removeTextChangedListener(this);

                // Update the EditText with the formatted number
                editText.setText(formatted.toString());
                // Truncation can leave the cursor past the end of the text, so it is clamped to
                // the text length.
                if (cursor <= formatted.length()) editText.setSelection(cursor);
                else editText.setSelection(formatted.length());

                // Reattach the text change listener
                editText.addTextChangedListener(this);

                // Set the flag to indicate that formatting is complete
                isFormatting = false;
            }
        });
    }
}
