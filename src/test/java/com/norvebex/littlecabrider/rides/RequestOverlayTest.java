/*
 * Robolectric tests for the FloatingRequestDialog service, which draws a request popup over other
 * apps. @Before stores the push data the popup displays and lets any media source play. Each test
 * sets the overlay permission, creates the service and inspects the views added to the window
 * manager. With the permission, one popup shows the message until cancel stops the service.
 * Without it, nothing is drawn and a stop of the service is requested.
 */
package com.norvebex.littlecabrider.rides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvebex.littlecabrider.FloatingRequestDialog;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The request popup drawn over other apps (FloatingRequestDialog), as the push service starts it. */
@RunWith(RobolectricTestRunner.class)
public class RequestOverlayTest {

    @Before
    public void pushStoredTheRequest() {
        // Robolectric's MediaPlayer shadow rejects data sources it has no media info for;
        // answering every source with default info keeps playback from failing here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // The bold markup is expected to be rendered, so the popup's text reads 'Jane is on the
        // way' without the tags.
        prefs.saveHtmlNotificationMessage("<b>Jane</b> is on the way");
        prefs.saveDriverPicture("");
        prefs.saveScreenToOpen("");
    }

    private static List<View> overlays() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The shadow window manager lists the views currently added, so the popup appears here
        // while shown and disappears once removed.
        return ((ShadowWindowManagerImpl) shadowOf(wm)).getViews();
    }

    @Test
    public void showsTheRequestOverOtherAppsUntilClosed() {
        ShadowSettings.setCanDrawOverlays(true);
        Context context = RuntimeEnvironment.getApplication();
        ServiceController<FloatingRequestDialog> service =
                Robolectric.buildService(FloatingRequestDialog.class, new Intent(context, FloatingRequestDialog.class)).create();

        assertEquals(1, overlays().size());
        View popup = overlays().get(0);
        assertEquals("Jane is on the way", ((TextView) popup.findViewById(R.id.txtRequestMessageOverlay)).getText().toString());

        popup.findViewById(R.id.imgCancelOverlay).performClick();
        // Cancel is expected to ask for the service itself to stop; the recorded stop intent names
        // FloatingRequestDialog.
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(FloatingRequestDialog.class.getName(), stop.getComponent().getClassName());
        // Robolectric only records the stop request, so the test destroys the service itself
        // before checking that the popup was removed.
        service.destroy();
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void withoutTheOverlayPermissionNothingIsDrawn() {
        ShadowSettings.setCanDrawOverlays(false);
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildService(FloatingRequestDialog.class, new Intent(context, FloatingRequestDialog.class)).create();

        assertTrue(overlays().isEmpty());
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(FloatingRequestDialog.class.getName(), stop.getComponent().getClassName());
    }
}
