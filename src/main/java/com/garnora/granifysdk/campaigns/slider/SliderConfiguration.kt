/*
 * Holds an optional widget-defined layout set used for slider positioning, along with fixed dp
 * sizes and an aspect ratio. toString prints the portrait, landscape and tablet layouts, and shows
 * null for all three when no set is given.
 */
package com.garnora.granifysdk.campaigns.slider

import com.garnora.granifysdk.campaigns.slider.widgetDefinedSliderLayout.WidgetDefinedSliderLayoutSet

class SliderConfiguration(
    val widgetDefinedLayouts: WidgetDefinedSliderLayoutSet? = null
) {
    val TABLET_WIDTH_DP = 278 // width screen size 278dp
    val TABLET_HEIGHT_DP = 487 // height screen size 487dp
    val MOBILE_ASPECT_RATIO = 1.3913044f // ratio screen size 1.3913044 x 32:23
    val SHADOW_PADDING_SIZE_DP = 8

    override fun toString(): String = "portrait: ${widgetDefinedLayouts?.portraitLayout}\n" +
            "landscape: ${widgetDefinedLayouts?.landscapeLayout}\n" +
            "tablet: ${widgetDefinedLayouts?.tabletLayout}"


}
