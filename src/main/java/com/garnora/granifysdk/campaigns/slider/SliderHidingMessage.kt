/*
 * Supplies the fixed log text announcing that the slider is hiding.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderHidingMessage: () -> String {
    override fun invoke(): String {
        return "Slider: Hiding"
    }
}
