/*
 * Declares the Retrofit endpoint that posts an EmailLookupRequest to the email lookup path and
 * expects no response body.
 */
package com.valvirex.velmedex.framework.session.emaillookup

import com.valvirex.velmedex.domain.session.lannotra.model.EmailLookupRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

private const val EMAIL_LOOKUP_API = "ux/mobile/v1/user/email-lookup"

interface EmailLookupService {
    @POST(EMAIL_LOOKUP_API)
    @JvmSuppressWildcards
    fun emailLookup(
        @Body email: EmailLookupRequest
    ): Call<Unit>
}
