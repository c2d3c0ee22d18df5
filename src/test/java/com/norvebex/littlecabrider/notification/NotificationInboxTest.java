/*
 * Checks the notification inbox screen against rows written directly into the app's database
 * through AppDataManager, with no backend involved. laidOut measures and lays out the list at a
 * fixed 1000 by 2000 pixels so its rows exist as child views that can be read and tapped. The
 * tests compare the database's unread count before and after taps to confirm what the screen marks
 * as read.
 */
package com.norvebex.littlecabrider.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.db.AppDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The notification inbox: rows stored by the push service, read one by one or all at once. */
@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {

    /**
     * Returns the laid-out list; without this step getChildAt would find no rows.
     */
    private static RecyclerView laidOut(NotificationActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rcvNotification);
        // EXACTLY specs force the list to exactly this size, so it binds as many rows as fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void tappingARowShowsItAndMarksItRead() {
        AppDataManager db = new AppDataManager(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // The last argument is a timestamp string in milliseconds, with the first notification 60
        // seconds older than the second; the body holds HTML markup.
        db.addNotification(new NotificationModel("Trip receipt", "Your trip cost <b>KES 450</b>", "", "", "RECEIPT", "", "" + (now - 60000)));
        db.addNotification(new NotificationModel("Offer", "Half price rides today", "", "", "OFFER", "", "" + now));
        assertEquals(2, db.getNotificationsUnreadCount());

        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = laidOut(screen);
        assertEquals(2, list.getAdapter().getItemCount());
        // Mark all as read shows only while there are notifications.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtMarkAllAsRead).getVisibility());

        // Which notification sits first depends on the screen's order, so its title is read rather
        // than assumed.
        View row = list.getChildAt(0);
        String title = ((TextView) row.findViewById(R.id.txtTitle)).getText().toString();
        row.findViewById(R.id.consContainer).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) details.findViewById(R.id.txtTitle)).getText().toString());
        // Opening one notification marks only that one as read, taking the count from 2 to 1.
        assertEquals(1, db.getNotificationsUnreadCount());
    }

    @Test
    public void markAllReadClearsTheUnreadCountAndAnEmptyInboxShowsTheEmptyView() {
        AppDataManager db = new AppDataManager(RuntimeEnvironment.getApplication());
        NotificationActivity empty = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        laidOut(empty);
        // With nothing stored, the mark-all control is hidden and the empty view is shown.
        assertEquals(View.GONE, empty.findViewById(R.id.txtMarkAllAsRead).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.consNoNotification).getVisibility());

        db.addNotification(new NotificationModel("A", "one", "", "", "X", "", "1"));
        db.addNotification(new NotificationModel("B", "two", "", "", "X", "", "2"));
        // A new screen is built so it loads the two rows just stored.
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        screen.findViewById(R.id.txtMarkAllAsRead).performClick();
        assertEquals(0, db.getNotificationsUnreadCount());
        // Once everything is read, the mark-all control hides again.
        assertEquals(View.GONE, screen.findViewById(R.id.txtMarkAllAsRead).getVisibility());
    }
}
