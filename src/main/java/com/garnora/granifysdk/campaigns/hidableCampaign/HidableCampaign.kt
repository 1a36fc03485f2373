/*
 * Drives a campaign widget's view controller through a display status of pending display, hidden,
 * showing, pending destroy or dismissed. On construction it subscribes, on the main thread, to
 * notifiers keyed by offerId. A load-complete signal marks the campaign loaded and shows it if
 * display was pending, a view-closed signal dismisses it, and a detach or rotation signal flags
 * that a new view controller is needed. show acts only once loaded, checks restrictions inside the
 * shared state's synced block and runs the controller through the cooldown manager. hide and
 * updateViewController return the status to hidden and restart the cooldown timer.
 */
package com.garnora.granifysdk.campaigns.hidableCampaign

import androidx.fragment.app.FragmentActivity

import com.garnora.granifysdk.campaigns.CampaignStatus
import com.garnora.granifysdk.campaigns.CampaignWidget
import com.garnora.granifysdk.campaigns.CampaignWidgetViewController
import com.garnora.granifysdk.campaigns.restrictable.Restrictable
import com.garnora.granifysdk.campaigns.webview.WidgetData
import com.garnora.granifysdk.campaigns.webview.campaignUpdaters.UpdateCampaignUpdater
import com.garnora.granifysdk.helpers.InlineWasDetachedNotifier
import com.garnora.granifysdk.helpers.LoadCompleteNotifier
import com.garnora.granifysdk.helpers.OfferCampaignStatusTracker
import com.garnora.granifysdk.helpers.OfferEventNotifier
import com.garnora.granifysdk.helpers.SliderWasRotatedNotifier
import com.garnora.granifysdk.helpers.ViewClosedNotifier
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.OfferEventInfo
import com.garnora.granifysdk.models.RestrictionState
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.periodic.CooldownManager
import com.garnora.granifysdk.requests.matching.offerEvents.OfferEventType
import com.garnora.granifysdk.state.State
import com.garnora.granifysdk.util.ThreadDispatcher

class HidableCampaign(
    override var offerId: String?,
    override var activity: FragmentActivity,
    private val hideOnStart: Boolean,
    override var state: State,
    override var widgetData: WidgetData?,
    override var viewController: CampaignWidgetViewController?,
    private val restrictionStateController: Restrictable,
    private val cooldownManager: CooldownManager,
    initialCampaignStatus: CampaignStatus? = null
) : CampaignWidget {
    /**
     * Placeholder only; the init block always overwrites it.
     */
    override var status: CampaignStatus = CampaignStatus.PENDINGDISPLAY

    /**
     * Set true only by the load-complete subscription for this offerId, and cleared on rotation
     * and on a view controller swap; while false, show only records a pending display.
     */
    internal var loaded = false
    /**
     * Lets the ACK block in show run once per instance, even when offerId is null and nothing is
     * published.
     */
    var ackSent = false
    override var requiresNewViewController = false

    init {
        ThreadDispatcher().runOnMain {
            subscribeLoadCompleteNotifier()
            subscribeViewDestroyedNotifier()

            // A detach only flags the controller for replacement and keeps loaded as it is.
            InlineWasDetachedNotifier.subscribe {
                if (it == offerId) {
                    requiresNewViewController = true
                }
            }

            // A rotation also clears loaded, so show is deferred until the load-complete signal
            // fires again.
            SliderWasRotatedNotifier.subscribe {
                if (it == offerId) {
                    requiresNewViewController = true
                    loaded = false
                }
            }
        }

        // With hideOnStart and SHOWING the result is HIDDEN, with hideOnStart and DISMISSED it
        // stays DISMISSED, and without hideOnStart and null it falls back to PENDINGDISPLAY.
        var initialStatus = initialCampaignStatus
        if (hideOnStart && initialStatus != CampaignStatus.DISMISSED) {
            initialStatus = CampaignStatus.HIDDEN
        } else if (initialStatus == null) {
            initialStatus = status
        }

        this.status = initialStatus

        Logger.write(
            "Campaign (offerId: $offerId) initialized with status '${this.status}'",
            Level.INFO
        )
    }

    fun logPrefix(): String {
        // Yields "HidableCampaign()" when there is no controller.
        return "HidableCampaign(${viewController?.let { it::class.simpleName } ?: ""})"
    }

    private fun subscribeLoadCompleteNotifier() {
        LoadCompleteNotifier.subscribe {
            if (it == offerId) {
                // A HIDDEN campaign becomes loaded but stays hidden, because only PENDINGDISPLAY
                // triggers show here.
                if (status != CampaignStatus.DISMISSED) {
                    loaded = true
                    if (status == CampaignStatus.PENDINGDISPLAY) {
                        show()
                    }
                }
            }
        }
    }

    private fun subscribeViewDestroyedNotifier() {
        ViewClosedNotifier.subscribe {
            if (it == this@HidableCampaign.offerId) {
                // The controller reference is dropped without calling destroy on it.
                this@HidableCampaign.status = CampaignStatus.DISMISSED
                OfferCampaignStatusTracker.trackOffer(
                    it!!, this@HidableCampaign.status
                )
                this@HidableCampaign.viewController = null
            }
        }
    }

    /**
     * The controller is destroyed but its reference is kept, and the tracker is updated only when
     * offerId is non-null.
     */
    override fun destroy() {
        viewController?.destroy()
        this@HidableCampaign.status = CampaignStatus.DISMISSED
        this@HidableCampaign.offerId?.let {
            OfferCampaignStatusTracker.trackOffer(
                it, this@HidableCampaign.status
            )
        }
    }

    override fun hide() {
        // The controller is hidden even when dismissed, but status and cooldown change only
        // otherwise.
        viewController?.hide()
        if (status != CampaignStatus.DISMISSED) {
            Logger.write({ "${logPrefix()}: Changing status from ${status} to ${CampaignStatus.HIDDEN}" }, Level.DEBUG)
            status = CampaignStatus.HIDDEN
            cooldownManager.setCooldownTimer()
        }
    }

    /**
     * Forwards layout-change events to the underlying [CampaignWidgetViewController].
     *
     * @param safeAreaCallback Optional callback used to request the safe-area
     *   margins whenever the layout changes.
     */
    override fun onLayoutChange(safeAreaCallback: (() -> SliderMargins)?) {
        // Because of the safe call, the callback runs only when a controller exists and the
        // campaign is not dismissed.
        if (status != CampaignStatus.DISMISSED) viewController?.onLayoutChange(safeAreaCallback?.invoke())
    }

    override fun pendingDestroy() {
        // Blocks later show calls without tearing down the controller.
        status = CampaignStatus.PENDINGDESTROY
    }

    override fun restrictionStateChanged(pageRestricted: RestrictionState?, restricted: RestrictionState?) {
        // This only hides; becoming unrestricted again does not show the campaign, so show must be
        // called separately.
        if (!restrictionStateController.canShow(pageRestricted, restricted)) {
            hide()
        }
    }

    override fun show() {
        if (status == CampaignStatus.DISMISSED || status == CampaignStatus.PENDINGDESTROY) return

        if (loaded) {
            // pageRestriction and restriction are read from the state inside its synced block.
            state.runSynced {
                if (restrictionStateController.canShow(pageRestriction, restriction)) {
                    if (status == CampaignStatus.HIDDEN || status == CampaignStatus.PENDINGDISPLAY) {
                        // Whether this block runs is up to the cooldown manager, and status
                        // becomes SHOWING only if the controller reports success.
                        cooldownManager.performActionWithCooldown {
                            if (viewController?.show() == true) {
                                status = CampaignStatus.SHOWING

                                Logger.write("ViewController show now showing", Level.DEBUG)
                            } else {
                                Logger.write("ViewController show returned false", Level.DEBUG)
                            }
                        }
                    } else {
                        Logger.write(
                            "Status (${status}) is not hidden or pending display, ViewController show not called",
                            Level.DEBUG
                        )
                    }

                    // Once restrictions allow it, the ACK goes out even if the status was already
                    // SHOWING or the controller show failed.
                    if (!ackSent) {
                        Logger.write({ "${logPrefix()}: Sending ack" }, Level.DEBUG)
                        this@HidableCampaign.offerId?.let {
                            OfferEventNotifier.publish(
                                OfferEventInfo(
                                    OfferEventType.ACK,
                                    it,
                                    null,
                                    null
                                )
                            )
                        }
                        ackSent = true
                    }
                }
            }
        } else {
            Logger.write({ "${logPrefix()}: Ignoring show request; not loaded" }, Level.DEBUG)
            // This also replaces HIDDEN, so the next load-complete signal will show the campaign.
            status = CampaignStatus.PENDINGDISPLAY
        }
    }

    override fun updateViewController(activity: FragmentActivity, newViewController: CampaignWidgetViewController?) {
        // Activities are compared by their string form; the same activity keeps the current
        // controller unless a replacement was flagged.
        if (this.activity.toString() == activity.toString() && !requiresNewViewController) {
            return
        }

        Logger.write(
            { "${logPrefix()}: Updating activity from ${this.activity} to ${activity}" },
            Level.DEBUG
        )

        this.activity = activity
        // The old controller is destroyed before the swap, and loaded is reset so the new
        // controller must report load completion. The closing hide then hides the new controller,
        // sets HIDDEN unless dismissed and starts the cooldown timer.
        this.viewController?.destroy()
        this.viewController = null
        this.viewController = newViewController
        this.loaded = false
        this.requiresNewViewController = false

        this.hide()
    }

    override fun updateWidgetData(widgetData: WidgetData?) {
        // A null argument is ignored; otherwise the stored data is replaced and the generated
        // script is run in the current controller.
        widgetData?.let {
            this.widgetData = it
            val script = UpdateCampaignUpdater.getScript(it);
            viewController?.evaluateJavaScript(script)
        }
    }

}
