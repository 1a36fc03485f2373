package app.ui.model2

import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.layout.model.BackgroundPropertiesModel
import app.layout.model.ScaleType
import app.layout.model.Transition2
import app.layout.model.Visibility
import app.layout.model.resolveColor
import app.layout.model.resolveUrl

/**
 * For each Visibility, a Transition2 value not listed falls back to the same alignment as
 * FadeTransition.
 */
fun resolveAlignment(horizontalArrangement: Transition2, verticalAlignment: Visibility) = when (verticalAlignment) {
    Visibility.HiddenState -> {
        when (horizontalArrangement) {
            Transition2.FadeTransition -> Alignment.b()
            Transition2.SlideTransition -> Alignment.c()
            Transition2.NoTransition -> Alignment.d()
            else -> Alignment.b()
        }
    }
    Visibility.VisibleState -> {
        when (horizontalArrangement) {
            Transition2.FadeTransition -> Alignment.e()
            Transition2.SlideTransition -> Alignment.f()
            Transition2.NoTransition -> Alignment.h()
            else -> Alignment.e()
        }
    }
    Visibility.GoneState -> {
        when (horizontalArrangement) {
            Transition2.FadeTransition -> Alignment.m()
            Transition2.SlideTransition -> Alignment.n()
            Transition2.NoTransition -> Alignment.o()
            else -> Alignment.m()
        }
    }
    // PendingState ignores the transition and shares the VisibleState/FadeTransition alignment.
    Visibility.PendingState -> Alignment.e()
}

/**
 * Wraps this element in a box whose first child is a background image, with the element itself
 * after it.
 */
fun ChildElement.buildBoxUiModel(
    generalPropertiesUiModel: GeneralProperties,
    backgroundPropertiesModel: BackgroundPropertiesModel,
    isDarkModeEnabled: Boolean
): BoxUiModel {
    // Falls back to Color.g() when no color is set or when resolving or parsing yields null.
    val backgroundColor = backgroundPropertiesModel.backgroundColor
        ?.resolveColor(isDarkModeEnabled)
        ?.parseColor() ?: Color.g()

    // Only the image gets the background color; the box keeps the caller's properties unchanged.
    val properties = 0f.let {
        val backgroundModifier = generalPropertiesUiModel
            .modifier.then(Modifier.background(color = backgroundColor))
        val alignment = generalPropertiesUiModel.alignSelfVertical
        val alignHorizontal = generalPropertiesUiModel.alignSelfHorizontal
        // The background is chained after the caller's modifier, so the earlier modifiers apply
        // first.
        val generalProperty = GeneralProperties(it, backgroundModifier, alignment, alignHorizontal, true)

        listOf(PropertyWrapper(generalProperty))
    }

    // The image child is built even without a background image, using the default scale and
    // alignment.
    val imageUiModel = backgroundPropertiesModel.backgroundImage.let {
        val themeUrl = it?.url?.resolveUrl(isDarkModeEnabled).orEmpty()
        ImageUiModel(
            property = properties,
            url = themeUrl,
            scale = it?.scaleType?.toContentScale() ?: ContentScale.d(),
            alignment = it?.position?.toAlignment() ?: Alignment.o()
        )
    }

    val boxProperty = listOf(PropertyWrapper(generalPropertiesUiModel))
    return BoxUiModel(
        properties = boxProperty,
        overflow = listOf(Overflow.Auto),
        children = listOf(imageUiModel, this),
        alignments = null,
        groupDescendants = false
    )
}

/**
 * The when must cover every ScaleType, so a new ScaleType fails to compile until it is mapped
 * here.
 */
fun ScaleType.toContentScale(): ContentScale {
    return when (this) {
        ScaleType.FillScale -> ContentScale.f()
        ScaleType.FitScale -> ContentScale.a()
        ScaleType.CropScale -> ContentScale.d()
    }
}
