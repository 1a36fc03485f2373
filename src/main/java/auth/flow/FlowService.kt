/*
 * Retrofit endpoints that post to an authentication flow picked by flowId; both return a Call for
 * the caller to execute and take caller-built headers.
 */
package auth.flow

import com.valvirex.wallet.authentication.domain.flow.model.FlowRequest
import com.valvirex.wallet.authentication.domain.flow.model.ProgressiveLoginFlowRequest
import com.valvirex.wallet.authentication.domain.model.PingResultInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FlowService {
    @POST("pf-ws/authn/flows/{flowId}")
    fun submitFlow(
        @Path("flowId") flowId: String,
        @Body requestBody: FlowRequest,
        @HeaderMap headers: Map<String, String>
    ): Call<PingResultInfo>

    /**
     * Same path as submitFlow, but sends only the username plus an action query parameter that
     * defaults to submitIdentifier.
     */
    @POST("pf-ws/authn/flows/{flowId}")
    fun getFlowForProgressiveLogin(
        @Path("flowId") flowId: String,
        @Body requestBody: ProgressiveLoginFlowRequest,
        @HeaderMap headers: Map<String, String>,
        @Query("action") action: String = "submitIdentifier"
    ): Call<PingResultInfo>
}
