/*
 * Supplies, as a function object, the log text for finished configuration-change handling.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderConfigurationChangeCompletedMessage: () -> String {
    override fun invoke(): String {
        return "Slider: onConfigurationChanged completed"
    }
}
