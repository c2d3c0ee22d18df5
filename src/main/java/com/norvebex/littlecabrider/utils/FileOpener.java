/*
 * Shows a document to the user in one of three ways, and openFileFromUrl picks which. A bitmap is
 * shown in a full-screen dialog. A non-empty URL is downloaded on a background AsyncTask into the
 * app's external cache and then opened in another app through a FileProvider URI. With neither, an
 * error popup appears. The Activity supplies resources, dialogs, the cache directory and the
 * viewer launch, and the main-thread handler carries error popups from background work back to the
 * UI thread.
 */
package com.norvebex.littlecabrider.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.norvebex.littlecabrider.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileOpener {

    private Activity activity;
    /**
     * Holds the full-screen image dialog most recently built by showPopMenu, which replaces it; it
     * may still point at a dialog that has already been closed.
     */
    Dialog popupDialog;

    public FileOpener(Activity activity) {

        this.activity = activity;
    }

    /**
     * Bound to the main looper so that popups raised from the download thread are shown on the UI
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A non-null bitmap wins over the URL. The URL is only looked at when no bitmap is given, and
     * a null or empty URL falls through to the error popup.
     */
    public void openFileFromUrl(Bitmap fileBitMap , String fileUrl) {

        if (fileBitMap != null)
        {
            AppUtils2.log("file_opener-if", "fileUrl empty");

            showPopMenu(fileBitMap);

        }
        else if (!AppUtils2.nullCheck(fileUrl, "").isEmpty())
        {
            AppUtils2.log("file_opener-else if", "fileUrl empty");

            // Downloads go into a camera folder under the external cache dir, and mkdirs creates
            // it and any missing parents on first use.
            File directory = new File(activity.getExternalCacheDir(), "camera");

            if (!directory.exists())
            {
                directory.mkdirs();
            }

            // The download runs off the main thread, so this method returns before the file
            // exists; openFile is reached later from onPostExecute.
            new DownloadFileTask(directory.getPath()).execute(fileUrl);
        }
        else
        {
            AppUtils2.log("file_opener-else", "fileUrl empty");

            handler.post(new Runnable() {
                @Override
                public void run()
                {
                    AppUtils2.showPopMenuTitleMessage(activity, "", activity.getString(R.string.error), activity.getString(R.string.file_url_empty), "", null);
                }
            });

        }

    }

    private class DownloadFileTask extends AsyncTask<String, Void, File> {

        private String downloadPath;

        public DownloadFileTask(String downloadPath) {
            this.downloadPath = downloadPath;
        }

        @Override
        protected File doInBackground(String... params)
        {
            String fileUrl = params[0];
            try {
                URL url = new URL(fileUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                InputStream input = new BufferedInputStream(url.openStream());
                // The extension comes from the URL, with pdf as the fallback when none is found,
                // and the file is always named Document plus that extension. A URL ending in
                // receipt.jpg becomes Document.jpg, and a later download with the same extension
                // replaces it.
                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
                fileExtension = AppUtils2.nullCheck(fileExtension, "").isEmpty() ? "pdf" : fileExtension;
                File file = new File(downloadPath, "Document." + fileExtension);

                FileOutputStream output = new FileOutputStream(file);

                // Copies in 1 KB chunks until read returns -1 at end of stream, writing only the
                // bytesRead count each time so a short last chunk is not padded.
                byte[] dataBuffer = new byte[1024];

                int bytesRead;

                while ((bytesRead = input.read(dataBuffer)) != -1)
                {
                    output.write(dataBuffer, 0, bytesRead);
                }

                output.flush();
                output.close();
                input.close();

                return file;
            } catch (IOException e) {
                e.printStackTrace();

                AppUtils2.log("file_opener", ":IOException:" + e.getMessage());

                // doInBackground runs on a worker thread, so the error popup is posted to the
                // main-thread handler instead of being shown directly.
                handler.post(new Runnable() {
                    @Override
                    public void run()
                    {
                        AppUtils2.showPopMenuTitleMessage(activity, "", activity.getString(R.string.error), activity.getString(R.string.something_went_wrong), "", null);
                    }
                });

                return null;
            }
        }

        /**
         * Runs on the UI thread with doInBackground's result. A null means the error popup was
         * already posted, so only a log line is added here.
         */
        @Override
        protected void onPostExecute(File filePath)
        {
            AppUtils2.log("file_opener", ":onPostExecute:");

            if (filePath != null)
            {
                // File downloaded successfully, open it
                openFile(filePath);

            }
            else
            {
                // Error occurred during file download
                AppUtils2.log("file_opener", ":filePath == null:");

            }
        }
    }

    /**
     * Hands the downloaded file to whichever app handles its MIME type, using a content URI from
     * FileProvider in place of a file path.
     */
    private void openFile(File file) {
        // Open the downloaded file using the appropriate app

        String mimeType = getMimeType(file.getAbsolutePath());

        AppUtils2.log("file_opener", ":getAbsolutePath:" + file.getAbsolutePath());
        AppUtils2.log("file_opener", ":getName:" + file.getName());
        AppUtils2.log("file_opener", ":mime_type:" + mimeType);

        // Authority must match the one defined in the manifest
        Uri fileUri = FileProvider.getUriForFile(activity, "com.norvebex.littlecabrider.fileprovider", file);

        try {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setDataAndType(fileUri, mimeType);
            // The read grant lets the receiving app open the content URI. Without it the viewer
            // could not read the cache file.
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Any failure to start an activity, such as no app for the type, is caught below and
            // only logged.
            activity.startActivity(viewIntent);
        }
        catch (Exception e)
        {
            AppUtils2.logError("file_opener", ":Exception:" + e.getMessage());
        }
    }

    /**
     * Derives the type from the path's extension through the platform MimeTypeMap, so Document.pdf
     * gives application/pdf. An extension the map does not know yields null, and the intent then
     * carries a null type.
     */
    private String getMimeType(String filePath) {

        String mimeType = null;

        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);

        if (extension != null)
        {
            MimeTypeMap mime = MimeTypeMap.getSingleton();

            mimeType = mime.getMimeTypeFromExtension(extension);
        }

        return mimeType;
    }

    /**
     * Does nothing before the first popup is built; otherwise it dismisses and cancels the last
     * one.
     */
    public void cancelDialog()
    {
        if (popupDialog != null)
        {
            popupDialog.dismiss();
            popupDialog.cancel();
        }
    }

    /**
     * Reuses the title/message popup layout as a full-screen image viewer: the text parts and the
     * action row are hidden, and only the top close icon stays. Any earlier popup is closed first.
     * The ImageView is returned so a caller can fill it later when no bitmap was passed.
     */
    public ImageView showPopMenu(Bitmap fileBitMap)
    {
        cancelDialog();

        popupDialog = new Dialog(activity , android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.colorPrimaryTranscluscent)));
        WindowManager.LayoutParams attributes = popupDialog.getWindow().getAttributes();

        attributes.windowAnimations = R.style.DialogTheme;

        LayoutInflater inflater = activity.getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.dialog_popup_title_message, null);

        ImageView imgPopup = dialogView.findViewById(R.id.imgPopup);
        ImageView imgClose = dialogView.findViewById(R.id.imgClose);

        LinearLayout llTopClose = dialogView.findViewById(R.id.llTopClose);
        LinearLayout llMainOne = dialogView.findViewById(R.id.llMainOne);
        LinearLayout llAction = dialogView.findViewById(R.id.llAction);

        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        TextView txtMessage = dialogView.findViewById(R.id.txtMessage);
        TextView txtClose = dialogView.findViewById(R.id.txtClose);
        TextView txtAction = dialogView.findViewById(R.id.txtAction);

        txtTitle.setText("");

        txtMessage.setVisibility(View.GONE);
        txtClose.setVisibility(View.GONE);
        txtAction.setVisibility(View.GONE);

        imgClose.setVisibility(View.VISIBLE);
        llTopClose.setVisibility(View.VISIBLE);
        llAction.setVisibility(View.GONE);

        if (fileBitMap != null)
        {
            imgPopup.setImageBitmap(fileBitMap);
        }

        popupDialog.setContentView(dialogView);

        popupDialog.show();

        // txtAction is hidden above, so the close icon is the visible way out. Both listeners act
        // on whatever popupDialog holds at click time.
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });

        return imgPopup;
    }

}
