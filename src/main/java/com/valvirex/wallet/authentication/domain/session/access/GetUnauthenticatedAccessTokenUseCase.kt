/*
 * Wraps the repository calls that obtain and refresh an unauthenticated access token in cold flows
 * that store the returned token locally and emit one Result. Each flow makes the remote call on
 * the injected dispatcher. On success it saves the access token, refresh token, token type, expiry
 * and code verifier through the local repository, then emits Success; a Failure from the
 * repository is passed on unchanged. Any exception thrown inside a flow, including from decoding
 * or saving, is caught and emitted as a Failure holding Error.Unknown. refreshAccessToken relies
 * on an earlier token call having stored a refresh token and code verifier.
 */
package com.valvirex.wallet.authentication.domain.session.access

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.gapmonitoringandroid.GapEventTracker
import com.valvirex.wallet.authentication.domain.session.access.localAccessToken.LocalAccessTokenRepository
import com.valvirex.wallet.authentication.domain.session.access.model.UnauthenticatedTokenInformation
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.framework.utils.eventBreadcrumb

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatcher defaults to Dispatchers.IO, and flowOn applies it only to the upstream work, so
 * collectors keep their own context.
 */
class GetUnauthenticatedAccessTokenUseCase(
    private val unauthAccessTokenRepository: UnauthenticatedAccessTokenRepository,
    private val localAccessTokenRepository: LocalAccessTokenRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Nothing runs until the returned flow is collected, and each collection makes a new remote
     * request.
     */
    suspend fun getAccessToken(
        code: String,
        codeVerifier: String,
        redirectUri: String,
        apiKey: String,
        clientVersion: String,
    ): Flow<Result<Pair<UnauthenticatedTokenInformation, IdToken?>, Error>> =
        flow {
            unauthAccessTokenRepository.getAccessToken(
                code = code,
                codeVerifier = codeVerifier,
                redirectUri = redirectUri,
                clientId = apiKey,
                clientVersion = clientVersion
            ).apply {
                // Inside apply, this is the repository Result. If it is neither Success nor
                // Failure, the flow completes without emitting anything.
                if (this is app.result.Success)
                    // The ID token is decoded before saving. If decoding throws, catch emits a
                    // Failure and no token information is stored.
                    decodeJwt(value).also { (information, idToken) ->
                        localAccessTokenRepository.saveTokeInfo(
                            information.accessToken,
                            information.refreshToken,
                            information.tokenType,
                            information.expiresIn,
                            codeVerifier
                        )
                        emit(app.result.Success(value = information to idToken))
                    }
                else if (this is app.result.Failure)
                    emit(this)
            }
        }.catch { cause ->
            emit(
                app.result.Failure(
                    Error.Unknown(message = cause.message.toString(), throwable = cause)
                )
            )
        }.flowOn(dispatcher).conflate()

    // Saves the token information before decoding the JWT.
    suspend fun getGuestAccessToken(
        code: String,
        codeVerifier: String,
        redirectUri: String,
        apiKey: String,
        clientVersion: String,
    ): Flow<Result<Pair<UnauthenticatedTokenInformation, IdToken?>, Error>> =
        flow {
            unauthAccessTokenRepository.getAccessToken(
                code = code,
                codeVerifier = codeVerifier,
                redirectUri = redirectUri,
                clientId = apiKey,
                clientVersion = clientVersion
            ).apply {
                if (this is app.result.Success)
                    // Unlike getAccessToken, the token is saved before decoding. A decode
                    // exception therefore leaves the new token stored while the collector receives
                    // Failure.
                    value.also { information ->
                        localAccessTokenRepository.saveTokeInfo(
                            information.accessToken,
                            information.refreshToken,
                            information.tokenType,
                            information.expiresIn,
                            codeVerifier
                        )
                        // decodeJwt gets the same value that was just saved, so the emitted pair's
                        // first element is that stored information.
                        emit(app.result.Success(value = decodeJwt(value)))
                    }
                else if (this is app.result.Failure)
                    emit(this)
            }
        }.catch { cause ->
            emit(
                app.result.Failure(
                    Error.Unknown(message = cause.message.toString(), throwable = cause)
                )
            )
        }.flowOn(dispatcher).conflate()

    fun refreshAccessToken(
        redirectUri: String,
        clientId: String,
        clientVersion: String
    ): Flow<Result<UnauthenticatedTokenInformation, Error>> =
        flow {
            // A null or empty refresh token, for example when no token call has yet saved one,
            // skips the network request entirely and goes to the else branch.
            val refreshToken = localAccessTokenRepository.refreshToken
            if (!refreshToken.isNullOrEmpty()) {
                // A missing code verifier becomes an empty string. That empty string is sent with
                // the request and written back by saveTokeInfo.
                val codeVerifier: String = localAccessTokenRepository.codeVerifier
                unauthAccessTokenRepository.refreshAccessToken(
                    clientId = clientId,
                    redirectUri = redirectUri,
                    codeVerifier = codeVerifier,
                    refreshToken = refreshToken,
                    clientVersion = clientVersion
                ).apply {
                    when (this) {
                        is app.result.Success -> {
                            // The refresh token in the response replaces the stored one, so the
                            // next refresh uses whichever token the server returned. The code
                            // verifier is saved again unchanged.
                            localAccessTokenRepository.saveTokeInfo(
                                value.accessToken,
                                value.refreshToken,
                                value.tokenType,
                                value.expiresIn,
                                codeVerifier
                            )
                            emit(app.result.Success(value))
                        }

                        is app.result.Failure -> {
                            emit(this)
                        }
                    }
                }
            } else {
                // The same message goes to the breadcrumb tracker and into the emitted error, so
                // logs and the Failure can be matched.
                val errorMessage = "Refresh token inner error Unauthenticated Refresh token empty"
                GapEventTracker.eventBreadcrumb(errorMessage)
                emit(
                    app.result.Failure(
                        Error.Unknown(message = errorMessage)
                    )
                )
            }
        }.catch { cause ->
            emit(
                app.result.Failure(
                    Error.Unknown(message = cause.message.toString(), throwable = cause)
                )
            )
        }.flowOn(dispatcher).conflate()

    /**
     * When idToken is null the decoder is never called and the pair's second element is null. A
     * decoder exception propagates to the calling flow's catch.
     */
    private fun decodeJwt(unauthenticatedTokenInfo: UnauthenticatedTokenInformation): Pair<UnauthenticatedTokenInformation, IdToken?> =
        Pair(
            first = unauthenticatedTokenInfo,
            second = unauthenticatedTokenInfo.idToken?.let {
                unauthAccessTokenRepository.decodeJwtToken(
                    it
                )
            }
        )

}
