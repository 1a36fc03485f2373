/*
 * Supplies the fixed log text for a show request ignored because of a positioning error.
 */
package com.garnora.granifysdk.campaigns.slider

internal object SliderShowIgnoredMessage: () -> String {
    override fun invoke(): String {
        return "Slider: Ignoring show request; positioning error"
    }
}
