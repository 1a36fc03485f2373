/*
 * Builds and drives a row of at most ten indicator views for a product image carousel that may
 * hold both images and videos. Videos get triangle drawables and images get dots, each in an
 * active (black) and an inactive (cream-white) form. The row is created once in init. After that,
 * scrollIndicators picks which ten-item window of the list the row shows, repaints it through
 * updateIndicators and shrinks the outer dots to hint at hidden items. blinkSelectedIndicator maps
 * a list position to its slot in the row, fades that view and then rescrolls.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem

class DotsScrollDarkImageIndicator(
    sContext: Context,
    productImages: MutableList<ProductHorizontalItem>,
    linearLayout: LinearLayout
) :
    ScrollDarkImageIndicator(
        sContext, linearLayout, productImages,
        ScrollDarkImageIndicatorConfig(
            INDICATOR_WIDTH_10_DP, INDICATOR_HEIGHT_DP, INDICATOR_WIDTH_10_DP,
            INDICATOR_MARGIN_DP, VALUE_ADJUST_MARGIN
        )
    ) {
    /**
     * These overrides are declared above init, so they already hold these drawables when init
     * reads dotInactiveItem.
     */
    override var dotInactiveItem = R.drawable.round_cream_white_background
    override var dotActiveItem = R.drawable.round_black_background
    override var triangleInactiveItem = R.drawable.triangle_cream_white_background
    override var triangleActiveItem = R.drawable.triangle_black_background

    init {
        addViews(numberOfImages, linearLayout, ContextCompat.getDrawable(sContext, dotInactiveItem))
    }

    /**
     * Add Indicator Views
     */
    override fun addViews(numberOfViews: Int, linearLayout: LinearLayout, drawable: Drawable?) {
        // Only ten views are ever created, so every slot index used later (0, 1, 8, 9) assumes a
        // list of at least ten items whenever the windowed branches run.
        val numberOfIndicator = if (numberOfViews > 10) 10 else numberOfViews
        for (i in 0 until numberOfIndicator) {
            val params = LinearLayout.LayoutParams(
                indicatorWidthSize,
                indicatorHeightSize
            )
            params.setMargins(
                indicatorMargin,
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
        linearLayout.gravity = Gravity.CENTER_HORIZONTAL
    }

    override fun scrollIndicators(position: Int) {
        // Lists of one to nine items show every item, so no shrinking is needed; a list of exactly
        // ten goes through the windowed branches instead.
        if (numberOfImages in 1..9) {
            updateIndicators(position, 0, numberOfImages - 1)
        } else {
            when {
                position in 0..<5 -> {
                    // left
                    updateIndicators(position, 0, 9)
                    increaseFistTwoIndicatorViews()
                    reduceLastTwoIndicatorViews()
                }
                // Keeps the selected item in slot 4 of a ten-slot window. For example, with 20
                // items, position 12 shows items 8..17.
                position in 5..<numberOfImages - 5 -> {
                    // middle
                    updateIndicators(position, position - 4, position + 5)
                    reduceFirstTwoIndicatorViews()
                    reduceLastTwoIndicatorViews()
                }
                // The last five positions pin the window to the final ten items, so with 20 items
                // it shows items 10..19.
                position in numberOfImages - 5..<numberOfImages -> {
                    // right

                    updateIndicators(position, numberOfImages - 10, numberOfImages - 1)
                    increaseLastTwoIndicatorViews()
                    reduceFirstTwoIndicatorViews()
                }
            }
        }
    }


    private fun reduceLastTwoIndicatorViews() {
        setIndicator(8, INDICATOR_WIDTH_6_DP)
        setIndicator(9, INDICATOR_WIDTH_4_DP)
    }

    private fun reduceFirstTwoIndicatorViews() {
        setIndicator(1, INDICATOR_WIDTH_6_DP)
        setIndicator(0, INDICATOR_WIDTH_4_DP)
    }

    private fun increaseFistTwoIndicatorViews() {
        setIndicator(1, INDICATOR_WIDTH_10_DP)
        setIndicator(0, INDICATOR_WIDTH_10_DP)
    }

    private fun increaseLastTwoIndicatorViews() {
        setIndicator(8, INDICATOR_WIDTH_10_DP)
        setIndicator(9, INDICATOR_WIDTH_10_DP)
    }

    /**
     * Replaces the view's layout params with a square of the given dp size, converted to px.
     * Vertical centring keeps the shrunken dots on the same line as the full-size ones.
     */
    private fun setIndicator(position: Int, size: Int) {
        val pxSize = getPxFromDpSize(size)
        val indicatorView: View = viewList[position]
        val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(pxSize, pxSize)
        (params as LinearLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
        params.setMargins(
            indicatorMargin,
            indicatorMargin,
            indicatorMargin,
            indicatorMargin
        )
        indicatorView.layoutParams = params
    }

    /**
     * Does nothing unless 0 <= initialPos <= finalPos < numberOfImages. Each item in the range is
     * painted onto the view at its offset from initialPos, using the active drawable for
     * productPosition and the inactive one for the others.
     */
    override fun updateIndicators(productPosition: Int, initialPos: Int, finalPos: Int) {
        if (initialPos in 0..finalPos && finalPos < numberOfImages) {
            dotActiveItem
            for (i in initialPos..finalPos) {
                val inactiveIndicatorTemp: Int
                val activeIndicatorTemp: Int
                // Indicator views are indexed from the start of the visible window
                if (i == productPosition) {
                    inactiveIndicatorTemp =
                        if (productImages[i].isVideo) triangleInactiveItem else dotInactiveItem
                    activeIndicatorTemp =
                        if (productImages[i].isVideo) triangleActiveItem else dotActiveItem
                    setBackground(i - initialPos, activeIndicatorTemp)
                } else {
                    inactiveIndicatorTemp =
                        if (productImages[i].isVideo) triangleInactiveItem else dotInactiveItem
                    activeIndicatorTemp =
                        if (productImages[i].isVideo) triangleActiveItem else dotActiveItem
                    setBackground(i - initialPos, inactiveIndicatorTemp)
                }
            }
        }
    }

    override fun blinkSelectedIndicator(position: Int) {
        if (numberOfImages <= 0) return
        // Mirrors the windows in scrollIndicators. With 20 items, position 3 maps to slot 3,
        // position 12 to slot 4 and position 17 to slot 17 - 10 = 7.
        val calculatedPos = when {
            numberOfImages > 10 -> {
                when {
                    position <= 4 -> position
                    position >= numberOfImages - 5 -> position - (numberOfImages - 10)
                    else -> 4
                }
            }
            else -> position
        }
        // Guards against positions that fall outside the created views, for example a negative
        // position.
        if (calculatedPos < 0 || calculatedPos >= viewList.size) return
        val indicatorView = viewList[calculatedPos]
        // The fade-out runs for 50 ms. The fade-in is posted at 50 ms with an 80 ms start offset,
        // and the window update is posted at 100 ms. fillAfter keeps each final alpha in place.
        val fadeOut = AlphaAnimation(1f, 0f).apply {
            duration = 50L
            fillAfter = true
        }
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            startOffset = 80L
            duration = 50L
            fillAfter = true
        }
        indicatorView.startAnimation(fadeOut)
        indicatorView.postDelayed({
            indicatorView.startAnimation(fadeIn)
        }, 50L)
        indicatorView.postDelayed({
            scrollIndicators(position)
        }, 100L)
    }

    companion object {
        const val INDICATOR_WIDTH_10_DP = 10
        const val INDICATOR_HEIGHT_DP = 10
        const val INDICATOR_WIDTH_6_DP = 6
        const val INDICATOR_WIDTH_4_DP = 4
        const val INDICATOR_MARGIN_DP = 7
        const val VALUE_ADJUST_MARGIN: Float = 0.5f
    }
}
