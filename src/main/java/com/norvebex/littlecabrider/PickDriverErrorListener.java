/*
 * Volley error callback for the pick-a-driver request: whatever the VolleyError holds, it shows
 * the no-internet snackbar anchored to the activity's pickup layout.
 */
package com.norvebex.littlecabrider;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvebex.littlecabrider.utils.AppUtils2;

class PickDriverErrorListener implements Response.ErrorListener {
    final HSStarboyNew activity;

    PickDriverErrorListener(HSStarboyNew activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils2.snackbarFail(activity.isActivityShowing, activity.getApplicationContext(), activity.llPickUp, activity.getString(R.string.no_internet));
    }
}
