/*
 * Computes where a slider sits on a portrait phone screen, in pixels. The margins are the safe
 * area with the status bar height added to the bottom inset. Width fills the space between the
 * side insets and height follows from the mobile aspect ratio, unless a widget-defined portrait
 * layout supplies both. The size is checked against the minimum before placement. The slider is
 * then centred horizontally and its bottom edge placed on the bottom inset, with widget offsets
 * taking over where they yield a value. Shadow padding enlarges the final result.
 */
package com.garnora.granifysdk.campaigns.slider.sliderPositions

import android.content.Context
import android.view.Gravity
import com.garnora.granifysdk.R
import com.garnora.granifysdk.campaigns.LayoutType
import com.garnora.granifysdk.campaigns.slider.SliderConfiguration
import com.garnora.granifysdk.campaigns.slider.SliderPositioning
import com.garnora.granifysdk.campaigns.slider.widgetDefinedSliderLayout.WidgetDefinedSliderLayout
import com.garnora.granifysdk.extensions.getScreen
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.SliderMargins

class MobilePortrait: SliderPosition {
    /**
     * Returns null when the slider is too small, or when its top would fall inside the top inset.
     * Otherwise every value is truncated to Int before shadow padding is applied.
     */
    override fun positioning(context: Context, safeArea: SliderMargins?, minimumSize: MinimumSize, sliderConfiguration: SliderConfiguration): SliderPositioning? {
        val screenWidth: Float = getScreen(context).metrics.widthPixels.toFloat()
        val screenHeight: Float = getScreen(context).metrics.heightPixels.toFloat()

        // The safe area and the status bar are treat the same, because they overlap in the same area of the screen
        val margins: SliderMargins = addStatusBarToMargins(safeArea, context)

        // Example: on a 1080 px wide screen with 40 px left and right insets this is 80, giving a
        // 1000 px width when no widget layout exists.
        val totalHorizontalInsets: Int = margins.left + margins.right

        val widgetLayout = sliderConfiguration.widgetDefinedLayouts?.portraitLayout

        // When in portrait mode, the slider takes up whatever space it is allowed by the available width of the screen
        val width: Float = calculateWidth(widgetLayout, screenWidth, totalHorizontalInsets)

        // When we have the width, we can get the height based on the aspect ratio (unless the widget defined the size directly)
        val height = calculateHeight(widgetLayout, width, sliderConfiguration)

        if (!minimumSize.isSafe(context, width, height)) {
            Logger.write("Slider does not meet the minimum size in portrait orientation, slider will not be shown", Level.ERROR)
            return null
        }

        // The padding required to position the slider horizontally centered
        val horizontalCenteringPadding: Float = calculateCenteringPadding(screenWidth, totalHorizontalInsets, width)


        val leftMargin: Float = calculateLeftMargin(widgetLayout, margins, screenWidth, horizontalCenteringPadding)

        // The top margin is calculated and positioned (including the statusBarOffset) to ensure we are not covering the safe area of the device
        val topMargin: Float = calculateTopMargin(widgetLayout, margins, context, screenHeight, height)

        // This check only applies without a widget layout. A top margin below the top inset means
        // the slider is taller than the space between the insets.
        if (margins.top > topMargin && widgetLayout == null) {
            Logger.write("Slider safe area overlaps slider in portrait orientation, slider will not be shown", Level.ERROR)
            return null
        }

        val shadowPadding = shadowPadding(context, sliderConfiguration)

        return accountForShadowPadding(
                SliderPositioning(
                        width = width.toInt(),
                        height = height.toInt(),
                        leftMargin = leftMargin.toInt(),
                        topMargin = topMargin.toInt(),
                        gravity = Gravity.START or Gravity.TOP,
                        shadowPadding = shadowPadding,
                        animationStyle = R.style.SlideFromBottomAnimation,
                        layoutType = LayoutType.WIDE
                )
        )
    }

    private fun calculateHeight(
            widgetLayout: WidgetDefinedSliderLayout?,
            width: Float,
            sliderConfiguration: SliderConfiguration
    ): Float =
            when (widgetLayout) {
                // Width divided by the aspect ratio; with width 1000 and a ratio of 2.0, height is
                // 500.
                null -> width / sliderConfiguration.MOBILE_ASPECT_RATIO
                else -> widgetLayout.height
            }

    private fun calculateWidth(
            widgetLayout: WidgetDefinedSliderLayout?,
            screenWidth: Float,
            totalHorizontalInsets: Int
    ): Float =
            when (widgetLayout) {
                null -> screenWidth - totalHorizontalInsets
                else -> widgetLayout.width
            }


    /**
     * Half the space left after the insets and the slider width; a 1080 px screen with 80 px of
     * insets and width 1000 gives 0. A widget width wider than the free space makes this negative.
     */
    private fun calculateCenteringPadding(
            screenWidth: Float,
            totalHorizontalInsets: Int,
            width: Float
    ): Float =
            (screenWidth - totalHorizontalInsets - width) / 2

    private fun calculateLeftMargin(
            widgetLayout: WidgetDefinedSliderLayout?,
            margins: SliderMargins,
            screenWidth: Float,
            horizontalCenteringPadding: Float
    ): Float =
            when (widgetLayout) {
                // Without a widget layout, or when its x offset yields no value, the slider is
                // centred between the side insets.
                null -> horizontalCenteringPadding + margins.left
                else -> widgetLayout.calculateLeftPaddingFromXOffset(margins, screenWidth) ?: (horizontalCenteringPadding + margins.left)
            }

    private fun calculateTopMargin(
            widgetLayout: WidgetDefinedSliderLayout?,
            margins: SliderMargins,
            context: Context,
            screenHeight: Float,
            height: Float
    ): Float =
            when (widgetLayout) {
                // Places the slider's bottom edge on the bottom inset, which already includes the
                // status bar height. For screen height 2000, height 500 and bottom 100, the top
                // margin is 1400.
                null -> screenHeight - (height + margins.bottom)
                else -> widgetLayout.calculateTopPaddingFromYOffset(margins, screenHeight, statusBarOffset(context).toFloat()) ?: (screenHeight - (height + margins.bottom))
            }

}
