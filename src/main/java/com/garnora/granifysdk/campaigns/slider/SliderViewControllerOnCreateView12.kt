package com.garnora.granifysdk.campaigns.slider

internal object SliderViewControllerOnCreateView12: () -> String {
    override fun invoke(): String {
        return "Slider: onCreateView completed"
    }
}
