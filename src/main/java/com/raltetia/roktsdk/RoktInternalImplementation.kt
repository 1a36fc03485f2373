/*
 * Coordinates the SDK's internal lifecycle. init builds the dependency graph from the partner's
 * app details and injects this object's repositories and dispatchers. It then runs the network
 * init flow, and each emission also initialises RoktLegacy. execute and its execute2Step overloads
 * fetch a layout for a view name on the main dispatcher, record execute state bags and timing
 * context for each emitted layout, and hand each layout to a LegacyLayoutCollector; handlePlugins
 * places each plugin in an overlay activity, a bottom sheet activity or an embedded placeholder
 * widget. Event listeners go into a local map while the SDK state is not initialised and into the
 * application state repository afterwards. setEnvironment and setFrameworkType mirror their values
 * into RoktLegacy, and the URL, header and framework string derived from them are read only while
 * init builds the component.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.net.Uri
import androidx.lifecycle.Lifecycle
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.roktsdk.Rokt.Environment
import com.raltetia.roktsdk.Rokt.RoktCallback
import com.raltetia.roktsdk.Rokt.RoktEventCallback
import com.raltetia.roktsdk.Rokt.SdkFrameworkType
import com.raltetia.roktsdk.RoktLegacy.RoktLegacyCallback
import com.raltetia.roktsdk.RoktLegacy.RoktLegacyEventHandler
import com.raltetia.roktsdk.di.application.AppProvider
import com.raltetia.roktsdk.di.application.ApplicationComponent
import com.raltetia.roktsdk.di.application.DaggerApplicationComponent
import com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity
import com.raltetia.roktsdk.ui.overlay.OverlayActivity
import config.AppConfig
import config.SdkConfig
import config.SdkState
import data.AppComponentSetup
import coil.ComponentRegistry
import coil.ImageLoader
import coil.datauri.DataUriFetcher
import app.diagnostics.DiagnosticCategory
import app.diagnostics.DiagnosticSeverity
import events.EventModel
import fonts.FontComponentProvider
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.model2.BottomSheetUiModel
import app.ui.model2.OverlayUiModel
import app.ui.model2.toBackground
import app.layout.model.PlacementModel
import app.layout.model.WrappedPlacementExperienceModel
import plugin.PluginModel
import rokt.sdk.RoktDiagnosticRepository
import rokt.sdk.RoktEventRepository
import rokt.sdk.RoktLayoutRepository
import rokt.sdk.RoktTimingsRepository
import result.Result
import theme.ThemeMode

internal class RoktInternalImplementation {
    /**
     * Listeners registered while isSdkInitialised is false, keyed by the name the caller passed.
     * The same map object is handed to the component factory during init, and the uninitialised
     * branches of execute fire PlacementFailure on entries matching the view name.
     */
    private var eventListeners: MutableMap<String, RoktEventListener> = mutableMapOf()

    /**
     * Assigned only in initializeAppProvider, to the component just built; its initialization is
     * one half of the isInitCalled check, and imageLoader reads its context.
     */
    lateinit var appProvider: AppProvider
        private set

    @Inject
    internal lateinit var roktSdkConfig: SdkConfig

    @Inject
    internal lateinit var roktCoroutineApplicationScope: CoroutineScope

    @Inject
    internal lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    internal lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    internal lateinit var roktEventRepository: RoktEventRepository

    @Inject
    internal lateinit var roktLayoutRepository: RoktLayoutRepository

    @Inject
    internal lateinit var roktDiagnosticRepository: RoktDiagnosticRepository

    @Inject
    internal lateinit var applicationStateRepository: ApplicationStateRepository

    @Inject
    internal lateinit var initRequestHandler: InitRequestHandler

    @Inject
    internal lateinit var deviceConfigurationProvider: DeviceConfigurationProvider

    @Inject
    internal lateinit var timingsRepository: RoktTimingsRepository

    @Inject
    internal lateinit var activityLifeCycleObserver: ActivityLifeCycleObserver

    /**
     * Built on first access, so init must have run first because appProvider is lateinit.
     * DataUriFetcher.DataUriFactory is registered for Uri inputs, so requests whose data is a Uri
     * can be resolved by that factory.
     */
    internal val imageLoader: ImageLoader by lazy {
        val loaderBuilder = ImageLoader.Builder(appProvider.context)
        val builder = ComponentRegistry.Builder()
        builder.add(DataUriFetcher.DataUriFactory(), Uri::class.java)
        loaderBuilder
            .components(builder.build())
            .build()
    }

    /**
     * Read by getApiBaseUrl and getTestEnvironmentHeader only while initializeAppProvider builds
     * the component, so a change takes effect at the next init. Null counts as Prod for the URL
     * and as "layouts" for the header.
     */
    internal var environment: Environment? = null
        private set

    /**
     * Also mirrors the choice into RoktLegacy; TestDcui has no legacy counterpart and maps to the
     * legacy Test environment. Example: Custom(url) becomes RoktLegacy.Environment.Custom(url)
     * with the same url.
     */
    internal fun setEnvironment(environment: Environment) {
        this.environment = environment
        RoktLegacy.environment = when (environment) {
            is Environment.Custom -> RoktLegacy.Environment.Custom(environment.url)
            Environment.Prod -> RoktLegacy.Environment.Prod
            Environment.ProdDemo -> RoktLegacy.Environment.ProdDemo
            Environment.Stage -> RoktLegacy.Environment.Stage
            Environment.Test -> RoktLegacy.Environment.Test
            Environment.TestDcui -> RoktLegacy.Environment.Test
        }
    }

    /**
     * Each legacyExecute and legacyExecute2Step call appends one callback here, and the list
     * object itself is shared with every LegacyEventListener and LegacyLayoutCollector created in
     * execute.
     */
    internal val legacyCallbacks: MutableList<RoktLegacyCallback> = mutableListOf()

    /**
     * Defaults to Android; init turns it into the AppConfig framework string, so it has to be set
     * before init to reach the config.
     */
    private var frameworkType: SdkFrameworkType = SdkFrameworkType.Android

    /**
     * Keeps RoktLegacy's framework type in step with this one, mapping each of the four values to
     * its legacy namesake.
     */
    fun setFrameworkType(frameworkType: SdkFrameworkType) {
        this.frameworkType = frameworkType
        RoktLegacy.setFrameworkType(
            when (frameworkType) {
                SdkFrameworkType.Android -> RoktLegacy.SdkFrameworkType.Android
                SdkFrameworkType.Cordova -> RoktLegacy.SdkFrameworkType.Cordova
                SdkFrameworkType.Flutter -> RoktLegacy.SdkFrameworkType.Flutter
                SdkFrameworkType.ReactNative -> RoktLegacy.SdkFrameworkType.ReactNative
            }
        )
    }

    /**
     * Only the outer guard runs on the caller's thread; the rest happens in a coroutine on
     * mainDispatcher, so the method returns before any layout is fetched. timeStampedViewName is
     * only forwarded to LegacyLayoutCollector.
     */
    internal fun execute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: RoktCallback? = null,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        eventCallback: RoktEventCallback? = null,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        timeStampedViewName: String? = null,
        config: RoktConfig? = null,
    ) {
        // isInitCalled guarantees the injected fields exist; without it, touching
        // timingsRepository would throw. Timings are paused and pending ones flushed before this
        // request starts.
        if (isInitCalled()) {
            timingsRepository.pause()
            timingsRepository.flushTimings()
            roktCoroutineApplicationScope.launch(mainDispatcher) {
                // Both an initialised SDK state and a live current Activity are required; the
                // Activity is held weakly, so a collected one reads as null and sends control to
                // the INIT_FAILED branch.
                if (isSdkInitialised() && applicationStateRepository.getCurrentActivity().get() != null) {
                    // This bag, keyed by the current millisecond, is the only one that stores
                    // placeholders and eventCallback; the per-layout bag added in onEach carries
                    // only the callback.
                    val eventBagId = System.currentTimeMillis().toString()
                    applicationStateRepository.addExecuteStateBag(
                        eventBagId = eventBagId,
                        viewName = viewName,
                        attributes = attributes ?: mapOf(),
                        callback = callback,
                        placeHolders = placeholders,
                        eventCallback = eventCallback
                    )
                    // A null config or a null colorMode yields null, and getColorMode then
                    // receives null. Example: ColorMode.DARK becomes
                    // PartnerAppConfigMode(ThemeMode.DARK).
                    val partnerAppConfigMode = config?.colorMode?.let { colorMode ->
                        PartnerAppConfigMode(
                            when (colorMode) {
                                RoktConfig.ColorMode.LIGHT -> ThemeMode.LIGHT
                                RoktConfig.ColorMode.DARK -> ThemeMode.DARK
                                RoktConfig.ColorMode.SYSTEM -> ThemeMode.SYSTEM
                            }
                        )
                    }
                    // onEach and catch only add operators; nothing is fetched until flow.collect
                    // below. catch sees exceptions from getLayout and onEach only; exceptions
                    // thrown in the collect block propagate to this coroutine instead.
                    val flow = roktLayoutRepository.getLayout(
                        viewName,
                        attributes,
                        deviceConfigurationProvider.getColorMode(partnerAppConfigMode?.colorMode)
                    ).onEach {
                        // Inside these lambdas the implicit receiver is the launched
                        // CoroutineScope, so the label is needed to reach this object. Each
                        // emitted layout resets the timer and timing context before its state bag
                        // is stored.
                        this@RoktInternalImplementation.captureEventTimeStamps(it)
                        val executeId = System.currentTimeMillis()
                        applicationStateRepository.addExecuteStateBag(
                            eventBagId = executeId.toString(),
                            viewName = viewName,
                            attributes = attributes ?: mapOf(),
                            callback = callback
                        )
                        // Registered under the executeId string rather than a view name. Only a
                        // PlacementsModel contributes placements to cacheFlow; any other model
                        // type gives an empty list.
                        this@RoktInternalImplementation.registerRoktEventListener(
                            roktEventListener = LegacyEventListener(
                                legacyCallbacks = legacyCallbacks,
                                cacheFlow = (it as? PlacementModel.PlacementsModel)?.placements.orEmpty(),
                                viewName = viewName
                            ),
                            timeStampedViewName = executeId.toString()
                        )
                    }.catch { exception ->
                        callback?.onUnload(Rokt.UnloadReasons.NO_LAYOUTS_AVAILABLE)
                        // Posting runs in its own coroutine on the application scope, so the catch
                        // block goes on to notify listeners without waiting for the diagnostic
                        // call.
                        roktCoroutineApplicationScope.launch {
                            roktDiagnosticRepository.postDiagnostics(
                                message = DiagnosticCategory.EXECUTE,
                                callStack = exception.stackTraceToString()
                            )
                        }
                        // Listeners come from the repository by plain view name here, unlike the
                        // uninitialised branch, which filters the local map.
                        applicationStateRepository.getAllEventListener(viewName)
                            .forEach { listener ->
                                listener.onEvent(
                                    RoktEvent.PlacementFailure()
                                )
                            }
                    }
                    // Each emitted layout gets a new LegacyLayoutCollector; the this passed to it
                    // is the launched coroutine's scope, not this object.
                    flow.collect {
                        val execute = LegacyLayoutCollector(
                            appProvider,
                            roktLayoutRepository,
                            roktEventRepository,
                            it,
                            this,
                            timeStampedViewName,
                            eventCallback,
                            viewName,
                            fontTypefaces,
                            placeholders,
                            attributes,
                            callback,
                            legacyCallbacks
                        )

                        // The collector is invoked on mainDispatcher.
                        withContext(mainDispatcher) {
                            execute()
                        }
                    }
                } else {
                    // The timer is restarted and then flushed through sendTimings in a child
                    // coroutine, so the unload and PlacementFailure events below do not wait for
                    // it; sendTimings swallows its own failures.
                    timingsRepository.start()
                    launch {
                        sendTimings()
                    }
                    callback?.onUnload(Rokt.UnloadReasons.INIT_FAILED)
                    // Listeners are keyed by getTimeStampedViewName, so the view name followed by
                    // '_' and digits finds every one registered for this view. For example,
                    // "checkout" matches "checkout_81234567" but not "checkout2_81234567".
                    eventListeners.filterKeys {
                        it.isTimeStampedNameOf(viewName)
                    }.forEach {
                        it.value.onEvent(RoktEvent.PlacementFailure())
                    }
                    // Reported at INFO severity, with the SDK state's message in place of a call
                    // stack.
                    roktDiagnosticRepository.postDiagnostics(
                        message = DiagnosticCategory.NOT_INITIALIZED,
                        callStack = roktSdkConfig.sdkState.message,
                        severity = DiagnosticSeverity.INFO
                    )
                }
            }
        } else {
            // Without init no injected repository exists, so only the callback and the locally
            // held listeners can be told; no timings or diagnostics are sent on this path.
            callback?.onUnload(Rokt.UnloadReasons.INIT_FAILED)
            eventListeners.filterKeys {
                it.isTimeStampedNameOf(viewName)
            }.forEach {
                it.value.onEvent(RoktEvent.PlacementFailure())
            }
        }
    }

    /**
     * The component must be built and injected before any injected field is used, and
     * activityLifeCycleObserver is itself one of them, so the observer calls have to come after
     * inject. The environment-derived URL and header are fixed at this point.
     */
    private fun initializeAppProvider(
        application: Application,
        appConfig: AppConfig,
        fontFilePathMap: Map<String, String>
    ) {
        // fontFilePathMap feeds the font component, which is shared by AppComponentSetup and the
        // application component.
        val fontComponent = FontComponentProvider.factory().create(application, fontFilePathMap)
        val component: ApplicationComponent =
            DaggerApplicationComponent
                .factory()
                .create(
                    fontComponent,
                    AppComponentSetup.factory().create(fontComponent, appConfig, getApiBaseUrl(), getTestEnvironmentHeader()),
                    eventListeners
                )
        component.inject(this)
        appProvider = component
        activityLifeCycleObserver.stopObserving(application)
        activityLifeCycleObserver.startObserving(application)
    }

    fun execute2Step(
        viewName: String,
        callback: RoktCallback,
        roktEventCallback: RoktEventCallback,
    ) {
        // Each shorter overload passes null for the arguments it lacks and delegates to the
        // seven-parameter overload.
        execute2Step(
            viewName = viewName,
            attributes = null,
            callback = callback,
            placeholders = null,
            roktEventCallback = roktEventCallback,
            fontTypefaces = null,
            config = null
        )
    }

    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>?,
        callback: RoktCallback,
        roktEventCallback: RoktEventCallback,
    ) {
        execute2Step(
            viewName = viewName,
            attributes = attributes,
            callback = callback,
            placeholders = null,
            roktEventCallback = roktEventCallback,
            fontTypefaces = null,
            config = null
        )
    }

    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>?,
        callback: RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>?,
        roktEventCallback: RoktEventCallback,
    ) {
        execute2Step(
            viewName = viewName,
            attributes = attributes,
            callback = callback,
            placeholders = placeholders,
            roktEventCallback = roktEventCallback,
            fontTypefaces = null,
            config = null
        )
    }

    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>?,
        callback: RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>?,
        roktEventCallback: RoktEventCallback,
        fontTypefaces: Map<String, WeakReference<Typeface>>?,
    ) {
        execute2Step(
            viewName = viewName,
            attributes = attributes,
            callback = callback,
            placeholders = placeholders,
            roktEventCallback = roktEventCallback,
            fontTypefaces = fontTypefaces,
            config = null
        )
    }

    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>?,
        callback: RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>?,
        roktEventCallback: RoktEventCallback,
        fontTypefaces: Map<String, WeakReference<Typeface>>?,
        config: RoktConfig?,
    ) {
        // Forwards to execute without timeStampedViewName, so LegacyLayoutCollector receives null
        // for it on every execute2Step path.
        execute(
            viewName = viewName,
            attributes = attributes,
            callback = callback,
            placeholders = placeholders,
            eventCallback = roktEventCallback,
            fontTypefaces = fontTypefaces,
            config = config
        )
    }

    /**
     * Example: Custom(url) returns url unchanged, Test and TestDcui yield an empty string, and a
     * null environment behaves like Prod.
     */
    private fun getApiBaseUrl() =
        when (environment) {
            is Environment.Custom -> (environment as Environment.Custom).url
            Environment.Stage -> "https://mobile-api.stage.example"
            Environment.ProdDemo -> "https://mobile-api-demo.example"
            Environment.Test, Environment.TestDcui -> ""
            Environment.Prod, null -> "https://mobile-api.example"
        }

    // No environment or the TestDcui environment uses the "layouts" header.
    private fun getTestEnvironmentHeader(): String {
        // Copied into a local so the when reads a single value of the mutable property.
        val environment = environment
        return when (environment) {
            null,
            Environment.TestDcui -> "layouts"
            else -> "placements"
        }
    }

    /**
     * Used when the caller gave no RoktCallback: load and unload are dropped, and every other
     * legacy event becomes a RoktEvent sent to each listener the repository holds for viewName.
     * Listeners are looked up on every event, so ones registered after this callback was made
     * still receive later events.
     */
    private fun getDefaultLegacyCallback(viewName: String): RoktLegacyCallback {
        return object : RoktLegacyCallback {
            override fun onLoad() { /* no-op */
            }

            override fun onUnload(reason: RoktLegacy.UnloadReasons) { /* no-op */
            }

            override fun onShouldShowLoadingIndicator() {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.ShowLoadingIndicator)
                }
            }

            override fun onShouldHideLoadingIndicator() {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.HideLoadingIndicator)
                }
            }

            override fun onOfferEngagement(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.OfferEngagement(id))
                }
            }

            override fun onPositiveEngagement(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PositiveEngagement(id))
                }
            }

            override fun onFirstPositiveEngagement(
                id: String,
                roktEventHandler: RoktLegacyEventHandler
            ) {
                // The legacy handler is wrapped in LegacyEngagementHandler so listeners receive
                // the external handler type.
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(
                        RoktEvent.FirstPositiveEngagement(
                            id,
                            LegacyEngagementHandler(roktEventHandler)
                        )
                    )
                }
            }

            override fun onPlacementInteractive(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PlacementInteractive(id))
                }
            }

            override fun onPlacementReady(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PlacementReady(id))
                }
            }

            /**
             * A null id is passed through to PlacementFailure unchanged.
             */
            override fun onPlacementFailure(id: String?) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PlacementFailure(id))
                }
            }

            override fun onPlacementCompleted(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PlacementCompleted(id))
                }
            }

            override fun onPlacementClosed(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PlacementClosed(id))
                }
            }
        }
    }

    /**
     * Same listener fan-out as getDefaultLegacyCallback, except that load and unload reach the
     * caller's RoktCallback.
     */
    internal fun convertToLegacyCallback(callback: RoktCallback, viewName: String): RoktLegacyCallback =
        object : RoktLegacyCallback {
            override fun onLoad() {
                callback.onLoad()
            }

            override fun onUnload(reason: RoktLegacy.UnloadReasons) {
                // Unload reasons are matched by constant name; valueOf throws
                // IllegalArgumentException if the external enum has no constant with the legacy
                // reason's name.
                callback.onUnload(Rokt.UnloadReasons.valueOf(reason.name))
            }

            override fun onShouldShowLoadingIndicator() {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.ShowLoadingIndicator)
                }
            }

            override fun onShouldHideLoadingIndicator() {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.HideLoadingIndicator)
                }
            }

            override fun onOfferEngagement(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.OfferEngagement(id))
                }
            }

            override fun onPositiveEngagement(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PositiveEngagement(id))
                }
            }

            override fun onFirstPositiveEngagement(
                id: String,
                roktEventHandler: RoktLegacyEventHandler
            ) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(
                        RoktEvent.FirstPositiveEngagement(
                            id,
                            LegacyEngagementHandler(roktEventHandler)
                        )
                    )
                }
            }

            override fun onPlacementInteractive(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PlacementInteractive(id))
                }
            }

            override fun onPlacementReady(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PlacementReady(id))
                }
            }

            override fun onPlacementFailure(id: String?) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PlacementFailure(id))
                }
            }

            override fun onPlacementCompleted(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PlacementCompleted(id))
                }
            }

            override fun onPlacementClosed(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PlacementClosed(id))
                }
            }
        }

    /**
     * Does nothing when no bag exists for executeId; otherwise stamps the current wall-clock time
     * in milliseconds.
     */
    internal fun updateEventEndTimestamp(executeId: String) {
        applicationStateRepository
            .getExecuteStateBag(executeId)
            ?.eventEndTimeStamp = System.currentTimeMillis()
    }

    /**
     * The running timer is stopped and a fresh one started for this layout, then tagged with its
     * session, page and page-instance ids; a null model tags all three as null.
     */
    internal fun captureEventTimeStamps(experienceModel: PlacementModel?) {
        timingsRepository.stopTimer()
        timingsRepository.start()
        timingsRepository.setContext(
            experienceModel?.sessionId,
            experienceModel?.pageId,
            experienceModel?.placementContext?.pageInstanceGuid
        )
    }

    internal fun legacyExecute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: RoktCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        experienceModel: Result<WrappedPlacementExperienceModel>?,
    ) {
        // The let yields a non-null legacy callback whenever callback is non-null, so the elvis
        // branch runs only for a null callback; either way the result is added to legacyCallbacks
        // before RoktLegacy.execute.
        val legacyCallback = callback?.let {
            convertToLegacyCallback(callback, viewName)
        }?.also {
            legacyCallbacks.add(it)
        }
            ?: getDefaultLegacyCallback(viewName).also {
                legacyCallbacks.add(it)
            }

        RoktLegacy.execute(
            viewName,
            attributes,
            legacyCallback,
            placeholders,
            experienceModel
        )
    }

    internal suspend fun legacyExecute2Step(
        viewName: String,
        attributes: Map<String, String>?,
        callback: RoktCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        roktEventCallback: RoktEventCallback?,
        experienceModel: Result<WrappedPlacementExperienceModel>?,
    ) {
        // The whole body, including the legacy call, runs on mainDispatcher, and the caller
        // suspends until it returns.
        withContext(mainDispatcher) {
            val legacyCallback =
                callback?.let {
                    convertToLegacyCallback(callback, viewName)
                }?.also {
                    legacyCallbacks.add(it)
                }
                    ?: getDefaultLegacyCallback(viewName).also {
                        legacyCallbacks.add(it)
                    }

            // The executeId argument is ignored; each legacy event is mapped to the external type
            // and passed along with its own roktEventHandler. Without a roktEventCallback the
            // legacy SDK receives null rather than an empty lambda.
            val legacyEventCallback: ((LegacyEvent, executeId: String?) -> Unit)?

            if (roktEventCallback != null) {
                legacyEventCallback = { roktEvent, _ ->
                    roktEventCallback.onEvent(roktEvent.mapToExternal(), roktEvent.roktEventHandler)
                }
            } else {
                legacyEventCallback = null
            }

            RoktLegacy.execute2Step(
                viewName,
                attributes,
                legacyCallback,
                placeholders,
                legacyEventCallback,
                experienceModel
            )
        }
    }

    /**
     * Closes the overlays that are currently shown.
     */
    internal fun close() {
        applicationStateRepository.closeOverlays()
    }

    /**
     * True only when the SDK state is initialised and a state bag was stored under executeId, as
     * execute does for each request and each emitted layout.
     */
    internal fun isExecuteSuccess(executeId: String) =
        isSdkInitialised() &&
            applicationStateRepository
                .getExecuteStateBag(executeId) != null

    /**
     * Builds and injects the component synchronously, then runs the network init on
     * mainDispatcher. Each value emitted by initRequestHandler.init triggers RoktLegacy.init with
     * the same tag, version and activity.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        fontPostScriptNames: Set<String> = emptySet(),
        fontFilePathMap: Map<String, String> = emptyMap()
    ) {
        val application = activity.application
        val packageName = activity.application.packageName
        val frameworkType = getFrameworkTypeString(frameworkType)
        val appConfig = AppConfig(packageName, appVersion, roktTagId, frameworkType)
        initializeAppProvider(application, appConfig, fontFilePathMap)
        timingsRepository.startTimer()
        roktCoroutineApplicationScope
            .launch(mainDispatcher) {
                initRequestHandler.init(
                    fontPostScriptNames,
                    fontFilePathMap
                )
                    .collect {
                        RoktLegacy.init(roktTagId, appVersion, activity)
                    }
            }.invokeOnCompletion {
                // Runs once the init coroutine ends, whether it completed, failed or was
                // cancelled, and resumes the timings that execute pauses.
                timingsRepository.resume()
            }
        // Stored in a WeakReference, which does not by itself keep the Activity alive; execute
        // needs this reference to still resolve.
        applicationStateRepository.setCurrentActivity(WeakReference(activity))
    }

    /**
     * Same sequence as the Activity overload, except that no current Activity is stored here and
     * RoktLegacy.init receives the Application.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        fontPostScriptNames: Set<String> = emptySet(),
        fontFilePathMap: Map<String, String> = emptyMap()
    ) {
        val packageName = application.packageName
        val frameworkType = getFrameworkTypeString(frameworkType)
        val appConfig = AppConfig(packageName, appVersion, roktTagId, frameworkType)
        initializeAppProvider(
            application,
            appConfig,
            fontFilePathMap
        )
        timingsRepository.startTimer()
        roktCoroutineApplicationScope
            .launch(mainDispatcher) {
                initRequestHandler.init(
                    fontPostScriptNames,
                    fontFilePathMap
                )
                    .collect {
                        RoktLegacy.init(roktTagId, appVersion, application)
                    }
            }.invokeOnCompletion {
                timingsRepository.resume()
            }
    }

    /**
     * Example: ReactNative gives "reactNative", which becomes the framework field of AppConfig.
     */
    private fun getFrameworkTypeString(frameworkType: SdkFrameworkType) =
        when (frameworkType) {
            SdkFrameworkType.Android -> "android"
            SdkFrameworkType.Cordova -> "cordova"
            SdkFrameworkType.Flutter -> "flutter"
            SdkFrameworkType.ReactNative -> "reactNative"
        }

    /**
     * True once initializeAppProvider has run, whatever the outcome of the network init;
     * isInitialized lets the check run without touching unset fields.
     */
    internal fun isInitCalled() =
        ::appProvider.isInitialized &&
            ::roktSdkConfig.isInitialized

    /**
     * isInitCalled is evaluated first, so roktSdkConfig is read only after injection.
     */
    internal fun isSdkInitialised() =
        isInitCalled() &&
            roktSdkConfig.sdkState == SdkState.INITIALZED

    /**
     * Example: "checkout" becomes "checkout_" followed by the digits of System.nanoTime;
     * isTimeStampedNameOf recognises keys of this shape.
     */
    internal fun getTimeStampedViewName(viewName: String) = "${viewName}_${System.nanoTime()}"

    /**
     * Before the SDK state is initialised the listener only goes into the local map; afterwards it
     * goes to the repository, and a given lifecycle is stored in tempLifecycleMap under the same
     * key. Nothing here moves an early listener from the local map into the repository.
     */
    internal fun registerRoktEventListener(
        roktEventListener: RoktEventListener,
        timeStampedViewName: String,
        lifecycle: Lifecycle? = null
    ) {
        if (isSdkInitialised()) {
            applicationStateRepository
                .addEventListener(timeStampedViewName, roktEventListener)
            lifecycle?.let {
                applicationStateRepository.tempLifecycleMap[timeStampedViewName] = it
            }
        } else {
            eventListeners[timeStampedViewName] = roktEventListener
        }
    }

    /**
     * The local map entry is removed in every case and the repository entry only when initialised,
     * so a listener registered through either path is cleared.
     */
    internal fun unregisterRoktEventListener(timeStampedViewName: String) {
        if (isSdkInitialised()) {
            applicationStateRepository.removeEventListeners(timeStampedViewName)
        }
        eventListeners.remove(timeStampedViewName)
    }

    /**
     * runCatching wraps the call and its Result is discarded, so any exception from sending
     * timings is swallowed; the scope is only the receiver, and no new coroutine is started.
     */
    internal suspend fun sendTimings() {
        roktCoroutineApplicationScope.runCatching {
            timingsRepository.sendTimings()
        }
    }

    /**
     * Failure path for a single plugin: timings are sent first, then the unload reason, a
     * PlacementFailure carrying the plugin id to each view listener, and a diagnostic tagged with
     * the session.
     */
    private suspend fun handlePluginFailure(
        callback: RoktCallback?,
        viewName: String,
        plugin: PluginModel,
        sessionId: String,
        callStack: String,
        unloadReasons: Rokt.UnloadReasons
    ) {
        sendTimings()
        callback?.onUnload(unloadReasons)
        applicationStateRepository.getAllEventListener(viewName).forEach {
            it.onEvent(
                RoktEvent.PlacementFailure(plugin.id)
            )
        }
        roktDiagnosticRepository.postDiagnostics(
            message = DiagnosticCategory.EXECUTE,
            callStack = callStack,
            sessionId = sessionId
        )
    }

    /**
     * An empty list unloads with NO_WIDGET and fires one PlacementFailure without an id. Otherwise
     * each plugin gets a load-start event and is placed according to its outer layout's background
     * model; a missing activity or placeholder reports failure for that plugin, and the loop goes
     * on. Example: an overlay plugin and an embedded one whose targetElementSelector has a live
     * widget give one OverlayActivity start and one addView.
     */
    internal suspend fun handlePlugins(
        viewName: String,
        plugins: List<PluginModel>,
        sessionId: String,
        executeId: String,
        partnerDataInfo: PartnerDataInfo,
        placeholders: Map<String, WeakReference<Widget>>?,
        callback: RoktCallback? = null,
    ) {
        if (plugins.isEmpty()) {
            sendTimings()
            callback?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
            applicationStateRepository.getAllEventListener(viewName).forEach {
                it.onEvent(RoktEvent.PlacementFailure())
            }
        } else {
            // The load-start signal is posted before placement is attempted, so it is sent even
            // for plugins that then fail.
            plugins.forEach { plugin ->
                roktEventRepository.postEvent(
                    event = EventModel.SignalLoadStart,
                    sessionId = sessionId,
                    parentGuid = plugin.instanceGuid,
                    token = plugin.token
                )
                // Only the overlay and bottom-sheet models launch a separate activity; every other
                // result is treated as embedded.
                when (plugin.outerLayoutSchema.layout.toBackground(false)) {
                    is OverlayUiModel -> {
                        // The current activity is held weakly; a null here fails the plugin with
                        // UNKNOWN instead of launching anything.
                        val currentActivity = applicationStateRepository.getCurrentActivity().get()
                        if (currentActivity != null) {
                            OverlayActivity.startActivity(
                                activity = currentActivity,
                                partnerDataInfo = partnerDataInfo,
                                pluginId = plugin.id,
                                executeId = executeId
                            )
                        } else {
                            handlePluginFailure(
                                callback,
                                viewName,
                                plugin,
                                sessionId,
                                "No current activity to display Overlay",
                                Rokt.UnloadReasons.UNKNOWN
                            )
                        }
                    }
                    is BottomSheetUiModel -> {
                        val currentActivity = applicationStateRepository.getCurrentActivity().get()
                        if (currentActivity != null) {
                            BottomSheetActivity.startActivity(
                                activity = currentActivity,
                                partnerDataInfo = partnerDataInfo,
                                pluginId = plugin.id,
                                executeId = executeId
                            )
                        } else {
                            handlePluginFailure(
                                callback,
                                viewName,
                                plugin,
                                sessionId,
                                "No current activity to display Bottomsheet",
                                Rokt.UnloadReasons.UNKNOWN
                            )
                        }
                    }
                    else -> {
                        // A null map, a missing selector key and a cleared weak reference all fall
                        // through to the UNKNOWN_PLACEHOLDER failure.
                        placeholders
                            ?.get(plugin.targetElementSelector)
                            ?.get()
                            ?.let {
                                it.addView(
                                    isLegacy = false,
                                    viewName = partnerDataInfo.viewName,
                                    pluginId = plugin.id,
                                    executeId = executeId,
                                    timeStampedViewName = partnerDataInfo.timeStampedViewName,
                                    partnerAppConfigMode = partnerDataInfo.partnerAppConfigMode
                                )
                            } ?: handlePluginFailure(
                            callback,
                            viewName,
                            plugin,
                            sessionId,
                            "No matching embedded placeholder",
                            Rokt.UnloadReasons.UNKNOWN_PLACEHOLDER
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps only entries whose widget is still reachable; for each one, addView(true) is called
     * and the widget from getWidget is wrapped in a new WeakReference. Example: {"a" live, "b"
     * cleared} gives a map with only "a"; a null map, or one where nothing is reachable, gives
     * null.
     */
    internal fun transformWidgets(placeholders: Map<String, WeakReference<Widget>>?) =
        placeholders?.entries
            ?.fold(mutableMapOf<String, WeakReference<WidgetLegacy>>()) { acc, e ->
                acc.apply {
                    e.value.get()?.run {
                        addView(true)
                        put(e.key, WeakReference(getWidget()))
                    }
                }
            }?.ifEmpty { null }
}

// A key made by getTimeStampedViewName for viewName: viewName itself, or viewName, '_' and digits.
internal fun String.isTimeStampedNameOf(viewName: String) =
    this == viewName || (substringBeforeLast('_') == viewName && substringAfterLast('_').all(Char::isDigit))
