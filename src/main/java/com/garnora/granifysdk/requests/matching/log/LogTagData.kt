/*
 * Holds the tags, matching group and session id sent with each log entry, serialized under
 * snake_case names for the last two.
 */
package com.garnora.granifysdk.requests.matching.log

import com.garnora.granifysdk.logging.Level
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LogTagData private constructor(private val tags: String, @SerialName("matching_group") private val matchingGroup: Int, @SerialName("session_id") private val sessionID: Long) {
    /**
     * The tags string is "androidSDK, " followed by the level's enum name.
     */
    constructor(logLevel: Level, matchingGroupValue: Int, sessionId: Long) : this("androidSDK, ${logLevel.name}", matchingGroupValue, sessionId)
}
