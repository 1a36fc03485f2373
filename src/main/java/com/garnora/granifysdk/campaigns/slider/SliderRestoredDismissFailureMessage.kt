/*
 * Builds log text for an IllegalStateException ignored while dismissing a restored slider,
 * including the exception's string form.
 */
package com.garnora.granifysdk.campaigns.slider

internal class SliderRestoredDismissFailureMessage(private val e: IllegalStateException): () -> String {
    override fun invoke(): String {
        return "Slider: Ignoring exception on already created destroy: $e"
    }
}
