/*
 * Retrofit interface that POSTs an EmailLookupRequest body to the email lookup endpoint, with the
 * response typed as Unit.
 */
package app.emaillookup

import com.valvirex.velmedex.domain.session.lannotra.model.EmailLookupRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface EmailLookupApi {
    @POST("ux/mobile/v1/user/email-lookup")
    fun lookupEmail(
        @Body email: EmailLookupRequest,
    ): Call<Unit>
}
