/*
 * Wraps photo selection for an activity or a fragment. Both constructors register five result
 * launchers at once, so the helper must be created before its host reaches the started state.
 * pickSingleImage offers the camera or the gallery; either way the chosen image goes through
 * startCrop and UCrop. onCropResult then delivers the cropped URI, or null on cancel, to
 * onSingleImagePicked. pickMultipleImages skips cropping and hands the gallery list straight to
 * onMultipleImagesPicked.
 */
package com.norvebex.littlecabrider.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.norvebex.littlecabrider.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PhotoPickerHelper {


    // Result listeners
    public interface OnPhotoPickedListener {
        void onSingleImagePicked(Uri uri);

        void onMultipleImagesPicked(List<Uri> uris);
    }

    /**
     * The host activity, or the fragment's context taken at construction, used for the dialog,
     * permission checks, files and colours.
     */
    private final Context context;
    private OnPhotoPickedListener listener;
    private ActivityResultLauncher<PickVisualMediaRequest> pickSingleMedia;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Uri> takePicture;
    private ActivityResultLauncher<Intent> cropImage;
    private ActivityResultLauncher<String> requestCameraPermission;
    /**
     * The camera output location is kept here between launchCamera and onCameraResult, because
     * TakePicture reports only success and not the URI.
     */
    private Uri currentPhotoUri;

    public PhotoPickerHelper(@NonNull AppCompatActivity activity, @NonNull OnPhotoPickedListener listener) {
        this.context = activity;
        this.listener = listener;
        initPickers(activity, null);
    }

    public PhotoPickerHelper(@NonNull Fragment fragment, @NonNull OnPhotoPickedListener listener) {
        this.context = fragment.requireContext();
        this.listener = listener;
        initPickers(null, fragment);
    }

    /**
     * Exactly one argument is non-null. The method references route each launcher's result to its
     * handler.
     */
    private void initPickers(AppCompatActivity activity, Fragment fragment) {
        if (activity != null) {
            pickSingleMedia = activity.registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onImageSelected);
            pickMultipleMedia = activity.registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(), this::onImagesSelected);
            takePicture = activity.registerForActivityResult(new ActivityResultContracts.TakePicture(), this::onCameraResult);
            cropImage = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCropResult);
            requestCameraPermission = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
        } else if (fragment != null) {
            pickSingleMedia = fragment.registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onImageSelected);
            pickMultipleMedia = fragment.registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(), this::onImagesSelected);
            takePicture = fragment.registerForActivityResult(new ActivityResultContracts.TakePicture(), this::onCameraResult);
            cropImage = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCropResult);
            requestCameraPermission = fragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
        }
    }

    /**
     * A null URI means the picker was closed without a choice, and nothing is reported.
     */
    private void onImageSelected(Uri uri) {
        if (uri != null) startCrop(uri);
    }

    /**
     * The system multi-picker returns an empty list when nothing is chosen, and that list is
     * passed on as it is.
     */
    private void onImagesSelected(List<Uri> uris) {
        if (listener != null) listener.onMultipleImagesPicked(uris);
    }

    private void onCameraResult(boolean success) {
        if (success && currentPhotoUri != null) {
            startCrop(currentPhotoUri);
        }
    }

    /**
     * Only RESULT_OK and RESULT_CANCELED are reported. Any other result code, such as a crop
     * error, never reaches the listener.
     */
    private void onCropResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Uri resultUri = UCrop.getOutput(result.getData());
            if (listener != null) listener.onSingleImagePicked(resultUri);
        } else if (result.getResultCode() == Activity.RESULT_CANCELED && listener != null) {
            listener.onSingleImagePicked(null);
        }
    }

    /**
     * A denied permission ends the flow without calling the listener.
     */
    private void onPermissionResult(boolean granted) {
        if (granted) launchCamera();
    }

    // === Public API ===
    public void pickSingleImage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select Image From");
        // which is the index of the tapped item: 0 for the camera, 1 for the gallery.
        builder.setItems(new String[]{"Take Photo", "Choose from Gallery"}, (dialog, which) -> {
            if (which == 0) {
                // The permission is requested only when it is missing. A grant comes back through
                // onPermissionResult, which then launches the camera.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                } else {
                    requestCameraPermission.launch(Manifest.permission.CAMERA);
                }
            } else if (which == 1) {
                pickSingleMedia.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build());
            }
        });
        builder.show();
    }

    public void pickMultipleImages() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    // === Internal Helpers ===
    private void launchCamera() {
        // When no file can be created, the URI is null and the camera is not opened.
        currentPhotoUri = createTempUri();
        if (currentPhotoUri != null) takePicture.launch(currentPhotoUri);
    }

    private Uri createTempUri() {
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
            String imageFileName = "IMG_" + timeStamp + "_";
            File storageDir = new File(context.getExternalCacheDir(), "camera");
            if (!storageDir.exists()) storageDir.mkdirs();
            // createTempFile adds random characters before ".jpg", so two photos taken in the same
            // second still get separate files.
            File photoFile = File.createTempFile(imageFileName, ".jpg", storageDir);
            // The file is served to the camera app through FileProvider, so this authority must
            // match the provider declared for the app. Any exception, including a missing external
            // cache directory, returns null.
            return FileProvider.getUriForFile(context,
                    "com.norvebex.littlecabrider.fileprovider",
                    photoFile
            );
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void startCrop(Uri sourceUri) {
        // The destination is in the internal cache and is named by the current millisecond, so
        // each crop writes a new file.
        String destinationFileName = "CROP_" + System.currentTimeMillis() + ".jpg";
        Uri destinationUri = Uri.fromFile(new File(context.getCacheDir(), destinationFileName));

        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(80);
        options.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);

        // The 1:1 ratio sets only the starting frame; free-style cropping is enabled, so the user
        // can change it. The output is limited to 1000×1000 and compressed at quality 80.
        Intent cropIntent = UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .getIntent(context);

        cropImage.launch(cropIntent);
    }
}
