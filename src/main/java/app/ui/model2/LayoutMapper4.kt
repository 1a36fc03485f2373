package app.ui.model2

import androidx.compose.ui.Alignment
import app.layout.model.BackgroundPropertiesModel
import app.layout.model.BasicStateBlockModel
import app.layout.model.StyledTransition
import app.layout.model.Transition2
import app.layout.model.Visibility
import app.layout.model.ZStackModel

/**
 * Null vertical counts as Visible. Any horizontal other than None or FadeTransition, null
 * included, picks the start column. Gone and Pending both centre vertically.
 */
fun toAlignment(horizontal: Transition2?, vertical: Visibility?): Alignment {
    val visibilityResolved = vertical ?: Visibility.Visible
    return when (horizontal) {
        Transition2.None -> when (visibilityResolved) {
            Visibility.Gone -> Alignment.Center
            Visibility.Visible -> Alignment.TopCenter
            Visibility.Hidden -> Alignment.BottomCenter
            Visibility.Pending -> Alignment.Center
        }
        Transition2.FadeTransition -> when (visibilityResolved) {
            Visibility.Gone -> Alignment.CenterEnd
            Visibility.Visible -> Alignment.TopEnd
            Visibility.Hidden -> Alignment.BottomEnd
            Visibility.Pending -> Alignment.CenterEnd
        }
        else -> when (visibilityResolved) {
            Visibility.Gone -> Alignment.CenterStart
            Visibility.Visible -> Alignment.TopStart
            Visibility.Hidden -> Alignment.BottomStart
            Visibility.Pending -> Alignment.CenterStart
        }
    }
}

fun ZStackModel.toLayoutModel(isDarkModeEnabled: Boolean) : BoxUiModel {
    // Only the first layer's default state decides the background path. Later layers and other
    // states are not checked.
    val hasBackground = this.properties?.firstOrNull()?.defaultValue?.background?.backgroundImage != null
    if (hasBackground) {
        val backgroundAssetsProperties = this.properties?.mapIndexed { index, layerOrder ->
            // Every layer state is copied with its background cleared
            val layerGeneralProperties = layerOrder.copy(defaultValue = layerOrder.defaultValue.copy(background = null),
                pressed = layerOrder.pressed?.copy(background = null),
                hovered = layerOrder.hovered?.copy(background = null),
                focussed = layerOrder.focussed?.copy(background = null),
                disabled = layerOrder.disabled?.copy(background = null))
            // Layers pair with container entries by index. getOrNull yields null shadows, borders
            // and blurs when containerProperties is shorter than properties.
            val containerGeneralProperty = containerProperties?.getOrNull(index)
            val shadows = containerGeneralProperty?.shadows
            val borders = containerGeneralProperty?.borderPropertiesModels
            val blurs = containerGeneralProperty?.blurs

            layerGeneralProperties.toTextStyleStates(
                shadows = shadows,
                borders = borders,
                blurs = blurs,
                isDarkModeActive = isDarkModeEnabled
            )
        }
        // Without containerProperties a single TopStart entry is used. An empty list stays empty
        // here, whereas overflow below falls back to Auto.
        val containerAlignmentProperties = this.containerProperties?.map { containerProperty ->
            toAlignmentPair(containerProperty.arrangements, containerProperty.alignments)
        } ?: listOf(PropertyWrapper(defaultValue = Alignment.TopStart))
        val containerSizeProperties = this.containerProperties?.map { it.overflow?.defaultValue.toOverflow() }
        val overflowProperties = if (containerSizeProperties.isNullOrEmpty()) {
            listOf(IntArrayHandler.Auto)
        } else {
            containerSizeProperties
        }
        val groupUiModel = this.groupDescendants

        val backgroundComponents = this.children.map { it.toBackground(isDarkModeEnabled = isDarkModeEnabled)}

        val childSlideEffect = this.properties?.mapIndexed { index, layerProperty ->
            val containerGeneralProperty = containerProperties?.getOrNull(index)
            layerProperty.toStyleStates(containerGeneralProperty = containerGeneralProperty)
        }

        // Only a StyledTransition with a style produces sizing. Any other transition, or a null
        // style, gives null.
        val containerEffect = when (val containerEffect = this.propertiesTransition) {
            is StyledTransition -> containerEffect.style?.let { containerStyle ->
                toComponentStyle(
                    propertyModel = containerStyle.property,
                    buttonPropertyModel = containerStyle.containerProperty,
                )
            }
            else -> null
        }
        // Non-styled transitions get a duration of 0.
        val duration = when (val containerEffect = this.propertiesTransition) {
            is StyledTransition -> containerEffect.duration
            else -> 0
        }
        val layoutModel = BoxUiModel(
            properties = backgroundAssetsProperties,
            arrangements = containerAlignmentProperties,
            alignments = overflowProperties,
            groupDescendants = groupUiModel,
            rows = backgroundComponents,
            cells = childSlideEffect,
            sizing = containerEffect,
            count = duration
        )
        // The background is read from the original properties because the copies above have it
        // cleared. The cast and the !![0] rely on the hasBackground check: a non-null
        // backgroundImage implies a non-null background and a non-empty list.
        val property = properties?.firstOrNull()?.defaultValue?.background
        val backgroundLayoutModel = buildBoxUiModel(
            layoutModel,
            backgroundAssetsProperties!![0].defaultValue,
            property as BackgroundPropertiesModel,
            isDarkModeEnabled
        )
        // A null result falls through to the plain path below, which rebuilds the whole model with
        // layer backgrounds left in place.
        if (backgroundLayoutModel != null) {
            return backgroundLayoutModel
        }
    }

    val zStackModels = this.properties?.mapIndexed { index, layerGeneralProperties ->
        val containerGeneralProperty = containerProperties?.getOrNull(index)
        val shadows = containerGeneralProperty?.shadows
        val borders = containerGeneralProperty?.borderPropertiesModels
        val blurs = containerGeneralProperty?.blurs

        layerGeneralProperties.toTextStyleStates(
            shadows = shadows,
            borders = borders,
            blurs = blurs,
            isDarkModeActive = isDarkModeEnabled
        )
    }


    val containerAlignmentProperties = this.containerProperties?.map { containerProperty ->
        toAlignmentPair(containerProperty.arrangements, containerProperty.alignments)
    } ?: listOf(PropertyWrapper(defaultValue = Alignment.TopStart))
    val containerSizeProperties = this.containerProperties?.map { it.overflow?.defaultValue.toOverflow() }
    val overflowProperties = if (containerSizeProperties.isNullOrEmpty()) {
        listOf(IntArrayHandler.Auto)
    } else {
        containerSizeProperties
    }
    val groupUiModel = this.groupDescendants

    val backgroundComponents = this.children.map {
        it.toBackground(isDarkModeEnabled = isDarkModeEnabled)
    }

    val childSlideEffect = this.properties?.mapIndexed { index, layerProperty ->
        val containerGeneralProperty = containerProperties?.getOrNull(index)
        layerProperty.toStyleStates(containerGeneralProperty = containerGeneralProperty)
    }

    val containerEffect = when (val containerEffect = this.propertiesTransition) {
        is StyledTransition -> containerEffect.style?.let { containerStyle ->
            toComponentStyle(
                propertyModel = containerStyle.property,
                buttonPropertyModel = containerStyle.containerProperty,
            )
        }
        else -> null
    }
    val duration = when (val containerEffect = this.propertiesTransition) {
        is StyledTransition -> containerEffect.duration
        else -> 0
    }
    return BoxUiModel(
        properties = zStackModels,
        arrangements = containerAlignmentProperties,
        alignments = overflowProperties,
        groupDescendants = groupUiModel,
        rows = backgroundComponents,
        cells = childSlideEffect,
        sizing = containerEffect,
        count = duration
    )

}

/**
 * Each state is resolved on its own, so every state gets a non-null alignment. For example, null
 * pressed values on both sides give TopStart.
 */
fun toAlignmentPair(
    horizontal: BasicStateBlockModel<Transition2>,
    vertical: BasicStateBlockModel<Visibility>
): PropertyWrapper<Alignment> {
    return PropertyWrapper(
        defaultValue = toAlignment(horizontal.defaultValue, vertical.defaultValue),
        pressed = toAlignment(horizontal.pressed, vertical.pressed),
        hovered = toAlignment(horizontal.hovered, vertical.hovered),
        focussed = toAlignment(horizontal.focussed, vertical.focussed),
        disabled = toAlignment(horizontal.disabled, vertical.disabled)
    )
}
