/*
 * Runs a suspending Retrofit call and folds each outcome into a NetworkResult. A successful
 * response with a body becomes Success. Any other response, or any thrown exception, becomes an
 * Error with a prefixed message.
 */
package com.norvebex.littlecabdriver.network_calls

import com.norvebex.littlecabrider.utils.AppLog
import retrofit2.Response

abstract class BaseApiResponse {

    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): NetworkResult<T> {

        try {

            //response is wrapped with the response object
            val response = apiCall()

            if (response.isSuccessful) {
                // A 2xx response whose body is null is not a Success; it falls through to the
                // error return below.
                response.body()?.let { body ->
                    return NetworkResult.Success(body)
                }
            }

            return error("${response.code()} ${response.message()} ${response.raw()}")

        } catch (e: Exception) {

            AppLog.log("error_api_call", e.message ?: e.toString())

            return error(e.message ?: e.toString())
        }
    }


    private fun <T> error(errorMessage: String): NetworkResult<T> =
        NetworkResult.Error(" Api call failed $errorMessage")

}
