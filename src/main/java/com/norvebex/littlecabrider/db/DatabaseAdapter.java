/*
 * Keeps four local SQLite tables (saved places, corporate codes, contacts and notifications)
 * behind one adapter object. The constructor only builds the open helper. open() must run before
 * any query method, because each of them uses the db field it fills in, and close() releases the
 * connection through the helper. Inserts return the new row id or -1, and methods that return a
 * Cursor leave closing it to the caller. createCorpCodes, NewImage and checkforallContacts look
 * for an existing row first, so repeated saves update or skip instead of adding a row.
 */
package com.norvebex.littlecabrider.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvebex.littlecabrider.notification.NotificationModel;

import java.util.ArrayList;

/**
 * The app's SQLite store: saved places (favourites), corporate codes, contacts and push
 * notifications. Every value goes in as a query parameter.
 */
public class DatabaseAdapter {
    private static final String DATABASE_NAME = "littlecab.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_FAVZ = "favourites";
    private static final String TABLE_CORPCODES = "corporate_codes";
    private static final String TABLE_CONTACTS = "contacts";
    private static final String TABLE_NOTIFICATIONS = "notifications";

    // Cursor order read by the places lists: 1 name, 2 lat, 3 long, 4 type, 5 place id,
    // 6 country, 7 location country, 8 city, 9 general location; poi_type and place_id by name.
    private static final String[] FAVZ_COLUMNS = {"_id", "name", "lat", "lng", "type", "place_id", "country",
            "loc_country", "city", "description", "poi_type"};
    // Read by FromDB: 0 id, 1 name, 2 desc, 3 type, 4 corporate id, 5 counter.
    private static final String[] CORPCODE_COLUMNS = {"_id", "name", "description", "type", "corp_id", "counter"};
    // Read by SelectContactActivity: 1 name, 2 number, 4 contact id.
    private static final String[] CONTACT_COLUMNS = {"_id", "name", "number", "image", "contact_id", "time", "payment_mode"};

    private final DatabaseHelper dbHelper;
    /**
     * Null until open() runs; every query method dereferences it, so calling one of them first
     * throws NullPointerException.
     */
    private SQLiteDatabase db;

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file does not yet exist, so changing these statements
            // has no effect on installs that already created the tables.
            db.execSQL("CREATE TABLE " + TABLE_FAVZ + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, lat TEXT, lng TEXT, type TEXT, "
                    + "description TEXT, city TEXT, country TEXT, loc_country TEXT, poi_type TEXT, place_id TEXT)");
            // counter starts at 1 for a new code, and createCorpCodes raises it on each repeat
            // save. getAllCorpCodes sorts by it, so a code saved three times (counter 3) lists
            // ahead of one saved once.
            db.execSQL("CREATE TABLE " + TABLE_CORPCODES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, "
                    + "type TEXT, corp_id TEXT, counter INTEGER DEFAULT 1)");
            db.execSQL("CREATE TABLE " + TABLE_CONTACTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT, image TEXT, "
                    + "contact_id TEXT, time TEXT, payment_mode TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_NOTIFICATIONS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, message TEXT, "
                    + "image_url TEXT, big_image_url TEXT, form_id TEXT, response TEXT, created_on TEXT, unread TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public DatabaseAdapter(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public DatabaseAdapter open() {
        // getWritableDatabase opens or creates the file and may run onCreate. Returning this lets
        // a caller chain new DatabaseAdapter(context).open().
        db = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    // A query parameter may not be null; a missing value matches the empty text.
    private static String nn(String value) {
        return value == null ? "" : value;
    }

    public boolean isOpen() {
        return db != null && db.isOpen();
    }

    //////////////////// Favourites ///////////////////

    public long createFavz(String name, String lat, String lng, String type, String description, String city, String country,
                           String locCountry, String poiType, String placeId) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("lat", lat);
        values.put("lng", lng);
        values.put("type", type);
        values.put("description", description);
        values.put("city", city);
        values.put("country", country);
        values.put("loc_country", locCountry);
        values.put("poi_type", poiType);
        values.put("place_id", placeId);
        // Every value is stored as given, nulls included. No duplicate check is made, so the same
        // place saved twice gives two rows.
        return db.insert(TABLE_FAVZ, null, values);
    }

    public void deleteFavz(String name, String type) {
        // Removes every row whose name and type both match, not only the newest one.
        db.delete(TABLE_FAVZ, "name = ? AND type = ?", new String[]{nn(name), nn(type)});
    }

    public boolean isTypeAdded(String type) {
        // queryNumEntries runs a COUNT with the where clause, so this is true as soon as one
        // favourite of the type exists.
        return DatabaseUtils.queryNumEntries(db, TABLE_FAVZ, "type = ?", new String[]{nn(type)}) > 0;
    }

    public Cursor getLocationTypeDetails(String type) {
        return db.query(TABLE_FAVZ, FAVZ_COLUMNS, "type = ?", new String[]{nn(type)}, null, null, "_id DESC");
    }

    public Cursor getAllFavz(String city, String country) {
        // Both city and country must match exactly. A null argument matches only rows whose column
        // holds the empty text, not rows holding NULL.
        return db.query(TABLE_FAVZ, FAVZ_COLUMNS, "city = ? AND country = ?", new String[]{nn(city), nn(country)}, null, null, "_id DESC");
    }

    public int searchAllFavzCount(String name, String city, String country) {
        return (int) DatabaseUtils.queryNumEntries(db, TABLE_FAVZ, "name = ? AND city = ? AND country = ?",
                new String[]{nn(name), nn(city), nn(country)});
    }

    //////////////////// Corporate codes ///////////////////

    /**
     * A code saved again under the same corporate only counts up its counter.
     */
    public long createCorpCodes(String name, String description, String corpId, String type) {
        // Only the _id is fetched, because an existing row needs nothing else: it is just counted
        // up.
        Cursor cursor = db.query(TABLE_CORPCODES, new String[]{"_id"}, "name = ? AND corp_id = ?", new String[]{nn(name), nn(corpId)}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                // The increment runs inside SQL, so the stored value is read and raised in one
                // statement. The id of the existing row is returned instead of a new one.
                db.execSQL("UPDATE " + TABLE_CORPCODES + " SET counter = counter + 1 WHERE _id = ?", new Object[]{id});
                return id;
            }
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("description", description);
        values.put("corp_id", corpId);
        values.put("type", type);
        // A new row takes counter 1 from the column default, since counter is not put into the
        // values.
        return db.insert(TABLE_CORPCODES, null, values);
    }

    public void deleteCorpCodes(String id) {
        db.delete(TABLE_CORPCODES, "_id = ?", new String[]{nn(id)});
    }

    public Cursor getAllCorpCodes(String corpId) {
        return db.query(TABLE_CORPCODES, CORPCODE_COLUMNS, "corp_id = ?", new String[]{nn(corpId)},
                null, null, "counter DESC");
    }

    //////////////////// Contacts ///////////////////

    public Cursor getAllContacts() {
        return db.query(TABLE_CONTACTS, CONTACT_COLUMNS, null, null, null, null, "name");
    }

    public long NewName(String contactId, String number) {
        ContentValues values = new ContentValues();
        values.put("contact_id", contactId);
        values.put("number", number);
        // Inserts a row with only contact_id and number set. Unlike checkforallContacts, it does
        // not look for an existing number first.
        return db.insert(TABLE_CONTACTS, null, values);
    }

    public long NewImage(String name, String image) {
        ContentValues values = new ContentValues();
        values.put("image", image);
        // Updates the image of every contact with this name first. The return is then the count of
        // updated rows, while the insert branch below returns a row id or -1, so the two meanings
        // share one long.
        int updated = db.update(TABLE_CONTACTS, values, "name = ?", new String[]{nn(name)});
        if (updated > 0) return updated;
        // name is added only for the insert, because on the update path it is the match key, not a
        // value to change.
        values.put("name", name);
        return db.insert(TABLE_CONTACTS, null, values);
    }

    /**
     * Adds the contact unless its number is stored already; true when it was added.
     */
    public boolean checkforallContacts(String contactId, String number, String name, String image, String time, String paymentMode) {
        if (DatabaseUtils.queryNumEntries(db, TABLE_CONTACTS, "number = ?", new String[]{nn(number)}) > 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("number", number);
        values.put("image", image);
        values.put("contact_id", contactId);
        values.put("time", time);
        values.put("payment_mode", paymentMode);
        // The insert's -1 failure result becomes false, the same answer as a duplicate number.
        return db.insert(TABLE_CONTACTS, null, values) != -1;
    }

    //////////////////// Notifications ///////////////////

    public long addNotification(NotificationModel notificationModel) {
        ContentValues values = new ContentValues();
        values.put("title", notificationModel.getTitle());
        values.put("message", notificationModel.getMessage());
        values.put("image_url", notificationModel.getImageUrl());
        values.put("big_image_url", notificationModel.getBigImageUrl());
        values.put("form_id", notificationModel.getFormId());
        values.put("response", notificationModel.getResponse());
        values.put("created_on", notificationModel.getCreatedOn());
        values.put("unread", notificationModel.getUnread());
        return db.insert(TABLE_NOTIFICATIONS, null, values);
    }

    /**
     * Newest first.
     */
    public ArrayList<NotificationModel> getNotifications() {
        ArrayList<NotificationModel> notifications = new ArrayList<>();
        Cursor cursor = db.query(TABLE_NOTIFICATIONS, new String[]{"_id", "title", "message", "image_url", "big_image_url",
                "form_id", "response", "created_on", "unread"}, null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                // Columns 1 to 7 feed the constructor in query order; the id and the unread flag
                // are set afterwards from columns 0 and 8.
                NotificationModel model = new NotificationModel(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7));
                model.setId(cursor.getInt(0));
                model.setUnread(cursor.getString(8));
                notifications.add(model);
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return notifications;
    }

    public int deleteAllNotifications() {
        // The where clause "1" matches every row and makes delete report how many rows it removed,
        // which a null clause would not.
        return db.delete(TABLE_NOTIFICATIONS, "1", null);
    }

    public int getNotificationsUnreadCount() {
        // Unread is stored as the text "1". updateUnreadNotification writes "0", so a read
        // notification drops out of this count.
        return (int) DatabaseUtils.queryNumEntries(db, TABLE_NOTIFICATIONS, "unread = ?", new String[]{"1"});
    }

    public long updateUnreadNotification(int id) {
        ContentValues values = new ContentValues();
        values.put("unread", "0");
        // Returns the number of rows changed: 1 when the id exists, 0 otherwise.
        return db.update(TABLE_NOTIFICATIONS, values, "_id = ?", new String[]{String.valueOf(id)});
    }
}
