/*
 * Exchanges an authorization code, or a stored refresh token, for unauthenticated token
 * information through UnauthAccessTokenRepository, then saves the tokens and the code verifier in
 * TokenStorage. Each public method returns a cold Flow whose body runs on the injected dispatcher
 * (IO by default) only when it is collected. The body makes at most one synchronous repository
 * call, saves on success and emits one Result2. Exceptions upstream are caught and emitted as
 * AuthError.Unknown failures rather than thrown to the collector. The refresh path reads the
 * refresh token and verifier that an earlier exchange or refresh saved.
 */
package l40

import app.auth.leaveBreadcrumb
import app.auth2.TokenStorage
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.telemetry.Telemetry
import com.valvirex.wallet.authentication.domain.session.access.model.UnauthenticatedTokenInformation
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no token state itself; every method reads and writes the same injected TokenStorage.
 */
public class GetUnauthenticatedAccessTokenUseCase(
    private val unauthAccessTokenRepository: UnauthAccessTokenRepository,
    private val localAccessTokenRepository: TokenStorage,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Calls parseIdToken only when the exchange returned an idToken, so a null idToken gives a
     * null second element; a parse exception propagates to the calling flow's catch.
     */
    private fun pairWithIdToken(unauthenticatedTokenInfo: UnauthenticatedTokenInformation) = Pair(
        unauthenticatedTokenInfo,
        unauthenticatedTokenInfo.idToken?.let { unauthAccessTokenRepository.parseIdToken(it) },
    )

    public suspend fun getAccessToken(
        code: String,
        codeVerifier: String,
        redirectUri: String,
        clientId: String,
        clientVersion: String,
    ): Flow<Result2<Pair<UnauthenticatedTokenInformation, IdToken?>, AuthError>> = flow {
        val result = unauthAccessTokenRepository.exchangeCodeForToken(
            code = code,
            codeVerifier = codeVerifier,
            redirectUri = redirectUri,
            clientId = clientId,
            clientVersion = clientVersion,
        )
        if (result is Success) {
            // The ID token is parsed before anything is saved, so a parse exception reaches the
            // catch block with nothing written to storage.
            val (unauthenticatedTokenInfo, idToken) = pairWithIdToken(result.value)
            // The code verifier is stored with the tokens so that refreshAccessToken can send it
            // later.
            localAccessTokenRepository.saveTokenInfo(
                accessToken = unauthenticatedTokenInfo.accessToken,
                refreshToken = unauthenticatedTokenInfo.refreshToken,
                tokenType = unauthenticatedTokenInfo.tokenType,
                expiresIn = unauthenticatedTokenInfo.expiresIn,
                codeVerifier = codeVerifier
            )
            emit(Success(Pair(unauthenticatedTokenInfo, idToken)))
        } else if (result is Failure) {
            // Repository failures are re-emitted unchanged, keeping their original AuthError.
            emit(result)
        }
    }
        .catch { exception ->
            emit(Failure(AuthError.Unknown(exception.message.toString(), throwable = exception)))
        }
        .flowOn(dispatcher)
        .distinctUntilChanged()

    public suspend fun getGuestAccessToken(
        code: String,
        codeVerifier: String,
        redirectUri: String,
        clientId: String,
        clientVersion: String,
    ): Flow<Result2<Pair<UnauthenticatedTokenInformation, IdToken?>, AuthError>> = flow {
        val result = unauthAccessTokenRepository.exchangeCodeForToken(
            code = code,
            codeVerifier = codeVerifier,
            redirectUri = redirectUri,
            clientId = clientId,
            clientVersion = clientVersion,
        )
        if (result is Success) {
            // Unlike getAccessToken, this saves before parsing the ID token, so a parse exception
            // still leaves the new tokens stored while the collector receives a Failure.
            localAccessTokenRepository.saveTokenInfo(
                accessToken = result.value.accessToken,
                refreshToken = result.value.refreshToken,
                tokenType = result.value.tokenType,
                expiresIn = result.value.expiresIn,
                codeVerifier = codeVerifier
            )
            emit(Success(pairWithIdToken(result.value)))
        } else if (result is Failure) {
            emit(result)
        }
    }
        .catch { exception ->
            emit(Failure(AuthError.Unknown(exception.message.toString(), throwable = exception)))
        }
        .flowOn(dispatcher)
        .distinctUntilChanged()

    public fun refreshAccessToken(
        redirectUri: String,
        clientId: String,
        clientVersion: String,
    ): Flow<Result2<UnauthenticatedTokenInformation, AuthError>> = flow {
        val refreshToken = localAccessTokenRepository.getRefreshToken()
        // A null or empty refresh token short-circuits: a breadcrumb is left and a Failure is
        // emitted without any repository call.
        if (
            refreshToken.isNullOrEmpty()
        ) {
            val errorMessage = "Refresh token inner error Unauthenticated Refresh token empty"
            Telemetry.leaveBreadcrumb(errorMessage)

            emit(Failure(AuthError.Unknown(errorMessage)))
        } else {
            // When no verifier is stored, an empty string is sent and then saved again with the
            // refreshed tokens.
            val codeVerifier = localAccessTokenRepository.getCodeVerifier() ?: ""
            // Named arguments matter here because the repository declares codeVerifier before
            // clientId, unlike the order used in this call.
            val result = unauthAccessTokenRepository.refreshAccessToken(
                redirectUri = redirectUri,
                clientId = clientId,
                refreshToken = refreshToken,
                codeVerifier = codeVerifier,
                clientVersion = clientVersion,
            )

            if (result is Success) {
                // Saving the refreshed response means the next refresh reads the refreshToken this
                // response carried.
                localAccessTokenRepository.saveTokenInfo(
                    accessToken = result.value.accessToken,
                    refreshToken = result.value.refreshToken,
                    tokenType = result.value.tokenType,
                    expiresIn = result.value.expiresIn,
                    codeVerifier = codeVerifier
                )
                emit(Success(result.value))
            } else if (result is Failure) {
                emit(result)
            }
        }
    }
        .catch { exception ->
            emit(Failure(AuthError.Unknown(exception.message.toString(), throwable = exception)))
        }.flowOn(dispatcher)
        .distinctUntilChanged()
}
