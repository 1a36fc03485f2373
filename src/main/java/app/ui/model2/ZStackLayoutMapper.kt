/*
 * Maps a ZStackModel into a BoxUiModel. The mapping builds per-layer styles, alignments, overflow,
 * grouping, child UI models, box properties and the transition. When the first layer's default
 * background has an image, it first builds the model with every layer's backgrounds stripped. It
 * then asks buildBoxUiModel to apply that background, and falls back to the plain mapping if that
 * returns null. toAlignmentPair and toAlignment turn TransitionType and Visibility pairs into
 * Compose alignments for each interaction state.
 */
package app.ui.model2

import androidx.compose.ui.Alignment
import app.layout.model.BackgroundPropertiesModel
import app.layout.model.BasicStateBlockModel
import app.layout.model.StyledTransition
import app.layout.model.TransitionType
import app.layout.model.Visibility
import app.layout.model.ZStackModel

/**
 * The horizontal value picks the column: NoTransition gives center, FadeTransition gives end, and
 * anything else, null included, gives start. The vertical value picks the row: VisibleState gives
 * top, HiddenState gives bottom, and GoneState or PendingState gives center. For example,
 * (FadeTransition, null) resolves to VisibleState and returns TopEnd.
 */
fun toAlignment(horizontal: TransitionType?, vertical: Visibility?): Alignment {
    // A missing vertical value is treated as visible, so it lands in the top row.
    val visibilityResolved = vertical ?: Visibility.VisibleState
    return when (horizontal) {
        TransitionType.NoTransition -> when (visibilityResolved) {
            Visibility.GoneState -> Alignment.Center
            Visibility.VisibleState -> Alignment.TopCenter
            Visibility.HiddenState -> Alignment.BottomCenter
            Visibility.PendingState -> Alignment.Center
        }
        TransitionType.FadeTransition -> when (visibilityResolved) {
            Visibility.GoneState -> Alignment.CenterEnd
            Visibility.VisibleState -> Alignment.TopEnd
            Visibility.HiddenState -> Alignment.BottomEnd
            Visibility.PendingState -> Alignment.CenterEnd
        }
        else -> when (visibilityResolved) {
            Visibility.GoneState -> Alignment.CenterStart
            Visibility.VisibleState -> Alignment.TopStart
            Visibility.HiddenState -> Alignment.BottomStart
            Visibility.PendingState -> Alignment.CenterStart
        }
    }
}

fun ZStackModel.toLayoutModel(isDarkModeEnabled: Boolean) : BoxUiModel {
    // Only the first layer's default state decides whether the background path is taken.
    val hasBackground = this.properties?.firstOrNull()?.default?.background?.backgroundImage != null
    if (hasBackground) {
        val backgroundAssetsProperties = this.properties?.mapIndexed { index, layerOrder ->
            // Every layer state is copied with its background cleared
            val layerGeneralProperties = layerOrder.copy(default = layerOrder.default?.copy(background = null),
                pressed = layerOrder.pressed?.copy(background = null),
                hovered = layerOrder.hovered?.copy(background = null),
                focussed = layerOrder.focussed?.copy(background = null),
                disabled = layerOrder.disabled?.copy(background = null))
            // Container properties are paired with layers by index. getOrNull gives null when the
            // container list is shorter, so that layer gets no shadows, borders or blurs.
            val containerGeneralProperty = containerProperties?.getOrNull(index)
            val shadows = containerGeneralProperty?.shadows
            val borders = containerGeneralProperty?.borderPropertiesModels
            val blurs = containerGeneralProperty?.blurs

            toStyleStatesWithShadow(layerGeneralProperties, shadows, borders, blurs, isDarkModeEnabled)
        }
        // The TopStart fallback applies only when containerProperties is null. An empty list maps
        // to an empty list instead.
        val containerAlignmentProperties = this.containerProperties?.map { containerProperty ->
            toAlignmentPair(containerProperty.arrangements, containerProperty.alignments)
        } ?: listOf(BasicStateBlockUiModel(default = Alignment.TopStart))
        val containerSizeProperties = this.containerProperties?.map { toOverflow(it.overflow?.default) }
        // Auto is used whether the container list is null or empty.
        val overflowProperties = if (containerSizeProperties.isNullOrEmpty()) {
            listOf(Overflow.Auto)
        } else {
            containerSizeProperties
        }
        val groupUiModel = this.groupDescendants

        val backgroundComponents = this.children.map { it.toUiModel(isDarkModeEnabled = isDarkModeEnabled)}

        val childSlideEffect = this.properties?.mapIndexed { index, layerProperty ->
            val containerGeneralProperty = containerProperties?.getOrNull(index)
            toStyleStates(layerProperty, containerGeneralProperty)
        }

        // A style exists only for a StyledTransition with a non-null style. Any other transition
        // yields null here and a duration of 0 below.
        val containerEffect = when (val containerEffect = this.propertiesTransition) {
            is StyledTransition -> containerEffect.style?.let { containerStyle ->
                toComponentStyle(
                    properties = containerStyle.property,
                    containerProperty = containerStyle.containerProperty,
                )
            }
            else -> null
        }
        val duration = when (val containerEffect = this.propertiesTransition) {
            is StyledTransition -> containerEffect.duration
            else -> 0
        }
        val layoutModel = BoxUiModel(
            properties = backgroundAssetsProperties,
            alignments = containerAlignmentProperties,
            overflow = overflowProperties,
            groupDescendants = groupUiModel,
            children = backgroundComponents,
            boxProperties = childSlideEffect,
            transitionProperty = containerEffect,
            transitionDuration = duration
        )
        // hasBackground guarantees that properties is non-empty and that the first default
        // background is non-null, which the index, the !! and the cast below depend on. The style
        // passed in is the first layer's default with its background already cleared.
        val property = properties?.firstOrNull()?.default?.background
        val backgroundLayoutModel = layoutModel.buildBoxUiModel(
            backgroundAssetsProperties!![0].default,
            property as BackgroundPropertiesModel,
            isDarkModeEnabled
        )
        // A null result falls through to the plain mapping, which recomputes everything with
        // backgrounds left in place.
        if (backgroundLayoutModel != null) {
            return backgroundLayoutModel
        }
    }

    // Plain path: unlike the background path, each layer's background is kept in its styles.
    val zStackModels = this.properties?.mapIndexed { index, layerGeneralProperties ->
        val containerGeneralProperty = containerProperties?.getOrNull(index)
        val shadows = containerGeneralProperty?.shadows
        val borders = containerGeneralProperty?.borderPropertiesModels
        val blurs = containerGeneralProperty?.blurs

        toStyleStatesWithShadow(layerGeneralProperties, shadows, borders, blurs, isDarkModeEnabled)
    }


    val containerAlignmentProperties = this.containerProperties?.map { containerProperty ->
        toAlignmentPair(containerProperty.arrangements, containerProperty.alignments)
    } ?: listOf(BasicStateBlockUiModel(default = Alignment.TopStart))
    val containerSizeProperties = this.containerProperties?.map { toOverflow(it.overflow?.default) }
    val overflowProperties = if (containerSizeProperties.isNullOrEmpty()) {
        listOf(Overflow.Auto)
    } else {
        containerSizeProperties
    }
    val groupUiModel = this.groupDescendants

    val backgroundComponents = this.children.map {
        it.toUiModel(isDarkModeEnabled = isDarkModeEnabled)
    }

    val childSlideEffect = this.properties?.mapIndexed { index, layerProperty ->
        val containerGeneralProperty = containerProperties?.getOrNull(index)
        toStyleStates(layerProperty, containerGeneralProperty)
    }

    val containerEffect = when (val containerEffect = this.propertiesTransition) {
        is StyledTransition -> containerEffect.style?.let { containerStyle ->
            toComponentStyle(
                properties = containerStyle.property,
                containerProperty = containerStyle.containerProperty,
            )
        }
        else -> null
    }
    val duration = when (val containerEffect = this.propertiesTransition) {
        is StyledTransition -> containerEffect.duration
        else -> 0
    }
    // The two paths differ only in properties: here they carry their backgrounds, and there is no
    // background wrapping.
    return BoxUiModel(
        properties = zStackModels,
        alignments = containerAlignmentProperties,
        overflow = overflowProperties,
        groupDescendants = groupUiModel,
        children = backgroundComponents,
        boxProperties = childSlideEffect,
        transitionProperty = containerEffect,
        transitionDuration = duration
    )

}

/**
 * Each of the five states is mapped independently. A state missing on either side passes null to
 * toAlignment, which still returns an alignment, so every state of the result is filled. For
 * example, a null pressed horizontal with a HiddenState pressed vertical gives BottomStart.
 */
fun toAlignmentPair(
    horizontal: BasicStateBlockModel<TransitionType>,
    vertical: BasicStateBlockModel<Visibility>
): BasicStateBlockUiModel<Alignment> {
    return BasicStateBlockUiModel(
        default = toAlignment(horizontal.default, vertical.default),
        pressed = toAlignment(horizontal.pressed, vertical.pressed),
        hovered = toAlignment(horizontal.hovered, vertical.hovered),
        focussed = toAlignment(horizontal.focussed, vertical.focussed),
        disabled = toAlignment(horizontal.disabled, vertical.disabled)
    )
}
