/*
 * Builds log text for an exception caught by a safe-execution handler, including its string form.
 */
package com.garnora.granifysdk.campaigns.slider

internal class SliderSafeExecuteFailureMessage(val e: Exception): () -> String {
    override fun invoke(): String {
        return "Slider: caught exception in safe execution handler: $e"
    }
}
