/*
 * Declares the suspend calls that fetch authorize info, each returning a Result2 that holds either
 * a PingResultInfo or an AuthError; the first carries a progressive-login flag.
 */
package authentication

import com.valvirex.wallet.authentication.domain.model.PingResultInfo
import app.result.AuthError
import app.result.Result2

interface AuthorizeInfoDataSource {
    suspend fun getAuthorizeInfo(
        clientId: String,
        scope: String,
        state: String,
        responseType: String,
        responseMode: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        redirectUri: String,
        isProgressiveLogin: Boolean,
    ): Result2<PingResultInfo, AuthError>

    /**
     * This variant takes no progressive-login flag and instead takes a TMX session id and two PF
     * values from the caller.
     */
    suspend fun getAuthorizeInfoWithPfValues(
        clientId: String,
        scope: String,
        state: String,
        responseType: String,
        responseMode: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        redirectUri: String,
        tmxSessionId: String,
        pfValue: String,
        pfPersistentValue: String,
    ): Result2<PingResultInfo, AuthError>
}
