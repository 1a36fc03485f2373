/*
 * Serializable holder for close-button styles; own decodes to null when the input omits it.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class CloseButtonTransitions(
    val own: CloseButtonStyles? = null
)
