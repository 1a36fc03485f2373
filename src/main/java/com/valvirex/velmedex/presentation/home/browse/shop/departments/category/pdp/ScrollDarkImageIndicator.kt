/*
 * Sizes a row of indicator views for a list of product items and leaves drawing and scrolling to
 * subclasses. Every pixel size is computed once from the config as dp times screen density plus
 * marginAdjust, truncated to Int. The init block resizes the given LinearLayout when the object is
 * built. Subclasses supply the drawable ids and fill viewList through addViews, and setBackground
 * then swaps a drawable by index.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem

import java.util.ArrayList

abstract class ScrollDarkImageIndicator(private val sContext: Context,
                                        linearLayout: LinearLayout,
                                        productImages: MutableList<ProductHorizontalItem>,
                                        indicatorConfig: ScrollDarkImageIndicatorConfig
) {

    protected val scale = sContext.resources.displayMetrics.density
    protected val marginAdjust = indicatorConfig.marginAdjust
    /**
     * Example: height 6 at density 2.0 with marginAdjust 0.5 gives 12.5, truncated to 12.
     */
    protected val indicatorHeightSize = ((indicatorConfig.height * scale) + indicatorConfig.marginAdjust).toInt()
    protected val indicatorWidthSize = ((indicatorConfig.width * scale) + indicatorConfig.marginAdjust).toInt()
    protected val activeIndicatorWidthSize = ((indicatorConfig.activeItemWidth * scale) + indicatorConfig.marginAdjust).toInt()
    protected val indicatorMargin = ((indicatorConfig.margins * scale) + indicatorConfig.marginAdjust).toInt()
    val numberOfImages = productImages.size
    /**
     * One indicator width plus three margins; a width of 12 and a margin of 4 give 24 pixels.
     */
    val scrollDistance = indicatorWidthSize + (indicatorMargin * VALUE_ADJUST_INDICATOR)

    init {
        // Container width spans nine indicator slots
        val newHorizontalSpaceIndicator = ( ((indicatorConfig.activeItemWidth + indicatorConfig.width + (indicatorConfig.margins * VALUE_ADJUST_INDICATOR)) * 9) * scale + indicatorConfig.marginAdjust).toInt()
        // The layout must already have layoutParams. Example: active 10, width 6 and margins 2 dp
        // give 22 times 9, which is 198 dp or 396 pixels at density 2.0.
        linearLayout.layoutParams.width =  newHorizontalSpaceIndicator
    }

    val viewList: MutableList<View> = ArrayList()
    protected var productImages: MutableList<ProductHorizontalItem> = productImages

    abstract fun scrollIndicators(position: Int)

    abstract fun blinkSelectedIndicator(position: Int)

    abstract fun updateIndicators(productPosition: Int, initPos: Int, finalPos: Int)

    protected abstract val dotActiveItem: Int
    protected abstract val dotInactiveItem: Int
    protected abstract val triangleActiveItem: Int
    protected abstract val triangleInactiveItem: Int

    protected abstract fun addViews(numberOfViews: Int, linearLayout: LinearLayout, drawable: Drawable?)

    fun getPxFromDpSize(dpSize: Int): Int {
        return ((dpSize * scale) + marginAdjust).toInt()
    }

    /**
     * position must be a valid index into viewList, which addViews fills.
     */
    protected fun setBackground(position: Int, drawable: Int) {
        viewList[position].background = ContextCompat.getDrawable(sContext, drawable)
    }

    companion object {
        const val DELAY_MILLISECONDS = 100L
        const val DURATION = 50L
        const val START_OFFSET = 80L
        const val ONE = 1
        const val ZERO = 0
        const val INDICATORS = 10
        const val VALUE_ADJUST_INDICATOR = 3
    }
}
