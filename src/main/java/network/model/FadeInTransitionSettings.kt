/*
 * Serializable fade-in settings; duration is required, since it has no default.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class FadeInTransitionSettings(
    val duration: Int,
)
