/*
 * Stand-in for the PayPal authentication SDK, which the registry doesn't serve: the outcome of a call, with
 * the correlation id of the request.
 */
package com.paypal.android.platform.authsdk.authcommon.model

sealed class ResultStatus<out T> {

    abstract val correlationId: String?

    data class Success<out T>(val data: T, override val correlationId: String? = null) : ResultStatus<T>()

    data class Failure(val exception: Throwable, override val correlationId: String? = null) : ResultStatus<Nothing>()

    companion object {
        fun <T> withSuccess(data: T, calId: String? = null): ResultStatus<T> = Success(data, calId)

        fun withException(exception: Throwable, calId: String? = null): ResultStatus<Nothing> = Failure(exception, calId)
    }
}
