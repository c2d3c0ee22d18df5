/*
 * Runs the app end to end inside Robolectric instead of checking anything. start() brings up a
 * BackendStandIn and puts its URL in the system property named by
 * RequestQueueManager.BACKEND_PROPERTY, then builds StartingActivity from a launcher intent. For
 * at most five steps it takes each intent the running activity started from the shadow application
 * and builds that activity in its place. The screen left in front is drawn into a bitmap and
 * written as a PNG. A finally block clears the property and stops the backend, even when a step
 * throws.
 */
package com.norvebex.littlecabrider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norvebex.littlecabrider.backend.BackendStandIn;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README), not a test: starts the backend stand-in on 127.0.0.1, points the app at it,
 * launches StartingActivity as Android's launcher does, starts each screen the running one asks for, as the
 * host would, and saves what the last one shows to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // start(0) returns the started instance, and its url() is what goes into the property on
        // the next line.
        BackendStandIn backend = new BackendStandIn().start(0);
        System.setProperty(RequestQueueManager.BACKEND_PROPERTY, backend.url());
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), StartingActivity.class);
            ActivityController<? extends Activity> current = Robolectric.buildActivity(StartingActivity.class, intent).setup();
            // Each step idles the main looper over one second of clock, so posted and delayed work
            // can start the next screen. A step in which nothing was started just waits again, so
            // the loop ends after five steps however many screens were opened.
            for (int step = 0; step < 5; step++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    continue;
                }
                // asSubclass throws ClassCastException if the started component is not an
                // Activity.
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The old screen is paused and stopped, as the host does when another screen comes
                // to the front. It is destroyed only if it called finish; otherwise it stays
                // alive, as if underneath the new one.
                current.pause().stop();
                if (current.get().isFinishing()) {
                    current.destroy();
                }
                current = Robolectric.buildActivity(screen, next).setup();
                System.out.println("started " + screen.getName());
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Activity shown = current.get();
            View root = shown.getWindow().getDecorView();
            // Bitmap.createBitmap throws on a zero width or height, so this relies on the decor
            // view having been laid out by setup and the final idle.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // The drawing has real pixels because the class runs in GraphicsMode NATIVE.
            root.draw(new Canvas(picture));
            // The path is relative to the working directory, and FileOutputStream fails if target
            // does not exist there.
            try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("showing " + shown.getClass().getName() + "; picture in target/start-screen.png");
        } finally {
            // The property is cleared so later code in the same JVM does not inherit this
            // backend's address.
            System.clearProperty(RequestQueueManager.BACKEND_PROPERTY);
            backend.stop();
        }
    }
}
