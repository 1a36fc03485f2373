/*
 * Marks the indicator view matching the item shown in a RecyclerView or ViewPager. The constructor
 * claims touches on the container and attaches one listener chosen by the runtime type of
 * scrollImages. The RecyclerView listener feeds the first visible position, and the ViewPager
 * listener feeds the selected page. Both go through updateIndicator, which restyles the old and
 * new views and records currentIndex. Drawables are only applied while the weakly held context is
 * still alive.
 */
package app.ui.common2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.navargs.BaseIndicator
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

/**
 * In this class you can go anywhere you like
 * Don't pass a recyclerview and a viewpager in the same instance
 * If you do, this class will only render a RecyclerView scroll listener
 */
@SuppressLint("ClickableViewAccessibility")
class ScrollIndicatorTracker(
    context: Context,
    scrollContainer: ConstraintLayout,
    scrollImages: ViewGroup,
    scrollImageIndicator: BaseIndicator
) {

    /**
     * If the context has been collected, swapBackgrounds changes nothing but updateIndicator still
     * advances currentIndex.
     */
    private val contextRef = WeakReference(context)
    private val indicatorViews: List<View> = scrollImageIndicator.indicatorViews

    private var currentIndex = 0

    init {
        // Returning true marks every touch that reaches the container itself as handled, so the
        // container's own onTouchEvent never runs.
        scrollContainer.setOnTouchListener { _, _ ->  true}
        // Only RecyclerView and ViewPager get a listener. For any other ViewGroup the indicator
        // moves only through direct updateIndicator calls.
        if (scrollImages is RecyclerView) {
            scrollImages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // This requires a LinearLayoutManager. A -1 result, when nothing is visible,
                    // is dropped by the range check in updateIndicator.
                    scrollOffset = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    updateIndicator(scrollOffset)
                }
            })
        }
        else if (scrollImages is ViewPager) {
            scrollImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    updateIndicator(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }
    }

    /**
     * swapBackgrounds puts activeDrawable on the view being left and inactiveDrawable on the newly
     * selected one.
     */
    private val activeDrawable: Int = R.drawable.rounded_rectangle_breadstick_transparent_background
    private val inactiveDrawable: Int = R.drawable.rounded_rectangle_breadstick_selected_dark_gray_bg

    private fun swapBackgrounds(currentView: View, latestView: View) {
        contextRef.get()?.let {
            currentView.background = ContextCompat.getDrawable(it, activeDrawable)
            latestView.background = ContextCompat.getDrawable(it, inactiveDrawable)
        }
    }

    /**
     * Example: with five views, currentIndex 0 and position 2, view 0 gets activeDrawable, view 2
     * gets inactiveDrawable, and currentIndex becomes 2. Repeating the same position restyles one
     * view, which ends with inactiveDrawable. Positions outside 0 until size are ignored.
     */
    fun updateIndicator(position: Int) {
        if (position >= 0 && position < indicatorViews.size
            && currentIndex < indicatorViews.size) {
            swapBackgrounds(
                indicatorViews[currentIndex],
                indicatorViews[position])
            currentIndex = position
        }
    }

    /**
     * This initializer runs after the init block. The listeners only write the value on later
     * scroll events.
     */
    private var scrollOffset = 0
}
