/*
 * Wraps the token repository in cold flows that each emit exactly one Result per collection.
 * getAccessToken exchanges an authorization code with the code verifier from
 * CodeChallengeRepository and decodes the ID token. It then either rejects the sign-in for a
 * required password reset or saves the tokens through LocalAccessTokenRepository before emitting
 * them. refreshAccessToken reads the stored refresh token, refreshes, and saves the new tokens
 * with the previously stored piSri. Both run on the injected dispatcher and turn thrown exceptions
 * into Error.Unknown.
 */
package com.valvirex.wallet.authentication.domain.token

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.gapmonitoringandroid.GapEventTracker
import com.valvirex.wallet.authentication.domain.challenge.CodeChallengeRepository
import com.valvirex.wallet.authentication.domain.session.access.localAccessToken.LocalAccessTokenRepository
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.token.model.TokenInformation
import com.valvirex.wallet.authentication.domain.token.model.mapper.TokenInformationMapper
import com.valvirex.wallet.authentication.framework.utils.eventBreadcrumb
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatcher defaults to Dispatchers.IO, and both flow bodies run on it through flowOn.
 */
class GetAuthenticatedTokenUseCase(
    private val getAuthenticatedAccessTokenRepository: GetAuthenticatedAccessTokenRepository,
    private val codeChallengeRepository: CodeChallengeRepository,
    private val tokenInformationMapper: TokenInformationMapper,
    private val localAccessTokenRepository: LocalAccessTokenRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun getAccessToken(
        redirectUri: String,
        state: String,
        code: String,
        clientId: String,
        clientVersion: String
    ): Flow<Result<Pair<TokenInformation,IdToken>,Error>> = flow {
        // getCodeVerifier is called inside the flow builder, so the verifier is read each time the
        // flow is collected, not when getAccessToken is called.
        when (val result = getAuthenticatedAccessTokenRepository.getAccessToken(
            grantType = "authorization_code",
            codeVerifier = codeChallengeRepository.getCodeVerifier(),
            redirectUri = redirectUri,
            state = state,
            code = code,
            clientId = clientId,
            clientVersion = clientVersion
        )) {
            is Success -> {
                val jwtToken= getAuthenticatedAccessTokenRepository.decodeJwtToken(result.value.idToken)
                if(jwtToken == null) {
                    emit(
                        Failure(
                            Error.Unknown()
                        )
                    )
                }else {
                    // If either flag is set, sign-in is blocked: no tokens are saved and the
                    // collector receives PasswordResetNeeded.
                    if (jwtToken.shouldResetPassword or jwtToken.mustResetPassword) {
                        emit(
                            Failure(
                                Error.PasswordResetNeeded()
                            )
                        )
                    } else {
                        // Tokens are persisted before Success is emitted, so a collector reacting
                        // to Success can already read them from LocalAccessTokenRepository.
                        localAccessTokenRepository.saveTokeInfo(
                            token = result.value.accessToken,
                            refreshToken = result.value.refreshToken,
                            tokenType = result.value.tokenType,
                            expiresIn = result.value.expiresIn,
                            piSri = jwtToken.piSri ?: ""
                        )

                        emit(Success(Pair(tokenInformationMapper.toTokenInformation(result.value),jwtToken)))
                    }
                }
            }
            is Failure -> {
                // Repository failures are passed through unchanged.
                emit(result)
            }
        }
    }.catch {
        // Because catch comes before flowOn, it handles exceptions from the repositories, the
        // mapper and storage, but not those thrown by the downstream collector; a null message
        // becomes the text "null".
        emit(
            Failure(
                Error.Unknown(
                    message = it.message.toString(),
                    throwable = it
                )
            )
        )
    }.flowOn(dispatcher).conflate()

    fun refreshAccessToken(
        redirectUri: String,
        clientId: String,
        clientVersion: String
    ): Flow<Result<TokenInformation,Error>> = flow {
        val refreshToken = localAccessTokenRepository.refreshToken
        // Without a stored refresh token, the flow leaves a breadcrumb, emits a failure and
        // returns without calling the repository.
        if (refreshToken.isNullOrEmpty()){
            val errorMessage = "Refresh token inner error Authenticated Refresh token empty"
            GapEventTracker.eventBreadcrumb(errorMessage)
            emit(
                Failure(
                    Error.Unknown(
                        message = errorMessage
                    )
                )
            )
            return@flow
        }

        when (val result = getAuthenticatedAccessTokenRepository.refreshAccessToken(
            grantType = "refresh_token",
            codeVerifier = codeChallengeRepository.getCodeVerifier(),
            redirectUri = redirectUri,
            refreshToken = refreshToken,
            clientId = clientId,
            clientVersion = clientVersion
        )) {
            is Success -> {
                // The refresh response's ID token is never decoded, so the piSri saved at sign-in
                // is carried over to the new token record.
                val piSri = localAccessTokenRepository.piSri
                localAccessTokenRepository.saveTokeInfo(
                    token = result.value.accessToken,
                    refreshToken = result.value.refreshToken,
                    tokenType = result.value.tokenType,
                    expiresIn = result.value.expiresIn,
                    piSri = piSri
                )

                emit(Success(tokenInformationMapper.toTokenInformation(result.value)))
            }
            is Failure -> {
                emit(result)
            }
        }
    }.catch {
        // This is the same exception mapping as in getAccessToken; since each collection emits one
        // value, conflate drops nothing.
        emit(
            Failure(
                Error.Unknown(
                    message = it.message.toString(),
                    throwable = it
                )
            )
        )
    }.flowOn(dispatcher).conflate()

}
/*
 * Defines the two OAuth grant type strings, for authorization code and refresh token exchanges.
 */

private const val GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code"
private const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
