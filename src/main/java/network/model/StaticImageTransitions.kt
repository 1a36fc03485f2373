/*
 * Wraps optional styles under own, which defaults to null when missing.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticImageTransitions(

    val own: StaticImageStyles? = null,
) {
    companion object
}
