/*
 * Wraps an activity's window callback with a TouchDetectorWindowCallback that feeds touch
 * statistics and, when a scrollable view is given, scroll statistics. setUpFeatureTracking is the
 * entry point and runs under state.runSynced. When the activity differs from the page's current
 * one, it restores the previous window's saved callback, saves the new one and installs the
 * wrapper. For the same activity it only swaps the scroll callback and reapplies the safe area to
 * active offers.
 */
package com.garnora.granifysdk.state

import androidx.fragment.app.FragmentActivity

import com.fullstory.FS
import com.garnora.granifysdk.featureTracking.ActivityTracker
import com.garnora.granifysdk.featureTracking.FeatureTracker
import com.garnora.granifysdk.featureTracking.TouchDetectorWindowCallback
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.util.ThreadDispatcher

class StateActivityHandler(
    val state: State,
    private val featureTracker: FeatureTracker,
    private val activityTracker: ActivityTracker
) {
    private fun setTouchDetectorWindowCallback(currentActivity: FragmentActivity, scrollableView: ScrollableView?) {
        // The existing callback is handed to the wrapper, so touch detection sits on top of it.
        val originalCallback = currentActivity.window.callback
        currentActivity.window.callback =
            TouchDetectorWindowCallback(
                originalCallback,
                currentActivity, featureTracker.touchStatistics::update,
                activityTracker,
                {
                    // With no scrollable view, scroll events update nothing.
                    scrollableView?.let { view ->
                        state.runSynced {
                            featureTracker.scrollStatistics.update(view)
                        }
                    }
                }
            )
        // Re-registers the window with FS after its callback has been replaced.
        FS.trackWindow(currentActivity.window)
    }

    private fun updateOnScrollCallback(currentActivity: FragmentActivity, scrollableView: ScrollableView?) {
        // Only a window that already carries the wrapper is changed; otherwise this does nothing.
        if (currentActivity.window.callback is TouchDetectorWindowCallback) {
            val callback = currentActivity.window.callback as TouchDetectorWindowCallback
            if (scrollableView == null) {
                // Clearing the callback stops scroll tracking for this activity while touch
                // tracking continues.
                callback.onScrollCallback = null
            } else {
                callback.onScrollCallback = {
                    state.runSynced {
                        featureTracker.scrollStatistics.update(scrollableView)
                    }
                }
            }
        }
    }

    internal fun reapplySafeArea(safeAreaCallback: (() -> SliderMargins)?) {
        ThreadDispatcher().runOnMain {
            state.runSynced {
                // With no session, or no active offers, nothing is relaid out.
                session?.activeOffers?.forEach {
                    it.value.onLayoutChange(safeAreaCallback)
                }
            }
        }
    }

    fun setUpFeatureTracking(newActivity: FragmentActivity,
                             safeAreaCallback: (() -> SliderMargins)?,
                             scrollableView: ScrollableView?) {
        state.runSynced {
            // If page is null, any activity counts as new and gets wrapped.
            if (newActivity != page?.currentActivity) {
                activityTracker.resetIntentListener()
                // Give the previous activity's window its original callback back
                originalWindowCallback?.let {
                    page?.currentActivity?.window?.let { window ->
                        window.callback = it
                        FS.trackWindow(window)
                    }
                }
                // Saved before wrapping so the next activity switch can restore this window's own
                // callback.
                originalWindowCallback = newActivity.window.callback
                setTouchDetectorWindowCallback(newActivity, scrollableView)
            } else {
                updateOnScrollCallback(newActivity, scrollableView)
                reapplySafeArea(safeAreaCallback)
            }
        }
    }
}
