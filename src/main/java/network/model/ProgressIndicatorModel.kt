package network.model

import kotlinx.serialization.Serializable

/**
 * Only indicator is required, so JSON without it fails to decode. Omitted optional fields become
 * null. Decoding needs a serializer for Predicates.
 */
@Serializable
/**
 * Data class that represents a progress indicator in the SDUI response.
 *
 * @property styles The styles to apply to the progress indicator.
 * @property indicator The type of progress indicator which renders.
 * @property startPosition Optional value where the progress indicator should begin.
 * @property accessibilityHidden Indicates whether the progress indicator is hidden for accessibility tools.
 */
data class ProgressIndicatorModel<Predicates>(
    val styles: LayoutStyle<
        ProgressIndicatorElements, ConditionalStyleTransition<ProgressIndicatorTransitions, Predicates>
        >? = null,
    val indicator: String,
    val startPosition: Int? = null,
    val accessibilityHidden: Boolean? = null,
)
