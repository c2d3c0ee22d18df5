/*
 * Shows the logistics delivery history as a vertical list. onCreate builds the list and its
 * adapter, points both back controls at the landing screen, asks HistoryViewModel for the history
 * and then observes its LiveData. The observer either fills the adapter or hides the list and
 * shows an image with a message. Every way out of the screen, system back included, starts a new
 * LandingPageActivity and finishes this one.
 */
package com.norvebex.littlecabrider.logistics.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.databinding.ActivityLogisticsHistoryBinding;
import com.norvebex.littlecabrider.logistics.adapters.HistoryAdapter;
import com.norvebex.littlecabrider.logistics.models.HistoryModel;
import com.norvebex.littlecabrider.logistics.models.HistoryResponseModel;
import com.norvebex.littlecabrider.logistics.viewmodels.HistoryViewModel;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.models.ServiceResponseModel;

import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity {

    ActivityLogisticsHistoryBinding historyBinding;
    HistoryViewModel historyViewModel;
    ArrayList<HistoryModel> historyModels = new ArrayList<>();
    HistoryAdapter historyAdapter;
    AppPreferences preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        historyBinding = ActivityLogisticsHistoryBinding.inflate(getLayoutInflater());
        setContentView(historyBinding.getRoot());

        preference = new AppPreferences(this);
        historyViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);

        // The adapter must exist before the observer is attached, because onChanged calls
        // historyAdapter directly. The request can go out before observe() runs, since LiveData
        // hands its latest value to an observer once that observer becomes active.
        setUpHistoryRecyclerView();
        setHistoryScreenListeners();
        getHistory();
        setObservers();
    }

    private void setObservers() {
        // The observer is tied to this activity's lifecycle. It only receives values while the
        // screen is started and is removed on destroy.
        historyViewModel.getHistoryLiveData().observe(this, new Observer<ServiceResponseModel<HistoryResponseModel>>() {
            @Override
            public void onChanged(ServiceResponseModel<HistoryResponseModel> historyResponse) {
                // Three outcomes are handled: SUCCESS with a list fills the adapter, SUCCESS with
                // a null list shows the empty state, and FAIL shows the try-later state. Any other
                // code leaves the views as they are.
                if (historyResponse.getResponseCode().equals(AppConstants.APIStatus.SUCCESS.code)) {
                    if (historyResponse.getResponseObject().getHistory() != null) {
                        historyAdapter.setHistoryDetails(historyResponse.getResponseObject().getHistory());
                        historyBinding.rvHistoryLogistics.setVisibility(View.VISIBLE);

                    } else {
                        // An empty history is reported as a success with a null list. The
                        // no-history text and image replace the list, and the go-back link is
                        // offered.
                        historyBinding.rvHistoryLogistics.setVisibility(View.GONE);
                        historyBinding.txtGoBackHistory.setVisibility(View.VISIBLE);
                        historyBinding.txtTryLater.setText(getResources().getString(R.string.no_history_logistics));
                        historyBinding.imgClientPop.setImageResource(R.drawable.no_history_logistics);
                        historyBinding.txtTryLater.setVisibility(View.VISIBLE);
                        historyBinding.imgClientPop.setVisibility(View.VISIBLE);
                    }
                } else if (historyResponse.getResponseCode().equals(AppConstants.APIStatus.FAIL.code)) {
                    // A FAIL response uses the generic try-later text and error image instead of
                    // the empty-history artwork.
                    historyBinding.rvHistoryLogistics.setVisibility(View.GONE);
                    historyBinding.txtGoBackHistory.setVisibility(View.VISIBLE);
                    historyBinding.txtTryLater.setText(getResources().getString(R.string.try_later));
                    historyBinding.imgClientPop.setImageResource(R.drawable.error_two);
                    historyBinding.txtTryLater.setVisibility(View.VISIBLE);
                    historyBinding.imgClientPop.setVisibility(View.VISIBLE);
                }
                // This repeats the FAIL state when the response carries no object. For a FAIL it
                // sets the same values as the branch above, so the visible result does not change.
                if (historyResponse.getResponseObject() == null) {
                    if (historyResponse.getResponseCode().equals(AppConstants.APIStatus.FAIL.code)) {
                        historyBinding.rvHistoryLogistics.setVisibility(View.GONE);
                        historyBinding.txtGoBackHistory.setVisibility(View.VISIBLE);
                        historyBinding.txtTryLater.setText(getResources().getString(R.string.try_later));
                        historyBinding.imgClientPop.setImageResource(R.drawable.error_two);
                        historyBinding.txtTryLater.setVisibility(View.VISIBLE);
                        historyBinding.imgClientPop.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void getHistory() {
        // The view model receives the pop-up image, message text and root layout, along with this
        // activity and the request tag. The result comes back only through getHistoryLiveData.
        historyViewModel.history(historyBinding.imgClientPop, historyBinding.txtTryLater, historyBinding.clHistory, HistoryActivity.this, "GETHISTORY");
    }

    private void setHistoryScreenListeners() {
        historyBinding.imgHistoryBackLogistics.setOnClickListener(view -> {
            switchToLandingScreen();
        });

        // The go-back link appears only in the empty or error states. It leads to the same landing
        // screen as the toolbar arrow.
        historyBinding.txtGoBackHistory.setOnClickListener(view -> {
            switchToLandingScreen();
        });
    }

    private void setUpHistoryRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        historyBinding.rvHistoryLogistics.setLayoutManager(linearLayoutManager);
        // setHasFixedSize(true) tells RecyclerView that its own size does not depend on the
        // adapter's contents, so changing the data does not force a relayout of the list's parent.
        historyBinding.rvHistoryLogistics.setHasFixedSize(true);
        historyAdapter = new HistoryAdapter();
        historyBinding.rvHistoryLogistics.setAdapter(historyAdapter);
    }

    private void switchToLandingScreen() {
        // Finishing after the start keeps this screen off the back stack, so the landing page is
        // always a fresh instance.
        startActivity(new Intent(this, LandingPageActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        switchToLandingScreen();
    }
}
