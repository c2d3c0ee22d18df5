/*
 * Plain data holder for one document row, read and filled by DocumentsAdapter.
 */
package com.norvebex.littlecabrider.utils;

import android.graphics.Bitmap;

public class DocumentsModel {
    /**
     * Filled by DocumentsAdapter after the logo loads, for the preview popup.
     */
    public Bitmap iconBitmap = null;
    public String logo;
    public Boolean allow_preview = false;
    public Boolean allow_delete = false;
    public int icon = 0;
    public String title = "";
    public String mobilenumber = "";
    public String type = "";
    public String staff_name = "";
    public String leave_type = "";
    public String pop_title = "";
    public String pop_message = "";
}
