/*
 * Receives Firebase Cloud Messaging messages and turns each data payload into broadcasts,
 * preference changes, a floating dialog, a system notification, or a mix of these.
 * onMessageReceived hands a non-empty data map to processOurPayload, which reads the keys into
 * locals and into instance fields, then calls processFCMCommonData to route on "bulk", "FormID",
 * "MobileNumber" and "Popup". Displaying goes through clearAndShowNotification, which runs
 * ClearGlideCache: the worker thread clears Glide's disk cache, then the main thread clears its
 * memory cache and calls showNotification to pick the target activity and build the notification.
 * A bulk "URLCHANGE" message also posts an encrypted old/new URL report with Volley and parses the
 * pipe-separated reply through FindInArray. Each call of processFCMCommonData ends by storing the
 * message through AppDataManager.addNotification.
 */
package com.norvebex.littlecabrider.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvebex.littlecabrider.FloatingRequestDialog;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.ViewNotificationActivity;
import com.norvebex.littlecabrider.ViewSuperviseActivity;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.notification.NotificationModel;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Firebase creates this service and calls onMessageReceived once per delivered message. The
 * routing fields below live on the service instance, so they pass per-message state from parsing
 * to the later, asynchronous showNotification call.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Used only as the log tag in ClearGlideCache.onPostExecute.
     */
    private String TAG = "MyFirebaseMessagingService";
    /**
     * Both are created fresh in each processFCMCommonData call. NotifyURLChange and
     * urlChangeString read prefs, so they must run only after that assignment.
     */
    AppPreferences prefs;
    AppDataManager database;
    /**
     * Written by processOurPayload and read by showNotification after the cache-clearing task
     * finishes, so showNotification sees whatever values the most recently parsed message left
     * here.
     */
    String ScreenToOpen;
    String RestaurantID;
    String ParentRestaurantID;
    String ProductID;
    String PromoCode;
    /**
     * These start as "" so they are never null, even if showNotification runs before any payload
     * has set them.
     */
    String KeyID1 = "";
    String KeyID2 = "";
    /**
     * Logs the message, records a per-push analytics event, logs delivery metadata, and then
     * processes the data map only when it has at least one entry.
     */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {

        AppUtils2.log("remoteMessageReceived", ":1:");
        // Logs the whole data map as its toString form, which prints every key and value.
        AppUtils2.log("remoteMessageReceived", remoteMessage.getData().toString());
        if (remoteMessage != null) {

            try {
                // A missing PushID goes through nullCheck with "" as the default. The event name
                // is the prefix plus the id, so PushID "42" logs the event "PushID_42".
                String PushID = AppUtils2.nullCheck(remoteMessage.getData().get("PushID"), "");
                AppUtils2.sendFirebaseEvent(
                        getApplicationContext(),
                        "PushID_" + PushID
                );
            } catch (Exception ex) {
                // If the analytics call fails, the failure is only logged, so message processing
                // below still runs.
                AppUtils2.log("remoteMessageReceived", ":Exception:" + ex.getMessage());
            }

            // Only logs the priority, original priority, sent time and time-to-live. These values
            // are not used for routing.
            AppUtils2.log("remoteMessageReceived", ":priority:" + remoteMessage.getPriority());
            AppUtils2.log("remoteMessageReceived", ":rawdata:" + remoteMessage.getOriginalPriority());
            AppUtils2.log("remoteMessageReceived", ":senttime:" + remoteMessage.getSentTime());
            AppUtils2.log("remoteMessageReceived", ":ttl:" + remoteMessage.getTtl());

        } else {
            AppUtils2.log("remoteMessageReceived", ":null:");
        }

        // Catching Throwable means a failure anywhere in payload handling is logged, and the
        // callback still returns normally to Firebase.
        try {
            // A message that carries only a notification block has an empty data map, so it is
            // logged as not ours and ignored here.
            if (remoteMessage.getData().size() > 0) {
                Bundle map = new Bundle();
                Map<String, String> x = remoteMessage.getData();
                for (Map.Entry<String, String> entry : x.entrySet()) {
                    map.putString(entry.getKey(), entry.getValue());
                }

                AppUtils2.log("remoteMessageReceived", ":ours:yes");

                // All routing starts from the raw RemoteMessage. The Bundle built above is not
                // passed on.
                processOurPayload(remoteMessage);


            } else {
                AppUtils2.log("remoteMessageReceived", ":ours:no");

            }



        } catch (Throwable t) {
            AppUtils2.log("remoteMessageReceived", ":Throwable:" + t.toString());
            AppUtils2.log("Error parsing FCM message", t.toString());
        }
    }


    /**
     * Reads each expected key from the data map, passing every value through nullCheck with "" as
     * the default. The routing identifiers go into instance fields for showNotification, and the
     * display and control values are passed to processFCMCommonData.
     */
    private void processOurPayload(RemoteMessage message) {

        String title = AppUtils2.nullCheck(message.getData().get("Title"), "");
        String msg = AppUtils2.nullCheck(message.getData().get("Message"), "");
        String htmlmessage = AppUtils2.nullCheck(message.getData().get("HTMLMessage"), "");
        String imageurl = AppUtils2.nullCheck(message.getData().get("ImageURL"), "");
        String bigimageurl = AppUtils2.nullCheck(message.getData().get("BigImageURL"), "");
        String emailid = AppUtils2.nullCheck(message.getData().get("EMailID"), "");
        String mobilenumber = AppUtils2.nullCheck(message.getData().get("MobileNumber"), "");
        String formid = AppUtils2.nullCheck(message.getData().get("FormID"), "");
        String response = AppUtils2.nullCheck(message.getData().get("Response"), "");

        // getSentTime is a millisecond count, kept as its decimal string. It is stored with the
        // notification record.
        String time = String.valueOf(message.getSentTime());
        // These fields are overwritten on every payload, so a key missing from this message gives
        // "" here, not the previous message's value.
        ScreenToOpen = AppUtils2.nullCheck(message.getData().get("ScreenToOpen"), "");
        RestaurantID = AppUtils2.nullCheck(message.getData().get("RestaurantID"), "");
        ParentRestaurantID = AppUtils2.nullCheck(message.getData().get("ParentRestaurantID"), "");
        ProductID = AppUtils2.nullCheck(message.getData().get("ProductID"), "");

        KeyID1 = AppUtils2.nullCheck(message.getData().get("KeyID1"), "");
        KeyID2 = AppUtils2.nullCheck(message.getData().get("KeyID2"), "");

        PromoCode = AppUtils2.nullCheck(message.getData().get("PromoCode"), "");

        String popup = AppUtils2.nullCheck(message.getData().get("Popup"), "");
        // Keys are matched exactly. This one is lower case ("bulk") while the others are
        // capitalised, and the sender must use the same spelling.
        String bulk = AppUtils2.nullCheck(message.getData().get("bulk"), "");
        String banner = AppUtils2.nullCheck(message.getData().get("NotificationBanner"), "");
        String actionbuttontext = AppUtils2.nullCheck(message.getData().get("ButtonText"), "");

        // The argument order must match the parameter list: formid comes before response, and bulk
        // comes before time.
        processFCMCommonData(title, msg, htmlmessage, imageurl, bigimageurl , emailid, mobilenumber, formid, response, bulk, time, popup, banner, actionbuttontext);
    }


    /**
     * Routes one message. Bulk messages may show a notification and act on URLCHANGE or
     * MICROSERVICES. Messages whose mobile number matches the verified phone act on FormID, and
     * every message is saved to the database. The method is public, so the null guards below turn
     * null optional arguments and fields into "".
     */
    public void processFCMCommonData (String title, String msg, String htmlmessage, String imageurl, String bigimageurl , String emailid, String mobilenumber, String formid, String response, String bulk, String time, String popup, String banner, String actionbuttontext) {

        // After these guards the equals calls below cannot hit a null for these values. title,
        // msg, emailid and imageurl have no guard.
        if (response == null)  response = "";
        if (ScreenToOpen == null) ScreenToOpen = "";
        if (ParentRestaurantID == null) ParentRestaurantID = "";
        if (RestaurantID == null) RestaurantID = "";
        if (ProductID == null) ProductID = "";
        if (PromoCode == null) PromoCode = "";
        if (formid == null) formid = "";
        if (bulk == null) bulk = "";
        if (bulk == null) bulk = "";
        if (mobilenumber == null) mobilenumber = "";
        // bigimageurl must be non-null on entry, because its length is read here.
        if (bigimageurl.length() == 0) bigimageurl = "";
        if (popup == null) popup = "";
        if (htmlmessage == null) htmlmessage = "";
        if (banner == null) banner = "";
        if (actionbuttontext == null) actionbuttontext = "";


        // Debug trace of every routed value. imageurl is logged under two tags.
        AppUtils2.log("fcmtester-email", "" + emailid);
        AppUtils2.log("fcmtester-smallimageurl", "" + imageurl);
        AppUtils2.log("fcmtester-imageurl", "" + imageurl);
        AppUtils2.log("fcmtester-phonenumber", "" + mobilenumber);
        AppUtils2.log("fcmtester-formid", "" + formid);
        AppUtils2.log("fcmtester-bigImageurl", "" + bigimageurl);
        AppUtils2.log("fcmtester-message", "" + msg);
        AppUtils2.log("fcmtester-htmlmessage", "" + htmlmessage);
        AppUtils2.log("fcmtester-response", "" + response);
        AppUtils2.log("fcmtester-title", "" + title);
        AppUtils2.log("fcmtester-popup", "" + popup);
        AppUtils2.log("fcmtester-ScreenToOpen", "" + ScreenToOpen);
        AppUtils2.log("fcmtester-RestaurantID", "" + RestaurantID);
        AppUtils2.log("fcmtester-ParentRestaurantID", "" + ParentRestaurantID);
        AppUtils2.log("fcmtester-ProductID", "" + ProductID);
        AppUtils2.log("fcmtester-PromoCode", "" + PromoCode);

        AppUtils2.log("fcmtester-bulk", "" + bulk);

        // A new preferences wrapper and data manager are built on each message, on the service
        // context.
        prefs = new AppPreferences(this);
        database = new AppDataManager(this);

        // The stored verified phone number below decides whether the per-user branch runs.
        AppUtils2.log("fcmtester-themobilenumber", "" + prefs.getVerifiedPhoneNumber());

        // A bulk message ("1") is shown as a notification whatever its target number. It is also
        // still checked against the verified phone further down.
        if (bulk.equals("1")) {
            clearAndShowNotification(imageurl, bigimageurl, title, msg, htmlmessage, formid, response, time, banner, actionbuttontext);
        }

        if (bulk.equals("1")) {
            // For URLCHANGE, the message text is the new server URL and the title is the
            // connected-server name.
            if (formid.equals("URLCHANGE")) {
                String newUrl = msg;
                if (msg == null) newUrl = "";
                if  (newUrl.length() > 0) {
                    if (!newUrl.equals("")) {
                        // The report is built while getServerUrl still returns the old URL. It
                        // must stay before setServerUrl, or VALUEBEFORE would carry the new URL.
                        NotifyURLChange(urlChangeString(prefs.getServerUrl(), newUrl));

                        // Logs the old and new URLs. The request above has already been queued,
                        // and the stored URL has not changed yet.
                        AppUtils2.log("urls_", "odl_url: " + prefs.getServerUrl() + " new_url: " + newUrl);

                        // From here on, prefs returns the new URL and server name.
                        prefs.setServerUrl(newUrl);
                        prefs.setConnectedServer(title);
                    }
                }
            }




            else if (formid.equals("MICROSERVICES")) {
                // The bulk form of MICROSERVICES stores the message text as-is. The per-user
                // branch below does the same.
                prefs.setMicroserviceString(msg);
            }

        }



        if (prefs != null) {
            // Per-user routing runs only when the payload's MobileNumber exactly equals the stored
            // verified phone number.
            if (mobilenumber.equals(prefs.getVerifiedPhoneNumber())) {
                AppUtils2.log("test", "verified");

                if (formid.equals("ACCEPTREQUEST")) {
                    // ACCEPTREQUEST, CHANGESTATUS_NEW and PAYMENTADDED show nothing. They only
                    // relay the Response value as the data2 extra to broadcast receivers.
                    sendBroadcast("ACCEPTREQUEST", response, "");
                } else if (formid.equals ("URL")) {
                    // URL messages are not shown in the notification panel

                } else if (formid.equals ("CHANGESTATUS_NEW")) {
                    sendBroadcast("CHANGESTATUS_NEW", response, "");
                } else if (formid.equals("CREATECORPORATERIDE")) {
                    AppUtils2.log("fcmcreatecorporateride-encrypted", "" + response);
                    // Logs the raw Response and the result of daes on it. The notification below
                    // still receives the raw value.
                    AppUtils2.log("fcmcreatecorporateride-decrypted", "" + AppPreferences.daes(response));
                    // CREATECORPORATERIDE is displayed through showNotification's supervise
                    // branch, which opens ViewSuperviseActivity with the Response.
                    clearAndShowNotification(imageurl, bigimageurl, title, msg, htmlmessage, formid, response, time, banner, actionbuttontext);
                } else if (formid.equals("MICROSERVICES")) {
                    prefs.setMicroserviceString(msg);
                } else if (formid.equals("FORCELOGOUT")) {
                    // The logged-in flag is cleared before logout runs, and nothing is displayed.
                    prefs.putIsLoggedIn(false);
                    prefs.logout();

                } else if (formid.equals("PAYMENTADDED")) {
                    sendBroadcast("PAYMENTADDED", response, "");
                } else {
                    // Any other FormID shows the floating dialog only when Popup is "1" and
                    // HTMLMessage is non-empty. Otherwise it becomes an ordinary notification.
                    if (popup.equals("1") && !htmlmessage.isEmpty()) {

                        AppUtils2.log("test", "popUp true");
                        // This local shadows the prefs field and is built on the application
                        // context.
                        AppPreferences prefs =  new AppPreferences(getApplicationContext());
                        // FloatingRequestDialog is started with an Intent that has no extras, so
                        // whatever it shows must come from these stored values. They are saved
                        // before startService.
                        prefs.saveNotificationMessage(msg);
                        prefs.saveDriverPicture(imageurl);
                        prefs.saveScreenToOpen(ScreenToOpen);

                        //show dialog for API 23 and above
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

                            // From API 23, drawing over other apps needs a runtime grant. Without
                            // it, the message falls back to a normal notification.
                            if(Settings.canDrawOverlays(getApplicationContext())){
                                // The HTML text is saved only on the paths that start the dialog,
                                // not on the notification fallback.
                                prefs.saveHtmlNotificationMessage(htmlmessage);
                                startService(new Intent(getApplicationContext(), FloatingRequestDialog.class));
                            } else {

                                // Logs whether the plain message contains HTML tags. The result
                                // does not change the path taken.
                                AppUtils2.log("test-html", String.valueOf(AppUtils2.hasHTMLTags(msg)));
                                clearAndShowNotification(imageurl, bigimageurl, title, msg, htmlmessage, formid, response, time, banner, actionbuttontext);

                            }
                        } else {
                            // Settings.canDrawOverlays does not exist below API 23, so on older
                            // devices the dialog service is started without a check.
                            prefs.saveHtmlNotificationMessage(htmlmessage);
                            //start widget service below 23
                            startService(new Intent(getApplicationContext(), FloatingRequestDialog.class));
                        }

                    } else {

                        // Messages without a popup, or with an empty HTML body, become a normal
                        // notification.
                        clearAndShowNotification(imageurl, bigimageurl, title, msg, htmlmessage, formid, response, time, banner, actionbuttontext);

                    }


                }




            }
        }

        // Every routed message is stored, including control messages such as URLCHANGE and
        // FORCELOGOUT. The returned row id is kept as text under "lntid".
        long lntid = database.addNotification(new NotificationModel(title, msg, imageurl, bigimageurl, formid, response, time));

        if (prefs != null) {
            // The id is stored as a string, for example 17 becomes "17".
            prefs.put_key_value( "lntid", "" + lntid);
        }
    }


    /**
     * Sends an implicit broadcast with the fixed action and three string extras. Receivers must
     * filter on that action and read "method", "data2" and "data3". Every caller in this service
     * passes "" for data3.
     */
    public void sendBroadcast(String method, String data2, String data3){
        Intent intent = new Intent();
        // Lets the broadcast also reach components of packages that are in the stopped state.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction("com.craft.little.code");
        intent.putExtra("method", method);
        intent.putExtra("data2", data2);
        intent.putExtra("data3", data3);

        this.getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Packs the ten values into one MyTaskParams, because the AsyncTask takes a single parameter
     * type, and returns at once. The notification appears only after the cache clear, when
     * onPostExecute calls showNotification.
     */
    private void clearAndShowNotification(String smallImage, String bigImage, String title, String message, String htmlmessage, String formid, String Response, String time, String banner, String actionbuttontext) {

        new ClearGlideCache().execute(
                new MyTaskParams(
                        smallImage,
                        bigImage,
                        title,
                        message,
                        htmlmessage,
                        formid,
                        Response,
                        time,
                        banner,
                        actionbuttontext
                )
        );
    }

    /**
     * Chooses one of six cases in order: no FormID and no screen opens the main screen;
     * CREATECORPORATERIDE opens ViewSuperviseActivity; CHARTERPAYMENTSCREEN; a big image; a small
     * image; or plain text. The last four open ViewNotificationActivity. On API 26 and later every
     * case is delegated to createMainNotification, and below that each case builds its own
     * notification.
     */
    private void showNotification(String smallImage, String bigImage, String title, String message, String htmlmessage, String formid, String Response, String time, String banner, String actionbuttontext) {
        int buildVersion = Build.VERSION.SDK_INT;
        AppUtils2.log("fcmtester-buildVersion", "" + buildVersion);

        // For example, a bulk message with FormID "URLCHANGE" is not in the first case, even with
        // no ScreenToOpen, and falls through to the later checks.
        if (formid.equals("") && ScreenToOpen.isEmpty()) {
            AppUtils2.log("fcmtester-logs", "1a");
            // The inline builders below set no notification channel, which API 26 and later
            // require for posting. On those levels, the work goes to createMainNotification with
            // the target activity as an argument.
            if (buildVersion >= Build.VERSION_CODES.O) {
                AppUtils2.log("fcmtester-logs", "1aa");

                // The response argument is "" here. Only the CREATECORPORATERIDE case passes the
                // real Response.
                AppUtils2.createMainNotification(getApplicationContext(),
                        bigImage,
                        smallImage,
                        title,
                        message,
                        htmlmessage,
                        formid,
                        "",
                        ScreenToOpen,
                        ParentRestaurantID,
                        RestaurantID,
                        ProductID,
                        PromoCode,
                        KeyID1,
                        KeyID2,
                        AppUtils2.chooseMainScreen(this),
                        banner,
                        actionbuttontext
                );

            } else {
                AppUtils2.log("fcmtester-logs", "1b");

                // The target activity class comes from chooseMainScreen. The extras carry the
                // routing values for that screen to read.
                Intent intent = new Intent(this, AppUtils2.chooseMainScreen(this));
                intent.putExtra("title", title);
                intent.putExtra("message", message);
                intent.putExtra("image_url", bigImage);
                intent.putExtra("formid", formid);
                intent.putExtra("ScreenToOpen", ScreenToOpen);
                intent.putExtra("RestaurantID", RestaurantID);
                intent.putExtra("ParentRestaurantID", ParentRestaurantID);
                intent.putExtra("ProductID", ProductID);
                intent.putExtra("PromoCode", PromoCode);
                AppUtils2.log("addData1", "" + formid);
                // For SUPERVISECORPORATEREQUEST, an extra app="approved" is added so the opened
                // screen can tell the case apart.
                if (formid.equals("SUPERVISECORPORATEREQUEST")) {
                    AppUtils2.log("fcmtester-logs", "1c");

                    intent.putExtra("app", "approved");
                }

                // The request code is the current millisecond time cast to int. Each notification
                // then gets a distinct PendingIntent, so a match with an older one, whose extras
                // would be reused under flags 0, is unlikely.
                PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), intent, 0);
                Notification n  = new Notification.Builder(getApplicationContext())
                        .setContentTitle(title)
                        .setContentText(message)
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setContentIntent(pIntent)
                        .setAutoCancel(true).build();

                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
                // Every notification in this service is posted with id 0, so each new one replaces
                // the one before.
                notificationManager.notify(0, n);
            }
        } else {
            // The response is passed through only in this case, and it opens ViewSuperviseActivity
            // instead of ViewNotificationActivity.
            if (formid.equals("CREATECORPORATERIDE")) {
                AppUtils2.log("fcmtester-logs", "2");

                if (buildVersion >= Build.VERSION_CODES.O) {

                    AppUtils2.log("fcmtester-logs", "2a");

                    AppUtils2.createMainNotification(getApplicationContext(),
                            bigImage,
                            smallImage,
                            title,
                            message,
                            htmlmessage,
                            formid,
                            Response,
                            ScreenToOpen,
                            ParentRestaurantID,
                            RestaurantID,
                            ProductID,
                            PromoCode,
                            KeyID1,
                            KeyID2,
                            ViewSuperviseActivity.class,
                            banner,
                            actionbuttontext
                    );

                } else {
                    AppUtils2.log("fcmtester-logs", "2b");

                    Intent intentPending2 = new Intent(getApplicationContext(), ViewSuperviseActivity.class);
                    intentPending2.putExtra("title", title);
                    intentPending2.putExtra("message", message);
                    intentPending2.putExtra("image_url", bigImage);
                    // Only this Intent carries the Response payload, under the extra name
                    // "response".
                    intentPending2.putExtra("response", Response);
                    intentPending2.putExtra("ScreenToOpen", ScreenToOpen);
                    intentPending2.putExtra("RestaurantID", RestaurantID);
                    intentPending2.putExtra("ParentRestaurantID", ParentRestaurantID);
                    intentPending2.putExtra("ProductID", ProductID);
                    intentPending2.putExtra("PromoCode", PromoCode);

                    PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), intentPending2, 0);
                    Notification n  = new Notification.Builder(getApplicationContext())
                            .setContentTitle(title)
                            .setContentText(message)
                            .setSmallIcon(R.mipmap.ic_notification)
                            .setContentIntent(pIntent)
                            .setAutoCancel(true).build();

                    NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
                    notificationManager.notify(0, n);

                }


            } else {
                // The comparison ignores case, so "CharterPaymentScreen" and
                // "CHARTERPAYMENTSCREEN" both match.
                if (ScreenToOpen.equalsIgnoreCase("CHARTERPAYMENTSCREEN")) {
                    AppUtils2.log("fcmtester-logs", "CharterPaymentScreen");

                    if (buildVersion >= Build.VERSION_CODES.O) {
                        AppUtils2.createMainNotification(getApplicationContext(),
                                bigImage,
                                smallImage,
                                title,
                                message,
                                htmlmessage,
                                formid,
                                "",
                                ScreenToOpen,
                                ParentRestaurantID,
                                RestaurantID,
                                ProductID,
                                PromoCode,
                                KeyID1,
                                KeyID2,
                                ViewNotificationActivity.class,
                                banner,
                                actionbuttontext
                        );
                    } else {

                        Intent intentPending2 = new Intent(getApplicationContext(), ViewNotificationActivity.class);

                        intentPending2.putExtra("title", title);
                        intentPending2.putExtra("message", message);
                        intentPending2.putExtra("image_url", bigImage);
                        intentPending2.putExtra("ScreenToOpen", ScreenToOpen);
                        // The extra names use a lower-case k ("keyID1"), unlike the fields.
                        intentPending2.putExtra("keyID1", KeyID1);
                        intentPending2.putExtra("keyID2", KeyID2);

                        // FLAG_UPDATE_CURRENT makes any matching PendingIntent take these new
                        // extras. The other branches pass 0 and rely on the time-based request
                        // code.
                        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), intentPending2, PendingIntent.FLAG_UPDATE_CURRENT);
                        Notification n  = new Notification.Builder(getApplicationContext())
                                .setContentTitle(title)
                                .setContentText(message)
                                .setSmallIcon(R.mipmap.ic_notification)
                                .setContentIntent(pIntent)
                                .setAutoCancel(true).build();

                        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                        notificationManager.notify(0, n);
                    }
                } else {

                    // A length above 1 counts as present. A one-character value such as "x" falls
                    // through to the small-image check.
                    if (bigImage.length() > 1) {
                        AppUtils2.log("fcmtester-logs", "3");

                        if (buildVersion >= Build.VERSION_CODES.O) {
                            AppUtils2.log("fcmtester-logs", "3a");

                            AppUtils2.createMainNotification(getApplicationContext(),
                                    bigImage,
                                    smallImage,
                                    title,
                                    message,
                                    htmlmessage,
                                    formid,
                                    "",
                                    ScreenToOpen,
                                    ParentRestaurantID,
                                    RestaurantID,
                                    ProductID,
                                    PromoCode,
                                    KeyID1,
                                    KeyID2,
                                    ViewNotificationActivity.class,
                                    banner,
                                    actionbuttontext
                            );
                        } else {
                            AppUtils2.log("fcmtester-logs", "3b");

                            // The bitmap is loaded from smallImage, and the notification is built
                            // only when Glide delivers it. Big-image URLs below API 26 therefore
                            // show the small image's picture.
                            Glide.with(getApplicationContext())
                                    .asBitmap()
                                    .load(smallImage)
                                    .into(new SimpleTarget<Bitmap>() {
                                              // Glide calls this with the decoded bitmap, which
                                              // becomes the expanded BigPictureStyle picture.
                                              @Override
                                              public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                  Intent intentPending2 = new Intent(getApplicationContext(), ViewNotificationActivity.class);
                                                  intentPending2.putExtra("title", title);
                                                  intentPending2.putExtra("message", message);
                                                  intentPending2.putExtra("image_url", bigImage);
                                                  intentPending2.putExtra("formid", formid);
                                                  intentPending2.putExtra("ScreenToOpen", ScreenToOpen);
                                                  intentPending2.putExtra("RestaurantID", RestaurantID);
                                                  intentPending2.putExtra("ParentRestaurantID", ParentRestaurantID);
                                                  intentPending2.putExtra("ProductID", ProductID);
                                                  intentPending2.putExtra("PromoCode", PromoCode);
                                                  intentPending2.putExtra("keyID1", KeyID1);
                                                  intentPending2.putExtra("keyID2", KeyID2);
                                                  AppUtils2.log("addData1", "" + formid);
                                                  // Adds the same approval extra as the main-screen
                                                  // case.
                                                  if (formid.equals("SUPERVISECORPORATEREQUEST")) {
                                                      intentPending2.putExtra("app", "approved");
                                                  }

                                                  // First tries a build with PRIORITY_MAX. If anything
                                                  // in building or posting throws, the catch repeats
                                                  // the build without the priority.
                                                  try {
                                                      PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), intentPending2, 0);
                                                      Notification n = new Notification.Builder(getApplicationContext())
                                                              .setContentTitle(title)
                                                              .setContentText(message)
                                                              .setSmallIcon(R.mipmap.ic_notification)
                                                              .setContentIntent(pIntent)
                                                              .setAutoCancel(true)
                                                              .setPriority(Notification.PRIORITY_MAX)
                                                              .setStyle(new Notification.BigPictureStyle().bigPicture(resource))
                                                              .build();
                                                      NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
                                                      notificationManager.notify(0, n);
                                                  } catch (Exception ex) {
                                                      // The fallback uses the same Intent and a new
                                                      // request code, so it differs from the first attempt
                                                      // only in priority.
                                                      PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), intentPending2, 0);
                                                      Notification n = new Notification.Builder(getApplicationContext())
                                                              .setContentTitle(title)
                                                              .setContentText(message)
                                                              .setSmallIcon(R.mipmap.ic_notification)
                                                              .setContentIntent(pIntent)
                                                              .setAutoCancel(true)
                                                              .setStyle(new Notification.BigPictureStyle().bigPicture(resource))
                                                              .build();
                                                      NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
                                                      notificationManager.notify(0, n);
                                                  }
                                              }
                                          }
                                    );
                        }

                    } else if (smallImage.length() > 1) {
                        // Reached only when the big image is absent (length up to 1) and the small
                        // image is present.
                        AppUtils2.log("fcmtester-logs", "4");
                        if (buildVersion >= Build.VERSION_CODES.O) {
                            AppUtils2.log("fcmtester-logs", "4a");

                            AppUtils2.createMainNotification(getApplicationContext(),
                                    bigImage,
                                    smallImage,
                                    title,
                                    message,
                                    htmlmessage,
                                    formid,
                                    "",
                                    ScreenToOpen,
                                    ParentRestaurantID,
                                    RestaurantID,
                                    ProductID,
                                    PromoCode,
                                    KeyID1,
                                    KeyID2,
                                    ViewNotificationActivity.class,
                                    banner,
                                    actionbuttontext
                            );
                        } else {
                            AppUtils2.log("fcmtester-logs", "4b");

                            Glide.with(getApplicationContext())
                                    .asBitmap()
                                    .load(smallImage)
                                    .into(new SimpleTarget<Bitmap>() {
                                              @Override
                                              public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                  // Unlike the big-image case, this Intent has no
                                                  // formid extra, although formid still decides the
                                                  // approval extra below.
                                                  Intent intentPending2 = new Intent(getApplicationContext(), ViewNotificationActivity.class);
                                                  intentPending2.putExtra("title", title);
                                                  intentPending2.putExtra("message", message);
                                                  intentPending2.putExtra("image_url", bigImage);
                                                  intentPending2.putExtra("ScreenToOpen", ScreenToOpen);
                                                  intentPending2.putExtra("RestaurantID", RestaurantID);
                                                  intentPending2.putExtra("ParentRestaurantID", ParentRestaurantID);
                                                  intentPending2.putExtra("ProductID", ProductID);
                                                  intentPending2.putExtra("PromoCode", PromoCode);
                                                  intentPending2.putExtra("keyID1", KeyID1);
                                                  intentPending2.putExtra("keyID2", KeyID2);
                                                  AppUtils2.log("addData1", "" + formid);
                                                  if (formid.equals("SUPERVISECORPORATEREQUEST")) {
                                                      intentPending2.putExtra("app", "approved");
                                                  }

                                                  PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), intentPending2, 0);
                                                  Notification n  = new Notification.Builder(getApplicationContext())
                                                          .setContentTitle(title)
                                                          .setContentText(message)
                                                          .setSmallIcon(R.mipmap.ic_notification)
                                                          .setContentIntent(pIntent)
                                                          .setAutoCancel(true)
                                                          .setStyle(new Notification.BigPictureStyle().bigPicture(resource)).build();
                                                  NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
                                                  notificationManager.notify(0, n);
                                              }
                                          }
                                    );
                        }

                    } else {

                        // Neither image qualifies, so the notification is text only.
                        AppUtils2.log("fcmtester-logs", "5");
                        if (buildVersion >= Build.VERSION_CODES.O) {

                            // Logs the title and message that are passed on.
                            AppUtils2.log("fcmtester-logs", "5a title-" + title

                            + "-message-" + message

                            );

                            AppUtils2.createMainNotification(getApplicationContext(),
                                    bigImage,
                                    smallImage,
                                    title,
                                    message,
                                    htmlmessage,
                                    formid,
                                    "",
                                    ScreenToOpen,
                                    ParentRestaurantID,
                                    RestaurantID,
                                    ProductID,
                                    PromoCode,
                                    KeyID1,
                                    KeyID2,
                                    ViewNotificationActivity.class,
                                    banner,
                                    actionbuttontext
                            );
                        } else {
                            AppUtils2.log("fcmtester-logs", "5b");

                            // Same routing extras as the image cases. There is no formid extra,
                            // and no expanded picture.
                            Intent intentPending2 = new Intent(getApplicationContext(), ViewNotificationActivity.class);
                            intentPending2.putExtra("title", title);
                            intentPending2.putExtra("message", message);
                            intentPending2.putExtra("image_url", bigImage);
                            intentPending2.putExtra("ScreenToOpen", ScreenToOpen);
                            intentPending2.putExtra("RestaurantID", RestaurantID);
                            intentPending2.putExtra("ParentRestaurantID", ParentRestaurantID);
                            intentPending2.putExtra("keyID1", KeyID1);
                            intentPending2.putExtra("keyID2", KeyID2);
                            intentPending2.putExtra("ProductID", ProductID);
                            intentPending2.putExtra("PromoCode", PromoCode);
                            AppUtils2.log("addData1", "" + formid);
                            if (formid.equals("SUPERVISECORPORATEREQUEST")) {
                                intentPending2.putExtra("app", "approved");
                            }
                            PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), intentPending2, 0);
                            Notification n  = new Notification.Builder(getApplicationContext())
                                    .setContentTitle(title)
                                    .setContentText(message)
                                    .setSmallIcon(R.mipmap.ic_notification)
                                    .setContentIntent(pIntent)
                                    .setAutoCancel(true).build();

                            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
                            notificationManager.notify(0, n);
                        }
                    }
                }
            }
        }
    }

    /**
     * The cache clear and the display are split across threads. Glide requires the disk cache to
     * be cleared off the main thread, and clearMemory must run on it, so doInBackground does the
     * first and onPostExecute does the second and then shows.
     */
    private class ClearGlideCache extends AsyncTask<MyTaskParams, Void, MyTaskParams> {

        @Override
        protected MyTaskParams doInBackground(MyTaskParams... params) {
            // Concatenating with "" turns a null field into the four-letter text "null". Such a
            // value would pass showNotification's length > 1 image checks.
            final String smallImage = "" + params[0].smallImage;
            final String bigImage = "" + params[0].bigImage;
            final String title = "" + params[0].title;
            final String message = "" + params[0].message;
            final String htmlmessage = "" + params[0].htmlMessage;
            final String formid = "" + params[0].formid;
            final String Response = "" + params[0].Response;
            final String time = "" + params[0].time;
            final String banner = "" + params[0].notificationBanner;
            final String actionbuttontext =  "" + params[0].buttonText;



            // A new holder is returned with the same values, each now non-null.
            MyTaskParams myTaskParams = new MyTaskParams(
                    smallImage,
                    bigImage,
                    title,
                    message,
                    htmlmessage,
                    formid,
                    Response,
                    time,
                    banner,
                    actionbuttontext
            );

            // If the disk clear fails, the error is only logged, and the notification is still
            // shown in onPostExecute.
            try {
                Glide.get(MyFirebaseMessagingService.this).clearDiskCache();
            } catch (Exception ex) {
                AppUtils2.log("Background Task", ex.toString());
            }

            return myTaskParams;
        }

        @Override
        protected void onPostExecute(MyTaskParams params) {
            super.onPostExecute(params);
            // Runs on the main thread after doInBackground, as Glide's memory clear requires.
            Glide.get(MyFirebaseMessagingService.this).clearMemory();
            final String smallimage = "" + params.smallImage;
            final String bigimage = "" + params.bigImage;
            final String Title = "" + params.title;
            final String message = "" + params.message;
            final String htmlmessage = "" + params.htmlMessage;
            final String formid = "" + params.formid;
            final String response = "" + params.Response;
            final String time = "" + params.time;
            final String banner = "" + params.notificationBanner;
            final String actionbuttontext =  "" + params.buttonText;


            // The log uses MyTaskParams.toString, which prints every field.
            AppUtils2.log(TAG, "onPostExecute: MyTaskParams: " + params.toString());
            // The argument order follows showNotification, which is not the order of MyTaskParams'
            // fields.
            showNotification(smallimage, bigimage, Title, message, htmlmessage, formid, response, time, banner, actionbuttontext);
        }
    }

    /**
     * Plain holder that carries one message's display values through ClearGlideCache. The
     * constructor takes formid before Response, while the fields declare Response first, and
     * callers pass arguments by position.
     */
    private static class MyTaskParams {
        String smallImage, bigImage, title, message, htmlMessage, Response, formid, time, notificationBanner, buttonText;

        MyTaskParams(String smallImage, String bigImage, String title, String message, String htmlMessage, String formid, String Response, String time, String notificationBanner, String buttonText) {
            this.smallImage = smallImage;
            this.bigImage = bigImage;
            this.title = title;
            this.formid = formid;
            this.message = message;
            this.htmlMessage = htmlMessage;
            this.Response = Response;
            this.time = time;
            this.notificationBanner = notificationBanner;
            this.buttonText = buttonText;
        }

        /**
         * Builds a single-line dump of every field, used only by the onPostExecute log.
         */
        @Override
        public String toString() {
            return "MyTaskParams{" +

                    "smallImage='" + smallImage + '\'' +
                    ", bigImage='" + bigImage + '\'' +
                    ", title='" + title + '\'' +
                    ", message='" + message + '\'' +
                    ", htmlMessage='" + htmlMessage + '\'' +
                    ", Response='" + Response + '\'' +
                    ", formid='" + formid + '\'' +
                    ", time='" + time + '\'' +
                    ", notificationBanner='" + notificationBanner + '\'' +
                    ", buttonText='" + buttonText + '\'' +

                    '}';
        }
    }

    // Notify service of url change

    public void NotifyURLChange(final String serverString) {
        // The target URL is read from prefs when the request is built, so a later change does not
        // affect a request already created. The form fields come from getParams below.
        StringRequest jsObjRequest = new StringRequest(Request.Method.POST,
                prefs.getFacebookApi(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The reply is passed through daes and then read as alternating key|value
                        // text.
                        String parmResult = AppPreferences.daes(response);
                        String[] entries = parmResult.split("|");
                        String[] key = new String[entries.length/2];
                        String[] values = new String[entries.length/2];
                        String parm = parmResult;

                        // Any exception while parsing ends the loop silently. Pairs parsed before
                        // it stay in the arrays, and later slots stay null.
                        try {
                            int i = 0;
                            // Each pass takes the text up to the next '|' as a key, and the text
                            // up to the following '|', or the rest of the string, as its value.
                            // For example, "STATUS|000|MSG|ok" gives key[0]="STATUS",
                            // values[0]="000", key[1]="MSG", values[1]="ok".
                            while (parm.length() > 0) {
                                int x = parm.indexOf('|');
                                key[i] = parm.substring(0, x);
                                parm = parm.substring(x+1);
                                x = parm.indexOf('|');
                                // With no further '|', the rest of the string is the last value
                                // and the loop ends. A trailing '|', as in "A|1|", also ends it,
                                // with parm empty.
                                if (x < 0) {
                                    values[i] = parm;
                                    parm = "";
                                } else {
                                    values[i] = parm.substring(0, x);
                                    parm = parm.substring(x+1);
                                }
                                i = i + 1;
                            }
                        } catch ( Exception ex) {

                        }

                        // If the key is missing, FindInArray returns "", so the check below simply
                        // does not match.
                        final String STATUS = FindInArray(key, values, "STATUS");

                        AppUtils2.log("response_", "** " + parmResult);


                        // Status "000" is only logged, and no other status leads to any action.
                        if (STATUS.equals("000")) {
                            AppUtils2.log("response_", "** STATUS " + parmResult);
                        }
                    }
                }, new Response.ErrorListener() {
            // Network and server errors are dropped without a log or a retry.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("DATA", serverString);
                params.put("MODULEID", "DRIVER");
                params.put("COUNTRY", prefs.getCountry());
                params.put("CITY", prefs.getCurrentCity());
                return params;
            }
        };
        // Queues the request and returns. The listeners run later, on Volley's delivery thread.
        callServer(jsObjRequest);
    }

    /**
     * Builds
     * "FORMID|NOTIFICATIONRESPONSE|UNIQUEID|<uuid>|MOBILENUMBER|...|VALUEBEFORE|<old>|VALUEAFTER|<new>|"
     * from prefs and the two URLs, then returns it encrypted by eaes. If encryption throws, it
     * returns "".
     */
    public String urlChangeString(String OldUrl, String Newurl){

        // Pipe-separated key/value pairs, encrypted before sending
        String data = "";

        data  +=  "FORMID|NOTIFICATIONRESPONSE|";
        // A new random UUID is made on each call, so two reports of the same change still differ.
        data  +=  "UNIQUEID|" + UUID.randomUUID().toString() + "|";
        data  +=  "MOBILENUMBER|" + prefs.getVerifiedPhoneNumber() + "|";
        data  +=  "EMAIL|" + prefs.getEmailAddress() + "|";
        data  +=  "VALUEBEFORE|" + OldUrl + "|";
        data  +=  "VALUEAFTER|" + Newurl + "|";

        // Logs the full text before encryption, including the phone number and email address.
        AppUtils2.log("urlstring: ", data);

        // Stays "" if eaes throws, and that empty text is what NotifyURLChange then sends as DATA.
        String Base64String = "";
        try {
            Base64String = AppPreferences.eaes(data);

        } catch (Exception ex) {
            AppUtils2.log("Base64String: ", ex.getMessage().toString());
        }

        // Logs the encrypted text that is returned.
        AppUtils2.log("todecrypt-decrpyt", "" +  Base64String);

        return Base64String;
    }

    // Find a key
    public static String FindInArray(String[] Array, String[] Values, String Key) {

        // Return the key value
        String retValue = "";
        if (Key == "") return retValue;

        // Make caps
        Key = Key.toUpperCase();

        // Loop through the array pairs

        for (int i = 0; i < Array.length; i++) {
            // Null slots left by a partial parse make equals throw. The exception is caught and
            // printed, and the scan continues with the next index.
            try {
                // The search key has been upper-cased and the comparison is exact, so stored keys
                // must be upper case too. A lookup for "status" finds "STATUS", and the first
                // match wins.
                if (Array[i].equals(Key)) {
                    // If Values is shorter than Array, this access throws, and the catch skips
                    // that index.
                    retValue = Values[i];
                    break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Returns "" when no key matches, so callers can call equals without a null check.
        return retValue;
    }


    /**
     * Adds the request to the shared queue from RequestQueueManager. Any exception while getting
     * or adding to it is swallowed, so a request that cannot be queued is dropped without notice.
     */
    private void callServer(StringRequest jsObjRequest) {
        try {
            RequestQueueManager.getInstance(this).addToRequestQueue(jsObjRequest);
        } catch (Exception ex) {
        }
    }
}
