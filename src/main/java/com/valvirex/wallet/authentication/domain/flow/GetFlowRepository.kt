/*
 * Declares the data source that GetFlowInfoUseCase calls: two suspend lookups that each return
 * either PingResultInfo or an Error as a Result.
 */
package com.valvirex.wallet.authentication.domain.flow

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.model.PingResultInfo

interface GetFlowRepository {

    /**
     * username and flowId are nullable here, although GetFlowInfoUseCase always passes non-null
     * strings.
     */
    suspend fun getFlowInformationForProgressiveLogin(
        username: String?,
        flowId: String?,
        tmxSessionId: String,
        additionalHeaders: Map<String, String?>
    ): Result<PingResultInfo, Error>

    suspend fun getFlowInformation(
        username: String?,
        password: String?,
        flowId: String?,
        tmxSessionId: String,
        additionalHeaders: Map<String, String?>
    ): Result<PingResultInfo, Error>
}
