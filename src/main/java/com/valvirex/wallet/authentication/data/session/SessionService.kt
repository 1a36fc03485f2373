/*
 * Retrofit endpoint that posts to the sessions path with the headers the caller supplies and
 * returns a Call of SessionResponse for the caller to execute.
 */
package com.valvirex.wallet.authentication.data.session

import com.valvirex.wallet.authentication.domain.session.model.SessionResponse
import retrofit2.Call
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface SessionService {

    @POST(GENERATE_SESSION_PATH)
    fun generateNewSession(
        @HeaderMap additionalHeaders: Map<String, String>
    ): Call<SessionResponse>

    companion object {
        const val GENERATE_SESSION_PATH = "sessions"
    }
}
