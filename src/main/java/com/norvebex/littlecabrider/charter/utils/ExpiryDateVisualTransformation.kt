/*
 * Shows up to four expiry digits as MM/YY by inserting a slash after the second digit; cursor
 * offsets past that point shift by one.
 */
package com.norvebex.littlecabrider.charter.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class ExpiryDateVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = text.text.take(4)
        val out = if (trimmed.length > 2) trimmed.take(2) + "/" + trimmed.drop(2) else trimmed
        val map = object : OffsetMapping {
            // Original offset 3 lands at 4 in "12/2"; offsets up to 2 sit before the slash and
            // stay unchanged.
            override fun originalToTransformed(offset: Int): Int = if (offset > 2) offset + 1 else offset
            override fun transformedToOriginal(offset: Int): Int = if (offset <= 2) offset else offset - 1
        }
        return TransformedText(AnnotatedString(out), map)
    }
}
