package com.garnora.granifysdk.campaigns.slider

/**
 * Same text as SliderViewControllerSafeExecute1, carrying the caught exception.
 */
internal class SliderViewControllerSafeExecute2(val e: Exception): () -> String {
    override fun invoke(): String {
        return "Slider: caught exception in safe execution handler: $e"
    }
}
