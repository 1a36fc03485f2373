/*
 * Stores the size and label reported by the loaded campaign page in the inline controller's
 * configuration, then runs the base class's no-argument finish-loading handler.
 */
package com.garnora.granifysdk.campaigns.webview

import com.garnora.granifysdk.campaigns.inline.InlineViewController

class InlineWebViewDelegate(private val inlineViewController: InlineViewController, override val offerId: String?) : BaseWebViewDelegate(inlineViewController, offerId) {
    override fun campaignWebViewDidFinishLoading(height: Int, label: String) {
        inlineViewController.inlineConfiguration.staticHeight = height
        inlineViewController.inlineConfiguration.inlineViewLabelString = label
        campaignWebViewDidFinishLoading()
    }

    /**
     * Aspect-ratio path: staticHeight is left untouched, so a value set by an earlier height call
     * stays in the configuration.
     */
    override fun campaignWebViewDidFinishLoading(aspectRatio: Float, label: String) {
        inlineViewController.inlineConfiguration.aspectRatio = aspectRatio
        inlineViewController.inlineConfiguration.inlineViewLabelString = label
        campaignWebViewDidFinishLoading()
    }

}
