/*
 * Fetches blobs from Azure Storage given a blob URL and hands them to the UI: loadImage decodes
 * one into a Bitmap for an ImageView, and loadPDF copies one into the app cache and opens it in an
 * external viewer. Each loader parses the URL, builds a connection string from the parsed storage
 * account name, reads the blob in an AsyncTask background step, then reports back on the UI thread
 * through its callback. One static progress dialog is shared by showLoadingDialog and
 * dismissLoadingDialog, and showPopMenu shows a title, message and optional bitmap in a dialog.
 */
package com.norvebex.littlecabrider.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AzureBlobHelper {
    /**
     * Holds the one progress dialog that the static show and dismiss methods act on; each
     * showLoadingDialog call replaces it, so only the latest dialog stays reachable.
     */
    static SweetAlertDialog loadingAlertDialog;

    public interface LoadImageCallback {
        void onSuccess(Bitmap bitmap);
        void onFailure(String error);
    }

    public interface LoadPdfCallback {
        void onSuccess();
        void onFailure(String error);
    }

    /**
     * The ImageView is touched only in onPostExecute, on the UI thread, and the callback gets the
     * same bitmap on success or an error text on failure. As with any AsyncTask, this must be
     * started from the UI thread.
     */
    public static void loadImage(String blobUrl, ImageView imageView, LoadImageCallback callback) {
        new AsyncTask<Void, Void, Bitmap>() {
            // Set by doInBackground when it catches an exception and read later by onPostExecute,
            // which is how the failure text crosses from the worker to the UI thread.
            private String errorMessage;

            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {

                    // Any exception from parsing or from the storage calls below lands in the
                    // catch, so a bad URL or a missing blob surfaces as onFailure rather than as a
                    // crash.
                    AzureBlobUrlParser.BlobInfo info = AzureBlobUrlParser.parseBlobUrl(blobUrl);

                    String CONTAINER_NAME = info.getContainerName();
                    String blobName = info.getBlobName();

                    // Only the account name varies per URL; the fixed endpoint suffix and protocol
                    // send every request to the core.windows.net blob endpoint over HTTPS.
                    String STORAGE_CONNECTION_STRING =
                            "DefaultEndpointsProtocol=https;" +
                                    "AccountName=" + info.getStorageAccountName() + ";" +
                                    "AccountKey=<AZURE_STORAGE_ACCOUNT_KEY>;" +
                                    "EndpointSuffix=core.windows.net";

                    AppUtils2.log("azure_blob_helper", "parseBlobUrl:CONTAINER_NAME:" + CONTAINER_NAME);
                    AppUtils2.log("azure_blob_helper", "parseBlobUrl:blobName:" + blobName);

                    CloudStorageAccount storageAccount =
                            CloudStorageAccount.parse(STORAGE_CONNECTION_STRING);

                    CloudBlobClient blobClient = storageAccount.createCloudBlobClient();
                    CloudBlobContainer container = blobClient.getContainerReference(CONTAINER_NAME);
                    CloudBlockBlob blob = container.getBlockBlobReference(blobName);

                    // Try-with-resources closes the blob stream even if decoding throws.
                    // decodeStream returns null without throwing when the bytes are not an image,
                    // which leaves errorMessage null.
                    try (InputStream inputStream = blob.openInputStream()) {
                        return BitmapFactory.decodeStream(inputStream);
                    }

                } catch (Exception e) {
                    AppUtils2.log("azure_blob_helper", ":Exception1:" + e.getMessage());
                    errorMessage = e.getMessage();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap means either a caught exception or undecodable data; the latter
                // carries no message, so the fixed fallback text is sent instead.
                if (bitmap != null) {
                    //SHOW IMAGE
                    imageView.setImageBitmap(bitmap);
                    AppUtils2.log("azure_blob_helper", ":onsuccess:");
                    callback.onSuccess(bitmap);
                } else {
                    AppUtils2.log("azure_blob_helper", ":Exception4:Unknown error occurred.");
                    callback.onFailure(errorMessage != null ? errorMessage : "Unknown error occurred.");
                }
            }
        }.execute();
    }

    /**
     * Downloads the blob into the cache directory under its blob name, then on success opens it
     * with openFile before calling onSuccess. Because openFile catches and logs its own
     * startActivity failures, onSuccess still runs when no viewer can be launched.
     */
    public static void loadPDF(String blobUrl, Context context, LoadPdfCallback callback) {
        new AsyncTask<Void, Void, File>() {
            private String errorMessage;

            @Override
            protected File doInBackground(Void... voids) {
                try {

                    AzureBlobUrlParser.BlobInfo info = AzureBlobUrlParser.parseBlobUrl(blobUrl);

                    String CONTAINER_NAME = info.getContainerName();
                    String blobName = info.getBlobName();

                    String STORAGE_CONNECTION_STRING =
                            "DefaultEndpointsProtocol=https;" +
                                    "AccountName=" + info.getStorageAccountName() + ";" +
                                    "AccountKey=<AZURE_STORAGE_ACCOUNT_KEY>;" +
                                    "EndpointSuffix=core.windows.net";

                    AppUtils2.log("azure_blob_helper", "parseBlobUrl:CONTAINER_NAME:" + CONTAINER_NAME);
                    AppUtils2.log("azure_blob_helper", "parseBlobUrl:blobName:" + blobName);

                    CloudStorageAccount storageAccount =
                            CloudStorageAccount.parse(STORAGE_CONNECTION_STRING);

                    CloudBlobClient blobClient = storageAccount.createCloudBlobClient();
                    CloudBlobContainer container = blobClient.getContainerReference(CONTAINER_NAME);
                    CloudBlockBlob blob = container.getBlockBlobReference(blobName);

                    // The cache directory belongs to the app and may be cleared by the system when
                    // storage runs low, so the copy lasts only as a viewing copy.
                    File cacheDir = context.getCacheDir();
                    File tempFile = new File(cacheDir, blobName);
                    // Rejects any blob name whose canonical path falls outside the cache
                    // directory; for example ../x.pdf resolves to the cache's parent and fails.
                    // Appending the separator stops a sibling path such as ../cache2/x.pdf from
                    // passing a plain prefix test. The exception reaches onFailure through the
                    // catch.
                    if (!tempFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                        throw new IllegalArgumentException("Invalid blob name: " + blobName);
                    }

                    InputStream inputStream = blob.openInputStream();

                    FileOutputStream fos = new FileOutputStream(tempFile);

                    // Copies in 4096-byte chunks; read returns -1 at end of stream and may fill
                    // less than the buffer, so only bytesRead bytes are written each pass.
                    // FileOutputStream truncates an existing file of the same name, so a repeated
                    // download overwrites it.
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, bytesRead);
                    }
                    fos.close();
                    inputStream.close();

                    return tempFile;

                } catch (Exception e) {
                    AppUtils2.log("azure_blob_helper", ":Exception1:" + e.getMessage());
                    errorMessage = e.getMessage();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(File file) {
                // Runs on the UI thread, where the startActivity call inside openFile is made.
                if (file != null) {
                    //SHOW PDF
                    openFile(context, file);
                    callback.onSuccess();
                } else {
                    AppUtils2.log("azure_blob_helper", ":Exception3: Unknown error occured");
                    callback.onFailure(errorMessage != null ? errorMessage : "Unknown error occurred.");
                }
            }
        }.execute();
    }

    /**
     * Dismisses any dialog still showing before creating a new non-cancelable one, then schedules
     * its dismissal 4000 ms later. new Handler() binds to the calling thread's Looper, so this
     * must be called on a thread that has one, normally the UI thread.
     */
    public static final void showLoadingDialog(Context context) {
        if (loadingAlertDialog != null && loadingAlertDialog.isShowing()) {
            loadingAlertDialog.dismissWithAnimation();
        }
        loadingAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loadingAlertDialog.setTitleText("Loading..");
        loadingAlertDialog.setCancelable(false);
        loadingAlertDialog.show();

        //Then dismiss after 4 secs
        Handler handler = new Handler();
        // The timer reads the static field when it fires, so it dismisses whichever dialog is
        // current at that moment, which may be one shown by a later call; if that dialog is
        // already closed, nothing happens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        }, 4000);
    }

    /**
     * Wraps the file in a FileProvider content URI and grants the viewer read permission on it,
     * because another app cannot read a file in this app's private cache directly.
     */
    public static void openFile(Context context, File file) {
        String mimeType = getMimeType(file.getAbsolutePath());
        AppUtils2.log("azure_blob_helper", "file_opener:getAbsolutePath:" + file.getAbsolutePath());
        AppUtils2.log("azure_blob_helper", "file_opener:getName:" + file.getName());
        AppUtils2.log("azure_blob_helper", "file_opener:mime_type:" + mimeType);
        // The authority must match a FileProvider configured for the app, and the file must lie
        // under a path it exposes; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.norvebex.littlecabrider.fileprovider", file);
        try {
            // Open the file as a PDF in an external viewer
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The type is fixed to application/pdf, whatever the file's extension or the detected
            // MIME type.
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A failure to start the activity, such as no installed app handling PDFs, is caught
            // and only logged, so the caller is not told.
            context.startActivity(intent);

        } catch (Exception ex) {
            AppUtils2.logError("azure_blob_helper", "file_opener:Exception:" + ex.getMessage());
        }
    }

    /**
     * Maps the path's extension through the platform table; for example .../cache/report.pdf gives
     * the extension pdf and then application/pdf, and an extension the table doesn't know yields
     * null.
     */
    public static String getMimeType(String filePath) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return null;
    }

    /**
     * Builds a dialog from dialog_popup_image with a transparent window background and DialogTheme
     * animations. The text buttons and the action row are hidden, and the close icon with its top
     * row is shown, so the icon is the visible control for closing it.
     */
    public static void showPopMenu(Activity activity, String title, String message, Bitmap bitmap) {
        final Dialog popup = new Dialog(activity);
        popup.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
        popup.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_popup_image, null);

        ImageView imgPopup = view.findViewById(R.id.imgPopup);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        LinearLayout llTopClose = view.findViewById(R.id.llTopClose);
        LinearLayout llMainOne = view.findViewById(R.id.llMainOne);
        LinearLayout llAction = view.findViewById(R.id.llAction);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtClose = view.findViewById(R.id.txtClose);
        TextView txtAction = view.findViewById(R.id.txtAction);

        //Set data
        txtTitle.setText(title);
        txtMessage.setText(message);
        txtClose.setVisibility(View.GONE);
        txtAction.setVisibility(View.GONE);
        imgClose.setVisibility(View.VISIBLE);
        llTopClose.setVisibility(View.VISIBLE);
        llAction.setVisibility(View.GONE);
        // With a null bitmap, imgPopup keeps whatever image the layout gives it.
        if (bitmap != null) {
            imgPopup.setImageBitmap(bitmap);
        }

        popup.setContentView(view);
        popup.show();

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                popup.cancel();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                popup.cancel();
            }
        });
    }

    /**
     * This method will dismiss the loading dialog if it is already visible
     **/
    public static final void dismissLoadingDialog() {
        // Does nothing when no dialog was ever shown or the current one is already closed, so the
        // timer and outside callers may both call it.
        if (loadingAlertDialog != null && loadingAlertDialog.isShowing()) {
            loadingAlertDialog.dismissWithAnimation();
        }
    }

}
