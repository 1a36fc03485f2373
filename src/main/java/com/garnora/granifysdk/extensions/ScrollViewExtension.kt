package com.garnora.granifysdk.extensions

import android.widget.ScrollView

/**
 * Calculates the current scroll depth of the ScrollView.
 *
 * @return The scroll depth as a percentage, capped at 100.
 */
val ScrollView.scrollDepth: Double get() {
    val maxScrollableHeight = getChildAt(0).height
    val scrollViewHeight = height
    val currentScrollBottom = scrollY + scrollViewHeight

    // Example: content 2000 high, view 800, scrollY 400 gives (400+800)/2000*100 = 60.0.
    val rawScrollDepth = (currentScrollBottom.toDouble() / maxScrollableHeight) * 100

    // Zero-height content gives infinity or NaN, and both end as 100.0.
    return if(rawScrollDepth <= 100) rawScrollDepth else 100.0
}
