package com.norvebex.littlecabrider.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** A photo taken with the camera and cropped, as FileUploadHelper asks ImagePickerActivity for one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePickerTest {

    @Test
    public void aCameraPhotoIsCroppedAndReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent open = new Intent(app, ImagePickerActivity.class);
        open.putExtra(ImagePickerActivity.INTENT_IMAGE_PICKER_OPTION, ImagePickerActivity.REQUEST_IMAGE_CAPTURE);
        open.putExtra(ImagePickerActivity.INTENT_FRONT_CAMERA, true);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, open).setup().get();

        // The picker hands the shot to CameraActivity, which asks the device camera for it.
        ShadowActivity.IntentForResult toCamera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), toCamera.intent.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera.intent).setup().get();
        ShadowActivity.IntentForResult toDevice = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toDevice.intent.getAction());
        assertEquals(1, toDevice.intent.getIntExtra("android.intent.extras.CAMERA_FACING", 0));
        Uri shot = toDevice.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(new File(app.getExternalCacheDir(), "camera"), ImagePickerActivity.fileName);
        assertTrue(photo.createNewFile());
        shadowOf(camera).receiveResult(toDevice.intent, Activity.RESULT_OK, new Intent());
        assertTrue(camera.isFinishing());
        assertEquals(shot, shadowOf(camera).getResultIntent().getParcelableExtra("path"));

        // Its result goes to the crop screen, whose output is the picker's answer.
        shadowOf(picker).receiveResult(toCamera.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        ShadowActivity.IntentForResult toCrop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), toCrop.intent.getComponent().getClassName());
        Uri cropped = Uri.fromFile(new File(app.getExternalCacheDir(), "cropped.jpg"));
        shadowOf(picker).receiveResult(toCrop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(cropped, shadowOf(picker).getResultIntent().getParcelableExtra("path"));
    }
}
