/*
 * Declares how authorization information is fetched. Both suspend calls return an Outcome that
 * holds either a PingResultInfo or an AuthError.
 */
package authorize

import app.result.AuthError
import app.result.Result as Outcome
import com.valvirex.wallet.authentication.domain.model.PingResultInfo

interface AuthorizeInfoRepository {

    suspend fun fetchAuthorizeInfo(
        clientId: String,
        scope: String,
        state: String,
        responseType: String,
        responseMode: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        redirectUri: String,
        isProgressiveLogin: Boolean,
    ): Outcome<PingResultInfo, AuthError>

    /**
     * Takes the same request parameters as fetchAuthorizeInfo, except that a TMX session id
     * replaces the progressive-login flag.
     */
    suspend fun fetchAuthorizeInfoWithTmx(
        clientId: String,
        scope: String,
        state: String,
        responseType: String,
        responseMode: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        redirectUri: String,
        tmxSessionId: String,
    ): Outcome<PingResultInfo, AuthError>
}
