/*
 * Wraps any payload type T with a response code and message.
 */
package com.norvebex.littlecabrider.models

data class ServiceResponseModel<T>(
    var responseCode: String ?= null,
    var responseMessage: String ?= null,
    var responseObject: T?= null
)
