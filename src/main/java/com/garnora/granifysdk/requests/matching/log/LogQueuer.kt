/*
 * Sends one log entry to the matching server's log endpoint as a JSON POST through the Volley
 * requester. queueRequest builds a request body from a LogRequestModel and pairs it with the URL.
 * It then queues the request with a response deserializer and an error callback that writes to the
 * console; the success result is ignored.
 */
package com.garnora.granifysdk.requests.matching.log

import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.requests.JsonPostRequestDetails
import com.garnora.granifysdk.requests.VolleyRequester
import com.garnora.granifysdk.state.State
import kotlinx.serialization.json.JsonElement
import org.json.JSONArray
import org.json.JSONObject

class LogQueuer(
    private val sdkConfig: SDKConfiguration,
    private val state: State,
    private val volleyRequester: VolleyRequester
) {
    private fun createRequestBody(message: String, logLevel: Level, stack: String, context: MutableMap<String, JsonElement>? = null): JSONObject {
        val requestModel: LogRequestModel = LogRequestModel(message, logLevel, stack, sdkConfig, state, context)
        // The endpoint receives a batch, so even a single entry is wrapped as {"logs": [entry]}.
        val json = JSONArray().put(requestModel.toJSONObject())
        return JSONObject().put("logs", json)
    }


    private fun url(): String {
        return sdkConfig.siteConfiguration.matchingServerAddress + "/log"
    }

    fun queueRequest(message: String, logLevel: Level, stack: String, context: MutableMap<String, JsonElement>? = null) {
        val body = createRequestBody(message, logLevel, stack, context)
        val details = JsonPostRequestDetails(url(), body)

        // The last lambda ignores the parsed LogResponseModel.
        volleyRequester.queueRequest(
            details,
            LogResponseModel.LogResponseDeserializer(),
            { error, level -> Logger.writeToConsole(error, level) },
            { _ -> }
        )
    }
}
