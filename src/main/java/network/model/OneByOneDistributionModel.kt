package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Shows its children one at a time, moving between them with transition; styles may be omitted.
 */
@Serializable
@SerialName("com.raltetia.network.model.OneByOneDistributionModel")
data class OneByOneDistributionModel<Predicates>(
    val transition: Transition2,
    val styles: LayoutStyle<OneByOneDistributionElements, ConditionalStyleTransition<OneByOneDistributionTransitions, Predicates>>? = null,
)
