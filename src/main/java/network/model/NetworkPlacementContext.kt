/*
 * Serializable holder of three required strings; decoding fails when any is missing.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPlacementContext(
    val roktTagId: String,
    val pageInstanceGuid: String,
    val token: String
)
