package com.valvirex.wallet.authentication.domain.authorize

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.model.PingResultInfo

/**
 * Refers to the base definition of the get authorize info repository
 *
 */
interface GetAuthorizeInfoRepository {

    /**
     * Function responsible to call the authorize info endpoint
     *
     * @param[clientId] represents the client id key value
     * @param[scope] represents the Ping scope key value
     * @param[state] represents the state value
     * @param[tmxSessionId] represents the tmx session id value
     * @return [Result] returning the authorize info result
     * */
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
    ): Result<PingResultInfo, Error>

    /**
     * Function responsible to call the authorize info endpoint
     *
     * @param[clientId] represents the client id key value
     * @param[scope] represents the Ping scope key value
     * @param[state] represents the state value
     * @param[isProgressiveLogin] represents the progressive login value
     * @return [Result] returning the authorize info result
     * */
    suspend fun getAuthorizeInformation(
        clientId: String,
        scope: String,
        state: String,
        responseType: String,
        responseMode: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        redirectUri: String,
        isProgressiveLogin: Boolean,
    ): Result<PingResultInfo, Error>
}
