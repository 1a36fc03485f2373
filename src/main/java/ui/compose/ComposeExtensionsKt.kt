package ui.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.window.layout.WindowMetricsCalculator

@Composable
internal fun Activity.calculateCurrentBreakpoint(breakpoints: List<Int>): Int {
    // Width is in dp. Example with breakpoints [600, 840]: 500 gives 0, 700 gives 1, 900 gives 2.
    val windowSize = calculateWindowSize()
    val width = windowSize.width.value
    var breakpointIndex = -1
    // The last breakpoint met wins, so the list must be ascending; an empty list always gives 0.
    breakpoints.forEachIndexed { index, breakpoint ->
        if (width.toInt() >= breakpoint) {
            breakpointIndex = index
        }
    }
    return breakpointIndex + 1
}

/**
 * Calculates the window size for a given activity.
 *
 * @param activity  an instance of Activity
 * @return DpSize
 */
@Composable
internal fun Activity.calculateWindowSize(): DpSize {
    // Read so that a configuration change recomposes and recalculates the size
    LocalConfiguration.current
    val density = LocalDensity.current
    // Bounds come in pixels and are converted with the current density, e.g. 1080 px at 2.625 is
    // about 411 dp.
    val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
    return with(density) { windowMetrics.bounds.toComposeRect().size.toDpSize() }
}
