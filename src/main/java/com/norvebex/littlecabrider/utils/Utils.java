/*
 * Null-tolerant helpers for entered text: they strip plus signs or spaces, and turn a photo Bitmap
 * into a Base64 JPEG string that can travel as text.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Text and photo helpers of the sign-in screens.
 */
public class Utils {
    private Context context;

    public Utils(Context context) {
        this.context = context;
    }

    /**
     * A null number gives "", so callers need no check; "+254711" becomes "254711".
     */
    public String removePlusFromNumber(String number) {
        return number == null ? "" : number.replace("+", "");
    }

    public String removeSpace(String text) {
        return text == null ? "" : text.replace(" ", "");
    }

    /**
     * The photo as JPEG, Base64 encoded.
     */
    public String encodePhoto(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 90 of 100; Base64.DEFAULT also breaks the output into lines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }
}
