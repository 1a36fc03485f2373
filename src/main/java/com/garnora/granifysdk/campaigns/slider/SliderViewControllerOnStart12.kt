package com.garnora.granifysdk.campaigns.slider

/**
 * Debug message marking the end of onStart.
 */
internal object SliderViewControllerOnStart12: () -> String {
    override fun invoke(): String {
        return "Slider: onStart completed"
    }
}
