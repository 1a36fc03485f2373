/*
 * Declares the source of authorize results, with two suspending variants that each return a
 * PingResultInfo or an Error.
 */
package com.valvirex.wallet.authentication.data.authorize

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.model.PingResultInfo

interface GetAuthorizeInfoDataSource {
    /**
     * Variant that carries the TMX session id and two stored cookie values, which the repository
     * fills with empty text when none are stored.
     */
    suspend fun getAuthorizeInformation(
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
        pfPersistentValue: String
    ): Result<PingResultInfo, Error>

    /**
     * Variant driven by a progressive login flag instead of session and cookie values.
     */
    suspend fun getAuthorizeInformation(
        clientId: String,
        scope: String,
        state: String,
        responseType: String,
        responseMode: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        redirectUri: String,
        isProgressiveLogin: Boolean
    ): Result<PingResultInfo, Error>
}
