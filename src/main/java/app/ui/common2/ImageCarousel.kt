package app.ui.common2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.navargs.HorizontalImageCarousel
import app.navargs.ScrollImageIndicator
import com.valvirex.velmedex.presentation.utils.custom.ExtendedViewPager
import com.valvirex.mobile.bananarepublic.R
import kotlin.math.max
import kotlin.math.min

/**
 * In this class you can go left to right or right to left
 * You cannot scroll backwards and forwards through the bottom indicators because they represent
 * just a space in a tab list
 */
@SuppressLint("ClickableViewAccessibility")
internal class ImageCarousel(
    private val context: Context,
    private val scrollView: HorizontalScrollView,
    private val viewPager: ExtendedViewPager,
    scrollIndicatorContainer: LinearLayout,
    itemQty: Int,
    onPageChangedListener: ((Int) -> Unit)? = null,
    scrollImageIndicator: ScrollImageIndicator = HorizontalImageCarousel(
        context,
        scrollView,
        scrollIndicatorContainer,
        itemQty
    )
) {

    private val indicatorViews: List<View> = scrollImageIndicator.getDotViews()
    private var itemWidth = scrollImageIndicator.getTotalWidth()
    private var selectedIndex: Int = 0
    private var stepCount: Int = 0
    private var inactiveBackground: Int = R.drawable.round_gray_background
    private var activeBackground: Int = R.drawable.round_primary_color_background
    private var moreBackground: Int = R.drawable.round_very_small_gray_background
    private var middleBackground: Int? = R.drawable.round_small_gray_background

    /**
     * This way indicator bar doesn't scroll by user swipes
     * Only by programmatically swipes
     */
    private var locked: Boolean = false

    init {
        // Consuming every touch keeps users from scrolling the dot strip. It moves only through
        // the scrollBy and smoothScrollBy calls in this class.
        scrollView.setOnTouchListener { _, _ ->  true}
        viewPager.addOnPageChangeListener(PageChangeListener(onPageChangedListener, this))
    }

    private fun dispatchPageChange(position: Int) {
        // While locked, page changes from the pager leave the dots, stepCount and selectedIndex
        // untouched.
        if (!locked) {
            onPageChanged(position)
        }
    }

    /**
     * This is a relative scroll, so it assumes the strip is still at its start. For example,
     * position 5 scrolls three itemWidths, while positions 0 to 2 do not scroll.
     */
    private fun scrollToPosition(position: Int) {
        scrollView.scrollBy(itemWidth * max(0, position - 2) , 0)
    }

    /**
     * stepCount is the selected dot's place in a three-dot window and stays within 0..2. Stepping
     * past either edge clamps it, reshapes the dots beyond the window and scrolls the strip by one
     * itemWidth. For example, going from 2 to 3 gives dots 4 and 0 the middle background and dot 5
     * the more background.
     */
    private fun onPageChanged(position: Int) {

        // Swap the previous and the new dot backgrounds
        if (position < indicatorViews.size
            && selectedIndex < indicatorViews.size) {
            swapBackgrounds(indicatorViews[selectedIndex], indicatorViews[position])
        }

        if (position > selectedIndex) {
            stepCount++

            // Past the third step the indicator bar shifts forward by one dot
            if (stepCount > 2) {
                stepCount = 2
                highlightForward(position + 1)
                highlightBackward(position - 3)
                scrollView.smoothScrollBy(itemWidth, 0)
            }
        }
        else if (position < selectedIndex) {
            stepCount--
            if (stepCount < 0) {
                stepCount = 0
                highlightForward(position + 3)
                highlightBackward(position - 1)
                scrollView.smoothScrollBy(-itemWidth, 0)
            }
        }
        selectedIndex = position
    }

    private fun setIndicatorBackground(position: Int, drawable: Int) {
        indicatorViews[position].background = ContextCompat.getDrawable(context, drawable)
    }

    private fun highlightForward(position: Int) {
        // in case there is no forward highlight
        if (indicatorViews.size > position) {
            // With no middle drawable set, the dot ahead falls back to the inactive look.
            setIndicatorBackground(position, middleBackground ?: inactiveBackground)
            // if there is indicator bar end + 1 highlight
            if (indicatorViews.size > position + 1) {
                setIndicatorBackground(position + 1, moreBackground)
            }
        }
    }

    private fun highlightBackward(position: Int) {
        // in case there is no backward highlight
        if (position >= 0) {
            // With no middle drawable set, the dot behind falls back to the more look.
            setIndicatorBackground(position, middleBackground ?: moreBackground)
            // if there is indicator bar beginning - 1 highlight
            if (position - 1 >= 0 ) {
                setIndicatorBackground(position - 1, moreBackground)
            }
        }
    }

    private fun swapBackgrounds(currentView: View, latestView: View) {
        currentView.background = ContextCompat.getDrawable(context, inactiveBackground)
        latestView.background = ContextCompat.getDrawable(context, activeBackground)
    }

    // A programmatically single scroll option, this class
    // is in a not infinite tail state where it is not a loop
    fun selectPage(position: Int) {
        // An out-of-range position changes nothing, not even the pager.
        if (indicatorViews.size <= position) {
            return
        }

        viewPager.setCurrentItem(position)

        // Forward indicator bar
        highlightForward(max(0, position - 2) + 3)
        // Both assignments hit the same view and the active one runs last, so the target dot ends
        // up active.
        swapBackgrounds(indicatorViews[position], indicatorViews[position])

        // Page 0 needs no backward shaping, and stepCount and selectedIndex keep their earlier
        // values.
        if (position == 0) {
            return
        }

        // Backward indicator bar
        highlightBackward(position - 3)


        // Keep forward and backward indicator bar highlight coupling correctly
        stepCount = min(position, 2)
        selectedIndex = position

        scrollView.post { scrollToPosition(position) }
        // Only this path unlocks; the early returns above leave locked as it was.
        setLocked(false)
    }

    fun isLocked(): Boolean {
        return locked
    }

    /**
     * Only backgrounds set after this call use the new ids; dots already drawn keep theirs.
     */
    fun setDrawableIds(active: Int, inactive: Int, more: Int, middle: Int? = null) {
        activeBackground = active
        inactiveBackground = inactive
        moreBackground = more
        middleBackground = middle
    }

    // Allows to programmatically or not programmatically
    // to lock the indicator bar dots from user swipe
    fun setLocked(value: Boolean) {
        locked = value
    }

    /**
     * Passes the position given to d on to the carousel, and the argument given to c on to the
     * optional callback.
     */
    private class PageChangeListener(private val listener: ((Int) -> Unit)?, private val carousel: ImageCarousel): ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
            listener?.invoke(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            carousel.dispatchPageChange(position)
        }
    }
}
