/*
 * Shows a centered row of up to ten small dots for product images; the first dot is drawn in the
 * active shape and the rest as inactive. When the shown image changes, the dot at the previous
 * position is swapped back to inactive and the dot at the new position to active. The swap
 * replaces child views in parentLayout, and lastPosition carries the previous position between
 * calls. blinkSelectedIndicator briefly fades one dot out and back in, then moves the active state
 * to it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem

class SmallDotsScrollDarkImageIndicator(
    sContext: Context,
    productImages: List<ProductHorizontalItem>,
    val parentLayout: LinearLayout
) :
    ScrollDarkImageIndicator(
        sContext, parentLayout, productImages.toMutableList(), ScrollDarkImageIndicatorConfig(
            INDICATOR_WIDTH_4_DP,
            INDICATOR_WIDTH_4_DP,
            INDICATOR_WIDTH_25_DP,
            INDICATOR_MARGIN_DP,
            VALUE_ADJUST_MARGIN
        )
    ) {

            override var dotInactiveItem: Int = R.drawable.round_cream_white_background
            override var dotActiveItem: Int = R.drawable.rounded_rectangle_breadstick_light_gray_bg
            override var triangleInactiveItem: Int = R.drawable.triangle_cream_white_background
            override var triangleActiveItem: Int = R.drawable.triangle_black_background

    companion object {
        const val INDICATOR_HEIGHT_DP = 10
        const val INDICATOR_MARGIN_DP = 7
        const val INDICATOR_WIDTH_4_DP = 4
        const val INDICATOR_WIDTH_6_DP = 6
        const val INDICATOR_WIDTH_25_DP = 25
        const val VALUE_ADJUST_MARGIN = 0.5F
    }

    /**
     * Index of the dot currently drawn active; it starts at 0 to match the dot that addViews makes
     * active.
     */
    private var lastPosition = 0

    init {
        // The drawable resource fields above are already set at this point, and getActiveView and
        // getInactiveView read them.
        addViews(numberOfImages, parentLayout, ContextCompat.getDrawable(sContext, dotInactiveItem))
    }

    override fun addViews(numberOfViews: Int,
                          linearLayout: LinearLayout, drawable: Drawable?) {
        var numberViews = numberOfViews
        // At most ten dots are created, so with 12 images only indices 0 to 9 exist.
        if (numberViews > 10) {
            numberViews = 10
        }
        for (i in 0 until numberViews) {
            val view:View = if (i == 0) getActiveView() else getInactiveView()
            this.viewList.add(view)
            linearLayout.addView(view)
        }
        linearLayout.gravity = Gravity.CENTER
        linearLayout.invalidate()
    }

    override fun scrollIndicators(position: Int) {
        // Acts only for one to nine images and only when the position really changes; ten or more
        // images, or the same position twice, replace no views.
        if (numberOfImages in 1..9 && position != lastPosition) {
            updateIndicators(position, 0, numberOfImages - 1)
        }
        // Recorded after updateIndicators so that updateInactiveView still sees the old position:
        // moving from 2 to 5 deactivates child 2, then activates child 5.
        lastPosition = position
    }

    override fun updateIndicators(productPosition: Int, initialPos: Int, finalPos: Int) {
        // With the arguments that scrollIndicators passes, 0 and numberOfImages - 1, this check
        // always passes.
        if (initialPos in 0..finalPos && finalPos < numberOfImages) {
           updateInactiveView(lastPosition)
           updateActiveView(productPosition)
        }
    }

    /**
     * This will create a blink animation - from 1 to 0 and back from 0 to 1 - on the view
     * identified by the param position, then scroll the indicators to it.
     */
    override fun blinkSelectedIndicator(position: Int) {
        if (position >= 0 && position < viewList.size) {
            val imgBlink: View = viewList[position]
            val fadeInAnim = AlphaAnimation(1.0f, 0.0f).apply {
                duration = 50
                fillAfter = true
            }
            val fadeOutAnim = AlphaAnimation(0.0f, 1.0f).apply {
                startOffset = 80
                duration = 50
                fillAfter = true
            }

            // Alpha goes from 1 to 0 over 0 to 50 ms and holds at 0 through fillAfter. The second
            // animation is posted at 50 ms, but startOffset delays it to about 130 to 180 ms.
            // scrollIndicators runs at 100 ms.
            imgBlink.startAnimation(fadeInAnim)
            imgBlink.postDelayed({ imgBlink.startAnimation(fadeOutAnim) }, 50L)
            imgBlink.postDelayed({ scrollIndicators(position) }, 100L)
        }
    }

    /**
     * The active dot uses activeIndicatorWidthSize and no vertical margins, while the inactive dot
     * has indicatorMargin on all four sides.
     */
    private fun getActiveView(): View {
        val activeDot = View(parentLayout.context)
        val params =
            LinearLayout.LayoutParams(activeIndicatorWidthSize, indicatorHeightSize).apply {
            setMargins(indicatorMargin, 0, indicatorMargin,0)
                }
        activeDot.layoutParams = params
        activeDot.background = ContextCompat.getDrawable(activeDot.context, dotActiveItem)
        return activeDot
    }

    private fun getInactiveView(): View {
        val inactiveDot = View(parentLayout.context)
        val params =
            LinearLayout.LayoutParams(indicatorWidthSize, indicatorHeightSize).apply {
            setMargins(indicatorMargin, indicatorMargin, indicatorMargin,indicatorMargin)
        }
        inactiveDot.layoutParams = params
        inactiveDot.background = ContextCompat.getDrawable(inactiveDot.context, dotInactiveItem)
        return inactiveDot
    }

    private fun updateActiveView(position: Int) {
        // Replaces the child at this index with a fresh active dot, so child indices must match
        // dot positions in parentLayout; viewList is not changed here.
        parentLayout.removeViewAt(position)
        parentLayout.addView(getActiveView(), position)
    }

    private fun updateInactiveView(position: Int) {
        parentLayout.removeViewAt(position)
        parentLayout.addView(getInactiveView(), position)
    }
}
