/*
 * Runs the given script source in the slider's web view when invoked, discarding the result
 * through an empty callback.
 */
package com.garnora.granifysdk.campaigns.slider

internal class SliderScriptEvaluation(private val sliderViews: SliderViews, private val scriptSource: String): () -> Unit {
    override fun invoke() {
        sliderViews.getWebView().evaluateJavascript(scriptSource) { }
    }
}
