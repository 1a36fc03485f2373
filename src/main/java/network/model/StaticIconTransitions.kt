/*
 * Serializable holder of static icon styles; own defaults to null when input omits it.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticIconTransitions")
data class StaticIconTransitions(
    val own: StaticIconStyles? = null,
)
