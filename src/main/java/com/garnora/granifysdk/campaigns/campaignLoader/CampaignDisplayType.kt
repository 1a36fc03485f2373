/*
 * Lists the two display kinds that CampaignLoader dispatches on, inline and slider.
 */
package com.garnora.granifysdk.campaigns.campaignLoader

enum class CampaignDisplayType(name: String) {
    INLINE("inline"),
    SLIDER("slider")
}
