/*
 * Shows a screen that loads FAQ entries through CreditInfoFaqsViewModel and lists them in a
 * vertical RecyclerView. onCreate inflates the binding, pads the root for system bars, creates the
 * view model, then registers the response observer, the back listener and the list, whose setup
 * fires the request and a blocking progress dialog. When a response arrives, the observer
 * dismisses whatever dialog the sweetAlertDialog field holds. It then either hands a copied list
 * to the adapter or shows an error dialog whose Dismiss button finishes the activity.
 */
package com.norvebex.littlecabrider.creditinfo.views

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.creditinfo.adapters.CreditInfoFaqsAdapter
import com.norvebex.littlecabrider.creditinfo.models.Faq
import com.norvebex.littlecabrider.creditinfo.viewmodels.CreditInfoFaqsViewModel
import com.norvebex.littlecabrider.databinding.ActivityCreditInfoFaqsBinding
import com.norvebex.littlecabrider.utils.AppConstants
import com.norvebex.littlecabrider.utils.AppUtils2

class CreditInfoFaqsActivity : AppCompatActivity() {

    // Declare Variables.
    val tag: String = "CreditInfoFaqsActivity"
    private lateinit var activityCreditInfoFaqsBinding: ActivityCreditInfoFaqsBinding
    private lateinit var creditInfoFaqsAdapter: CreditInfoFaqsAdapter
    private lateinit var faqsList: ArrayList<Faq>
    private var message: String = ""
    /**
     * Holds the most recently built dialog, replaced on every showAlertDialog call; the observer
     * dismisses it, so getFaqs must have shown the progress dialog before a response is delivered.
     */
    private lateinit var sweetAlertDialog: SweetAlertDialog

    // Declare ViewModels.
    private lateinit var creditInfoFaqsViewModel: CreditInfoFaqsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        activityCreditInfoFaqsBinding = ActivityCreditInfoFaqsBinding.inflate(layoutInflater)
        setContentView(activityCreditInfoFaqsBinding.root)
        // Requires a view with id main in the layout; padding it by the system-bar insets keeps
        // content out from under the status and navigation bars, and the insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Initialize ViewModels.
        creditInfoFaqsViewModel = ViewModelProvider(this).get(CreditInfoFaqsViewModel::class.java)

        // Initialize and call the required Methods here.
        setObservers()
        setListeners()
        setUpRecyclerView()
    }

    private fun setListeners() {
        with(activityCreditInfoFaqsBinding){
            imgCreditInfoFaqsBack.setOnClickListener {
                finish()
            }
        }
    }

    private fun setObservers() {
        // Only a non-null response with the SUCCESS code and a non-null responseObject fills the
        // list; every other case (null response, SUCCESS without object, FAIL, or any other code)
        // shows an error dialog whose confirm action finishes the screen.
        creditInfoFaqsViewModel.creditInfoFaqsResponse.observe(this){
            sweetAlertDialog.dismissWithAnimation()
            if (it != null){
                if (it.responseCode.equals(AppConstants.APIStatus.SUCCESS.code)){
                    if (it.responseObject != null){
                        AppUtils2.log(tag, "Faqs Response: ${it.responseObject}")
                        setFaqs(it.responseObject as ArrayList<Faq>)
                    } else {
                        showAlertDialog(getString(R.string.something_went_wrong), null,
                            true, getString(R.string.dismiss), this::finish,
                            "", null, SweetAlertDialog.ERROR_TYPE)
                    }
                } else if (it.responseCode.equals(AppConstants.APIStatus.FAIL.code)){
                    if (!it.responseMessage.isNullOrEmpty()){
                        // For FAIL, the server's own message is shown when non-empty, otherwise
                        // the generic something_went_wrong text.
                        message = it.responseMessage!!
                        showAlertDialog(message, null,
                            true, getString(R.string.dismiss), this::finish,
                            "", null, SweetAlertDialog.ERROR_TYPE)
                    } else {
                        showAlertDialog(getString(R.string.something_went_wrong), null,
                            true, getString(R.string.dismiss), this::finish,
                            "", null, SweetAlertDialog.ERROR_TYPE)
                    }
                } else {
                    showAlertDialog(getString(R.string.something_went_wrong), null,
                        true, getString(R.string.dismiss), this::finish,
                        "", null, SweetAlertDialog.ERROR_TYPE)
                }
            } else {
                showAlertDialog(getString(R.string.something_went_wrong), null,
                    true, getString(R.string.dismiss), this::finish,
                    "", null, SweetAlertDialog.ERROR_TYPE)
            }
        }
    }

    private fun setUpRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        creditInfoFaqsAdapter = CreditInfoFaqsAdapter()
        creditInfoFaqsAdapter.setContext(this)
        with(activityCreditInfoFaqsBinding.rvCreditInfoFaqs){
            layoutManager = linearLayoutManager
            // Item changes don't resize the RecyclerView itself, so it can skip re-measuring when
            // the adapter updates.
            setHasFixedSize(true)
            adapter = creditInfoFaqsAdapter
        }
        getFaqs()
    }

    private fun getFaqs() {
        // The request is sent before the progress dialog appears; the dialog is non-cancelable and
        // has no buttons, so it only goes away when the observer dismisses it.
        creditInfoFaqsViewModel.getFaqs(this, "CREDITINFO_GETFAQ")
        // Show loading dialog.
        showAlertDialog(getString(R.string.loading), null, false,
            "", null, "",
            null, SweetAlertDialog.PROGRESS_TYPE)
    }

    private fun setFaqs(faqs: ArrayList<Faq>) {
        // Builds a fresh list on each call, so the adapter receives its own copy rather than the
        // response object, and any earlier list is replaced.
        faqsList = ArrayList()
        for (item in faqs) {
            faqsList.add(item)
        }
        creditInfoFaqsAdapter.setFaqsList(faqsList)
    }

    private fun showAlertDialog(title: String?, message: String?, cancelable: Boolean,
                                confirmText: String?,
                                confirmAction: (() -> Unit)?,
                                cancelText: String?,
                                cancelAction: (() -> Unit)?,
                                dialogType: Int) {
        // A new dialog is created on every call and stored in the shared field, so earlier dialogs
        // are no longer reachable through it.
        sweetAlertDialog = SweetAlertDialog(this, dialogType)
        if(cancelable){
            sweetAlertDialog.setCancelable(true)
        } else{
            sweetAlertDialog.setCancelable(false)
        }
        if(sweetAlertDialog.isShowing){
            sweetAlertDialog.dismissWithAnimation()
        }
        // Null or empty strings leave that part unset; getFaqs passes "" for both button texts, so
        // the progress dialog shows only its title.
        if(title != null && title.isNotEmpty()){
            sweetAlertDialog.setTitleText(title)
        }
        if(message != null && message.isNotEmpty()){
            sweetAlertDialog.setContentText(message)
        }
        if(cancelText != null && cancelText.isNotEmpty()){
            sweetAlertDialog.setCancelText(cancelText)
            // The lambda parameter is the clicked dialog, which is dismissed before the optional
            // cancel action runs.
            sweetAlertDialog.setCancelClickListener { sweetAlertDialog ->
                sweetAlertDialog.dismissWithAnimation()
                cancelAction?.invoke()
            }
        }
        if(confirmText != null && confirmText.isNotEmpty()){
            sweetAlertDialog.setConfirmText(confirmText)
            // Dismisses first, then runs the confirm action; with this::finish the error dialog
            // closes and the activity finishes.
            sweetAlertDialog.setConfirmClickListener { sweetAlertDialog ->
                sweetAlertDialog.dismissWithAnimation()
                confirmAction?.invoke()
            }
        }
        sweetAlertDialog.show()
    }
}
