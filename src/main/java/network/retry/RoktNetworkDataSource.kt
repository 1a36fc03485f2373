/*
 * Suspending contract for the network calls. It fetches init and experience data, posts events,
 * diagnostics and timings that each carry an optional session ID, and downloads icon and font
 * resources by URL.
 */
package network.retry

import kh0.NetworkInitResponse
import networkapi.NetworkLayoutRequest
import network.model.NetworkExperienceResponse
import evririx.EvriRixRequest
import retrofit2.http.Url
import networkevent.EventRequest
import okhttp3.ResponseBody
import network.timings.TimingsRequest
import retrofit2.Response

/**
 * Network calls used to fetch and deliver data.
 */
interface RoktNetworkDataSource {
    suspend fun init(): NetworkInitResponse

    suspend fun getExperience(
        layoutRequest: NetworkLayoutRequest,
        sessionId: String?,
    ): NetworkExperienceResponse

    suspend fun sendEvents(
        eventRequests: List<EventRequest>,
        sessionId: String?,
    )

    suspend fun sendDiagnostics(
        diagnosticRequest: EvriRixRequest,
        sessionId: String?,
    )

    suspend fun sendTimings(
        timingsRequest: TimingsRequest,
        sessionId: String?,
        pageId: String?,
        pageInstanceGuid: String?,
    )

    /**
     * Returns the raw Response with a Void body, so callers can read only its status and headers.
     */
    suspend fun fetchRoktIcons(@Url roktIconsUrl: String): Response<Void>

    suspend fun fetchCustomFont(@Url customFontUrl: String): ResponseBody
}
