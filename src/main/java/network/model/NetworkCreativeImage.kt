/*
 * Image record with separate light and dark strings plus alt and title text, all required.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkCreativeImage")
data class NetworkCreativeImage(
    val light: String,
    val dark: String,
    val alt: String,
    val title: String,
)
