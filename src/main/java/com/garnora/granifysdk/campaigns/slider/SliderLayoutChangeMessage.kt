/*
 * Supplies the fixed log text for handling a positioning change during a layout change.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderLayoutChangeMessage: () -> String {
    override fun invoke(): String {
        return "Slider: processing positioning change in onLayoutChange"
    }
}
