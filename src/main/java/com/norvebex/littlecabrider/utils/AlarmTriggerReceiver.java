/*
 * Handles an alarm broadcast by showing the ALARM_DESCRIPTION extra as a long toast and posting a
 * notification that asks whether to request a ride from the airport now.
 */
package com.norvebex.littlecabrider.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.R;

public class AlarmTriggerReceiver extends BroadcastReceiver {
    /**
     * Doubles as the notification channel id on Android O and later.
     */
    private static final String TAG_ALARM_TRIGGER_BROADCAST = "ALARM_TRIGGER_BROADCAST";
    @Override
    public void onReceive(Context context, Intent intent) {

        String alarmType = intent.getStringExtra("ALARM_TYPE");
        String text = intent.getStringExtra("ALARM_DESCRIPTION");

        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        // Both notification actions share this one PendingIntent, so REQUEST and LATER both open
        // the ride screen.
        PendingIntent intent2 = PendingIntent.getActivity(context, 0, new Intent(context, HSStarboyNew.class), PendingIntent.FLAG_IMMUTABLE);

        // The builder takes no channel here; the channel is attached below, only on versions that
        // have channels.
        Notification.Builder builder = new Notification.Builder(context)
                .addAction(R.mipmap.icons_line_location, "REQUEST", intent2)
                .addAction(R.mipmap.icons_line_recent, "LATER", intent2)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle("Fly Save")
                .setContentText("Would you like to request from the airport now?");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification needs a channel; creating one again with the same id on
        // each broadcast does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(TAG_ALARM_TRIGGER_BROADCAST, "Alarms", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(TAG_ALARM_TRIGGER_BROADCAST);
        }
        Notification noti = builder.build();
        // The fixed id 0 makes each alarm replace the previous notification posted with that id
        // rather than stacking.
        notificationManager.notify(0, noti);

    }

}
