/*
 * Thin wrapper for one runtime permission at a time. checkPermission asks the stored context
 * whether the permission is granted. requestPermission opens the system prompt on the stored
 * activity, whose onRequestPermissionsResult later receives the answer with the given request
 * code.
 */
package com.norvebex.littlecabrider.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionsInitiator {

    protected Activity activity;
    protected Context context;

    public PermissionsInitiator(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public boolean checkPermission(String permission) {
        return (ContextCompat.checkSelfPermission(this.context, permission) == PackageManager.PERMISSION_GRANTED);
    }

    public void requestPermission(String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

}
