/*
 * Runs one placement screen. handleEvents takes each UiEvent, loads the layout from the layout
 * repository and picks the plugin to show. It publishes LayoutState snapshots through
 * setSuccessState and sends one-shot actions through setEffect. Along the way it posts signal
 * events (activation, impressions, responses, dismissals, attributes), timings and diagnostics,
 * and notifies the execute callback and the event listeners. The handlers share the currentOffer
 * index, layoutModel, plugin, uiModel and breakpoint. Several once-only flags live in the
 * SavedStateHandle. A layout must be loaded before most events arrive, and overlays and bottom
 * sheets register as closable on LoadingFinished and unregister in sendUnload.
 */
package com.raltetia.roktsdk.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import com.raltetia.core.ui.BaseViewModel
import com.raltetia.core.ui.BoundingBoxWarningType
import com.raltetia.core.ui.OpenTarget
import com.raltetia.core.ui.UiEvent
import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.DeviceConfigurationProvider
import com.raltetia.roktsdk.ExecuteLifeCycleObserver
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent
import com.raltetia.roktsdk.RoktEventListener
import com.raltetia.roktsdk.RoktSdkContract.Effect
import com.raltetia.roktsdk.RoktSdkContract.SdkViewState
import config.SdkConfig
import config.SdkState
import app.di.AssistedViewModelFactory
import app.diagnostics.DiagnosticCategory
import app.diagnostics.DiagnosticSeverity
import font.FontRepository
import font.FontLoader
import font.ResumeHandler
import app.layout.model.PlacementModel
import plugin.PluginModel
import rokt.sdk.RoktDiagnosticRepository
import rokt.sdk.RoktEventRepository
import rokt.sdk.RoktLayoutRepository
import rokt.sdk.RoktSignalTimeOnSiteRepository
import rokt.sdk.RoktTimingsRepository
import events.EventModel
import events.Metadata
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.ui.model2.BottomSheetUiModel
import app.ui.model2.LayoutChild
import app.ui.model2.LayoutState
import app.ui.model2.OverlayUiModel
import app.ui.model2.ResponseActionType
import app.ui.model2.ResponseOptionUiModel
import app.ui.model2.ResponseType
import app.ui.model2.getBreakpointViewCount
import app.ui.model2.mapBreakpoints
import app.ui.model2.toBackground
import app.ui.model2.toResponseOptionsSource
import app.android.helpers.AppUtils
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Takes UiEvent in, publishes SdkViewState, and emits Effect for one-shot actions. As a
 * LayoutCloseHandler it can be closed from outside, and as a ResumeHandler it can move on after an
 * external page returns.
 */
@Suppress("TooManyFunctions")
@OptIn(SavedStateHandleSaveableApi::class)
internal class RoktViewModel(
    private val roktLayoutRepository: RoktLayoutRepository,
    private val eventRepository: RoktEventRepository,
    private val roktSignalTimeOnSiteRepository: RoktSignalTimeOnSiteRepository,
    private val roktDiagnosticRepository: RoktDiagnosticRepository,
    private val timingsRepository: RoktTimingsRepository,
    private val roktSdkConfig: SdkConfig,
    private val deviceConfigurationProvider: DeviceConfigurationProvider,
    val applicationStateRepository: ApplicationStateRepository,
    val partnerInfo: PartnerDataInfo,
    val pluginId: String,
    val fontFamilyStore: FontRepository,
    private val roktEventCallback: Rokt.RoktEventCallback? = null,
    private val lifeCycleObserver: FontLoader,
    private val executeLifeCycleObserver: ExecuteLifeCycleObserver,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<UiEvent, SdkViewState, Effect>(), LayoutCloseHandler, ResumeHandler {
    /**
     * Set by LoadLayoutExperience and LoadSavedLayout before the layout is built. It is read when
     * mapping the layout background and when building each LayoutState.
     */
    val isDarkModeEnabled = AtomicBoolean(false)

    /**
     * Index of the first slot on screen, kept in the SavedStateHandle so it survives recreation.
     * In this class it changes only on NextOfferLoaded, NextOfferProgressed and in
     * incrementOfferIfRequired.
     */
    var currentOffer by savedStateHandle.saveable(init = CurrentOfferState)
    /**
     * Makes eventsCallback.onLoad fire once per saved state, not once per LoadingFinished.
     */
    private var isLoadEventSent by savedStateHandle.saveable(init = IsLoadEventSentState)
    /**
     * A plain field, unlike its neighbours, so it starts false in every new instance. sendUnload
     * sets it so that onUnload and the closable removal run once per instance.
     */
    private var isUnloadSent: Boolean = false
    /**
     * Guards the timings record and send in sendFirstOfferLoadedImpression so they happen once per
     * saved state.
     */
    private var isTimingsEventSent by savedStateHandle.saveable(init = IsTimingsEventSentState)
    /**
     * Read and set only by onPositiveEventHandler, so the first positive engagement is reported
     * once.
     */
    private var didSendFirstPositiveEvent by savedStateHandle.saveable(init = DidSendFirstPositiveEventState)
    /**
     * Key-to-value map passed into every LayoutState. It is replaced as a whole in
     * handleCustomStateChange, because assigning a new map is what writes it back through the
     * saveable delegate.
     */
    private var customStateMap: Map<String, Int> by savedStateHandle.saveable(init = CustomStateMapState)

    /**
     * Per-breakpoint count of offers visible at once. loadLayoutExperience replaces it from the
     * response options source, and getBreakpointViewCount reads it to size next and previous
     * steps.
     */
    var viewableItems: List<Int> = listOf(1)
    /**
     * Holds what the last link opened: either a ResponseOptionUiModel from a response button or
     * the url string from UrlSelection. Only the former ends time on site or advances the offer,
     * and CustomTabClosed clears it.
     */
    private var currentSession: AtomicReference<Any> = AtomicReference()

    /**
     * These four are set once a layout arrives, and reading one earlier throws
     * UninitializedPropertyAccessException. That is why sendAttributes, sendUnload and handleError
     * check isInitialized before reading.
     */
    lateinit var uiModel: LayoutChild
    lateinit var layoutModel: PlacementModel.PluginsModel
    lateinit var plugin: PluginModel
    lateinit var breakpoint: List<Int>

    /**
     * Handed to the callback with FirstPositiveEngagement so the callback can send attributes back
     * as a capture-attributes event.
     */
    private val roktEventHandler = Rokt.RoktEventHandler { attributes ->
        sendAttributes(attributes)
    }
    /**
     * Runs on every positive response, but reports FirstPositiveEngagement to the callback and to
     * every listener only while the saved flag is false, then sets it.
     */
    private val onPositiveEventHandler: () -> Unit = {
        if (!didSendFirstPositiveEvent) {
            roktEventCallback?.onEvent(Rokt.RoktEventType.FirstPositiveEngagement, roktEventHandler)
            roktEventListeners.forEach {
                it.onEvent(
                    RoktEvent.FirstPositiveEngagement(pluginId = pluginId) { attributes ->
                        sendAttributes(attributes)
                    }
                )
            }
            didSendFirstPositiveEvent = true
        }
    }

    /**
     * Looked up on each read from the execute state bag for this executeId. When the bag or its
     * callback is absent it is null, and the onLoad and onUnload calls are skipped.
     */
    private val eventsCallback: Rokt.RoktCallback?
        get() = applicationStateRepository
            .getExecuteStateBag(partnerInfo.executeId)?.callback?.get()

    /**
     * Queried again by view name on each read, so every dispatch reaches the listeners registered
     * at that moment.
     */
    private val roktEventListeners: List<RoktEventListener>
        get() = applicationStateRepository.getAllEventListener(partnerInfo.viewName)

    /**
     * The string values are dismissal initiators sent under KEY_INITIATOR. The KEY_PAGE_ names tag
     * the metadata of the placement impression.
     */
    companion object {
        private const val KEY_INITIATOR = "initiator"
        private const val DISMISSED = "DISMISSED"
        private const val CLOSE_BUTTON = "CLOSE_BUTTON"
        private const val PARTNER_TRIGGERED = "PARTNER_TRIGGERED"
        private const val NO_MORE_OFFERS_TO_SHOW = "NO_MORE_OFFERS_TO_SHOW"
        private const val COLLAPSED = "COLLAPSED"
        private const val KEY_PAGE_SIGNAL_LOAD_START = "pageSignalLoadStart"
        private const val KEY_PAGE_SIGNAL_LOAD_COMPLETE = "pageSignalLoadComplete"
        private const val KEY_PAGE_RENDER_ENGINE = "pageRenderEngine"
        private const val LAYOUTS_RENDER_ENGINE = "Layouts"
        // Step size for advancing by a single offer.
        private const val NEXT_OFFER = 1
    }

    init {
        // Starts observing at construction, before any event is handled.
        executeLifeCycleObserver.observe()
    }

    /**
     * Most branches read layoutModel and plugin, so they assume loadLayoutExperience or
     * getSavedPlacement has already stored a layout.
     */
    override suspend fun handleEvents(event: UiEvent) {
        when (event) {
            is UiEvent.ReloadRequested -> {
                roktEventListeners.forEach { it.onEvent(RoktEvent.PlacementInteractive(pluginId)) }
            }

            is UiEvent.LoadingStarted -> {
                // Posts an activation signal every time loading starts.
                sendFirstUserInteraction()
            }

            is UiEvent.LoadingFinished -> {
                // Fires once per saved state, even when loading finishes again after recreation.
                if (!isLoadEventSent) {
                    eventsCallback?.onLoad()
                    isLoadEventSent = true
                }
                // Overlays and bottom sheets register this view model as closable so closeLayout
                // can reach them, and sendUnload removes the reference. uiModel must be assigned
                // before this event.
                when (uiModel) {
                    is OverlayUiModel,
                    is BottomSheetUiModel -> {
                        applicationStateRepository.addClosableReference(this)
                    }
                    else -> { }
                }
            }

            is UiEvent.UrlSelection -> {
                handleUrlSelection(event)
            }

            is UiEvent.LoadLayoutExperience -> {
                isDarkModeEnabled.set(event.isDarkModeEnabled)
                loadLayoutExperience(event.currentLocation)
            }

            is UiEvent.LoadSavedLayout -> {
                isDarkModeEnabled.set(event.isDarkModeEnabled)
                getSavedPlacement()
            }

            is UiEvent.CloseClicked -> {
                sendDismissEvent(CLOSE_BUTTON)
                roktEventListeners.forEach { it.onEvent(RoktEvent.PlacementClosed(pluginId)) }
                setEffect { Effect.ClosePlacement }
            }

            is UiEvent.FirstOfferLoaded -> {
                sendFirstOfferLoadedImpression(event.viewableItems)
            }

            is UiEvent.NextOfferLoaded -> {
                // Records the new index and posts impressions without re-emitting;
                // NextOfferProgressed below also re-renders at that index.
                currentOffer = event.offerId
                sendNextOfferLoadedImpression(event.offerId, event.viewableItems)
            }

            is UiEvent.NextOfferProgressed -> {
                currentOffer = event.offerId
                emitCurrentViewState()
                sendNextOfferLoadedImpression(event.offerId, event.viewableItems)
            }

            is UiEvent.NoOffersAvailable -> {
                sendDismissEvent(DISMISSED)
                roktEventListeners.forEach { it.onEvent(RoktEvent.PlacementClosed(pluginId)) }
                setEffect { Effect.ClosePlacement }
            }

            is UiEvent.LayoutReady -> {
                // Sends the unload callback; sendUnload's flag limits it to once per instance.
                sendUnload()
            }

            is UiEvent.UiException -> {
                roktDiagnosticRepository.postDiagnostics(
                    message = DiagnosticCategory.VIEW,
                    callStack = AppUtils.describeThrowable(event.throwable),
                    severity = DiagnosticSeverity.WARNING,
                    sessionId = layoutModel.sessionId
                )
            }

            is UiEvent.CaptureAttributes -> {
                sendAttributes(event.attributes)
            }

            is UiEvent.ResponseButtonSelected -> {
                handleResponseSelection(event = event)
            }

            is UiEvent.NavigateToNextOffers -> {
                // A non-null offerId gives offset 0, so the view is re-emitted at currentOffer
                // itself. Otherwise the step is the visible count for the breakpoint, or 1 when
                // there is no breakpoint.
                val offset: Int = if (event.offerId == null) {
                    event.breakpointIndex?.let {
                        // Get the number of slot dynamically
                        getBreakpointViewCount(it, viewableItems)
                    } ?: 1
                } else {
                    0
                }
                // Example: currentOffer 2, offerId null, no breakpoint and 3 slots gives 2 + 1 =
                // 3, which is not below 3, so the completion path runs. With closeOnComplete false
                // nothing happens and the view stays.
                val newOfferIndex = currentOffer + offset
                if (newOfferIndex >= plugin.slots.size || currentOffer < 0) {
                    if (plugin.outerLayoutSchema.closeOnComplete) {
                        // Overlays and bottom sheets report NO_MORE_OFFERS_TO_SHOW as the
                        // initiator, and embedded layouts report COLLAPSED.
                        if (uiModel is OverlayUiModel || uiModel is BottomSheetUiModel) {
                            sendDismissEvent(NO_MORE_OFFERS_TO_SHOW)
                        } else {
                            sendDismissEvent(COLLAPSED)
                        }
                        roktEventListeners.forEach { it.onEvent(RoktEvent.PlacementCompleted(pluginId)) }
                        setEffect { Effect.ClosePlacement }
                    }
                } else {
                    // Only the emitted state moves to the new index; currentOffer changes later,
                    // when the UI reports NextOfferLoaded or NextOfferProgressed.
                    emitCurrentViewState(newOfferIndex)
                }
            }

            is UiEvent.CustomTabClosed -> {
                val session = currentSession.get()
                // Only a response-button session ends a time-on-site record. isExternalBrowser is
                // false because this event comes from the internal tab.
                if (session is ResponseOptionUiModel) {
                    roktSignalTimeOnSiteRepository.recordTimeOnSiteEnd(
                        parentGuid = session.instanceGuid,
                        isExternalBrowser = false
                    )
                }
                currentSession.set(null)
                if (event.moveToNextOffer) {
                    // currentOffer as offerId gives offset 0. The layout therefore re-renders at
                    // the index already advanced when the internal effect was built, or closes if
                    // that index is past the last slot.
                    setEvent(UiEvent.NavigateToNextOffers(null, currentOffer))
                }
            }

            is UiEvent.UrlOpenedSuccessfully -> {
                val session = currentSession.get()
                if (session is ResponseOptionUiModel) {
                    // For an external open, the index advances now and this instance becomes a
                    // resume handler. resume later navigates with offset 0 to show that index.
                    if (event.moveToNextOffer) {
                        incrementOfferIfRequired(NEXT_OFFER)
                        lifeCycleObserver.addResumeHandler(this)
                    }
                }
            }

            is UiEvent.UrlError -> {
                roktDiagnosticRepository.postDiagnostics(
                    message = DiagnosticCategory.URL,
                    callStack = AppUtils.describeThrowable(event.throwable),
                    severity = DiagnosticSeverity.ERROR,
                    sessionId = layoutModel.sessionId
                )
                // Even after a failed open, the move still happens if requested. incrementOffer
                // decides whether to step first, and the navigation with offset 0 then shows
                // currentOffer.
                if (event.moveToNextOffer) {
                    if (event.incrementOffer) {
                        incrementOfferIfRequired(NEXT_OFFER)
                    }
                    setEvent(UiEvent.NavigateToNextOffers(null, currentOffer))
                }
            }

            is UiEvent.NavigateToPreviousOffers -> {
                // Nothing happens at index 0. Example: currentOffer 3 with two visible gives index
                // 1, and currentOffer 1 with two visible is clamped to 0. As with the next step,
                // currentOffer itself is not changed here.
                if (currentOffer > 0) {
                    val offset = event.breakpointIndex?.let {
                        getBreakpointViewCount(it, viewableItems)
                    } ?: 1
                    val newOfferIndex = (currentOffer - offset).coerceAtLeast(0)
                    emitCurrentViewState(newOfferIndex)
                }
            }
            is UiEvent.BoundingBoxWarning -> reportBoundingBoxWarning(event.type)
            is UiEvent.PlayVideo -> {
                // Starting a video is reported to the listeners as PlacementReady.
                roktEventListeners.forEach { it.onEvent(RoktEvent.PlacementReady(pluginId)) }
            }

            is UiEvent.SetCustomState -> {
                handleCustomStateChange(event)
            }

            else -> { }
        }
    }

    private fun handleCustomStateChange(event: UiEvent.SetCustomState) {
        // Adding a pair gives a new map with that key overwritten, e.g. {a=1} + (a to 2) gives
        // {a=2}. The re-emit then renders with it.
        customStateMap = customStateMap + (event.key to event.value)
        emitCurrentViewState()
    }

    /**
     * Builds a LayoutState from the loaded plugin and publishes it with uiModel and the plugin id,
     * so uiModel, plugin and breakpoint must be set. An index past the last slot still yields a
     * state, with an empty creativeCopy.
     */
    fun emitCurrentViewState(
        currentOfferIndex: Int = currentOffer
    ) {
        uiModel.let {
            val state = LayoutState(
                currentOffer = currentOfferIndex,
                totalOffer = plugin.slots.size,
                breakpoints = breakpoint,
                creativeCopy = plugin.slots.getOrNull(currentOfferIndex)?.offerLayout?.creativeLayout?.copy
                    ?: emptyMap(),
                viewableItems = viewableItems,
                isDarkModeEnabled = isDarkModeEnabled.get(),
                customStateMap = customStateMap
            )
            val viewState = SdkViewState(it, state, plugin.id)
            setSuccessState(viewState)
        }
    }

    /**
     * Only ResponseOptionUiModel responses are handled. Each one sends OfferEngagement, and
     * positive ones also send the once-only FirstPositiveEngagement and PositiveEngagement.
     */
    private suspend fun handleResponseSelection(event: UiEvent.ResponseButtonSelected) {
        (event.response as? ResponseOptionUiModel)?.let { responseModel ->

            roktEventListeners.forEach { it.onEvent(RoktEvent.OfferEngagement(pluginId)) }
            if (responseModel.isPositive) {
                onPositiveEventHandler()
                roktEventListeners.forEach { it.onEvent(RoktEvent.PositiveEngagement(pluginId)) }
            }
            when (responseModel.action) {
                ResponseActionType.Url -> {
                    // A Url action whose url is null or empty matches no branch below and posts no
                    // response event.
                    if (!responseModel.url.isNullOrEmpty()) {
                        currentSession.set(responseModel)
                        when (event.linkTarget) {
                            // The external effect carries moveToNextOffer through; the advance
                            // itself happens later, in UrlOpenedSuccessfully.
                            OpenTarget.External -> setEffect { Effect.OpenUrlExternal(responseModel.url ?: "", event.moveToNextOffer) }
                            OpenTarget.Internal -> setEffect {
                                // When moving to the next offer, the index advances while the
                                // effect is built, before the internal page opens. The later
                                // CustomTabClosed navigation passes currentOffer, so it uses
                                // offset 0 and lands on this index.
                                if (event.moveToNextOffer) {
                                    incrementOfferIfRequired(NEXT_OFFER)
                                }
                                Effect.OpenUrlInternal(responseModel.url ?: "", event.moveToNextOffer)
                            }
                            OpenTarget.Passthrough -> TODO()
                        }
                        // Time on site starts after the effect is queued. It is keyed by the
                        // response instanceGuid, so CustomTabClosed can end the same record.
                        roktSignalTimeOnSiteRepository.recordTimeOnSiteStartTime(
                            sessionId = layoutModel.sessionId,
                            parentGuid = responseModel.instanceGuid,
                            token = responseModel.token,
                            pageInstanceGuid = layoutModel.placementContext.pageInstanceGuid,
                            isExternalBrowser = event.linkTarget == OpenTarget.External
                        )
                        // The signal type maps to SignalResponse or SignalGatedResponse.
                        eventRepository.postEvent(
                            event = responseModel.signalType.toEventModel(),
                            sessionId = layoutModel.sessionId,
                            parentGuid = responseModel.instanceGuid,
                            token = responseModel.token,
                            pageInstanceGuid = layoutModel.placementContext.pageInstanceGuid
                        )
                        return
                    }
                }

                // Posts the response without opening anything, then may step forward with the
                // default offset.
                ResponseActionType.CaptureOnly -> {
                    eventRepository.postEvent(
                        event = responseModel.signalType.toEventModel(),
                        sessionId = layoutModel.sessionId,
                        parentGuid = responseModel.instanceGuid,
                        token = responseModel.token,
                        pageInstanceGuid = layoutModel.placementContext.pageInstanceGuid
                    )
                    if (event.moveToNextOffer) {
                        setEvent(UiEvent.NavigateToNextOffers(null))
                    }
                }

                else -> { }
            }
        }
    }

    private fun handleUrlSelection(event: UiEvent.UrlSelection) {
        // Stores the plain url, so later CustomTabClosed and UrlOpenedSuccessfully events skip
        // time on site and the offer advance. No moveToNextOffer is passed on.
        currentSession.set(event.url)
        when (event.linkTarget) {
            OpenTarget.External -> setEffect { Effect.OpenUrlExternal(event.url) }
            OpenTarget.Internal -> setEffect { Effect.OpenUrlInternal(event.url) }
            OpenTarget.Passthrough -> TODO()
        }
    }

    private fun incrementOfferIfRequired(offer: Int) {
        // With closeOnComplete the index always advances, even past the end, so the next
        // navigation takes the completion path; otherwise it stops at the last slot. Example: with
        // 3 slots and currentOffer 2, closeOnComplete yields 3 and its absence keeps 2.
        if (plugin.outerLayoutSchema.closeOnComplete || currentOffer + offer < plugin.slots.size) {
            currentOffer += offer
        }
    }

    private suspend fun loadLayoutExperience(currentLocation: String) {
        // Without initialized config, it unloads with INIT_FAILED and closes, and never fetches a
        // layout.
        if (roktSdkConfig.sdkState != SdkState.INITIALZED) {
            setEffect { Effect.Unload(Rokt.UnloadReasons.INIT_FAILED) }
            setEffect { Effect.ClosePlacement }
            return
        } else {
            val executegetDeviceColorMode = partnerInfo.partnerAppConfigMode
            // Fetches the layout for this view name, attributes and color mode. The trailing block
            // receives the result.
            call(
                roktLayoutRepository.getLayout(
                    viewName = partnerInfo.viewName,
                    attributes = partnerInfo.attributes,
                    colorMode = deviceConfigurationProvider.getColorMode(executegetDeviceColorMode?.colorMode)
                )
            ) {
                setEffect { Effect.HideProgressIndicator }
                if (it is PlacementModel.PluginsModel) {
                    layoutModel = it
                    // An empty plugin list asks to close, and the loop below then does nothing.
                    if (it.plugins.isEmpty()) {
                        setEffect { Effect.ClosePlacement }
                    }
                    // accept only the plugin with the required slot id
                    it.plugins.forEach { plugin ->
                        val model = plugin.outerLayoutSchema.layout.toBackground(isDarkModeEnabled.get())
                        if (model is OverlayUiModel) {
                            setEffect(OpenOverlayLayoutEffect(this, plugin))
                        } else if (model is BottomSheetUiModel) {
                            setEffect(OpenBottomSheetLayoutEffect(this, plugin))
                        } else {
                            if (currentLocation == plugin.targetElementSelector) {
                                uiModel = plugin.outerLayoutSchema.layout.toBackground(isDarkModeEnabled.get())
                                this.plugin = plugin
                                // Keeps only the values of the mapped breakpoints, in the map's
                                // iteration order.
                                breakpoint = mapBreakpoints(this.plugin.outerLayoutSchema.layout.breakpoints).values.toList()
                                // viewableItems keeps its previous value when the source or its
                                // breakpoints are null.
                                uiModel.toResponseOptionsSource()?.breakpoints?.let {
                                    viewableItems = it
                                }
                                emitCurrentViewState()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getSavedPlacement() {
        // Restores only layoutModel from the repository's saved state; plugin and uiModel are not
        // set here.
        safeLaunch {
            call(roktLayoutRepository.getLayoutState()) {
                setEffect { Effect.HideProgressIndicator }
                if (it is PlacementModel.PluginsModel) {
                    layoutModel = it
                    if (it.plugins.isEmpty()) {
                        setEffect { Effect.ClosePlacement }
                    }
                }
            }
        }
    }

    private suspend fun reportBoundingBoxWarning(type: BoundingBoxWarningType) {
        // Each warning type maps to a diagnostic category plus fixed text, and the text goes in
        // the callStack field.
        val (category, message) = when (type) {
            BoundingBoxWarningType.LAYOUT_CUTOFF -> DiagnosticCategory.LAYOUT_CUTOFF to "Layout cut off"
            BoundingBoxWarningType.LAYOUT_HIDDEN -> DiagnosticCategory.LAYOUT_HIDDEN to "Layout hidden"
            BoundingBoxWarningType.LAYOUT_MISSIZED -> DiagnosticCategory.LAYOUT_MISSIZED to "Layout missized"
        }
        roktDiagnosticRepository.postDiagnostics(
            message = category,
            callStack = message,
            severity = DiagnosticSeverity.WARNING,
            sessionId = layoutModel.sessionId
        )
    }

    fun sendAttributes(attributes: Map<String, String>) {
        // Public and not suspending, so it launches its own coroutine. Attributes that arrive
        // before layoutModel is set are dropped, and each pair otherwise becomes a Metadata entry.
        safeLaunch {
            if (this@RoktViewModel::layoutModel.isInitialized) {
                val responseOptions = attributes.map { (key, value) -> Metadata(key, value) }
                eventRepository.postEvent(
                    event = EventModel.CaptureAttributes,
                    sessionId = layoutModel.sessionId,
                    parentGuid = layoutModel.pageId ?: "",
                    token = layoutModel.token,
                    pageInstanceGuid = layoutModel.placementContext.pageInstanceGuid,
                    attributes = responseOptions
                )
            }
        }
    }

    private suspend fun sendDismissEvent(dismissReason: String) {
        // Posted against the plugin, with the initiator as metadata; needs both layoutModel and
        // plugin.
        eventRepository.postEvent(
            event = EventModel.SignalDismissal,
            sessionId = layoutModel.sessionId,
            parentGuid = plugin.instanceGuid,
            token = plugin.token,
            pageInstanceGuid = layoutModel.placementContext.pageInstanceGuid,
            extraMetadata = listOf(Metadata(KEY_INITIATOR, dismissReason))
        )
    }

    private suspend fun sendFirstOfferLoadedImpression(offerSize: Int) {
        // Order: timings once, then the placement impression, then two impressions per visible
        // slot (the slot and its creative), then load complete. Example: offerSize 2 with 3 slots
        // covers slots 0 and 1, so four impressions come between those two events.
        if (!isTimingsEventSent) {
            timingsRepository.stopTimer()
            timingsRepository.recordTiming(plugin.id, plugin.token)
            // Sending timings runs in a separate launch, so the impressions below do not wait for
            // it.
            safeLaunchWithCatch {
                timingsRepository.sendTimings()
            }
            isTimingsEventSent = true
        }
        sendPlacementImpression()
        for (i in 0 until offerSize.coerceAtMost(plugin.slots.size)) {
            val offer = plugin.slots[i]
            eventRepository.postEvent(
                event = EventModel.SignalImpression,
                sessionId = layoutModel.sessionId,
                parentGuid = offer.instanceGuid,
                token = offer.token,
                pageInstanceGuid = layoutModel.placementContext.pageInstanceGuid
            )
            eventRepository.postEvent(
                event = EventModel.SignalImpression,
                sessionId = layoutModel.sessionId,
                parentGuid = offer.offerLayout?.creativeLayout?.instanceGuid ?: "",
                token = offer.offerLayout?.creativeLayout?.token ?: "",
                pageInstanceGuid = layoutModel.placementContext.pageInstanceGuid
            )
        }
        eventRepository.postEvent(
            event = EventModel.SignalLoadComplete,
            sessionId = layoutModel.sessionId,
            parentGuid = plugin.instanceGuid,
            token = plugin.token,
            pageInstanceGuid = layoutModel.placementContext.pageInstanceGuid
        )
    }

    private suspend fun sendFirstUserInteraction() {
        // Activation is posted against the plugin on each LoadingStarted.
        eventRepository.postEvent(
            event = EventModel.SignalActivation,
            sessionId = layoutModel.sessionId,
            parentGuid = plugin.instanceGuid,
            token = plugin.token,
            pageInstanceGuid = layoutModel.placementContext.pageInstanceGuid
        )
    }

    private suspend fun sendNextOfferLoadedImpression(offerId: Int, viewableItems: Int = NEXT_OFFER) {
        // Capped to the slot count, so indices past the last slot are skipped.
        for (i in offerId until (offerId + viewableItems).coerceAtMost(plugin.slots.size)) {
            val offer = plugin.slots[i]
            eventRepository.postEvent(
                event = EventModel.SignalImpression,
                sessionId = layoutModel.sessionId,
                parentGuid = offer.instanceGuid,
                token = offer.token,
                pageInstanceGuid = layoutModel.placementContext.pageInstanceGuid
            )
            eventRepository.postEvent(
                event = EventModel.SignalImpression,
                sessionId = layoutModel.sessionId,
                parentGuid = offer.offerLayout?.creativeLayout?.instanceGuid ?: "",
                token = offer.offerLayout?.creativeLayout?.token ?: "",
                pageInstanceGuid = layoutModel.placementContext.pageInstanceGuid
            )
        }
    }

    private suspend fun sendPlacementImpression() {
        // Start and end times come from the execute state bag, and each falls back to the current
        // time when missing.
        val startDateValue = applicationStateRepository
            .getExecuteStateBag(executeId = partnerInfo.executeId)
            ?.eventStartTimestamp?.let {
                Date(it)
            } ?: Date()

        val endDateValue = applicationStateRepository
            .getExecuteStateBag(executeId = partnerInfo.executeId)
            ?.eventEndTimeStamp?.let {
                Date(it)
            } ?: Date()

        eventRepository.postEvent(
            event = EventModel.SignalImpression,
            sessionId = layoutModel.sessionId,
            parentGuid = plugin.instanceGuid,
            token = plugin.token,
            pageInstanceGuid = layoutModel.placementContext.pageInstanceGuid,
            extraMetadata = listOf(
                Metadata(KEY_PAGE_SIGNAL_LOAD_START, AppUtils.roktDateFormat.format(startDateValue)),
                Metadata(KEY_PAGE_RENDER_ENGINE, LAYOUTS_RENDER_ENGINE),
                Metadata(KEY_PAGE_SIGNAL_LOAD_COMPLETE, AppUtils.roktDateFormat.format(endDateValue)),
            )
        )
    }

    private fun sendUnload() {
        // Reports FINISHED once per instance, from LayoutReady or onCleared. The isInitialized
        // check is needed because onCleared can run before any layout is set.
        if (!isUnloadSent) {
            isUnloadSent = true
            eventsCallback?.onUnload(Rokt.UnloadReasons.FINISHED)
            if (this::uiModel.isInitialized) {
                when (uiModel) {
                    is OverlayUiModel,
                    is BottomSheetUiModel -> {
                        applicationStateRepository.removeClosableReference(this)
                    }

                    else -> { }
                }
            }
        }
    }

    /**
     * Assisted factory: only the SavedStateHandle is supplied at creation.
     */
    interface Factory : AssistedViewModelFactory<RoktViewModel> {
        override fun create(handle: SavedStateHandle): RoktViewModel
    }

    // region LayoutCloseHandler
    override fun closeLayout() {
        // Called from outside without suspending, so it launches a coroutine that posts a
        // PARTNER_TRIGGERED dismissal and then requests close.
        safeLaunch {
            sendDismissEvent(PARTNER_TRIGGERED)
            setEffect { Effect.ClosePlacement }
        }
    }
    // endregion

    override fun handleError(exception: Throwable) {
        // Base handling runs first, then an ERROR diagnostic is posted, with a null sessionId when
        // no layout was loaded.
        super.handleError(exception)
        safeLaunchWithCatch {
            roktDiagnosticRepository.postDiagnostics(
                message = DiagnosticCategory.ERROR,
                callStack = AppUtils.describeThrowable(exception),
                severity = DiagnosticSeverity.ERROR,
                sessionId = if (this@RoktViewModel::layoutModel.isInitialized) layoutModel.sessionId else null
            )
        }
    }

    override fun onCleared() {
        // Unload runs before super.onCleared, and the resume handler is removed so resume no
        // longer reaches this instance.
        sendUnload()
        lifeCycleObserver.removeResumeHandler(this)
        super.onCleared()
    }

    private fun ResponseType.toEventModel(): EventModel =
        when (this) {
            ResponseType.SignalResponse -> EventModel.SignalResponse
            ResponseType.SignalGatedResponse -> EventModel.SignalGatedResponse
        }

    override fun resume() {
        // Passes currentOffer as the offer id, so the step is 0 and the view re-renders at the
        // index advanced in UrlOpenedSuccessfully, or closes if that index is past the end.
        setEvent(UiEvent.NavigateToNextOffers(null, currentOffer))
    }
}
