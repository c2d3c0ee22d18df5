/*
 * Forwards each LittleCoreApiHelper call unchanged to an injected LittleCoreApiService, with no
 * mapping, retry or threading of its own. The constructor is empty and the service arrives by
 * field injection after construction. No method may be called before the injector has filled
 * littleCoreApiService. Each call dereferences it with !!, which throws NullPointerException while
 * it is still null. Suspend methods return the service's Response as is, and the Rx methods return
 * its Single untouched, so subscribing and choosing schedulers stay with the caller.
 */
package com.norvebex.littlecabdriver.littleAppCoreApi

import com.norvebex.littlecabrider._app.core.data.network.retrofit_v2.ServerCallResponse
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

class LittleCoreApiHelperImplementation @Inject constructor() :
    LittleCoreApiHelper {

    @Inject
    @JvmField
    var littleCoreApiService: LittleCoreApiService? = null

    override suspend fun littleDriverApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        return littleCoreApiService!!.littleDriverApiRequest(requestPayload, email)
    }

    override suspend fun littleSimpleApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        return littleCoreApiService!!.littleSimpleApiRequest(requestPayload, email)
    }

    override suspend fun littleJSONClassApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        return littleCoreApiService!!.littleJSONClassApiRequest(requestPayload, email)
    }

    override suspend fun littleLocUpdateApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        return littleCoreApiService!!.littleLocUpdateApiRequest(requestPayload, email)
    }

    override suspend fun littleMerchantDataApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        return littleCoreApiService!!.littleMerchantDataApiRequest(requestPayload, email)
    }

    override suspend fun littleMCApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        return littleCoreApiService!!.littleMCApiRequest(requestPayload, email)
    }

    override suspend fun littleExternalApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        return littleCoreApiService!!.littleExternalApiRequest(requestPayload, email)
    }

    override suspend fun littleAirtimeApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        return littleCoreApiService!!.littleAirtimeApiRequest(requestPayload, email)
    }

    override suspend fun littleUtilityDataApiRequest(
        requestPayload: String?,
        email: String?
    ): Response<ServerCallResponse> {
        return littleCoreApiService!!.littleUtilityDataApiRequest(requestPayload, email)
    }

    /**
     * Returns the service's Single before any request is made; the POST to LittleRider only
     * happens once the caller subscribes.
     */
    override fun littleDriverRxApiRequest(
        requestPayload: String?,
        email: String?
    ) : Single<ServerCallResponse> {
        return littleCoreApiService!!.littleDriverRxApiRequest(requestPayload, email)
    }

    /**
     * The payload is passed through under the name requestString and reaches the service's
     * TripRoute endpoint unchanged.
     */
    override fun tripLoc(requestString: String?, email: String?): Single<ServerCallResponse> {
        return littleCoreApiService!!.tripLoc(requestString, email)
    }

    override fun endTrip(
        requestString: String?,
        email: String?
    ): Single<ServerCallResponse> {
        return littleCoreApiService!!.endTrip(requestString, email)
    }

    /**
     * locUpdate and littleLocUpdateApiRequest both reach api/locupdate; they differ only in
     * whether the result comes back as a Single or from a suspend call.
     */
    override fun locUpdate(requestPayload: String?, email: String?) : Single<ServerCallResponse> {
        return littleCoreApiService!!.locUpdate(requestPayload, email)
    }

    override fun littleSimpleRxApiRequest(
        requestPayload: String?,
        email: String?
    ): Single<ServerCallResponse> {
        return littleCoreApiService!!.littleSimpleRxApiRequest(requestPayload, email)
    }
}
