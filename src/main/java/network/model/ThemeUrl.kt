/*
 * Holds a required light-theme URL and an optional dark variant that defaults to null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ThemeUrl(
    val light: String,
    val dark: String? = null
)
