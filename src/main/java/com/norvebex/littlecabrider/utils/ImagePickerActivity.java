/*
 * Gets one image from the camera or a gallery picker, runs it through the uCrop crop screen, and
 * returns the cropped image's Uri to the caller in a "path" extra with RESULT_OK, or
 * RESULT_CANCELED on cancel or failure. onCreate reads the crop settings from intent extras and
 * then starts either the camera or the gallery flow. Gallery picks come back through the
 * PhotoPickerHelper callback, and camera shots come back through onActivityResult. Both paths feed
 * cropImage, and the crop result is then turned into this screen's own result. The static fileName
 * links the camera launch to its result and survives recreation through the saved instance state.
 */
package com.norvebex.littlecabrider.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.norvebex.littlecabrider.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

public class ImagePickerActivity extends AppCompatActivity {

    /**
     * Extra keys the caller sets on the launching intent; onCreate reads each one once, and an
     * absent key keeps the field default.
     */
    public static final String INTENT_IMAGE_PICKER_OPTION = "image_picker_option";
    public static final String INTENT_ASPECT_RATIO_X = "aspect_ratio_x";
    public static final String INTENT_ASPECT_RATIO_Y = "aspect_ratio_Y";
    public static final String INTENT_LOCK_ASPECT_RATIO = "lock_aspect_ratio";

    public static final String INTENT_IMAGE_COMPRESSION_QUALITY = "compression_quality";
    public static final String INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT = "set_bitmap_max_width_height";
    public static final String INTENT_BITMAP_MAX_WIDTH = "max_width";
    public static final String INTENT_BITMAP_MAX_HEIGHT = "max_height";
    public static final String INTENT_FRONT_CAMERA = "front_camera";
    /**
     * Request codes handled in onActivityResult; REQUEST_IMAGE_CAPTURE also serves as the option
     * value that selects the camera flow.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 0;
    public static final int REQUEST_GALLERY_IMAGE = 1;
    public static final int REQUEST_IMAGE = 3;
    public static final int REQUEST_CODE_CAMERAX = 4;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS_STORAGE = 5;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS_CAMERA = 6;
    public static final int REQUEST_PDF = 7;

    /**
     * Static, so every instance shares it: takeCameraImage sets it, and the camera branches of
     * onActivityResult rebuild the image Uri from it.
     */
    public static String fileName;
    private static final String TAG = "ImagePickerActivity";

    private PhotoPickerHelper photoPickerHelper;

    private boolean lockAspectRatio = false, setBitmapMaxWidthHeight = false;
    /**
     * Defaults are a 16:9 ratio, a 500x500 maximum size and a compression quality of 40, each
     * replaced by its extra when present.
     */
    private int ASPECT_RATIO_X = 16, ASPECT_RATIO_Y = 9, bitmapMaxWidth = 500, bitmapMaxHeight = 500,
            IMAGE_COMPRESSION = 40;
    boolean isFrontCamera = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        Intent intent = getIntent();
        // Returns without finishing and without creating photoPickerHelper, so no flow is started.
        if (intent == null) {
            Toast.makeText(getApplicationContext(), "Image picker option is missing!", Toast.LENGTH_LONG).show();
            return;
        }

        ASPECT_RATIO_X = intent.getIntExtra(INTENT_ASPECT_RATIO_X, ASPECT_RATIO_X);
        ASPECT_RATIO_Y = intent.getIntExtra(INTENT_ASPECT_RATIO_Y, ASPECT_RATIO_Y);
        IMAGE_COMPRESSION = intent.getIntExtra(INTENT_IMAGE_COMPRESSION_QUALITY, IMAGE_COMPRESSION);
        // Defaults to true when the extra is missing, unlike the field's initial false, so the
        // ratio is locked unless the caller turns it off.
        lockAspectRatio = intent.getBooleanExtra(INTENT_LOCK_ASPECT_RATIO, true);
        setBitmapMaxWidthHeight = intent.getBooleanExtra(INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT, false);
        bitmapMaxWidth = intent.getIntExtra(INTENT_BITMAP_MAX_WIDTH, bitmapMaxWidth);
        bitmapMaxHeight = intent.getIntExtra(INTENT_BITMAP_MAX_HEIGHT, bitmapMaxHeight);
        isFrontCamera = intent.getBooleanExtra(INTENT_FRONT_CAMERA, isFrontCamera);


        // Initialize PhotoPickerHelper
        photoPickerHelper = new PhotoPickerHelper(this, new PhotoPickerHelper.OnPhotoPickedListener() {
            @Override
            public void onSingleImagePicked(Uri picked) {
                // A null Uri means the picker closed without a choice, which ends the screen as
                // cancelled.
                if (picked != null) {
                    // Handle picked URI
                    cropImage(picked);
                } else {
                    // No image selected or picker was canceled
                    setResultCancelled();
                }
            }

            @Override
            public void onMultipleImagesPicked(List<Uri> pickedList) {
            }
        });


        // Only REQUEST_IMAGE_CAPTURE (0) opens the camera; any other value, including -1 when the
        // extra is absent, opens the gallery. A recreated screen opens neither: the result of the
        // one already open comes back to it.
        int requestCode = intent.getIntExtra(INTENT_IMAGE_PICKER_OPTION, -1);
        // On recreation, restores the camera file name so a pending camera result still finds its
        // file.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName", fileName);
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            takeCameraImage();
        } else {
            chooseImageFromGallery();
        }

    }


    /**
     * Static helper for callers; "which" is the index into the actions array, so 0 calls
     * onTakeCameraSelected and 1 calls onChooseGallerySelected.
     */
    public static void showImagePickerOptions(Context context, final PickerOptionListener listener) {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select Photo From");

        // add a list
        String[] actions = new String[]{"Camera", "Gallery"};
        builder.setItems(actions, (dialog, which) -> {
            switch (which) {
                case 0:
                    listener.onTakeCameraSelected();
                    break;
                case 1:
                    listener.onChooseGallerySelected();
                    break;
                default:
                    break;
            }
        });

        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void takeCameraImage() {
        // Without camera permission, it requests it under code 1235; onRequestPermissionsResult
        // calls this method again once permission is granted.
        if (!AppPreferences.checkPermission(Manifest.permission.CAMERA, getApplicationContext())) {
            AppPreferences.requestPermission(Manifest.permission.CAMERA, 1235, ImagePickerActivity.this);
        } else {
            // A millisecond timestamp name such as 1234567890123.jpg, so each capture gets its own
            // file.
            fileName = System.currentTimeMillis() + ".jpg";
            // Below API 23 the system camera writes to a FileProvider Uri and answers with
            // REQUEST_IMAGE_CAPTURE; from API 23 on, CameraActivity gets the file name and answers
            // with REQUEST_CODE_CAMERAX.
            if (!AppUtils2.versionGreaterOrEqualTo(23)) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getCacheImagePath(fileName));
                // If no app handles the capture intent, nothing is started and the screen stays
                // open without a result.
                if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
                }
            } else {
                Intent cameraIntent = new Intent(ImagePickerActivity.this, CameraActivity.class);
                cameraIntent.putExtra("fileName", fileName);
                cameraIntent.putExtra("front_camera", isFrontCamera);
                startActivityForResult(cameraIntent, REQUEST_CODE_CAMERAX);
            }

        }
    }

    /**
     * The chosen image arrives in the PhotoPickerHelper callback set up in onCreate.
     */
    public void chooseImageFromGallery() {
       photoPickerHelper.pickSingleImage();
    }
    private void selectPDF() {
        // The result comes back under REQUEST_PDF and goes through handleUCropResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        startActivityForResult(intent, REQUEST_PDF);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch either starts the crop screen, whose result comes back here under
        // UCrop.REQUEST_CROP, or ends the screen through setResultOk or setResultCancelled.
        switch (requestCode) {
            case REQUEST_IMAGE_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // Crops the file the camera wrote to, located again from the shared fileName.
                    cropImage(getCacheImagePath(fileName));
                    break;
                }
                else {
                    setResultCancelled();
                }
                break;
            case REQUEST_GALLERY_IMAGE:
                if (resultCode == RESULT_OK) {
                    // The picked image's content Uri.
                    Uri imageUri = data.getData();
                    cropImage(imageUri);
                    break;
                } else {
                    setResultCancelled();
                }
                break;
            case REQUEST_CODE_CAMERAX:
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = data.getParcelableExtra("path");
                    Uri source_uri = Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpg"));
                    // Like the system-camera branch, it crops the file named by fileName inside
                    // the cache "camera" directory.
                    cropImage(getCacheImagePath(fileName));

                } else {
                    setResultCancelled();
                }
                break;
            case REQUEST_PDF:
                if (resultCode == RESULT_OK) {
                    handleUCropResult(data);
                } else {
                    setResultCancelled();
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    handleUCropResult(data);
                } else {
                    setResultCancelled();
                }
                break;
            // The error is read from data, but the screen still ends as cancelled.
            case UCrop.RESULT_ERROR:
                final Throwable cropError = UCrop.getError(data);
                setResultCancelled();
                break;
            default:
                setResultCancelled();
                break;
        }
    }

    private void cropImage(Uri sourceUri) {
        // The crop output goes straight into the external cache directory under the source's
        // display name, so a source called IMG_01.jpg is written to IMG_01.jpg there.
        Uri destinationUri = Uri.fromFile(new File(getExternalCacheDir(), fileNameOnly(queryName(getContentResolver(), sourceUri))));

        UCrop.Options options = new UCrop.Options();
        // Quality runs from 0 to 100 and comes from the compression extra, 40 by default.
        options.setCompressionQuality(IMAGE_COMPRESSION);
        options.setToolbarColor(ContextCompat.getColor(ImagePickerActivity.this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(ImagePickerActivity.this, R.color.colorPrimary));
        // The builder call below applies ASPECT_RATIO_X:Y only when lockAspectRatio is set.
        if (lockAspectRatio)
            options.withAspectRatio(ASPECT_RATIO_X, ASPECT_RATIO_Y);
        // The max size is applied only when the caller asks for it, 500x500 by default.
        if (setBitmapMaxWidthHeight)
            options.withMaxResultSize(bitmapMaxWidth, bitmapMaxHeight);

        UCrop uCrop = UCrop.of(sourceUri, destinationUri)
                .withOptions(options);
        if (lockAspectRatio)
            uCrop = uCrop.withAspectRatio(ASPECT_RATIO_X, ASPECT_RATIO_Y);
        // Starts the crop screen for a result, which comes back under UCrop.REQUEST_CROP.
        uCrop.start(this);

        // delete the source file once the crop screen has been started
        File fdelete = new File(sourceUri.getPath());
        fdelete.delete();


    }

    /**
     * A null data intent ends as cancelled; otherwise the output Uri that uCrop stored in data
     * becomes the result.
     */
    private void handleUCropResult(Intent data) {
        if (data == null) {
            setResultCancelled();
            return;
        }
        final Uri resultUri = UCrop.getOutput(data);

        setResultOk(resultUri);
    }

    /**
     * Callers read the image Uri from the "path" extra; finish hands the result back.
     */
    private void setResultOk(Uri imagePath) {
        Intent intent = new Intent();
        intent.putExtra("path", imagePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Sends an empty intent so callers always get a non-null data object.
     */
    private void setResultCancelled() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Makes sure the "camera" subdirectory exists and returns a content Uri for the file.
     * FileProvider needs the authority and this path to match the provider declared in the
     * manifest, and throws IllegalArgumentException if they don't.
     */
    private Uri getCacheImagePath(String fileName) {
        File path = new File(getExternalCacheDir(), "camera");
        if (!path.exists()) path.mkdirs();
        File image = new File(path, fileName);
        return FileProvider.getUriForFile(ImagePickerActivity.this, "com.norvebex.littlecabrider.fileprovider", image);
    }

    /**
     * Keeps only the last path segment, so "a/b/pic.png" becomes "pic.png". A null, empty, "." or
     * ".." name falls back to a millisecond timestamp with .jpg.
     */
    private static String fileNameOnly(String name) {
        String base = name == null ? "" : new File(name).getName();
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            return System.currentTimeMillis() + ".jpg";
        }
        return base;
    }

    /**
     * Asks for all columns and reads DISPLAY_NAME from the first row.
     */
    private static String queryName(ContentResolver resolver, Uri uri) {
        Cursor returnCursor = resolver.query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String name = returnCursor.getString(nameIndex);
        returnCursor.close();
        return name;
    }

    /**
     * Receives the choice made in the dialog from showImagePickerOptions.
     */
    public interface PickerOptionListener {
        void onTakeCameraSelected();

        void onChooseGallerySelected();
    }

    /**
     * Deletes the files directly inside the external cache "camera" directory. If that directory
     * is missing, it shows a toast and clears the "camera" directory under the files directory
     * instead. Crop outputs sit in the external cache root, so this does not remove them.
     */
    public static void clearCache(Context context) {
        File cacheDir = new File(context.getExternalCacheDir(), "camera");

        if (cacheDir.exists() && cacheDir.isDirectory()) {
            // List all files in the cache directory and delete each one
            File[] files = cacheDir.listFiles();
            for (File file : files) {
                file.delete(); // Delete each file
            }
        } else {
            Toast.makeText(context, "Cache not found to delete", Toast.LENGTH_LONG).show();
            File cacheDir1 = new File(context.getFilesDir(), "camera");
            if (cacheDir1.exists() && cacheDir1.isDirectory()) {
                // List all files in the cache directory and delete each one
                File[] files = cacheDir1.listFiles();
                for (File file : files) {
                    file.delete(); // Delete each file
                }
            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so onCreate can restore the camera file name after the activity is recreated.
        outState.putString("fileName", fileName);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 1235 and 1238 retry the camera and 1239 retries the gallery. On a denial, it shows
        // a toast and finishes without setResult, which the caller receives as RESULT_CANCELED.
        switch (requestCode) {
            case 1235:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takeCameraImage();


                } else {
                    AppUtils2.showToast(getApplicationContext(), "Little requires your permission to access camera");
                    finish();
                }
                break;
            case 1238:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takeCameraImage();

                } else {
                    AppUtils2.showToast(getApplicationContext(), "Little requires your permission to access camera storage");
                    finish();
                }
                break;

            case 1239:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chooseImageFromGallery();
                } else {
                    AppUtils2.showToast(getApplicationContext(), "Little requires your permission to acccess files and media");
                    finish();
                }
                break;
        }
    }
    private void launchPhotoPicker() {
        // Asks the system photo picker for one image; if no activity handles it, falls back to
        // ACTION_PICK on the external image store. Either result goes to REQUEST_GALLERY_IMAGE and
        // then to cropping.
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 1);
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_GALLERY_IMAGE);
    }

}
