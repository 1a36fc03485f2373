/*
 * Exchanges an authorization code or a stored refresh token for tokens through AuthTokenService,
 * stores the new tokens in TokenStorage, and reports the outcome as a Result2 flow. Both public
 * methods build a cold flow, so no request is sent until it is collected, and each collection
 * repeats the work. Client credentials are encoded on every request. Any exception upstream
 * becomes an Unknown failure, the work runs on the injected dispatcher, and equal consecutive
 * results are dropped.
 */
package app.auth4

import app.auth.leaveBreadcrumb
import app.auth2.TokenStorage
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.telemetry.Telemetry
import authorize.ByteEncoder
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.token.model.TokenInformation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mapper.TokenInformationMapper
import text.LabeledText

/**
 * The dispatcher defaults to Dispatchers.IO and can be replaced, for example with a test
 * dispatcher.
 */
class GetAuthenticatedTokenUseCase internal constructor(
    private val getAuthenticatedAccessTokenRepository: AuthTokenService,
    private val codeChallengeRepository: LabeledText,
    private val authorizationHeaderRepository: ByteEncoder,
    private val tokenInformationMapper: TokenInformationMapper,
    private val localAccessTokenRepository: TokenStorage,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Joins the two values with a colon and encodes the UTF-8 bytes: "app" and "pw" become the
     * bytes of "app:pw" before encoding.
     */
    private fun encodeClientCredentials(clientId: String, clientSecret: String): String {
        val clientCredentials = "$clientId:$clientSecret".toByteArray()
        return authorizationHeaderRepository.encode(clientCredentials)
    }

    /**
     * Per collection, emits one Failure or one Success pairing the mapped token information with
     * the parsed id token.
     */
    fun getAccessToken(
        redirectUri: String,
        state: String,
        code: String,
        clientId: String,
        clientSecret: String,
        clientVersion: String,
    ): Flow<Result2<Pair<TokenInformation, IdToken>, AuthError>> = flow<Result2<Pair<TokenInformation, IdToken>, AuthError>> {
        when (
            val result = getAuthenticatedAccessTokenRepository
                .exchangeCodeForToken(
                    AUTHORIZATION_CODE,
                    codeChallengeRepository.hint,
                    redirectUri,
                    state,
                    code,
                    clientId,
                    encodeClientCredentials(clientId, clientSecret),
                    clientVersion
                )
        ) {
            is Success -> {
                // A null parse result becomes an Unknown failure, and nothing is stored.
                val token = getAuthenticatedAccessTokenRepository.parseIdToken(result.value.idToken)
                when {
                    token == null -> emit(Failure(AuthError.Unknown()))

                    // Either flag is enough to stop here: the tokens are not saved, and the caller
                    // gets PasswordResetNeeded.
                    token.shouldResetPassword or token.mustResetPassword ->
                        emit(Failure(AuthError.PasswordResetNeeded()))

                    else -> {
                        // Saving happens before the emit, so a collector that reads storage after
                        // Success sees the new tokens. A null piSri is stored as an empty string.
                        with(result.value) {
                            localAccessTokenRepository.saveTokenInfo(
                                accessToken,
                                refreshToken,
                                tokenType,
                                expiresIn,
                                piSri = token.piSri.orEmpty()
                            )
                        }
                        emit(
                            Success(
                                Pair(
                                    tokenInformationMapper.map(result.value),
                                    token
                                )
                            )
                        )
                    }
                }
            }

            is Failure -> {
                // A repository failure is passed on unchanged.
                emit(result)
            }
        }
    }.catch {
        // A null exception message turns into the text "null", because toString is called on a
        // nullable String.
        emit(
            Failure(
                AuthError.Unknown(
                    message = it.message.toString(),
                    throwable = it
                )
            )
        )
    }.flowOn(dispatcher).distinctUntilChanged()

    fun refreshAccessToken(
        redirectUri: String,
        clientId: String,
        clientSecret: String,
        clientVersion: String,
    ): Flow<Result2<TokenInformation, AuthError>> = flow<Result2<TokenInformation, AuthError>> {
        // A null or empty stored refresh token skips the network call and goes to the run branch
        // below.
        localAccessTokenRepository.getRefreshToken()?.takeIf { it.isNotEmpty() }?.let { storedRefreshToken ->
            when (
                val result = getAuthenticatedAccessTokenRepository.refreshTokens(
                    REFRESH_TOKEN,
                    codeChallengeRepository.hint,
                    redirectUri,
                    storedRefreshToken,
                    clientId,
                    encodeClientCredentials(clientId, clientSecret),
                    clientVersion
                )
            ) {
                is Success -> {
                    // The piSri value is read back from storage and saved again, because this path
                    // has no id token to take it from.
                    with(result.value) {
                        localAccessTokenRepository.saveTokenInfo(
                            accessToken = accessToken,
                            refreshToken = refreshToken,
                            tokenType = tokenType,
                            expiresIn = expiresIn,
                            piSri = localAccessTokenRepository.getPiSri()
                        )
                    }
                    emit(
                        Success(
                            tokenInformationMapper.map(
                                result.value
                            )
                        )
                    )
                }

                is Failure -> {
                    emit(result)
                }
            }

        } ?: run {
            // The breadcrumb and the emitted failure use the same message, so telemetry can be
            // matched to the error.
            leaveBreadcrumb(
                Telemetry,
                "Refresh token inner error Authenticated Refresh token empty"
            )
            emit(
                Failure(
                    AuthError.Unknown(
                        message = "Refresh token inner error Authenticated Refresh token empty"
                    )
                )
            )
        }
    }.catch {
        emit(
            Failure(
                AuthError.Unknown(
                    message = it.message.toString(),
                    throwable = it
                )
            )
        )
    }.flowOn(dispatcher).distinctUntilChanged()

    /**
     * Grant type strings passed as the first argument to the matching repository call.
     */
    private companion object {
        private const val AUTHORIZATION_CODE = "authorization_code"

        private const val REFRESH_TOKEN = "refresh_token"
    }
}
