/*
 * Serializable sealed exit transition whose only variant, serialized under the name FadeOut, wraps
 * its fade settings.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.OutTransition")
sealed class OutTransition {

    @Serializable
    @SerialName("FadeOut")
    data class FadeOut(
        val settings: FadeOutTransitionSettings
    ) : OutTransition()

}
