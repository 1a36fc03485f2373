/*
 * Fetches a customer's OneTrust JWT over the Retrofit OneTrustService and returns it as a Result.
 * It builds the request headers itself and leaves call execution and error mapping to the
 * inherited makeCall.
 */
package com.valvirex.velmedex.framework.onetrust

import com.valvirex.velmedex.data.onetrust.OneTrustDataSource
import com.valvirex.velmedex.domain.onetrust.model.OneTrustJwtTokenModel
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class OneTrustDataSourceImpl(private val oneTrustService: OneTrustService) : ErrorHandlerDataSource(), OneTrustDataSource {

    override fun getJwtTokenByCustomerId(customerId: String, xAppHeader: String, authorizationHeader: String):
        Result<OneTrustJwtTokenModel, Error> {
            // Retrofit's HeaderMap sends each entry as a request header. The map is built anew on
            // every call, so the X-App-Name value always matches the caller's argument.
            val headers: Map<String, String> = hashMapOf(
                "X-App-Name" to xAppHeader,
                "Content-Type" to "application/json",
                "Accept" to "application/json",
                "Authorization" to authorizationHeader,
            )
        // The Retrofit Call is only created here. makeCall from ErrorHandlerDataSource is what
        // turns it into a Result of the token model or an Error.
        return makeCall(oneTrustService.getJwtTokenByCustomerId(customerId, headers))
    }
}
