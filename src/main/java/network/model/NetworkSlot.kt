/*
 * Identifies a slot by instance GUID and token, with an offer and layout variant that decode as
 * null when absent.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkSlot")
data class NetworkSlot(
    val instanceGuid: String,
    val token: String,
    val offer: NetworkOffer? = null,
    val layoutVariant: LayoutVariant? = null,
)
