/*
 * Works out the size and top-left margins of the slider on a tablet, or returns null when it can't
 * be shown. The screen size and the status-bar-adjusted safe area feed private helpers. Each
 * helper prefers the widget-defined tablet layout and otherwise uses fixed dp defaults, placed
 * against the right safe edge and centred vertically. A minimum-size check, plus a safe-area
 * overlap check for the default layout only, can reject the slider before its float values are
 * truncated and adjusted for shadow padding.
 */
package com.garnora.granifysdk.campaigns.slider.sliderPositions

import android.content.Context
import android.view.Gravity
import com.garnora.granifysdk.R
import com.garnora.granifysdk.campaigns.LayoutType
import com.garnora.granifysdk.campaigns.slider.SliderConfiguration
import com.garnora.granifysdk.campaigns.slider.SliderPositioning
import com.garnora.granifysdk.campaigns.slider.widgetDefinedSliderLayout.WidgetDefinedSliderLayout
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.util.DecorViewHelper

class TabletPortraitLandscape : SliderPosition {
    override fun positioning(
        context: Context,
        safeArea: SliderMargins?,
        minimumSize: MinimumSize,
        sliderConfiguration: SliderConfiguration
    ): SliderPositioning? {
        // Without the decor view size no margin can be computed, so the slider is dropped with an
        // error instead of being placed at guessed coordinates.
        val screenSize = DecorViewHelper.getDecorViewWidthHeight(context)
        if (screenSize == null) {
            Logger.write("Unable to determine screen dimensions. Slider will not display.", Level.ERROR)
            return null
        }
        val screenWidth = screenSize.width
        val screenHeight = screenSize.height
        // From here on the adjusted margins replace safeArea in every calculation.
        val updatedSafeArea = addStatusBarToMargins(safeArea, context)
        // A null layout (no widget definitions, or no tablet entry) selects the default size and
        // placement in each helper below.
        val layout = sliderConfiguration.widgetDefinedLayouts?.tabletLayout

        // Calculate dimensions
        val height = calculateHeight(layout, sliderConfiguration, context)
        val width = calculateWidth(layout, sliderConfiguration, context)

        // The size check runs before any placement, so a slider below the minimum is rejected
        // wherever it would sit.
        if (!minimumSize.isSafe(context, width, height)) {
            Logger.write("Slider does not meet the minimum size in tablet orientation, slider will not be shown", Level.ERROR)
            return null
        }

        // Calculate positions
        val centeringPadding = calculateCenteringPadding(screenHeight, updatedSafeArea, height)
        val leftMargin = calculateLeftMargin(layout, updatedSafeArea, screenWidth, width)
        val topMargin = calculateTopMargin(layout, updatedSafeArea, context, screenHeight, centeringPadding)

        // Validate safe area
        if (isSafeAreaOverlapping(screenHeight, updatedSafeArea, leftMargin, topMargin, height) && layout == null) {
            Logger.write("Slider safe area overlaps slider in tablet orientation, slider will not be shown", Level.ERROR)
            return null
        }

        val sliderPadding = shadowPadding(context, sliderConfiguration)
        // Gravity START or TOP makes leftMargin and topMargin offsets from the top-left corner,
        // and toInt truncates, so 480.7 becomes 480.
        return accountForShadowPadding(
            SliderPositioning(
                width.toInt(),
                height.toInt(),
                leftMargin.toInt(),
                topMargin.toInt(),
                (Gravity.START or Gravity.TOP),
                sliderPadding,
                R.style.SlideFromRightAnimation,
                LayoutType.TALL
            )
        )
    }

    /**
     * Half of the vertical space left inside the safe area. Example: height 1000, top 50, bottom
     * 50 and slider 400 give (1000 - 100 - 400) / 2 = 250. A slider taller than the free space
     * gives a negative value.
     */
    private fun calculateCenteringPadding(screenHeight: Float, safeArea: SliderMargins, sliderHeight: Float): Float {
        return (screenHeight - (safeArea.top + safeArea.bottom) - sliderHeight) / 2
    }

    /**
     * Widget-defined sizes arrive already in pixels from the deserializer, so only the fallback dp
     * constant is converted.
     */
    private fun calculateHeight(layout: WidgetDefinedSliderLayout?, sliderConfiguration: SliderConfiguration, context: Context): Float {
        return layout?.height ?: convertDpToPixel(sliderConfiguration.TABLET_HEIGHT_DP, context).toFloat()
    }

    private fun calculateWidth(layout: WidgetDefinedSliderLayout?, sliderConfiguration: SliderConfiguration, context: Context): Float {
        return layout?.width ?: convertDpToPixel(sliderConfiguration.TABLET_WIDTH_DP, context).toFloat()
    }

    private fun calculateLeftMargin(
        layout: WidgetDefinedSliderLayout?,
        safeArea: SliderMargins,
        screenWidth: Float,
        width: Float
    ): Float {
        // With no layout, or a layout without xOffset, the slider sits against the right safe
        // edge. Example: width 800, slider 300 and right margin 20 give 480.
        return layout?.calculateLeftPaddingFromXOffset(safeArea, screenWidth)
            ?: (screenWidth - width - safeArea.right)
    }

    private fun calculateTopMargin(
        layout: WidgetDefinedSliderLayout?,
        safeArea: SliderMargins,
        context: Context,
        screenHeight: Float,
        centeringPadding: Float
    ): Float {
        // A layout without yOffset also falls back to centring; with the numbers above that gives
        // 50 + 250 = 300.
        return layout?.calculateTopPaddingFromYOffset(safeArea, screenHeight, statusBarOffset(context).toFloat())
            ?: (safeArea.top + centeringPadding)
    }

    private fun isSafeAreaOverlapping(
        screenHeight: Float,
        safeArea: SliderMargins,
        leftMargin: Float,
        topMargin: Float,
        height: Float,
    ): Boolean {
        // Tests the top, bottom and left edges. Example: 300 + 400 = 700 fits within 1000 - 50, so
        // there is no overlap. A negative centring padding puts topMargin above safeArea.top and
        // causes a rejection.
        return topMargin < safeArea.top ||
                topMargin + height > screenHeight - safeArea.bottom ||
                leftMargin < safeArea.left
    }
}
