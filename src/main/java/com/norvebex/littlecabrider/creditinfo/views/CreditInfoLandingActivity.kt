/*
 * Runs a credit-information purchase screen: the user picks a document type, enters a document
 * number and name, taps a product, waits for its price, picks a wallet, gives consent and pays,
 * after which the product result is shown. setUpRecyclerView starts the product fetch, and the
 * productsResponse observer fills the document spinner and product list. A product tap or a
 * balance refresh requests the amount, and that response stores the price, rebuilds the wallet
 * list and enables submit. validateInputs either defers payment to the resume observer through
 * allowAutoPaying or calls payMerchant at once; a successful payment leads to requestProduct,
 * whose response is shown according to productID before the form is cleared. The steps share state
 * through this class's fields and through fields inherited from PaymentsHelper (grand_total,
 * allowAutoPaying, arrWalletsModel, selectedPaymentMode).
 */
package com.norvebex.littlecabrider.creditinfo.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.LoadCashActivity
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.creditinfo.adapters.CreditInfoProductsAdapter
import com.norvebex.littlecabrider.creditinfo.interfaces.CreditInfoProductsInterface
import com.norvebex.littlecabrider.creditinfo.models.CreditInfoProductResponse
import com.norvebex.littlecabrider.creditinfo.models.CreditInfoPurchaseProductResponse
import com.norvebex.littlecabrider.creditinfo.models.DocumentType
import com.norvebex.littlecabrider.creditinfo.models.Product
import com.norvebex.littlecabrider.creditinfo.viewmodels.CreditInfoLandingViewModel
import com.norvebex.littlecabrider.databinding.ActivityCreditInfoLandingBinding
import com.norvebex.littlecabrider.utils.AppConstants
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.utils.FileOpener
import com.norvebex.littlecabrider.utils.PaymentsHelper
import java.io.Serializable
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Extends PaymentsHelper, whose inherited wallet and payment members are used below, and
 * implements CreditInfoProductsInterface so the products adapter can call back into
 * onProductSelected.
 */
class CreditInfoLandingActivity : PaymentsHelper(), CreditInfoProductsInterface {

    /**
     * Prefix for every AppUtils2.log call in this class.
     */
    val tag = "CreditInfoLandingActivity"
    /**
     * Holds the dialog from the latest showAlertDialog call; each call replaces it, so the
     * observers' dismissWithAnimation calls close only the most recent dialog.
     */
    lateinit var sweetAlertDialog: SweetAlertDialog
    private lateinit var activityCreditInfoLandingBinding: ActivityCreditInfoLandingBinding
    private lateinit var preference: AppPreferences
    private lateinit var creditInfoLandingViewModel: CreditInfoLandingViewModel
    /**
     * Rebuilt by setDocumentsAndProducts and read by the document spinner's click listener to map
     * a chosen name back to its type code.
     */
    private lateinit var documentTypesList: ArrayList<DocumentType>
    /**
     * Kept in the same order as documentTypesList, because it feeds the spinner adapter.
     */
    private lateinit var documentNamesList: ArrayList<String>
    private lateinit var productsAdapter: CreditInfoProductsAdapter
    /**
     * Fresh copies of the response products with isClicked false, handed to productsAdapter.
     */
    private lateinit var productsList: ArrayList<Product>
    /**
     * Read again from the edit text by validateInputs, refreshWallet and onProductSelected, so it
     * always reflects the latest typed value.
     */
    private var documentNumber = ""
    private var documentName = ""
    private var userName = ""
    /**
     * The documentType code of the chosen spinner entry; it stays empty until a name matches, and
     * every validation path checks it first.
     */
    private var documentID = ""
    /**
     * Mirrors the consent checkbox; validateInputs refuses payment while it is false.
     */
    private var consumerConsent = false
    /**
     * Shared title and message for the popups; each validation path sets title to "Required"
     * before it picks a message.
     */
    var title = ""
    var message = ""
    private var productName = ""
    /**
     * Empty until an amount response arrives, and cleared again on each new product tap, so submit
     * cannot pass validation with an old product's price.
     */
    private var productAmount = ""
    private var productID = ""
    /**
     * JSON array string of wallets built from the amount response and passed to getWallets.
     */
    private var paymentModes = ""
    /**
     * Sent as the merchant code on every payMerchant call.
     */
    private var creditInfoMerchantCode = "98765"
    /**
     * Filled from the chosen wallet in validateInputs, or replaced by getCommonWalletID on the
     * auto-pay path.
     */
    private var pickedWalletID = ""
    private var pickedWalletUniqueID = ""
    private var pickedWalletName = ""
    /**
     * A new random UUID is generated for every payment attempt.
     */
    private var transactionRef = ""
    /**
     * Set when an amount request is sent and cleared when productAmountResponse arrives, whether
     * it succeeds or fails; onProductSelected refuses a new product while it is true.
     */
    private var isFetchingAmount = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate and before the content view is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        activityCreditInfoLandingBinding = ActivityCreditInfoLandingBinding.inflate(layoutInflater)
        setContentView(activityCreditInfoLandingBinding.root)
        preference = AppPreferences(this)
        creditInfoLandingViewModel = ViewModelProvider(this)[CreditInfoLandingViewModel::class.java]
        // Both spinners and submit stay disabled until their data exists: setUpDocumentSpinner
        // enables the document spinner, setUpPaymentModes the wallet spinner, and a successful
        // amount response the submit button.
        activityCreditInfoLandingBinding.spDocumentType.isClickable = false
        activityCreditInfoLandingBinding.spDocumentType.isEnabled = false
        activityCreditInfoLandingBinding.spPaymentMode.isClickable = false
        activityCreditInfoLandingBinding.spPaymentMode.isEnabled = false
        activityCreditInfoLandingBinding.txtCreditInfoSubmit.isEnabled = false
        activityCreditInfoLandingBinding.txtCreditInfoSubmit.isClickable = false
        activityCreditInfoLandingBinding.txtCreditInfoSubmit.background = ContextCompat.getDrawable(this, R.drawable.border_round_disabled)
        // The wallet and payment section stays hidden until the first amount response of any
        // outcome arrives.
        activityCreditInfoLandingBinding.clLoadPaymentCreditInfo.visibility = View.GONE
        // setUpRecyclerView runs last because it creates productsAdapter before it calls
        // getProducts; setDocumentsAndProducts later needs that adapter.
        setListeners()
        setObservers()
        setUpRecyclerView()
    }

    /**
     * Runs on every successful amount response, so the wallet spinner is rebuilt from the latest
     * wallet list and balances each time.
     */
    private fun setUpPaymentModes() {
        getWallets(paymentModes, activityCreditInfoLandingBinding.spPaymentMode)
        activityCreditInfoLandingBinding.spPaymentMode.isClickable = true
        activityCreditInfoLandingBinding.spPaymentMode.isEnabled = true
    }

    private fun setObservers() {

        // Completes a pending auto payment once the activity resumes
        LiveBooleanActivityResumed
            .observe(this, Observer {
                // Paired with onPause, which sets it back to false.
                isActivityShowing = true
                // allowAutoPaying is only set by validateInputs, which also sets grand_total from
                // the fetched amount before this check reads it.
                if (allowAutoPaying && validatePaymentIsMPesaOrBank(false, grand_total)) {
                    // Both wallet IDs take the same getCommonWalletID value and replace the wallet
                    // chosen in the spinner.
                    pickedWalletUniqueID = getCommonWalletID(this)
                    pickedWalletID = getCommonWalletID(this)
                    showAlertDialog("Processing", null, false, null, null, null, null, SweetAlertDialog.PROGRESS_TYPE)
                    transactionRef = UUID.randomUUID().toString()
                    creditInfoLandingViewModel.payMerchant(this, creditInfoMerchantCode, productAmount, pickedWalletID, pickedWalletUniqueID, transactionRef, "ADDMERCHANTTRX")
                    // Cleared after the payment is sent, so a later resume does not pay a second
                    // time.
                    allowAutoPaying = false
                }
            })

        // Dismisses the loading dialog that getProducts opened. Only a SUCCESS code with a
        // non-null object fills the screen; a FAIL code with a message shows that message, and
        // every other case shows the generic error.
        creditInfoLandingViewModel.productsResponse.observe(this) { t ->
            sweetAlertDialog.dismissWithAnimation()
            if (t != null) {
                AppUtils2.log(tag, "Products Response Code : " + t.responseCode)
                AppUtils2.log(tag, "Products Response Message : " + t.responseMessage)
                AppUtils2.log(tag, "Products Response Object : " + t.responseObject.toString())

                if (t.responseCode == AppConstants.APIStatus.SUCCESS.code) {
                    if (t.responseObject != null) {
                        // The response object is an array, and only its first element is used by
                        // setDocumentsAndProducts.
                        setDocumentsAndProducts(t.responseObject!!)
                    } else {
                        showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                        }, "", null, SweetAlertDialog.ERROR_TYPE)
                    }
                } else if (t.responseCode == AppConstants.APIStatus.FAIL.code) {
                    if (!t.responseMessage.isNullOrEmpty()) {
                        showAlertDialog(t.responseMessage, null, true, getString(R.string.dismiss), {

                        }, "", null, SweetAlertDialog.ERROR_TYPE)
                    } else {
                        showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                        }, "", null, SweetAlertDialog.ERROR_TYPE)
                    }

                } else {
                    showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                    }, "", null, SweetAlertDialog.ERROR_TYPE)
                }
            } else {
                showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                }, "", null, SweetAlertDialog.ERROR_TYPE)
            }
        }

        // These four steps run before the response is checked, so a failed or null response still
        // hides the spinner, shows the payment section, stops the refresh animation and unlocks
        // product selection.
        creditInfoLandingViewModel.productAmountResponse.observe(this) { t ->
            activityCreditInfoLandingBinding.pbProductAmount.visibility = View.GONE
            activityCreditInfoLandingBinding.clLoadPaymentCreditInfo.visibility = View.VISIBLE
            stopAnimatingRefreshBalance()
            isFetchingAmount = false
            if (t != null) {

                if (t.responseCode == AppConstants.APIStatus.SUCCESS.code) {
                    if (t.responseObject != null) {

                        // Each wallet in the response becomes a JSONObject with six keys, and the
                        // array is kept as a string; for example, two wallets give a two-element
                        // array string in paymentModes.
                        val walletsArray = JSONArray()
                        for (i in t.responseObject!!.wallets.indices) {
                            val walletData = t.responseObject!!.wallets[i]

                            val jObject = JSONObject()
                            jObject.put("WalletUniqueID", walletData.walletUniqueID)
                            jObject.put("WalletID", walletData.walletID)
                            jObject.put("WalletName", walletData.walletName)
                            jObject.put("Balance", walletData.balance)
                            jObject.put("WalletType", walletData.walletType)
                            jObject.put("WalletAction", walletData.walletAction)
                            walletsArray.put(jObject)
                        }
                        // Kept as the string returned; validateInputs later turns it into
                        // grand_total with AppUtils2.getDouble.
                        productAmount = t.responseObject!!.amount
                        paymentModes = walletsArray.toString()

                        AppUtils2.log(tag, paymentModes)

                        setUpPaymentModes()

                        // For example, productName "Report", currency "KES" and amount "500" give
                        // "Report Amount : KES 500".
                        val productNameAndAmount = "$productName Amount : ${preference.userCurrency} $productAmount"
                        activityCreditInfoLandingBinding.txtCreditInfoProductAmount.text = productNameAndAmount
                        activityCreditInfoLandingBinding.txtCreditInfoProductAmount.visibility = View.VISIBLE

                        // The only place submit is enabled; clearFormInputs disables it again.
                        activityCreditInfoLandingBinding.txtCreditInfoSubmit.isEnabled = true
                        activityCreditInfoLandingBinding.txtCreditInfoSubmit.isClickable = true
                        activityCreditInfoLandingBinding.txtCreditInfoSubmit.background = ContextCompat.getDrawable(this, R.drawable.rounded_layout_round_primary)
                    } else {
                        showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                        }, "", null, SweetAlertDialog.ERROR_TYPE)
                    }
                } else if (t.responseCode == AppConstants.APIStatus.FAIL.code) {
                    if (!t.responseMessage.isNullOrEmpty()) {
                        showAlertDialog(t.responseMessage, null, true, getString(R.string.dismiss), {

                        }, "", null, SweetAlertDialog.ERROR_TYPE)
                    } else {
                        showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                        }, "", null, SweetAlertDialog.ERROR_TYPE)
                    }
                } else {
                    showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                    }, "", null, SweetAlertDialog.ERROR_TYPE)
                }
            } else {
                showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                }, "", null, SweetAlertDialog.ERROR_TYPE)
            }
        }

        // On success the "Processing" dialog stays open, because purchaseProductResponse dismisses
        // it once the product arrives. The failure branches dismiss it before they show their
        // error.
        creditInfoLandingViewModel.payMerchantResponse.observe(this) { t ->
            if (t != null) {
                if (t.responseCode == AppConstants.APIStatus.SUCCESS.code) {
                    // refreshWallet checks the form again and re-requests the product amount,
                    // which rebuilds the wallet list with new balances and sets isFetchingAmount.
                    animateRefreshingBalance()
                    refreshWallet()
                    // The merchantReference from the payment is passed with the same document,
                    // user, product, amount and wallet values, so the purchase request matches the
                    // payment just made.
                    creditInfoLandingViewModel.requestProduct(this, documentID, documentNumber, userName, productID, productAmount, t.responseObject!!.merchantReference, pickedWalletID, pickedWalletUniqueID, "CREDITINFO_PURCHASEPRODUCT")
                } else if (t.responseCode == AppConstants.APIStatus.FAIL.code) {
                    sweetAlertDialog.dismissWithAnimation()
                    if (!t.responseMessage.isNullOrEmpty()) {
                        showAlertDialog(t.responseMessage, null, true, getString(R.string.dismiss), {

                        }, "", null, SweetAlertDialog.ERROR_TYPE)
                    } else {
                        showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                        }, "", null, SweetAlertDialog.ERROR_TYPE)
                    }
                } else {
                    sweetAlertDialog.dismissWithAnimation()
                    showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                    }, "", null, SweetAlertDialog.ERROR_TYPE)
                }
            } else {
                sweetAlertDialog.dismissWithAnimation()
                showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                }, "", null, SweetAlertDialog.ERROR_TYPE)
            }
        }

        // Closes the "Processing" dialog that was left open after payment, then branches on the
        // stored productID.
        creditInfoLandingViewModel.purchaseProductResponse.observe(this) { t ->
            sweetAlertDialog.dismissWithAnimation()
            if (t != null) {
                AppUtils2.log(tag, "Product Response Code: " + t.responseCode)
                AppUtils2.log(tag, "Product Response Message: " + t.responseMessage)
                AppUtils2.log(tag, "Product Response Object: " + t.responseObject.toString())

                if (t.responseCode == AppConstants.APIStatus.SUCCESS.code) {
                    if (t.responseObject != null) {
                        AppUtils2.log(tag, "Product Response Object Not Null")
                        // IDs are compared case-insensitively. For these two IDs, an empty
                        // remoteUrl falls back to the response message, or to the generic error if
                        // that is also empty; otherwise a success dialog offers the file.
                        if (productID.equals("0051", true) || productID.equals("0052", true)) {
                            if (t.responseObject!!.remoteUrl.isNullOrEmpty()) {
                                if (t.responseObject!!.message.isNullOrEmpty()) {
                                    showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                                    }, "", null, SweetAlertDialog.ERROR_TYPE)
                                } else {
                                    title = getString(R.string.credit_status)
                                    message = t.responseObject!!.message.toString()
                                    AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
                                    clearFormInputs()
                                }
                            } else {
                                AppUtils2.log(tag, "Product Response Remote Url : " + t.responseObject!!.remoteUrl)
                                showAlertDialog(getString(R.string.document_processed), "", true, getString(R.string.download_file), {
                                    // The download button's callback opens the remote URL, and the
                                    // dialog dismisses itself before the callback runs.
                                    openPDFUrl(t.responseObject!!.remoteUrl.toString())
                                }, "", null, SweetAlertDialog.SUCCESS_TYPE)
                            }

                        } else if (productID.equals("0053", true)) {
                            // This ID goes to switchToScoreScreen, which checks the report
                            // contents itself.
                            AppUtils2.log(tag, "Product Response Data Score: " + t.responseObject!!.data)
                            switchToScoreScreen(t.responseObject!!)
                        } else if (productID.equals("0054", true)) {
                            AppUtils2.log(tag, "Product Response Data Status: " + t.responseObject!!.data)
                            // Walks consolidatedReport and general with null checks; if either is
                            // missing, the dialog shows the "status not available" text instead of
                            // a certificate status.
                            var scoreStatus: String? = null
                            val consolidatedReport = t.responseObject!!.data.documentDataResponse.consolidatedReport
                            if (consolidatedReport != null) {
                                val general = consolidatedReport.general
                                if (general != null) {
                                    scoreStatus = general.certificateStatus
                                }
                            }

                            if (scoreStatus != null) {
                                StatusDialog.displayScoreDialog(this, window, scoreStatus)
                            } else {
                                val message = getString(R.string.status_not_available)
                                StatusDialog.displayScoreDialog(this, window, message)
                            }

                        } else {
                            // Any other productID gets an informational popup, and the form is
                            // still cleared below.
                            title = "Info"
                            message = "This is an unknown product"
                            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
                        }
                        // Runs for every success with a non-null object, so productID is empty
                        // afterwards and the next purchase needs a fresh product tap.
                        clearFormInputs()
                    } else {
                        AppUtils2.log(tag, "Product Response Object Is Null")
                        showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                        }, "", null, SweetAlertDialog.ERROR_TYPE)
                    }
                } else if (t.responseCode == AppConstants.APIStatus.FAIL.code) {
                    // A FAIL with a message appears as a titled popup rather than as a SweetAlert
                    // error.
                    if (!t.responseMessage.isNullOrEmpty()) {
                        title = getString(R.string.error)
                        message = t.responseMessage!!
                        AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
                    } else {
                        showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                        }, "", null, SweetAlertDialog.ERROR_TYPE)
                    }
                } else {
                    showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                    }, "", null, SweetAlertDialog.ERROR_TYPE)
                }
            } else {
                showAlertDialog(getString(R.string.something_went_wrong), null, true, getString(R.string.dismiss), {

                }, "", null, SweetAlertDialog.ERROR_TYPE)
            }
        }
    }

    /**
     * Resets the document, user, consent and product choice, returns the spinner text to its
     * prompt, disables submit and removes the product highlight. productName, productAmount and
     * the picked wallet are kept, but validateInputs rejects an empty productID before it reaches
     * productAmount.
     */
    private fun clearFormInputs() {
        documentID = ""
        documentNumber = ""
        userName = ""
        consumerConsent = false
        productID = ""
        activityCreditInfoLandingBinding.spDocumentType.setText(getString(R.string.choose_document_type), TextView.BufferType.EDITABLE)
        activityCreditInfoLandingBinding.txtCreditInfoProductAmount.text = ""
        activityCreditInfoLandingBinding.txtCreditInfoProductAmount.visibility = View.GONE
        activityCreditInfoLandingBinding.edDocumentNumber.text.clear()
        activityCreditInfoLandingBinding.edUserName.text.clear()
        activityCreditInfoLandingBinding.cbCosumerConsent.isChecked = false
        activityCreditInfoLandingBinding.txtCreditInfoSubmit.isEnabled = false
        activityCreditInfoLandingBinding.txtCreditInfoSubmit.isClickable = false
        activityCreditInfoLandingBinding.txtCreditInfoSubmit.background = ContextCompat.getDrawable(this, R.drawable.border_round_disabled)
        activityCreditInfoLandingBinding.rvCreditInfoProducts.smoothScrollToPosition(0)
        productsAdapter.resetClickedProducts()
    }

    /**
     * Builds new lists on each call from the first element only, so the array must hold at least
     * one element.
     */
    private fun setDocumentsAndProducts(productResponse: Array<CreditInfoProductResponse>) {
        documentTypesList = arrayListOf()
        documentNamesList = arrayListOf()
        productsList = arrayListOf()
        for (documentType in productResponse[0].documentTypes) {
            documentTypesList.add(
                DocumentType(
                    documentName = documentType.documentName,
                    documentType = documentType.documentType
                )
            )
            // Names are added in the same order as the types, so the spinner listener can find
            // each type by its name.
            documentNamesList.add(documentType.documentName)
        }
        for (i in productResponse[0].products) {
            AppUtils2.log(tag, "PID : ${i.productID}")
            // Every product starts with isClicked false, so none is highlighted until one is
            // tapped.
            productsList.add(
                Product(
                    customerProductName = i.customerProductName,
                    productID = i.productID,
                    productName = i.productName,
                    isClicked = false
                )
            )
        }
        setUpDocumentSpinner(documentNamesList)
        productsAdapter.setProductList(productsList)
    }

    /**
     * Sets the list adapter on spDocumentType and enables it; item clicks are handled by the
     * listener set in setListeners.
     */
    private fun setUpDocumentSpinner(documents: ArrayList<String>) {
        val adapter = ArrayAdapter(
            this, R.layout.custom_logistics_spinner_layout,
            documents
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        activityCreditInfoLandingBinding.spDocumentType.setAdapter(adapter)
        activityCreditInfoLandingBinding.spDocumentType.isClickable = true
        activityCreditInfoLandingBinding.spDocumentType.isEnabled = true
    }

    /**
     * Registers this activity as the adapter's selection callback and shows products in a
     * horizontal list, then starts the product fetch.
     */
    private fun setUpRecyclerView() {
        productsAdapter = CreditInfoProductsAdapter()
        productsAdapter.setContext(this)
        productsAdapter.onProductSelected(this)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        activityCreditInfoLandingBinding.rvCreditInfoProducts.layoutManager = layoutManager
        activityCreditInfoLandingBinding.rvCreditInfoProducts.adapter = productsAdapter
        getProducts()
    }

    private fun getProducts() {
        // Opens a non-cancellable progress dialog with no buttons, because the empty confirm and
        // cancel texts are skipped in showAlertDialog; productsResponse dismisses it.
        creditInfoLandingViewModel.getProducts(this, "CREDITINFO_GETPRODUCTS")
        showAlertDialog(getString(R.string.loading), null, false, "", null, "", null, SweetAlertDialog.PROGRESS_TYPE)
    }

    private fun setListeners() {
        activityCreditInfoLandingBinding.spDocumentType.setOnItemClickListener { parent, view, position, id ->
            documentName = parent?.getItemAtPosition(position).toString()
            if (documentName.equals("passport", true)) {
                activityCreditInfoLandingBinding.edDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                activityCreditInfoLandingBinding.edDocumentNumber.inputType = InputType.TYPE_CLASS_NUMBER
            }
            // Looks up the type code whose name matches, ignoring case; with duplicate names the
            // last match wins, and with no match documentID keeps its previous value.
            for (documentType in documentTypesList) {
                if (documentName.equals(documentType.documentName, true)) {
                    documentID = documentType.documentType
                }
            }

        }
        // Load opens the top-up screen, and refresh checks the form again and re-requests the
        // amount.
        activityCreditInfoLandingBinding.txtLoadWalletCreditInfo.setOnClickListener { loadWallet() }
        activityCreditInfoLandingBinding.txtRefreshBalanceCreditInfo.setOnClickListener { refreshWallet() }

        activityCreditInfoLandingBinding.txtCreditInfoSubmit.setOnClickListener { validateInputs() }

        activityCreditInfoLandingBinding.clCreditInfoHistory.setOnClickListener { switchToProductHistoryScreen() }

        activityCreditInfoLandingBinding.imgCreditInfoLandingBack.setOnClickListener { finish() }

        // Only the flag is updated here; the consent check happens in validateInputs.
        activityCreditInfoLandingBinding.cbCosumerConsent.setOnCheckedChangeListener { _, isChecked ->
            consumerConsent = isChecked
        }

        activityCreditInfoLandingBinding.clCreditInfoFaqs.setOnClickListener {
            switchToFaqsScreen()
        }
    }

    private fun switchToFaqsScreen() {
        val intent = Intent(this, CreditInfoFaqsActivity::class.java)
        startActivity(intent)
    }

    private fun switchToProductHistoryScreen() {
        val intent = Intent(this, CreditInfoHistoryActivity::class.java)
        startActivity(intent)
    }

    /**
     * Reads the chosen wallet from the inherited arrWalletsModel at selectedPaymentMode and sets
     * the inherited payment_mode, paymentWalletModel and grand_total before any check; for
     * example, productAmount "500" gives grand_total 500.0. The checks then run in a fixed order,
     * and the first failure shows its popup and stops.
     */
    private fun validateInputs() {
        title = "Required"
        documentNumber = activityCreditInfoLandingBinding.edDocumentNumber.text.toString()
        userName = activityCreditInfoLandingBinding.edUserName.text.toString()

        pickedWalletID = arrWalletsModel[selectedPaymentMode].WalletID
        pickedWalletUniqueID = arrWalletsModel[selectedPaymentMode].WalletUniqueID
        pickedWalletName = arrWalletsModel[selectedPaymentMode].WalletName

        payment_mode = pickedWalletUniqueID
        paymentWalletModel = arrWalletsModel[selectedPaymentMode]
        grand_total = AppUtils2.getDouble(productAmount)

        if (documentID.isEmpty()) {
            message = "Please choose document type."
            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
        } else if (documentNumber.isEmpty()) {
            message = "Please input document number."
            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
        } else if (userName.isEmpty()) {
            message = "Please input name."
            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
        } else if (productID.isEmpty()) {
            message = "Please choose product type."
            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
        } else if (productAmount.isEmpty()) {
            message = "Product type amount is empty."
            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
        } else if (pickedWalletID.isEmpty()) {
            message = "Please choose a wallet."
            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
        } else if (!consumerConsent) {
            message = "Please give consent for information access."
            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
        } else {
            AppUtils2.log(tag, "Wallet Name : $pickedWalletName")
            AppUtils2.log(tag, "Allow Auto Paying : $allowAutoPaying")
            AppUtils2.log(tag, "Wallet Action : ${paymentWalletModel.WalletAction}")
            AppUtils2.log(tag, "paymentWalletModel : $paymentWalletModel")
            // If the inherited check returns true, payment waits for the resume observer, which
            // pays once allowAutoPaying is set; otherwise the merchant is paid at once.
            if (validateRidePaymentIsMpesa(true, grand_total)) {
                allowAutoPaying = true
            } else {
                showAlertDialog("Processing", null, false, null, null, null, null, SweetAlertDialog.PROGRESS_TYPE)
                // Each direct attempt gets its own reference.
                transactionRef = UUID.randomUUID().toString()
                creditInfoLandingViewModel.payMerchant(this, creditInfoMerchantCode, productAmount, pickedWalletID, pickedWalletUniqueID, transactionRef, "ADDMERCHANTTRX")
            }
        }
    }

    /**
     * Creates a new dialog on every call and stores it in sweetAlertDialog. A button is added only
     * when its text is non-empty, so progress calls that pass null texts get none. Each button
     * dismisses the dialog before it runs its callback.
     */
    private fun showAlertDialog(title: String?, message: String?, isCancelable: Boolean, confirmText: String?, onConfirmTextClicked: (() -> Unit)?, cancelText: String?, onCancelTextClicked: (() -> Unit)?, alertType: Int) {
        sweetAlertDialog = SweetAlertDialog(this, alertType)
        if (isCancelable) {
            sweetAlertDialog.setCancelable(true)
        } else {
            sweetAlertDialog.setCancelable(false)
        }
        if (sweetAlertDialog.isShowing) {
            sweetAlertDialog.dismissWithAnimation()
        }
        if (!title.isNullOrEmpty()) {
            sweetAlertDialog.setTitleText(title)
        }
        if (!message.isNullOrEmpty()) {
            sweetAlertDialog.setContentText(message)
        }
        if (!cancelText.isNullOrEmpty()) {
            sweetAlertDialog.setCancelText(cancelText)
            sweetAlertDialog.setCancelClickListener { dialog ->
                dialog.dismissWithAnimation()
                onCancelTextClicked?.invoke()
            }
        }
        if (!confirmText.isNullOrEmpty()) {
            sweetAlertDialog.setConfirmText(confirmText)
            sweetAlertDialog.setConfirmClickListener { dialog ->
                dialog.dismissWithAnimation()
                onConfirmTextClicked?.invoke()
            }
        }
        sweetAlertDialog.show()
    }

    fun openPDFUrl(url: String) {
        // The URL is handed to FileOpener with null as the first argument.
        FileOpener(this).openFileFromUrl(null, url)
    }

    /**
     * Shows the "refreshing" label and a rotation on the refresh icon; stopAnimatingRefreshBalance
     * undoes both when productAmountResponse arrives.
     */
    private fun animateRefreshingBalance() {
        activityCreditInfoLandingBinding.txtRefreshBalanceCreditInfo.text = getString(R.string.refreshing)
        activityCreditInfoLandingBinding.imgRefreshBalanceCreditInfo.animation = AppUtils2.animation_rotate()
    }

    private fun stopAnimatingRefreshBalance() {
        activityCreditInfoLandingBinding.txtRefreshBalanceCreditInfo.text = getString(R.string.refresh_balance)
        activityCreditInfoLandingBinding.imgRefreshBalanceCreditInfo.clearAnimation()
    }

    /**
     * Checks the same first four fields as validateInputs, then requests the product amount; the
     * amount response is what rebuilds the wallet list and balances.
     */
    private fun refreshWallet() {
        documentNumber = activityCreditInfoLandingBinding.edDocumentNumber.text.toString()
        userName = activityCreditInfoLandingBinding.edUserName.text.toString()
        title = "Required"
        if (documentID.isEmpty()) {
            message = "Please choose document type."
            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
        } else if (documentNumber.isEmpty()) {
            message = "Please input document number."
            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
        } else if (userName.isEmpty()) {
            message = "Please input name."
            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
        } else if (productID.isEmpty()) {
            message = "Please choose product type."
            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
        } else {
            animateRefreshingBalance()
            creditInfoLandingViewModel.getProductAmount(this, documentID, documentNumber, userName, productID, "CREDITINFO_GETAMOUNT")
            isFetchingAmount = true
        }
    }

    /**
     * Sends grand_total to LoadCashActivity as a string; 500.0 becomes "500.0".
     */
    private fun loadWallet() {
        val intent = Intent(this, LoadCashActivity::class.java)
        intent.putExtra("passed_amount", "" + grand_total)
        startActivity(intent)
    }

    /**
     * Opens the score screen only when the report, scoring analysis and recommendations exist and
     * narration and grades are non-empty; otherwise both fallbacks show the same info popup. The
     * Serializable casts throw at run time if a value is not Serializable.
     */
    private fun switchToScoreScreen(userRecord: CreditInfoPurchaseProductResponse) {
        if (userRecord.data.documentDataResponse.consolidatedReport != null) {
            val narration = userRecord.narration
            val grades = userRecord.grades
            val scoringAnalysis =
                userRecord.data.documentDataResponse.consolidatedReport.scoringAnalysis
            val reasonAndRecommendations =
                userRecord.data.documentDataResponse.consolidatedReport.reasonAndRecommendations

            if (scoringAnalysis != null && reasonAndRecommendations != null && narration.isNotEmpty() && grades.isNotEmpty()) {
                AppUtils2.log(tag, "switchToScoreScreen data not null")
                val intent = Intent(this, CreditInfoScoreActivity::class.java)
                intent.putExtra("narration", narration)
                intent.putExtra("credit_score_grade", grades as Serializable)
                intent.putExtra("scoring_analysis", scoringAnalysis as Serializable)
                intent.putExtra("reason_and_recommendations", reasonAndRecommendations as Serializable)
                startActivity(intent)
            } else {
                title = getString(R.string.info)
                message = getString(R.string.unable_to_process_credit_score_data)
                AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
            }
        } else {
            title = getString(R.string.info)
            message = getString(R.string.unable_to_process_credit_score_data)
            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
        }

    }

    /**
     * Uses the focused view's window token; when nothing has focus, a null token is passed.
     */
    private fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * productName and productID are stored only once the checks pass and this product's amount is
     * requested. If a check fails, they keep the highlighted product, whose amount is the one shown.
     */
    override fun onProductSelected(product: Product) {
        // The keyboard is hidden and the typed fields are read again before checking, so a tap
        // uses the current text.
        hideKeyboard(this)
        documentNumber = activityCreditInfoLandingBinding.edDocumentNumber.text.toString()
        userName = activityCreditInfoLandingBinding.edUserName.text.toString()
        title = "Required"
        if (documentID.isEmpty()) {
            message = "Please choose a document type first."
            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
        } else if (documentNumber.isEmpty()) {
            message = "Please input document number first."
            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
        } else if (userName.isEmpty()) {
            message = "Please input name."
            AppUtils2.showPopMenuTitleMessage(this, "", title, message, null)
        } else if (isFetchingAmount) {
            message = "Please wait..."
            AppUtils2.showToast(this, message)
        } else {
            productName = product.customerProductName.toString()
            productID = product.productID.toString()
            AppUtils2.log(tag, "Product Name : $productName")
            AppUtils2.log(tag, "Product ID : $productID")
            // Clearing the amount means validateInputs reports an empty amount until the new price
            // arrives, even though submit may still be enabled from the previous product.
            productAmount = ""
            // Other highlights are cleared before this product is marked, so only one product is
            // marked as clicked at a time.
            productsAdapter.resetClickedProducts()
            product.isClicked = true
            creditInfoLandingViewModel.getProductAmount(this, documentID, documentNumber, userName, productID, "CREDITINFO_GETAMOUNT")
            isFetchingAmount = true
            // The old amount text is hidden and the progress bar shown; productAmountResponse
            // reverses both.
            activityCreditInfoLandingBinding.txtCreditInfoProductAmount.visibility = View.GONE
            activityCreditInfoLandingBinding.pbProductAmount.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause and set again by the resume observer, which reads it together with
        // allowAutoPaying.
        isActivityShowing = false
    }
}
