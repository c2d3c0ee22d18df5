/*
 * Shows car groups in a two-column grid, fetched page by page through CarGroupsViewModel, and
 * opens LuxuryCarsActivity for the tapped group. onCreate builds the binding and view model, then
 * wires the back button and scroll listener, registers the response observer, and sets up the
 * grid, which requests page 1 and shows a loading dialog. Each result reaches the
 * carGroupsResponse observer, which dismisses the dialog, clears isLoadingPage and, on success,
 * appends the groups to carGroupList before passing the list to the adapter. Scrolling until the
 * last loaded item is fully visible requests the next page.
 */
package com.norvebex.littlecabrider.luxury_cars.views

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.databinding.ActivityLuxuryCarsLandingBinding
import com.norvebex.littlecabrider.luxury_cars.adapters.CarGroupsAdapter
import com.norvebex.littlecabrider.luxury_cars.interfaces.CarGroupsInterface
import com.norvebex.littlecabrider.luxury_cars.models.CarGroup
import com.norvebex.littlecabrider.luxury_cars.viewmodels.CarGroupsViewModel
import com.norvebex.littlecabrider.utils.AppConstants
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.models.ServiceResponseModel

class LuxuryCarsLandingActivity : AppCompatActivity(), CarGroupsInterface {

    val tag = "LuxuryCarsLandingActivity"

    private lateinit var activityLuxuryCarsLandingBinding: ActivityLuxuryCarsLandingBinding
    private lateinit var carGroupsViewModel: CarGroupsViewModel
    private lateinit var carGroupsAdapter: CarGroupsAdapter
    private lateinit var carGroupList: ArrayList<CarGroup>
    /**
     * The first request in setUpRecyclerView uses page 1, and the scroll listener increments this
     * before each later request, so the second request asks for page 2.
     */
    private var currentPage = 1

    /**
     * Set true just before a scroll-triggered request and back to false on any observed response,
     * so scroll events in between do not start duplicate page requests.
     */
    private var isLoadingPage = false

    /**
     * Created in setUpRecyclerView and dismissed by the observer on every response, so it must be
     * initialized within onCreate before a response can be delivered.
     */
    private lateinit var loadingDialog: SweetAlertDialog

    /**
     * enableEdgeToEdge runs before super.onCreate so the window is set up for edge-to-edge before
     * the content view is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        activityLuxuryCarsLandingBinding = ActivityLuxuryCarsLandingBinding.inflate(layoutInflater)
        setContentView(activityLuxuryCarsLandingBinding.root)

        carGroupsViewModel = ViewModelProvider(this)[CarGroupsViewModel::class.java]

        carGroupList = ArrayList()

        // The observer is registered before setUpRecyclerView issues the first fetch, so the page
        // 1 result is observed.
        setListeners()
        setObservers()
        setUpRecyclerView()
    }

    private fun setListeners() {
        activityLuxuryCarsLandingBinding.imgLuxuryCarsLandingBack.setOnClickListener { finish() }

        activityLuxuryCarsLandingBinding.rvCarGroups.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast to LinearLayoutManager succeeds because the GridLayoutManager set in
                // setUpRecyclerView is a subclass of it, and the result is null only while no
                // layout manager is attached.
                val layoutManager =
                    activityLuxuryCarsLandingBinding.rvCarGroups.layoutManager as LinearLayoutManager?
                //this is to prevent any NullPointer Exception while loading
                if (layoutManager != null && !isLoadingPage && carGroupList.isNotEmpty() &&
                    layoutManager.findLastCompletelyVisibleItemPosition() == carGroupList.size - 1
                ) {
                    /**
                     * MY API REQUIRED PARAMETERS
                     * page
                     */

                    //we increase current page and fetch these details
                    currentPage++
                    isLoadingPage = true
                    // Runs only when the last completely visible position equals the last index of
                    // carGroupList, so with 10 groups loaded it fires once position 9 is fully on
                    // screen, after currentPage goes from 1 to 2.
                    carGroupsViewModel.fetchCarGroups(
                        this@LuxuryCarsLandingActivity,
                        currentPage,
                        "SMILES_GETGROUPS"
                    )

                }
            }
        })
    }

    private fun setObservers() {
        carGroupsViewModel.carGroupsResponse.observe(this) { response ->
            AppUtils2.log(tag, "Response: $response")
            AppUtils2.log(tag, "Here 1")
            // The dialog is removed on every response, including scroll-triggered pages for which
            // no dialog was shown again.
            AppUtils2.removeLoading(loadingDialog)
            isLoadingPage = false
            if (response != null) {
                AppUtils2.log(tag, "Here 2")
                AppUtils2.log(tag, "Response Code: ${response.responseCode}")
                AppUtils2.log(tag, "Response Message: ${response.responseMessage}")
                AppUtils2.log(tag, "Response Object: ${response.responseObject}")
                // Response codes are compared ignoring case, and a SUCCESS without a list falls
                // back to the generic error toast.
                if (response.responseCode.equals(AppConstants.APIStatus.SUCCESS.code, true)) {
                    AppUtils2.log(tag, "Here 3")
                    if (response.responseObject != null) {
                        setCarGroups(response.responseObject!!)
                    } else {
                        AppUtils2.showToast(this, getString(R.string.something_went_wrong))
                    }
                } else if (response.responseCode.equals(
                        AppConstants.APIStatus.FAIL.code,
                        true
                    )
                ) {
                    AppUtils2.log(tag, "Here 4")
                    // A FAIL response shows the server's message when it has one, and the generic
                    // error text otherwise.
                    if (!response.responseMessage.isNullOrEmpty()) {
                        AppUtils2.showToast(this, response.responseMessage)
                    } else {
                        AppUtils2.log(tag, "Here ")
                        AppUtils2.showToast(this, getString(R.string.something_went_wrong))
                    }
                } else {
                    AppUtils2.log(tag, "Here 5")
                    AppUtils2.showToast(this, getString(R.string.something_went_wrong))
                }
            } else {
                AppUtils2.log(tag, "Here 6")
                AppUtils2.showToast(this, getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Appends a new CarGroup built from each item's fields to carGroupList, so pages accumulate in
     * arrival order and items repeated by the server are not filtered out.
     */
    private fun setCarGroups(carGroup: ArrayList<CarGroup>) {
        //the responseObject = carGroup is not null,
        //so things went right and we've got the response list
        carGroup.forEach { item: CarGroup ->
            carGroupList.add(
                CarGroup(
                    item.id,
                    item.brand,
                    item.name,
                    item.fuel,
                    item.transmission,
                    item.engine,
                    item.pLimited,
                    item.pUnlimited,
                    item.pDriver,
                    item.seats,
                    item.icon
                )
            )
        }
        // The same carGroupList instance is handed to the adapter after every page, now holding
        // all groups loaded so far.
        carGroupsAdapter.setCarGroupList(carGroupList)
    }

    private fun setUpRecyclerView() {
        carGroupsAdapter = CarGroupsAdapter()
        carGroupsAdapter.onCarGroupClicked(this)

        // A span count of 2 lays the groups out two per row.
        val gridLayoutManager = GridLayoutManager(this, 2)

        activityLuxuryCarsLandingBinding.apply {
            rvCarGroups.layoutManager = gridLayoutManager
            rvCarGroups.adapter = carGroupsAdapter
        }

        carGroupsViewModel.fetchCarGroups(
            this,
            currentPage,
            "SMILES_GETGROUPS"
        )

        // The dialog is created and shown right after the first fetch is issued, so it is already
        // initialized when the observer calls removeLoading.
        loadingDialog = AppUtils2.getAlertLoading(this@LuxuryCarsLandingActivity, getString(R.string.please_wait))
        AppUtils2.showAlertLoading(this@LuxuryCarsLandingActivity, loadingDialog)
    }

    override fun onCarGroupClicked(carGroup: CarGroup) {
        switchToLuxuryCarsScreen(carGroup)
    }

    private fun switchToLuxuryCarBookingScreen() {
        startActivity(Intent(this, LuxuryCarBookingActivity::class.java))
    }

    private fun switchToLuxuryCarsScreen(carGroup: CarGroup) {
        val intent = Intent(this, LuxuryCarsActivity::class.java)
        // The tapped group's id is passed under the extra key "card_id".
        intent.putExtra("card_id", carGroup.id)
        startActivity(intent)
    }
}
