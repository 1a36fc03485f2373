/*
 * Maps a BottomSheetModel into a BottomSheetUiModel, resolving colors and image URLs for the
 * selected theme mode.
 */
package app.ui.model2

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.layout.model.BottomSheetModel
import app.layout.model.StyledTransition
import app.layout.model.resolveColor
import app.layout.model.resolveUrl

fun BottomSheetModel.toScreenUiModel(
    isDarkModeEnabled: Boolean,
): BottomSheetUiModel {
    // Shadows are passed as null, so the sheet's style states carry only the borders and blurs
    // from the container property at the same index.
    val effects = properties?.mapIndexed { i, effect ->
        toStyleStatesWithShadow(
            effect,
            null,
            containerProperties?.getOrNull(i)?.borderPropertiesModels,
            containerProperties?.getOrNull(i)?.blurs,
            isDarkModeEnabled,
        )
    }
    // The backdrop color comes from the wrapper's first background and falls back to
    // Color.Unspecified. The sheet's own background color falls back to Transparent. borderRadius
    // reads only the first container property's default. overflow gets one entry per container
    // property, and a null or an empty list becomes a single Overflow.Auto.
    return BottomSheetUiModel(
        properties = effects,
        backDropBackgroundColor = bottomSheetWrapper?.background?.getOrNull(0)?.default?.backgroundColor?.resolveColor(isDarkModeEnabled)?.parseColor() ?: Color.Unspecified,
        borderRadius = containerProperties?.getOrNull(0)?.borderPropertiesModels?.default?.borderRadius?.toInt(),
        children = children.map { it.toUiModel(isDarkModeEnabled) },
        bottomSheetProperties = properties?.mapIndexed { i, it ->
            toStyleStates(it, containerProperties?.getOrNull(i))
        },
        backgroundImageUiModel = properties?.firstOrNull()?.default?.background?.backgroundImage?.let {
            // When the model leaves them null, the image scale defaults to Crop and the alignment
            // to TopStart.
            ImageUiModel(
                null,
                it.url.resolveUrl(isDarkModeEnabled),
                scale = it.scaleType?.toContentScale() ?: ContentScale.Crop,
                alignment = it.position?.toAlignment() ?: Alignment.TopStart,
            )
        },
        backgroundColor = properties?.firstOrNull()?.default?.background?.backgroundColor?.resolveColor(isDarkModeEnabled)?.parseColor() ?: Color.Transparent,
        overflow = containerProperties?.map { toOverflow(it.overflow?.default) }?.ifEmpty { null } ?: listOf(Overflow.Auto),
        transitionProperty = (propertiesTransition as? StyledTransition)?.style?.let { toComponentStyle(it.property, it.containerProperty) },
        transitionDuration = (propertiesTransition as? StyledTransition)?.duration ?: 0,
        allowBackdropToClose = settings?.allowBackdropToClose ?: false
    )
}
