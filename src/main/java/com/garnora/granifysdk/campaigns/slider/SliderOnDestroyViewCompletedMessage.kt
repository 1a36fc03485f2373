/*
 * Supplies the fixed log text marking the end of the slider's onDestroyView.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderOnDestroyViewCompletedMessage: () -> String {
    override fun invoke(): String {
        return "Slider: onDestroyView completed"
    }
}
