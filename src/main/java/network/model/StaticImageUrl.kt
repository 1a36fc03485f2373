/*
 * Serializable image source where light is required and dark defaults to null when absent.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticImageUrl(
    val light: String,
    val dark: String? = null
)
