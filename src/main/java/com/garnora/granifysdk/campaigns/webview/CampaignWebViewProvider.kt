/*
 * Builds a plain CampaignWebView; open so subclasses can return another instance.
 */
package com.garnora.granifysdk.campaigns.webview

import android.content.Context

open class CampaignWebViewProvider {
    open fun getCampaignWebView(context: Context): CampaignWebView = CampaignWebView(context)
}
