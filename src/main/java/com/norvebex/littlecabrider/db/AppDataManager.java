/*
 * Wraps a DatabaseAdapter so that most calls open the database, run one adapter operation and
 * close it again, for favourite places, corporate codes, contacts and notifications. Favourites
 * are saved and queried with the current city and country, which are read from
 * EncryptedPreferences on each call. Methods that return a Cursor, and the favourite count, open
 * the adapter but leave it open, so the caller must call close() once it has finished reading.
 * Logging out clears the notifications table through a private delete method.
 */
package com.norvebex.littlecabrider.db;

import android.content.Context;
import android.database.Cursor;

import com.norvebex.littlecabrider.notification.NotificationModel;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;

import java.util.ArrayList;

public class AppDataManager {
    /**
     * One adapter instance is shared by every method, so the state left open by a cursor getter is
     * the same one that a later method opens and closes.
     */
    private DatabaseAdapter dbAdapter;
    Context context;

    public AppDataManager(Context context) {
        this.context = context;
        dbAdapter = new DatabaseAdapter(context);
    }

    /**
     * City and country come from preferences rather than parameters, so a favourite is stored
     * under whatever location is current when it is saved. longi, userLat and userLong become an
     * empty string when null, while alias, typez, street and lat are passed on as given.
     */
    public long createFavz(String alias, String typez, String street, String lat, String longi, String userLat, String userLong) {
        EncryptedPreferences sharedPrefs = new EncryptedPreferences(context);
        String currentCity = sharedPrefs.getCurrentCity();
        String currentCountry = sharedPrefs.getCurrentCountry();

        long id;
        dbAdapter.open();
        // Ten values go to the adapter, and the eighth is always an empty string here.
        id = dbAdapter.createFavz(alias, typez, street, lat, AppUtils2.nullCheck(longi, ""), currentCity, currentCountry, "", AppUtils2.nullCheck(userLat, ""), AppUtils2.nullCheck(userLong, ""));
        dbAdapter.close();
        return id;

    }

    public void deleteFavz(String alias, String typez) {

        dbAdapter.open();
        dbAdapter.deleteFavz(alias, typez);
        dbAdapter.close();
    }

    public boolean isTypeAdded(String typez) {
        boolean addorNot = false;
        dbAdapter.open();
        addorNot = dbAdapter.isTypeAdded(typez);
        dbAdapter.close();
        return addorNot;
    }

    /**
     * The adapter stays open after this returns; call close() after reading the cursor.
     */
    public Cursor getLocationTypeDetails(String type) {
        dbAdapter.open();
        return dbAdapter.getLocationTypeDetails(type);
    }

    /**
     * The current city and country from preferences are passed along, and the adapter is left open
     * for the returned cursor.
     */
    public Cursor getAllFavz() {
        dbAdapter.open();
        EncryptedPreferences sharedPrefs = new EncryptedPreferences(context);
        String currentCity = sharedPrefs.getCurrentCity();
        String currentCountry = sharedPrefs.getCurrentCountry();
        return dbAdapter.getAllFavz(currentCity, currentCountry);
    }

    /**
     * Although this returns a plain int, it still leaves the adapter open, so a close() call is
     * needed afterwards.
     */
    public int searchAllFavzCount(String alias) {
        dbAdapter.open();
        EncryptedPreferences sharedPrefs = new EncryptedPreferences(context);
        String currentCity = sharedPrefs.getCurrentCity();
        String currentCountry = sharedPrefs.getCurrentCountry();
        return dbAdapter.searchAllFavzCount(alias, currentCity, currentCountry);
    }

    public long createCorpCode(String newTitle, String code, String extra1, String extra2) {

        long id;
        dbAdapter.open();
        id = dbAdapter.createCorpCodes(newTitle, code, extra1, extra2);
        dbAdapter.close();
        return id;
    }

    public void deleteCorpCode(String code) {

        dbAdapter.open();
        dbAdapter.deleteCorpCodes(code);
        dbAdapter.close();
    }

    /**
     * The query string is forwarded unchanged, and the adapter remains open until close().
     */
    public Cursor getAllCorpCode(String query) {
        dbAdapter.open();
        return dbAdapter.getAllCorpCodes(query);
    }

    // Closes the adapter that a cursor getter left open, once its cursor has been read.
    public void close() {
        dbAdapter.close();
    }

    /**
     * Like the other cursor getters, this one does not close the adapter.
     */
    public Cursor getAllContacts() {
        dbAdapter.open();
        return dbAdapter.getAllContacts();
    }

    public long NewName(String idMoja, String contact) {
        long id;
        dbAdapter.open();
        id = dbAdapter.NewName(idMoja, contact);
        dbAdapter.close();
        return id;
    }

    public long NewImage(String jina, String picha) {
        long id;
        dbAdapter.open();
        id = dbAdapter.NewImage(jina, picha);
        dbAdapter.close();
        return id;
    }

    /**
     * All six values are passed straight to the adapter, and its boolean result is returned as is.
     */
    public boolean checkforallContacts(String idMoja, String contact, String jina, String picha, String time, String paymentMode) {
        boolean addorNot = false;
        dbAdapter.open();
        addorNot = dbAdapter.checkforallContacts(idMoja, contact, jina, picha, time, paymentMode);
        dbAdapter.close();
        return addorNot;
    }

    ////////////////////Notifications Table///////////////////

    public long addNotification(NotificationModel notificationModel) {
        long id;
        dbAdapter.open();
        id = dbAdapter.addNotification(notificationModel);
        dbAdapter.close();
        return id;
    }

    public ArrayList<NotificationModel> getAllNotifications() {
        ArrayList<NotificationModel> chats;
        dbAdapter.open();
        chats = dbAdapter.getNotifications();
        dbAdapter.close();
        return chats;
    }

    private int deleteAllNotifications() {
        int deleteNotifications;
        dbAdapter.open();
        deleteNotifications = dbAdapter.deleteAllNotifications();
        // Only the notification delete and the unread count check isOpen before closing; the other
        // methods close unconditionally.
        if (dbAdapter != null && dbAdapter.isOpen()) {
            dbAdapter.close();
        }
        return deleteNotifications;
    }

    public int getNotificationsUnreadCount() {
        int unreadCount;
        dbAdapter.open();
        unreadCount = dbAdapter.getNotificationsUnreadCount();
        if (dbAdapter != null && dbAdapter.isOpen()) {
            dbAdapter.close();
        }
        return unreadCount;
    }

    /**
     * rid is forwarded as the notification to update, and the adapter's result is widened to long.
     */
    public long updateUnreadNotification(int rid) {
        long id;
        dbAdapter.open();
        id = dbAdapter.updateUnreadNotification(rid);
        dbAdapter.close();
        return id;
    }

    ////////////////////Logout///////////////////

    public void onLogoutDatabase() {

        // Logout clears only notifications, so favourites, corporate codes and contacts remain in
        // the database.
        deleteAllNotifications();
    }

}
