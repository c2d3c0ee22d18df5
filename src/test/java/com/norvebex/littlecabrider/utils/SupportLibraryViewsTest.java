/*
 * Runs PhotoPickerHelper inside a Robolectric AppCompatActivity through one single-photo pick. The
 * test answers the helper's source dialog and plays the gallery's result back to the host. It then
 * checks that the next activity started for a result is UCropActivity, and that UCropActivity
 * inflates with a support-library Toolbar. Finally it returns the crop result and expects the
 * listener to get exactly one URI named "CROP_…".
 */
package com.norvebex.littlecabrider.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvebex.littlecabrider.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * uCrop, built on the old support library, crops the photo PhotoPickerHelper picks (for PA2's profile photo), with
 * its resources linked beside androidx (the layouts with PinView and the spinner: BindingLayoutsTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportLibraryViewsTest {

    private AppCompatActivity themedActivity(ActivityController<AppCompatActivity> c) {
        // The theme is set on the uncreated activity so that it is already in place when
        // c.create() inflates AppCompat's decor.
        c.get().setTheme(R.style.AppTheme);
        return c.get();
    }

    @Test
    public void pickedPhotoIsCroppedInUCrop() throws Exception {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity host = themedActivity(c);
        c.create();
        final List<Uri> picked = new ArrayList<>();
        // Only onSingleImagePicked records anything, so picked.size() counts the single-image
        // callbacks the helper makes.
        PhotoPickerHelper helper = new PhotoPickerHelper(host, new PhotoPickerHelper.OnPhotoPickedListener() {
            @Override
            public void onSingleImagePicked(Uri uri) {
                picked.add(uri);
            }

            @Override
            public void onMultipleImagesPicked(List<Uri> uris) {
            }
        });
        c.start().resume();

        // Position 1 of the dialog's list is the choice whose result is handled below as the
        // gallery pick. Idling the main looper runs any work the click posted before the test
        // reads the started activity.
        helper.pickSingleImage();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadowHost = shadowOf(host);
        ShadowActivity.IntentForResult gallery = shadowHost.getNextStartedActivityForResult();
        File photo = new File(host.getCacheDir(), "photo.jpg");
        // createNewFile returns false if photo.jpg already exists, so this assert also needs an
        // empty cache directory.
        assertTrue(photo.createNewFile());
        // Hands RESULT_OK and the photo's file URI back to the host as the answer to the gallery
        // request.
        shadowHost.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent cropIntent = shadowHost.getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), cropIntent.getComponent().getClassName());
        // setup() takes the crop activity through create, start and resume, so its layout is
        // inflated before the view lookups.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        assertNotNull(crop.findViewById(com.yalantis.ucrop.R.id.ucrop));
        assertTrue(crop.findViewById(com.yalantis.ucrop.R.id.toolbar) instanceof android.support.v7.widget.Toolbar);

        Uri cropped = UCrop.getOutput(cropIntent);
        // The crop result is returned as UCrop.EXTRA_OUTPUT_URI holding the output URI from the
        // crop intent. The "CROP_" name checked below therefore comes from the destination the
        // helper put into that intent.
        shadowHost.receiveResult(cropIntent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        assertEquals(1, picked.size());
        assertTrue(picked.get(0).getLastPathSegment().startsWith("CROP_"));
    }
}
