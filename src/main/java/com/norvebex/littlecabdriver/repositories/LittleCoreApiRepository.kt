/*
 * Exposes each request route of the injected helper as a cold Flow that emits exactly one
 * NetworkResult. Every method passes the payload and email unchanged to one helper call, which is
 * wrapped in safeApiCall from the base class. Nothing runs until a caller collects the flow, and
 * collecting it again sends the request again. The helper is the only state kept.
 */
package com.norvebex.littlecabdriver.repositories

import com.norvebex.littlecabdriver.littleAppCoreApi.LittleCoreApiHelper
import com.norvebex.littlecabdriver.network_calls.BaseApiResponse
import com.norvebex.littlecabdriver.network_calls.NetworkResult
import com.norvebex.littlecabrider._app.core.data.network.retrofit_v2.ServerCallResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * One instance is shared through injection, so every caller goes through the same helper.
 */
@Singleton
class LittleCoreApiRepository @Inject constructor(
        var coreApiHelper: LittleCoreApiHelper) : BaseApiResponse() {

    /**
     * flowOn moves the helper call onto the IO dispatcher, while the collector keeps its own
     * context; apiCallSimple, apiCallJSON and apiCallLocUpdate do the same.
     */
    suspend fun apiCallMain(requestPayload: String, email: String)
            : Flow<NetworkResult<ServerCallResponse>> = flow {
        emit(safeApiCall { coreApiHelper.littleDriverApiRequest(requestPayload, email) })
    }.flowOn(Dispatchers.IO)

    suspend fun apiCallSimple(requestPayload: String, email: String)
            : Flow<NetworkResult<ServerCallResponse>> = flow {
        emit(safeApiCall { coreApiHelper.littleSimpleApiRequest(requestPayload, email) })
    }.flowOn(Dispatchers.IO)

    suspend fun apiCallJSON(requestPayload: String, email: String)
            : Flow<NetworkResult<ServerCallResponse>> = flow {
        emit(safeApiCall { coreApiHelper.littleJSONClassApiRequest(requestPayload, email) })
    }.flowOn(Dispatchers.IO)

    suspend fun apiCallLocUpdate(requestPayload: String, email: String)
            : Flow<NetworkResult<ServerCallResponse>> = flow {
        emit(safeApiCall { coreApiHelper.littleLocUpdateApiRequest(requestPayload, email) })
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike the four methods above, this method and the ones below have no flowOn, so the request
     * runs in whatever context collects the flow.
     */
    suspend fun merchantDataApiCall(requestPayload: String, email: String)
            : Flow<NetworkResult<ServerCallResponse>> = flow {
        emit(safeApiCall { coreApiHelper.littleMerchantDataApiRequest(requestPayload, email) })
    }

    suspend fun mcApiCall(requestPayload: String, email: String)
            : Flow<NetworkResult<ServerCallResponse>> = flow {
        emit(safeApiCall { coreApiHelper.littleMCApiRequest(requestPayload, email) })
    }

    suspend fun airtimeApiCall(requestPayload: String, email: String)
            : Flow<NetworkResult<ServerCallResponse>> = flow {
        emit(safeApiCall { coreApiHelper.littleAirtimeApiRequest(requestPayload, email) })
    }

    suspend fun externalApiCall(requestPayload: String, email: String)
            : Flow<NetworkResult<ServerCallResponse>> = flow {
        emit(safeApiCall { coreApiHelper.littleExternalApiRequest(requestPayload, email) })
    }

    suspend fun utilityDataApiCall(requestPayload: String, email: String)
            : Flow<NetworkResult<ServerCallResponse>> = flow {
        emit(safeApiCall { coreApiHelper.littleUtilityDataApiRequest(requestPayload, email) })
    }
}
