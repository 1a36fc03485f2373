/*
 * Converts a network carousel distribution into a CarouselModel with layout properties, settings
 * and an optional styled transition. convertPage reads only the default state of each entry in
 * styles.elements.own. It splits that state into container, background, border, dimension,
 * flex-child and spacing lists for toContainerModel. Peek-through sizes are mapped through
 * convertContentItem. Transition predicates go through ComponentConverter.convertCondition with
 * the caller's layoutType.
 */
package app.layout

import app.layout.ComponentConverter.convertCondition
import app.layout.model.CarouselModel
import app.layout.model.CarouselSettingsModel
import app.layout.model.SizeSpec
import app.layout.model.StyledTransition
import network.model.CarouselDistributionModel
import network.model.PeekThroughSize
import network.model.StatelessStylingBlock
import network.model.WhenPredicate

object ScreenConverter {
    fun CarouselDistributionModel<WhenPredicate>.convertPage(
        breakpoints: Map<String, Int>?,
        layoutType: LayoutType,
    ): CarouselModel {
        // When styles, elements or own is null, breakpointLength is 0 and every style list passed
        // is null; no children are given at this stage.
        val containerAtCount =
            toContainerModel(
                breakpoints = breakpoints,
                children = emptyList(),
                breakpointLength = styles?.elements?.own?.size ?: 0,
                containers = styles?.elements?.own?.map { StatelessStylingBlock(it.default.container) },
                backgrounds = styles?.elements?.own?.map { StatelessStylingBlock(it.default.background) },
                borders = styles?.elements?.own?.map { StatelessStylingBlock(it.default.border) },
                dimensions = styles?.elements?.own?.map { StatelessStylingBlock(it.default.dimension) },
                flexChild = styles?.elements?.own?.map { StatelessStylingBlock(it.default.flexChild) },
                spacing = styles?.elements?.own?.map { StatelessStylingBlock(it.default.spacing) },
            )
        // Order is the first entry's flexChild order, or 0 when there are no entries or the value
        // is missing; viewableItems are converted to Int one by one.
        return CarouselModel(
            properties = containerAtCount.properties,
            breakpoints = containerAtCount.breakpoints,
            order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0,
            containerProperties = containerAtCount.containerProperties,
            settings = CarouselSettingsModel(
                viewableItems = viewableItems.map { it.toInt() },
                peekThroughSize = peekThroughSize.map { it.convertContentItem() },
            ),
            propertiesTransition = styles?.conditionalTransitions?.let {
                // Built only when conditional transitions exist; predicates use the caller's
                // layoutType, so Position values are dropped unless it is INNER.
                StyledTransition(
                    predicates = it.predicates.map { predicate -> predicate.convertCondition(layoutType) },
                    duration = it.duration,
                    style = toPropertyWithContainer(
                        container = it.value.own?.container,
                        background = it.value.own?.background,
                        border = it.value.own?.border,
                        dimension = it.value.own?.dimension,
                        flexChild = it.value.own?.flexChild,
                        spacing = it.value.own?.spacing,
                    ),
                )
            },
            children = mutableListOf(),
        )
    }

    /**
     * Fixed becomes a fixed size and Percentage a weighted size, each keeping its value unchanged.
     */
    fun PeekThroughSize.convertContentItem(): SizeSpec {
        return when (this) {
            is PeekThroughSize.Fixed -> SizeSpec.FixedSize(
                value = this.value,
            )

            is PeekThroughSize.Percentage -> SizeSpec.WeightedSize(
                value = this.value,
            )
        }
    }
}
