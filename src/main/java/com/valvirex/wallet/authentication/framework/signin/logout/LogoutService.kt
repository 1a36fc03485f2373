/*
 * Retrofit interface that sends an HTTP DELETE to the user session path with caller-supplied
 * headers and expects no response body.
 */
package com.valvirex.wallet.authentication.framework.signin.logout

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.HeaderMap

interface LogoutService {

    @DELETE(LOGOUT_PATH)
    fun logout(@HeaderMap additionalHeaders: Map<String, String>): Call<Unit>

    companion object {
        const val LOGOUT_PATH = "sessions/user"
    }
}
