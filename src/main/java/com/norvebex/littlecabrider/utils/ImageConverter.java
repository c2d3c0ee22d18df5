/*
 * Downloads an image over HTTP on a background AsyncTask, decodes it to a Bitmap, and hands it to
 * a callback on the main thread. On failure only a log entry is written and the callback is not
 * called.
 */
package com.norvebex.littlecabrider.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageConverter {

    /**
     * The URL is passed as the task's single parameter; the callback runs at most once and only
     * when decoding succeeds.
     */
    public static void urlToBitmapAsync(String imageUrl, final BitmapCallback callback) {
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                String urlString = params[0];
                Bitmap bitmap = null;

                try {
                    URL url = new URL(urlString);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    // decodeStream returns null for data it cannot decode, which then follows the
                    // same failure branch as a network error.
                    bitmap = BitmapFactory.decodeStream(input);
                } catch (IOException e) {
                    // A malformed URL also lands here, because MalformedURLException is a subclass
                    // of IOException.
                    AppUtils2.log("urlToBitmapAsync", ":IOException:" + e.toString());
                }

                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                super.onPostExecute(result);
                // A null result never reaches the callback, so callers get no signal that loading
                // failed.
                if (result != null) {
                    // Successfully loaded bitmap
                    AppUtils2.log("urlToBitmapAsync", ":result != null:");
                    callback.onBitmapLoaded(result);
                } else {
                    // Failed to load bitmap
                    AppUtils2.log("urlToBitmapAsync", ":result == null:");
                }
            }
        }.execute(imageUrl);
    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
