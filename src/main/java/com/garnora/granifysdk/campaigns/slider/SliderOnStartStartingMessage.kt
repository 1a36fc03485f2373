/*
 * Supplies the fixed log text marking the start of the slider's onStart.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderOnStartStartingMessage: () -> String {
    override fun invoke(): String {
        return "Slider: onStart starting"
    }
}
