/*
 * Supplies the fixed log text reporting that no positioning exists to apply after a layout change.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderLayoutChangeNoPositioningMessage: () -> String {
    override fun invoke(): String {
        return "Slider: positioning is null, cannot apply new position"
    }
}
