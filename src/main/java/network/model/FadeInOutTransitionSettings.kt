/*
 * Serializable record holding one duration for a fade in and out transition.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.FadeInOutTransitionSettings")
data class FadeInOutTransitionSettings(val duration: Int)
