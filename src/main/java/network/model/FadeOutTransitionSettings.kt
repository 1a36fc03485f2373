/*
 * Serializable settings carrying a single integer duration for fade-out transitions.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class FadeOutTransitionSettings(val duration: Int)
