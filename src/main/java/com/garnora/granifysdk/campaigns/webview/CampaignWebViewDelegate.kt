/*
 * Defines the callbacks a campaign page triggers through its bridge. The three finish-loading
 * overloads that take arguments have defaults that only log an error saying the campaign will not
 * display. So each widget kind overrides just the one that fits it: height or aspect ratio with a
 * label for inlines, and a layout set for sliders.
 */
package com.garnora.granifysdk.campaigns.webview

import com.garnora.granifysdk.campaigns.slider.widgetDefinedSliderLayout.WidgetDefinedSliderLayoutSet
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.PageType
import com.garnora.granifysdk.requests.matching.offerEvents.OfferEventType
import kotlinx.serialization.json.JsonElement

interface CampaignWebViewDelegate {
    fun campaignWebViewDidFinishLoading()
    fun campaignWebViewDidFinishLoading(height: Int, label: String) = Logger.write("Invalid loadComplete method called, campaign will not display. This method is for Inlines.", Level.ERROR)
    fun campaignWebViewDidFinishLoading(layouts: WidgetDefinedSliderLayoutSet) = Logger.write("Invalid loadComplete method called, campaign will not display. This method is for Sliders.", Level.ERROR)
    fun campaignWebViewDidFinishLoading(aspectRatio: Float, label: String)= Logger.write("Invalid loadComplete method called, campaign will not display. This method is for Inlines.", Level.ERROR)
    fun campaignWebViewAddToCart()
    fun campaignWebViewClose()
    /**
     * Both count calls add 1 when no count is given.
     */
    fun campaignWebViewCount(key: String, count: Int = 1)
    fun campaignWebViewCountOnce(key: String, count: Int = 1)
    fun campaignWebViewGetPageType(): PageType?
    fun campaignWebViewLog(message: String, level: String, sendOnce: Boolean, context: Map<String, JsonElement>? = null);
    fun campaignWebViewSendOfferEvent(offerEvent: OfferEventType, productId: String?, sku: String?)
    fun campaignWebViewShowCart()
    fun campaignWebViewShowProduct(productId: String, sku: String?)
}
