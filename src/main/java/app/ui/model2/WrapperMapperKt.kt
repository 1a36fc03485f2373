package app.ui.model2

import app.layout.model.GeneralPropertiesModel
import app.layout.model.OverlayModel
import app.layout.model.Option
import app.layout.model.StatelessStylingBlock
import app.layout.model.StyledTransition
import app.layout.model.Transition2
import app.layout.model.Visibility
import app.layout.model.resolveColor
import app.layout.model.resolveUrl

/**
 * Returns null when no align-self is set, so the caller falls back to the wrapper's alignment.
 */
private fun resolveTextAlignment(properties: StatelessStylingBlock<GeneralPropertiesModel>?): j1.b_2? {
    return when (properties?.value?.childPropertiesModel?.horizontalAlignSelf) {
        Option.First -> j1.b_2.a.e()
        Option.Second -> j1.b_2.a.b()
        Option.Third -> j1.b_2.a.m()
        else -> null
    }
}

private fun resolveAlignment(
    wrapperVerticalAlignments: StatelessStylingBlock<Visibility>?,
    wrapperHorizontalArrangements: StatelessStylingBlock<Transition2>?
): j1.b_2 {
    // The vertical alignment picks the group and the horizontal arrangement picks the entry within
    // it; a missing arrangement counts as FadeTransition.
    val verticalAlignment = wrapperVerticalAlignments?.value
    if (verticalAlignment != null) {
        return when (verticalAlignment) {
            Visibility.GoneState -> when (wrapperHorizontalArrangements?.value ?: Transition2.FadeTransition) {
                Transition2.SlideTransition -> j1.b_2.a.o()
                Transition2.FadeTransition -> j1.b_2.a.m()
                Transition2.NoTransition -> j1.b_2.a.n()
                else -> j1.b_2.a.m()
            }

            Visibility.VisibleState -> when (wrapperHorizontalArrangements?.value ?: Transition2.FadeTransition) {
                Transition2.SlideTransition -> j1.b_2.a.h()
                Transition2.FadeTransition -> j1.b_2.a.e()
                Transition2.NoTransition -> j1.b_2.a.f()
                else -> j1.b_2.a.e()
            }

            Visibility.HiddenState -> when (wrapperHorizontalArrangements?.value ?: Transition2.FadeTransition) {
                Transition2.SlideTransition -> j1.b_2.a.d()
                Transition2.FadeTransition -> j1.b_2.a.b()
                Transition2.NoTransition -> j1.b_2.a.c()
                else -> j1.b_2.a.b()
            }

            else -> j1.b_2.a.e()
        }
    }

    // Without a vertical alignment only the horizontal arrangement decides
    val horizontalAlignment = wrapperHorizontalArrangements?.value
    // Gives the same results as the VisibleState group above, so VisibleState and an absent
    // vertical alignment resolve alike.
    if (horizontalAlignment != null) {
        return when (horizontalAlignment) {
            Transition2.SlideTransition -> j1.b_2.a.h()
            Transition2.FadeTransition -> j1.b_2.a.e()
            Transition2.NoTransition -> j1.b_2.a.f()
            else -> j1.b_2.a.e()
        }
    }
    // Reached only when both the alignment and the arrangement are null.
    return j1.b_2.a.m()
}

internal fun OverlayModel.toRenderModel(isDarkModeEnabled: Boolean): OverlayUiModel {
    // Each block is paired with containerProperties by index. With 3 blocks and 1 container,
    // blocks 1 and 2 get null styling and weight.
    val propertiesComponentStyle = this.properties?.mapIndexed { index, properties ->
        styleProperties(
            properties,
            null,
            this.containerProperties?.getOrNull(index)?.styling,
            this.containerProperties?.getOrNull(index)?.weight,
            isDarkModeEnabled
        )
    }

    // An align-self on the first properties block takes precedence over the wrapper's alignment
    val alignment = resolveTextAlignment(this.properties?.firstOrNull())
        ?: resolveAlignment(
            this.overlayWrapper?.containerProperties?.getOrNull(0)?.alignments,
            this.overlayWrapper?.containerProperties?.getOrNull(0)?.arrangements
        )

    val allowBackdropToClose = this.settings?.allowBackdropToClose ?: false

    // Only the first wrapper background is read. The backdrop image exists only when a light path
    // is set, and its dark path may still be null.
    val backdropImage = this.overlayWrapper?.backgrounds?.getOrNull(0)?.value?.backgroundImage?.url?.lightPath
        ?.let { lightPath ->
            ImageSource(
                url = lightPath,
                darkUrl = this.overlayWrapper?.backgrounds?.getOrNull(0)?.value?.backgroundImage?.url?.darkPath
            )
        }

    val backdropImageScale = this.overlayWrapper?.backgrounds?.getOrNull(0)?.value?.backgroundImage?.scaleType
        ?.toContentScale()
        ?: c2.f_2.a.d()

    val backdropImageAlignment = this.overlayWrapper?.backgrounds?.getOrNull(0)?.value?.backgroundImage?.position
        ?.toAlignment()
        ?: j1.b_2.a.e()

    // The backdrop and the content background fall back to different defaults.
    val backgroundColor = this.overlayWrapper?.backgrounds?.getOrNull(0)?.value?.backgroundColor
        ?.let { resolveColor(it, isDarkModeEnabled) }
        ?.toBackgroundType()
        ?: p1.p1_2.b.g()

    val childrenComponentStyle = this.properties?.mapIndexed { index, properties ->
        stylesChildProperties(properties, this.containerProperties?.getOrNull(index))
    }

    val mappedChildren = this.childrenAsList.map { child ->
        child.toBackground(isDarkModeEnabled)
    }

    // Unlike the backdrop image, this always has a path and defaults to a different alignment.
    val image = this.properties?.firstOrNull()?.value?.background?.backgroundImage?.let { background ->
        ImageUiModel(
            colorFilter = null,
            path = background.url.resolveUrl(isDarkModeEnabled),
            scale = background.scaleType?.toContentScale() ?: c2.f_2.a.d(),
            alignment = background.position?.toAlignment() ?: j1.b_2.a.o()
        )
    }

    val backgroundType = this.properties?.firstOrNull()?.value?.background?.backgroundColor
        ?.let { resolveColor(it, isDarkModeEnabled) }
        ?.toBackgroundType()
        ?: p1.p1_2.b.f()

    // There is one overflow per container, and null or empty containers still yield a single Auto
    // entry.
    val overflow = this.containerProperties
        ?.map { it.overflow?.value.toOverflow() }
        ?.takeIf { it.isNotEmpty() }
        ?: listOf(IntArrayHandler.Auto)

    // Any other transition type gives no initial animation and a duration of 0.
    val initialAnimation = (this.propertiesTransition as? StyledTransition)?.animation?.let {
        getOverlayTransition(it.initialState, it.targetState)
    }

    val animationDuration = (this.propertiesTransition as? StyledTransition)?.animationDuration ?: 0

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
