/*
 * Serializable model holding one optional CarouselDistributionStyles under own, which is null when
 * a decoded payload omits it.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.CarouselDistributionTransitions")
data class CarouselDistributionTransitions (
    val own: CarouselDistributionStyles? = null
)
