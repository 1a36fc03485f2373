package app.layout

import app.layout.ComponentConverter.convertCondition
import app.layout.model.CarouselModel
import app.layout.model.CarouselSettings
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
        // Only the default state of each own entry is used. Conditional transitions are left out
        // here and are converted separately below. When styles, elements or own is null, the count
        // is 0 and every attribute list is null.
        val containerAtCount =
            BorderStyle.mapStatelessStyles(
                breakpoints = breakpoints,
                conditionalTransitions = emptyList(),
                stylingCount = styles?.elements?.own?.size ?: 0,
                baseStyleAttributes = styles?.elements?.own?.map { StatelessStylingBlock(it.default.container) },
                backgroundAttributes = styles?.elements?.own?.map { StatelessStylingBlock(it.default.background) },
                borderAttributes = styles?.elements?.own?.map { StatelessStylingBlock(it.default.border) },
                dimensionAttributes = styles?.elements?.own?.map { StatelessStylingBlock(it.default.dimension) },
                flexChild = styles?.elements?.own?.map { StatelessStylingBlock(it.default.flexChild) },
                spacing = styles?.elements?.own?.map { StatelessStylingBlock(it.default.spacing) },
            )
        return CarouselModel(
            styling = containerAtCount.properties,
            levels = containerAtCount.breakpoints,
            flexibility = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0,
            containerProperties = containerAtCount.containerProperties,
            settings = CarouselSettings(
                viewable = viewableItems.map { it.toInt() },
                contentSize = peekThroughSize.map { it.convertContentItem() },
            ),
            transition = styles?.conditionalTransitions?.let {
                StyledTransition(
                    predicates = it.predicates.map { predicate -> predicate.convertCondition(layoutType) },
                    duration = it.duration,
                    styling = BorderStyle.mapStyleProperties(
                        properties = it.value.own?.container,
                        backgroundProperties = it.value.own?.background,
                        borderProperties = it.value.own?.border,
                        dimensionProperties = it.value.own?.dimension,
                        flexChildProperties = it.value.own?.flexChild,
                        spacingProperties = it.value.own?.spacing,
                    ),
                )
            },
            children = mutableListOf(),
        )
    }

    /**
     * A FixedSize keeps its value. A PercentageSize becomes a WeightedSize with the same number,
     * unscaled.
     */
    fun PeekThroughSize.convertContentItem(): SizeSpec {
        return when (this) {
            is PeekThroughSize.FixedSize -> SizeSpec.FixedSize(
                value = this.value,
            )

            is PeekThroughSize.PercentageSize -> SizeSpec.WeightedSize(
                value = this.value,
            )
        }
    }
}
