/*
 * Exposes methods that page scripts in a web view can call through the JavascriptInterface
 * annotation. Most calls pass straight to the campaign web view delegate: offer events, cart and
 * product actions, counters, logging and load completion. Offer event names arrive as strings and
 * go through OfferEventType.from. Other calls read the layout type, the safe area and the keyboard
 * flag from the widget controller, or return screen sizes in dp. In landscape, safe width and safe
 * height swap axes, and the status bar offset is always taken from the vertical axis.
 */
package com.garnora.granifysdk.campaigns.webview.javascript

import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.webkit.JavascriptInterface
import com.garnora.granifysdk.campaigns.CampaignWidgetViewController
import com.garnora.granifysdk.campaigns.slider.widgetDefinedSliderLayout.WidgetDefinedLayoutParser
import com.garnora.granifysdk.campaigns.webview.CampaignWebViewDelegate
import com.garnora.granifysdk.extensions.getScreen
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.requests.matching.offerEvents.OfferEventType
import com.garnora.granifysdk.util.StatusBarHelper
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

class JavascriptSdk (val campaignWidget: CampaignWidgetViewController, val delegate: CampaignWebViewDelegate, val context: Context) {
    @JavascriptInterface
    fun initiateOfferEvent(offerEvent: String) {
        // A plain event sends null for both product id and sku.
        delegate.campaignWebViewSendOfferEvent(OfferEventType.from(offerEvent), null, null)

    }

    @JavascriptInterface
    fun initiateOfferEventWithProductInfo(offerEvent: String, productId: String) {
        delegate.campaignWebViewSendOfferEvent(OfferEventType.from(offerEvent), productId, null)
    }

    @JavascriptInterface
    fun initiateOfferEventWithProductInfo(offerEvent: String, productId: String, sku: String) {
        delegate.campaignWebViewSendOfferEvent(OfferEventType.from(offerEvent), productId, sku)
    }

    @JavascriptInterface
    fun closeWidget() {
        delegate.campaignWebViewClose()
    }

    @JavascriptInterface
    fun addToCart() {
        delegate.campaignWebViewAddToCart()
    }

    @JavascriptInterface
    fun showCart() {
        delegate.campaignWebViewShowCart()
    }

    @JavascriptInterface
    fun showProduct(productId: String) {
        // Forwards with a null sku, so both overloads reach the delegate the same way.
        showProduct(productId, null)
    }

    @JavascriptInterface
    fun showProduct(productId: String, sku: String?) {
        delegate.campaignWebViewShowProduct(productId, sku)
    }

    @JavascriptInterface
    fun count(key: String, count: Int = 1) {
        delegate.campaignWebViewCount(key, count)
    }

    @JavascriptInterface
    fun countOnce(key: String, count: Int = 1) {
        delegate.campaignWebViewCountOnce(key, count)
    }

    @JavascriptInterface
    fun getLayoutType(): String {
        return campaignWidget.layoutType.layout
    }

    @JavascriptInterface
    fun getPageType(): String? {
        return delegate.campaignWebViewGetPageType()?.description
    }

    @JavascriptInterface
    fun loadCompleteWithLayout(portraitLayout: String, landscapeLayout: String, tabletLayout: String) {
        // If parsing returns null, the delegate is not told that loading finished.
        val layoutSet =  WidgetDefinedLayoutParser.parseLayoutStrings(portraitLayout, landscapeLayout, tabletLayout, context)
        if (layoutSet != null) {
            delegate.campaignWebViewDidFinishLoading(layoutSet)
        }

    }

    @JavascriptInterface
    fun loadCompleteWithHeightAndLabel(height: Int, label: String) {
        delegate.campaignWebViewDidFinishLoading(height, label)
    }

    @JavascriptInterface
    fun loadCompleteWithAspectRatioAndLabel(aspectRatio: Float, label: String) {
        delegate.campaignWebViewDidFinishLoading(aspectRatio, label)
    }

    @JavascriptInterface
    fun loadComplete() {
        delegate.campaignWebViewDidFinishLoading()
    }

    @JavascriptInterface
    fun getSafeHeight(): Float {
        val statusBarOffset = StatusBarHelper.getStatusBarOffsetHeightInDp(context)
        // Any orientation other than portrait takes the landscape branch, where the safe width
        // serves as the height and no status bar offset is removed.
        return if (context.getScreen().orientation == SCREEN_ORIENTATION_PORTRAIT) {
            val safeAreaVertical = calculateSafeAreaHeight()
            safeAreaVertical - statusBarOffset
        } else {
            val safeAreaHorizontal = calculateSafeAreaWidth()
            safeAreaHorizontal
        }
    }


    @JavascriptInterface
    fun getSafeWidth(): Float {
        val statusBarOffset = StatusBarHelper.getStatusBarOffsetHeightInDp(context)
        // In landscape the vertical axis is the width, so the status bar offset is subtracted here
        // instead.
        return if (context.getScreen().orientation == SCREEN_ORIENTATION_PORTRAIT) {
            val safeArea = calculateSafeAreaWidth()
            safeArea
        } else {
            val safeArea = calculateSafeAreaHeight()
            safeArea - statusBarOffset
        }
    }

    @JavascriptInterface
    fun log(message: String, level: String, sendOnce: Boolean, context: String? = null) {
        // If the context is not a JSON object, a warning is logged and null is passed, so the
        // message is still sent.
        val ctx = context?.let { parseLogContext(it) }
        delegate.campaignWebViewLog(message, level, sendOnce, ctx)
    }

    @JavascriptInterface
    fun log(message: String, level: String, sendOnce: Boolean) {
        delegate.campaignWebViewLog(message, level, sendOnce)
    }

    @JavascriptInterface
    fun setCaptureKeyboardFlag(captureKeyboard: Boolean) {
        campaignWidget.setCaptureKeyboardFlag(captureKeyboard)
    }

    /**
     * Screen height less the top and bottom insets, in dp. For example, 2400 px with insets of 100
     * and 60 at density 2.5 gives 896. With no safe area, the full height is used.
     */
    private fun calculateSafeAreaHeight(): Float {
        val displayDensity = context.resources.displayMetrics.density
        val screenHeight = context.getScreen().metrics.heightPixels
        val safeArea = campaignWidget.safeArea
        if (safeArea != null) {
            return (screenHeight - safeArea.top - safeArea.bottom) / displayDensity
        }
        return (screenHeight / displayDensity)
    }

    /**
     * Same as the height calculation, using the left and right insets.
     */
    private fun calculateSafeAreaWidth(): Float {
        val displayDensity = context.resources.displayMetrics.density
        val screenWidth = context.getScreen().metrics.widthPixels
        val safeArea = campaignWidget.safeArea
        if (safeArea != null) {
            return (screenWidth - safeArea.left - safeArea.right) / displayDensity
        }
        return (screenWidth / displayDensity)
    }

    private fun parseLogContext(context: String): Map<String, JsonElement>? {
        return try {
            // Malformed JSON and valid non-object JSON both throw here and are caught below.
            Json.parseToJsonElement(context).jsonObject.toMutableMap()
        } catch (e: Exception) {
            Logger.write("Failed to parse log context; context string: $context; error: $e", Level.WARN)
            null
        }
    }

}
