package com.garnora.granifysdk.campaigns.slider

/**
 * Same text as SliderSafeExecuteFailureMessage, carrying the caught exception.
 */
internal class SliderSafeExecuteFallbackFailureMessage(val e: Exception): () -> String {
    override fun invoke(): String {
        return "Slider: caught exception in safe execution handler: $e"
    }
}
