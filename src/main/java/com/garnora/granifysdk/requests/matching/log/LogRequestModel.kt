/*
 * Captures one log entry together with identifiers read from shared state, to be encoded by a
 * custom serializer. The constructor takes the name from the message, cut to 100 characters; a
 * longer message is also copied whole into the context map. It then reads shopper, site and
 * session values inside state.runSynced. toJSONObject encodes through RequestEncoder's format and
 * reparses the string into a JSONObject.
 */
package com.garnora.granifysdk.requests.matching.log

import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.requests.RequestEncoder
import com.garnora.granifysdk.serializers.LogRequestModelSerializer
import com.garnora.granifysdk.state.State
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import org.json.JSONObject

@Serializable(with = LogRequestModelSerializer::class) class LogRequestModel(message: String, logLevel: Level, stack: String, sdkConfig: SDKConfiguration, state: State, context: MutableMap<String, JsonElement>? = null) {
    private val nameCharLimit = 100
    val name: String

    lateinit var uuid: String
    lateinit var siteId: SiteIdentifier
    var csid: SiteIdentifier? = null
    var context: MutableMap<String, JsonElement>? = context
    lateinit var contextData: LogTagData
    val level = logLevel.name
    val message = message
    val stack = stack
    val version = sdkConfig.codeVersion
    val jsVersion = sdkConfig.protocolVersion

    /**
     * The caller's map is changed in place when one is given, and any "message" key already in it
     * is overwritten.
     */
    private fun addMessageToContext(message: String) {
        if (context == null) {
            context = mutableMapOf()
        }
        context?.put("message", Json.encodeToJsonElement(message))
    }

    init {
        // Long messages are truncated for the name; the full text goes into the context
        name = if (message.length > nameCharLimit) {
            // A 150-character message gives a 100-character name, and context["message"] holds all
            // 150 characters.
            message.take(nameCharLimit)
                .also { addMessageToContext(message) }
        } else {
            message
        }
        // The lateinit fields are assigned only inside this block.
        state.runSynced {
            this@LogRequestModel.uuid = shopper.uuid
            this@LogRequestModel.siteId = siteId
            this@LogRequestModel.csid = childSiteId
            // Without a session, both the group and the session id are sent as 0.
            val matchingGroupValue: Int = session?.matchingGroup?.groupId ?: 0
            val sessionId: Long = session?.sessionId ?: 0
            this@LogRequestModel.contextData = LogTagData(logLevel, matchingGroupValue, sessionId)
        }
    }
    fun toJSONObject(): JSONObject {
        val string = RequestEncoder().format.encodeToString(this)
        return JSONObject(string)
    }
}
