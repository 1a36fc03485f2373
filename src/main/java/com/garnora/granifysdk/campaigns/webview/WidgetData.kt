/*
 * Pairs a campaign with an optional asset URL; JSON encoding goes through the custom serializer
 * named in the annotation.
 */
package com.garnora.granifysdk.campaigns.webview

import com.garnora.granifysdk.models.campaign.Campaign
import com.garnora.granifysdk.serializers.WidgetDataSerializer
import kotlinx.serialization.Serializable

@Serializable(with = WidgetDataSerializer::class)
class WidgetData(
    val campaign: Campaign,
    val assetURL: String?
)  {
    /**
     * Fixed at true for every instance.
     */
    val shouldDisplay: Boolean = true
}
