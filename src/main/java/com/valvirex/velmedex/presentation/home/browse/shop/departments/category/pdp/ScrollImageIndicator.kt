/*
 * Builds a scrollable row of indicator views, one per image, inside a LinearLayout held by a
 * HorizontalScrollView. Pixel sizes are computed once from the config and the screen density. The
 * constructor then widens the scroll view and fills the row in a fixed order: blank spacers, the
 * subclass's indicators from addViews, then more spacers. The real indicators therefore sit
 * between padding views.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.valvirex.velmedex.R

abstract class ScrollImageIndicator(private val sContext: Context,
                                    scrollImgs: HorizontalScrollView,
                                    linearLayout: LinearLayout,
                                    numberOfImages: Int,
                                    indicatorConfig: ScrollImageIndicatorConfig ) {

    companion object {
        const val NUMBER_OF_VIEWS: Int = 2
        const val ZERO : Int = 0
        const val ONE : Int = 1
        const val VALUE_ADJUST_LEFT : Int = 5
    }

    val viewList: MutableList<View> = mutableListOf()
    // value used to scale the height and width pixels
    protected val scale: Float = sContext.resources.displayMetrics.density

    /**
     * Converts dp to pixels, adds marginAdjust, then truncates: height 6 at density 2.0 with
     * marginAdjust 0.5 gives 12.5, which is stored as 12.
     */
    protected val indicatorHeightSize: Int = ((indicatorConfig.height * scale) + indicatorConfig.marginAdjust).toInt()
    protected val indicatorWidthSize: Int = ((indicatorConfig.width * scale) + indicatorConfig.marginAdjust).toInt()
    protected val indicatorMargin: Int = ((indicatorConfig.margins * scale) + indicatorConfig.marginAdjust).toInt()
    /**
     * Indicator width plus valueAdjust margins, all in pixels: with width 12, valueAdjust 2 and
     * margin 8, this is 12 + 2 × 8 = 28.
     */
    val scrollDistance = indicatorWidthSize + (indicatorConfig.valueAdjust * indicatorMargin)

    init {
        // set the width of horizontal scroll to the all the elements combined
        val scrollImgLayoutParams = scrollImgs.layoutParams
        // Total row width in dp, scaled to pixels: count 5, width 6, valueAdjust 2 and margins 4
        // at density 2.0 give 5 × 14 × 2 = 140, plus marginAdjust 0.5, truncated to 140.
        val indicatorsWidth = (indicatorConfig.count * (indicatorConfig.width + indicatorConfig.valueAdjust * indicatorConfig.margins) * scale) + indicatorConfig.marginAdjust
        scrollImgLayoutParams.width = indicatorsWidth.toInt()

        // add empty views without background on both sides of the indicators so the scroll can happen
        addInVisibleViews(NUMBER_OF_VIEWS,linearLayout,numberOfImages)

        // addViews runs inside this base constructor, before any subclass property initializers,
        // so an override must not rely on the subclass's own fields.
        addViews(numberOfImages, linearLayout, ContextCompat.getDrawable(sContext, R.drawable.round_gray_background))

        addInVisibleViews(NUMBER_OF_VIEWS,linearLayout,numberOfImages)
    }

    private fun addInVisibleViews(numberOfViews: Int, linearLayout: LinearLayout, numberOfImages: Int) {
        for (i in 0 until numberOfViews){
            val viewLayoutParams = LinearLayout.LayoutParams(indicatorWidthSize, indicatorHeightSize)
            viewLayoutParams.setMargins(getSpaceLeft(numberOfImages) + indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin)
            val viewTest = View(sContext)
            viewTest.layoutParams = viewLayoutParams
            linearLayout.addView(viewTest)
        }
    }

    /**
     * Extra left margin for each spacer: with exactly one image it is indicatorWidthSize minus
     * VALUE_ADJUST_LEFT (a 12 px width gives 7), otherwise 0.
     */
    internal fun getSpaceLeft(numberOfImages: Int): Int{
        return if (numberOfImages == ONE){
           indicatorWidthSize - VALUE_ADJUST_LEFT
        } else {
            0
        }
    }

    protected abstract fun addViews(numberOfViews: Int, linearLayout: LinearLayout, drawable: Drawable?)
}
