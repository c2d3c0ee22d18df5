/*
 * Robolectric test of the one-time alarm path. It sends the broadcast an alarm would deliver
 * straight to AlarmTriggerReceiver and checks the toast, the posted notification and its channel.
 * It then checks that the notification's REQUEST action opens HSStarboyNew. The main looper must
 * be idled after sending, because the broadcast is delivered on it.
 */
package com.norvebex.littlecabrider.rides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.utils.AlarmTriggerReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The airport-transfer reminder: the alarm's broadcast reaches the manifest receiver, whose REQUEST opens the ride screen. */
@RunWith(RobolectricTestRunner.class)
public class RideReminderTest {

    @Test
    public void theReminderOffersToRequestTheRide() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent alarm = new Intent(context, AlarmTriggerReceiver.class);
        alarm.putExtra("ALARM_TYPE", "ALARM_TYPE_ONE_TIME");
        alarm.putExtra("ALARM_DESCRIPTION", "One time alarm start this activity.");
        // An explicit intent, so only AlarmTriggerReceiver receives it; the extras mark a one-time
        // alarm and carry the text the toast must show.
        context.sendBroadcast(alarm);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("One time alarm start this activity.", ShadowToast.getTextOfLatestToast());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder is expected under notification id 0.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("Would you like to request from the airport now?", shadowOf(shown).getContentText().toString());
        // From Android 8.0 the system posts no notification without a channel.
        assertNotNull(shown.getChannelId());
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        assertEquals("REQUEST", shown.actions[0].title.toString());

        // Sending the action's PendingIntent does what a tap would; the started activity is then
        // read from the application's shadow.
        shown.actions[0].actionIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HSStarboyNew.class.getName(), opened.getComponent().getClassName());
    }
}
