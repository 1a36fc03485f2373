/*
 * Maps layout enums and background settings to Compose values. resolveAlignment lets the
 * Visibility pick a row and the TransitionType pick a column. buildBoxUiModel wraps a layout child
 * in a box whose children are a background image followed by the child itself. The background
 * color reaches the screen only through a modifier placed on the image's properties.
 * toContentScale converts each scale type one to one.
 */
package app.ui.model2

import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.layout.model.BackgroundPropertiesModel
import app.layout.model.ScaleType
import app.layout.model.TransitionType
import app.layout.model.Visibility
import app.layout.model.resolveColor
import app.layout.model.resolveUrl

/**
 * For each Visibility, a TransitionType value not listed falls back to the same alignment as
 * FadeTransition.
 */
fun resolveAlignment(horizontalArrangement: TransitionType, verticalAlignment: Visibility) = when (verticalAlignment) {
    // HiddenState maps to the bottom row, and the TransitionType then picks center, end or start.
    Visibility.HiddenState -> {
        when (horizontalArrangement) {
            TransitionType.FadeTransition -> Alignment.BottomCenter
            TransitionType.SlideTransition -> Alignment.BottomEnd
            TransitionType.NoTransition -> Alignment.BottomStart
            else -> Alignment.BottomCenter
        }
    }
    Visibility.VisibleState -> {
        when (horizontalArrangement) {
            TransitionType.FadeTransition -> Alignment.Center
            TransitionType.SlideTransition -> Alignment.CenterEnd
            TransitionType.NoTransition -> Alignment.CenterStart
            else -> Alignment.Center
        }
    }
    // GoneState uses the top row, so SlideTransition gives TopEnd here.
    Visibility.GoneState -> {
        when (horizontalArrangement) {
            TransitionType.FadeTransition -> Alignment.TopCenter
            TransitionType.SlideTransition -> Alignment.TopEnd
            TransitionType.NoTransition -> Alignment.TopStart
            else -> Alignment.TopCenter
        }
    }
    // PendingState ignores horizontalArrangement and always gives Center.
    Visibility.PendingState -> Alignment.Center
}

/**
 * Builds a box that lists the background image before this child, so the image comes first among
 * its children.
 */
fun LayoutChild.buildBoxUiModel(
    generalPropertiesUiModel: GeneralProperties,
    backgroundPropertiesModel: BackgroundPropertiesModel,
    isDarkModeEnabled: Boolean
): BoxUiModel {
    // Falls back to Color.Unspecified when no color is set or when resolving or parsing yields null.
    val backgroundColor = backgroundPropertiesModel.backgroundColor
        ?.resolveColor(isDarkModeEnabled)
        ?.parseColor() ?: Color.Unspecified

    // The let on 0f only passes 0f as the first GeneralProperties argument. The background color
    // is chained after the given modifier, the alignments are carried over, and the last flag is
    // set to true.
    val properties = 0f.let {
        val backgroundModifier = generalPropertiesUiModel
            .modifier.then(Modifier.background(color = backgroundColor))
        val alignment = generalPropertiesUiModel.alignSelfVertical
        val alignHorizontal = generalPropertiesUiModel.alignSelfHorizontal
        val generalProperty = GeneralProperties(it, backgroundModifier, alignment, alignHorizontal, true)

        listOf(BasicStateBlockUiModel(generalProperty))
    }

    // A missing background image still yields an ImageUiModel, with the url falling back through
    // orEmpty, the scale to Crop and the alignment to TopStart.
    val imageUiModel = backgroundPropertiesModel.backgroundImage.let {
        val themeUrl = it?.url?.resolveUrl(isDarkModeEnabled).orEmpty()
        ImageUiModel(
            properties = properties,
            url = themeUrl,
            scale = it?.scaleType?.toContentScale() ?: ContentScale.Crop,
            alignment = it?.position?.toAlignment() ?: Alignment.TopStart
        )
    }

    // The box takes the general properties unmodified, so the background color appears only
    // through the image's properties.
    val boxProperty = listOf(BasicStateBlockUiModel(generalPropertiesUiModel))
    // Overflow is fixed to Auto, alignments to null and groupDescendants to false, while
    // boxProperties and the transition fields keep their defaults.
    return BoxUiModel(
        properties = boxProperty,
        overflow = listOf(Overflow.Auto),
        children = listOf(imageUiModel, this),
        alignments = null,
        groupDescendants = false
    )
}

/**
 * Each ScaleType value has its own case, so the when is exhaustive without an else.
 */
fun ScaleType.toContentScale(): ContentScale {
    return when (this) {
        ScaleType.FillScale -> ContentScale.FillBounds
        ScaleType.FitScale -> ContentScale.Fit
        ScaleType.CropScale -> ContentScale.Crop
    }
}
