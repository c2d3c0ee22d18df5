/*
 * Drives a rental booking screen against a remote service. It reads the rider's corporates from
 * encrypted preferences and asks the server for the chosen corporate's models and the rider's
 * bookings. It then lets the rider pick a model, a device count, dates and modes, collects a photo
 * for each document the model lists, and submits the booking. Every server call goes through post,
 * which tags the JSON with a FormID and common fields, base64-encodes it, and hands the decoded
 * reply to a per-call listener that checks Status "000" for success. The fields selectedModel,
 * deviceCount and documents hold the form state between these steps, and a successful booking or
 * cancel reloads the lists with getRentalVehicles(false).
 */
package com.norvebex.littlecabrider.ebike;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.adapters.AdapterFavourites;
import com.norvebex.littlecabrider.covid_test.classes.History_AdapterLists;
import com.norvebex.littlecabrider.databinding.EbikeRentalBinding;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.superapp.adapters.MainHomeAdapter;
import com.norvebex.littlecabrider.superapp.adapters.MainHomeAdapter2;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.ImagePickerActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bike and scooter rental (home module EBIKE / RENTALS): the rider picks the corporate that rents out
 * the devices, a model (plan), the dates and how many devices, photographs the documents the model
 * asks for, and books; booked devices that have been dispatched are unlocked from here.
 */
public class EBikeRental extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult to tell document photos apart from any other
     * result.
     */
    static final int REQUEST_DOCUMENT_PHOTO = 3;

    EbikeRentalBinding binding;
    AppPreferences prefs;

    /** The corporate whose devices are shown; set when the rider picks one of the corporates. */
    public String corporate_id = "";

    /**
     * Null until refreshCount runs. bookRental refuses to submit while it is null, and
     * refreshTotals treats it as price 0.
     */
    UniversalList selectedModel;
    /**
     * Never below 1: the minus button only decrements above 1.
     */
    int deviceCount = 1;
    List<UniversalList> models = new ArrayList<>();
    /**
     * Rebuilt by setupDocumentsRequired. Each entry's DocumentURL stays empty until its photo is
     * taken, and bookRental requires all of them filled.
     */
    List<UniversalList> documents = new ArrayList<>();
    /**
     * The raw Bookings array of the last successful getRentalVehicles reply.
     */
    JSONArray bookings = new JSONArray();
    // the rows of the corporates list and of the devices of the booking being unlocked
    List<UniversalList> corporates_list = new ArrayList<>(), devices_list = new ArrayList<>();

    // the document row whose photo is being taken
    String pickingDocumentID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EbikeRentalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefs = new AppPreferences(this);
        // Must run before getRentalVehicles below, because that request sends corporate_id, which
        // readCorporates sets to the first corporate.
        readCorporates();

        binding.txtTitle.setText(AppUtils2.nullCheck(getIntent().getStringExtra("title"), "Bike Rental"));
        binding.txtDeviceCount.setText("" + deviceCount);
        binding.materialPaymentMode.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, new String[]{"Wallet", "Cash"}));
        binding.materialDeliveryMode.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, new String[]{"Pick up", "Delivery"}));
        setListeners();

        // Starts on the booking form with corporates and history hidden; the true argument lets
        // the first load offer the corporate list.
        showCorporates(false);
        showHistory(false);
        showMain(true);
        getRentalVehicles(true);
    }

    // the rider's corporates, as the sign-in stored them; the first is chosen until the rider picks another
    private void readCorporates() {
        try {
            String stored = AppUtils2.nullCheck(new EncryptedPreferences(this).getCorporateArray(), "");
            // An empty stored value is parsed as an empty array, so a rider with no corporates
            // gets an empty list rather than a JSONException.
            JSONArray corporates = new JSONArray(stored.isEmpty() ? "[]" : stored);
            for (int i = 0; i < corporates.length(); i++) {
                UniversalList corporate = new UniversalList();
                corporate.unique_id = corporates.getJSONObject(i).optString("CorporateID");
                corporate.title = corporates.getJSONObject(i).optString("CorporateName");
                // Rows without a CorporateID are skipped, so the first kept row always has a
                // non-empty id.
                if (!corporate.unique_id.isEmpty()) corporates_list.add(corporate);
            }
        } catch (JSONException e) {
            AppUtils2.log("readCorporates-exception", "" + e.getMessage());
        }
        // If parsing failed partway, rows read before the error are kept. With none at all,
        // corporate_id keeps its initial empty value.
        if (!corporates_list.isEmpty()) corporate_id = corporates_list.get(0).unique_id;
    }

    private void setListeners() {
        binding.txtAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deviceCount++;
                // Each change recomputes all totals; for example, price 250 with 3 devices shows
                // 750 as product and grand total.
                refreshTotals();
            }
        });
        binding.txtMinusDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceCount > 1) deviceCount--;
                refreshTotals();
            }
        });
        binding.llStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pickers get the current time and the TextView to fill, and bookRental sends
                // whatever text that view holds as the date.
                AppUtils2.showDatePicker(EBikeRental.this, "start", System.currentTimeMillis(), 0, null, binding.txtStartDate);
            }
        });
        binding.llEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.showDatePicker(EBikeRental.this, "end", System.currentTimeMillis(), 0, null, binding.txtEndDate);
            }
        });
        binding.llMyBookings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the booking list and the form: if the list is hidden it is shown
                // and the form hidden, and the reverse.
                boolean show = binding.reclMyBookings.getVisibility() != View.VISIBLE;
                showHistory(show);
                showMain(!show);
            }
        });
        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookRental();
            }
        });
    }

    public void showCorporates(boolean show) {
        binding.llCorporates.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showHistory(boolean show) {
        binding.reclMyBookings.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showMain(boolean show) {
        binding.llMain.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.llFooter.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the models the chosen corporate rents out and the rider's bookings. askCorporate: the
     * rider's corporates are shown to pick from when there is more than one.
     */
    public void getRentalVehicles(final boolean askCorporate) {
        JSONObject request = new JSONObject();
        try {
            // corporate_id may be empty when the rider has no stored corporates; the request is
            // still sent.
            request.put("CorporateID", corporate_id);
        } catch (JSONException ignored) {
        }
        // Hidden again by this call's reply listener or by the error listener in post.
        binding.circularProgressBar.setVisibility(View.VISIBLE);
        post("GETRENTALVEHICLES", request, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                binding.circularProgressBar.setVisibility(View.GONE);
                try {
                    JSONObject reply = new JSONObject(response);
                    // Any Status other than "000" is a failure: the message is shown and neither
                    // list is rebuilt.
                    if (!reply.optString("Status").equals("000")) {
                        AppUtils2.showToast(getApplicationContext(), reply.optString("Message"));
                        return;
                    }
                    binding.reclCorporates.setLayoutManager(new LinearLayoutManager(EBikeRental.this));
                    // The corporates adapter is rebuilt on every successful load, over the
                    // corporates_list read once in onCreate.
                    binding.reclCorporates.setAdapter(new AdapterFavourites(null, null, EBikeRental.this, corporates_list, prefs.getDebitCurrency(), R.layout.item_starboy_corporates));
                    // The list shows only on the first load and only when there is more than one
                    // corporate; a single corporate is used without asking.
                    showCorporates(askCorporate && corporates_list.size() > 1);
                    // A reply without Models or Bookings is treated as an empty array, so the
                    // lists are cleared rather than kept from an earlier load.
                    processModels(reply.optJSONArray("Models") == null ? new JSONArray() : reply.getJSONArray("Models"));
                    bookings = reply.optJSONArray("Bookings") == null ? new JSONArray() : reply.getJSONArray("Bookings");
                    List<UniversalList> bookings_list = new ArrayList<>();
                    for (int i = 0; i < bookings.length(); i++) {
                        JSONObject b = bookings.getJSONObject(i);
                        UniversalList booking = new UniversalList();
                        // Users keeps the booking's devices as JSON text; processDevicesJSONArray
                        // parses that shape, an array of objects carrying DeviceID.
                        booking.unique_id = b.optString("BookingID");
                        booking.title = b.optString("VehicleType");
                        booking.VEHICLETYPE = b.optString("VehicleType");
                        booking.status = b.optString("Status");
                        booking.quantity = b.optInt("Quantity", 0);
                        booking.price = b.optDouble("Amount", 0);
                        booking.Users = b.optString("Users");
                        bookings_list.add(booking);
                    }
                    binding.reclMyBookings.setLayoutManager(new LinearLayoutManager(EBikeRental.this));
                    // The bookings list is rebuilt on each successful load from the fresh rows.
                    binding.reclMyBookings.setAdapter(new History_AdapterLists(null, null, EBikeRental.this, bookings_list));
                } catch (JSONException e) {
                    AppUtils2.log("getRentalVehicles-exception", "" + e.getMessage());
                }
            }
        });
    }

    private void processModels(JSONArray arr) throws JSONException {
        // A new list each time, so the adapter set below never shares rows with an earlier load.
        models = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject m = arr.getJSONObject(i);
            UniversalList model = new UniversalList();
            model.unique_id = m.optString("ModelID");
            model.title = m.optString("ModelName");
            model.desc = m.optString("Description");
            model.logo = m.optString("ImageURL");
            model.price = m.optDouble("Amount", 0);
            model.VEHICLETYPE = m.optString("VehicleType");
            model.IDURL = m.optString("IDURL");
            // Kept per model as a JSONArray, empty when absent, in the form setupDocumentsRequired
            // takes.
            model.DocumentsRequired = m.optJSONArray("DocumentsRequired") == null ? new JSONArray() : m.getJSONArray("DocumentsRequired");
            models.add(model);
        }
        binding.reclPlans.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.reclPlans.setAdapter(new MainHomeAdapter2(4, null, null, this, "", models, R.layout.item_universal_two, 12, false));
    }

    /** The model's documents to photograph, and the sample of the ID it asks for (IDURL). */
    public void setupDocumentsRequired(String IDURL, JSONArray DocumentsRequired) {
        // Replaces the previous documents, so photos taken earlier are dropped.
        documents = new ArrayList<>();
        if (DocumentsRequired != null) {
            for (int i = 0; i < DocumentsRequired.length(); i++) {
                JSONObject d = DocumentsRequired.optJSONObject(i);
                // Entries that are not JSON objects are skipped instead of failing the whole list.
                if (d == null) continue;
                UniversalList document = new UniversalList();
                document.unique_id = d.optString("DocumentID");
                document.title = d.optString("DocumentName");
                // logo starts empty and receives the photo's Uri once the photo is taken.
                document.logo = "";
                documents.add(document);
            }
        }
        // The documents section and the sample card each hide when there is nothing to show.
        binding.llRequiredDocuments.setVisibility(documents.isEmpty() ? View.GONE : View.VISIBLE);
        binding.cardViewCardImage.setVisibility(AppUtils2.nullCheck(IDURL, "").isEmpty() ? View.GONE : View.VISIBLE);
        if (!AppUtils2.nullCheck(IDURL, "").isEmpty()) {
            Glide.with(this).load(IDURL).into(binding.imgCardPhoto);
        }
        binding.reclDocumentsRequired.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.reclDocumentsRequired.setAdapter(new MainHomeAdapter2(5, null, null, this, "", documents, R.layout.item_universal_two, 12, false));
    }

    public void openImagePicker(MainHomeAdapter.ContactViewHolder holder, String documentID) {
        // Both picker entry points ignore the row holder and go through launchCamera.
        launchCamera(documentID);
    }

    public void openImagePicker2(MainHomeAdapter2.ContactViewHolder holder, String documentID) {
        launchCamera(documentID);
    }

    private void launchCamera(String documentID) {
        // Remembered here because the result comes back later in onActivityResult, which uses it
        // to find the row.
        pickingDocumentID = documentID;
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.INTENT_IMAGE_PICKER_OPTION, ImagePickerActivity.REQUEST_IMAGE_CAPTURE);
        intent.putExtra(ImagePickerActivity.INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT, true);
        // Asks the picker for a capture bounded at 1000 by 1000 pixels, which bounds the size of
        // the base64 text sent later.
        intent.putExtra(ImagePickerActivity.INTENT_BITMAP_MAX_WIDTH, 1000);
        intent.putExtra(ImagePickerActivity.INTENT_BITMAP_MAX_HEIGHT, 1000);
        startActivityForResult(intent, REQUEST_DOCUMENT_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DOCUMENT_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // The picker returns the image as a content Uri under the extra "path".
                Uri uri = data.getParcelableExtra("path");
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // JPEG at quality 80; NO_WRAP below keeps the base64 on one line, with no newlines
                // inside the JSON value.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
                for (UniversalList document : documents) {
                    // Every document whose id equals the remembered one gets the photo, so
                    // duplicate ids share it.
                    if (document.unique_id.equals(pickingDocumentID)) {
                        // a document with its photo shows the tick
                        document.logo = uri.toString();
                        document.DocumentURL = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
                    }
                }
                binding.reclDocumentsRequired.getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
                AppUtils2.log("documentPhoto-exception", "" + e.getMessage());
            }
        }
    }

    /** The model chosen (before the adapter marks it selected): the totals are counted for it. */
    public void refreshCount(UniversalList model) {
        // Stores the model so later count changes and bookRental use it.
        selectedModel = model;
        refreshTotals();
    }

    private void refreshTotals() {
        binding.txtDeviceCount.setText("" + deviceCount);
        binding.txtCount.setText(deviceCount + (deviceCount > 1 ? " Devices" : " Device"));
        // With no model chosen the price is 0, so all amounts show zero.
        double price = selectedModel == null ? 0 : selectedModel.price;
        binding.txtProductAmount.setText(prefs.getDebitCurrency() + " " + AppUtils2.formatBeautifulNumberDouble(price));
        // Product total and grand total are the same figure, price times device count.
        binding.txtProductTotal.setText(prefs.getDebitCurrency() + " " + AppUtils2.formatBeautifulNumberDouble(price * deviceCount));
        binding.txtGrandTotal.setText(prefs.getDebitCurrency() + " " + AppUtils2.formatBeautifulNumberDouble(price * deviceCount));
    }

    private void bookRental() {
        if (selectedModel == null) {
            AppUtils2.showToast(getApplicationContext(), "Please select a model first");
            return;
        }
        JSONObject request = new JSONObject();
        try {
            JSONArray docs = new JSONArray();
            for (UniversalList document : documents) {
                // Stops at the first document, in list order, whose photo is missing, and sends
                // nothing.
                if (AppUtils2.nullCheck(document.DocumentURL, "").isEmpty()) {
                    AppUtils2.showToast(getApplicationContext(), "Please take a photo of your " + document.title);
                    return;
                }
                // Each document is sent as its id together with the JPEG as base64 text.
                docs.put(new JSONObject().put("DocumentID", document.unique_id).put("Image", document.DocumentURL));
            }
            JSONObject booking = new JSONObject();
            booking.put("CorporateID", corporate_id);
            booking.put("ModelID", selectedModel.unique_id);
            booking.put("VehicleType", selectedModel.VEHICLETYPE);
            booking.put("Quantity", deviceCount);
            // Dates, payment and delivery modes and the promo code are sent as the text the views
            // hold, without checks here.
            booking.put("StartDate", binding.txtStartDate.getText().toString());
            booking.put("EndDate", binding.txtEndDate.getText().toString());
            booking.put("PaymentMode", binding.materialPaymentMode.getText().toString());
            booking.put("DeliveryMode", binding.materialDeliveryMode.getText().toString());
            booking.put("PromoCode", binding.edtPromoCode.getText().toString());
            booking.put("Documents", docs);
            // Everything sits under RentalBooking, and post adds FormID beside it.
            request.put("RentalBooking", booking);
        } catch (JSONException ignored) {
        }
        binding.circularProgressBar.setVisibility(View.VISIBLE);
        post("BOOKRENTAL", request, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                binding.circularProgressBar.setVisibility(View.GONE);
                try {
                    JSONObject reply = new JSONObject(response);
                    AppUtils2.showToast(getApplicationContext(), reply.optString("Message"));
                    // On success the lists reload without offering corporates again, and the
                    // screen switches to the bookings list.
                    if (reply.optString("Status").equals("000")) {
                        getRentalVehicles(false);
                        showMain(false);
                        showHistory(true);
                    }
                } catch (JSONException e) {
                    AppUtils2.log("bookRental-exception", "" + e.getMessage());
                }
            }
        });
    }

    /** A booking row's cancel: the booking is cancelled and the list reloaded. */
    public void cancelWithReason(final UniversalList booking) {
        JSONObject request = new JSONObject();
        try {
            request.put("BookingID", booking.unique_id);
        } catch (JSONException ignored) {
        }
        post("CANCELRENTAL", request, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject reply = new JSONObject(response);
                    AppUtils2.showToast(getApplicationContext(), reply.optString("Message"));
                    // Only a successful cancel reloads; the message is shown either way.
                    if (reply.optString("Status").equals("000")) {
                        getRentalVehicles(false);
                    }
                } catch (JSONException e) {
                    AppUtils2.log("cancelWithReason-exception", "" + e.getMessage());
                }
            }
        });
    }

    /** The devices of a dispatched booking (its Users JSON), each to be unlocked. */
    public void processDevicesJSONArray(String bookingID, String users, String vehicleType) {
        List<UniversalList> devices = new ArrayList<>();
        try {
            // An empty Users value becomes an empty array, which hides the device list.
            JSONArray arr = new JSONArray(AppUtils2.nullCheck(users, "").isEmpty() ? "[]" : users);
            for (int i = 0; i < arr.length(); i++) {
                UniversalList device = new UniversalList();
                // Each device row carries the booking id and its DeviceID, the two values
                // unlockScooter sends.
                device.unique_id = bookingID;
                device.extra_item_id = arr.getJSONObject(i).optString("DeviceID");
                device.VEHICLETYPE = vehicleType;
                devices.add(device);
            }
        } catch (JSONException e) {
            AppUtils2.log("processDevicesJSONArray-exception", "" + e.getMessage());
        }
        // Replaces devices_list so that the field and the adapter hold the same list.
        devices_list = devices;
        binding.reclDevices.setLayoutManager(new LinearLayoutManager(this));
        binding.reclDevices.setAdapter(new AdapterFavourites(null, null, this, devices_list, prefs.getDebitCurrency(), R.layout.item_starboy_devicelist));
        binding.reclDevices.setVisibility(devices.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Unlocks one device of a booking; holder is the device's row, whose progress shows meanwhile. */
    public void unlockScooter(final AdapterFavourites.ContactViewHolder holder, String bookingID, String deviceID) {
        JSONObject request = new JSONObject();
        try {
            request.put("BookingID", bookingID);
            request.put("DeviceID", deviceID);
        } catch (JSONException ignored) {
        }
        post("UNLOCKBOOKEDDEVICE", request, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hidden as soon as any reply arrives; success is decided by Status "000" and
                // shown as the popup title.
                holder.circularProgressBar.setVisibility(View.GONE);
                try {
                    JSONObject reply = new JSONObject(response);
                    AppUtils2.showPopMenuTitleMessage(EBikeRental.this, "", reply.optString("Status").equals("000") ? "Unlocked" : "Not unlocked", reply.optString("Message"), null);
                } catch (JSONException e) {
                    AppUtils2.log("unlockScooter-exception", "" + e.getMessage());
                }
            }
        });
    }

    // one JSON call: {FormID, ..., common tags}; the listener gets the decoded reply text
    private void post(final String formID, JSONObject request, final Response.Listener<String> listener) {
        try {
            // The FormID both labels the request body and selects the service URL below.
            request.put("FormID", formID);
            AppUtils2.addCommonTags(request, prefs);
        } catch (JSONException ignored) {
        }
        // The whole JSON, common tags included, is base64-encoded and posted as the JSONDATA form
        // parameter.
        final String encoded = AppUtils2.getBase64(request.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                AppUtils2.splitMicroservicesString(this, prefs.getMicroserviceString(), formID),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply goes through AppPreferences.daes, then base64Decrypt, then
                        // removeJSONArrayChars before the caller parses it as JSON.
                        listener.onResponse(AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(AppPreferences.daes(response))));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors only hide the screen-wide progress bar and show a toast; the
                        // caller's listener is not called.
                        binding.circularProgressBar.setVisibility(View.GONE);
                        AppUtils2.showToast(getApplicationContext(), AppUtils2.volleyErrors(error) + "");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // getParams runs when Volley builds the body, so encoded is computed and captured
                // as final beforehand.
                return AppUtils2.getParams(EBikeRental.this, "JSONDATA", encoded);
            }
        };
        // Sent with the TIMEOUT_HIGH constant from AppConstants2.
        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_HIGH);
    }
}
