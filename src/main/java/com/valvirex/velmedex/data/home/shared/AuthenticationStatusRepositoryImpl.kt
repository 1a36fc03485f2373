/*
 * Exposes the authentication status from its data source as a cold Flow.
 */
package com.valvirex.velmedex.data.home.shared

import com.valvirex.velmedex.data.home.profile.account.status.AuthenticationStatusDataSource
import com.valvirex.velmedex.domain.home.buy.AuthenticationStatusRepository
import com.valvirex.velmedex.domain.home.buy.model.AuthenticationStatus
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthenticationStatusRepositoryImpl(
    private val authenticationStatusDataSource: AuthenticationStatusDataSource
) : AuthenticationStatusRepository {

    /**
     * Each collection calls the data source once and emits its single Result unchanged, success or
     * failure alike. Nothing is cached between collections.
     */
    override fun getAuthenticationStatus(): Flow<Result<AuthenticationStatus, Error>> = flow {
        emit(authenticationStatusDataSource.getAuthenticationStatus())
    }
}
