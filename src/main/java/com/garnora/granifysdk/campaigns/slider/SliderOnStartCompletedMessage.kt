/*
 * Supplies the fixed log text marking the end of the slider's onStart.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderOnStartCompletedMessage: () -> String {
    override fun invoke(): String {
        return "Slider: onStart completed"
    }
}
