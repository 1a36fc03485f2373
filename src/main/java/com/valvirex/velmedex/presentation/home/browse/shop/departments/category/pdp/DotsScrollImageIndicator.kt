/*
 * Lays out one dot view per product image inside a LinearLayout, all using one drawable. The
 * scrolling itself is handled by ScrollImageIndicator, which gets a config built from the
 * constants here. Each dot's left margin is widened by the base class's getSpaceLeft, based on the
 * image count.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

class DotsScrollImageIndicator(
    sContext: Context,
    scrollImgs: HorizontalScrollView,
    linearLayout: LinearLayout,
    private val numberOfImages: Int,
) : ScrollImageIndicator(
    sContext, scrollImgs, linearLayout,
    numberOfImages,
    ScrollImageIndicatorConfig(
        INDICATOR_WIDTH_DP, INDICATOR_HEIGHT_DP, INDICATOR_MARGIN_DP,
        VALUE_ADJUST_MARGIN, INDICATOR_MARGIN_DP, VALUE_ADJUST_INDICATOR
    )
) {

    /**
     * Add Indicator Views
     */
    override fun addViews(numberOfViews: Int, linearLayout: LinearLayout, drawable: Drawable?) {
        // Unlike the dark variant, this creates a view for every image with no cap. All views
        // share the same drawable instance, and every one gets the extra left spacing.
        for (i in 0 until numberOfViews) {
            val params = LinearLayout.LayoutParams(
                indicatorWidthSize,
                indicatorHeightSize
            )
            params.setMargins(
                indicatorMargin + getSpaceLeft(numberOfImages),
                indicatorMargin,
                indicatorMargin,
                indicatorMargin
            )
            val view = View(linearLayout.context)
            viewList.add(view)
            view.layoutParams = params
            view.background = drawable
            linearLayout.addView(view)
        }
    }

    companion object {
        const val INDICATOR_WIDTH_DP = 10
        const val INDICATOR_HEIGHT_DP = 10
        const val INDICATOR_MARGIN_DP = 7
        const val VALUE_ADJUST_MARGIN: Float = 0.5f
        const val INDICATORS: Int = 7
        const val VALUE_ADJUST_INDICATOR: Int = 2
    }
}
