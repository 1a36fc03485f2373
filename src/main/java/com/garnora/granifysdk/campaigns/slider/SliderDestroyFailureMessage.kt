/*
 * Builds log text reporting an ignored IllegalStateException raised while destroying the slider,
 * including its string form.
 */
package com.garnora.granifysdk.campaigns.slider

internal class SliderDestroyFailureMessage(val e: IllegalStateException): () -> String {
    override fun invoke(): String {
        return "Slider: Ignoring exception on destroy: $e"
    }
}
