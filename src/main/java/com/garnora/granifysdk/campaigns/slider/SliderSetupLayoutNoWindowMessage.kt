/*
 * Supplies the fixed log text reporting that setupLayout could not obtain a window.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderSetupLayoutNoWindowMessage: () -> String {
    override fun invoke(): String {
        return "Slider: setupLayout failed to get window"
    }
}
