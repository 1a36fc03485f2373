/*
 * Serializable pairing of a campaign identifier with a network creative.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOffer(val campaignId: String,
                        val creative: NetworkCreative)
