/*
 * Holds one serializable slot: a required instance GUID and token, plus an optional offer and
 * layout variant.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkSlotLayout")
data class NetworkSlotLayout(
    val instanceGuid: String,
    val token: String,
    val offer: NetworkOfferLayout? = null,
    val layoutVariant: LayoutVariant? = null,
)
