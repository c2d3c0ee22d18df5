/*
 * Follows a camera capture across three screens. ImagePickerActivity starts CameraActivity, which
 * starts the device camera with an output Uri; that result goes back to the picker, which starts
 * the uCrop screen and returns the cropped Uri. Robolectric launches no started activity, so each
 * test reads the intent a screen started, builds or answers that screen itself, and passes results
 * back with receiveResult. The second test recreates both screens while the camera is out and
 * checks that the shot still arrives without a second camera. A @Before step empties
 * FileProvider's static root cache before each test.
 */
package com.norvebex.littlecabrider.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** A photo taken with the camera and cropped, as FileUploadHelper asks ImagePickerActivity for one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePickerTest {

    /**
     * FileProvider keeps the roots it read in a static map, which outlives the app of an earlier
     * test and its cache folder; each test starts without them.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private field of FileProvider. If the library renames it, getDeclaredField
        // throws NoSuchFieldException and every test fails in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aCameraPhotoIsCroppedAndReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // CAMERA is granted up front, so opening the picker leads straight to the camera screen
        // checked below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent open = new Intent(app, ImagePickerActivity.class);
        // REQUEST_IMAGE_CAPTURE selects the camera path. INTENT_FRONT_CAMERA set to true later
        // shows up as CAMERA_FACING 1 on the device camera intent.
        open.putExtra(ImagePickerActivity.INTENT_IMAGE_PICKER_OPTION, ImagePickerActivity.REQUEST_IMAGE_CAPTURE);
        open.putExtra(ImagePickerActivity.INTENT_FRONT_CAMERA, true);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, open).setup().get();

        // The picker hands the shot to CameraActivity, which asks the device camera for it.
        ShadowActivity.IntentForResult toCamera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), toCamera.intent.getComponent().getClassName());
        // CameraActivity is built from the exact intent the picker started, so it sees the same
        // extras.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera.intent).setup().get();
        ShadowActivity.IntentForResult toDevice = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toDevice.intent.getAction());
        // getIntExtra falls back to 0 when the extra is missing, so this check fails unless the
        // front camera was requested.
        assertEquals(1, toDevice.intent.getIntExtra("android.intent.extras.CAMERA_FACING", 0));
        Uri shot = toDevice.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test creates the photo file itself, as the device camera would, in a camera folder
        // of the external cache under ImagePickerActivity.fileName, before answering the capture
        // request.
        File photo = new File(new File(app.getExternalCacheDir(), "camera"), ImagePickerActivity.fileName);
        assertTrue(photo.createNewFile());
        // An empty reply is enough, because the camera screen answers with the output Uri it chose
        // before starting the camera, not with anything read from the reply.
        shadowOf(camera).receiveResult(toDevice.intent, Activity.RESULT_OK, new Intent());
        assertTrue(camera.isFinishing());
        assertEquals(shot, shadowOf(camera).getResultIntent().getParcelableExtra("path"));

        // Its result goes to the crop screen, whose output is the picker's answer.
        shadowOf(picker).receiveResult(toCamera.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        // The camera's result intent, with its path extra, is handed back unchanged to the picker,
        // which answers by starting uCrop.
        ShadowActivity.IntentForResult toCrop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), toCrop.intent.getComponent().getClassName());
        // A file Uri that need not exist. The picker must hand back whatever Uri uCrop reports in
        // EXTRA_OUTPUT_URI.
        Uri cropped = Uri.fromFile(new File(app.getExternalCacheDir(), "cropped.jpg"));
        shadowOf(picker).receiveResult(toCrop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(cropped, shadowOf(picker).getResultIntent().getParcelableExtra("path"));
    }

    @Test
    public void aPhotoTakenWhileThePhoneIsTurnedIsStillReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent open = new Intent(app, ImagePickerActivity.class);
        open.putExtra(ImagePickerActivity.INTENT_IMAGE_PICKER_OPTION, ImagePickerActivity.REQUEST_IMAGE_CAPTURE);
        // The tests keep controllers rather than activities, because recreate() replaces the
        // activity instance and get() must be called again afterwards.
        ActivityController<ImagePickerActivity> pickerScreen = Robolectric.buildActivity(ImagePickerActivity.class, open).setup();
        ShadowActivity.IntentForResult toCamera = shadowOf(pickerScreen.get()).getNextStartedActivityForResult();
        ActivityController<CameraActivity> cameraScreen = Robolectric.buildActivity(CameraActivity.class, toCamera.intent).setup();
        ShadowActivity.IntentForResult toDevice = shadowOf(cameraScreen.get()).getNextStartedActivityForResult();
        Uri shot = toDevice.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // The rider turns the phone while the device camera is open: both screens are recreated
        // and wait for the shot already asked for, starting no other camera.
        cameraScreen.recreate();
        // The camera screen is recreated first, then the picker. The request intents read before
        // the rotation are still the ones used to deliver results afterwards.
        pickerScreen.recreate();
        CameraActivity camera = cameraScreen.get();
        ImagePickerActivity picker = pickerScreen.get();
        // The earlier camera request was already taken from the queue, so null here shows that the
        // recreated picker did not start another CameraActivity.
        assertNull(shadowOf(picker).getNextStartedActivityForResult());

        File photo = new File(new File(app.getExternalCacheDir(), "camera"), ImagePickerActivity.fileName);
        assertTrue(photo.createNewFile());
        shadowOf(camera).receiveResult(toDevice.intent, Activity.RESULT_OK, new Intent());
        assertEquals(shot, shadowOf(camera).getResultIntent().getParcelableExtra("path"));
        shadowOf(picker).receiveResult(toCamera.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        ShadowActivity.IntentForResult toCrop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), toCrop.intent.getComponent().getClassName());
        // The Uri chosen before the rotation must survive both recreations and become the crop
        // input.
        assertEquals(shot, toCrop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    }
}
