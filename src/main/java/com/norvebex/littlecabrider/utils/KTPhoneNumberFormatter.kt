/*
 * Reformats phone-number input in an EditText as the user types. A TextWatcher saves the old text
 * in beforeText before each edit. After the edit it strips out the non-digits and regroups the
 * digits with spaces through formatPhoneNumber(String), then writes the result back. It then
 * places the cursor so that as many digits lie to its right as did before.
 */
package com.norvebex.littlecabrider.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class KTPhoneNumberFormatter {
    companion object {
        /**
         * Text of the field just before the current edit. It is companion state, so one value is
         * shared by every EditText this is attached to.
         */
        var beforeText = ""

        /**
         * Each call adds a new watcher, so calling it twice on one EditText formats twice per
         * change.
         */
        @JvmStatic
        fun formatPhoneNumber(editText: EditText) {
            val textWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    beforeText =
                        charSequence.toString()
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    deletedChars: Int,
                    addedCars: Int
                ) {
                    editText.error = null
                    if (charSequence == null) {
                        return
                    }
                    // The old text that sat after the edited range, which is what now lies right
                    // of the cursor; this relies on beforeText holding the text before this very
                    // edit.
                    val afterText =
                        beforeText.substring(start + deletedChars, beforeText.length)
                    // Despite its name, this holds the count of digits right of the cursor.
                    val countNonNumericChars = getNumberOfDigits(afterText)
                    val formattedText =
                        formatPhoneNumber(
                            charSequence.toString().replace("[^\\d]".toRegex(), "")
                        )
                    // Detach first, or setText would fire onTextChanged again and loop.
                    editText.removeTextChangedListener(this)
                    editText.setText(formattedText)
                    editText.setSelection(
                        getNewCursorPosition(
                            countNonNumericChars,
                            formattedText
                        )
                    )
                    editText.addTextChangedListener(this)
                }

                override fun afterTextChanged(editable: Editable?) {}
            }
            editText.addTextChangedListener(textWatcher)
        }

        /**
         * Adds a space after each three digits, with the indexes counting the spaces already
         * inserted; for example "12345" becomes "123 45". Only four spaces are ever added.
         */
        fun formatPhoneNumber(phoneNumber: String): String {
            var phoneNumber = phoneNumber

            // Insert a space after each group of three digits (example: 123 456 7890)
            if (phoneNumber.length > 3) {
                val firstHalf = phoneNumber.substring(0, 3)
                val secondHalf = phoneNumber.substring(3)
                phoneNumber = "$firstHalf $secondHalf"
            }
            if (phoneNumber.length > 7) {
                val firstHalf = phoneNumber.substring(0, 7)
                val secondHalf = phoneNumber.substring(7)
                phoneNumber = "$firstHalf $secondHalf"
            }
            if (phoneNumber.length > 11) {
                val firstHalf = phoneNumber.substring(0, 11)
                val secondHalf = phoneNumber.substring(11)
                phoneNumber = "$firstHalf $secondHalf"
            }
            if (phoneNumber.length > 15) {
                val firstHalf = phoneNumber.substring(0, 15)
                val secondHalf = phoneNumber.substring(15)
                phoneNumber = "$firstHalf $secondHalf"
            }
            return phoneNumber
        }

        private fun removeNonNumeric(numberString: String): String {
            var numericString = ""
            for (c in numberString) {
                if (Character.isDigit(c)) {
                    numericString += c
                }
            }
            return numericString
        }

        /**
         * Walks from the end, counting every character passed until the given number of digits is
         * used up. For "123 456 7" and 3 digits, the walk passes '7', ' ', '6' and '5' (counter
         * 4), so it returns 9 - 4 = 5. With 0 digits it returns the length.
         */
        internal fun getNewCursorPosition(
            digitCountToRightOfCursor: Int,
            numberString: String
        ): Int {
            var digitCountToRightOfCursor = digitCountToRightOfCursor
            var counter = 0
            val numberStringReversed = numberString.reversed()
            for (c in numberStringReversed) {
                if (digitCountToRightOfCursor == 0) {
                    break
                }
                val currentDigit = c
                if (Character.isDigit(currentDigit)) {
                    digitCountToRightOfCursor--
                }
                counter++
            }
            return numberString.length - counter
        }

        internal fun getNumberOfDigits(text: String): Int {
            var r = 0
            for (currentChar in text) {
                if (Character.isDigit(currentChar)) {
                    r++
                }
            }
            return r
        }
    }
}
