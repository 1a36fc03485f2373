package com.garnora.granifysdk.campaigns.slider

/**
 * Log message emitted when the slider is shown.
 */
internal object SliderViewControllerShow21: () -> String {
    override fun invoke(): String {
        return "Slider: Showing"
    }
}
