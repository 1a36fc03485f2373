/*
 * Holds the state of one screen: its identifier, start time, activity, optional safe-area callback
 * and scrollable view, plus the inline views found in its layout. Construction triggers a first
 * scan of the activity's content view inside a ThreadDispatcher runOnMain block. Later scans go
 * through rateLimitedPopulateInlineViews, which passes the callback to a CallbackIntervalManager
 * built from scrapeIntervals. That manager's callback runs the same scan. Each scan replaces
 * inlineViews. It then calls the given callback for every found view that reports a special-case
 * ancestor.
 */
package com.garnora.granifysdk.state

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.garnora.granifysdk.campaigns.inlineView.BeltatoInlineView
import com.garnora.granifysdk.helpers.CallbackIntervalManager
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.Carter
import com.garnora.granifysdk.models.PageIdentifier
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.util.ThreadDispatcher

import java.util.Date

internal class PageInfo(
    val pageIdentifier: PageIdentifier,
    val startTime: Date = Date(),
    var currentActivity: FragmentActivity,
    var safeAreaCallback: (() -> SliderMargins)? = null,
    var scrollableView: ScrollableView? = null,
    val scrapeIntervals: ArrayList<Int>
) {
    var carter: Carter? = null
    var inlineViews: ArrayList<BeltatoInlineView> = arrayListOf()
    /**
     * The manager's callback only forwards its argument to populateInlineViews; how often that
     * happens depends on the manager and scrapeIntervals.
     */
    private val scrapeIntervalManager = CallbackIntervalManager<((BeltatoInlineView) -> Unit)>(scrapeIntervals) {
        populateInlineViews(it)
    }

    // secondary constructor -- allows us to easily copy a page with a new start time
    constructor(oldPage: PageInfo) : this(
        oldPage.pageIdentifier,
        Date(),
        oldPage.currentActivity,
        oldPage.safeAreaCallback,
        oldPage.scrollableView,
        oldPage.scrapeIntervals
    )

    init {
        // The first scan uses a no-op callback, so ancestors are checked but nothing is notified.
        populateInlineViews { }
    }

    private fun populateInlineViews(hasSpecialCaseAncestorCallback: ((BeltatoInlineView) -> Unit)) {
        ThreadDispatcher().runOnMain {
            Logger.write("PageInfo: Searching view hierarchy for BeltatoInlineVew objects", Level.DEBUG)

            // The lookup starts at the activity's content frame rather than the window's decor
            // view, and the cast assumes that frame is a ViewGroup.
            val decorView = currentActivity.findViewById(
                android.R.id.content
            ) as ViewGroup

            // The list is rebuilt wholesale, so views no longer in the hierarchy drop out.
            inlineViews = searchForInlineViews(decorView)
            inlineViews.forEach {
                it.checkForSpecialCaseAncestor()
                // checkForSpecialCaseAncestor is called before specialCaseAncestor is read; only
                // views where it is then non-null reach the callback.
                if (it.specialCaseAncestor!=null)
                    hasSpecialCaseAncestorCallback(it)
            }
        }
    }

    /**
     * For content > LinearLayout[A, FrameLayout[B]], the result is [A, B].
     */
    private fun searchForInlineViews(viewGroup: ViewGroup): ArrayList<BeltatoInlineView> {
        val viewList: ArrayList<BeltatoInlineView> = arrayListOf()

        for (i in 0 until viewGroup.childCount) {
            val v = viewGroup.getChildAt(i)
            // Depth-first in child order; children of a BeltatoInlineView are not searched.
            if (v is BeltatoInlineView) {
                viewList.add(v)
            } else if (v is ViewGroup) {
                val subList: ArrayList<BeltatoInlineView> = searchForInlineViews(v)
                viewList.addAll(subList)
            }
        }
        return ArrayList(viewList)
    }

    val path: String
        get() = this.pageIdentifier.path

    /**
     * The callback passed here runs only when the manager invokes its callback, not necessarily on
     * every call.
     */
    fun rateLimitedPopulateInlineViews(hasSpecialCaseAncestorCallback: ((BeltatoInlineView) -> Unit)) {
        scrapeIntervalManager.invokeCallback(hasSpecialCaseAncestorCallback)
    }
}
