/*
 * Models one creative from the network; no property has a default, so decoding fails when any of
 * the five is missing.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkCreative")
data class NetworkCreative(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val responseOptions: List<ResponseOptionModel>,
    val copy: Map<String, String>
)
