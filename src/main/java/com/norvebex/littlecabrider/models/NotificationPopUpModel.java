/*
 * Mutable popup content: an optional bitmap, title, message and two button flags that default to
 * showing only the dismiss button.
 */
package com.norvebex.littlecabrider.models;

import android.graphics.Bitmap;

import com.google.gson.Gson;

public class NotificationPopUpModel
{
    private static final Gson GSON = new Gson();
    public Bitmap image = null;
    public String title = "";
    public String message = "";
    public boolean show_button_dismiss = true;
    public boolean show_button_main = false;

    @Override
    public String toString()
    {
        // Returns Object's default text, not the field values.
        return super.toString();
    }
}
