/*
 * Builds the JavaScript that loads a campaign into the page: the widget data is encoded to JSON,
 * set as a window global, then used to construct and start the current coupon.
 */
package com.garnora.granifysdk.campaigns.webview.campaignUpdaters

import com.garnora.granifysdk.campaigns.webview.WidgetData
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object LoadCampaignUpdater {

    fun getScript(widgetData: WidgetData): String {
        val widgetDataJsonString = Json.encodeToString(widgetData)
        // The JSON is inserted unquoted, so the page evaluates it as an object literal.
        return """
            window.beltatoOffer = $widgetDataJsonString;
            Beltato.current_coupon = new Beltato.widget_class(beltatoOffer);
            Beltato.current_coupon.initialize();
            Beltato.current_coupon.matchingRequestsMessageDisplay();
        """.trimIndent()
    }
}
