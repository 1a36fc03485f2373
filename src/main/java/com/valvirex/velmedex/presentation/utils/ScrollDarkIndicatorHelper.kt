/*
 * Keeps a dark image indicator in step with a scrolling list of product images. On construction it
 * attaches a listener to the parent view, which must be a RecyclerView or an ExtendedViewPager.
 * Any other view gets no listener, so the indicator never moves. Each scroll event passes the
 * current item index to the indicator, first to scroll it and then to blink the selected mark.
 */
package com.valvirex.velmedex.presentation.utils

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.DotsScrollDarkImageIndicator
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ScrollDarkImageIndicator
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem
import com.valvirex.velmedex.presentation.utils.custom.ExtendedViewPager

/** CONSTANTS  */
private const val NO_SCROLL_DISTANCE = 0

class ScrollDarkIndicatorHelper(
    private val context: Context,
    private val parentView: View,
    scrollIndicatorContainer: LinearLayout,
    private var productImages: List<ProductHorizontalItem>,
    val scrollDarkImageIndicator: ScrollDarkImageIndicator =
        DotsScrollDarkImageIndicator(context, productImages.toMutableList(), scrollIndicatorContainer)
) {
    /**
     * Last index forwarded to the indicator, overwritten on every scroll event.
     */
    private var indexRecyclerItem = 0

    /** VARIABLES TO USE IN POPULATION AND SCROLL */
    private var scrollDistance = scrollDarkImageIndicator.scrollDistance
    private var itmQty = productImages.size

    init {
        setUpListener()
    }

    private fun setUpListener() {
        if (parentView is RecyclerView) {
            parentView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The layout manager must be a LinearLayoutManager or this cast throws. The
                    // last visible item, not the first, is treated as selected, so a partly
                    // revealed next item already counts.
                    indexRecyclerItem = (recyclerView.layoutManager as LinearLayoutManager)
                        .findLastVisibleItemPosition()
                    scrollDarkImageIndicator.scrollIndicators(indexRecyclerItem)
                    scrollDarkImageIndicator.blinkSelectedIndicator(indexRecyclerItem)
                }

            })
        } else if (parentView is ExtendedViewPager) {
            parentView.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // do nothing on scroll state changes
                }

                // Runs repeatedly while a page is dragged, with position being the first page on
                // screen. The indicator therefore follows the left-hand page until the swipe
                // settles.
                override fun onPageScrolled(position: Int, positionOffset: Float,
                                            positionOffsetPixels: Int) {
                    indexRecyclerItem = position
                    scrollDarkImageIndicator.scrollIndicators(indexRecyclerItem)
                    scrollDarkImageIndicator.blinkSelectedIndicator(indexRecyclerItem)
                }

                override fun onPageSelected(position: Int) {
                    // do nothing on page selection
                }
            })
        }
    }
}
