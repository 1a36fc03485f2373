/*
 * Builds slider campaign widgets: a SliderViewController created through the current activity's
 * fragment manager, wrapped in a HidableCampaign. load returns null when slider display is
 * disabled. Otherwise it reads the page from State inside runSynced, creates the view controller,
 * and seeds the widget with the status stored for the offer. Unlike the inline path, the widget
 * obeys restrictions and gets a CooldownManager fed with the site's slider cooldown intervals.
 */
package com.garnora.granifysdk.campaigns.campaignLoader

import com.garnora.granifysdk.campaigns.CampaignWidget
import com.garnora.granifysdk.campaigns.CampaignWidgetViewController
import com.garnora.granifysdk.campaigns.hidableCampaign.HidableCampaign
import com.garnora.granifysdk.campaigns.restrictable.ObeyRestrictionsController
import com.garnora.granifysdk.campaigns.slider.SliderViewController
import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.helpers.OfferCampaignStatusTracker
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.campaign.Campaign
import com.garnora.granifysdk.periodic.CooldownManager
import com.garnora.granifysdk.requests.beltato.config.DisabledFeature
import com.garnora.granifysdk.state.State

class OverlaidCampaignLoader(override val config: SDKConfiguration, val state: State) : BaseCampaignLoader(config), Loadable {
    override fun createViewController(campaign: Campaign): CampaignWidgetViewController? {
        var controller: CampaignWidgetViewController? = null
        // A campaign without an offerId, or a State without a page, leaves the controller null.
        campaign.offerId?.let { offerId ->
            state.runSynced { stateAccessor ->
                stateAccessor.page?.let { page ->
                    val fragmentManager = page.currentActivity.supportFragmentManager
                    // Slider arguments mix site settings (close button style, minimum size) with
                    // page data. The safe area is null when the page has no safe-area callback.
                    controller = SliderViewController.create(
                        fragmentManager = fragmentManager,
                        args = SliderViewController.prepareArgs(
                            assetUrl = getAssetURL(campaign),
                            closeButtonStyle = config.siteConfiguration.closeButtonStyle,
                            safeArea = page.safeAreaCallback?.invoke(),
                            sliderMinSize = config.siteConfiguration.minSliderSize,
                            oid = offerId,
                            pageType = page.pageIdentifier.pageType,
                            injectConfigScript = prepareConfigScript(getWidgetData(campaign))
                        )
                    )
                }
            }
        }
        return controller
    }

    override fun load(campaign: Campaign, loadHidden: Boolean): CampaignWidget? {
        // This check runs before State is touched, so a disabled slider feature skips all the work
        // below.
        if (config.siteConfiguration.disabledFeatures.contains(DisabledFeature.SLIDER_DISPLAY)) {
            Logger.write(message = "OverlaidCampaignLoader: Slider display is disabled in site configuration. Campaign will not be loaded.", level = Level.DEBUG)
            return null
        }
        var controller: CampaignWidget? = null
        campaign.offerId?.let { offerId ->
            state.runSynced { stateAccessor ->
                stateAccessor.page?.let { page ->
                    val viewController = createViewController(campaign)
                    // The status is read from OfferCampaignStatusTracker on each load, so the new
                    // widget starts from whatever status was last recorded for this offer.
                    val initialOfferCampaignStatus = OfferCampaignStatusTracker.getOfferCampaignStatus(offerId)
                    Logger.write({ "Loaded initial offer campaign status from data store($offerId -> $initialOfferCampaignStatus)" }, Level.INFO)
                    controller = HidableCampaign(
                        offerId = offerId,
                        activity = page.currentActivity,
                        hideOnStart = loadHidden,
                        state = state,
                        widgetData = getWidgetData(campaign),
                        viewController = viewController,
                        restrictionStateController = ObeyRestrictionsController(),
                        cooldownManager = CooldownManager(cooldownIntervals = config.siteConfiguration.sliderShowCooldownIntervals),
                        initialCampaignStatus = initialOfferCampaignStatus
                    )
                }
            }
        }
        // Null when slider display is disabled, the campaign has no offerId, or State has no page.
        // A null view controller still yields a widget.
        return controller
    }
}
