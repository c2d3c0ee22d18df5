/*
 * Formats up to 16 card digits into groups of four separated by spaces for a Compose text field,
 * and supplies an offset mapping so the cursor moves correctly between the raw digits and the
 * spaced display.
 */
package com.norvebex.littlecabrider.charter.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CardNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = text.text.take(16)
        val out = StringBuilder()
        for (i in trimmed.indices) {
            out.append(trimmed[i])
            // A space follows every fourth digit except the sixteenth, so 16 digits display as 19
            // characters.
            if ((i + 1) % 4 == 0 && i != 15) {
                out.append(' ')
            }
        }
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // digit index -> transformed index
                val digits = offset.coerceIn(0, trimmed.length)
                // Adds one space per completed group before the cursor: offset 5 gives (5 - 1) / 4
                // = 1 space, so transformed index 6.
                val spaces = (digits - 1).coerceAtLeast(0) / 4
                return digits + spaces
            }

            override fun transformedToOriginal(offset: Int): Int {
                val spaces = out.take(offset).count { it == ' ' }
                return (offset - spaces).coerceIn(0, trimmed.length)
            }
        }
        return TransformedText(AnnotatedString(out.toString()), offsetMapping)
    }
}
