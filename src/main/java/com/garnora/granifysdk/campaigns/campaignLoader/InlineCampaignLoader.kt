/*
 * Builds inline campaign widgets: an InlineViewController showing the campaign's asset, wrapped in
 * a HidableCampaign. load first checks the site's disabled features. It then reads the current
 * page from State inside runSynced and calls createViewController from within that block, and
 * createViewController calls runSynced itself. The widget uses IgnoresRestrictionsController and a
 * CooldownManager with an empty interval list.
 */
package com.garnora.granifysdk.campaigns.campaignLoader

import com.garnora.granifysdk.campaigns.CampaignWidget
import com.garnora.granifysdk.campaigns.CampaignWidgetViewController
import com.garnora.granifysdk.campaigns.hidableCampaign.HidableCampaign
import com.garnora.granifysdk.campaigns.inline.InlineViewController
import com.garnora.granifysdk.campaigns.restrictable.IgnoresRestrictionsController
import com.garnora.granifysdk.campaigns.webview.CampaignWebViewProvider
import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.campaign.Campaign
import com.garnora.granifysdk.periodic.CooldownManager
import com.garnora.granifysdk.requests.beltato.config.DisabledFeature
import com.garnora.granifysdk.state.State

/**
 * The web view provider defaults to a new instance and can be supplied by the caller. It is passed
 * to every controller this loader creates.
 */
class InlineCampaignLoader(override val config: SDKConfiguration, val state: State, val campaignWebViewProvider: CampaignWebViewProvider = CampaignWebViewProvider()) : BaseCampaignLoader(config), Loadable {
    override fun createViewController(campaign: Campaign): CampaignWidgetViewController? {
        var controller: CampaignWidgetViewController? = null
        // Yields null when the campaign has no offerId, State has no page, or the page has no
        // current activity.
        if (campaign.offerId != null) {
            state.runSynced { stateAccessor ->
                stateAccessor.page?.let { page ->
                    val activityNullable = page.currentActivity
                    activityNullable?.let { activity ->
                        controller = InlineViewController(
                            state = state,
                            context = activity.applicationContext,
                            assetURL = getAssetURL(campaign),
                            offerId = campaign.offerId,
                            configScript = prepareConfigScript(getWidgetData(campaign)),
                            sdkConfiguration = config,
                            campaignWebViewProvider = campaignWebViewProvider
                        )
                    }
                }
            }
        }
        return controller
    }

    override fun load(campaign: Campaign, hideOnStart: Boolean): CampaignWidget? {
        // This check runs before State is touched, so a disabled inline feature returns null
        // without reading the page.
        if (config.siteConfiguration.disabledFeatures.contains(DisabledFeature.INLINE_DISPLAY)) {
            Logger.write(message = "InlineCampaignLoader: Inline display is disabled in site configuration. Campaign will not be loaded.", level = Level.DEBUG)
            return null
        }
        var controller: HidableCampaign? = null
        campaign.offerId?.let { offerId ->
            state.runSynced { stateAccessor ->
                stateAccessor.page?.let { page ->
                    val viewController = createViewController(campaign)
                    // The widget is built even when createViewController returned null, for
                    // example when the page has no activity. In that case both viewController and
                    // activity are passed in as null.
                    controller = HidableCampaign(
                        offerId = offerId,
                        activity = page.currentActivity,
                        hideOnStart = hideOnStart,
                        state = state,
                        widgetData = getWidgetData(campaign),
                        viewController = viewController,
                        restrictionStateController = IgnoresRestrictionsController(),
                        cooldownManager = CooldownManager(ArrayList())
                    )
                }
            }
        }
        // Null when inline display is disabled, the campaign has no offerId, or State has no page.
        return controller
    }
}
