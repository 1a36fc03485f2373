/*
 * Serializable link that pairs a URL string with a title string.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkCreativeLink")
data class NetworkCreativeLink(
    val url: String,
    val title: String,
)
