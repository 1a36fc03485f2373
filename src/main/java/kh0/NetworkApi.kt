package kh0

import cp0.Body
import cp0.GET
import cp0.HEAD
import cp0.Header
import cp0.Headers
import cp0.POST
import cp0.Streaming
import cp0.Url
import network.model.NetworkExperienceResponse
import evririx.EvriRixRequest
import oh0.EventRequest
import okhttp3.ResponseBody
import network.timings.TimingsRequest
import xo0.Response

/**
 * This interface contains the functions used to interface with the network.
 */
internal interface NetworkApi {
    /**
     * Callers must close the returned ResponseBody to release the connection.
     */
    @Streaming
    @GET
    suspend fun downloadFont(
        @Url customFontUrl: String,
    ): ResponseBody

    @GET("v1/init")
    suspend fun fetchInitResponse(): NetworkInitResponse

    /**
     * HEAD fetches headers only, so the response is typed Void.
     */
    @HEAD
    suspend fun downloadIcons(
        @Url roktIconsUrl: String,
    ): Response<Void>

    /**
     * Every timings post carries a fixed integration-type header; all three ID headers may be
     * null.
     */
    @Headers("rokt-integration-type: msdk")
    @POST("v1/timings")
    suspend fun sendTimings(
        @Header("rokt-session-id") sessionId: String?,
        @Header("rokt-page-id") pageId: String?,
        @Header("rokt-page-instance-guid") pageInstanceGuid: String?,
        @Body timingsRequest: TimingsRequest,
    )

    @POST("v2/events")
    suspend fun sendEvents(
        @Header("rokt-session-id") sessionId: String?,
        @Body eventRequests: List<EventRequest>,
    )

    /**
     * The response is wrapped, so callers see the status, not just the parsed body.
     */
    @POST("v1/experiences")
    suspend fun fetchLayout(
        @Header("rokt-session-id") sessionId: String?,
        @Body layoutRequest: AppComponent,
    ): Response<NetworkExperienceResponse>

    @POST("v1/diagnostics")
    suspend fun sendDiagnostics(
        @Header("rokt-session-id") sessionId: String?,
        @Body diagnosticRequest: EvriRixRequest,
    )
}
