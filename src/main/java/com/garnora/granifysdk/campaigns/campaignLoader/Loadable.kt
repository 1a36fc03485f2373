/*
 * Contract for campaign loaders: build a campaign's view controller, or load it as a widget that
 * may start hidden; either call may return null.
 */
package com.garnora.granifysdk.campaigns.campaignLoader

import com.garnora.granifysdk.campaigns.CampaignWidget
import com.garnora.granifysdk.campaigns.CampaignWidgetViewController
import com.garnora.granifysdk.models.campaign.Campaign

interface Loadable {
    fun createViewController(campaign: Campaign): CampaignWidgetViewController?
    fun load(campaign: Campaign, loadHidden: Boolean): CampaignWidget?
}
