/*
 * Holds one placement decoded by kotlinx.serialization: identifiers, layout codes, target
 * selector, string configurables and slots.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPlacement(
    val id: String,
    val instanceGuid: String,
    val token: String,
    val placementLayoutCode: NetworkPlacementLayoutCode?,
    val offerLayoutCode: String,
    val targetElementSelector: String,
    val placementConfigurables: Map<String, String>,
    val slots: List<NetworkSlot>,
) {
    /**
     * Empty companion, a hook for extension functions on the type.
     */
    companion object
}
