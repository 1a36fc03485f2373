/*
 * Holds the three parsed layouts; the tablet one drives tablet slider placement.
 */
package com.garnora.granifysdk.campaigns.slider.widgetDefinedSliderLayout

class WidgetDefinedSliderLayoutSet(
    val portraitLayout: WidgetDefinedSliderLayout,
    val landscapeLayout: WidgetDefinedSliderLayout,
    val tabletLayout: WidgetDefinedSliderLayout
)
