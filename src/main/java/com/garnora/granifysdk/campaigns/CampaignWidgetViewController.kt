package com.garnora.granifysdk.campaigns

import com.garnora.granifysdk.models.PageType
import com.garnora.granifysdk.models.SliderMargins

/**
 * The CampaignWidgetViewController interface defines the methods for controlling and interacting with a campaign widget view controller.
 */
interface CampaignWidgetViewController {
    val pageType: PageType?
    val layoutType: LayoutType
    /**
     * May be null, so callers must cope with no known safe area.
     */
    val safeArea: SliderMargins?

    fun show(): Boolean
    fun hide()

    /**
     * Destroy the campaign widget view controller and release any associated resources.
     */
    fun destroy()

    /**
     * Evaluate JavaScript code in the context of the campaign widget view controller.
     *
     * @param scriptSource The JavaScript code to be evaluated.
     */
    fun evaluateJavaScript(scriptSource: String)
    /**
     * Takes the margins themselves, possibly null, whereas CampaignWidget.onLayoutChange takes a
     * callback that produces them.
     */
    fun onLayoutChange(safeArea: SliderMargins?)

    /**
     * Set the flag to capture keyboard events for the campaign widget.
     *
     * @param captureKeyboard A boolean indicating whether to capture keyboard events.
     */
    fun setCaptureKeyboardFlag(captureKeyboard: Boolean = false) {
        // No implementation necessary
    }
}
