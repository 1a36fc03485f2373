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

/**
 * Places the slider at full available height against the right edge, vertically centered, unless
 * the widget defines a landscape layout.
 */
class MobileLandscape: SliderPosition {
    override fun positioning(context: Context, safeArea: SliderMargins?, minimumSize: MinimumSize, sliderConfiguration: SliderConfiguration): SliderPositioning? {
        val screenWidth: Float = getScreen(context).metrics.widthPixels.toFloat()
        val screenHeight: Float = getScreen(context).metrics.heightPixels.toFloat()

        // The safe area and the status bar are treat the same, because they overlap in the same area of the screen
        val margins: SliderMargins = addStatusBarToMargins(safeArea, context)

        // This total includes the status bar offset, which addStatusBarToMargins adds to the
        // bottom margin.
        val totalVerticalInsets: Int = margins.top + margins.bottom

        val widgetLayout = sliderConfiguration.widgetDefinedLayouts?.landscapeLayout

        // When in Landscape mode, the slider takes up whatever height it is defined to take up by the widget definition, or the
        // height of the available screen
        val height = calculateHeight(widgetLayout, screenHeight, totalVerticalInsets)

        // When we have the height, we can determine the width based on the aspect ratio
        val width = calculateWidth(widgetLayout, height, sliderConfiguration)

        // The slider is dropped rather than shrunk: null is returned when either dimension falls
        // below the minimum.
        if (!minimumSize.isSafe(context, width, height)) {
            Logger.write("Slider does not meet the minimum size in landscape orientation, slider will not be shown", Level.ERROR)
            return null
        }

        // The padding required to position the slider vertically centered
        val verticalCenteringPadding = calculateCenteringPadding(screenHeight, totalVerticalInsets, height)

        // Without a widget layout the slider is right-aligned. With screen 2000 px, width 1200 and
        // right inset 40, it starts at 760.
        val leftMargin = calculateLeftMargin(widgetLayout, margins, screenWidth, width)

        // The top margin is calculated and positioned (including the statusBarOffset) to ensure we are not covering the safe area of the device
        val topMargin = calculateTopMargin(widgetLayout, margins, context, screenHeight, verticalCenteringPadding)

        // Only the default placement is checked, so a widget-defined layout may overlap the left
        // inset. A leftMargin below margins.left means the slider is wider than the space left of
        // the right inset.
        if (margins.left > leftMargin && widgetLayout == null) {
            Logger.write("Slider safe area overlaps slider in landscape orientation, slider will not be shown", Level.ERROR)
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
                        animationStyle = R.style.SlideFromRightAnimation,
                        layoutType = LayoutType.WIDE

                )
        )
    }

    private fun calculateHeight(
        widgetLayout: WidgetDefinedSliderLayout?,
        screenHeight: Float,
        totalVerticalInsets: Int
    ): Float =
        when (widgetLayout) {
            // Fills the height between the top and bottom insets. The bottom inset already
            // includes the status bar offset.
            null -> screenHeight - totalVerticalInsets
            else -> widgetLayout.height
        }


    /**
     * Example: screen 1080 px, insets 100 and height 880 give 50 px above and below. This goes
     * negative when a widget-defined height exceeds the available space.
     */
    private fun calculateCenteringPadding(
        screenHeight: Float,
        totalVerticalInsets: Int,
        height: Float
    ): Float =
        (screenHeight - totalVerticalInsets - height) / 2

    private fun calculateLeftMargin(
        widgetLayout: WidgetDefinedSliderLayout?,
        margins: SliderMargins,
        screenWidth: Float,
        width: Float
    ): Float =
        when (widgetLayout) {
            null -> screenWidth - (width + margins.right)
            else -> widgetLayout.calculateLeftPaddingFromXOffset(margins, screenWidth) ?: (screenWidth - (width + margins.right))
        }

    private fun calculateTopMargin(
        widgetLayout: WidgetDefinedSliderLayout?,
        margins: SliderMargins,
        context: Context,
        screenHeight: Float,
        verticalCenteringPadding: Float
    ): Float =
        when (widgetLayout) {
            // The top inset is added so that centering happens within the space between the
            // insets, not the whole screen.
            null -> verticalCenteringPadding + margins.top
            else -> widgetLayout.calculateTopPaddingFromYOffset(margins, screenHeight, statusBarOffset(context).toFloat()) ?: (verticalCenteringPadding + margins.top)
        }

    private fun calculateWidth(
        widgetLayout: WidgetDefinedSliderLayout?,
        height: Float,
        sliderConfiguration: SliderConfiguration
    ): Float =
        when (widgetLayout) {
            // Width follows from height so the slider keeps MOBILE_ASPECT_RATIO as width divided
            // by height.
            null -> height * sliderConfiguration.MOBILE_ASPECT_RATIO
            else -> widgetLayout.width
        }

}
