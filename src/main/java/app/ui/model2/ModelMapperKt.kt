/*
 * Converts layout ImageModel data into ImageUiModel and supplies helpers that turn layout scale
 * types and positions into Compose ContentScale and Alignment values. Image conversion follows the
 * same split as the component mapper: a background image on the first properties entry's default
 * state moves the background onto a box built around the image, otherwise the image keeps its
 * properties unchanged.
 */
package app.ui.model2

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import app.layout.model.BackgroundPropertiesModel
import app.layout.model.ImageModel
import app.layout.model.Position
import app.layout.model.ScaleType2
import app.layout.model.resolveUrl

/**
 * FillScale stretches to the bounds regardless of aspect ratio; the when has no else, so a new
 * ScaleType2 value must get a branch here.
 */
internal fun toScale(scaleType: ScaleType2): ContentScale = when (scaleType) {
    ScaleType2.FillScale -> ContentScale.FillBounds
    ScaleType2.FitScale -> ContentScale.Fit
    ScaleType2.CropScale -> ContentScale.Crop
}

internal fun Position.toAlignment(): Alignment = when (this) {
    Position.TopEndPosition -> Alignment.TopCenter
    Position.TopPosition -> Alignment.Center
    Position.StartPosition -> Alignment.BottomCenter
    Position.BottomPosition -> Alignment.CenterStart
    Position.TopStartPosition -> Alignment.CenterEnd
    Position.CenterPosition -> Alignment.BottomStart
    Position.EndPosition -> Alignment.BottomEnd
    Position.BottomStartPosition -> Alignment.TopStart
    Position.BottomEndPosition -> Alignment.TopEnd
}

/**
 * Properties go through toStyleStatesWithoutShadow with no border models, and the alignment is not
 * set here, so it stays at the TopCenter default.
 */
internal fun ImageModel.toUiModel(isDarkModeEnabled: Boolean): app.ui.model2.LayoutChild {
    if (properties?.firstOrNull()?.default?.background?.backgroundImage != null) {
        val imageUiModel = app.ui.model2.ImageUiModel(
            properties = properties?.map {
                toStyleStatesWithoutShadow(it.copy(
                    default = it.default?.copy(background = null),
                    pressed = it.pressed?.copy(background = null),
                    hovered = it.hovered?.copy(background = null),
                    focussed = it.focussed?.copy(background = null),
                    disabled = it.disabled?.copy(background = null)
                ), isDarkModeEnabled)
            },
            url = url.resolveUrl(isDarkModeEnabled),
            alt = if (!alt.isNullOrBlank()) alt else null,
            scale = toScale(scaleType)
        )
        // A background image is drawn by a wrapping box; without one the plain model is built below
        imageUiModel.buildBoxUiModel(
            generalPropertiesUiModel = imageUiModel.properties!![0].default,
            backgroundPropertiesModel = properties?.firstOrNull()?.default?.background as BackgroundPropertiesModel,
            isDarkModeEnabled = isDarkModeEnabled
        ).let { return it }
    }
    // An alt that is null, empty or only whitespace becomes null, and the url is resolved with the
    // dark-mode flag.
    return app.ui.model2.ImageUiModel(
        properties = properties?.map { toStyleStatesWithoutShadow(it, isDarkModeEnabled) },
        url = url.resolveUrl(isDarkModeEnabled),
        alt = if (!alt.isNullOrBlank()) alt else null,
        scale = toScale(scaleType)
    )
}
