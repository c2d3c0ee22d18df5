/*
 * Builds the home screen from three JSON arrays: shortcuts, panels and offer banners. The copies
 * saved by the previous load are drawn first, then GETSUPERAPPITEMS_V3 is posted, and a successful
 * answer is saved and drawn again. showSuperApp is where the arrays become the favourites row, the
 * panel list and the banner slider. It also rebuilds jsonArrayFavourites, which addToFavouriteJson
 * then extends in memory. Requests go out through Volley with a base64 payload and come back
 * through a fixed three-step decode. The adapters are handed this activity, and its public methods
 * and colour callback are the entry points open to them.
 */
package com.norvebex.littlecabrider.superapp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.AddFavourites;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.base.LocationBaseActivity;
import com.norvebex.littlecabrider.databinding.ActivityMainHomeScreenNewBinding;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.notification.NotificationActivity;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.superapp.adapters.MainHomeAdapter2;
import com.norvebex.littlecabrider.superapp.adapters.PanelAdapter2;
import com.norvebex.littlecabrider.superapp.adapters.SliderAdapter2;
import com.norvebex.littlecabrider.superapp.interfaces.ColorSwatchInterface;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The super-app home: the rider's favourite shortcuts, the offer banners and the panels of modules,
 * loaded with GETSUPERAPPITEMS_V3 and kept in the encrypted store ("gjgkd" for the panels,
 * "super_app_favourites" for the shortcuts) where AddFavourites reads them.
 */
@AndroidEntryPoint(LocationBaseActivity.class)
public class MainHomeScreenNew extends Hilt_MainHomeScreenNew implements ColorSwatchInterface {

    /**
     * Cleared in onDestroy so subscriptions added to it end with the screen.
     */
    @Inject
    CompositeDisposable compositeDisposable;

    public String panel_id_long_pressed = "";
    public AppPreferences preference;
    /**
     * Rebuilt from the shortcuts on every showSuperApp, so entries added by addToFavouriteJson
     * last only until the next draw.
     */
    public JSONArray jsonArrayFavourites = new JSONArray();
    public JSONArray jsonArrayFeedbackAnswers = new JSONArray();

    EncryptedPreferences preference_enc;
    ActivityMainHomeScreenNewBinding binding;
    /**
     * Read from the launching intent and handed to SliderAdapter2 together with the banners.
     */
    String actionId = "";
    /**
     * Holds the open wallet dialog so that opening a new one can dismiss it first.
     */
    Dialog popupDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainHomeScreenNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        preference = new AppPreferences(this);
        preference_enc = new EncryptedPreferences(this);
        actionId = AppUtils2.nullCheck(getIntent().getStringExtra("actionId"), "");

        setHeader();
        setListeners();

        // what was stored by the last load shows at once; the server's answer replaces it
        showSuperApp(preference_enc.get_key_value("gjgkd", ""), preference_enc.get_key_value("super_app_favourites", ""), preference_enc.get_key_value("super_app_offers", ""));
        getSuperAppItems();
    }

    // LocationBaseActivity reads the device's position on resume and stores it (putLatestLL) for the ride screens
    @Override
    protected int getLayoutResourceId() {
        // The content view comes from the view binding in onCreate rather than from a layout id.
        return 0;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLocationPermissionAllowed(Location location) {
    }

    @Override
    public void onLocationPermissionDenied(Location location) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so coming back from NotificationActivity updates the badge; a
        // count of 0 hides the badge instead of showing "0".
        int unread = new AppDataManager(this).getNotificationsUnreadCount();
        binding.txtNotificationCount.setText("" + unread);
        binding.txtNotificationCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so no subscription outlives the activity.
        compositeDisposable.clear();
        super.onDestroy();
    }

    private void setHeader() {
        // First and last name are joined with a space and trimmed, so a missing last name gives
        // "Ann" rather than "Ann ".
        String name = (AppUtils2.nullCheck(preference.getFirstName(), "") + " " + AppUtils2.nullCheck(preference.getLastName(), "")).trim();
        binding.txtUserName.setText(name);
        binding.txtPhone.setText("+" + preference.getVerifiedPhoneNumber());
        // The photo is loaded only for a non-empty URL; otherwise the layout's own image stays.
        if (!AppUtils2.nullCheck(preference.getprofileimage_url(), "").isEmpty()) {
            Glide.with(this).load(preference.getprofileimage_url()).into(binding.imageViewProfile);
        }
    }

    private void setListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull repeats the full load; both Volley listeners stop the spinner, whether
                // the call succeeds or fails.
                getSuperAppItems();
            }
        });
        binding.imgNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainHomeScreenNew.this, NotificationActivity.class));
            }
        });
        binding.imgFavSuperApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainHomeScreenNew.this, AddFavourites.class);
                intent.putExtra("title", getString(R.string.a1a_favourites));
                // menu_item tells AddFavourites which list to show: 1 here for favourites, 2 below
                // for themes.
                intent.putExtra("menu_item", 1);
                startActivity(intent);
            }
        });
        binding.txtExpandOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainHomeScreenNew.this, AddFavourites.class);
                intent.putExtra("title", getString(R.string.a1a_themes));
                intent.putExtra("menu_item", 2);
                startActivity(intent);
            }
        });
    }

    private void getSuperAppItems() {
        final String formID = "GETSUPERAPPITEMS_V3";
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("FormID", formID);
            // A JSONException here is only logged, and the request still goes out with whatever
            // fields were added.
            AppUtils2.addCommonTags(jsonRequest, preference);
        } catch (JSONException e) {
            AppUtils2.log("getSuperAppItems-exception", "" + e.getMessage());
        }
        // The JSON is base64-encoded once, and getParams sends it under the "SUPERAPP" key.
        final String encoded = AppUtils2.getBase64(jsonRequest.toString());
        // The progress bar stays visible until one of the two listeners hides it.
        binding.pbFavorites.setVisibility(View.VISIBLE);

        // The URL is looked up by the form id in the stored microservice string.
        StringRequest request = new StringRequest(Request.Method.POST,
                AppUtils2.splitMicroservicesString(this, preference.getMicroserviceString(), formID),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        binding.pbFavorites.setVisibility(View.GONE);
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // The reply is unwrapped in this order, daes then base64Decrypt then
                        // removeJSONArrayChars, before it is parsed.
                        response = AppPreferences.daes(response);
                        response = AppUtils2.base64Decrypt(response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("getSuperAppItems-resp", "" + response);
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            String status = jsonResponse.optString("Status");
                            // Only status "000" saves and redraws; any other status leaves the
                            // drawn screen as it is and shows the server's Message.
                            if (status.equals("000")) {
                                // A missing array is stored as "[]", so the next start parses an
                                // empty list instead of failing.
                                String panels = jsonResponse.optJSONArray("Panels") == null ? "[]" : jsonResponse.getJSONArray("Panels").toString();
                                String shortcuts = jsonResponse.optJSONArray("ShortCuts") == null ? "[]" : jsonResponse.getJSONArray("ShortCuts").toString();
                                String offers = jsonResponse.optJSONArray("Offers") == null ? "[]" : jsonResponse.getJSONArray("Offers").toString();
                                // Saved before drawing, so the next onCreate opens with this
                                // answer.
                                preference_enc.put_key_value("gjgkd", panels);
                                preference_enc.put_key_value("super_app_favourites", shortcuts);
                                preference_enc.put_key_value("super_app_offers", offers);
                                showSuperApp(panels, shortcuts, offers);
                            } else {
                                AppUtils2.showToast(getApplicationContext(), jsonResponse.optString("Message"));
                            }
                        } catch (JSONException e) {
                            AppUtils2.log("getSuperAppItems-exception", "" + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        binding.pbFavorites.setVisibility(View.GONE);
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // On a network error only a toast is shown; the cached screen stays in
                        // place.
                        AppUtils2.showToast(getApplicationContext(), AppUtils2.volleyErrors(error) + "");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(MainHomeScreenNew.this, "SUPERAPP", encoded);
            }
        };
        AppUtils2.callServer(this, request, AppConstants2.TIMEOUT_HIGH);
    }

    private void showSuperApp(String panels, String shortcuts, String offers) {
        // The shimmer is hidden first, so it goes away even when parsing below fails.
        binding.shimmerViewContainer.setVisibility(View.GONE);
        try {
            // favourites
            List<UniversalList> favourites = new ArrayList<>();
            jsonArrayFavourites = new JSONArray();
            // An empty string, as on a first start with nothing cached, parses as an empty array.
            JSONArray arrShortCuts = new JSONArray(AppUtils2.nullCheck(shortcuts, "").isEmpty() ? "[]" : shortcuts);
            for (int i = 0; i < arrShortCuts.length(); i++) {
                JSONObject module = arrShortCuts.getJSONObject(i);
                favourites.add(toShortcut(module));
                JSONObject fav = new JSONObject();
                // DisplayOrder is 1-based and follows the server's order: three shortcuts give
                // "1", "2", "3".
                fav.put("DisplayOrder", "" + (i + 1));
                fav.put("ModuleID", module.optString("ModuleID"));
                jsonArrayFavourites.put(fav);
            }
            binding.reclFavourites.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            binding.reclFavourites.setAdapter(new MainHomeAdapter2(0, this, null, null, "FAVOURITES", favourites, R.layout.item_universal_two, 15, false));

            // panels: each row holds its modules as JSON in desc
            List<UniversalList> panelList = new ArrayList<>();
            // A JSONException here stops the rest of the method: bad panels leave the new
            // favourites drawn, but the previous panels and banners stay in place.
            JSONArray arrPanels = new JSONArray(AppUtils2.nullCheck(panels, "").isEmpty() ? "[]" : panels);
            for (int i = 0; i < arrPanels.length(); i++) {
                JSONObject panel = arrPanels.getJSONObject(i);
                UniversalList item = new UniversalList();
                item.unique_id = panel.optString("PanelID");
                item.title = panel.optString("PanelText");
                item.desc = panel.optJSONArray("PanelDetails") == null ? "[]" : panel.getJSONArray("PanelDetails").toString();
                panelList.add(item);
            }
            binding.reclPanels.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            binding.reclPanels.setAdapter(new PanelAdapter2(this, panelList, this));

            // banners
            ArrayList<String> images = new ArrayList<>(), moduleTypes = new ArrayList<>(), ids = new ArrayList<>(), titles = new ArrayList<>(),
                    messages = new ArrayList<>(), bigImages = new ArrayList<>(), after = new ArrayList<>(), restaurantIds = new ArrayList<>(),
                    productIds = new ArrayList<>(), promoCodes = new ArrayList<>(), imageTypes = new ArrayList<>(), urls = new ArrayList<>();
            JSONArray arrOffers = new JSONArray(AppUtils2.nullCheck(offers, "").isEmpty() ? "[]" : offers);
            // The twelve lists are filled in step, so index i in each one belongs to offer i, and
            // they are passed to SliderAdapter2 in this order.
            for (int i = 0; i < arrOffers.length(); i++) {
                JSONObject offer = arrOffers.getJSONObject(i);
                images.add(offer.optString("OfferURL"));
                moduleTypes.add(offer.optString("ModuleType"));
                ids.add(offer.optString("ModuleID"));
                titles.add(offer.optString("Title"));
                messages.add(offer.optString("Message"));
                bigImages.add(offer.optString("BigImageURL"));
                after.add(offer.optString("ScreenToOpenAfter"));
                restaurantIds.add(offer.optString("KeyID1"));
                productIds.add(offer.optString("KeyID2"));
                promoCodes.add(offer.optString("PromoCode"));
                imageTypes.add(offer.optString("ImageType"));
                urls.add(offer.optString("URLToOpen"));
            }
            SliderAdapter2 sliderAdapter = new SliderAdapter2(this, actionId, images, moduleTypes, ids, titles, messages, bigImages, after,
                    restaurantIds, productIds, promoCodes, imageTypes, urls);
            sliderAdapter.onImageSelected(this);
            binding.imageSlider.setSliderAdapter(sliderAdapter);
            // With no offers the slider is hidden rather than shown empty.
            binding.imageSlider.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        } catch (JSONException e) {
            AppUtils2.log("showSuperApp-exception", "" + e.getMessage());
        }
    }

    private UniversalList toShortcut(JSONObject module) {
        // optString returns "" for an absent key, so a module with missing fields gives empty
        // strings rather than an exception.
        UniversalList shortcut = new UniversalList();
        shortcut.unique_id = module.optString("ModuleID");
        shortcut.module_type = module.optString("ModuleType");
        shortcut.title = module.optString("ModuleName");
        shortcut.badge_text = module.optString("BadgeText");
        shortcut.badge_color = module.optString("BadgeColor");
        shortcut.logo = module.optString("ModuleURL");
        shortcut.URLToOpen = module.optString("URLToOpen");
        return shortcut;
    }

    @Override
    public void onImageSwitch(int lightVibrant, int[] swatches) {
        // The header background takes the light vibrant colour passed to this callback.
        binding.llHeader.setBackgroundColor(lightVibrant);
    }

    //adds the module to the favourites unless it is already there
    public void addToFavouriteJson(String uniqueid) {
        try {
            // Ids are compared after trimming, so " 12" matches "12", and a match leaves the array
            // unchanged. An entry without ModuleID makes getString throw, which is logged, and
            // nothing is added.
            for (int i = 0; i < jsonArrayFavourites.length(); i++) {
                if (jsonArrayFavourites.getJSONObject(i).getString("ModuleID").trim().equals(uniqueid.trim())) {
                    return;
                }
            }
            JSONObject fav = new JSONObject();
            // New entries go last: with three favourites the new one gets DisplayOrder "4".
            fav.put("DisplayOrder", "" + (jsonArrayFavourites.length() + 1));
            fav.put("ModuleID", uniqueid);
            jsonArrayFavourites.put(fav);
        } catch (JSONException e) {
            AppUtils2.log("addToFavouriteJson-exception", "" + e.getMessage());
        }
    }

    public void loadWalletPopup(String message) {
        // Dismissing the previous dialog keeps at most one wallet dialog open.
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(this);
        // The transparent window background lets the inflated layout's own shape show.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        View viewInflated = getLayoutInflater().inflate(R.layout.dialog_load_wallet, null);
        TextView txtMessage = viewInflated.findViewById(R.id.txtMessage);
        TextView txtAction = viewInflated.findViewById(R.id.txtAction);
        TextView txtClose = viewInflated.findViewById(R.id.txtClose);
        final EditText edtAmount = viewInflated.findViewById(R.id.edtAmount);
        // An empty message hides the text view instead of leaving a blank line.
        if (message.isEmpty()) {
            txtMessage.setVisibility(View.GONE);
        } else {
            txtMessage.setText(message);
        }
        popupDialog.setContentView(viewInflated);
        popupDialog.show();
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty amount keeps the dialog open and shows a toast; once any amount is
                // entered, the button closes the dialog.
                if (edtAmount.getText().toString().isEmpty()) {
                    AppUtils2.showToast(getApplicationContext(), "Please Enter an amount first");
                } else {
                    popupDialog.dismiss();
                }
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
    }

    // a shortcut that opened no page: ask whether a trip is under way and, if so, open it
    public void getPendingRequest2() {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("FormID", "CHECKFORTRIP_V2");
            AppUtils2.addCommonTags(jsonRequest, preference);
        } catch (JSONException ignored) {
        }
        final String encoded = AppUtils2.getBase64(jsonRequest.toString());
        StringRequest request = new StringRequest(Request.Method.POST,
                AppUtils2.splitMicroservicesString(this, preference.getMicroserviceString(), "CHECKFORTRIP_V2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The same three-step decode as getSuperAppItems, nested into one line.
                        response = AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(AppPreferences.daes(response)));
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            // Both conditions are needed: status "000" without TripID falls
                            // through to the toast branch.
                            if (jsonResponse.optString("Status").equals("000") && jsonResponse.has("TripID")) {
                                // The trip id is saved under "sp_tpdgf" before the ride screen
                                // starts, so it is already in place when that screen opens.
                                preference.put_key_value("sp_tpdgf", jsonResponse.getString("TripID"));
                                startActivity(AppUtils2.getRideScreenIntent(MainHomeScreenNew.this));
                            } else {
                                AppUtils2.showToast(getApplicationContext(), jsonResponse.optString("Message"));
                            }
                        } catch (JSONException e) {
                            AppUtils2.log("getPendingRequest2-exception", "" + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils2.showToast(getApplicationContext(), AppUtils2.volleyErrors(error) + "");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // This call sends its payload under "JSONDATA", unlike the "SUPERAPP" key used by
                // getSuperAppItems.
                return AppUtils2.getParams(MainHomeScreenNew.this, "JSONDATA", encoded);
            }
        };
        AppUtils2.callServer(this, request, AppConstants2.TIMEOUT_HIGH);
    }
}
