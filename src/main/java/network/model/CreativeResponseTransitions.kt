/*
 * Serializable holder for optional own styles; own defaults to null when the input omits it.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.CreativeResponseTransitions")
data class CreativeResponseTransitions(
    val own: CreativeResponseStyles? = null
)
