/*
 * Adapts EmailLookupApi to EmailLookupDataSource: the raw address is wrapped in an
 * EmailLookupRequest, and the resulting Retrofit Call is handed to the inherited makeCall.
 */
package app.emaillookup

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.session.lannotra.model.EmailLookupRequest
import com.valvirex.velmedex.framework.shared.BaseApiService
import emaillookup.EmailLookupDataSource

class EmailLookupCall(
    private val emailLookupService: EmailLookupApi
) : BaseApiService(), EmailLookupDataSource {

    override fun lookupEmail(email: String): Result2<Unit, AuthError> =
        makeCall(emailLookupService.lookupEmail(EmailLookupRequest(email)))
}
