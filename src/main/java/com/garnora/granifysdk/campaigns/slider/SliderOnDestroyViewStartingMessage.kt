/*
 * Supplies the fixed log text marking the start of the slider's onDestroyView.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderOnDestroyViewStartingMessage: () -> String {
    override fun invoke(): String {
        return "Slider: onDestroyView starting"
    }
}
