/*
 * Supplies the fixed log text marking the end of the slider's onCreate.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderOnCreateCompletedMessage: () -> String {
    override fun invoke(): String {
        return "Slider: onCreate completed"
    }
}
