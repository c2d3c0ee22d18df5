/*
 * Shows an ordered list of trip stops that the user can reorder by dragging, and returns that list
 * to the calling screen. onCreate runs the steps in a fixed order. getData reads the extras and
 * builds the adapter, getViews finds the widgets, and setData attaches the adapter to the stops
 * list. setListeners then wires the buttons and the drag handler, and fetchPlaces loads places
 * into a second list in the background. The arrStopsModel list is shared by the adapter, the drag
 * callback and the submit button, so a reorder done by dragging is exactly what gets returned.
 */
package com.norvebex.littlecabrider.staryboy_multiple_stops;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.customplaces_osm_multiple.PlaceSearchAdapter;
import com.norvebex.littlecabrider.customplaces_osm_multiple.PlaceSuggestionAdapter;
import com.norvebex.littlecabrider.staryboy_multiple_stops.adapters.StopsAdapter;
import com.norvebex.littlecabrider.staryboy_multiple_stops.model.StopsModel;
import com.norvebex.littlecabrider.staryboy_multiple_stops.places_api.adapter.PlacesAdapter;
import com.norvebex.littlecabrider.staryboy_multiple_stops.places_api.models.Place;
import com.norvebex.littlecabrider.staryboy_multiple_stops.places_api.models.api.ApiClient;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StopsActivity extends AppCompatActivity {



    Intent intent;
    ImageView imgBackToLocations;

    /**
     * getData replaces this list with the caller's list, which can be null if the caller sent
     * none.
     */
    ArrayList<StopsModel> arrStopsModel = new ArrayList<>();
    private StopsAdapter stopsAdapter;

    ImageView imgAddStop;

    PlaceSuggestionAdapter mAdapter;
    PlaceSearchAdapter mSavedAdapter;
    PlacesAdapter placesAdapter;

    public String pickup = "";
    public String dropoff = "";
    public String jsonDropOffAddresses = "";
    private Button btnSubmitStops;
    boolean isPickUpSelected;
    private RecyclerView recyclerViewStops ,recyclerPlaces;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiple_items_activity_stops);

        // getData must run before setData because it creates stopsAdapter. getViews must run
        // before setData and setListeners because they use the views it finds.
        getData();
        getViews();
        setData();
        setListeners();
        fetchPlaces();
    }




    private void fetchPlaces() {
        // The request is queued asynchronously with fixed arguments. On Android, Retrofit delivers
        // the callback on the main thread, so the callbacks below may touch views directly.
        Call<List<Place>> call = ApiClient.getApi("westie", "-1.26,36.7686").getPlaces();
        call.enqueue(new Callback<List<Place>>() {
            @Override
            public void onResponse(Call<List<Place>> call, Response<List<Place>> response) {
                // A successful status with an empty body is handled as a failure and only shows
                // the toast.
                if (response.isSuccessful() && response.body() != null) {
                    List<Place> places = response.body();
                    // Each response builds a new adapter, replacing whatever the places list
                    // showed before.
                    placesAdapter = new PlacesAdapter(places);
                    recyclerPlaces.setAdapter(placesAdapter);
                } else {
                    AppUtils2.showToast(getApplicationContext(), "Failed to load places");
                }
            }

            @Override
            public void onFailure(Call<List<Place>> call, Throwable t) {
                // Covers network and conversion errors, which never reach onResponse.
                AppUtils2.showToast(getApplicationContext(), "Error: " + t.getMessage());
            }
        });
    }


    private void getViews() {
        imgAddStop = findViewById(R.id.imgAddStop);
        imgBackToLocations = findViewById(R.id.imgBackToLocations);
        recyclerViewStops = findViewById(R.id.recyclerViewStops);
        recyclerPlaces = findViewById(R.id.recyclerPlaces);

        btnSubmitStops = findViewById(R.id.btnSubmitStops);
    }

    private void setListeners() {
        // simpleCallback is an instance field, so it is already built when onCreate reaches this
        // line.
        new ItemTouchHelper(simpleCallback).attachToRecyclerView(recyclerViewStops);

        imgAddStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopsAdapter.notifyDataSetChanged();

            }
        });

        imgBackToLocations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling setResult, so the caller receives RESULT_CANCELED and no
                // stops.
                StopsActivity.this.finish();
            }
        });

        btnSubmitStops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Returns the list in its current order under the same key the caller used to send
                // it.
                intent.putExtra("arrStopsModel", arrStopsModel);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    private void getData() {
        intent = getIntent();
        // Each string extra passes "" as its fallback, so a missing extra becomes empty text
        // instead of null.
        pickup = AppUtils2.nullCheck(intent.getStringExtra("pickup"), "");
        isPickUpSelected = intent.getBooleanExtra("isPickUpSelected", false);
        dropoff = AppUtils2.nullCheck(intent.getStringExtra("dropoff"), "");
        jsonDropOffAddresses = AppUtils2.nullCheck(intent.getStringExtra("jsonDropOffAddresses"), "");
        // This is read directly, with no fallback, so a missing extra leaves the list null.
        arrStopsModel = getIntent().getParcelableArrayListExtra("arrStopsModel");

        if(arrStopsModel != null){
            // Adds at most one empty entry. A list of one becomes two, but an empty list only
            // becomes one.
            if (arrStopsModel.size() < 2) {
                arrStopsModel.add(new StopsModel("",0,0,true));
            }
        }
         // The adapter is created here, after any padding, so it sees the padded list. If the
         // extra was missing, it receives null.
         stopsAdapter = new StopsAdapter(arrStopsModel);
        AppUtils2.log("stopsAdapter",stopsAdapter.toString()+"");


    }

    private void setData() {
        recyclerViewStops.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewStops.setAdapter(stopsAdapter);



    }

    private void showRecentLocations() {
    }

    /**
     * Dragging is enabled only up and down. The swipe flags are 0, so swiping is off and onSwiped
     * does not fire.
     */
    ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            int draggedPosition = viewHolder.getAdapterPosition();
            int targetPosition = target.getAdapterPosition();

            // Each call swaps only the two positions it is given, so a drag across several rows
            // becomes a chain of swaps. For example, dragging A down two rows in [A,B,C] gives
            // [B,A,C], then [B,C,A].
            Collections.swap(arrStopsModel, draggedPosition, targetPosition);
            stopsAdapter.notifyItemMoved(draggedPosition, targetPosition);

            // Returning true tells ItemTouchHelper the move was applied, so the drag keeps
            // tracking the new position.
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Runs once the drag ends and rebinds every row, so each row shows data that matches
            // its final position.
            stopsAdapter.notifyDataSetChanged(); // Update UI after drop
            // Gives haptic feedback when the item is dropped.
            AppUtils2.vibrate(getApplicationContext());
        }
    };




}
