/*
 * Simpler indicator base that takes a density scale already computed by the caller. It derives the
 * indicator pixel sizes from the config. The subclass's addViews then builds one indicator per
 * image in the given layout, with no spacer views and no scroll-view sizing.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.view.View
import android.widget.LinearLayout

abstract class ScrollNewImageIndicator(scale: Float,
                                       linearLayout: LinearLayout,
                                       numberOfImages: Int,
                                       indicatorConfig: ScrollImageNewIndicatorConfig) {

    companion object {
        const val ZERO : Int = 0
        const val ONE : Int = 1
    }

    val viewList: MutableList<View> = mutableListOf()
    protected val indicatorHeightSize: Int = ((indicatorConfig.height * scale) + indicatorConfig.marginAdjust).toInt()
    protected val indicatorWidthSize: Int = ((indicatorConfig.width * scale) + indicatorConfig.marginAdjust).toInt()

    /**
     * This runs inside the base constructor, before any subclass initializers.
     */
    init {
        addViews(numberOfImages, linearLayout)
    }

    protected abstract fun addViews(numberOfViews: Int, linearLayout: LinearLayout)
}
