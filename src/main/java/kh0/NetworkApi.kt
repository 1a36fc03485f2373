/*
 * Declares the HTTP calls as Retrofit suspend functions, which Retrofit implements. Relative paths
 * resolve against the client's base URL, and @Url calls use the full address passed in.
 */
package kh0

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url
import network.model.NetworkExperienceResponse
import evririx.EvriRixRequest
import networkevent.EventRequest
import okhttp3.ResponseBody
import network.timings.TimingsRequest
import retrofit2.Response

/**
 * This interface contains the functions used to interface with the network.
 */
internal interface NetworkApi {
    /**
     * Streaming leaves the body unbuffered, so the caller must read and close the ResponseBody.
     */
    @Streaming
    @GET
    suspend fun downloadFont(
        @Url customFontUrl: String,
    ): ResponseBody

    @GET("v1/init")
    suspend fun fetchInitResponse(): NetworkInitResponse

    /**
     * HEAD returns no body, so only the status and headers can be read.
     */
    @HEAD
    suspend fun downloadIcons(
        @Url roktIconsUrl: String,
    ): Response<Void>

    /**
     * Retrofit drops any null header argument from the request.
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
     * Wrapping the result in Response hands back non-2xx replies instead of throwing, so the
     * caller must check the status.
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
