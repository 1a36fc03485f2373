/*
 * Implements AuthorizeInfoRepository by forwarding each request to an AuthorizeInfoDataSource. The
 * plain fetch passes its arguments straight through. The TMX fetch first reads the "PF" and
 * "PF.PERSISTENT" entries from the key-value store. It converts each one through
 * PingFederateCookieJar.deserialize and toString, then hands both to getAuthorizeInfoWithPfValues.
 * The class keeps no state of its own between calls; only the store holds data.
 */
package authentication

import authorize.AuthorizeInfoRepository
import com.valvirex.wallet.authentication.domain.model.PingResultInfo
import app.cookie.PingFederateCookieJar
import app.result.AuthError
import app.result.Result2
import app.storage.KeyValueStore

class AuthorizeInfoRepositoryImpl(
    private val getAuthorizeInfoDataSource: AuthorizeInfoDataSource,
    private val preferences: KeyValueStore,
) : AuthorizeInfoRepository {

    override suspend fun fetchAuthorizeInfo(
        clientId: String,
        scope: String,
        state: String,
        responseType: String,
        responseMode: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        redirectUri: String,
        isProgressiveLogin: Boolean,
    ): Result2<PingResultInfo, AuthError> {
        // Arguments are passed positionally, so their order must match the data source's parameter
        // list.
        return getAuthorizeInfoDataSource.getAuthorizeInfo(
            clientId,
            scope,
            state,
            responseType,
            responseMode,
            codeChallenge,
            codeChallengeMethod,
            redirectUri,
            isProgressiveLogin,
        )
    }

    /**
     * The progressive-login flag is not taken here, because the data source variant this method
     * calls has no such parameter.
     */
    override suspend fun fetchAuthorizeInfoWithTmx(
        clientId: String,
        scope: String,
        state: String,
        responseType: String,
        responseMode: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        redirectUri: String,
        tmxSessionId: String,
    ): Result2<PingResultInfo, AuthError> {
        // Stored PF cookie values, empty when not present
        val pfValue =
            preferences.getString("PF")?.let { PingFederateCookieJar.deserialize(it).toString() } ?: ""
        // pfPersistentValue follows the same rule as pfValue: a missing "PF.PERSISTENT" entry
        // becomes an empty string. The data source therefore always receives two non-null strings.
        return getAuthorizeInfoDataSource.getAuthorizeInfoWithPfValues(
            clientId = clientId,
            scope = scope,
            state = state,
            responseType = responseType,
            responseMode = responseMode,
            codeChallenge = codeChallenge,
            codeChallengeMethod = codeChallengeMethod,
            redirectUri = redirectUri,
            tmxSessionId = tmxSessionId,
            pfValue = pfValue,
            pfPersistentValue =
            preferences.getString("PF.PERSISTENT")?.let { PingFederateCookieJar.deserialize(it).toString() }
                ?: "",
        )
    }
}
