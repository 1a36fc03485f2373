package network.model

import kotlinx.serialization.Serializable

/**
 * A payload without own fails to decode. Absent thumb, label or fill decode as null, not as empty
 * lists.
 */
@Serializable
/**
 * Properties that distinguish what styles each element of the slide should have when interacting with the trigger.
 *
 * @property own The styles for the SlideStateTrigger.
 * @property thumb The styles for the thumb in SlideStateTrigger.
 * @property label The styles for the label in SlideStateTrigger.
 * @property fill The styles for the fill in SlideStateTrigger.
 */
data class SlideStateTriggerElements(
    val own: List<StatelessStylingBlock<SlideStateTriggerOwnStyles>>,
    val thumb: List<StatelessStylingBlock<SlideStateTriggerThumbStyles>>? = null,
    val label: List<StatelessStylingBlock<SlideStateTriggerLabelStyles>>? = null,
    val fill: List<StatelessStylingBlock<SlideStateTriggerFillStyles>>? = null
)
