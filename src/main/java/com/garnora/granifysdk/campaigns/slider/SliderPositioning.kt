/*
 * Works out a slider's size, margins, gravity and animation by handing the work to a positioning
 * class chosen by device type and screen orientation. create logs its inputs at debug level. It
 * then sends tablets to one class that covers both orientations, and sends phones to a portrait or
 * a landscape class, passing along the minimum size for that device type. Any of these classes may
 * return null, which create returns unchanged. layoutType is the only property that can be changed
 * after construction.
 */
package com.garnora.granifysdk.campaigns.slider

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import com.fullstory.FS
import com.garnora.granifysdk.campaigns.LayoutType
import com.garnora.granifysdk.campaigns.slider.sliderPositions.MinimumSize
import com.garnora.granifysdk.campaigns.slider.sliderPositions.MinimumSizes
import com.garnora.granifysdk.campaigns.slider.sliderPositions.MobileLandscape
import com.garnora.granifysdk.campaigns.slider.sliderPositions.MobilePortrait
import com.garnora.granifysdk.campaigns.slider.sliderPositions.TabletPortraitLandscape
import com.garnora.granifysdk.extensions.screen
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.DeviceType
import com.garnora.granifysdk.models.SliderMargins

data class SliderPositioning(
    val width: Int,
    val height: Int,
    val leftMargin: Int,
    val topMargin: Int,
    val gravity: Int,
    val shadowPadding: SliderMargins,
    val animationStyle: Int,
    var layoutType: LayoutType
) {

    /**
     * Named Factory, so callers can use SliderPositioning.create or
     * SliderPositioning.Factory.create.
     */
    companion object Factory {

        private fun createForMobile(context: Context,
                                    safeArea: SliderMargins?,
                                    minimumSize: MinimumSize,
                                    sliderConfiguration: SliderConfiguration): SliderPositioning? =

            when (context.screen.orientation) {
                ORIENTATION_PORTRAIT -> MobilePortrait().positioning(context, safeArea, minimumSize, sliderConfiguration)

                ORIENTATION_LANDSCAPE -> MobileLandscape().positioning(context, safeArea, minimumSize, sliderConfiguration)
                else -> {
                    // Any other orientation, such as an undefined one, logs a warning through
                    // FullStory and falls back to the portrait positioning.
                    FS.log_w("Beltato", "Unsupported screen orientation")
                    MobilePortrait().positioning(context, safeArea, minimumSize, sliderConfiguration)
                }
            }

        private fun createForTablet(context: Context,
                                    safeArea: SliderMargins?,
                                    minimumSize: MinimumSize,
                                    sliderConfiguration: SliderConfiguration): SliderPositioning? =
            TabletPortraitLandscape().positioning(context, safeArea, minimumSize, sliderConfiguration)

        /**
         * safeArea may be null; it is passed through as-is to whichever positioning class is
         * picked.
         */
        fun create(context: Context,
                   safeArea: SliderMargins?,
                   minimumSizes: MinimumSizes,
                   sliderConfiguration: SliderConfiguration
        ): SliderPositioning? {

            Logger.write(
                {
                    "<init>: Got params:\n" +
                            "\t(safeArea: top: ${safeArea?.top} bottom: ${safeArea?.bottom} left: ${safeArea?.left} right: ${safeArea?.right})\n" +
                            "\t(minimumSizes: $minimumSizes)\n" +
                            "\t(widgetDefinedLayoutSet: \n" +
                            "$sliderConfiguration\n" +
                            ")"
                },
                Level.DEBUG
            )

            // This when has no else branch, so each DeviceType value needs its own branch here,
            // and adding a new device type will not compile until one is added.
            return when (context.screen.deviceType) {
                DeviceType.TABLET -> createForTablet(context, safeArea, minimumSizes.tablet, sliderConfiguration)

                DeviceType.MOBILE -> // Mobile Portrait and Landscape:
                    createForMobile(context, safeArea, minimumSizes.mobile, sliderConfiguration)
            }
        }
    }
}
