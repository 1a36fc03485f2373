/*
 * Supplies the current authentication status as a flow of Result values, each carrying either the
 * status or an Error.
 */
package com.valvirex.velmedex.domain.home.buy

import com.valvirex.velmedex.domain.home.buy.model.AuthenticationStatus
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface AuthenticationStatusRepository {
    fun getAuthenticationStatus(): Flow<Result<AuthenticationStatus, Error>>
}
