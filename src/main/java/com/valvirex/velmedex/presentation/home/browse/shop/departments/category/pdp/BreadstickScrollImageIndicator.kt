/*
 * Shows one thin bar per image in a row and, when built, draws a light gray rounded track behind
 * the scroll view, inside its ConstraintLayout parent. The sizes in the companion object go into
 * ScrollImageIndicatorConfig for the base class. The code here reads the resulting
 * indicatorWidthSize and indicatorHeightSize to size both the bars and the track. The track's
 * width is one bar width times the image count, so it spans every segment.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.valvirex.velmedex.R

class BreadstickScrollImageIndicator(
    sContext: Context,
    numberOfImages: Int,
    scrollImgs: HorizontalScrollView,
    linearLayout: LinearLayout,
    container: ConstraintLayout
) :
    ScrollImageIndicator(
        sContext,
        scrollImgs,
        linearLayout,
        numberOfImages,
        ScrollImageIndicatorConfig(
            width = INDICATOR_WIDTH_DP,
            height = INDICATOR_HEIGHT_DP,
            margins = INDICATOR_MARGIN_DP,
            marginAdjust = VALUE_ADJUST_MARGIN,
            valueAdjust = VALUE_ADJUST_INDICATOR,
            count = INDICATORS
        )
    ) {

    companion object {
        const val INDICATOR_WIDTH_DP = 64
        const val INDICATOR_HEIGHT_DP = 3
        const val INDICATOR_MARGIN_DP = 0
        const val VALUE_ADJUST_MARGIN = 0.0f
        const val VALUE_ADJUST_INDICATOR = 3
        const val INDICATORS = 8
        /**
         * This lives in the companion and is generated once, so every instance gives its track
         * view this same id.
         */
        var backgroundViewId: Int = ViewCompat.generateViewId()
    }

    /**
     * Kotlin runs the superclass constructor before this block, so the inherited indicator sizes
     * are already set when the track is sized from them.
     */
    init {
        addBreadstickBackground(container = container, numberOfImages = numberOfImages, scrollImgs = scrollImgs)
    }

    /**
     * Each bar is a bare View at the inherited width and height, with no background set here. Each
     * one is also recorded in the inherited viewList, in the same order as it is added to the row.
     */
    override fun addViews(numberOfViews: Int, linearLayout: LinearLayout, drawable: Drawable?) {
        for (i in 0 until numberOfViews) {
            val layoutParams = LinearLayout.LayoutParams(this.indicatorWidthSize, this.indicatorHeightSize)

            val view = View(linearLayout.context).also { viewList.add(it) }
            view.layoutParams = layoutParams

            linearLayout.addView(view)
        }
    }

    private fun addBreadstickBackground(
        container: ConstraintLayout,
        numberOfImages: Int,
        scrollImgs: HorizontalScrollView
    ) {
        val view = View(container.context).apply {
            id = backgroundViewId
            background = ContextCompat.getDrawable(container.context, R.drawable.rounded_rectangle_breadstick_light_gray_bg)
            // Example: if indicatorWidthSize is 64 px and there are 5 images, the track is 320 px
            // wide and one indicator height tall.
            layoutParams = ViewGroup.LayoutParams(this@BreadstickScrollImageIndicator.indicatorWidthSize * numberOfImages, this@BreadstickScrollImageIndicator.indicatorHeightSize)
        }
        // Inserting at the scroll view's own index puts the track before it among the children.
        // Children draw in index order, so the track is drawn beneath the scroll view.
        container.addView(view, container.indexOfChild(scrollImgs))
        // Cloning first copies the container's existing constraints, so applying the set keeps
        // them. Pinning all four sides to the scroll view centres the fixed-size track on it,
        // which needs scrollImgs to have an id.
        ConstraintSet().run {
            clone(container)
            connect(view.id, ConstraintSet.TOP, scrollImgs.id, ConstraintSet.TOP)
            connect(view.id, ConstraintSet.START, scrollImgs.id, ConstraintSet.START)
            connect(view.id, ConstraintSet.END, scrollImgs.id, ConstraintSet.END)
            connect(view.id, ConstraintSet.BOTTOM, scrollImgs.id, ConstraintSet.BOTTOM)
            applyTo(container)
        }
    }
}
