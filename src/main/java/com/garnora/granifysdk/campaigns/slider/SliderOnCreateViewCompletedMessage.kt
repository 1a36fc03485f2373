/*
 * Supplies the log text that marks the end of the slider's onCreateView.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderOnCreateViewCompletedMessage: () -> String {
    override fun invoke(): String {
        return "Slider: onCreateView completed"
    }
}
