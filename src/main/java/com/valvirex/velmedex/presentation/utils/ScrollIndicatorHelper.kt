/*
 * Drives a row of dots that mirrors the pages of an ExtendedViewPager, keeping a three-dot window
 * of full-size dots visible inside a HorizontalScrollView. Page selections call scrollIndicators,
 * which moves the active background and tracks where the selection sits in that window. When the
 * selection leaves the window, the dots past its edges shrink and the row scrolls by one dot.
 * goToImg jumps straight to a page and rebuilds the same state.
 */
package com.valvirex.velmedex.presentation.utils

import android.content.Context
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.DotsScrollImageIndicator
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ScrollImageIndicator
import com.valvirex.velmedex.presentation.utils.custom.ExtendedViewPager

// this is the consecutive limit to maximum reduce the view list
// (it is 1 less than THREE)
private const val TWO_POSITIONS = 2

// this is the consecutive limit to minimum reduce the view list
// (it starts at 0)
private const val INITIAL_CONSECUTIVE = 0

// offset of one position in the view list
private const val ONE_POSITION = 1

// offset of three positions in the view list
private const val THREE_POSITIONS = 3

// no scroll on the vertical axis
private const val NO_SCROLL_DISTANCE = 0

// this is the scroll initial position
private const val INITIAL_POSITION = 0

/**
 * Updates the indicating dots that appear on top of the
 * scrolling horizontal view [viewList].
 * This manages both the selected indicator dot item
 * (by default a primary color)
 * and item group dots (by default are a gray color).
 */

class ScrollIndicatorHelper(
    private val context: Context,
    private val scrollImages: HorizontalScrollView,
    private val viewPager: ExtendedViewPager,
    scrollIndicatorContainer: LinearLayout,
    itemQty: Int,
    onPageChangedListener: ((state: Int) -> Unit)? = null,
    scrollImageIndicator: ScrollImageIndicator =
        DotsScrollImageIndicator(context, scrollImages, scrollIndicatorContainer, itemQty)
    ) {
    /** DRAWABLE RESOURCES TO OVERRIDE  */
    // by default the inactive dots are gray
    private var inactiveItem = R.drawable.round_gray_background
    // by default the active dot is primary colored
    private var activeItem = R.drawable.round_primary_color_background
    private var moreItem = R.drawable.round_very_small_gray_background
    private var middleItem: Int? = R.drawable.round_small_gray_background

    /** VARIABLES TO USE IN POPULATION AND SCROLL */
    private var scrollDistance: Int
    /**
     * Slot of the selected dot inside the visible window, kept in 0..2.
     */
    private var consecutive: Int = INITIAL_CONSECUTIVE
    private val viewList: List<View>
    private var currentScrollPos = INITIAL_POSITION
    /**
     * While true, page selections are ignored. goToImg clears it only when jumping to a non-zero
     * position.
     */
    var isInitialScroll = false

    init {
        // Consuming every touch stops the user from scrolling the dot row by hand, so its offset
        // only changes through this class.
        scrollImages.setOnTouchListener { _, _ -> true }
        viewList = scrollImageIndicator.viewList
        scrollDistance = scrollImageIndicator.scrollDistance
        viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                onPageChangedListener?.invoke(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {
                // do not handle events on page scroll changes
            }

            override fun onPageSelected(position: Int) {
                if (!isInitialScroll) {
                    scrollIndicators(position)
                }
            }
        })
    }

    internal fun scrollIndicators(position: Int) {
        // Old and new dots are swapped only when both indices are in range, but the window
        // bookkeeping below runs either way.
        if (position < viewList.size && currentScrollPos < viewList.size) {
            toggleBackgrounds(viewList[currentScrollPos], viewList[position])
        }
        when {
            position > currentScrollPos -> {
                consecutive += 1
                // Example: stepping 0→1→2→3 gives slots 1, then 2, then 3, which clamps to 2. Dots
                // 4 and 5 shrink, dot 0 shrinks, and the row scrolls one dot right.
                if (consecutive > TWO_POSITIONS) {
                    consecutive = TWO_POSITIONS
                    reduceNextTwoViews(position + ONE_POSITION)
                    reducePreviousTwoViews(position - THREE_POSITIONS)
                    scrollImages.smoothScrollBy(scrollDistance, NO_SCROLL_DISTANCE)
                }
            }
            position < currentScrollPos -> {
                consecutive -= 1
                // Mirror of the forward case: moving back past the left edge shrinks the dots
                // three ahead and one behind, and scrolls the row one dot left.
                if (consecutive < INITIAL_CONSECUTIVE) {
                    consecutive = INITIAL_CONSECUTIVE
                    reduceNextTwoViews(position + THREE_POSITIONS)
                    reducePreviousTwoViews(position - ONE_POSITION)
                    scrollImages.smoothScrollBy(-scrollDistance, NO_SCROLL_DISTANCE)
                }
            }
        }
        currentScrollPos = position
    }

    private fun toggleBackgrounds(currentView: View, latestView: View) {
        currentView.background = ContextCompat.getDrawable(context, inactiveItem)
        latestView.background = ContextCompat.getDrawable(context, activeItem)
    }

    /**
     * Fades out the two dots from position onward, first with the middle drawable (or inactive
     * when none is set), then with the smallest. Indices past the end are skipped.
     */
    private fun reduceNextTwoViews(position: Int) {
        if (viewList.size > position) {
            setBackground(position, middleItem ?: inactiveItem)
            if (viewList.size > position + ONE_POSITION) {
                setBackground(position + ONE_POSITION, moreItem)
            }
        }
    }

    /**
     * Same fade towards the start, skipping negative indices. With no middle drawable, both dots
     * use the smallest one.
     */
    private fun reducePreviousTwoViews(position: Int) {
        if (position >= INITIAL_POSITION) {
            setBackground(position, middleItem ?: moreItem)
            if (position - ONE_POSITION >= INITIAL_POSITION) {
                setBackground(position - ONE_POSITION, moreItem)
            }
        }
    }

    private fun setBackground(position: Int, drawable: Int) {
        viewList[position].background = ContextCompat.getDrawable(context, drawable)
    }

    // use this method to scroll using an anchor
    fun goToImg(position: Int) {
        // Example: position 5 shrinks dots 6–7 and 2–1, marks 5 active, sets slot 2 and scrolls
        // three dots. Position 1 shrinks dots 3–4, sets slot 1 and scrolls nothing. Position 0
        // shrinks dots 3–4, marks dot 0 and leaves the slot untouched.
        if (viewList.size > position) {
            viewPager.currentItem = position
            val newPos = maxOf(INITIAL_POSITION, position - TWO_POSITIONS)
            reduceNextTwoViews(newPos + THREE_POSITIONS)
            // Passing the same view twice leaves it active; the previously active dot is not reset
            // here.
            toggleBackgrounds(viewList[position], viewList[position])
            if (position != INITIAL_POSITION) {
                reducePreviousTwoViews(position - THREE_POSITIONS)
                consecutive = minOf(position, TWO_POSITIONS)
                currentScrollPos = position
                scrollImages.post {
                    scrollImages.scrollBy(maxOf(0, position - 2)*scrollDistance, 0)}
                isInitialScroll = false // restore initial scroll to false
            }
        }
    }

    /**
     * New drawables apply only to backgrounds set after this call.
     */
    fun overrideIndicatorDrawables(active: Int, inactive: Int,
                                   more: Int, middle: Int? = null) {
        activeItem = active
        inactiveItem = inactive
        moreItem = more
        middleItem = middle
    }

}
