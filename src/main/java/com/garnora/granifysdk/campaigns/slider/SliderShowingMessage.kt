/*
 * Supplies the fixed log text announcing that the slider is showing.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderShowingMessage: () -> String {
    override fun invoke(): String {
        return "Slider: Showing"
    }
}
