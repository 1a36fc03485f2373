/*
 * Reads the code and state query parameters from a redirect location URL and returns an
 * AuthorizationCode only when both are non-blank and the state equals the expected one; otherwise,
 * including for a malformed URL, it returns null.
 */
package com.valvirex.wallet.authentication.domain.signin.authorizationcode.mapper

import com.valvirex.wallet.authentication.domain.extentions.getQueryParams
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.model.AuthorizationCode
import java.net.MalformedURLException
import java.net.URL

private const val CODE = "code"

private const val STATE = "state"

class AuthorizationCodeMapper {
    fun convertLocationUrlToAuthorizationCode(
        locationUrl: String,
        state: String
    ): AuthorizationCode? =
        try {
            val queryParams = URL(locationUrl).getQueryParams()
            val (code, responseState) =
                queryParams[CODE] to queryParams[STATE]

            if (code.isNullOrBlank() || responseState.isNullOrBlank()) {
                null
            } else if (responseState != state) {
                null
            } else {
                AuthorizationCode(
                    code,
                    responseState
                )
            }
        } catch (throwable: MalformedURLException) {
            null
        }
}
