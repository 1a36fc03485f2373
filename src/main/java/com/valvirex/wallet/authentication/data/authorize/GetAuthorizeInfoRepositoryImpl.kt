/*
 * Implements the authorize repository by passing every argument by name to the data source. The
 * progressive login variant forwards its arguments as they are. The TMX variant also reads the PF
 * and PF.PERSISTENT entries from secure preferences, turns each stored JSON into a cookie through
 * CookieJarManager, and adds that cookie's text form.
 */
package com.valvirex.wallet.authentication.data.authorize

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.data.utils.SecureStringPreferences
import com.valvirex.wallet.authentication.domain.authorize.GetAuthorizeInfoRepository
import com.valvirex.wallet.authentication.domain.model.PingResultInfo
import com.valvirex.wallet.authentication.framework.utils.cookies.CookieJarManager

internal class GetAuthorizeInfoRepositoryImpl(
    private val getAuthorizeInfoDataSource: GetAuthorizeInfoDataSource,
    private val preferences: SecureStringPreferences
) : GetAuthorizeInfoRepository {

    /**
     * Pure pass-through with no preference reads, so no cookie values reach the data source on
     * this path.
     */
    override suspend fun getAuthorizeInformation(
        clientId: String,
        scope: String,
        state: String,
        responseType: String,
        responseMode: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        redirectUri: String,
        isProgressiveLogin: Boolean
    ): Result<PingResultInfo, Error> = getAuthorizeInfoDataSource.getAuthorizeInformation(
        clientId = clientId,
        scope = scope,
        state = state,
        responseType = responseType,
        responseMode = responseMode,
        codeChallenge = codeChallenge,
        codeChallengeMethod = codeChallengeMethod,
        redirectUri = redirectUri,
        isProgressiveLogin = isProgressiveLogin
    )

    /**
     * Both preference entries are read on every call, so the values sent are whatever was last
     * stored. A key with no stored value still produces an argument, as an empty string, rather
     * than being left out. Callers never supply the cookie values themselves, because this
     * signature has no parameters for them.
     */
    override suspend fun getAuthorizeInformation(
        clientId: String,
        scope: String,
        state: String,
        responseType: String,
        responseMode: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        redirectUri: String,
        tmxSessionId: String
    ): Result<PingResultInfo, Error> = getAuthorizeInfoDataSource.getAuthorizeInformation(
        clientId = clientId,
        scope = scope,
        state = state,
        responseType = responseType,
        responseMode = responseMode,
        codeChallenge = codeChallenge,
        codeChallengeMethod = codeChallengeMethod,
        redirectUri = redirectUri,
        tmxSessionId = tmxSessionId,
        // Stored cookies are passed on as text, or empty when absent
        pfValue = preferences.getSecure("PF")?.let { CookieJarManager.jsonToCookie(it).toString() }.orEmpty(),
        pfPersistentValue = preferences.getSecure("PF.PERSISTENT")
            ?.let { CookieJarManager.jsonToCookie(it).toString() }.orEmpty()
    )
}
