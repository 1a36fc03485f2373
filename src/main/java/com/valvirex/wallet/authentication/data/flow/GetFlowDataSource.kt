/*
 * Declares the source of flow results for a login flow id.
 */
package com.valvirex.wallet.authentication.data.flow

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.model.PingResultInfo

interface GetFlowDataSource {

    /**
     * Takes the password and extra headers for a full sign-in step.
     */
    suspend fun getFlow(
        username: String,
        password: String,
        flowId: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String>
    ): Result<PingResultInfo, Error>

    /**
     * Same call without a password, used for progressive login.
     */
    suspend fun getFlowForProgressiveLogin(
        username: String,
        flowId: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String>
    ): Result<PingResultInfo, Error>
}
