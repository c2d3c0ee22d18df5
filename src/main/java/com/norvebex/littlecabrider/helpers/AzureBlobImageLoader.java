/*
 * Loads an image blob from Azure Storage into an ImageView while showing a short progress dialog.
 * loadImage shows the dialog from the view's context, then fetches and decodes the blob in an
 * AsyncTask background step, using the storage account name from the parsed URL. It then sets the
 * bitmap and notifies the callback on the UI thread. The dialog lives in a static field and closes
 * on a 1000 ms timer, whether or not the load has finished.
 */
package com.norvebex.littlecabrider.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvebex.littlecabrider.utils.AppUtils2;
import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;

import java.io.InputStream;

public class AzureBlobImageLoader {
    /**
     * Shared by the static show and dismiss methods; each showLoadingDialog call replaces it.
     */
    static SweetAlertDialog loadingAlertDialog;

    public interface LoadImageCallback {
        /**
         * Unlike AzureBlobHelper's callback, success carries no bitmap; the image is only placed
         * in the view.
         */
        void onSuccess();

        void onFailure(String error);
    }

    public static void loadImage(String blobUrl, ImageView imageView, LoadImageCallback callback) {
        // A null view skips the dialog, since there is then no Context to build it from.
        if (imageView != null) {
            showLoadingDialog(imageView.getContext());
        }
        new AsyncTask<Void, Void, Bitmap>() {
            private String errorMessage;

            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {

                    AzureBlobUrlParser.BlobInfo info = AzureBlobUrlParser.parseBlobUrl(blobUrl);

                    String CONTAINER_NAME = info.getContainerName();
                    String blobName = info.getBlobName();

                    String STORAGE_CONNECTION_STRING =
                            "DefaultEndpointsProtocol=https;" +
                                    "AccountName=" + info.getStorageAccountName() + ";" +
                                    "AccountKey=<AZURE_STORAGE_ACCOUNT_KEY>;" +
                                    "EndpointSuffix=core.windows.net";

                    AppUtils2.log("parseBlobUrl", ":CONTAINER_NAME:" + CONTAINER_NAME);
                    AppUtils2.log("parseBlobUrl", ":blobName:" + blobName);

                    CloudStorageAccount storageAccount =
                            CloudStorageAccount.parse(STORAGE_CONNECTION_STRING);

                    CloudBlobClient blobClient = storageAccount.createCloudBlobClient();
                    CloudBlobContainer container = blobClient.getContainerReference(CONTAINER_NAME);
                    CloudBlockBlob blob = container.getBlockBlobReference(blobName);

                    // The stream closes even if decoding throws; undecodable bytes give null with
                    // errorMessage left null, so onFailure receives the fallback text.
                    try (InputStream inputStream = blob.openInputStream()) {
                        return BitmapFactory.decodeStream(inputStream);
                    }

                } catch (Exception e) {
                    // Unlike AzureBlobHelper, this loader prints the stack trace rather than
                    // writing to the app log.
                    errorMessage = e.getMessage();
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    callback.onSuccess();
                } else {
                    callback.onFailure(errorMessage != null ? errorMessage : "Unknown error occurred.");
                }
            }
        }.execute();
    }

    /**
     * Replaces any dialog still showing; the 1000 ms timer then dismisses whichever dialog is
     * current when it fires. The Handler binds to the calling thread's Looper, so this must be
     * called on the UI thread.
     */
    public static final void showLoadingDialog(Context context) {
        if (loadingAlertDialog != null && loadingAlertDialog.isShowing()) {
            loadingAlertDialog.dismissWithAnimation();
        }
        loadingAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loadingAlertDialog.setTitleText("Loading..");
        loadingAlertDialog.setCancelable(false);
        loadingAlertDialog.show();

        //Then dismiss after 1 sec
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        }, 1000);
    }

    /**
     * This method will dismiss the loading dialog if it is already visible
     **/
    public static final void dismissLoadingDialog() {
        // Does nothing when no dialog exists or the current one is already closed.
        if (loadingAlertDialog != null && loadingAlertDialog.isShowing()) {
            loadingAlertDialog.dismissWithAnimation();
        }
    }

}
