/*
 * Supplies the log text that marks the start of the slider's onCreateView.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderOnCreateViewStartingMessage: () -> String {
    override fun invoke(): String {
        return "Slider: onCreateView starting"
    }
}
