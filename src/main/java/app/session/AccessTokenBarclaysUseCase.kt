/*
 * Exchanges an authorization code for a Barclays access token through the repository and pairs it
 * with the parsed ID token, exposing the outcome as a cold Flow of Result2. The request, the
 * ID-token parsing and the error mapping all sit upstream of flowOn, so they run on the injected
 * dispatcher, IO by default.
 */
package app.session

import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.wallet.barclays.domain.session.model.BarclaysAccessToken
import com.valvirex.wallet.barclays.domain.session.model.IdToken
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AccessTokenBarclaysUseCase(
    private val getAccessTokenBarclaysRepository: BarclaysTokenRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getAccessToken(code: String, redirectUri: String, grantType: String, scope: String): Flow<Result2<Pair<BarclaysAccessToken, IdToken>, Error>> =
        flow<Result2<Pair<BarclaysAccessToken, IdToken>, Error>> {
            val getTokenResult = getAccessTokenBarclaysRepository.requestAccessToken(code, redirectUri, grantType, scope)
            // A repository Failure passes through unchanged; only Success is rewrapped with the
            // parsed token pair.
            when (getTokenResult) {
                is Success -> emit(Success(buildTokenPair(getTokenResult.value)))
                is Failure -> emit(getTokenResult)
            }
        }
            .catch { cause ->
                emit(
                    Failure(
                        Error.Unknown(
                            cause.message.toString(),
                            -1,
                            cause
                        )
                    )
                )
            }
            .flowOn(dispatcher)
            .distinctUntilChanged()

    private fun buildTokenPair(
        barclayAccessToken: BarclaysAccessToken
    ): Pair<BarclaysAccessToken, IdToken> {
        val idToken = getAccessTokenBarclaysRepository.parseIdToken(barclayAccessToken.idToken)
        return Pair(barclayAccessToken, idToken)
    }
}
