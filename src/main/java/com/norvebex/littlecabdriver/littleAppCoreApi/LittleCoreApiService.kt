/*
 * Retrofit interface that maps each call to a POST on a path relative to the Retrofit instance's
 * base URL. The payload string goes in the body and the email argument in the KeyID header.
 * Because the body is a raw String, how it is encoded depends on the converter the Retrofit
 * instance was built with. LittleRider, SimpleClass and locupdate are each reachable two ways: a
 * suspend method returning Response and a method returning Single.
 */
package com.norvebex.littlecabdriver.littleAppCoreApi

import com.norvebex.littlecabrider._app.core.data.network.retrofit_v2.ServerCallResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LittleCoreApiService {

    @POST("api/LittleRider")
    suspend fun littleDriverApiRequest(
        @Body requestPayload: String?,
        @Header("KeyID") email: String?
    ): Response<ServerCallResponse>

    @POST("api/SimpleClass")
    suspend fun littleSimpleApiRequest(
        @Body requestPayload: String?,
        @Header("KeyID") email: String?
    ): Response<ServerCallResponse>

    @POST("api/jsonclass")
    suspend fun littleJSONClassApiRequest(
        @Body requestPayload: String?,
        @Header("KeyID") email: String?
    ): Response<ServerCallResponse>

    @POST("api/locupdate")
    suspend fun littleLocUpdateApiRequest(
        @Body requestPayload: String?,
        @Header("KeyID") email: String?
    ): Response<ServerCallResponse>

    @POST("api/MerchantClass")
    suspend fun littleMerchantDataApiRequest(
        @Body requestPayload: String?,
        @Header("KeyID") email: String?
    ): Response<ServerCallResponse>

    @POST("api/MCClass")
    suspend fun littleMCApiRequest(
        @Body requestPayload: String?,
        @Header("KeyID") email: String?
    ): Response<ServerCallResponse>

    @POST("api/ExternalAPIClass")
    suspend fun littleExternalApiRequest(
        @Body requestPayload: String?,
        @Header("KeyID") email: String?
    ): Response<ServerCallResponse>

    @POST("api/AirtimeClass")
    suspend fun littleAirtimeApiRequest(
        @Body requestPayload: String?,
        @Header("KeyID") email: String?
    ): Response<ServerCallResponse>

    @POST("api/UtilityDataClass")
    suspend fun littleUtilityDataApiRequest(
        @Body requestPayload: String?,
        @Header("KeyID") email: String?
    ): Response<ServerCallResponse>

    /**
     * tripLoc and endTrip post to TripRoute and TripEnd and exist only in Rx form, returning a
     * Single that fails on a non-2xx reply.
     */
    @POST("api/TripRoute")
    fun tripLoc(
        @Body requestString : String?,
        @Header("KeyID") email: String?,
        ) : Single<ServerCallResponse>

    @POST("api/TripEnd")
    fun endTrip(
        @Body requestString : String?,
        @Header("KeyID") email: String?,
        ) : Single<ServerCallResponse>

    @POST("api/locupdate")
    fun locUpdate(@Body requestPayload: String?, @Header("KeyID") email: String?) : Single<ServerCallResponse>

    @POST("api/LittleRider")
    fun littleDriverRxApiRequest(@Body requestPayload: String?, @Header("KeyID") email: String?) : Single<ServerCallResponse>

    @POST("api/SimpleClass")
    fun littleSimpleRxApiRequest(@Body requestPayload: String?, @Header("KeyID") email: String?) : Single<ServerCallResponse>

}
