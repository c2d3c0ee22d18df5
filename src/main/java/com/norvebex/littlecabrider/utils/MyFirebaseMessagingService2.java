/*
 * Firebase messaging service that turns each incoming message into a system notification and a
 * stored record. onMessageReceived reads the data payload and calls sendNotification with its
 * title, message and image URL. It then saves a NotificationModel through AppDataManager and
 * writes the returned row id to preferences. sendNotification creates the "LittleOffers" channel
 * on first use and builds a notification that opens MainHomeScreenNew. When an image URL is
 * present, it waits on getBitmapFromUrl to attach a large picture before posting.
 */
package com.norvebex.littlecabrider.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.notification.NotificationModel;
import com.norvebex.littlecabrider.superapp.MainHomeScreenNew;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService2 extends FirebaseMessagingService {
    /**
     * Filled from the data payload of each message; each message overwrites the values left by the
     * one before.
     */
    String ScreenToOpen,KeyID1,KeyID2,RestaurantID,ParentRestaurantID,ProductID,PromoCode;
    AppDataManager database;
    AppPreferences preferences;
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Both helpers are rebuilt on every message from this service's context.
        preferences = new AppPreferences(MyFirebaseMessagingService2.this);
        database = new AppDataManager(MyFirebaseMessagingService2.this);
        AppUtils2.log("FCMonMessageReceived","1");
        // This block only logs the title. The visible notification and the stored record come from
        // the "Title", "Message" and "ImageURL" keys of the data payload below.
        if(remoteMessage.getNotification()!=null){
            String title = remoteMessage.getNotification().getTitle();
            remoteMessage.getNotification().getBody();
            String ImageURL = remoteMessage.getData().get("ImageURL");
            AppUtils2.log("FCMonMessageReceived",":gotNotification:title"+title);
        }
        AppUtils2.log("FCMonMessageReceived","2");
        if(remoteMessage.getData()!=null){
            Map<String, String> data = remoteMessage.getData();
            String title = data.get("Title");
            String res = data.get("Message");
            String HTMLMessage = data.get("HTMLMessage");
            String ImageURL = data.get("ImageURL");
            String BigImageURL = data.get("BigImageURL");
            String EMailID = data.get("EMailID");
            String MobileNumber = data.get("MobileNumber");
            String FormID = data.get("FormID");
            String Response = data.get("Response");
            // The FCM send time in epoch milliseconds, stored as text with the record.
            String Time = String.valueOf(remoteMessage.getSentTime());
            ScreenToOpen = data.get("ScreenToOpen");
            RestaurantID = data.get("RestaurantID");
            ParentRestaurantID = data.get("ParentRestaurantID");
            ProductID = data.get("ProductID");
            KeyID1 = data.get("KeyID1");
            KeyID2 = data.get("KeyID2");
            PromoCode = data.get("PromoCode");
            String bulk = data.get("bulk");
            String Popup = data.get("Popup");
            String NotificationBanner = data.get("NotificationBanner");
            String ButtonText = data.get("ButtonText");
            AppUtils2.log("FCMonMessageReceived",":gotData:title:"+title);
            AppUtils2.log("FCMonMessageReceived",":gotData:message:"+res);
            AppUtils2.log("FCMonMessageReceived",":gotData:ImageURL:"+ImageURL);
            // The notification is posted before the database insert, so a slow image download also
            // delays the insert.
            sendNotification(title, res, ImageURL);
            // The row id from addNotification is stored as a string under "lntid", overwriting the
            // id from the previous message.
            long notificationId = database.addNotification(new NotificationModel(title, res, ImageURL, BigImageURL, FormID, Response, Time));
            if (preferences!=null)
                preferences.put_key_value("lntid", "" + notificationId);
        }
        AppUtils2.log("FCMonMessageReceived","3");
    }
    private void sendNotification(String Title, String body, String ImageURL) {
        Intent intent = new Intent(MyFirebaseMessagingService2.this, MainHomeScreenNew.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is looked up first so that it is created only once. Its display name is
            // the title of whichever message created it, and later messages reuse that channel as
            // it is.
            NotificationChannel mNotificationChannel = mNotificationManager.getNotificationChannel("LittleOffers");
            if (mNotificationChannel == null) {
                mNotificationChannel =
                        new NotificationChannel("LittleOffers" /*Channel ID*/, Title /*Channel name*/, NotificationManager.IMPORTANCE_HIGH);
                mNotificationChannel.enableVibration(true);
                mNotificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mNotificationManager.createNotificationChannel(mNotificationChannel);
            }
        }
        intent.putExtra("custom_key", "custom_value");
        PendingIntent pendingIntent;
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // whose extras are refreshed. FLAG_IMMUTABLE is added from API 23, where the flag first
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(MyFirebaseMessagingService2.this, "LittleOffers")
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setContentTitle(Title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

        if (ImageURL != null && !ImageURL.isEmpty()) {
            Bitmap bigPicture = getBitmapFromUrl(ImageURL);
            if (bigPicture != null) {
                mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture));
            }
        }

        // A fixed id makes each new notification replace the one still showing instead of stacking
        // beside it.
        int notificationId = 0;

        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Downloads synchronously on the calling thread; onMessageReceived runs off the main thread,
     * which allows a blocking network call. Any IOException, such as a malformed URL or a network
     * failure, gives null, and the notification goes out without a picture. decodeStream also
     * returns null for data it cannot decode.
     */
    private Bitmap getBitmapFromUrl(String ImageURL) {
        AppUtils2.log("FCMonMessageReceived","getBitmapFromUrl:imageUrl:"+ImageURL);
        try {
            URL url = new URL(ImageURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            return BitmapFactory.decodeStream(connection.getInputStream());
        } catch (IOException e) {
            AppUtils2.log("FCMonMessageReceived","getBitmapFromUrl:IOException:"+e.getMessage());
            return null;
        }
    }

}
