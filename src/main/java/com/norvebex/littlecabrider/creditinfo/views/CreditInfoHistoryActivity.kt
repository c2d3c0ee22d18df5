/*
 * Shows a user's credit-info history as a vertical list and sends a tapped record to a status
 * dialog, a score screen or a file opener. onCreate sets up the view model observer, the back
 * button and the RecyclerView, and the RecyclerView setup starts the fetch behind a progress
 * dialog. The observer dismisses that dialog and then either fills the adapter or shows an error
 * dialog whose confirm button finishes the activity. The sweetAlertDialog field holds whichever
 * dialog showAlertDialog built last, and that field is how the observer reaches the progress
 * dialog.
 */
package com.norvebex.littlecabrider.creditinfo.views

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.creditinfo.adapters.CreditInfoHistoryAdapter
import com.norvebex.littlecabrider.creditinfo.interfaces.CreditInfoHistoryInterface
import com.norvebex.littlecabrider.creditinfo.models.CreditScoreGrade
import com.norvebex.littlecabrider.creditinfo.models.UserRecord
import com.norvebex.littlecabrider.creditinfo.viewmodels.CreditInfoHistoryViewModel
import com.norvebex.littlecabrider.databinding.ActivityCreditInfoHistoryBinding
import com.norvebex.littlecabrider.creditinfo.models.ReasonAndRecommendation
import com.norvebex.littlecabrider.creditinfo.models.ScoringAnalysis
import com.norvebex.littlecabrider.utils.AppConstants
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.utils.FileOpener
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreditInfoHistoryActivity : AppCompatActivity(), CreditInfoHistoryInterface {
    val tag = "CreditInfoHistoryActivity"
    /**
     * Created with the activity; its context and selection listener are attached later in
     * setUpRecyclerView.
     */
    private  var creditInfoHistoryAdapter = CreditInfoHistoryAdapter()
    /**
     * Reassigned on every showAlertDialog call, and first assigned by the loading dialog in
     * getCreditInfoHistory.
     */
    private lateinit var sweetAlertDialog: SweetAlertDialog
    /**
     * Scratch strings that are overwritten right before each popup; nothing is carried between
     * calls.
     */
    private var title = ""
    private var message = ""
    /**
     * Assigned only when a successful response with a body arrives, and read by the delayed redraw
     * after a file row is tapped.
     */
    private lateinit var historyList: ArrayList<UserRecord>
    private lateinit var activityCreditInfoHistoryBinding: ActivityCreditInfoHistoryBinding
    private lateinit var creditInfoHistoryViewModel: CreditInfoHistoryViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        activityCreditInfoHistoryBinding = ActivityCreditInfoHistoryBinding.inflate(layoutInflater)
        setContentView(activityCreditInfoHistoryBinding.root)
        creditInfoHistoryViewModel = ViewModelProvider(this)[CreditInfoHistoryViewModel :: class.java]
        // The observer is registered before the fetch starts, and LiveData delivers only once the
        // activity is started, after onCreate has created the progress dialog that the observer
        // dismisses.
        setObservers()
        setListeners()
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        activityCreditInfoHistoryBinding.rvCreditInfoHistoryProducts.layoutManager = layoutManager
        activityCreditInfoHistoryBinding.rvCreditInfoHistoryProducts.setHasFixedSize(true)
        creditInfoHistoryAdapter.setContext(this)
        // Passes this activity, which implements CreditInfoHistoryInterface, to the adapter
        // through opHistoryProductSelected.
        creditInfoHistoryAdapter.opHistoryProductSelected(this)
        activityCreditInfoHistoryBinding.rvCreditInfoHistoryProducts.adapter = creditInfoHistoryAdapter
        // The fetch runs only after the adapter is attached, so the list can be filled as soon as
        // the response arrives.
        getCreditInfoHistory()
    }

    private fun getCreditInfoHistory() {
        showAlertDialog("Loading", dialogType = SweetAlertDialog.PROGRESS_TYPE)
        // The result comes back through creditInfoHistoryResponse and is handled in setObservers.
        creditInfoHistoryViewModel.getCreditInfoHistory(this, "CREDITINFO_GETUSERRECORDS")
    }

    private fun setListeners() {
        activityCreditInfoHistoryBinding.apply {
            imgCreditInfoHistoryBack.setOnClickListener{
                finish()
            }
        }
    }

    private fun setObservers() {
        creditInfoHistoryViewModel.creditInfoHistoryResponse.observe(this) { creditInfoHistoryResponse ->
            sweetAlertDialog.dismissWithAnimation()
            // Five outcomes are possible: a null response, SUCCESS with or without a body, FAIL
            // with or without a message, or any other code, and each outcome except SUCCESS with a
            // body ends in an error dialog whose Dismiss button calls finish.
            if (creditInfoHistoryResponse != null) {
                if (creditInfoHistoryResponse.responseCode == AppConstants.APIStatus.SUCCESS.code){//success
                    if (creditInfoHistoryResponse.responseObject != null) {
                        setCreditInfoHistory(creditInfoHistoryResponse.responseObject!!)
                    }else{
                        // The empty cancel title means the dialog shows no cancel button, so the
                        // only way out is Dismiss, which closes the screen.
                        showAlertDialog(
                            getString(R.string.something_went_wrong),
                            null,
                            getString(R.string.dismiss),
                            this@CreditInfoHistoryActivity::finish,
                            "",
                            null,
                            SweetAlertDialog.ERROR_TYPE
                        )
                    }
                }else if (creditInfoHistoryResponse.responseCode == AppConstants.APIStatus.FAIL.code){//failure
                    // A null or empty server message falls back to the generic
                    // something_went_wrong text.
                    if (!creditInfoHistoryResponse.responseMessage.isNullOrEmpty()) {
                        message = creditInfoHistoryResponse.responseMessage!!
                        showAlertDialog(
                            message,
                            null,
                            getString(R.string.dismiss),
                            this@CreditInfoHistoryActivity::finish,
                            "",
                            null,
                            SweetAlertDialog.ERROR_TYPE
                        )
                    }else{
                        showAlertDialog(
                            getString(R.string.something_went_wrong),
                            null,
                            getString(R.string.dismiss),
                            this@CreditInfoHistoryActivity::finish,
                            "",
                            null,
                            SweetAlertDialog.ERROR_TYPE
                        )
                    }
                }else{
                    showAlertDialog(
                        getString(R.string.something_went_wrong),
                        null,
                        getString(R.string.dismiss),
                        this@CreditInfoHistoryActivity::finish,
                        "",
                        null,
                        SweetAlertDialog.ERROR_TYPE
                    )
                }
            }else{
                showAlertDialog(
                    getString(R.string.something_went_wrong),
                    null,
                    getString(R.string.dismiss),
                    this@CreditInfoHistoryActivity::finish,
                    "",
                    null,
                    SweetAlertDialog.ERROR_TYPE
                )
            }
        }
    }

    private fun setCreditInfoHistory(creditInfoHistory: ArrayList<UserRecord>) {
        // A fresh list is built on each call, so a repeated response replaces the rows rather than
        // appending to them.
        this.historyList = ArrayList()
        for (productStatus in creditInfoHistory){
            // Each entry is rebuilt field by field into a new UserRecord, passing its nine values
            // in constructor order.
            historyList.add(UserRecord(
                productStatus.productName,
                productStatus.productStatus,
                productStatus.narration,
                productStatus.grades,
                productStatus.requestDate,
                productStatus.idDocumentType,
                productStatus.idDocumentNumber,
                productStatus.remoteUrl,
                productStatus.document
            ))
        }
        AppUtils2.log(tag,"History List Size : ${historyList.size}")
        creditInfoHistoryAdapter.setHistoryProductList(historyList)
    }

    override fun onHistoryProductSelected(userRecord: UserRecord) {

        // The substring tests are case-sensitive and run in order, so a name containing both
        // "Status" and "Score" opens the status dialog, and a name with neither is treated as a
        // document to open from remoteUrl.
        if (userRecord.productName.contains("Status")){
            title = "CRB Status"
            // Any null link in this safe-call chain gives null, which shows the
            // status_not_available text instead.
            val certificateStatus = userRecord.document?.data?.documentDataResponse?.consolidatedReport?.general?.certificateStatus
            certificateStatus?.let {
                StatusDialog.displayScoreDialog(this,window,certificateStatus)
            } ?: run {
                StatusDialog.displayScoreDialog(this,window,getString(R.string.status_not_available))
            }
        }else if(userRecord.productName.contains("Score")) {
            val narration = userRecord.narration
            val grades = userRecord.grades
            val scoringAnalysis = userRecord.document?.data?.documentDataResponse?.consolidatedReport?.scoringAnalysis
            val reasonsAndRecommendations = userRecord.document?.data?.documentDataResponse?.consolidatedReport?.reasonAndRecommendations

            // All four values must be present: a record that has scoringAnalysis but an empty
            // grades list gets the info popup instead of the score screen.
            if (scoringAnalysis != null
                && reasonsAndRecommendations != null
                && narration.isNotEmpty()
                && grades.isNotEmpty()
            ) {
                switchToScoreScreen(scoringAnalysis, reasonsAndRecommendations, narration, grades)
            } else {
                title = getString(R.string.info)
                message = getString(R.string.unable_to_process_credit_score_data)
                AppUtils2.showPopMenuTitleMessage(this,"",title,message, null)
            }
        }else{
            try {
                FileOpener(this).openFileFromUrl(null, userRecord.remoteUrl)
                // After 3000 ms every row is redrawn, and because the coroutine runs in
                // lifecycleScope it is cancelled if the activity is destroyed first.
                lifecycleScope.launch {
                    delay(3000)
                    creditInfoHistoryAdapter.notifyItemRangeChanged(0, historyList.size)
                }
            }catch (e:java.lang.Exception){
                title = "Error"
                message = e.message.toString()
                AppUtils2.showPopMenuTitleMessage(this,"",title,message, null)
            }
        }


    }

    private fun switchToScoreScreen(
        scoringAnalysis: ScoringAnalysis,
        reasonsAndRecommendations: ReasonAndRecommendation,
        narration: String,
        grades: ArrayList<CreditScoreGrade>
    ) {
        // The extras are keyed by plain string literals, so any reader must use exactly these
        // keys.
        val intent = Intent(this, CreditInfoScoreActivity::class.java)
        intent.putExtra("narration", narration)
        // These casts throw ClassCastException at runtime if a model type does not implement
        // Serializable; ArrayList always does.
        intent.putExtra("credit_score_grade", grades as Serializable)
        intent.putExtra("scoring_analysis", scoringAnalysis as Serializable)
        intent.putExtra("reason_and_recommendations", reasonsAndRecommendations as Serializable)
        startActivity(intent)

    }

    /**
     * Builds and shows a new SweetAlertDialog and stores it in sweetAlertDialog so the observer
     * can dismiss it later. Null or empty texts are skipped, and a button appears only when its
     * title is non-empty. For example, getCreditInfoHistory passes only "Loading" and
     * PROGRESS_TYPE, which gives a titled dialog with no buttons.
     */
    private fun showAlertDialog(
        title: String? = null,
        message: String? = null,
        confirmButtonTitle: String? = null,
        confirmButtonClickListener: (() -> Unit)? = null,
        cancelButtonTitle: String? = null,
        cancelButtonClickListener: (() -> Unit)? = null,
        dialogType: Int
    ) {
        sweetAlertDialog = SweetAlertDialog(this, dialogType)
        if (sweetAlertDialog.isShowing) {
            sweetAlertDialog.dismissWithAnimation()
        }

        if (title?.isNotEmpty() == true) {
            sweetAlertDialog.titleText = title
        }
        if (message?.isNotEmpty() == true) {
            sweetAlertDialog.contentText = message
        }
        cancelButtonTitle?.let {
            if (it.isNotEmpty()) {
                sweetAlertDialog.cancelText = cancelButtonTitle
                sweetAlertDialog.setCancelClickListener { dialog ->
                    dialog.dismissWithAnimation()
                    cancelButtonClickListener?.invoke()
                }
            }
        }
        confirmButtonTitle?.let {
            if (it.isNotEmpty()) {
                sweetAlertDialog.confirmText = confirmButtonTitle
                // The dialog is dismissed before the callback runs, so with finish as the callback
                // the dialog is already closing when the activity ends.
                sweetAlertDialog.setConfirmClickListener { dialog ->
                    dialog.dismissWithAnimation()
                    confirmButtonClickListener?.invoke()
                }
            }
        }
        sweetAlertDialog.show()
    }
}
