package app.ui.model2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment

/**
 * A data class representing a carousel UI model with various properties for displaying scrollable items.
 * This model includes properties for item alignment, transition settings, layout, and styling.
 *
 * @property properties A list of stateless UI models representing general properties.
 * @property children A list of [LayoutChild] elements representing the child components within the carousel.
 * @property viewableItems A list of viewable item values for the carousel.
 * @property contentAlignments A list of alignment models for positioning items within the carousel.
 * @property peekThroughSize A list of sizes that defines how much of the next or previous item gets peeked through.
 * @property gaps A list of dimension values representing the gap between items in the carousel.
 * @property carouselProperties A list of container properties specific to the carousel.
 * @property transitionProperty The container properties applied during transitions between carousel items.
 * @property transitionDuration The duration of the transition animations.
 */
@ConsistentCopyVisibility
data class CarouselUiModel internal constructor(
    override val properties: List<StatelessStyleUiModel<GeneralProperties>>?,
    val children: List<LayoutChild>,
    val viewableItems: List<Int>,
    val contentAlignments: List<StatelessStyleUiModel<Alignment.Vertical>>,
    val peekThroughSize: List<LengthSpec>,
    val gaps: List<StatelessStyleUiModel<Dp>>?,
    val carouselProperties: List<StatelessStyleUiModel<ContainerPropertiesUiModel>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int,
) : ResponseOptionsSource {
    override val responseOptions: List<LayoutChild>
        get() = children

    override val breakpoints: List<Int>
        get() = viewableItems
}
