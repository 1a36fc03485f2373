/*
 * Requests an authorization code and maps each successful result, together with the state sent in
 * the request, into an AuthorizationCode. invoke builds the headers, takes a state and code
 * challenge from PkceGenerator and passes Failure results through unchanged.
 */
package app.authorization

import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import auth.domain.AuthenticationState2
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.model.AuthorizationCode
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.model.AuthorizationCodeRequiredData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetAuthorizationCodeUseCase(
    private val authorizationCodeRequiredData: AuthorizationCodeRequiredData,
    private val authorizationCodeRepository: AuthorizationCodeRepository,
    private val scope: String,
    private val encoderHelper: PkceGenerator,
    private val authorizationCodeMapper: AuthorizationCodeMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend operator fun invoke(
        externalCustomerId: String = "",
        unknownShopperId: String,
        authType: AuthenticationState2
    ): Flow<Result2<AuthorizationCode, AuthError>> {
        val headers: HashMap<String, String> = hashMapOf(
            "unknownShopperId" to unknownShopperId,
            "X-BrandMarket" to authorizationCodeRequiredData.brandMarket
        )

        // Only RECOGNIZED users get the externalCustomerId header; for any other state it is left
        // out, even when a non-empty id is passed.
        if (authType == AuthenticationState2.RECOGNIZED) {
            headers["externalCustomerId"] = externalCustomerId
        }
        // The state is also passed to the mapper along with the returned code
        val state = encoderHelper.generateState()
        // flowOn runs the repository flow, map and catch on dispatcher (Dispatchers.IO by
        // default), while distinctUntilChanged runs in the collector's context and drops
        // consecutive equal results.
        return authorizationCodeRepository
            .requestAuthorizationCode(
                authorizationCodeRequiredData,
                state,
                scope,
                encoderHelper.buildCodeChallenge(),
                "S256",
                "code",
                headers
            ).map { result ->
                when (result) {
                    is Success ->
                        Success(
                            authorizationCodeMapper.map(
                                result.value,
                                state
                            )
                        )
                    is Failure -> result
                }
            }.catch {
                // catch sees only exceptions from the repository flow and map, not from the
                // collector; any such exception becomes one Failure(AuthError.Unknown()), and the
                // flow then completes.
                emit(Failure(AuthError.Unknown()))
            }.flowOn(dispatcher)
            .distinctUntilChanged()
    }
}
