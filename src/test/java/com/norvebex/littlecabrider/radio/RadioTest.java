/*
 * Follows the radio module from the home screen's screenToOpen call, through the station list and
 * the player screen, to RadioPlayerService. Each started Intent is passed on to the next
 * Robolectric controller. The station's stream URL is carried from the list's intent to the
 * service's intent and finally read back from the RadioPlayer singleton, so the same string must
 * come through every hop.
 */
package com.norvebex.littlecabrider.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.radio.utils.RadioPlayer;
import com.norvebex.littlecabrider.radio.utils.RadioPlayerService;
import com.norvebex.littlecabrider.radio.views.PlayerActivity;
import com.norvebex.littlecabrider.radio.views.RadioStationsActivity;
import com.norvebex.littlecabrider.utils.AppUtils2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** radio/: a station picked from the list plays through the player screen and the playback service. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {
    /**
     * Held as a field so release can destroy the service. It stays null when the test fails before
     * the service is built.
     */
    private ServiceController<RadioPlayerService> service;

    @After
    public void release() {
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void aStationPickedFromTheListPlaysInTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // the home opens the RADIO module through screenToOpen
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The call must report success and leave an intent started from home.
        assertTrue(AppUtils2.screenToOpen(home, 0, false, false, "", "RADIO", "Radio", "", "", "", "", "", "", "", "", ""));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RadioStationsActivity.class.getName(), opened.getComponent().getClassName());

        RadioStationsActivity stations = Robolectric.buildActivity(RadioStationsActivity.class, opened).setup().get();
        RecyclerView list = stations.findViewById(R.id.recyclerView);
        // A RecyclerView that is not attached lays out no rows until it is measured and laid out.
        // The exact 1080 x 2000 size gives room for item views, so findViewByPosition can return
        // one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Three stations are listed; position 1 is the second of them.
        assertEquals(3, list.getAdapter().getItemCount());
        list.getLayoutManager().findViewByPosition(1).performClick();

        Intent toPlayer = shadowOf(stations).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), toPlayer.getComponent().getClassName());
        // The station name and stream URL travel to PlayerActivity as extras.
        assertEquals("Radio47", toPlayer.getStringExtra("STATION_NAME"));
        String url = toPlayer.getStringExtra("STREAM_URL");
        assertTrue(url.endsWith("index.m3u8"));

        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, toPlayer).setup().get();
        player.findViewById(R.id.imgRadioPlay).performClick();
        // Started services are queued in order, so the loop drops entries until it reaches the one
        // for RadioPlayerService. An intent without a component is skipped as well.
        Intent play = shadowOf(app).getNextStartedService();
        while (!RadioPlayerService.class.getName().equals(play.getComponent() == null ? null : play.getComponent().getClassName())) {
            play = shadowOf(app).getNextStartedService();  // MA's start-up services come first
        }
        assertEquals("com.norvebex.littlecabrider.radio.PLAY", play.getAction());
        assertEquals(url, play.getStringExtra("STREAM_URL"));

        // startCommand(0, 1) delivers the play intent with no flags and start id 1, after which
        // the singleton reports this URL.
        service = Robolectric.buildService(RadioPlayerService.class, play).create().startCommand(0, 1);
        assertEquals(url, RadioPlayer.INSTANCE.getCurrentStationUrl());
    }
}
