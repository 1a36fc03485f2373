/*
 * Retrofit interface that posts to an authentication flow identified by flowId, with a JSON body
 * and caller-supplied headers. One method sends a username and password. The other sends only a
 * username and adds action=submitIdentifier as a query value unless the caller passes another
 * action.
 */
package com.valvirex.wallet.authentication.framework.flow

import com.valvirex.wallet.authentication.domain.flow.model.FlowRequest
import com.valvirex.wallet.authentication.domain.flow.model.ProgressiveLoginFlowRequest
import com.valvirex.wallet.authentication.domain.model.PingResultInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

private const val PATH = "pf-ws/authn/flows/{flowId}"
private const val FLOW_ID = "flowId"
private const val ACTION_QUERY_KEY = "action"
private const val SUBMIT_IDENTIFIER = "submitIdentifier"

internal interface FlowService {

    @POST(PATH)
    fun getFlow(
        @Path(FLOW_ID) flowId: String,
        @Body body: FlowRequest,
        @HeaderMap headers: Map<String, String>
    ): Call<PingResultInfo>

    @POST(PATH)
    fun getFlowForProgressiveLogin(
        @Path(FLOW_ID) flowId: String,
        @Body body: ProgressiveLoginFlowRequest,
        @HeaderMap headers: Map<String, String>,
        @Query(ACTION_QUERY_KEY) action: String = SUBMIT_IDENTIFIER
    ): Call<PingResultInfo>

    companion object {
        // The flow path without the id segment, which the flow data source uses as its cookie key.
        const val BASE_PATH: String = "pf-ws/authn/flows"
    }
}
