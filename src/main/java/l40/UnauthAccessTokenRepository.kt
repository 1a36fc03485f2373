/*
 * Declares the token operations the use case delegates to: code exchange, ID token parsing and
 * refresh, each returning its result synchronously.
 */
package l40

import app.result.AuthError
import app.result.Result2
import com.valvirex.wallet.authentication.domain.session.access.model.UnauthenticatedTokenInformation
import com.valvirex.wallet.authentication.domain.token.model.IdToken

public interface UnauthAccessTokenRepository {
    public fun exchangeCodeForToken(
        code: String,
        codeVerifier: String,
        redirectUri: String,
        clientId: String,
        clientVersion: String,
    ): Result2<UnauthenticatedTokenInformation, AuthError>

    /**
     * Called only when an idToken is present; a thrown exception becomes AuthError.Unknown in the
     * use case.
     */
    public fun parseIdToken(token: String): IdToken

    /**
     * Its parameter order differs from exchangeCodeForToken, so the use case passes arguments by
     * name.
     */
    public fun refreshAccessToken(
        redirectUri: String,
        codeVerifier: String,
        clientId: String,
        refreshToken: String,
        clientVersion: String,
    ): Result2<UnauthenticatedTokenInformation, AuthError>
}
