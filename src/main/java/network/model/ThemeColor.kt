/*
 * Color pair where light is required and dark may be omitted as null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ThemeColor(
    val light: String,
    val dark: String? = null,
)
