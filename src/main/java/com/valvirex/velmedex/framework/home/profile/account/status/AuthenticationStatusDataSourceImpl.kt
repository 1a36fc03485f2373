/*
 * Fetches the user's authentication status by passing the Retrofit call from
 * AuthenticationStatusService through the shared makeCall handling inherited from
 * ErrorHandlerDataSource. The caller gets a Result holding either an AuthenticationStatus or an
 * Error.
 */
package com.valvirex.velmedex.framework.home.profile.account.status

import com.valvirex.velmedex.data.home.profile.account.status.AuthenticationStatusDataSource
import com.valvirex.velmedex.domain.home.buy.model.AuthenticationStatus
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class AuthenticationStatusDataSourceImpl(
    private val authenticationStatusService: AuthenticationStatusService
) : ErrorHandlerDataSource(), AuthenticationStatusDataSource {

    /**
     * A new Call is built on each invocation and handed to makeCall, which produces the Result.
     */
    override fun getAuthenticationStatus(): Result<AuthenticationStatus, Error> =
        makeCall(authenticationStatusService.getAuthenticationStatus())
}
