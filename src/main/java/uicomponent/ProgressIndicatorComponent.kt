/*
 * Draws a horizontal row of page indicators for a paged offer layout. renderProgressIndicator
 * works out the page count and current page from LayoutState and builds one label per page. It
 * then marks each indicator as seen, active or upcoming and passes it to renderIndicatorItem. Both
 * functions clamp the incoming index to the last available property entry in the same way.
 */
package uicomponent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import com.raltetia.core.ui.UiEvent
import app.ui.model2.Content
import app.ui.model2.GeneralProperties
import app.ui.model2.IndicatorItemUiModel
import app.ui.model2.OfferPosition.OFFER_POSITION
import app.ui.model2.LayoutState
import app.ui.model2.ProgressIndicatorUiModel
import app.ui.model2.PseudoState
import app.ui.model2.getBreakpointViewCount
import kotlin.math.ceil

/**
 * Renders nothing when the indicator content is empty or the current page is before
 * uiModel.startPosition.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun renderProgressIndicator(
    uiModel: ProgressIndicatorUiModel,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
    index: Int,
    modifier: Modifier = Modifier,
) {

    val breakpointViewCount = getBreakpointViewCount(index, componentState.viewableItems)
    // Rounds up so a partial last page still gets an indicator: 10 offers shown 3 at a time gives
    // ceil(3.33) = 4 pages.
    val numberOfPages =
        ceil(componentState.totalOffer.toDouble() / breakpointViewCount).toInt()

    // Clamps index to the last properties entry, or 0 when properties is null or empty; with two
    // entries, index 5 becomes 1.
    val propertyIndex = if (index > (uiModel.properties?.size ?: 0) - 1) {
        if (uiModel.properties?.isNotEmpty() == true) {
            (uiModel.properties?.size ?: 0) - 1
        } else {
            0
        }
    } else {
        index
    }

    // There is exactly one label per page, so any zero-based page position below numberOfPages
    // indexes texts.
    val texts: List<String> =
        when (val content = uiModel.indicator) {
            is Content.State -> {
                when (content.state) {
                    OFFER_POSITION -> List(numberOfPages) { (it + 1).toString() }
                }
            }

            is Content.Value -> List(numberOfPages) { content.text }

            is Content.EmptyContent -> return
        }

    // The mode is remembered but only read here, so the transition data is always built in Normal
    // mode.
    val transitionMode by remember {
        mutableStateOf(TransitionMode.Normal)
    }
    val containerProperties = uiModel.progressIndicatorProperties?.getOrNull(propertyIndex)?.default
    val transitionData = uiModel.transitionProperty
    val focusState = componentState.darkModeEnabled
    val durationMs = uiModel.transitionDuration
    val transitionStyleData = updateTransitionData(
        transitionMode,
        containerProperties,
        transitionData,
        focusState,
        durationMs
    )

    // One-based current page: currentOffer 4 with 3 per view gives ceil(1.33) + 1 = 3.
    val activeIndex = ceil(componentState.currentOffer / breakpointViewCount.toDouble()) + 1

    if (activeIndex >= uiModel.startPosition) {
        LazyRow(
            modifier = modifier.then(
                getModifier(
                    transitionStyleData, componentState.darkModeEnabled
                )
            )
                .semantics(mergeDescendants = true) {}
                .clearAndSetSemantics {
                    // clearAndSetSemantics replaces the indicators' own semantics. Accessibility
                    // therefore gets either nothing or a single "Offer x of y", where x matches
                    // activeIndex.
                    if (uiModel.accessibilityHidden) {
                        invisibleToUser()
                    } else {
                        contentDescription = "Offer %d of %d".format(
                            ceil(componentState.currentOffer.toDouble() / breakpointViewCount).toInt() + 1,
                            numberOfPages
                        )
                    }
                },
            horizontalArrangement = uiModel.horizontalArrangements[propertyIndex].default,
            verticalAlignment = uiModel.verticalAlignments[propertyIndex].default,
        ) {
            // Indicators before the start position are skipped
            items(numberOfPages - (uiModel.startPosition - 1)) { indicatorIndex ->
                val setPosition = indicatorIndex + (uiModel.startPosition - 1)
                // setPosition is the zero-based page, shifted past the skipped leading indicators:
                // 4 pages with startPosition 2 give items at positions 1, 2 and 3. Positions below
                // ceil(currentOffer / viewCount) are pages already passed.
                if (setPosition < ceil((componentState.currentOffer.toDouble() / breakpointViewCount))) {
                    val indicatorItem =
                        uiModel.seenIndicatorItem ?: uiModel.indicatorItem
                    // The raw index is passed, and renderIndicatorItem clamps it against the
                    // item's own properties.
                    renderIndicatorItem(
                        indicatorItem = indicatorItem,
                        texts = texts,
                        indicatorIndex = setPosition,
                        componentState = componentState,
                        onEventSent = onEventSent,
                        propertyIndex = index,
                    )
                } else if (setPosition == ceil(
                        (componentState.currentOffer.toDouble() / breakpointViewCount)
                    )
                        .toInt()
                ) {
                    // The position equal to that rounded value is the current page, for example
                    // position 2 for currentOffer 4 with 3 per view. Its look falls back from
                    // active to seen to plain.
                    val indicatorItem =
                        uiModel.activeIndicatorItem
                            ?: uiModel.seenIndicatorItem ?: uiModel.indicatorItem
                    renderIndicatorItem(
                        indicatorItem = indicatorItem,
                        texts = texts,
                        indicatorIndex = setPosition,
                        componentState = componentState,
                        onEventSent = onEventSent,
                        propertyIndex = index,
                    )
                } else {
                    renderIndicatorItem(
                        indicatorItem = uiModel.indicatorItem,
                        texts = texts,
                        indicatorIndex = setPosition,
                        componentState = componentState,
                        onEventSent = onEventSent,
                        propertyIndex = index,
                    )
                }
            }
        }
    }
}

/**
 * Draws one indicator as a Box styled by the item's property at the clamped slot. The label is
 * added only when it is non-empty, so an empty Content.Value text leaves bare boxes.
 */
@Composable
private fun renderIndicatorItem(
    indicatorItem: IndicatorItemUiModel,
    texts: List<String>,
    indicatorIndex: Int,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
    propertyIndex: Int,
    modifier: Modifier = Modifier,
) {
    // Uses the same clamping as the caller, but against this item's properties, which may have a
    // different size.
    val indicatorItemPropertyIndex = if (propertyIndex > (indicatorItem.properties?.size ?: 0) - 1) {
        if (indicatorItem.properties?.isNotEmpty() == true) {
            (indicatorItem.properties?.size ?: 0) - 1
        } else {
            0
        }
    } else {
        propertyIndex
    }
    val setModifier: Modifier =
            indicatorItem.properties?.getOrNull(indicatorItemPropertyIndex)?.default?.modifier
                    ?: Modifier
    Box(
        modifier = modifier
            .then(setModifier)
            .semantics(mergeDescendants = true) {},
        contentAlignment = indicatorItem.contentAlignments[indicatorItemPropertyIndex].default,
    ) {
        if (texts[indicatorIndex].isNotEmpty()) {
            TextComponent(
                indicatorItem.basicTextUiModel.copy(
                    properties = indicatorItem.properties?.map {
                        // The text reuses the item's properties list with every default replaced
                        // by one fixed GeneralProperties. The item's own modifier goes on the Box
                        // instead.
                        it.copy(default = GeneralProperties(null, Modifier, null, null, false))
                    }, styling = indicatorItem.basicTextUiModel.styling.map {
                        // Sets this page's label as the text of every styling entry.
                        it.copy(default = it.default.copy(text = Content.Value(texts[indicatorIndex])))
                    }),
                propertyIndex, componentState, PseudoState(), onEventSent = onEventSent
            )
        }
    }
}
