/*
 * Identifies a page by three required strings, so decoding fails if any key is missing.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkPage")
public data class NetworkPage(
    val pageId: String,
    val pageType: String,
    val platformType: String,
)
