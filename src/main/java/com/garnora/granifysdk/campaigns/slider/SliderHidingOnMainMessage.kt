/*
 * Supplies the fixed log text for hiding the slider's UI on the main thread.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderHidingOnMainMessage: () -> String {
    override fun invoke(): String {
        return "Slider: Hiding UI on main thread"
    }
}
