/*
 * Starts the system camera with an output Uri that points at a file in the external cache's camera
 * folder. When the camera reports RESULT_OK, it ends itself and returns that Uri in the "path"
 * extra. The Uri is built in onCreate, kept across recreation by onSaveInstanceState, and read
 * back in onActivityResult, so all three must use the same "photoUri" key.
 */
package com.norvebex.littlecabrider.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes one photo with the device camera into the picker's cache file ("camera/" + fileName in
 * the external cache) and returns its Uri under "path". front_camera asks for the front lens.
 */
public class CameraActivity extends AppCompatActivity {
    private static final int REQUEST_TAKE_PHOTO = 1;
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the camera has already been launched, so only the saved Uri is
        // restored; falling through would start a second capture.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            return;
        }
        // The extra goes to AppUtils2.nullCheck along with a fallback name built from the current
        // time in milliseconds plus ".jpg".
        String fileName = AppUtils2.nullCheck(getIntent().getStringExtra("fileName"), System.currentTimeMillis() + ".jpg");
        boolean frontCamera = getIntent().getBooleanExtra("front_camera", false);

        File path = new File(getExternalCacheDir(), "camera");
        if (!path.exists()) path.mkdirs();
        // The authority string must match a FileProvider declared for this app, or getUriForFile
        // throws.
        photoUri = FileProvider.getUriForFile(this, "com.norvebex.littlecabrider.fileprovider", new File(path, fileName));

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // This grant lets the camera app write the photo through the content Uri.
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (frontCamera) {
            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, including the user backing out, returns RESULT_CANCELED with an empty
        // intent; finish runs in both cases.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            Intent result = new Intent();
            result.putExtra("path", photoUri);
            setResult(Activity.RESULT_OK, result);
        } else {
            setResult(Activity.RESULT_CANCELED, new Intent());
        }
        finish();
    }
}
