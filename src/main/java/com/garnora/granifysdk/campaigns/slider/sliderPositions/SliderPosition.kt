/*
 * Defines the contract for computing slider placement, plus shared helpers that implementations
 * call in turn. addStatusBarToMargins builds the insets, shadowPadding derives the padding, and
 * accountForShadowPadding expands the finished result. All values are pixels.
 */
package com.garnora.granifysdk.campaigns.slider.sliderPositions

import android.content.Context
import com.garnora.granifysdk.campaigns.slider.SliderConfiguration
import com.garnora.granifysdk.campaigns.slider.SliderPositioning
import com.garnora.granifysdk.extensions.getScreen
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.util.StatusBarHelper

interface SliderPosition {

    fun positioning(context: Context, safeArea: SliderMargins?, minimumSize: MinimumSize, sliderConfiguration: SliderConfiguration): SliderPositioning?

    // Adds the shadow padding to the slider position size and place the margin correctly,
    // so the shadow is not covered
    fun accountForShadowPadding(sliderPosition: SliderPositioning): SliderPositioning {
        val shadowPadding = sliderPosition.shadowPadding
        // The box grows by the padding on both sides while the margins move back by the left and
        // top padding, so the content keeps its place. Example: width 1000 with 8 px padding
        // becomes 1016, and a left margin of 40 becomes 32.
        val height = sliderPosition.height.toFloat() + shadowPadding.top + shadowPadding.bottom
        val width = sliderPosition.width.toFloat() + shadowPadding.left + shadowPadding.right

        val leftMargin = sliderPosition.leftMargin - shadowPadding.left
        val topMargin =  sliderPosition.topMargin - shadowPadding.top

        return SliderPositioning(
                width = width.toInt(),
                height = height.toInt(),
                leftMargin = leftMargin,
                topMargin = topMargin,
                gravity = sliderPosition.gravity,
                shadowPadding = sliderPosition.shadowPadding,
                animationStyle = sliderPosition.animationStyle,
                layoutType = sliderPosition.layoutType
        )

    }
    fun statusBarOffset(context: Context): Int {
        return StatusBarHelper.getStatusBarOffsetHeight(context)
    }

    /**
     * The status bar height goes onto the bottom inset, not the top; null margins count as zero on
     * every side.
     */
    fun addStatusBarToMargins(margins: SliderMargins?, context: Context): SliderMargins = SliderMargins(
            left = margins?.left ?: 0,
            top = margins?.top ?: 0,
            right = margins?.right ?: 0,
            bottom = (margins?.bottom ?: 0) + statusBarOffset(context)
    )

    fun shadowPadding(context: Context, config: SliderConfiguration): SliderMargins {
        val padding = convertDpToPixel(config.SHADOW_PADDING_SIZE_DP, context)
        return SliderMargins(
            left = padding,
            top = padding,
            right = padding,
            bottom = padding,
        )
    }

    /**
     * Truncates toward zero, so 3 dp at density 2.625 gives 7 px.
     */
    fun convertDpToPixel(dp: Int, context: Context): Int {
        val density = getScreen(context).metrics.density
        return (dp * density).toInt()
    }
}
