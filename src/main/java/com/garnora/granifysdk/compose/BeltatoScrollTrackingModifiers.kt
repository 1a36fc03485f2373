/*
 * Two Compose modifiers turn scroll changes of a lazy list or a ScrollState into ScrollStatistics
 * events, published through ComposeViewWasScrolledNotifier. Each remembers the last published
 * position, reruns an effect whenever the observed scroll position changes, and computes a
 * distance and a visible percentage. It publishes the event, then stores the new position for the
 * next delta. The modifier chain itself is returned unchanged.
 */
package com.garnora.granifysdk.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.garnora.granifysdk.featureTracking.ScrollStatistics
import com.garnora.granifysdk.helpers.ComposeViewWasScrolledNotifier
import kotlin.math.abs

fun Modifier.beltatoLazyListScrollTrackingModifier(state: LazyListState) = composed {
    val previousPosition = remember {
        mutableStateOf(0)
    }
    // Reading these during composition triggers recomposition when they change, and they key the
    // effect below.
    var firstVisibleItemIndex = state.firstVisibleItemIndex
    var firstVisibleItemScrollOffset = state.firstVisibleItemScrollOffset

    LaunchedEffect(firstVisibleItemIndex, firstVisibleItemScrollOffset) {
        val totalItemsCount = state.layoutInfo.totalItemsCount
        val lastVisibleEntry =
            state.firstVisibleItemIndex + state.layoutInfo.visibleItemsInfo.size
        // Example: first index 10 with 5 visible items out of 30 gives 15 / 30 * 100 = 50.
        val scrollPercentage =
            if (totalItemsCount > 0) (lastVisibleEntry.toDouble() / totalItemsCount) * 100 else 0.0

        // Pixel position estimated from the size of the first visible item
        val newPosition =
            state.firstVisibleItemIndex * (if (state.layoutInfo.visibleItemsInfo.isEmpty()) 0 else state.layoutInfo.visibleItemsInfo.first().size) + state.firstVisibleItemScrollOffset

        // On the first run the previous position is 0, so the delta equals the whole position.
        val scrollValue =
            newPosition - previousPosition.value
        val scrollStatistics = ScrollStatistics(
            previousPosition = previousPosition.value,
            scrollDistance = abs(scrollValue),
            scrollTop = newPosition,
            scrollPercentage
        )
        ComposeViewWasScrolledNotifier.publish(
            scrollStatistics
        )
        // This is updated only after publishing, so the next delta is measured from this event.
        previousPosition.value = newPosition
    }

    // The modifier has no visual effect; tracking happens only through the effect.
    this
}

fun Modifier.beltatoVerticalScrollTrackingModifier(scrollState: ScrollState) = composed {
    val previousPosition = remember {
        mutableStateOf(0)
    }
    val scrollPosition = scrollState.value
    LaunchedEffect(scrollPosition) {
        val newPosition = scrollState.value
        val scrollValue = newPosition - previousPosition.value
        // Example: viewport 500, value 250, max 1000 gives 750 / 1500 * 100 = 50.
        val scrollPercentage =
            ((scrollState.viewportSize + newPosition).toDouble() /
                    (scrollState.maxValue + scrollState.viewportSize)) * 100

        val scrollStatistics = ScrollStatistics(
            previousPosition = previousPosition.value,
            scrollDistance = abs(scrollValue),
            scrollTop = newPosition,
            scrollPercentage
        )
        ComposeViewWasScrolledNotifier.publish(
            scrollStatistics
        )
        previousPosition.value = newPosition
    }

    this
}
