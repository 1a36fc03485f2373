/*
 * The SDK class is the facade a host app calls to activate the library, report shopping activity
 * and subscribe to callbacks. Activation loads the site configuration, builds State, the queuers
 * and the metric collector, and bundles them into an ActivatedSDKContext that it hands to
 * sdkProcessor. Later calls receive that context in their queued blocks. Most tracking calls wrap
 * their work between a START and an END event sent through sendEvent, and either change State
 * inside runSynced or runSyncedWithSession or add a mutation to the shared match request mutator.
 * The disabled-feature flags set during activation are read at callback time by the error,
 * group-assigned and message-shown paths.
 */
package com.garnora.granifysdk

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner

import com.garnora.granifysdk.campaigns.calltoaction.CallToActionSubscriber
import com.garnora.granifysdk.config.BeltatoConfiguration
import com.garnora.granifysdk.config.Hostnames
import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.config.SiteConfiguration
import com.garnora.granifysdk.helpers.LocalDataStore
import com.garnora.granifysdk.helpers.Notifier
import com.garnora.granifysdk.helpers.OfferCampaignStatusTracker
import com.garnora.granifysdk.helpers.OfferEventNotifier
import com.garnora.granifysdk.helpers.ThreadDispatcherExceptionNotifier
import com.garnora.granifysdk.listeners.BackgroundedListener
import com.garnora.granifysdk.listeners.ForegroundedListener
import com.garnora.granifysdk.listeners.handlers.ActivityTrackerForegroundedHandler
import com.garnora.granifysdk.listeners.handlers.CartClearingForegroundedHandler
import com.garnora.granifysdk.listeners.handlers.MatchQueuerBackgroundedHandler
import com.garnora.granifysdk.listeners.handlers.MatchQueuerForegroundedHandler
import com.garnora.granifysdk.listeners.handlers.OrientationChangedHandler
import com.garnora.granifysdk.listeners.handlers.SiteConfigurationLoadForegroundedHandler
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.metrics.Counter
import com.garnora.granifysdk.metrics.MetricCollector
import com.garnora.granifysdk.metrics.ScreenStatisticsUpdater
import com.garnora.granifysdk.models.Carter
import com.garnora.granifysdk.models.DisplayStatus
import com.garnora.granifysdk.models.ErrorType
import com.garnora.granifysdk.models.Event
import com.garnora.granifysdk.models.MatchingGroup
import com.garnora.granifysdk.models.Navigator
import com.garnora.granifysdk.models.Order
import com.garnora.granifysdk.models.PageIdentifier
import com.garnora.granifysdk.models.Product
import com.garnora.granifysdk.models.RestrictionState
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.models.WishListItem
import com.garnora.granifysdk.mutators.ModelMutator
import com.garnora.granifysdk.mutators.ModelMutatorQueue
import com.garnora.granifysdk.periodic.MatchQueuer
import com.garnora.granifysdk.periodic.MetricRequestQueuer
import com.garnora.granifysdk.processor.SDKProcessor
import com.garnora.granifysdk.requests.VolleyRequester
import com.garnora.granifysdk.requests.beltato.config.DisabledFeature
import com.garnora.granifysdk.requests.beltato.config.SiteConfigurationRequester
import com.garnora.granifysdk.requests.matching.events.EventTypes
import com.garnora.granifysdk.requests.matching.match.MatchRequestModel
import com.garnora.granifysdk.requests.matching.offerEvents.OfferEventQueuer
import com.garnora.granifysdk.state.SessionInfo
import com.garnora.granifysdk.state.State
import com.garnora.granifysdk.util.ThreadDispatcher

import java.util.Date

import java.util.concurrent.Executors

/**
 * Public entry points log a "Queueing" line at once and then hand their work to sdkProcessor. Most
 * of them run only through invokeBlockIfActivated, so their effects depend on activateBeltato
 * having completed.
 */
class SDK(internal val sdkProcessor: SDKProcessor, private val matchRequestMutator: ModelMutator<MatchRequestModel> = ModelMutatorQueue()) {
    /**
     * Assigned only near the end of the activation block, after every component it holds has been
     * built. Reading it before then, as overrideInlineViewLabelString and the group-assigned
     * handler do directly, throws UninitializedPropertyAccessException.
     */
    internal lateinit var activatedSDKContext: ActivatedSDKContext
    /**
     * Created on the first processed page view and afterwards only given the newest navigator, so
     * one subscriber serves this SDK object from then on.
     */
    internal var ctaSubscriber: CallToActionSubscriber? = null

    /**
     * Read once, when activation builds SDKConfiguration. A provider registered after
     * activateBeltato has run is never passed to the configuration.
     */
    internal var groupAssignmentProvider: (() -> MatchingGroup)? = null

    /**
     * Holds the wrapped handler from subscribeErrorReporting, so createState can report a failed
     * activation; it is invoked there only if a handler was subscribed before activation reached
     * that step.
     */
    private var errorReportingCallback: ((ErrorType, String) -> Unit)? = null
    /**
     * Set from the site configuration during activation. The wrapper built in
     * subscribeErrorReporting reads it on every error, so a handler subscribed before activation
     * is still muted once the switch turns on.
     */
    private var errorReportingCallbackDisabled = false
    /**
     * The lambda reads the flag each time it is evaluated rather than capturing its value, so the
     * notifier, built with the object, follows the switch that setDisabledFeatureSwitches sets
     * later.
     */
    internal val groupAssignedNotifier = Notifier<MatchingGroup> { groupAssignedCallbackDisabled }
    internal var groupAssignedCallbackDisabled = false
    /**
     * Same arrangement as groupAssignedNotifier, tied to the message-shown switch.
     */
    internal val messageShownNotifier = Notifier<DisplayStatus> { messageShownCallbackDisabled }
    internal var messageShownCallbackDisabled = false

    fun activateBeltato(configuration: BeltatoConfiguration) {
        Logger.write({ "Queueing: ${::activateBeltato.name}" }, Level.INFO)
        // Unlike the other entry points, this work is queued with invokeBlockIfNotActivated, and
        // sdkProcessor.activate is called only at the end of this block.
        sdkProcessor.invokeBlockIfNotActivated {
            Logger.write("Processing: ${::activateBeltato.name}", Level.INFO)

            // This one requester, built from the application context and code version, is shared
            // by the site-config, offer-event, logging, match and metric paths.
            val requestCreator = VolleyRequester.create(configuration.applicationContext, configuration.codeVersion)
            val siteConfigRequester = SiteConfigurationRequester(configuration.siteId, Hostnames.SITE_CONFIG, requestCreator)

            // Fetched before anything else because both the feature switches and SDKConfiguration
            // are built from it.
            val siteConfiguration = siteConfigRequester.loadSynchronous()
            // Set before createState runs, so if state creation fails, the error callback already
            // honours the ERROR_REPORTING_CALLBACK switch.
            setDisabledFeatureSwitches(siteConfiguration)

            val sdkConfiguration = SDKConfiguration(configuration, siteConfiguration, groupAssignmentProvider)

            // The same matchRequestMutator instance goes into State, MatchQueuer and the context,
            // so mutations added later by setShopperId, showCampaign and the others land on that
            // one queue. On failure, createState reports, logs and shuts the processor down, then
            // returns null. The elvis return ends the block there, which leaves
            // activatedSDKContext unset and registers no listeners.
            val state = createState(configuration, matchRequestMutator, {
                sdkProcessor.shutDownDueToException(IllegalArgumentException("Failed to retrieve UUID"))
            }) ?: return@invokeBlockIfNotActivated
            val offerQueuer = OfferEventQueuer.create(sdkConfiguration, requestCreator)

            // Both subscriptions are posted through runOnMain, so they may complete after the rest
            // of this block has run.
            subscribeOfferEvents(offerQueuer, state)
            subscribeThreadDispatcherException()

            Logger.configureLogEndpoints(
                sdkConfig = sdkConfiguration,
                state = state,
                volleyRequester = requestCreator
            )

            val matchQueuer = MatchQueuer(
                sdkConfig = sdkConfiguration,
                state = state,
                requestMutator = matchRequestMutator,
                volleyRequester = requestCreator,
                )

            val metricCollector = MetricCollector(sdkConfiguration)
            // Counter is initialized here, while entry points call Counter.count at call time
            // outside their queued blocks, so some counts can be made before this line runs.
            Counter.initialize(metricCollector)
            val metricRequestQueuer = MetricRequestQueuer(state = state, volleyRequester = requestCreator, metricCollector = metricCollector)

            // LocalDataStore and OfferCampaignStatusTracker are global objects initialized before
            // the context is built, so the listeners registered below find them set up.
            LocalDataStore.initialize(configuration.applicationContext)

            OfferCampaignStatusTracker.initialize()

            activatedSDKContext = ActivatedSDKContext(
                state = state,
                sdkConfiguration = sdkConfiguration,
                matchRequestMutator = matchRequestMutator,
                volleyRequester = requestCreator,
                matchQueuer = matchQueuer,
                metricRequestQueuer = metricRequestQueuer,
                siteConfigRequester = siteConfigRequester,
                offerEventQueuer = offerQueuer
            )

            // The lifecycle handlers get the context passed in directly rather than through
            // sdkProcessor.
            registerLifecycleListeners(activatedSDKContext)

            sdkProcessor.activate(activatedSDKContext)
            // The ACTIVATED event is sent after activate, and sendEvent takes the context as an
            // argument, so sending it does not go through the processor's guard.
            sendEvent(Event.createEventWithMatchingGroup(EventTypes.ACTIVATED, state), activatedSDKContext)

            Logger.write({ "Completed: ${::activateBeltato.name}" }, Level.INFO)
        }
    }

    fun trackProduct(products: List<Product>, carter: Carter) {
        Logger.write({ "Queueing: ${::trackProduct.name}" }, Level.INFO)
        // Counted at call time, outside the queued block, so the count is made even when the block
        // is never processed.
        Counter.count("clientcalls.trackproduct")
        sdkProcessor.invokeBlockIfActivated { context ->
            Logger.write("Processing: ${::trackProduct.name} (products: $products)", Level.INFO)

            sendEvent(Event.createEventWithMatchingGroup(EventTypes.TRACK_PRODUCT_START, context.state), context)
            // The product update runs through runSyncedWithSession, labelled with the method name,
            // between the two events, so the END event is built from the updated state.
            context.state.runSyncedWithSession(::trackProduct.name, SDKTrackProductRunSynced(carter, products))
            sendEvent(Event.createEventWithMatchingGroup(EventTypes.TRACK_PRODUCT_END, context.state), context)

            Logger.write({ "Completed: ${::trackProduct.name}" }, Level.INFO)
        }
    }

    fun resetSession() {
        Logger.write({ "Queueing: ${::resetSession.name}" }, Level.INFO)
        sdkProcessor.invokeBlockIfActivated { context ->
            Logger.write("Processing: ${::resetSession.name}", Level.INFO)
            // reset the forceMatch campaignId here!
            SessionInfo.forceMatchCampaignHolder = null
            // Widgets are cleaned up under the state lock first; the session reset itself reaches
            // the match request only as a queued mutation.
            context.state.runSynced { ResetSessionWidgetCleanup(it) }
            context.matchRequestMutator.addMutation(MatchRequestResetSession)
            Logger.write({ "Completed: ${::resetSession.name}" }, Level.INFO)
        }
    }

    fun trackOrder(details: Order) {
        // The log text is built once at call time and passed into SDKTrackOrderRunSynced, so the
        // queued processing logs the same total and order ID. Unlike trackProduct and trackCart,
        // this path counts no client call here.
        val logCall = "${::trackOrder.name} (total: ${details.total}, Order ID: ${details.orderNumber})"
        Logger.write({ "Queueing: $logCall" }, Level.INFO)
        // Here the queued block is an SDKTrackOrderRunSynced object, which is also given this SDK
        // instance.
        sdkProcessor.invokeBlockIfActivated(SDKTrackOrderRunSynced(logCall, this, details))
    }

    fun trackCart(items: Map<Product, Int>) {
        // Taken at call time, before queuing, so the cart timestamp reflects when trackCart was called,
        // not when the block was processed.
        val now = Date()
        // SKUs are joined at call time for the log lines. For example, products with SKUs A and B
        // give "A, B", and an empty map gives an empty string.
        val skusList = items.keys.joinToString(", ") { p -> p.sku }
        Logger.write({ "Queueing: ${::trackCart.name} (skus: $skusList)" }, Level.INFO)
        Counter.count("clientcalls.trackcart")
        sdkProcessor.invokeBlockIfActivated { context ->
            Logger.write("Processing: ${::trackCart.name} (skus: $skusList)", Level.INFO)

            sendEvent(Event.createEventWithMatchingGroup(EventTypes.TRACK_CART_START, context.state), context)
            // The items, the call-time timestamp and the context are bound into
            // SDKTrackCartRunSynced, which is then applied to the locked state.
            context.state.runSynced { SDKTrackCartRunSynced(items, now, context)(it) }
            sendEvent(Event.createEventWithMatchingGroup(EventTypes.TRACK_CART_END, context.state), context)

            Logger.write({ "Completed: ${::trackCart.name} (skus: $skusList)" }, Level.INFO)
        }
    }

    fun overrideInlineViewLabelString(label: String?) {
        // Not routed through sdkProcessor: this runs on the caller's thread and reads
        // activatedSDKContext directly, so activation must have completed first. A null label is
        // passed to the action unchanged.
        activatedSDKContext.state.runSynced {
            OverrideInlineViewLabelStringAction(label)(it)
        }
    }

    fun setCurrentProduct(sku: String, productId: String) {
        Logger.write({ "Queueing: ${::setCurrentProduct.name} (sku: $sku, product id: $productId)" }, Level.INFO)

        sdkProcessor.invokeBlockIfActivated { context ->
            Logger.write("Processing: ${::setCurrentProduct.name} (sku: $sku, product id: $productId)", Level.INFO)

            sendEvent(Event.createEventWithMatchingGroup(EventTypes.SET_PRODUCT_START, context.state), context)
            // Takes the same with-session path as trackProduct, labelled with this method's name.
            context.state.runSyncedWithSession(::setCurrentProduct.name, SetCurrentProductAction(sku, productId, context))
            
            sendEvent(Event.createEventWithMatchingGroup(EventTypes.SET_PRODUCT_END, context.state), context)

            Logger.write({ "Completed: ${::setCurrentProduct.name} (sku: $sku, product id: $productId)" }, Level.INFO)
        }
    }

    fun setShopperId(shopperId: String) {
        Logger.write({ "Queueing: ${::setShopperId.name} (shopperId: $shopperId)" }, Level.INFO)

        sdkProcessor.invokeBlockIfActivated { context ->
            Logger.write("Processing: ${::setShopperId.name} (shopperId: $shopperId)", Level.INFO)

            sendEvent(Event.createEventWithMatchingGroup(EventTypes.SET_SHOPPER_ID_START, context.state), context)
            // The shopper ID changes only the match request model, through the mutator queue.
            // State is not touched, but START and END events are still sent.
            context.matchRequestMutator.addMutation(ShopperIdSetter(shopperId))
            sendEvent(Event.createEventWithMatchingGroup(EventTypes.SET_SHOPPER_ID_END, context.state), context)

            Logger.write({ "Completed: ${::setShopperId.name} (shopperId: $shopperId)" }, Level.INFO)
        }
    }

    fun clearShopperId() {
        Logger.write({ "Queueing: ${::clearShopperId.name}" }, Level.INFO)
        sdkProcessor.invokeBlockIfActivated { context ->
            Logger.write("Processing: ${::clearShopperId.name}", Level.INFO)

            sendEvent(Event.createEventWithMatchingGroup(EventTypes.CLEAR_SHOPPER_ID_START, context.state), context)
            // Clearing works like setting: a single mutation object is queued, and State is left
            // unchanged.
            context.matchRequestMutator.addMutation(ClearShopperIdSetter)
            sendEvent(Event.createEventWithMatchingGroup(EventTypes.CLEAR_SHOPPER_ID_END, context.state), context)

            Logger.write({ "Completed: ${::clearShopperId.name}" }, Level.INFO)
        }
    }

    fun showCampaign(campaignId: String) {
        Logger.write({ "Queueing: ${::showCampaign.name} (campaignId: $campaignId)" }, Level.INFO)
        sdkProcessor.invokeBlockIfActivated { context ->
            Logger.write("Processing: ${::showCampaign.name}", Level.INFO)

            sendEvent(Event.createEventWithMatchingGroup(EventTypes.SHOW_CAMPAIGN_START, context.state), context)
            // Forcing happens in three places, in order: the state through CampaignForcer, the
            // match request through a mutation, and the global SessionInfo holder, which
            // resetSession clears.
            context.state.runSynced { CampaignForcer(campaignId)(it) }
            context.matchRequestMutator.addMutation(ShowCampaignRequestUpdater(campaignId))
            SessionInfo.forceMatchCampaignHolder = campaignId
            sendEvent(Event.createEventWithMatchingGroup(EventTypes.SHOW_CAMPAIGN_END, context.state), context)

            Logger.write({ "Completed: ${::showCampaign.name} (campaignId: $campaignId)" }, Level.INFO)
        }
    }

    fun setRestrictionState(restrictionState: RestrictionState) {
        Logger.write({ "Queueing: ${::setRestrictionState.name} (state: $restrictionState)" }, Level.INFO)
        sdkProcessor.invokeBlockIfActivated { context ->
            Logger.write("Processing: ${::setRestrictionState.name} (state: $restrictionState)", Level.INFO)

            sendEvent(Event.createEventWithMatchingGroup(EventTypes.SET_RESTRICTION_STATE_START, context.state), context)
            // The new restriction state is applied under the lock between its START and END
            // events, so the END event is built after the change.
            context.state.runSynced { RestrictionStateUpdater(restrictionState)(it) }
            sendEvent(Event.createEventWithMatchingGroup(EventTypes.SET_RESTRICTION_STATE_END, context.state), context)

            Logger.write({ "Completed: ${::setRestrictionState.name} (state: $restrictionState)" }, Level.INFO)
        }
    }

    fun trackWishList(name: String, contents: List<WishListItem>) {
        Logger.write({ "Queueing: ${::trackWishList.name}" }, Level.INFO)
        sdkProcessor.invokeBlockIfActivated { context ->
            Logger.write("Processing: ${::trackWishList.name} (list name: $name) : (contents: $contents)", Level.INFO)
            sendEvent(Event.createEventWithMatchingGroup(EventTypes.TRACK_WISHLIST_START, context.state), context)
            // The wish list is queued only as a mutation. Its name and contents appear in the
            // processing log, not in the queueing log.
            context.matchRequestMutator.addMutation(SdkTrackWishListUpdate(name, contents))
            sendEvent(Event.createEventWithMatchingGroup(EventTypes.TRACK_WISHLIST_END, context.state), context)
            Logger.write({ "Completed: ${::trackWishList.name}" }, Level.INFO)
        }
    }

    fun trackPageView(
        pageIdentifier: PageIdentifier,
        activity: FragmentActivity,
        navigator: Navigator,
        safeAreaCallback: (() -> SliderMargins)? = null,
        scrollableView: ScrollableView? = null,
        pageRestrictionState: RestrictionState = RestrictionState.UNRESTRICTED
    ) {
        // This property only determines the time things were queued.
        val now = Date()
        Logger.write({ "Queueing: ${::trackPageView.name}" }, Level.INFO)
        Counter.count("clientcalls.trackpageview")
        // Runs on the main thread whether or not the SDK is activated, because it is not routed
        // through sdkProcessor. The margins are logged even if the page view itself is never
        // processed.
        ThreadDispatcher().runOnMain {
            if (safeAreaCallback != null) {
                Logger.write("Calling transform callback", Level.INFO)

                // The callback runs here on the main thread for logging only. The same callback is
                // handed again to SDKTrackPageViewRunSynced when the page view is processed.
                SDKTrackPageViewLog(safeAreaCallback, this)()
            }
        }
        sdkProcessor.invokeBlockIfActivated { context ->
            Logger.write("Processing: ${::trackPageView.name} (${pageIdentifier})", Level.INFO)

            sendEvent(Event.createEventWithMatchingGroup(EventTypes.TRACK_PAGE_VIEW_START, context.state), context)
            context.state.runSynced {
                // All call arguments plus this SDK are bound into one action run under the state
                // lock. The timestamp is the call-time value taken above, not the processing time.
                SDKTrackPageViewRunSynced(pageIdentifier, context, now, activity, safeAreaCallback, scrollableView, pageRestrictionState, this@SDK)(it)
            }
            Logger.write({ "Page view state updated" }, Level.INFO)

            // The first processed page view creates the call-to-action subscriber from this
            // navigator and the state. Later page views only swap in their own navigator, so the
            // subscriber uses the navigator of the latest processed page view.
            if (ctaSubscriber == null) {
                ctaSubscriber = CallToActionSubscriber(
                    navigator,
                    context.state
                )
            } else {
                ctaSubscriber?.updateNavigator(navigator)
            }

            // Both queuers are started on every processed page view, after the page state has been
            // updated and before the END event.
            context.matchQueuer.start()
            context.metricRequestQueuer.start()
            sendEvent(Event.createEventWithMatchingGroup(EventTypes.TRACK_PAGE_VIEW_END, context.state), context)

            Logger.write({ "Completed: ${::trackPageView.name}" }, Level.INFO)
        }
    }

    /**
     * Sets the child site for the session.
     *
     * @param childSiteId a value that represents a child site.
     */
    fun setChildSiteId(childSiteId: SiteIdentifier?) {
        Logger.write({ "Queueing: setChildSiteId (childSiteId: $childSiteId)" }, Level.INFO)

        sdkProcessor.invokeBlockIfActivated { context ->
            Logger.write("Processing: ${::setChildSiteId.name}", Level.INFO)

            context.state.runSynced {
                // A null childSiteId is passed to updateChildSiteId as is. Unlike most entry
                // points, this one sends no START or END events.
                it.updateChildSiteId(childSiteId)
            }

            Logger.write({ "Completed: ${::setChildSiteId.name}" }, Level.INFO)
        }
    }

    /**
     * Provides a way to feed matching group updates to the SDK.
     * The provider is handed to the configuration when [activateBeltato] runs.
     *
     * @param provider a function that returns the current matching group
     */
    fun registerGroupAssignmentProvider(provider: () -> MatchingGroup) {
        Logger.write("Processing: ${::registerGroupAssignmentProvider.name}", Level.INFO)
        // Each call replaces the previous provider, so when several are registered before
        // activation, only the last is used.
        groupAssignmentProvider = provider
        Logger.write({ "Completed: ${::registerGroupAssignmentProvider.name}" }, Level.INFO)
    }

    /**
     * Subscribes to error callbacks from the SDK.
     *
     * @param handler function that will receive errors generated by the SDK.
     */
    fun subscribeErrorReporting(handler: (ErrorType, String) -> Unit) {
        Logger.write("Processing: ${::subscribeErrorReporting.name}", Level.INFO)
        // The disabled flag is checked inside the wrapper on each error, not once at subscription
        // time.
        val callback: (ErrorType, String) -> Unit = { errorType, message ->
            if (!errorReportingCallbackDisabled) {
                handler(errorType, message)
            }
        }
        errorReportingCallback = callback

        // Subscribing again replaces both the stored callback and sdkProcessor.onError, so only
        // the latest handler receives errors.
        sdkProcessor.onError = callback
        Logger.write({ "Completed: ${::subscribeErrorReporting.name}" }, Level.INFO)
    }

    /**
     * Subscribes to group assigned callbacks from the SDK.
     *
     * @param handler function that will be invoked when a matching group is assigned.
     */
    fun subscribeGroupAssigned(handler: (MatchingGroup) -> Unit) {
        Logger.write("Processing: ${::subscribeGroupAssigned.name}", Level.INFO)
        // The simple-groups setting is read through activatedSDKContext when a group is delivered,
        // so this handler relies on activation having completed before any group notification.
        val convertedHandler: (MatchingGroup) -> Unit = { matchingGroup ->
            // if the sdk is configured to return simplified matching groups
            if (activatedSDKContext.sdkConfiguration.siteConfiguration.simpleMatchingGroups) {
                handler(matchingGroup.simplify())
            } else {
                handler(matchingGroup)
            }
        }

        groupAssignedNotifier.subscribe(convertedHandler)
        Logger.write({ "Completed: ${::subscribeGroupAssigned.name}" }, Level.INFO)
    }

    /**
     * Subscribes to message shown callbacks from the SDK.
     *
     * @param handler function that will be invoked when a message is shown.
     */
    fun subscribeMessageShown(handler: (DisplayStatus) -> Unit) {
        Logger.write("Processing: ${::subscribeMessageShown.name}", Level.INFO)
        messageShownNotifier.subscribe(handler)
        Logger.write({ "Completed: ${::subscribeMessageShown.name}" }, Level.INFO)
    }

    fun sendEvent(event: Event, context: ActivatedSDKContext) {
        // Only events enabled by the site configuration are sent
        if (context.sdkConfiguration.siteConfiguration.sendToEventsSwitches.shouldSendEvent(event.event)) {
            // The event is dispatched inside runSynced, so it is ordered with the other State
            // changes these entry points make.
            context.state.runSynced { EventSender(context, event)(it) }
        }
    }

    private fun setDisabledFeatureSwitches(siteConfiguration: SiteConfiguration) {
        // Each flag is true only when its feature appears in disabledFeatures; an empty list
        // leaves all three callbacks enabled.
        errorReportingCallbackDisabled = siteConfiguration.disabledFeatures.contains(DisabledFeature.ERROR_REPORTING_CALLBACK)
        messageShownCallbackDisabled = siteConfiguration.disabledFeatures.contains(DisabledFeature.MESSAGE_SHOWN_CALLBACK)
        groupAssignedCallbackDisabled = siteConfiguration.disabledFeatures.contains(DisabledFeature.GROUP_ASSIGNED_CALLBACK)
    }

    private fun createState(configuration: BeltatoConfiguration, matchRequest: ModelMutator<MatchRequestModel>, shutdownDelegate: () -> Unit): State? {
        var state: State? = null
        try {
            state = State(
                configuration.applicationContext,
                matchRequest,
                configuration.siteId,
                configuration.childSiteId
            )
        } catch (e: IllegalArgumentException) {
            // This fires only if subscribeErrorReporting ran before activation, and the wrapper
            // still drops it when the error-reporting switch is off.
            errorReportingCallback?.invoke(ErrorType.SDK_SHUTDOWN, "Vendora SDK unable to activate")
            Logger.write("Failed to retrieve UUID; unable to activate Vendora.", Level.CRITICAL)
            // shutdownDelegate shuts the processor down with its own IllegalArgumentException; the
            // caught exception is not passed along.
            shutdownDelegate()
        }
        // The result is null when construction threw, which makes activateBeltato stop before
        // building anything else.
        return state
    }

    private fun registerLifecycleListeners(context: ActivatedSDKContext) {
        // One single-thread scheduled executor is shared by every foreground and background
        // listener, so their handlers run one at a time on that thread rather than concurrently.
        val scheduledExecutor = Executors.newSingleThreadScheduledExecutor()

        val handler1 = CartClearingForegroundedHandler(this)
        // Observers are added inside runOnMain because the androidx lifecycle registry accepts
        // addObserver only on the main thread.
        ThreadDispatcher().runOnMain {
            Logger.write({ "Processing: ${::registerLifecycleListeners.name}" }, Level.INFO)
            // ProcessLifecycleOwner reports the whole app moving between foreground and
            // background, not individual activities.
            ProcessLifecycleOwner.get().lifecycle.apply {
                // This is handled separately from the other foreground handlers 
                // as it requires a special delay.
                addObserver(ForegroundedListener(
                    handler = handler1,
                    listenerExecutor = scheduledExecutor,
                    delayInMilliseconds = handler1.processingDelayMilliseconds
                ))
                addObserver(ForegroundedListener(
                    handler = SiteConfigurationLoadForegroundedHandler(context),
                    listenerExecutor = scheduledExecutor
                ))
                addObserver(ForegroundedListener(
                    handler = MatchQueuerForegroundedHandler(context.matchQueuer),
                    listenerExecutor = scheduledExecutor
                ))
                addObserver(ForegroundedListener(
                    handler = ActivityTrackerForegroundedHandler(context.state.runSynced { it.activityTracker }),
                    listenerExecutor = scheduledExecutor
                ))
                // This is the background counterpart of MatchQueuerForegroundedHandler above; both
                // act on the same matchQueuer and share the executor.
                addObserver(BackgroundedListener(MatchQueuerBackgroundedHandler(context.matchQueuer), scheduledExecutor))
                // The screen statistics and orientation observers take no executor and are given
                // the application context from the SDK configuration.
                addObserver(ScreenStatisticsUpdater(context.sdkConfiguration.applicationContext))
                // A rotation reapplies the current page's safe area
                addObserver(OrientationChangedHandler(context.sdkConfiguration.applicationContext, SafeAreaRefreshTask(context)::invoke))
            }
            Logger.write({ "Completed: ${::registerLifecycleListeners.name}" }, Level.INFO)
        }
    }

    private fun subscribeOfferEvents(offerEventQueuer: OfferEventQueuer, state: State) {
        ThreadDispatcher().runOnMain {
            Logger.write({ "Processing: ${::subscribeOfferEvents.name}" }, Level.INFO)
            // Each offer event from the global notifier is handled under the state lock and handed
            // to the offer queuer built during activation.
            OfferEventNotifier.subscribe { info ->
                state.runSynced { SDKOfferEventRunSynced(info, offerEventQueuer)(it) }
            }
            Logger.write({ "Completed: ${::subscribeOfferEvents.name}" }, Level.INFO)
        }
    }

    private fun subscribeThreadDispatcherException() {
        ThreadDispatcher().runOnMain {
            Logger.write({ "Processing: ${::subscribeThreadDispatcherException.name}" }, Level.INFO)
            // Exceptions raised on dispatched threads shut the SDK down
            ThreadDispatcherExceptionNotifier.subscribe { e ->
                sdkProcessor.shutDownDueToException(e)
            }
            Logger.write({ "Completed: ${::subscribeThreadDispatcherException.name}" }, Level.INFO)
        }
    }
}
