/*
 * Declares the contract the app uses to send a string payload to the core API together with an
 * email value, which the service sends as the KeyID header. Every method takes the same two
 * nullable arguments. The suspend methods hand back a Retrofit Response wrapping
 * ServerCallResponse. The others return an RxJava Single that emits the ServerCallResponse itself.
 * Some endpoints are offered in both styles, so the caller picks the one that fits a coroutine or
 * an Rx chain.
 */
package com.norvebex.littlecabdriver.littleAppCoreApi

import com.norvebex.littlecabrider._app.core.data.network.retrofit_v2.ServerCallResponse
import io.reactivex.Single
import retrofit2.Response

interface LittleCoreApiHelper {

    /**
     * Suspend style: the caller gets the whole Response, so the HTTP status and error body can be
     * read, and a non-2xx reply arrives as a Response rather than as a thrown exception.
     */
    suspend fun littleDriverApiRequest(requestPayload: String?, email: String?): Response<ServerCallResponse>

    suspend fun littleSimpleApiRequest(requestPayload: String?, email: String?): Response<ServerCallResponse>

    suspend fun littleJSONClassApiRequest(requestPayload: String?, email: String?): Response<ServerCallResponse>

    suspend fun littleLocUpdateApiRequest(requestPayload: String?, email: String?): Response<ServerCallResponse>

    suspend fun littleMerchantDataApiRequest(requestPayload: String?, email: String?): Response<ServerCallResponse>

    suspend fun littleMCApiRequest(requestPayload: String?, email: String?): Response<ServerCallResponse>

    suspend fun littleExternalApiRequest(requestPayload: String?, email: String?): Response<ServerCallResponse>

    suspend fun littleAirtimeApiRequest(requestPayload: String?, email: String?): Response<ServerCallResponse>

    suspend fun littleUtilityDataApiRequest(requestPayload: String?, email: String?): Response<ServerCallResponse>

    /**
     * Rx style: the Single sends nothing until it is subscribed to, emits only the parsed body,
     * and reports a non-2xx reply through its error path.
     */
    fun littleDriverRxApiRequest(requestPayload: String?, email: String?): Single<ServerCallResponse>

    fun tripLoc(requestString: String?, email: String?): Single<ServerCallResponse>

    fun endTrip(requestString: String?, email: String?): Single<ServerCallResponse>

    fun locUpdate(requestPayload: String?, email: String?): Single<ServerCallResponse>

    fun littleSimpleRxApiRequest(requestPayload: String?, email: String?): Single<ServerCallResponse>
}
