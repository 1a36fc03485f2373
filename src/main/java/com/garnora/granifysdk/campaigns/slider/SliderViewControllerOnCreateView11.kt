package com.garnora.granifysdk.campaigns.slider

internal object SliderViewControllerOnCreateView11: () -> String {
    override fun invoke(): String {
        return "Slider: onCreateView starting"
    }
}
