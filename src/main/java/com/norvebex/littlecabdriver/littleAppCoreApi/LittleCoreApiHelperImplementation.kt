package com.norvebex.littlecabdriver.littleAppCoreApi

import com.norvebex.littlecabrider._app.core.data.network.retrofit_v2.ServerCallResponse
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

/**
 * Every method passes its arguments unchanged to LittleCoreApiService and returns the result as
 * is, with no retry, mapping or status check.
 */
class LittleCoreApiHelperImplementation @Inject constructor() :
    LittleCoreApiHelper {

    /**
     * This field is set by field injection after construction. Until then it is null, and every
     * method's !! would throw a NullPointerException.
     */
    @Inject
    @JvmField
    var littleCoreApiService: LittleCoreApiService? = null

    /**
     * This call and littleDriverRxApiRequest post to the same "api/LittleRider" path, one as a
     * suspend call and one as a Single.
     */
    override suspend fun littleDriverApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        val response = littleCoreApiService!!.littleDriverApiRequest(requestPayload, email)
        return response
    }

    override suspend fun littleSimpleApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        val response = littleCoreApiService!!.littleSimpleApiRequest(requestPayload, email)
        return response
    }

    override suspend fun littleJSONClassApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        val response = littleCoreApiService!!.littleJSONClassApiRequest(requestPayload, email)
        return response
    }

    /**
     * This uses the same "api/locupdate" endpoint as locUpdate. Either may be used depending on
     * whether the caller runs coroutines or RxJava.
     */
    override suspend fun littleLocUpdateApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        val response = littleCoreApiService!!.littleLocUpdateApiRequest(requestPayload, email)
        return response
    }

    override suspend fun littleMerchantDataApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        val response = littleCoreApiService!!.littleMerchantDataApiRequest(requestPayload, email)
        return response
    }

    override suspend fun littleMCApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        val response = littleCoreApiService!!.littleMCApiRequest(requestPayload, email)
        return response
    }

    override suspend fun littleExternalApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        val response = littleCoreApiService!!.littleExternalApiRequest(requestPayload, email)
        return response
    }

    override suspend fun littleAirtimeApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        val response = littleCoreApiService!!.littleAirtimeApiRequest(requestPayload, email)
        return response
    }

    override suspend fun littleUtilityDataApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        val response = littleCoreApiService!!.littleUtilityDataApiRequest(requestPayload, email)
        return response
    }

    /**
     * The Single returned by Retrofit is deferred, so no request is sent until something
     * subscribes, and each subscription sends it again.
     */
    override fun littleDriverRxApiRequest(
        requestPayload: String?,
        email: String?
    ) : Single<ServerCallResponse> {
        val rxResponse = littleCoreApiService!!.littleDriverRxApiRequest(requestPayload, email)
        return rxResponse
    }

    override fun tripLoc(requestString: String?, email: String?): Single<ServerCallResponse> {
        val rxResponse = littleCoreApiService!!.tripLoc(requestString, email)
        return rxResponse
    }

    override fun endTrip(
        requestString: String?,
        email: String?
    ): Single<ServerCallResponse> {
        val rxResponse = littleCoreApiService!!.endTrip(requestString, email)
        return rxResponse
    }

    override fun locUpdate(requestPayload: String?, email: String?) : Single<ServerCallResponse> {
        val rxResponse = littleCoreApiService!!.locUpdate(requestPayload, email)
        return rxResponse
    }

    override fun littleSimpleRxApiRequest(
        requestPayload: String?,
        email: String?
    ): Single<ServerCallResponse> {
        val rxResponse = littleCoreApiService!!.littleSimpleRxApiRequest(requestPayload, email)
        return rxResponse
    }
}
