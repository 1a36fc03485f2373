/*
 * Serializable holder for one icon name, encoded under a fixed serial name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkCreativeIcon")
data class NetworkCreativeIcon(val name: String)
