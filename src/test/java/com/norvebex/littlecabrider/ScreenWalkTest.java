/*
 * Walks a rider from the launcher activity to the home screen and then the ride screen under
 * Robolectric with native graphics, so views are really measured, laid out and drawn at the
 * configured phone size. Every control goes through tap, which scrolls it into view, asserts that
 * it has a size and is at least half shown, and dispatches a real touch at its visible centre from
 * the window root. Every screen goes through look, which dumps the visible view tree and saves a
 * PNG. BackendRule answers the app's requests, and awaitReply waits for each named one, so a
 * screen is only inspected after its data has arrived. next idles the main looper before it asks
 * BackendRule for the started activity.
 */
package com.norvebex.littlecabrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chaos.view.PinView;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.notification.NotificationActivity;
import com.norvebex.littlecabrider.superapp.MainHomeScreenNew;
import com.norvebex.littlecabrider.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A rider's way in by touch on a phone of 360 by 740 dp, from the launcher to the home: each control is
 * tapped where it shows, and fails if it is 0 px, off the screen or covered. Each screen's views (size and
 * place) are printed and its picture saved in target/walk/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rKE-w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * The rule serves the backend for the whole walk; each awaitReply names the request that the
     * current screen is expected to have sent.
     */
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void aRiderSignsInAndReachesTheHomeByTouch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(StartingActivity.class, launcher).setup().get();
        // The starting screen moves on after a delay, so the looper is advanced by one second of
        // fake time before the next started activity is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent toSignIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GSA.class.getName(), toSignIn.getComponent().getClassName());
        GSA gsa = Robolectric.buildActivity(GSA.class, toSignIn).setup().get();
        server.awaitReply("GetNotificationTypes");
        look("gsa", gsa);
        tap(gsa, gsa.findViewById(R.id.tiePhoneNumber));
        ((EditText) gsa.findViewById(R.id.tiePhoneNumber)).setText("712345678");
        // Picks the first notification channel row. getChildAt(0) only returns it because the list
        // has already been laid out by the native layout and the idles in look.
        tap(gsa, ((RecyclerView) gsa.findViewById(R.id.reclCategories)).getChildAt(0).findViewById(R.id.llItem));
        tap(gsa, gsa.findViewById(R.id.textViewGetStartedNext));
        // The next button opens a confirmation dialog. The dialog is its own window, so its decor
        // view, not the activity's, is the root for both look and tap.
        Dialog confirm = ShadowDialog.getLatestDialog();
        look("gsa_confirm", confirm.getWindow().getDecorView());
        tap(confirm.getWindow().getDecorView(), confirm.findViewById(R.id.txtAction));

        VPA vpa = next(gsa, VPA.class);
        Received sent = server.awaitReply("SendNotification");
        look("vpa", vpa);
        // The code is read from the text that the app sent to the backend: the four digits after
        // "code is". find() must succeed, or the walk stops here.
        Matcher code = Pattern.compile("code is (\\d{4})").matcher(sent.json.getJSONObject("SendNotification").getString("NotificationText"));
        assertTrue(code.find());
        tap(vpa, vpa.findViewById(R.id.firstPinView));
        ((PinView) vpa.findViewById(R.id.firstPinView)).setText(code.group(1));

        // Entering the four digits is the only action before next, so VPA moves on by itself once
        // the code matches.
        SUA sua = next(vpa, SUA.class);
        server.awaitReply("GETRIDERDETAILS");
        look("sua", sua);
        tap(sua, sua.findViewById(R.id.editTextFirstName));
        ((EditText) sua.findViewById(R.id.editTextFirstName)).setText("Jane");
        tap(sua, sua.findViewById(R.id.editTextLastName));
        ((EditText) sua.findViewById(R.id.editTextLastName)).setText("Rider");
        // A wallet option is chosen before completing registration; SignInTest shows that
        // registering is refused until one is chosen.
        tap(sua, sua.radioWallets.getChildAt(0));
        tap(sua, sua.findViewById(R.id.layoutCompleteRegistration));
        server.awaitReply("REGISTER");

        MainHomeScreenNew home = next(sua, MainHomeScreenNew.class);
        server.awaitReply("GETSUPERAPPITEMS_V3");
        look("home", home);
        // The notification icon, the favourites icon and the expand-options text each start an
        // activity. getNextStartedActivity consumes that start, so each check sees only the start
        // caused by its own tap.
        tap(home, home.findViewById(R.id.imgNotification));
        assertEquals(NotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home, home.findViewById(R.id.imgFavSuperApp));
        assertEquals(AddFavourites.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home, home.findViewById(R.id.txtExpandOptions));
        assertEquals(AddFavourites.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        RecyclerView panels = home.findViewById(R.id.reclPanels);
        // The first item of the first panel is the ride tile. The nested list is reached through
        // getChildAt, so both lists must already be laid out.
        View rides = ((RecyclerView) panels.getChildAt(0).findViewById(R.id.reclPanelItems)).getChildAt(0);
        tap(home, rides.findViewById(R.id.llItem));
        HSStarboyNew ride = next(home, HSStarboyNew.class);
        look("ride", ride);
    }

    /**
     * Idles first, so a startActivity posted by the last tap has run before BackendRule looks up
     * the next screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return BackendRule.next(from, type);
    }

    /**
     * Uses the decor view of the activity window as the root, so the touch travels down the whole
     * hierarchy as a real one would.
     */
    private static void tap(Activity screen, View control) {
        tap(screen.getWindow().getDecorView(), control);
    }

    /** Brings the control on the screen as a rider scrolls to it, then taps its middle; it must take the touch. */
    private static void tap(View root, View control) {
        shadowOf(Looper.getMainLooper()).idle();
        // immediate=true makes the parents scroll without animation, so the control is in place
        // before the visibility checks; the idles around the call let layout settle.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        String name = name(control);
        Rect shown = new Rect();
        assertTrue(name + " is not on the screen", control.isShown() && control.getGlobalVisibleRect(shown));
        assertTrue(name + " is 0 px: " + shown, control.getWidth() > 0 && control.getHeight() > 0);
        // A control counts as on the screen when, in each direction, at least half of the smaller
        // of its size and the root's size is visible. For example, a 400 px tall control in a 1480
        // px root needs 200 px showing.
        assertTrue(name + " is off the screen: " + shown, shown.width() * 2 >= Math.min(control.getWidth(), root.getWidth())
                && shown.height() * 2 >= Math.min(control.getHeight(), root.getHeight()));
        // A one-element array lets the lambda record the touch. Returning false leaves the
        // control's own handling in place, so the click still happens.
        boolean[] reached = new boolean[1];
        control.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return false;
        });
        // The centre of the visible part, not of the whole view, is used, so a partly scrolled
        // control is hit where it actually shows.
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        long now = SystemClock.uptimeMillis();
        // getGlobalVisibleRect gives window coordinates, and the root is that window's decor view,
        // so x and y need no conversion before dispatch.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The listener is removed before the assertion, so a failure leaves no test hook on the
        // view.
        control.setOnTouchListener(null);
        assertTrue(name + " is covered where it shows: " + shown, reached[0]);
        // Idles so that whatever the click posted, such as starting an activity or sending a
        // request, has run before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void look(String name, Activity screen) throws Exception {
        look(name, screen.getWindow().getDecorView());
    }

    /** Prints each shown view's size and place, and saves the picture of the screen. */
    private static void look(String name, View root) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + name + " " + root.getWidth() + "x" + root.getHeight());
        print(root, "");
        // The bitmap takes the root's laid-out size. createBitmap throws on a width or height of
        // 0, so look only works on a measured window.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The result of mkdirs is ignored, because the directory already exists after the first
        // screen is saved.
        new File("target/walk").mkdirs();
        try (OutputStream out = new FileOutputStream("target/walk/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so the dump lists
        // only what the rider can see.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        // Positions are in window coordinates, the same space that tap uses.
        view.getLocationInWindow(at);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + name(view) + " " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1] + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view) {
        try {
            // getResourceEntryName throws for a view without an id or without a resource entry, so
            // such views fall back to their class name alone.
            return view.getClass().getSimpleName() + "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName();
        }
    }
}
