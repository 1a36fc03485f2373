/*
 * Routes each campaign to a loader by its display type. Slider campaigns go to an
 * OverlaidCampaignLoader and inline ones to an InlineCampaignLoader, both built from the same
 * configuration and state. View-controller creation and widget loading dispatch the same way, and
 * any other display type yields null.
 */
package com.garnora.granifysdk.campaigns.campaignLoader

import com.garnora.granifysdk.campaigns.CampaignWidget
import com.garnora.granifysdk.campaigns.CampaignWidgetViewController
import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.models.campaign.Campaign
import com.garnora.granifysdk.state.State

class CampaignLoader(sdkConfiguration: SDKConfiguration, state: State) : Loadable {
    /**
     * Both sub-loaders are created once per CampaignLoader and reused for every campaign it
     * handles.
     */
    val overlaidCampaignLoader: Loadable = OverlaidCampaignLoader(sdkConfiguration, state)
    val inlineCampaignLoader: Loadable = InlineCampaignLoader(sdkConfiguration, state)

    override fun createViewController(campaign: Campaign): CampaignWidgetViewController? {
        return when (campaign.displayType) {
            CampaignDisplayType.SLIDER -> overlaidCampaignLoader.createViewController(campaign)
            CampaignDisplayType.INLINE -> inlineCampaignLoader.createViewController(campaign)
            else -> null
        }
    }

    override fun load(campaign: Campaign, loadHidden: Boolean): CampaignWidget? {
        return when (campaign.displayType) {
            CampaignDisplayType.SLIDER -> overlaidCampaignLoader.load(campaign, loadHidden)
            CampaignDisplayType.INLINE -> inlineCampaignLoader.load(campaign, loadHidden)
            else -> null
        }
    }
}
