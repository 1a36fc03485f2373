/*
 * Sends an email lookup request to the backend. The given address is wrapped in an
 * EmailLookupRequest and passed to the Retrofit service. The resulting call is turned into a
 * Result through error handling inherited from ErrorHandlerDataSource.
 */
package com.valvirex.velmedex.framework.session.emaillookup

import com.valvirex.velmedex.data.session.emaillookup.EmailLookupDataSource
import com.valvirex.velmedex.domain.session.lannotra.model.EmailLookupRequest
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class EmailLookupDataSourceImpl(
    private val emailLookupService: EmailLookupService
) : ErrorHandlerDataSource(), EmailLookupDataSource {

    override fun emailLookup(
        email: String
    ): Result<Unit, Error> {
        // The prepared Call goes to the inherited makeCall. Only success or an Error comes back,
        // because the response body is Unit.
        return makeCall(
            emailLookupService.emailLookup(
                EmailLookupRequest(email = email)
            )
        )
    }
}
