package com.norvebex.littlecabrider.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.LruCache;

import androidx.core.content.FileProvider;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches a leave supporting document for preview through the "get" action,
 * passing the document's URL in {@code DocumentUrl}.
 *
 * The server answers with a Base64 blob (a data URI prefix is optional); we branch
 * on the file's magic bytes - PDFs are rendered to a bitmap via
 * {@link android.graphics.pdf.PdfRenderer}, everything else is decoded with
 * {@link BitmapFactory}.
 *
 * Decoded documents are cached (byte-budgeted LRU), are requested at most once at
 * a time per URL (in-flight coalescing), and a single background executor handles
 * the Base64 + decode work off the main thread.
 */
public class LeaveDocumentLoader {

    /** The default message shown to the rider on failure. */
    public static final String GENERIC_ERROR = "Couldn't open this document";

    private static final String DOCUMENT_TYPE = "DOCUMENT";

    /** Longest decoded side - plenty for a phone preview. */
    private static final int MAX_PREVIEW_SIDE = 1280;

    /** Byte-budgeted decode cache, so repeat loads don't re-download or re-render. */
    private static final LruCache<String, LeaveDocument> cache = new LruCache<String, LeaveDocument>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, 32L * 1024 * 1024)) {
        // Entries are weighed in bytes, so the budget above is bytes too: min(maxMemory/8, 32 MB).
        // A 256 MB heap gives 32 MB and a 128 MB heap gives 16 MB. One 989x1280 PDF preview alone
        // weighs about 5 MB.
        @Override
        protected int sizeOf(String url, LeaveDocument document) {
            return document.sizeInBytes();
        }
    };

    /** Requests in flight per URL - later callers ride along instead of re-fetching. */
    private static final Map<String, List<Callback>> inFlight = new HashMap<>();

    /** Single background worker for Base64 decode + PDF rendering (strictly serial). */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Every inFlight change and every callback is posted here, so callers always hear back on the
     * main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Callers get onSuccess or onFailure. A cache hit or an empty URL answers synchronously;
     * everything else answers after load has returned.
     */
    public interface Callback {
        void onSuccess(LeaveDocument document);
        void onFailure(String message);
    }

    /** A decoded document: raw bytes plus a preview bitmap. */
    public static class LeaveDocument {
        public Bitmap bitmap;
        public boolean isPdf;
        public byte[] bytes;
        /** MIME type to hand to a document viewer when opening the document. */
        public String mimeType;

        /** Cache weight: raw bytes plus allocated bitmap bytes. */
        int sizeInBytes() {
            // decode sets bytes before anything else, and only decoded documents are cached, so
            // bytes is never null here.
            return bytes.length + (bitmap == null ? 0 : bitmap.getByteCount());
        }
    }

    /**
     * Call this on the main thread. inFlight is a plain HashMap that the posted deliveries also
     * modify.
     */
    public static void load(Activity activity, String documentUrl, Callback callback) {
        if (AppUtils2.nullCheck(documentUrl, "").isEmpty()) {
            callback.onFailure(GENERIC_ERROR);
            return;
        }

        // A cache hit answers synchronously, before load returns.
        LeaveDocument cached = cache.get(documentUrl);
        if (cached != null) {
            callback.onSuccess(cached);
            return;
        }

        // A second request for a URL that is already pending only joins its callback list. It gets
        // the same result, and no new request goes out.
        List<Callback> callbacks = inFlight.get(documentUrl);
        if (callbacks != null) {
            callbacks.add(callback);
            return;
        }
        // The list is registered before every failure path below, so each exit must clear it
        // through deliverFailure or the success post.
        callbacks = new ArrayList<>();
        callbacks.add(callback);
        inFlight.put(documentUrl, callbacks);

        // This is still delivered by post, so the callback runs after load returns and the
        // inFlight entry is cleared.
        if (!AppUtils2.isNetworkAvailable(activity)) {
            deliverFailure(documentUrl, "No Internet Connection");
            return;
        }

        AppPreferences prefs = new AppPreferences(activity);
        JSONObject obj_info = new JSONObject();
        try {
            obj_info.put("FormID", "DRIVER_DOCUMENTS_V1");
            JSONObject obj_subjson = new JSONObject();
            obj_subjson.put("DocumentType", DOCUMENT_TYPE);
            obj_subjson.put("DocumentUrl", documentUrl);
            obj_subjson.put("Action", "get");
            obj_info.put("SubJSON", obj_subjson);
            AppUtils2.addCommonTags(obj_info, prefs);
        } catch (Exception e) {
            AppUtils2.logError("leave_document", ":build:Exception:" + e.getMessage());
            deliverFailure(documentUrl, GENERIC_ERROR);
            return;
        }

        AppUtils2.log("leave_document", ":request:" + documentUrl);
        String requestJSON = AppUtils2.getBase64(obj_info.toString());
        // The background worker gets only this directory, never the Activity.
        final File cacheDir = activity.getCacheDir();

        // Volley delivers the response on the main thread; the decode work moves to the single
        // executor so it stays off the main thread.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.ridehail.example/Rider/Rider.aspx",
                response -> executor.execute(() -> handleResponse(cacheDir, documentUrl, response)),
                error -> {
                    AppUtils2.log("leave_document", ":volleyerror:"
                            + (error == null ? "null" : error.getMessage()));
                    deliverFailure(documentUrl, GENERIC_ERROR);
                }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(activity, "EXTERNALAPI", requestJSON);
            }
        };

        AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_HIGH);
    }

    /** Background worker: decode the server response into showable content. */
    private static void handleResponse(File cacheDir, String documentUrl, String response) {
        String message = "";
        try {
            // The response must decrypt to JSON: either one object, or an array whose first
            // element is used. An empty array throws and ends as a generic failure.
            String decryptdata = AppUtils2.base64Decrypt(AppPreferences.daes(response)).trim();
            JSONObject jobj;
            if (decryptdata.startsWith("[")) {
                jobj = new JSONArray(decryptdata).getJSONObject(0);
            } else {
                jobj = new JSONObject(decryptdata);
            }

            String status = jobj.optString("Status", "");
            message = jobj.optString("Message", "");
            String dataURI = jobj.optString("Data", "");
            AppUtils2.log("leave_document", ":status:" + status + ":message:" + message
                    + ":dataLength:" + dataURI.length());

            // Success needs status "000" and non-empty Data. Anything else falls through to a
            // failure that carries the server's Message when there is one.
            if (status.equals("000") && !dataURI.isEmpty()) {
                LeaveDocument document = decode(cacheDir, dataURI);
                if (document != null) {
                    // Cache write, inFlight removal and callbacks all run together on the main
                    // thread. A load arriving after this therefore sees the cache hit rather than
                    // an empty inFlight slot.
                    mainHandler.post(() -> {
                        cache.put(documentUrl, document);
                        List<Callback> callbacks = inFlight.remove(documentUrl);
                        if (callbacks != null) {
                            for (Callback callback : callbacks) callback.onSuccess(document);
                        }
                    });
                    return;
                }
            }
        } catch (Exception e) {
            AppUtils2.logError("leave_document", ":response:Exception:" + e.getMessage());
        }
        deliverFailure(documentUrl, AppUtils2.nullCheck(message, "").isEmpty() ? GENERIC_ERROR : message);
    }

    private static LeaveDocument decode(File cacheDir, String dataURI) {
        // Strips an optional "data:...," prefix at the first comma. Without a comma, indexOf gives
        // -1 and substring(0) keeps the whole string.
        String base64 = dataURI.startsWith("data:")
                ? dataURI.substring(dataURI.indexOf(',') + 1)
                : dataURI;
        // Malformed Base64 throws IllegalArgumentException, which handleResponse catches.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);

        LeaveDocument document = new LeaveDocument();
        document.bytes = bytes;

        // The "%PDF" signature alone decides the branch.
        if (bytes.length >= 4 && bytes[0] == '%' && bytes[1] == 'P'
                && bytes[2] == 'D' && bytes[3] == 'F') {
            document.isPdf = true;
            document.mimeType = "application/pdf";
            // A failed render leaves bitmap null, but the PDF document is still returned and
            // delivered as a success.
            document.bitmap = renderFirstPage(cacheDir, bytes);
            return document;
        }

        // Image: bounds first, then a power-of-two downsample to the preview size.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        // Undecodable bytes report no bounds; returning null turns this into a failure.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;

        int sampleSize = 1;
        // Doubles the sample size while the halved side still reaches 1280. For a 4000 px side:
        // 4000/2 = 2000 ≥ 1280 gives 2, then 4000/4 = 1000 stops, so about 2000 px. Sides under
        // 2560 keep 1, so a decoded side can approach twice the limit.
        int longestSide = Math.max(bounds.outWidth, bounds.outHeight);
        while (longestSide / (sampleSize * 2) >= MAX_PREVIEW_SIDE) sampleSize *= 2;
        // Falls back to image/jpeg when the decoder reports no MIME type. openDocument derives the
        // file extension from this value.
        document.mimeType = AppUtils2.nullCheck(bounds.outMimeType, "image/jpeg");

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        document.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (document.bitmap == null) return null;
        return document;
    }

    /**
     * Renders the first PDF page with PdfRenderer. The bytes round-trip through a
     * scratch file that is always deleted. Returns null on failure.
     */
    private static Bitmap renderFirstPage(File cacheDir, byte[] pdfBytes) {
        // The name uses the worker's thread id. With the single-thread executor that is one fixed
        // file, and renders never overlap.
        File scratch = new File(cacheDir,
                "leave_document_preview_" + Thread.currentThread().getId() + ".pdf");
        Bitmap bitmap = null;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(scratch);
            fileOutputStream.write(pdfBytes);
            fileOutputStream.close();

            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(
                    scratch, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = new PdfRenderer(descriptor);
            PdfRenderer.Page page = renderer.openPage(0);

            // Scales so the longer side is exactly 1280, up or down. A 612x792 page gives scale
            // 1280/792 ≈ 1.616 and a 989x1280 bitmap, about 5 MB at ARGB_8888.
            float scale = (float) MAX_PREVIEW_SIDE / Math.max(page.getWidth(), page.getHeight());
            bitmap = Bitmap.createBitmap(Math.round(page.getWidth() * scale),
                    Math.round(page.getHeight() * scale), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE); // white page background
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

            page.close();
            renderer.close();
            descriptor.close();
        } catch (Exception e) {
            AppUtils2.logError("leave_document", ":renderFirstPage:Exception:" + e.getMessage());
            return null;
        } finally {
            // Runs on success and on failure alike.
            scratch.delete();
        }
        return bitmap;
    }

    /**
     * Fails every joined caller with the same message and frees the URL, so the next load retries.
     * Nothing failed is cached.
     */
    private static void deliverFailure(String documentUrl, String message) {
        mainHandler.post(() -> {
            List<Callback> callbacks = inFlight.remove(documentUrl);
            if (callbacks != null) {
                for (Callback callback : callbacks) callback.onFailure(message);
            }
        });
    }

    /**
     * Opens the document in a full viewer. The decoded bytes are saved to
     * {@code cacheDir/leave_documents/} and handed to the system through an
     * ACTION_VIEW intent via the FileProvider.
     */
    public static void openDocument(Activity activity, LeaveDocument document) {
        try {
            File dir = new File(activity.getCacheDir(), "leave_documents");
            if (!dir.exists()) dir.mkdirs();

            // Fixed filename so repeat opens overwrite the same file.
            String extension = document.isPdf ? "pdf"
                    : AppUtils2.nullCheck(document.mimeType.replace("image/", ""), "jpg");
            File file = new File(dir, "Document." + extension);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(document.bytes);
            fileOutputStream.close();

            // The authority must match the app's FileProvider declaration, and leave_documents
            // must be a path it shares. Otherwise getUriForFile throws into the generic catch.
            Uri uri = FileProvider.getUriForFile(activity,
                    "com.norvebex.littlecabrider.fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, document.mimeType);
            // Without this grant, the viewer app cannot read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils2.showToast(activity, document.isPdf
                    ? "No app found to open PDF documents" : "No app found to open this document");
        } catch (Exception e) {
            AppUtils2.logError("leave_document", ":openDocument:Exception:" + e.getMessage());
            AppUtils2.showToast(activity, GENERIC_ERROR);
        }
    }
}
