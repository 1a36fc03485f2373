/*
 * Stops requests to protected domains while the signed-in status is RecognizedAuthenticatedStatus,
 * answering locally with a synthesized error response and never reaching the network. Each request
 * first resolves the status synchronously through SignedInStatusUseCase, then checks the domain.
 */
package com.valvirex.velmedex.framework.network.interceptor

import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.framework.utils.isProtectedDomain
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

private const val MESSAGE_ERROR_TEXT = "Unauthorized access to protected domain"
private const val MESSAGE_PROPERTY_KEY = "message"

class ProtectedDomainAuthValidatorInterceptor(
    private val signedInStatusUseCase: SignedInStatusUseCase
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (isUnauthorizedAccess(request)) {
            return createErrorResponse(request)
        }
        return chain.proceed(request)
    }

    private fun isUnauthorizedAccess(request: Request): Boolean {
        val userStatus = getUserStatus()
        // The status is fetched before the domain check, so the use case runs for every request,
        // protected or not.
        return userStatus is AccountLoggedStatus.RecognizedAuthenticatedStatus && request.isProtectedDomain()
    }

    private fun createErrorResponse(request: Request): Response {
        // Built without contacting any server; it points back to the request and copies the
        // request headers as its own.
        val responseBuilder = Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .message(MESSAGE_ERROR_TEXT)
            .headers(request.headers.newBuilder().build())

        val errorJson = JsonObject().apply {
            addProperty(MESSAGE_PROPERTY_KEY, MESSAGE_ERROR_TEXT)
        }

        return responseBuilder
            .body(errorJson.toString().toResponseBody())
            .code(1007)
            .build()
    }

    /**
     * runBlocking holds the calling OkHttp thread until getStatus completes, and an exception from
     * it propagates out of intercept.
     */
    private fun getUserStatus(): AccountLoggedStatus = runBlocking {
        signedInStatusUseCase.getStatus()
    }
}
