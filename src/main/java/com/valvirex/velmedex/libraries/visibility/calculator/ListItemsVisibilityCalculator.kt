package com.valvirex.velmedex.libraries.visibility.calculator

import com.valvirex.velmedex.libraries.visibility.scroll.ItemsPositionGetter

/**
 * Decides, once a list stops scrolling, which of its visible items is the active one.
 */
interface ListItemsVisibilityCalculator {
    fun onScrollStateIdle(
        itemsPositionGetter: ItemsPositionGetter,
        firstVisiblePosition: Int,
        lastVisiblePosition: Int,
        keepCurrentItem: Boolean
    )
}
