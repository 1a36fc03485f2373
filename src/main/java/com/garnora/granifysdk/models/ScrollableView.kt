/*
 * Adapts an Android ScrollView to Scrollable, reporting its vertical scroll offset and the depth
 * from getScrollDepth; the sealed base restricts which subclasses can exist.
 */
package com.garnora.granifysdk.models

import android.widget.ScrollView

import com.garnora.granifysdk.extensions.getScrollDepth
import com.garnora.granifysdk.featureTracking.Scrollable

sealed class ScrollableView : Scrollable {
    class ScrollViewWrapper(private val scrollView: ScrollView) : ScrollableView() {
        override val scrollDepth: Double
            get() = getScrollDepth(scrollView)
        override val scrollTop: Int
            get() = scrollView.scrollY
    }
}
