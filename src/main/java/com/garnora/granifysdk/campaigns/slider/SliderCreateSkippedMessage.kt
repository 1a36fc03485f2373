/*
 * Supplies the fixed log text for skipping slider creation because the fragment manager is
 * destroyed.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderCreateSkippedMessage: () -> String {
    override fun invoke(): String {
        return "Slider: Skipping creation; fragment manager destroyed"
    }
}
