/*
 * Sends one event to the matching server. The body is built when `queueRequest` runs and posted to
 * the "/events" endpoint through VolleyRequester, which logs via Logger.
 */
package com.garnora.granifysdk.requests.matching.events

import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.Event
import com.garnora.granifysdk.requests.JsonPostRequestDetails
import com.garnora.granifysdk.requests.JsonRequestDetails
import com.garnora.granifysdk.requests.VolleyRequester
import com.garnora.granifysdk.state.State

class EventsRequester(
    private val sdkConfig: SDKConfiguration,
    private val state: State,
    private val volleyRequester: VolleyRequester,
    private val event: Event
) {
    private fun requestDetails(): JsonRequestDetails {
        val json = EventsRequestModel.create(sdkConfig, state, event).toJSONObject()

        return JsonPostRequestDetails(url(), json)
    }

    /**
     * Appends "/events" directly to the configured address, so that address must not end with a
     * slash.
     */
    private fun url(): String = sdkConfig.siteConfiguration.matchingServerAddress + "/events"

    /**
     * Success callback that ignores the parsed response.
     */
    private fun onSuccessfulRequest(model: EventsResponseModel?) {
    }

    fun queueRequest() {
        // State is read here, at queue time, not when the requester is constructed.
        val details = requestDetails()

        volleyRequester.queueRequest(details, EventsResponseModel.EventsResponseDeserializer(), { msg, level -> Logger.write(msg, level) }, ::onSuccessfulRequest)
    }
}
