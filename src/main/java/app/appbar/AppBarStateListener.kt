/*
 * Turns the app bar's vertical offset into three coarse states and reports only the changes to a
 * subclass. Each offset is classified in onOffsetChanged and checked against the last state in
 * updateState. The subclass callback runs before the stored state is updated.
 */
package app.appbar

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {

    enum class AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts at IDLE, so an app bar first seen mid-scroll reports nothing until it reaches either
     * end.
     */
    private var state: AppBarState = AppBarState.IDLE

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState)

    private fun updateState(appBarLayout: AppBarLayout, latestState: AppBarState) {
        if (state != latestState) {
            onStateChanged(appBarLayout, latestState)
            state = latestState
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.let {
            when {
                verticalOffset == 0 -> updateState(appBarLayout, AppBarState.EXPANDED)
                abs(verticalOffset) >= appBarLayout.totalScrollRange -> updateState(
                    appBarLayout,
                    AppBarState.COLLAPSED
                )
                else -> updateState(appBarLayout, AppBarState.IDLE)
            }
        }
    }
}
