/*
 * Supplies, as a function object, the log text for starting configuration-change handling.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderConfigurationChangeStartingMessage: () -> String {
    override fun invoke(): String {
        return "Slider: onConfigurationChanged starting"
    }
}
