/*
 * Serializable carousel settings: lists of viewable item values and peek-through sizes, plus
 * optional styles with Predicates-conditioned transitions.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires both lists, while styles may be absent and then defaults to null.
 */
@Serializable
@SerialName("com.raltetia.network.model.CarouselDistributionModel")
data class CarouselDistributionModel<Predicates>(
    val viewableItems: List<UByte>,
    val peekThroughSize: List<PeekThroughSize>,
    val styles: LayoutStyle<CarouselDistributionElements, ConditionalStyleTransition<CarouselDistributionTransitions, Predicates>>? = null,
)
