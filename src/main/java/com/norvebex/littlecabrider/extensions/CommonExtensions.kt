/*
 * Small helpers: a lookup across two parallel arrays, blank checks for text, and a parser that
 * turns pipe-separated key/value text into a JSONObject.
 */
package com.norvebex.littlecabrider.extensions

import android.widget.EditText
import com.norvebex.littlecabrider.utils.AppUtils2
import org.json.JSONObject
import java.util.Locale

/**
 * The receiver holds keys and arrayValue the values at the same indices. The search text is
 * uppercased, so keys must be uppercase. For example, ["A","B"].findInArray(["x","y"], "b")
 * returns "y". No match, empty input or a null value gives "".
 */
public fun Array<String>.findInArray(arrayValue: Array<String?>, stringToFind: String?): String {
    if (!stringToFind.isNullOrEmpty()) {
        for (i in 0 until this.size) {
            try {
                if (this@findInArray[i] == stringToFind.uppercase(Locale.ROOT)) {
                    return arrayValue[i]?.toString() ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    return ""
}


public fun EditText?.isEmptyOrNull(): Boolean {
    return this == null || (this?.text?.trim()?.isEmpty() == true)
}

/**
 * Whitespace-only strings count as empty.
 */
public fun String?.isEmptyOrNull(): Boolean {
    return this == null || this.trim().isEmpty()
}


/**
 * Keys and values alternate, and the last value may lack a trailing '|'. A key with no following
 * '|' throws; the catch keeps the pairs parsed so far. A repeated key keeps its last value.
 */
public fun parsePipedResponseToJsonObject(response: String): JSONObject {
    AppUtils2.log("CommonExtensions", "parsePipedResponseToJsonObject: response: $response")
    val uJsonObject = JSONObject()
    try {
        //Assign the response to a LocalVariable
        var vResponse: String = response
        //Parse the response as key|value pairs
        while (vResponse.isNotEmpty()) {
            //Fetch the key
            val vKey = vResponse.substring(0, vResponse.indexOf('|'))
            // The + 1 skips the separator after the key.
            var vValue = vResponse.substring(vKey.length + 1)

            //Fetch the value; the last one may have no trailing separator
            val separatorIndex = vValue.indexOf('|')
            if (separatorIndex < 0) {
                vResponse = ""
            } else {
                vResponse = vValue.substring(separatorIndex + 1)
                vValue = vValue.substring(0, separatorIndex)
            }

            //Add the value to the result
            uJsonObject.put(vKey, vValue)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    AppUtils2.log("CommonExtensions", "parsePipedResponseToJsonObject: jsonObject: $uJsonObject")
    return uJsonObject
}
