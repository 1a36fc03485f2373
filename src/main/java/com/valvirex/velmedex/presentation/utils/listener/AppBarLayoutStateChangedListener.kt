/*
 * Turns app bar scroll offsets into three states and calls onStateChanged only when the state
 * differs from the last one reported. An offset of 0 is expanded, and an offset whose magnitude
 * reaches the total scroll range is collapsed. Anything in between is idle.
 */
package com.valvirex.velmedex.presentation.utils.listener

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarLayoutStateChangedListener : AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first idle offset triggers no callback.
     */
    private var currentState = ToolbarState.IDLE

    enum class ToolbarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, scrollOffset: Int) {
        appBarLayout?.let { layout ->
            when {
                scrollOffset == 0 -> notifyStateChange(layout, ToolbarState.EXPANDED)
                abs(scrollOffset) >= layout.totalScrollRange -> notifyStateChange(layout, ToolbarState.COLLAPSED)
                else -> notifyStateChange(layout, ToolbarState.IDLE)
            }
        }
    }

    private fun notifyStateChange(appBarLayout: AppBarLayout, state: ToolbarState) {
        if (currentState != state) {
            onStateChanged(appBarLayout, state)
            currentState = state
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: ToolbarState)
}
