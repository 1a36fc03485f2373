package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A slide-to-confirm control: a thumb dragged along a track, with a label; styles may be omitted.
 */
@Serializable
@SerialName("com.raltetia.network.model.SlideStateTriggerModel")
data class SlideStateTriggerModel<Predicates>(
    val styles: LayoutStyle<SlideStateTriggerElements, ConditionalStyleTransition<SlideStateTriggerTransitions, Predicates>>? = null,
    val label: SlideStateTriggerLabel? = null,
    val thumb: SlideStateTriggerThumb? = null,
)
