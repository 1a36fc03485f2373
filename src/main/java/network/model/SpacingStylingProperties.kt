/*
 * Serializable spacing values kept as raw strings, each null when absent.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class SpacingStylingProperties constructor(
    val padding: String? = null,
    val margin: String? = null,
    val offset: String? = null,
)
