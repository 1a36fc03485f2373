/*
 * Serializable sealed hierarchy of entry transitions; FadeIn is encoded under the type name
 * "FadeIn".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class InTransition {
    @Serializable
    @SerialName("FadeIn")
    data class FadeIn(val settings: FadeInTransitionSettings): InTransition()
}
