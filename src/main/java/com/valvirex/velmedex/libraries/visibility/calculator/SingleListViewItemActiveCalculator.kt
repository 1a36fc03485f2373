/*
 * Tracks the active item as a position and view pair. onScrollStateIdle scans the visible range,
 * matching each position to the child laid out at the same offset and reading that item's
 * percentage, then passes activation and deactivation to the callback. updateListItems deactivates
 * against the old list before the swap and resets the pair.
 */
package com.valvirex.velmedex.libraries.visibility.calculator

import android.view.View
import com.valvirex.velmedex.libraries.visibility.items.ListItem
import com.valvirex.velmedex.libraries.visibility.scroll.ItemsPositionGetter

/**
 * Keeps one item of the list active: the visible item that shows the largest share of its view.
 * The previous active item is deactivated when another one takes its place.
 */
class SingleListViewItemActiveCalculator(
    private val callback: Callback<ListItem>,
    private var listItems: List<ListItem>
) : ListItemsVisibilityCalculator {

    interface Callback<T : ListItem> {
        fun activateNewCurrentItem(item: T, view: View, position: Int)

        fun deactivateCurrentItem(item: T, view: View?, position: Int)
    }

    /**
     * -1 means no item is active, so getOrNull returns null and no deactivation is made.
     */
    private var activePosition = -1
    private var activeView: View? = null

    fun updateListItems(items: List<ListItem>) {
        listItems.getOrNull(activePosition)?.let { callback.deactivateCurrentItem(it, activeView, activePosition) }
        listItems = items
        activePosition = -1
        activeView = null
    }

    override fun onScrollStateIdle(
        itemsPositionGetter: ItemsPositionGetter,
        firstVisiblePosition: Int,
        lastVisiblePosition: Int,
        keepCurrentItem: Boolean
    ) {
        // A still-visible current item is kept: with active 5 and range 3..8 the method returns at
        // once.
        if (keepCurrentItem && activePosition in firstVisiblePosition..lastVisiblePosition) return
        var bestPosition = -1
        var bestView: View? = null
        // An item must show more than 0 percent to win, and a tie keeps the earlier position.
        var bestPercents = 0
        for (position in firstVisiblePosition..lastVisiblePosition) {
            val item = listItems.getOrNull(position) ?: continue
            // Child indices count from the first visible position, so position 12 with first 10
            // reads child 2.
            val view = itemsPositionGetter.getChildAt(position - firstVisiblePosition) ?: continue
            val percents = item.getVisibilityPercents(view)
            if (percents > bestPercents) {
                bestPercents = percents
                bestPosition = position
                bestView = view
            }
        }
        // If nothing is visible or the winner is already active, no callback runs.
        if (bestView == null || bestPosition == activePosition) return
        listItems.getOrNull(activePosition)?.let { callback.deactivateCurrentItem(it, activeView, activePosition) }
        activePosition = bestPosition
        activeView = bestView
        callback.activateNewCurrentItem(listItems[bestPosition], bestView, bestPosition)
    }
}
