/*
 * Converts an OverlayModel into an OverlayUiModel in one pass. The content alignment comes from an
 * align-self on the first properties block, or else from the overlay wrapper's first container
 * properties. The backdrop image, colour and placement are read from the wrapper's first
 * background entry. Per-block styles pair each properties entry with the container properties at
 * the same index. The dark-mode flag is passed to every colour, URL and child mapping so that they
 * all resolve against one theme.
 */
package app.ui.model2

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.layout.model.GeneralPropertiesModel
import app.layout.model.OverlayModel
import app.layout.model.Option
import app.layout.model.StatelessStylingBlock
import app.layout.model.StyledTransition
import app.layout.model.TransitionType
import app.layout.model.Visibility
import app.layout.model.resolveColor
import app.layout.model.resolveUrl

/**
 * Reads the default block's horizontalAlignSelf: First, Second and Third map to Center,
 * BottomCenter and TopCenter. Any other value, or a null anywhere in the chain, returns null so
 * that the caller falls back to resolveAlignment.
 */
private fun resolveTextAlignment(properties: StatelessStylingBlock<GeneralPropertiesModel>?): Alignment? {
    return when (properties?.default?.childPropertiesModel?.horizontalAlignSelf) {
        Option.First -> Alignment.Center
        Option.Second -> Alignment.BottomCenter
        Option.Third -> Alignment.TopCenter
        else -> null
    }
}

/**
 * The vertical value picks the row (GoneState is top, VisibleState is centre, HiddenState is
 * bottom) and the horizontal value picks the column (SlideTransition is start, FadeTransition is
 * centre, NoTransition is end); for example, HiddenState with NoTransition gives BottomEnd.
 */
private fun resolveAlignment(
    wrapperVerticalAlignments: StatelessStylingBlock<Visibility>?,
    wrapperHorizontalArrangements: StatelessStylingBlock<TransitionType>?
): Alignment {
    val verticalAlignment = wrapperVerticalAlignments?.default
    if (verticalAlignment != null) {
        return when (verticalAlignment) {
            // A missing horizontal value is treated as FadeTransition, so GoneState alone yields
            // TopCenter.
            Visibility.GoneState -> when (wrapperHorizontalArrangements?.default ?: TransitionType.FadeTransition) {
                TransitionType.SlideTransition -> Alignment.TopStart
                TransitionType.FadeTransition -> Alignment.TopCenter
                TransitionType.NoTransition -> Alignment.TopEnd
                else -> Alignment.TopCenter
            }

            Visibility.VisibleState -> when (wrapperHorizontalArrangements?.default ?: TransitionType.FadeTransition) {
                TransitionType.SlideTransition -> Alignment.CenterStart
                TransitionType.FadeTransition -> Alignment.Center
                TransitionType.NoTransition -> Alignment.CenterEnd
                else -> Alignment.Center
            }

            Visibility.HiddenState -> when (wrapperHorizontalArrangements?.default ?: TransitionType.FadeTransition) {
                TransitionType.SlideTransition -> Alignment.BottomStart
                TransitionType.FadeTransition -> Alignment.BottomCenter
                TransitionType.NoTransition -> Alignment.BottomEnd
                else -> Alignment.BottomCenter
            }

            else -> Alignment.Center
        }
    }

    // Without a vertical alignment only the horizontal arrangement decides
    val horizontalAlignment = wrapperHorizontalArrangements?.default
    if (horizontalAlignment != null) {
        return when (horizontalAlignment) {
            TransitionType.SlideTransition -> Alignment.CenterStart
            TransitionType.FadeTransition -> Alignment.Center
            TransitionType.NoTransition -> Alignment.CenterEnd
            else -> Alignment.Center
        }
    }
    // Only when both inputs are absent is the result TopCenter, unlike the Center used for
    // unrecognised values above.
    return Alignment.TopCenter
}

internal fun OverlayModel.toRenderModel(isDarkModeEnabled: Boolean): OverlayUiModel {
    // Builds one style per properties block, taking the borders and blurs from the container
    // properties at the same index; getOrNull passes null when that list is shorter or absent, and
    // the whole result is null when properties is null.
    val propertiesComponentStyle = this.properties?.mapIndexed { index, properties ->
        toStyleStateWithShadow(
            properties,
            null,
            this.containerProperties?.getOrNull(index)?.borderPropertiesModels,
            this.containerProperties?.getOrNull(index)?.blurs,
            isDarkModeEnabled
        )
    }

    // An align-self on the first properties block takes precedence over the wrapper's alignment
    val alignment = resolveTextAlignment(this.properties?.firstOrNull())
        ?: resolveAlignment(
            this.overlayWrapper?.containerProperties?.getOrNull(0)?.alignments,
            this.overlayWrapper?.containerProperties?.getOrNull(0)?.arrangements
        )

    // Defaults to false when either the settings or the flag is missing.
    val allowBackdropToClose = this.settings?.allowBackdropToClose ?: false

    // A backdrop image is created only when a light URL exists; the dark URL may still be null.
    val backdropImage = this.overlayWrapper?.background?.getOrNull(0)?.default?.backgroundImage?.url?.light
        ?.let { lightPath ->
            ThemeUrlUiModel(
                urlLight = lightPath,
                urlDark = this.overlayWrapper?.background?.getOrNull(0)?.default?.backgroundImage?.url?.dark
            )
        }

    val backdropImageScale = this.overlayWrapper?.background?.getOrNull(0)?.default?.backgroundImage?.scaleType
        ?.toContentScale()
        ?: ContentScale.Crop

    val backdropImageAlignment = this.overlayWrapper?.background?.getOrNull(0)?.default?.backgroundImage?.position
        ?.toAlignment()
        ?: Alignment.Center

    // Resolves the wrapper's background colour for the current theme; it becomes Color.Unspecified
    // when any step yields null.
    val backgroundColor = this.overlayWrapper?.background?.getOrNull(0)?.default?.backgroundColor
        ?.resolveColor(isDarkModeEnabled)
        ?.parseColor()
        ?: Color.Unspecified

    // Pairs by index like the list above, but passes the whole container properties block, which
    // may be null past its end.
    val childrenComponentStyle = this.properties?.mapIndexed { index, properties ->
        toStyleState(properties, this.containerProperties?.getOrNull(index))
    }

    val mappedChildren = this.children.map { child ->
        child.toUiModel(isDarkModeEnabled)
    }

    // The image comes from the first properties block and defaults to TopStart alignment, whereas
    // the backdrop defaults to Center.
    val image = this.properties?.firstOrNull()?.default?.background?.backgroundImage?.let { background ->
        ImageUiModel(
            properties = null,
            url = background.url.resolveUrl(isDarkModeEnabled),
            scale = background.scaleType?.toContentScale() ?: ContentScale.Crop,
            alignment = background.position?.toAlignment() ?: Alignment.TopStart
        )
    }

    val backgroundType = this.properties?.firstOrNull()?.default?.background?.backgroundColor
        ?.resolveColor(isDarkModeEnabled)
        ?.parseColor()
        ?: Color.Transparent

    // One overflow per container block; a null or empty list becomes a single Auto entry.
    val overflow = this.containerProperties
        ?.map { toOverflow(it.overflow?.default) }
        ?.takeIf { it.isNotEmpty() }
        ?: listOf(Overflow.Auto)

    // Only a StyledTransition supplies a style and duration; any other transition gives a null
    // initial animation and a duration of 0.
    val initialAnimation = (this.propertiesTransition as? StyledTransition)?.style?.let {
        toComponentStyle(it.property, it.containerProperty)
    }

    val animationDuration = (this.propertiesTransition as? StyledTransition)?.duration ?: 0

    // The arguments are positional, so their order must match the OverlayUiModel constructor's
    // parameter order.
    return OverlayUiModel(
        propertiesComponentStyle,
        alignment,
        backdropImage,
        backdropImageAlignment,
        backdropImageScale,
        allowBackdropToClose,
        backgroundColor,
        childrenComponentStyle,
        mappedChildren,
        image,
        backgroundType,
        overflow,
        initialAnimation,
        animationDuration
    )
}
