/*
 * Helpers shared by the campaign loaders: build a campaign's asset URL from the SDK configuration,
 * pair it with the campaign as WidgetData, and turn that WidgetData into the config script
 * produced by LoadCampaignUpdater.
 */
package com.garnora.granifysdk.campaigns.campaignLoader

import com.garnora.granifysdk.campaigns.webview.WidgetData
import com.garnora.granifysdk.campaigns.webview.campaignUpdaters.LoadCampaignUpdater
import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.models.campaign.Campaign

abstract class BaseCampaignLoader(open val config: SDKConfiguration) {
    fun getAssetURL(campaign: Campaign): String {
        return campaign.buildAssetURL(config = config)
    }

    fun getWidgetData(campaign: Campaign): WidgetData {
        return WidgetData(campaign, getAssetURL(campaign))
    }

    fun prepareConfigScript(widgetData: WidgetData): String {
        return LoadCampaignUpdater.getScript(widgetData)
    }
}
