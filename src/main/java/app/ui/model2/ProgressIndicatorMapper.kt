package app.ui.model2

import app.layout.model.BackgroundPropertiesModel
import app.layout.model.CarouselModel
import app.layout.model.SizeSpec
import app.layout.model.StyledTransition
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import app.layout.model.Visibility

fun CarouselModel.toProgressIndicatorUiModel(isDarkModeEnabled: Boolean): LayoutChild {
    val layoutProperties = this.properties
    val containerProperties = this.containerProperties
    // Entry i draws its shadows, borders and blurs from container entry i, or null if that entry
    // is missing. The layout's properties hold no container values of their own, so only these apply.
    val stateProperties = layoutProperties?.mapIndexed { index, layoutProperty ->
        toStyleStateWithShadow(
            properties = layoutProperty,
            shadowProperties = containerProperties?.getOrNull(index)?.shadows,
            borderProperties = containerProperties?.getOrNull(index)?.borderPropertiesModels,
            blurProperties = containerProperties?.getOrNull(index)?.blurs,
            isDarkModeEnabled = isDarkModeEnabled
        )
    }
    // Without container properties there is still exactly one alignment entry, built from the
    // default.
    val stateAlignments = containerProperties?.map { containerProperty ->
        StatelessStyleUiModel(containerProperty.alignments.default.toAlignment())
    } ?: listOf(StatelessStyleUiModel(Alignment.Top))

    val carouselState = settings.viewableItems
    val carouselSizes = settings.peekThroughSize.map { spec ->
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
        toStyleState(layoutProperty, containerProperty = containerProperties?.getOrNull(index))
    }

    // Any other transition type gives no style and a duration of 0.
    val transition = this.propertiesTransition as? StyledTransition

    val containerPropertiesUiModels =
        transition?.style?.let { toComponentStyle(it.property, containerProperty = it.containerProperty) }

    val duration = transition?.duration ?: 0
    val uiComponents = children.map { layoutChild -> layoutChild.toUiModel(isDarkModeEnabled) }

    val model = CarouselUiModel(
        properties = stateProperties,
        children = uiComponents,
        viewableItems = carouselState,
        contentAlignments = stateAlignments,
        peekThroughSize = carouselSizes,
        gaps = carouselGaps,
        carouselProperties = carouselContainerProperties,
        transitionProperty = containerPropertiesUiModels,
        transitionDuration = duration
    )

    // With a background image on the first state, the carousel is wrapped in a box model when one can be built.
    return if (layoutProperties?.firstOrNull()?.default?.background?.backgroundImage != null) {
        // Here layoutProperties has a first element, so stateProperties is non-null with an entry
        // at 0.
        model.buildBoxUiModel(
            generalPropertiesUiModel = stateProperties!![0].default,
            backgroundPropertiesModel = layoutProperties?.firstOrNull()?.default?.background as BackgroundPropertiesModel,
            isDarkModeEnabled = isDarkModeEnabled
        ) ?: model
    } else {
        model
    }
}

/**
 * HiddenState aligns to the bottom, GoneState to the top; the others centre.
 */
private fun Visibility.toAlignment(): Alignment.Vertical = when (this) {
    Visibility.HiddenState -> Alignment.Bottom
    Visibility.GoneState -> Alignment.Top
    else -> Alignment.CenterVertically
}
