/*
 * Applies one match response to the SDK's session state and UI in a fixed order: session reset,
 * cart resend, matching-group assignment, message-shown reporting, offer creation or update, then
 * restriction-failure logging. Session changes run inside `state.runSyncedWithSession` or
 * `state.runSynced`, while offer work is dispatched to the main thread. The session's
 * `activeOffers` map is the shared state that carries widgets across responses, moving them
 * through show, hide, pending destroy and destroy. Fields for the next request are queued as
 * mutations on `matchRequestDataQueue` rather than sent directly.
 */
package com.garnora.granifysdk.requests.matching.match

import com.garnora.granifysdk.Beltato
import com.garnora.granifysdk.campaigns.CampaignStatus
import com.garnora.granifysdk.campaigns.CampaignWidget
import com.garnora.granifysdk.campaigns.campaignLoader.CampaignLoader
import com.garnora.granifysdk.campaigns.webview.WidgetData
import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.helpers.OfferCampaignStatusTracker
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.metrics.Counter
import com.garnora.granifysdk.models.DisplayStatus
import com.garnora.granifysdk.models.Event
import com.garnora.granifysdk.models.campaign.Campaign
import com.garnora.granifysdk.mutators.ModelMutator
import com.garnora.granifysdk.requests.matching.events.EventTypes
import com.garnora.granifysdk.requests.matching.match.mutations.CartMutation
import com.garnora.granifysdk.state.State
import com.garnora.granifysdk.util.ThreadDispatcher

class MatchResponseProcessor (
    val state: State,
    internal val matchRequestDataQueue: ModelMutator<MatchRequestModel>,
    internal val campaignLoader: CampaignLoader,
    private val threadDispatcher: ThreadDispatcher,
    val config: SDKConfiguration) {

    /**
     * Removing an offer takes two responses. One without the offer's id in `visibility` hides it
     * and marks it PENDINGDESTROY, and the next pass destroys it and drops it from the map. For
     * example, offer "a" missing in response 1 is hidden, then destroyed in response 2.
     */
    internal fun processActiveOffers(visibility: Map<String, Boolean>?) {
        state.runSyncedWithSession(callerName = "processActiveOffers") { _, session ->
            val removedOfferIds = mutableListOf<String>()

            session.activeOffers.keys.forEach { offerId ->
                val offer = session.getActiveOffer(offerId)

                if (offer != null) {
                    when (offer.status) {
                        CampaignStatus.PENDINGDESTROY -> {
                            offer.destroy()

                            // Removal is keyed on the widget's own `offerId`, so only widgets that
                            // carry one are collected for filtering.
                            offer.offerId?.let {
                                removedOfferIds.add(it)
                            }
                        }
                        else -> {
                            val offerVisible = visibility?.get(offerId)
                            // When `visibility` itself is null, every offer not already pending
                            // destroy falls into the hide branch.
                            if (visibility != null && offerVisible != null) {
                                processUpdateOfferActivity(offer = offer)
                                processShowOffer(offer, offerVisible)
                            } else {
                                // Offers without a visibility entry are hidden and scheduled for removal
                                offer.hide()
                                offer.pendingDestroy()
                            }
                        }
                    }
                }
            }

            // The map is rebuilt after the loop instead of being edited during the `forEach` over
            // its keys.
            val filteredActiveOffers = session.activeOffers.filter { activeOfferEntry ->
                !removedOfferIds.contains(activeOfferEntry.key)
            }

            session.activeOffers = filteredActiveOffers.toMutableMap()
        }
    }

    /**
     * An existing offer only gets fresh widget data and keeps its widget, while an unknown or null
     * `offerId` goes through creation.
     */
    internal fun processCampaign(campaign: Campaign, visible: Boolean?) {
        state.runSyncedWithSession(callerName = "processCampaign") { accessor, session ->
            val offerId: String? = campaign.offerId

            if (offerId != null && session.getActiveOffer(offerId) != null) {
                Logger.write({ "Updating offer $offerId" }, level = Level.DEBUG)

                val widgetData = WidgetData(campaign = campaign, assetURL = campaign.buildAssetURL(config))
                processUpdateOfferWidgetData(activeOffer = session.getActiveOffer(offerId), widgetData = widgetData)
            } else {
                Logger.write({ "Creating offer $offerId" }, level = Level.DEBUG)
                this@MatchResponseProcessor.processCreateOffer(campaign, visible, accessor.isRestricted)
            }
        }
    }

    /**
     * Repeats the null-id and existing-entry checks under the session lock, so a second call for
     * the same offer adds nothing.
     */
    internal fun processCreateOffer(campaign: Campaign, visible: Boolean?, restricted: Boolean) {
        state.runSyncedWithSession(callerName = "processCreateOffer") { _, session ->
            val offerId: String = campaign.offerId ?: return@runSyncedWithSession

            if (session.activeOffers[offerId] != null) return@runSyncedWithSession

            // Only an explicit `false` loads the widget hidden, so a null visibility loads it
            // normally.
            val widget: CampaignWidget? = campaignLoader.load(campaign, loadHidden = visible == false)
            widget?.let {
                session.activeOffers[offerId] = it
            } ?: run {
                Logger.write("MatchResponseProcessor: Unable to load offer from campaign in processCreateOffer", level = Level.DEBUG)
            }
        }
    }

    private fun processMatchingGroup(response: MatchResponseModel) {
        response.matchingGroup?.let { matchingGroup ->
            state.runSyncedWithSession(callerName = "processMatchingGroup") { _, session ->
                if (session.matchingGroup == null) {
                    Logger.write({
                        "Assigned to matching group ${matchingGroup.name} (id=${matchingGroup.groupId})"
                    }, level = Level.INFO)
                    session.matchingGroup = matchingGroup

                    Beltato.instance.groupAssignedNotifier.publish(matchingGroup)

                    // For example, `groupId` 7 yields the counter name
                    // "trigger.matchinggroupassigned.7".
                    val counter = "trigger.matchinggroupassigned.%d".format(matchingGroup.groupId)
                    Counter.count(counter)
                    val event = Event.createEventWithMatchingGroup(
                        eventType = EventTypes.GROUP_ASSIGNED,
                        state = state,
                    )
                    Beltato.instance.sendEvent(
                        event,
                        Beltato.instance.activatedSDKContext
                    )
                }
            }
        }
    }

    private fun processMessageShown(response: MatchResponseModel) {
        response.sns?.let { sns ->
            val showResult = if (sns.canShow) { DisplayStatus.SHOWN } else { DisplayStatus.NOT_SHOWN }

            Logger.write({ "Received sns: $sns" }, level = Level.DEBUG)
            Beltato.instance.messageShownNotifier.publish(payload = showResult)
            if (sns.canShow) {
                val event = Event.createEventWithMatchingGroup(
                    eventType = EventTypes.MESSAGE_SHOWN,
                    state = state,
                )
                Beltato.instance.sendEvent(
                    event,
                    Beltato.instance.activatedSDKContext
                )
            }
        }
    }

    /**
     * Returns true when the session was reset. The response's `sessionId` is written to any
     * current session before the decision.
     */
    private fun processNewSession(response: MatchResponseModel): Boolean {
        return state.runSynced() { accessor ->
            accessor.session?.sessionId = response.sessionId

            // With no current session, the reset happens even when `newSessionStart` is false. The
            // acknowledgment and id mutations below are then skipped.
            if (!response.newSessionStart && accessor.session != null) { return@runSynced false }

            Logger.write({ "Starting new session (ss: ${response.sessionId}, nss: ${response.newSessionStart})" }, level = Level.DEBUG)
            accessor.resetSession()
            if (response.newSessionStart) {
                // Queued so the next match request tells the server the new session was seen.
                matchRequestDataQueue.addMutation {
                    it.newSessionAck = true
                }

                response.resetSessionId?.let {
                    matchRequestDataQueue.addMutation {
                        it.sessionId = response.resetSessionId
                    }
                }

                // Tracked offer status is cleared only on a server-announced new session, not when
                // a session is created locally.
                OfferCampaignStatusTracker.clearTrackedOffers()
            }
            true
        }
    }

    private fun processOffer(response: MatchResponseModel) {
        // A single `campaign` takes precedence over `multiMatchCampaign`.
        val campaign = response.campaign ?: response.multiMatchCampaign

        threadDispatcher.runOnMain() {
            campaign?.let { campaignToUse ->
                val visible = response.visibility?.get(campaignToUse.offerId)

                processCampaign(
                    campaign = campaignToUse,
                    visible = visible,
                )
            }

            // Runs after `processCampaign` in the same main-thread block, so an offer created from
            // this response is already in the map and gets its show or hide from the same
            // `visibility`.
            processActiveOffers(
                visibility = response.visibility
            )
        }
    }

    private fun processRestrictionFailure(response: MatchResponseModel) {
        response.campaignRestrictionFailure?.let { restrictionFailure ->
            Logger.write("Failed to Show Campaign: $restrictionFailure", level = Level.WARN)
        }
    }

    internal fun processShowOffer(offer: CampaignWidget, visible: Boolean) {
        if (visible) {
            offer.show()
        } else {
            offer.hide()
        }
    }

    /**
     * Activities are compared by their string form. The view controller is rebuilt when the
     * activity differs or the widget asks for a new one, and only if the widget has `widgetData`
     * to build from.
     */
    internal fun processUpdateOfferActivity(offer: CampaignWidget) {
        state.runSynced() { accessor ->

            accessor.page?.let { pageState ->
                if (offer.activity.toString() != pageState.currentActivity.toString() || offer.requiresNewViewController) {
                    Logger.write("Activity changed, updating widget view controller", level = Level.DEBUG)
                }

                if (offer.activity.toString() != pageState.currentActivity.toString() || offer.requiresNewViewController) {
                    offer.widgetData?.let { widgetData ->
                        Logger.write("Offer has widgetData, proceeding with view controller refresh", level = Level.DEBUG)
                        val viewController = campaignLoader.createViewController(campaign = widgetData.campaign)
                        offer.updateViewController(pageState.currentActivity, viewController)
                    }
                }
            }
        }
    }

    /**
     * A null offer is ignored.
     */
    internal fun processUpdateOfferWidgetData(activeOffer: CampaignWidget?, widgetData: WidgetData) {
        activeOffer?.updateWidgetData(widgetData)
    }

    /**
     * Queues a `CartMutation` built from `state` so the next request carries the cart.
     */
    private fun sendCartToMatching() {
        matchRequestDataQueue.addMutation(CartMutation(state))
    }

    /**
     * The session step runs first so that group, message and offer handling act on the reset
     * session. The cart is re-sent only when a reset occurred.
     */
    fun consume(response: MatchResponseModel) {
        val newSession = processNewSession(response)

        if (newSession) {
            sendCartToMatching()
        }

        processMatchingGroup(response)
        processMessageShown(response)
        processOffer(response)
        processRestrictionFailure(response)
    }
}
