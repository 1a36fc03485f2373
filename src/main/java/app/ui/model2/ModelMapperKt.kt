package app.ui.model2

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import app.layout.model.BackgroundPropertiesModel
import app.layout.model.ImageModel
import app.layout.model.Position
import app.layout.model.ScaleType2
import app.layout.model.resolveUrl

/**
 * The when is exhaustive, so a new scale type will not compile until it is mapped here.
 */
internal fun toScale(scaleType: ScaleType2): ContentScale = when (scaleType) {
    ScaleType2.FillScale -> ContentScale.a()
    ScaleType2.FitScale -> ContentScale.b()
    ScaleType2.CropScale -> ContentScale.d()
}

/**
 * Exhaustive like toScale; TopPosition gives the ImageUiModel default alignment.
 */
internal fun Position.toAlignment(): Alignment = when (this) {
    Position.TopEndPosition -> Alignment.m()
    Position.TopPosition -> Alignment.e()
    Position.StartPosition -> Alignment.b()
    Position.BottomPosition -> Alignment.h()
    Position.TopStartPosition -> Alignment.f()
    Position.CenterPosition -> Alignment.d()
    Position.EndPosition -> Alignment.c()
    Position.BottomStartPosition -> Alignment.o()
    Position.BottomEndPosition -> Alignment.n()
}

/**
 * Only the wrapped variant strips backgrounds; the fallback below keeps them in every state.
 */
internal fun ImageModel.toUiModel(isDarkModeEnabled: Boolean): app.ui.model2.LayoutChild {
    if (properties?.firstOrNull()?.defaultValue?.background?.backgroundImage != null) {
        // The outer check guarantees at least one property, so properties!![0] below holds. Blank
        // alt text becomes null.
        val imageUiModel = app.ui.model2.ImageUiModel(
            properties = properties?.map {
                it.copy(
                    defaultValue = it.defaultValue.copy(background = null),
                    pressed = it.pressed?.copy(background = null),
                    hovered = it.hovered?.copy(background = null),
                    focused = it.focused?.copy(background = null),
                    disabled = it.disabled?.copy(background = null)
                ).toStyleStatesWithoutShadow(isDarkModeEnabled)
            },
            url = url.resolveUrl(isDarkModeEnabled),
            alt = if (!alt.isNullOrBlank()) alt else null,
            scale = toScale(scaleType)
        )
        // A background image is drawn by a wrapping box; without one the plain model is built below
        app.ui.model2.buildBoxUiModel(
            child = imageUiModel,
            properties = imageUiModel.properties!![0].defaultValue,
            backgroundProperties = properties?.firstOrNull()?.defaultValue?.background as BackgroundPropertiesModel,
            isDarkModeEnabled = isDarkModeEnabled
        )?.let { return it }
    }
    // Reached when there is no background image or the box builder returns null.
    return app.ui.model2.ImageUiModel(
        properties = properties?.map { it.toStyleStatesWithoutShadow(isDarkModeEnabled) },
        url = url.resolveUrl(isDarkModeEnabled),
        alt = if (!alt.isNullOrBlank()) alt else null,
        scale = toScale(scaleType)
    )
}
