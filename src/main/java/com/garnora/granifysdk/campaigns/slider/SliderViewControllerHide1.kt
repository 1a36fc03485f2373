package com.garnora.granifysdk.campaigns.slider

/**
 * Log message emitted when a hide request for the slider arrives.
 */
internal object SliderViewControllerHide1: () -> String {
    override fun invoke(): String {
        return "Slider: Hiding"
    }
}
