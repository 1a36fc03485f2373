package com.garnora.granifysdk.campaigns.webview.campaignUpdaters

import com.garnora.granifysdk.campaigns.webview.WidgetData
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object UpdateCampaignUpdater {

    fun getScript(widgetData: WidgetData): String {
        val widgetDataJsonString = Json.encodeToString(widgetData)
        // Uses the existing Beltato.current_coupon, so the load script must have run first.
        return """
            Beltato.current_coupon.loadSharedData($widgetDataJsonString);
        """.trimIndent()
    }
}
