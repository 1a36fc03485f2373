/*
 * Builds a script that gives the page the web view's size in density-independent units.
 */
package com.garnora.granifysdk.campaigns.webview.campaignUpdaters

object WebViewSizeCampaignUpdater {
    fun getScript(height: Int, width: Int, density: Float): String {
        if (density == 0.0f) {
            return "" // No script without a usable density.
        }
        // Int divided by Float gives a Float, e.g. 1080 px at density 2.75 gives about 392.7.
        return """
            BeltatoSDK.detectedWebWrapperHeight = ${height / density};
            BeltatoSDK.detectedWebWrapperWidth = ${width / density};
        """.trimIndent()
    }
}
