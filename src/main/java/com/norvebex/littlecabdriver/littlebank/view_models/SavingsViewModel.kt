/*
 * Builds JSON request strings for trip info, savings accounts, savings withdrawal and failed
 * transactions, sends each through the injected repository, and for accounts and withdrawal
 * publishes the parsed reply to LiveData. Each public request method builds the payload and an
 * identity header, then hands both to a worker that launches a coroutine on viewModelScope and
 * collects the repository's Flow. Account and withdrawal requests wrap the caller's string under
 * "Data" and use apiCallMain. The failed-transaction requests add common tags and use apiCallJSON.
 * Trip info uses apiCallSimple with the raw verified phone number. Results reach the UI only
 * through accountsLiveData and withdrawSavingsLiveData, where null stands for an empty or missing
 * reply.
 */
package com.norvebex.littlecabdriver.littlebank.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvebex.littlecabdriver.cash_withdraw.models.CoreApiCallResult
import com.norvebex.littlecabdriver.repositories.LittleCoreApiRepository
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.utils.EncryptedPreferences
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import javax.inject.Inject

/**
 * Both dependencies come in through the constructor; the preferences are read again on every
 * request for the verified phone number, header key and header IV.
 */
class SavingsViewModel @Inject constructor(val littleCoreApiRepository: LittleCoreApiRepository, val preferenceHelper: EncryptedPreferences):ViewModel() {

    /**
     * The custom getter creates the LiveData on first read, so callers can observe it before any
     * request. Assigning null makes the next read create a new instance, and observers of the old
     * one get no further posts.
     */
    var accountsLiveData: MutableLiveData<CoreApiCallResult>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    /**
     * Created lazily like accountsLiveData; holds the parsed withdrawal result, or null on an
     * empty reply or a flow error.
     */
    var withdrawSavingsLiveData: MutableLiveData<CoreApiCallResult>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    /**
     * Created lazily in the same way as the other LiveData fields.
     */
    var tripInfoLiveData: MutableLiveData<CoreApiCallResult>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    /**
     * For tripID "T1" the payload contains FormID "GetTripInfo" and a nested object
     * {"TripID":"T1"} under the key "GetTripInfo", plus the common tags.
     */
    fun requestTripInfo(tripID: String){
        val requestPayload = JSONObject()
        AppUtils2.getUniqueID()

        try {
            requestPayload.put("FormID", "GetTripInfo")
            val reqJson = JSONObject()
            reqJson.put("TripID", tripID)
            requestPayload.put("GetTripInfo",reqJson)
            // This runs inside the try, so a JSONException logs the partly built payload and the
            // request is still sent with whatever was added.
            AppUtils2.addCommonTags(requestPayload,preferenceHelper)
        }
        catch (e: JSONException){AppUtils2.log("testCall-exception", "" + requestPayload)}

        val request = requestPayload.toString()
        // The verified phone number is passed as is here, while the other requests pass it through
        // eaesHeader with the header key and IV.
        val user = preferenceHelper.verifiedPhoneNumber
        tripInfo(request,user)
    }

    private fun tripInfo(requestPayload: String, email: String) {

        // viewModelScope cancels the call when the ViewModel is cleared.
        viewModelScope.launch {
            AppUtils2.log("response_", "Got here ")
            val call = littleCoreApiRepository.apiCallSimple(requestPayload, email)
            // catch handles errors from the repository flow only by logging them, so a caller gets
            // no signal on failure.
            call.catch {
                AppUtils2.log("flow_error2", it.message?:"unknown error")
            }.collect {

                AppUtils2.log("response_account",it.resultData?.data)

                GsonBuilder().create()

                // the response is only checked for emptiness, nothing is published
                if(it!=null && it.resultData!=null && it.resultData?.data !=null)
                    it.resultData?.data?.isEmpty()!!
            }
        }
    }

    /**
     * The caller's string is stored as a JSON string value, so requestGetAccounts("{\"a\":1}")
     * sends {"Data":"{\"a\":1}"} with the inner quotes escaped.
     */
    fun requestGetAccounts(requestPayload: String){
        val requestObject = JSONObject()
        try { requestObject.put("Data",requestPayload) } catch (e: Exception) {
            AppUtils2.log("json_exception", e.message)
        }

        AppUtils2.log("request_accounts",requestObject.toString())

        val request = requestObject.toString()
        // The header is derived from the phone number, header key and header IV, and is passed as
        // the repository's second argument.
        val user = EncryptedPreferences.eaesHeader(preferenceHelper.verifiedPhoneNumber,preferenceHelper.headerKey,preferenceHelper.headerIV)
        getAccounts(request,user)
    }

    private fun getAccounts(requestPayload: String, email: String) {

        viewModelScope.launch {
            AppUtils2.log("response_", "Got here ")
            val call = littleCoreApiRepository.apiCallMain(requestPayload, email)
            call.catch {
                AppUtils2.log("flow_error2", it.message?:"unknown error")
            }.collect {

                AppUtils2.log("response_account",it.resultData?.data)

                val gson= GsonBuilder().create()
                val isEmpty : Boolean?

                if(it!=null && it.resultData!=null && it.resultData?.data !=null)
                    isEmpty = it.resultData?.data?.isEmpty()
                else
                    isEmpty = null

                // The && chain short-circuits, so isEmpty!! is only evaluated once data is known
                // non-null, and isEmpty is then non-null too.
                if(it!=null && it.resultData!=null && it.resultData?.data !=null && !isEmpty!!)
                {
                    //map response
                    val resultToSearch = gson.fromJson(it.resultData?.data, CoreApiCallResult::class.java)
                    accountsLiveData?.postValue(resultToSearch)
                }
                else
                {
                    // Null, missing or empty data posts null. A flow error is only logged in catch
                    // above and posts nothing.
                    accountsLiveData?.postValue(null)
                }


            }
        }
    }



    fun requestWithdrawSavings(requestPayload: String){
        val requestObject = JSONObject()
        try { requestObject.put("Data",requestPayload) } catch (e: Exception) {
            AppUtils2.log("json_exception", e.message)
        }

        AppUtils2.log("request_savings_withdraw",requestObject.toString())

        val request = requestObject.toString()
        val user = EncryptedPreferences.eaesHeader(preferenceHelper.verifiedPhoneNumber,preferenceHelper.headerKey,preferenceHelper.headerIV)
        withdrawSavings(request,user)
    }

    private fun withdrawSavings(requestPayload: String, email: String) {

        viewModelScope.launch {
            val call = littleCoreApiRepository.apiCallMain(requestPayload, email)
            call.catch {
                AppUtils2.log("flow_exception", it.message?:"unknown error")
                // Unlike the accounts path, a flow error also posts null, so observers see a
                // failure and an empty reply the same way.
                withdrawSavingsLiveData?.postValue(null)
            }.collect {

                AppUtils2.log("response_savings_withdraw",it.resultData?.data)

                val gson= GsonBuilder().create()
                val isEmpty : Boolean?

                if(it!=null && it.resultData!=null && it.resultData?.data !=null)
                    isEmpty = it.resultData?.data?.isEmpty()
                else
                    isEmpty = null

                if(it!=null && it.resultData!=null && it.resultData?.data !=null && !isEmpty!!)
                {
                    //map response
                    val resultToSearch = gson.fromJson(it.resultData?.data, CoreApiCallResult::class.java)
                    withdrawSavingsLiveData?.postValue(resultToSearch)
                }
                else
                {
                    withdrawSavingsLiveData?.postValue(null)
                }

            }
        }
    }

    /**
     * Only the caller's FormID and the common tags are sent; no trip or amount fields are added.
     */
    fun requestFailedTransactions(formID: String){
        val requestPayload = JSONObject()
        try {
            requestPayload.put("FormID", formID)
            AppUtils2.addCommonTags(requestPayload,preferenceHelper)
        } catch (e: Exception) {
            AppUtils2.log("json_exception", e.message)
        }

        AppUtils2.log("request_failed_trans",requestPayload.toString())

        val request = requestPayload.toString()
        val email = EncryptedPreferences.eaesHeader(preferenceHelper.verifiedPhoneNumber,preferenceHelper.headerKey,preferenceHelper.headerIV)
        failedTransactions(request,email)
    }

    private fun failedTransactions(requestPayload: String, email: String) {

        viewModelScope.launch {
            AppUtils2.log("response_position", "Got here 0")
            // Goes through apiCallJSON rather than apiCallMain, and the payload is not wrapped
            // under "Data".
            val call = littleCoreApiRepository.apiCallJSON(requestPayload, email)
            call.catch {
                AppUtils2.log("flow_error2", it.message?:"unknown error")
            }.collect {

                AppUtils2.log("response_failed_trans",it.resultData?.data)

                GsonBuilder().create()
                val isEmpty : Boolean?

                if(it!=null && it.resultData!=null && it.resultData?.data !=null)
                    isEmpty = it.resultData?.data?.isEmpty()
                else
                    isEmpty = null

                if(it!=null && it.resultData!=null && it.resultData?.data !=null && !isEmpty!!)
                {
                    //map response
                    JSONTokener(it.resultData?.data).nextValue()
                    AppUtils2.log("response_position","Got here 1")
                }

            }
        }
    }

    /**
     * provider is sent under the key "PaymentMode", alongside FormID and TripID.
     */
    fun requestPostFailedTransaction(formID: String,tripID: String, provider: String,amount: String){
        val requestPayload = JSONObject()
        try {
            requestPayload.put("FormID", formID)
            requestPayload.put("TripID",tripID)
            requestPayload.put("PaymentMode",provider)
            AppUtils2.addCommonTags(requestPayload,preferenceHelper)
        } catch (e: Exception) {
            AppUtils2.log("json_exception", e.message)
        }

        AppUtils2.log("request_failed_trx",requestPayload.toString())

        val request = requestPayload.toString()
        val email = EncryptedPreferences.eaesHeader(preferenceHelper.verifiedPhoneNumber,preferenceHelper.headerKey,preferenceHelper.headerIV)
        postFailedTransaction(request,email)
    }

    /**
     * This method is public, unlike the other workers, so a prebuilt payload and header can be
     * sent without going through requestPostFailedTransaction.
     */
    fun postFailedTransaction(requestPayload: String, email: String) {

        viewModelScope.launch {
            AppUtils2.log("response_position", "Got here 0")
            val call = littleCoreApiRepository.apiCallJSON(requestPayload, email)
            call.catch {
                AppUtils2.log("flow_error2", it.message?:"unknown error")
            }.collect {

                AppUtils2.log("response_failed_trx",it.resultData?.data)

                GsonBuilder().create()
                val isEmpty : Boolean?

                if(it!=null && it.resultData!=null && it.resultData?.data !=null)
                    isEmpty = it.resultData?.data?.isEmpty()
                else
                    isEmpty = null

                if(it!=null && it.resultData!=null && it.resultData?.data !=null && !isEmpty!!)
                {
                    //map response
                    val json = JSONTokener(it.resultData?.data).nextValue()
                    AppUtils2.log("response_position","Got here 1")
                    if (json is JSONObject)
                        AppUtils2.log("response_position","Got here 2")
                    else
                        AppUtils2.log("response_position","Got here 3")
                }

            }
        }
    }

}
