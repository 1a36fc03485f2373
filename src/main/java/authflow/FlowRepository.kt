/*
 * Declares how PingResultInfo is fetched for a login flow, returning a Result2 that holds either
 * the info or an AuthError.
 */
package authflow

import app.result.AuthError
import app.result.Result2
import com.valvirex.wallet.authentication.domain.model.PingResultInfo

interface FlowRepository {
    suspend fun getFlowInformation(
        username: String,
        password: String,
        flowId: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String>
    ): Result2<PingResultInfo, AuthError>
    /**
     * Same request as above, but without a password, for progressive login.
     */
    suspend fun getFlowInformationForProgressiveLogin(
        username: String,
        flowId: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String>
    ): Result2<PingResultInfo, AuthError>
}
