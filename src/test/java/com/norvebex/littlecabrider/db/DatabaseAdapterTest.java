/*
 * Runs AppDataManager on the Robolectric application so that each test starts with an empty SQLite
 * store, and covers saved places, corporate codes and notifications. Saved places are scoped by
 * the current city and country kept in EncryptedPreferences. inCity therefore has to run before
 * createFavz, and again before getAllFavz, to choose which rows are written and read. Corporate
 * codes are filtered by corporate id and keep a count of how often each was saved. Notifications
 * keep an unread flag, which updateUnreadNotification clears, and onLogoutDatabase empties the
 * notification list.
 */
package com.norvebex.littlecabrider.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.norvebex.littlecabrider.notification.NotificationModel;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The SQLite store as AppDataManager uses it: places, corporate codes, push notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseAdapterTest {

    /**
     * Writes the city and country into the encrypted preferences that AppDataManager consults when
     * it saves or lists places. Calling it between saves decides which city each row belongs to.
     */
    private static void inCity(String city, String country) {
        EncryptedPreferences prefs = new EncryptedPreferences(RuntimeEnvironment.getApplication());
        prefs.saveCurrentCity(city);
        prefs.saveCurrentCountry(country);
    }

    @Test
    public void savedPlacesAreListedInTheCityTheyWereSavedIn() {
        AppDataManager data = new AppDataManager(RuntimeEnvironment.getApplication());
        inCity("Nairobi", "Kenya");
        // As PlaceSearchAdapter3 saves a place: name, lat, long, type, description, place type, place id.
        data.createFavz("Yaya Centre", "-1.29", "36.78", "RECENT", "Argwings Kodhek Rd", "mall", "ChIJ-yaya");
        // This place has an empty place type and place id, so only the Yaya Centre row is checked
        // for those columns.
        data.createFavz("O'Neill's; DROP TABLE", "-1.30", "36.80", "HOME", "Dennis Pritt Rd", "", "");
        inCity("Kampala", "Uganda");
        // Switching to Kampala before this save puts Acacia Mall in another city, so Kampala lists
        // 1 row and Nairobi lists 2.
        data.createFavz("Acacia Mall", "0.33", "32.58", "WORK", "Kisementi", "", "");

        // The preferences still say Kampala here, so only the Acacia Mall row comes back.
        Cursor kampala = data.getAllFavz();
        assertEquals(1, kampala.getCount());
        inCity("Nairobi", "Kenya");
        Cursor nairobi = data.getAllFavz();
        assertEquals(2, nairobi.getCount());
        // Yaya Centre was saved first and sits on the last row, so places are listed newest first.
        nairobi.moveToLast();
        // Columns are read by position (1 name, 2 latitude, 3 longitude, 4 type, 9 description),
        // while place type and place id are found by column name.
        assertEquals("Yaya Centre", nairobi.getString(1));
        assertEquals("-1.29", nairobi.getString(2));
        assertEquals("36.78", nairobi.getString(3));
        assertEquals("RECENT", nairobi.getString(4));
        assertEquals("Argwings Kodhek Rd", nairobi.getString(9));
        assertEquals("mall", nairobi.getString(nairobi.getColumnIndex("poi_type")));
        assertEquals("ChIJ-yaya", nairobi.getString(nairobi.getColumnIndex("place_id")));
        // A name with quotes and SQL in it is a value like any other.
        assertEquals(1, data.searchAllFavzCount("O'Neill's; DROP TABLE"));
        // isTypeAdded reports whether a place of that type exists. Deleting by name and type
        // removes the only HOME row, so it then answers false.
        assertTrue(data.isTypeAdded("HOME"));
        data.deleteFavz("O'Neill's; DROP TABLE", "HOME");
        assertFalse(data.isTypeAdded("HOME"));
    }

    @Test
    public void aCorporateCodeSavedTwiceCountsUpAndIsListedForItsCorporate() {
        // Saving the same name, description, corporate and type twice keeps one row for it and
        // raises its count instead of adding a row.
        AppDataManager data = new AppDataManager(RuntimeEnvironment.getApplication());
        // As SA_CorporateCodes saves one: name, description, corporate id, type.
        data.createCorpCode("Audit", "Year-end audit", "CORP1", "FAVOURITE");
        data.createCorpCode("Sales", "Client visits", "CORP1", "FAVOURITE");
        data.createCorpCode("Sales", "Client visits", "CORP1", "FAVOURITE");
        data.createCorpCode("Ops", "Warehouse", "CORP2", "FAVOURITE");

        Cursor codes = data.getAllCorpCode("CORP1");
        // CORP1 has two distinct codes, Audit and Sales; the CORP2 code is not listed.
        assertEquals(2, codes.getCount());
        codes.moveToFirst();
        // Sales comes first: it was saved last, and it also has the higher count.
        assertEquals("Sales", codes.getString(1));
        assertEquals("Client visits", codes.getString(2));
        assertEquals("FAVOURITE", codes.getString(3));
        assertEquals("CORP1", codes.getString(4));
        // Column 5 holds the count, 2 after the duplicate save of Sales.
        assertEquals(2, codes.getInt(5));
        // Column 0 holds the row id, which deleteCorpCode takes, leaving only Audit under CORP1.
        data.deleteCorpCode(codes.getString(0));
        assertEquals(1, data.getAllCorpCode("CORP1").getCount());
    }

    @Test
    public void notificationsAreKeptNewestFirstUntilReadAndClearedAtLogout() {
        AppDataManager data = new AppDataManager(RuntimeEnvironment.getApplication());
        data.addNotification(new NotificationModel("Trip", "Your driver is here", "", "", "", "", "1700000000000"));
        // addNotification returns the new row's id, which is later passed back to
        // updateUnreadNotification.
        long id = data.addNotification(new NotificationModel("Offer", "20% off", "", "https://img.example/o.png", "PROMO", "", "1700000100000"));
        // Both new notifications start unread, so the unread count is 2.
        assertEquals(2, data.getNotificationsUnreadCount());

        ArrayList<NotificationModel> all = data.getAllNotifications();
        // The Offer was added second and has the larger createdOn value, and it comes back first.
        assertEquals("Offer", all.get(0).getTitle());
        assertEquals("1700000100000", all.get(0).getCreatedOn());
        assertEquals("1", all.get(0).getUnread());
        // Marking the Offer read drops the unread count to 1 and sets its unread field to "0".
        data.updateUnreadNotification((int) id);
        assertEquals(1, data.getNotificationsUnreadCount());
        assertEquals("0", data.getAllNotifications().get(0).getUnread());

        data.onLogoutDatabase();
        assertTrue(data.getAllNotifications().isEmpty());
    }
}
