/*
 * Renders a horizontal pager of offers whose items per view, peek padding, gaps, alignment and
 * container style are chosen from lists indexed by a breakpoint. The pager and the layout's
 * current offer are kept in step in both directions: settled swipes are debounced and reported
 * upward as events, and changes to the current offer scroll the pager back when the breakpoint
 * shows at most one item. Each page's content is drawn by a MarketingRoute feature taken from the
 * SDK provider, and its events are passed on to the parent. Private helpers compute the spoken
 * page readout, the start and end peek padding, whether automatic scrolling is allowed, and each
 * page's width.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.ui.UiEvent
import com.raltetia.roktsdk.di.LocalSdkProvider
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import marketing2.MarketingRoute
import app.ui.model2.CarouselUiModel
import app.ui.model2.LayoutState
import app.ui.model2.LengthSpec
import app.ui.model2.getBreakpointViewCount
import uicomponent.TransitionMode
import uicomponent.getModifier
import uicomponent.updateTransitionData
import kotlin.math.ceil

private const val SNAP_VELOCITY_THRESHOLD = 20

/**
 * Passed as beyondViewportPageCount, so this many pages on each side of the visible ones stay
 * composed.
 */
private const val OFFSCREEN_PAGE_COUNT = 5

/**
 * Milliseconds the current page must stay unchanged before the swipe is reported.
 */
private const val DEBOUNCE_SWIPEABLE_TIMEOUT = 300L

/**
 * Filled by getAccessibilityDescription with a one-based page number and a page count, both
 * counted in groups of visible items.
 */
private const val ACCESSIBILITY_READOUT_TEXT = "Page %d of %d"

@OptIn(ExperimentalFoundationApi::class, FlowPreview::class)
@Composable
internal fun Carousel(
    uiModel: CarouselUiModel,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val aStateFeatures = LocalSdkProvider.current.features
    val partnerAppConfigMode: PartnerAppConfigMode? =
        LocalSdkProvider.current.partnerInfo.partnerAppConfigMode
    // The feature is looked up by its class; if it is absent or of another type, composition stops
    // with an IllegalStateException.
    val featureOne = aStateFeatures[MarketingRoute::class.java] as? MarketingRoute
        ?: error("Unable to find '${MarketingRoute::class.java}' feature.")
    // The page count lambda reads totalOffer, so the pager's page count follows changes to the
    // layout state.
    val pagerState = rememberPagerState(initialPage = componentState.currentOffer) { componentState.totalOffer }
    val focusRequester = remember { FocusRequester() }

    // Observe swiping page changes and notify the parent to update the current offer index
    LaunchedEffect(pagerState) {
        // Only a page index that stays the same for the debounce period is sent, together with the
        // breakpoint's view count.
        snapshotFlow { pagerState.currentPage }
            // Debounce to skip intermediate pages while swiping
            .debounce { DEBOUNCE_SWIPEABLE_TIMEOUT }
            .collect { index ->
                onEventSent(
                    UiEvent.NextOfferProgressed(
                        index,
                        getBreakpointViewCount(breakpointIndex, uiModel.breakpoints)
                    )
                )
            }
    }

    // Observe changes to the current offer index, and update the pager to the correct page
    LaunchedEffect(componentState.currentOffer) {
        // This effect is keyed on currentOffer, so it reruns each time the parent changes it.
        val canAutomaticallyScroll = shouldAllowNavigateToNext(breakpointIndex, uiModel.breakpoints)
        if (canAutomaticallyScroll) {
            // Launched in the SDK's scope rather than the effect's, so a running scroll animation
            // is not cancelled when this effect restarts.
            sdkState.coroutineScope.launch {
                // Skips the scroll when the pager already shows the offer, as happens when the
                // change came from a swipe reported above.
                if (componentState.currentOffer != pagerState.currentPage) {
                    pagerState.animateScrollToPage(componentState.currentOffer)
                    // Focus is requested only after the animation has finished, so the
                    // accessibility readout is announced for the new page.
                    focusRequester.requestFocus()
                }
            }
        }
    }

    val viewWidth = remember { mutableStateOf(0) }
    // Clamps the breakpoint index to the last entry of properties; for example, with 3 entries and
    // breakpoint 5 this gives 2, and with null or empty properties it gives 0.
    val pageIndex = if (breakpointIndex <= (uiModel.properties?.size ?: 0) - 1) {
        breakpointIndex
    } else if (!uiModel.properties.isNullOrEmpty()) {
        (uiModel.properties?.size ?: 1) - 1
    } else {
        0
    }
    // Starts as Normal and is not changed in this function, so the style below is always resolved
    // for the Normal mode.
    val transitionMode = remember { mutableStateOf(TransitionMode.Normal) }
    val currentSelectedPage = transitionMode.value
    // Null when carouselProperties is missing or has no entry at pageIndex.
    val containerProperties = uiModel.carouselProperties?.getOrNull(pageIndex)?.default

    val componentStyle = updateTransitionData(
        transitionMode = currentSelectedPage,
        properties = containerProperties,
        transitionProperty = uiModel.transitionProperty,
        darkModeEnabled = componentState.isDarkModeEnabled,
        duration = uiModel.transitionDuration
    )

    // The focus requester lets the carousel take focus again after scrolling to a new page
    val focusRequesterModifier = Modifier
        .semantics {
            // For example, with current offer 3, two items per view and 5 offers, ceil(1.5)+1 and
            // ceil(2.5) give "Page 3 of 3".
            contentDescription = getAccessibilityDescription(
                currentOffer = componentState.currentOffer,
                breakpointIndex = breakpointIndex,
                uiModel = uiModel,
                componentState = componentState
            )
        }
        .focusRequester(focusRequester)
        .focusable()

    Box(
        modifier = focusRequesterModifier
    ) {
        val containerModifier = (
            modifier.then(getModifier(componentStyle, componentState.isDarkModeEnabled))
                .onSizeChanged {
                    // Storing the measured width in state triggers recomposition, so Weight peek
                    // padding is 0 until the first measurement.
                    viewWidth.value = it.width
                }
            )

        // Unlike gaps and carouselProperties, this is read by index without a fallback, so
        // contentAlignments needs an entry at pageIndex.
        val contentAlignment = uiModel.contentAlignments[pageIndex].default
        val viewableItems = carouselPageSize(breakpointIndex, uiModel.breakpoints)
        val peekThroughDimension = getPeekThroughDimension(
            viewableItemsIndex = breakpointIndex,
            viewWidth = viewWidth.value,
            peekThroughSizes = uiModel.peekThroughSize,
            density = LocalDensity.current,
            currentOffer = componentState.currentOffer,
            totalOffer = componentState.totalOffer,
            viewableItemsList = uiModel.breakpoints
        )
        val pageSpacing = uiModel.gaps?.getOrNull(pageIndex)?.default ?: 0.dp
        // The snap distance limits a fling to at most one view's worth of pages.
        HorizontalPager(
            state = pagerState,
            modifier = containerModifier,
            contentPadding = peekThroughDimension,
            pageSize = viewableItems,
            beyondViewportPageCount = OFFSCREEN_PAGE_COUNT,
            pageSpacing = pageSpacing,
            verticalAlignment = contentAlignment,
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                pagerSnapDistance = PagerSnapDistance.atMost(
                    getBreakpointViewCount(breakpointIndex, uiModel.breakpoints)
                )
            )
        ) { page ->
            featureOne.renderContent(
                offset = page,
                mode = partnerAppConfigMode,
                onFeatureDone = {
                    if (it) onEventSent(UiEvent.CloseClicked)
                },
                onEvent = { event ->
                    if (event is UiEvent.ResponseButtonSelected) {
                        // moveToNextOffer is true only when the breakpoint shows exactly one item
                        // per view.
                        onEventSent(
                            event.copy(
                                moveToNextOffer = getBreakpointViewCount(
                                    breakpointIndex,
                                    uiModel.breakpoints
                                ) == 1
                            )
                        )
                    } else {
                        onEventSent(event)
                    }
                },
            )
            // Keyed on Unit, this runs each time a page enters composition, so each composed page
            // sends FirstOfferLoaded again.
            LaunchedEffect(Unit) {
                onEventSent(
                    UiEvent.FirstOfferLoaded(getBreakpointViewCount(breakpointIndex, uiModel.breakpoints))
                )
            }
        }
    }
}

/**
 * Turns the current offer into a one-based page number and the total offer count into a page
 * count, each divided by the breakpoint's view count and rounded up.
 */
private fun getAccessibilityDescription(
    currentOffer: Int,
    breakpointIndex: Int,
    uiModel: CarouselUiModel,
    componentState: LayoutState
): String {
    return String.format(
        ACCESSIBILITY_READOUT_TEXT,
        ceil(currentOffer.toDouble() / getBreakpointViewCount(breakpointIndex, uiModel.breakpoints)).toInt() + 1,
        ceil(componentState.totalOffer.toDouble() / getBreakpointViewCount(breakpointIndex, uiModel.breakpoints)).toInt()
    )
}

/**
 * Returns pager content padding that lets neighbouring pages peek in; the size comes from the
 * breakpoint's LengthSpec, and either side is dropped at the start or end of the list.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
private fun getPeekThroughDimension(
    viewableItemsIndex: Int,
    viewWidth: Int,
    peekThroughSizes: List<LengthSpec>,
    density: Density,
    currentOffer: Int,
    totalOffer: Int,
    viewableItemsList: List<Int>,
): PaddingValues {
    val viewableItems = getBreakpointViewCount(viewableItemsIndex, viewableItemsList)

    if (peekThroughSizes.isEmpty()) return PaddingValues(0.dp)
    // Out-of-range breakpoint indexes fall back to the last spec.
    val currentSpec = peekThroughSizes[if (viewableItemsIndex > peekThroughSizes.size - 1) {
        peekThroughSizes.size - 1
    } else {
        viewableItemsIndex
    }]

    val start = when (currentSpec) {
        is LengthSpec.Fixed -> currentSpec.value.dp
        is LengthSpec.Weight -> with(density) { (viewWidth * (currentSpec.value / 100)).toDp() }
    }

    // For example, with 2 items per view, 5 offers and current offer 3, 3+2 >= 5 marks the end, so
    // no end padding is added; with 1 item per view only offer 4 of 5 counts as last.
    val isLastOffer = (viewableItems > 1 && currentOffer + viewableItems >= totalOffer) ||
        (viewableItems == 1 && currentOffer >= totalOffer - 1)
    val end = if (isLastOffer) 0.dp else start

    // With several items per view, the start peek appears only once currentOffer is greater than
    // the view count; with 2 per view it is hidden at offer 2 and shown at offer 3.
    val showStart = currentOffer != 0 && (viewableItems <= 1 || currentOffer > viewableItems)

    val startPadding = if (showStart) start else 0.dp
    return PaddingValues(start = startPadding, end = end)
}

/**
 * Allows scrolling when no breakpoints are given or when the clamped breakpoint entry shows at
 * most one item.
 */
private fun shouldAllowNavigateToNext(breakpointIndex: Int, viewableItemsList: List<Int>): Boolean {
    return viewableItemsList.isEmpty() ||
        (viewableItemsList[if (breakpointIndex > viewableItemsList.size - 1) {
            viewableItemsList.size - 1
        } else {
            breakpointIndex
        }] <= 1)
}

/**
 * Builds a PageSize that, on each measurement, splits the pager's available width among the
 * breakpoint's view count.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun carouselPageSize(
    breakpointIndex: Int,
    viewableItemsList: List<Int>
) = object : PageSize {
    override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int {
        val pageSize = getBreakpointViewCount(breakpointIndex, viewableItemsList)
        // Gaps between visible pages are subtracted first; integer division then drops the
        // remainder, so 1000px split over 3 items with no gap gives 333px pages.
        return (availableSpace - pageSpacing * (pageSize - 1)) / pageSize
    }
}
