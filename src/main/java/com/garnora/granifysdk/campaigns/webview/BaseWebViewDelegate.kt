/*
 * Bridges callbacks from a campaign web page into SDK notifications and the widget controller.
 * Load, log and offer-event callbacks publish only when an offer id is present and otherwise do
 * nothing. Add to cart, show cart, show product and close all go through executeCallToAction. On
 * the main thread it publishes the action's own notice, then a view-closed notice, then destroys
 * the controller. Count callbacks go straight to Counter whether or not there is an offer id, and
 * the page type is read from the controller.
 */
package com.garnora.granifysdk.campaigns.webview

import com.garnora.granifysdk.campaigns.CampaignLogger
import com.garnora.granifysdk.campaigns.CampaignWidgetViewController
import com.garnora.granifysdk.campaigns.calltoaction.ShowProductHandler
import com.garnora.granifysdk.helpers.AddToCartNotifier
import com.garnora.granifysdk.helpers.LoadCompleteNotifier
import com.garnora.granifysdk.helpers.OfferEventNotifier
import com.garnora.granifysdk.helpers.ShowCartNotifier
import com.garnora.granifysdk.helpers.ShowProductNotifier
import com.garnora.granifysdk.helpers.ViewClosedNotifier
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.metrics.Counter
import com.garnora.granifysdk.models.OfferEventInfo
import com.garnora.granifysdk.models.PageType
import com.garnora.granifysdk.requests.matching.offerEvents.OfferEventType
import com.garnora.granifysdk.util.ThreadDispatcher
import kotlinx.serialization.json.JsonElement

/**
 * The class is open and offerId is an open val, so a subclass can extend the callbacks or supply
 * the offer id itself.
 */
open class BaseWebViewDelegate(val viewController: CampaignWidgetViewController, open val offerId: String?): CampaignWebViewDelegate {

    override fun campaignWebViewDidFinishLoading() {
        Logger.write({"Slider: Loaded"}, Level.DEBUG)
        // A null offer id skips the load-complete notice entirely.
        offerId?.let {
            LoadCompleteNotifier.publish(it)
        }
    }

    // Runs the handler on the main thread, then reports the view as closed and destroys it
    private fun executeCallToAction(handler: () -> Unit) {
        ThreadDispatcher().runOnMain {
            Logger.write({"Slider: Executing CTA handler"}, Level.DEBUG)
            // The order is fixed: the action's notice goes out before the view-closed notice, and
            // destroy runs last, only after both have been published.
            handler()
            offerId?.let {
                ViewClosedNotifier.publish(it)
            }
            viewController.destroy()
        }
    }

    override fun campaignWebViewAddToCart() {
        executeCallToAction {
            AddToCartNotifier.publish { }
        }
    }

    override fun campaignWebViewClose() {
        // With an empty handler, closing just reports the view as closed and destroys it.
        executeCallToAction() {  }
    }

    override fun campaignWebViewCount(key: String, count: Int) {
        Counter.count(key, count)
    }

    override fun campaignWebViewCountOnce(key: String, count: Int) {
        Counter.countOnce(key, count)
    }

    override fun campaignWebViewGetPageType(): PageType? {
        return viewController.pageType
    }

    override fun campaignWebViewLog(message: String, level: String, sendOnce: Boolean, context: Map<String, JsonElement>?) {
        // Without an offer id the message is dropped, not logged anywhere else.
        offerId?.let { CampaignLogger.write(it, message, level, sendOnce, context) }
    }

    override fun campaignWebViewSendOfferEvent(offerEvent: OfferEventType, productId: String?, sku: String?) {
        // Offer events need an offer id to build OfferEventInfo, so a null one means nothing is
        // published.
        offerId?.let {
            val info = OfferEventInfo(offerEvent, it, productId, sku)
            OfferEventNotifier.publish(info)
        }
    }

    override fun campaignWebViewShowCart() {
        executeCallToAction {
            ShowCartNotifier.publish { }
        }
    }

    override fun campaignWebViewShowProduct(productId: String, sku: String?) {
        executeCallToAction {
            ShowProductNotifier.publish(ShowProductHandler.ResultParams(productId, sku))
        }
    }
}
