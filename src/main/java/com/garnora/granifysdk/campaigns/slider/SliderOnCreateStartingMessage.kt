/*
 * Supplies the fixed log text marking the start of the slider's onCreate.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderOnCreateStartingMessage: () -> String {
    override fun invoke(): String {
        return "Slider: onCreate starting"
    }
}
