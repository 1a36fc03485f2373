/*
 * Implements the data source on top of NetworkApi. init and getExperience run their API calls
 * inside retrying, whereas events, diagnostics and timings go out as a single direct call.
 * getExperience turns the raw response into the experience model and throws on failure, while icon
 * and font downloads return the API result unchanged.
 */
package network.retry

import kh0.NetworkApi
import networkapi.NetworkLayoutRequest
import network.model.NetworkExperienceResponse
import evririx.EvriRixRequest
import networkevent.EventRequest
import network.timings.TimingsRequest

internal class RoktNetworkDataSourceImpl(
    roktApi: NetworkApi,
) : RoktNetworkDataSource {
    private val api = roktApi

    override suspend fun init() = retrying { api.fetchInitResponse() }

    override suspend fun getExperience(
        layoutRequest: NetworkLayoutRequest,
        sessionId: String?,
    ): NetworkExperienceResponse {
        // Only the API call sits inside retrying; the checks below run on whatever Response it
        // returns.
        val experienceResponse = retrying { api.fetchLayout(sessionId, layoutRequest) }
        return if (experienceResponse.isSuccessful) {
            val headers = experienceResponse.headers()
            // On success the body gets the experience type header, which is null if the header is
            // absent, and is then returned. A successful response with no body still throws with
            // the HTTP message.
            experienceResponse.body()?.apply {
                experienceTypeHeader = headers["rokt-experience-type"]
            } ?: throw IllegalStateException(experienceResponse.message())
        } else {
            throw IllegalStateException(experienceResponse.message())
        }
    }

    override suspend fun sendEvents(
        eventRequests: List<EventRequest>,
        sessionId: String?,
    ) {
        // This call is not wrapped in retrying, and a failure from the API propagates to the
        // caller.
        api.sendEvents(sessionId, eventRequests)
    }

    override suspend fun sendDiagnostics(
        diagnosticRequest: EvriRixRequest,
        sessionId: String?,
    ) {
        api.sendDiagnostics(sessionId, diagnosticRequest)
    }

    override suspend fun sendTimings(
        timingsRequest: TimingsRequest,
        sessionId: String?,
        pageId: String?,
        pageInstanceGuid: String?,
    ) {
        api.sendTimings(sessionId, pageId, pageInstanceGuid, timingsRequest)
    }

    override suspend fun fetchRoktIcons(roktIconsUrl: String) = api.downloadIcons(roktIconsUrl)

    override suspend fun fetchCustomFont(customFontUrl: String) = api.downloadFont(customFontUrl)

    companion object
}
