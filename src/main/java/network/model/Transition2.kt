/*
 * Sealed serializable transition type with one variant carrying fade settings.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.Transition")
sealed class Transition2 {
    /**
     * This serial name is the type discriminator value; settings has no default, so input must
     * include it.
     */
    @Serializable
    @SerialName("FadeInOut")
    data class FadeInOut(val settings: FadeInOutTransitionSettings) : Transition2()
}
