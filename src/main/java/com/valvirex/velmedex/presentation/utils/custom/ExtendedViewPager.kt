package com.valvirex.velmedex.presentation.utils.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.valvirex.velmedex.libraries.custom.image.TouchImageView

/**
 * View pager whose paging can be switched off
 */
class ExtendedViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var pagingEnabled = true

    /**
     * Asks a [TouchImageView] itself whether it can still scroll horizontally, so the image
     * scrolls before the pager changes page
     */
    override fun canScroll(view: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return if (view is TouchImageView) {
            // Uses -dx, matching ViewPager's own check, so the image pans to its edge before the
            // page changes.
            view.canScrollHorizontally(-dx)
        } else {
            super.canScroll(view, checkV, dx, x, y)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // With paging off, the pager neither intercepts nor consumes touches, so swipes reach the
        // children and never change the page.
        return pagingEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return pagingEnabled && super.onTouchEvent(ev)
    }

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }
}
