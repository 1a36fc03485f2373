/*
 * Exposes the repository's authentication status stream after passing it through ResultMapper.map,
 * with the upstream work moved onto an injectable dispatcher that defaults to Dispatchers.IO.
 */
package cart.header

import com.valvirex.velmedex.domain.home.buy.model.AuthenticationStatus
import app.result.AuthError
import app.result.Result2
import app.result.ResultMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

/**
 * Use case to get authentication status
 */
class GetAuthenticationStatusUseCase(
    private val authenticationStatusRepository: AuthenticationStatusRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * The repository method is called as soon as execute runs, not later when the returned flow is
     * collected.
     */
    fun execute(): Flow<Result2<AuthenticationStatus, AuthError>> {
        // conflate after flowOn lets a slow collector skip intermediate statuses and receive only
        // the latest one.
        return ResultMapper.map(authenticationStatusRepository.getAuthenticationStatus())
            .flowOn(dispatcher)
            .conflate()
    }
}
