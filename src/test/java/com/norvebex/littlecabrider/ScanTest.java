/*
 * Drives the AS scanner activity under Robolectric with the extras it is opened with, feeds it
 * Barcode objects directly through onScanned, and checks what it hands back. The first test checks
 * that one read finishes the screen with RESULT_OK, a result intent that carries the read text and
 * the passed-through corporate id, and exactly one broadcast that carries the raw text. A second
 * read must not add to that broadcast. The second test checks that another request code keeps the
 * full link, and that setup finishes the activity once the camera is denied.
 */
package com.norvebex.littlecabrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.gms.vision.barcode.Barcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** QR scan (AS) as utils/GoogleZxingScanner opens it: the code read goes back as the result and out as a broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanTest {

    /**
     * Builds the launch intent with the corporate id, task id and broadcast code that the
     * assertions later find in the result and the broadcast. requestCode decides how the read link
     * is returned: 7675 gives only its last path segment, and 4001 gives the whole text.
     */
    private static Intent scannerIntent(int requestCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AS.class);
        intent.putExtra("attendance_corporate_id", "C7");
        intent.putExtra("attendance_task_id", "T9");
        intent.putExtra("broadcast_code", "ATTENDANCE");
        intent.putExtra("REQUEST_CODE_QR", requestCode);
        return intent;
    }

    /**
     * Only displayValue is set, so the scanner under test gets nothing else from the barcode, and
     * no camera is needed to make one.
     */
    private static Barcode code(String text) {
        Barcode barcode = new Barcode();
        barcode.displayValue = text;
        return barcode;
    }

    @Test
    public void aScannedCodeIsReturnedAndBroadcast() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // setup() runs create, start and resume, so the scanner is live before any read is fed in.
        AS scanner = Robolectric.buildActivity(AS.class, scannerIntent(7675)).setup().get();
        scanner.onScanned(code("https://ridehub.example/app/ride/iot/BIKE42"));
        // A second read after the first must not produce another broadcast, which the size check
        // of 1 below proves.
        scanner.onScanned(code("SECOND"));

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        // With request code 7675, the link is cut to its last path segment, BIKE42, while the
        // broadcast keeps the full text as data3.
        assertEquals("BIKE42", result.getStringExtra("qr_text"));
        assertEquals("C7", result.getStringExtra("attendance_corporate_id"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.craft.little.code", sent.get(0).getAction());
        assertEquals("ATTENDANCE", sent.get(0).getStringExtra("method"));
        assertEquals("https://ridehub.example/app/ride/iot/BIKE42", sent.get(0).getStringExtra("data3"));
    }

    @Test
    public void onlyTheIotRequestStripsTheLinkAndNoCameraClosesTheScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AS scanner = Robolectric.buildActivity(AS.class, scannerIntent(4001)).setup().get();
        scanner.onScanned(code("https://ridehub.example/app/ride/iot/BIKE42"));
        assertEquals("https://ridehub.example/app/ride/iot/BIKE42", shadowOf(scanner).getResultIntent().getStringExtra("qr_text"));

        // The permission is denied before a fresh build, which shows that the scanner closes
        // itself during setup when it has no camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<AS> denied = Robolectric.buildActivity(AS.class, scannerIntent(4001)).setup();
        assertTrue(denied.get().isFinishing());
    }
}
