/*
 * Implements the flow repository by handing each call to the data source with its arguments in the
 * same order and returning the Result untouched. The full variant goes to getFlow. The progressive
 * login variant, which has no password, goes to getFlowForProgressiveLogin.
 */
package com.valvirex.wallet.authentication.data.flow

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.flow.GetFlowRepository
import com.valvirex.wallet.authentication.domain.model.PingResultInfo

internal class GetFlowInfoRepositoryImpl(
    private val getFlowDataSource: GetFlowDataSource
) : GetFlowRepository {

    override suspend fun getFlowInformation(
        username: String?,
        password: String?,
        flowId: String?,
        tmxSessionId: String,
        additionalHeaders: Map<String, String?>
    ): Result<PingResultInfo, Error> {
        // The arguments are positional, so their order must match getFlow's parameter list.
        return getFlowDataSource.getFlow(username.orEmpty(), password.orEmpty(), flowId.orEmpty(), tmxSessionId, additionalHeaders.withoutNullValues())
    }

    override suspend fun getFlowInformationForProgressiveLogin(
        username: String?,
        flowId: String?,
        tmxSessionId: String,
        additionalHeaders: Map<String, String?>
    ): Result<PingResultInfo, Error> {
        return getFlowDataSource.getFlowForProgressiveLogin(username.orEmpty(), flowId.orEmpty(), tmxSessionId, additionalHeaders.withoutNullValues())
    }

    // Headers without a value are left out of the request.
    private fun Map<String, String?>.withoutNullValues(): Map<String, String> =
        mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
