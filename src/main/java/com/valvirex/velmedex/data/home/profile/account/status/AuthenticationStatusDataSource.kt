/*
 * Declares a synchronous contract that reports the authentication status as a result carrying
 * either the status or an error.
 */
package com.valvirex.velmedex.data.home.profile.account.status

import com.valvirex.velmedex.domain.home.buy.model.AuthenticationStatus
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface AuthenticationStatusDataSource {
    fun getAuthenticationStatus(): Result<AuthenticationStatus, Error>
}
