/*
 * Supplies the fixed log text announcing that the slider is being destroyed.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderDestroyingMessage: () -> String {
    override fun invoke(): String {
        return "Slider: Destroying"
    }
}
