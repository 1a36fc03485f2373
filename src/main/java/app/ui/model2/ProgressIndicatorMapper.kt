package app.ui.model2

import app.layout.model.BackgroundPropertiesModel
import app.layout.model.CarouselModel
import app.layout.model.SizeSpec
import app.layout.model.StyledTransition
import androidx.compose.ui.unit.Dp

fun CarouselModel.toProgressIndicatorUiModel(isDarkModeEnabled: Boolean): LayoutChild {
    val layoutProperties = this.properties
    val containerProperties = this.containerProperties
    // Entry i draws its shadows, borders and blurs from container entry i, or null if that entry
    // is missing. The layout's own container is cleared so only these values apply.
    val stateProperties = layoutProperties?.mapIndexed { index, layoutProperty ->
        layoutProperty.copy(default = layoutProperty.default.copy(container = null)).toTextStyleState(
            shadows = containerProperties?.getOrNull(index)?.shadows,
            borderProperties = containerProperties?.getOrNull(index)?.borderPropertiesModels,
            blurs = containerProperties?.getOrNull(index)?.blurs,
            isDarkMode = isDarkModeEnabled
        )
    }
    // Without container properties there is still exactly one alignment entry, built from the
    // default.
    val stateAlignments = containerProperties?.map { containerProperty ->
        StatelessStyleUiModel(containerProperty.alignments.default.toAlignment())
    } ?: listOf(StatelessStyleUiModel(j1.b_2.a.l()))

    val carouselState = settings.itemCounts
    val carouselSizes = settings.itemSizes.map { spec ->
        when (spec) {
            is SizeSpec.FixedSize -> LengthSpec.Fixed(spec.value)
            is SizeSpec.WeightedSize -> LengthSpec.Weight(spec.value)
        }
    }

    // Entries without gaps are dropped, so this list can be shorter than the container list and
    // its indices may not line up with it.
    val carouselGaps = containerProperties?.mapNotNull { containerProperty ->
        containerProperty.gaps?.let { gaps -> StatelessStyleUiModel(Dp(gaps.default)) }
    }
    val carouselContainerProperties = layoutProperties?.mapIndexed { index, layoutProperty ->
        layoutProperty.toStyleState(containerProperty = containerProperties?.getOrNull(index))
    }

    // Any other transition type gives no style and a duration of 0.
    val transition = this.propertiesTransition as? StyledTransition

    val containerPropertiesUiModels =
        transition?.style?.let { toComponentStyle(it.property, containerProperty = it.containerProperty) }

    val duration = transition?.duration ?: 0
    val uiComponents = children.map { layoutChild -> layoutChild.toBackground(isDarkModeEnabled) }

    val model = CarouselUiModel(
        properties = stateProperties,
        children = uiComponents,
        progressIndicator = carouselState,
        carouselAlignments = stateAlignments,
        carouselSizes = carouselSizes,
        carouselGaps = carouselGaps,
        carouselContainerProperties = carouselContainerProperties,
        transitionProperty = containerPropertiesUiModels,
        transitionDuration = duration
    )

    // With a background image on the first state, the carousel is wrapped in a box model when one can be built.
    return if (layoutProperties?.firstOrNull()?.default?.background?.backgroundImage != null) {
        // Here layoutProperties has a first element, so stateProperties is non-null with an entry
        // at 0.
        model.buildBoxUiModel(
            textStyleState = stateProperties!![0].defaultValue,
            backgrounds = layoutProperties?.firstOrNull()?.default?.background as BackgroundPropertiesModel,
            isDarkMode = isDarkModeEnabled
        ) ?: model
    } else {
        model
    }
}
