/*
 * Exposes the repository's authentication status stream to callers. It wraps the stream with
 * catchWithUnknownError and moves upstream work onto the injected dispatcher, which is IO by
 * default. It also conflates the stream, so a slow collector only sees the newest status.
 */
package com.valvirex.velmedex.domain.home.buy

import com.valvirex.velmedex.domain.home.buy.model.AuthenticationStatus
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class GetAuthenticationStatusUseCase(
    private val authenticationStatusRepository: AuthenticationStatusRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getAuthenticationState(): Flow<Result<AuthenticationStatus, Error>> {
        return authenticationStatusRepository.getAuthenticationStatus()
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }
}
