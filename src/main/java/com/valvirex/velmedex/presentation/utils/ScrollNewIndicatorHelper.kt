/*
 * Highlights one indicator bar to match the item shown by a RecyclerView or ViewPager. The
 * constructor takes the indicator views, blocks touches on their container and attaches a scroll
 * or page-selection listener. Both listeners funnel into scrollIndicators, which swaps the active
 * and inactive drawables. Any other ViewGroup gets no listener, so scrollIndicators must then be
 * called directly.
 */
package com.valvirex.velmedex.presentation.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ScrollNewImageIndicator
import java.lang.ref.WeakReference

// this is the scroll initial position
private const val INITIAL_POSITION = 0

class ScrollNewIndicatorHelper(context: Context,
                               scrollContainer: ConstraintLayout,
                               scrollImages: ViewGroup,  // ViewPager or RecyclerView
                               scrollImageIndicator: ScrollNewImageIndicator) {

    /** CONTEXT */
    private val contextRef = WeakReference(context)

    /** DRAWABLE RESOURCES TO OVERRIDE  */
    // by default the inactive dots are transparent rounded rectangles
    private var inactiveItem = R.drawable.rounded_rectangle_breadstick_transparent_background
    // by default the active dot is dark gray colored
    private var activeItem = R.drawable.rounded_rectangle_breadstick_selected_dark_gray_bg

    /** VARIABLES TO USE IN POPULATION AND SCROLL */
    private var currentScrollPos = INITIAL_POSITION
    private val viewList: List<View>
    private var indexRecyclerItem = 0

    init {
        scrollContainer.setOnTouchListener { _, _ -> true }
        viewList = scrollImageIndicator.viewList
        if (scrollImages is RecyclerView) {
            scrollImages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Requires a LinearLayoutManager. The last visible item is taken as current,
                    // so a partly visible next item is already highlighted.
                    indexRecyclerItem = (recyclerView.layoutManager as LinearLayoutManager)
                            .findLastVisibleItemPosition()
                    scrollIndicators(indexRecyclerItem)
                }
            })
        } else if (scrollImages is ViewPager) {
            scrollImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Only settled selections are handled; drag progress is ignored.
                override fun onPageSelected(position: Int) {
                    scrollIndicators(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    fun scrollIndicators(position: Int) {
        // Out-of-range positions are dropped without updating state, so the previous highlight
        // stays. If the context has been cleared, currentScrollPos still advances even though no
        // drawable changed.
        if (position in viewList.indices && currentScrollPos < viewList.size) {
            toggleBackgrounds(viewList[currentScrollPos], viewList[position])
            currentScrollPos = position
        }
    }

    private fun toggleBackgrounds(currentView: View, latestView: View) {
        val context = contextRef.get() ?: return
        currentView.background = ContextCompat.getDrawable(context, inactiveItem)
        latestView.background = ContextCompat.getDrawable(context, activeItem)
    }
}
