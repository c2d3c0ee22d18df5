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
import com.norvebex.littlecabrider.databinding.ActivityLuxuryCarsBinding
import com.norvebex.littlecabrider.luxury_cars.adapters.CarsAdapter
import com.norvebex.littlecabrider.luxury_cars.interfaces.CarsInterface
import com.norvebex.littlecabrider.luxury_cars.models.Car
import com.norvebex.littlecabrider.luxury_cars.viewmodels.CarsViewModel
import com.norvebex.littlecabrider.utils.AppConstants
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.models.ServiceResponseModel

/**
 * Screen listing cars for the card id passed in by the previous activity, loading further pages as
 * the grid is scrolled to its end.
 */
class LuxuryCarsActivity : AppCompatActivity(), CarsInterface {

    /* global variables declaration */
    private var tag = "LuxuryCarsActivity"
    private lateinit var activityLuxuryCarsBinding: ActivityLuxuryCarsBinding
    private lateinit var carsViewModel: CarsViewModel
    private lateinit var loadingDialog: SweetAlertDialog
    private lateinit var carsAdapter: CarsAdapter
    /**
     * Accumulates cars across all fetched pages.
     */
    private lateinit var carsList: ArrayList<Car>
    private var carID: String = ""
    /**
     * The first request asks for page 1; each scroll to the end asks for the next.
     */
    private var currentPage: Int = 1
    /**
     * True while a page request is waiting for its response.
     */
    private var isLoading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is edge-to-edge before content is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        activityLuxuryCarsBinding = ActivityLuxuryCarsBinding.inflate(layoutInflater)
        setContentView(activityLuxuryCarsBinding.root)

        /* initialization of view model components */
        carsViewModel = ViewModelProvider(this)[CarsViewModel::class.java]
        carsList = ArrayList()

        // Observers and adapter must exist before getIntentExtras starts the first fetch.
        setListeners()
        setObservers()
        setUpRecyclerView()
        getIntentExtras()
    }

    /* set listeners */
    private fun setListeners() {
        activityLuxuryCarsBinding.imgLuxuryCarsBack.setOnClickListener {
            finish()
        }

        /* on scroll position listener: load the next page once the last item is fully visible */
        activityLuxuryCarsBinding.rvCars.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for the
                // grid set in setUpRecyclerView.
                val layoutManager = activityLuxuryCarsBinding.rvCars.layoutManager as LinearLayoutManager?
                if (layoutManager != null){
                    // carsList holds every page loaded so far, so its last index is the last item
                    // in the grid.
                    if (!isLoading && layoutManager.findLastCompletelyVisibleItemPosition() == carsList.size -1){
                        isLoading = true
                        currentPage++
                        carsViewModel.fetchCars(
                            this@LuxuryCarsActivity,
                            currentPage,
                            carID,
                            "SMILES_GETCARS")
                    }
                }
            }
        })
    }

    /* get intent[s] data from previous activity */
    private fun getIntentExtras() {
        /* get extras */
        carID = intent.getStringExtra("card_id")!!

        /* fetch cars for the selected card */
        isLoading = true
        carsViewModel.fetchCars(
            this,
            currentPage,
            carID,
            "SMILES_GETCARS")

        /* show alert loading dialog */
        loadingDialog = AppUtils2.getAlertLoading(this, getString(R.string.please_wait))
        AppUtils2.showAlertLoading(this, loadingDialog)
    }

    /* initialize car items recycler view */
    private fun setUpRecyclerView(){
        /* declare layout manager, adapter and set adapter */
        carsAdapter = CarsAdapter()
        carsAdapter.onCarClicked(this)
        // Two columns per row.
        val layoutManager = GridLayoutManager(this, 2)
        activityLuxuryCarsBinding.rvCars.layoutManager = layoutManager
        activityLuxuryCarsBinding.rvCars.adapter = carsAdapter
    }

    /* observe responses returned from cars api */
    private fun setObservers() {
        carsViewModel.carsResponse.observe(this){ response ->
            AppUtils2.log(tag, "Response: $response")
            // LiveData only delivers while the activity is started, so loadingDialog is already
            // assigned by getIntentExtras when this runs.
            AppUtils2.removeLoading(loadingDialog)
            isLoading = false
            /* check if response object is NULL before assigning value */
            if (response != null){
                AppUtils2.log(tag, "Response Code: ${response.responseCode}")
                AppUtils2.log(tag, "Response Message: ${response.responseMessage}")
                AppUtils2.log(tag, "Response Object: ${response.responseObject}")
                /* check if request was successful or not */
                if (response.responseCode.equals(AppConstants.APIStatus.SUCCESS.code, true)) {
                    if (response.responseObject != null){
                        setCars(response.responseObject!!)
                    }else{
                        /* display error message on device screen */
                        AppUtils2.showToast(this, getString(R.string.something_went_wrong))
                    }
                } else if (response.responseCode.equals(AppConstants.APIStatus.FAIL.code, true)) {
                    /* display error message on device screen */
                    if (!response.responseMessage.isNullOrEmpty()){
                        AppUtils2.showToast(this, response.responseMessage)
                    }else{
                        AppUtils2.showToast(this, getString(R.string.something_went_wrong))
                    }
                }else{
                    /* display error message on device screen */
                    AppUtils2.showToast(this, getString(R.string.something_went_wrong))
                }
            }else{
                /* display error message on device screen */
                AppUtils2.showToast(this, getString(R.string.something_went_wrong))
            }
        }
    }

    /* update cars list */
    private fun setCars(cars: ArrayList<Car>) {
        /* assign cars item */
        if (cars.isNotEmpty()) {
            // The header takes the first car's name from each page as it arrives.
            activityLuxuryCarsBinding.txtLuxuryCarName.text = cars[0].name
        }

        // Items are appended, not replaced, so each page response adds to the cars already shown.
        for (item in cars){
            carsList.add(
                Car(
                    item.pNo,
                    item.brand,
                    item.name,
                    item.fuel,
                    item.transmission,
                    item.engine,
                    item.pLimited,
                    item.pUnlimited,
                    item.pDriver,
                    item.color,
                    item.seats,
                    item.city,
                    item.icon,
                    item.photos))
        }

        // The adapter receives the whole accumulated list, not just this page.
        carsAdapter.setCarsList(carsList)
    }

    /* listen to on car item clicked */
    override fun onCarClicked(car: Car) {
        switchToCarBookingScreen(car)
    }

    /* switch to next activity for car booking input */
    private fun switchToCarBookingScreen(car: Car) {
        /* declare intent and start activity */
        val intent = Intent(this, LuxuryCarBookingActivity::class.java)
        // Same "card_id" key this screen reads in getIntentExtras, so the booking screen gets the
        // card's id under the same name.
        intent.putExtra("card_id", carID)
        // This putExtra overload requires Car to be Parcelable or Serializable.
        intent.putExtra("card_details", car)
        startActivity(intent)
    }
}
