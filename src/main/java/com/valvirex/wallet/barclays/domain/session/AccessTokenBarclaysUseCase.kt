/*
 * Wraps the token exchange in a cold Flow that emits one Result: a success pairs the token with
 * its decoded ID token, and a repository failure passes through unchanged. Thrown exceptions, from
 * the call or from decoding, become an Error.Unknown failure. The work runs on the given
 * dispatcher, which defaults to IO.
 */
package com.valvirex.wallet.barclays.domain.session

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.domain.session.model.BarclaysAccessToken
import com.valvirex.wallet.barclays.domain.session.model.IdToken
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AccessTokenBarclaysUseCase(
    private val getAccessTokenBarclaysRepository: AccessTokenBarclaysRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getAccessToken(
        code: String,
        redirectUri: String,
        grantType: String,
        scope: String
    ): Flow<Result<Pair<BarclaysAccessToken, IdToken>, Error>> {

        // The repository is only called when the flow is collected, and it is called again for
        // every new collector.
        return flow {
            when (
                val result = getAccessTokenBarclaysRepository.getAccessToken(
                    code = code,
                    redirectUri = redirectUri,
                    grantType = grantType,
                    scope = scope
                )
            ) {
                is Success -> {
                    // Decoding runs here, so an exception it throws is caught below and does not
                    // reach the collector.
                    emit(Success(decodeJwt(result.value)))
                }
                is Failure -> {
                    // The Failure is sent on as it is, keeping its original Error.
                    emit(result)
                }
            }
        }.catch { e ->
            emit(Failure(Error.Unknown(e.message.toString(), -1, e)))
        }.flowOn(dispatcher).conflate()
    }

    /**
     * Decodes the idToken field of the access token through the repository and returns the token
     * paired with the result.
     */
    private fun decodeJwt(
        accessToken: BarclaysAccessToken
    ): Pair<BarclaysAccessToken, IdToken> {
        return Pair(
            accessToken,
            getAccessTokenBarclaysRepository.decodeJwtToken(accessToken.idToken)
        )
    }
}
