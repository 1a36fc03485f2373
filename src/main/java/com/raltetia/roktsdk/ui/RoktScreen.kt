/*
 * Renders a Rokt placement in Compose once the SDK is initialised. RoktScreen registers the
 * partner callbacks and builds a Dagger component and a RoktViewModel, both keyed by executeId and
 * pluginId. It then sends layout and attribute events, collects the model's effects and shows the
 * layout while the view state is Success. RoktPlacement builds a RoktSdkState and hands each
 * layout child to DistributionComponent. The closePlacement flag and isCustomTabOpen are shared
 * between effect handling and rendering: the first removes the placement, and the second drops UI
 * events while it is true.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import android.annotation.SuppressLint
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.ui.UiEvent
import com.raltetia.core.ui.BaseViewState
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.Rokt.RoktCallback
import com.raltetia.roktsdk.Rokt.RoktEventCallback
import com.raltetia.roktsdk.Rokt.RoktEventHandler
import com.raltetia.roktsdk.Rokt.RoktEventType
import com.raltetia.roktsdk.Rokt.UnloadReasons
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent
import com.raltetia.roktsdk.di.LocalSdkProvider
import com.raltetia.roktsdk.di.application.LocalAppProvider
import app.android.helpers.FontFamilyCache
import app.android.helpers.findActivity
import app.di.commonProviderStore
import app.di.fontFamilyStore
import app.di.getViewModelFactory
import app.di.inject
import app.di.pluginIdStore
import app.ui.model2.LayoutChild
import app.ui.model2.LayoutState
import com.raltetia.roktsdk.ui.overlay.customTabClosedCallback
import com.raltetia.roktsdk.ui.overlay.customTabErrorCallback
import com.raltetia.roktsdk.ui.overlay.daggerViewModelInitializer
import com.raltetia.roktsdk.ui.overlay.loadingFinishedEvent
import imageloader.LocalImageLoader
import kotlinx.coroutines.coroutineScope
import layout.LayoutComponent
import ui.compose.calculateCurrentBreakpoint
import ui.compose.calculateWindowSize
import ui.compose.isSystemInDarkMode
import ui.compose.launcherForCustomTabActivityResult

/**
 * Detects a tap on the given pointer pass. The handler restarts when pass or onTap changes, and no
 * event is consumed, so other handlers still see them. onTap runs when the first pointer that went
 * down is lifted, and no movement threshold is checked. The loop ends once that pointer is no
 * longer pressed.
 */
internal fun Modifier.interceptTap(
    pass: PointerEventPass,
    onTap: () -> Unit,
): Modifier = pointerInput(pass, onTap) {
    // Restarts the wait for a new down event after each gesture ends.
    awaitEachGesture {
        val down = awaitFirstDown(pass = pass)
        // Keep reading events on the given pass until the initial pointer is lifted
        do {
            val event = awaitPointerEvent(pass)
            // Only the first change is checked for the release, so with several pointers the tap
            // fires only if the down pointer is at index 0 when it lifts.
            val change = event.changes[0]
            if (change.id == down.id && !change.pressed) {
                // This is a tap, execute the lambda
                onTap()
            }
        } while (event.changes.any { it.id == down.id && it.pressed })
    }
}
private const val LAYOUT_BOUNDING_BOX_CHECK_DELAY_MILLIS = 1000L

/**
 * Composes nothing while closePlacement is true. Its remembered RoktSdkState is then discarded and
 * is built fresh if the placement returns. Window size and breakpoint are recomputed from the
 * activity on each composition, and the breakpoint is chosen from componentState.breakpoints. A
 * change in either value gives a new state.
 */
@Composable
internal fun RoktPlacement(
    uiModel: LayoutChild,
    componentState: LayoutState,
    closePlacement: Boolean,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    onEventSent: (UiEvent) -> Unit,
) {
    if (!closePlacement) {
        val sdkState = rememberRoktSdkState(
            LocalContext.current.findActivity().calculateWindowSize(),
            LocalContext.current.findActivity().calculateCurrentBreakpoint(componentState.breakpoints),
            navController = navController,
        )
        LayoutComponent(
            uiModel,
            sdkState.breakpoint,
            componentState,
            modifier,
            content = { childModel, childModifier ->
                DistributionComponent(
                    childModel,
                    sdkState.breakpoint,
                    sdkState,
                    componentState,
                    onEventSent,
                    childModifier,
                )
            },
            onEventSent = onEventSent,
        )
    }
}

/**
 * Returns at once when onTap is null, so no gesture loop starts. Otherwise each gesture waits for
 * a down and then an up on the given pass. waitForUpOrCancellation returns null when the up is
 * consumed or the pointer leaves the bounds, and that gesture is then ignored.
 */
suspend fun PointerInputScope.interceptTap(
    pass: PointerEventPass = PointerEventPass.Initial,
    onTap: (() -> Unit)? = null,
) = coroutineScope {
    val tap = onTap ?: return@coroutineScope
    awaitEachGesture {
        awaitFirstDown(pass = pass)
        val upOrCancel = waitForUpOrCancellation(pass = pass)
        if (upOrCancel != null) {
            tap()
        }
    }
}

@SuppressLint("ComposeViewModelInjection")
@Composable
fun RoktScreen(
    sdkTriggered: Boolean = true,
    viewName: String = "defaultView",
    executeId: String = "",
    pluginId: String? = null,
    attributes: Map<String, String>? = null,
    location: String? = null,
    is2Step: Boolean = false,
    fulfillmentAttributes: Map<String, String>? = null,
    timeStampedViewName: String? = null,
    partnerAppConfigMode: PartnerAppConfigMode? = null,
    onLoad: () -> Unit = {},
    onShouldShowLoadingIndicator: () -> Unit = {},
    onShouldHideLoadingIndicator: () -> Unit = {},
    onUnload: (UnloadReasons) -> Unit = {},
    onEventHandler: (RoktEventType) -> Unit = {},
) {
    // Read only on first composition, so a screen composed before initialisation stays empty until
    // it leaves composition and returns.
    val isSdkInitialised = remember {
        Rokt.roktImplementation.isSdkInitialised()
    }

    if (isSdkInitialised) {
        // Remembered once, so the callback always forwards to the lambdas passed at first
        // composition, not to ones passed later.
        val callback = remember {
            object : RoktCallback {
                override fun onLoad() {
                    onLoad()
                }

                override fun onUnload(reason: UnloadReasons) {
                    onUnload(reason)
                }

                override fun onShouldShowLoadingIndicator() {
                    onShouldShowLoadingIndicator()
                }

                override fun onShouldHideLoadingIndicator() {
                    onShouldHideLoadingIndicator()
                }
            }
        }

        val eventCallback = remember {
            object : RoktEventCallback {
                override fun onEvent(
                    eventType: RoktEventType,
                    roktEventHandler: RoktEventHandler,
                ) {
                    // Only the event type is forwarded, and the RoktEventHandler is not passed on.
                    onEventHandler(eventType)
                }
            }
        }

        // Keyed on the string concatenation, so a null pluginId becomes "null": executeId "a" with
        // pluginId null gives key "anull". The state bag is registered only when there is no
        // pluginId. The component receives pluginId or "", and the temp execute lifecycle is
        // looked up by timeStampedViewName or "".
        val sdkProvider = remember(executeId + pluginId) {
            if (pluginId == null) {
                Rokt.roktImplementation.appProvider.applicationStateRepository.addExecuteStateBag(
                    executeId,
                    viewName,
                    attributes ?: emptyMap(),
                    callback,
                    eventCallback = eventCallback,
                )
            }
            val appProvider = Rokt.roktImplementation.appProvider
            DaggerRoktSdkComponent
                .factory()
                .create(
                    appProvider,
                    PartnerDataInfo(
                        executeId,
                        viewName,
                        attributes ?: emptyMap(),
                        partnerAppConfigMode = partnerAppConfigMode,
                    ),
                    pluginId ?: "",
                    executeId,
                    appProvider.applicationStateRepository.getTempExecuteLifecycle(
                        timeStampedViewName ?: "",
                    ),
                )
        }

        val vmFactory = sdkProvider.viewModelFactory

        inject(vmFactory) {
            // Uses the same concatenated key, so each executeId and pluginId pair gets its own
            // model, while recomposition reuses the existing one.
            val model: RoktViewModel = viewModel(
                key = executeId + pluginId,
                initializer = daggerViewModelInitializer(getViewModelFactory()),
            )
            var isCustomTabOpen by remember { mutableStateOf(false) }
            // On close, the open flag is cleared before moveToNextOffer is passed to the model's
            // closed callback.
            val customTabLauncher = launcherForCustomTabActivityResult(
                { moveToNextOffer ->
                    isCustomTabOpen = false
                    customTabClosedCallback(model)(moveToNextOffer)
                },
                customTabErrorCallback(model),
            )
            val isDarkMode = isSystemInDarkMode(partnerAppConfigMode?.colorMode)
            // Set by the ClosePlacement effect; the placement then leaves the screen.
            val closePlacement = remember { mutableStateOf(false) }
            val context = LocalContext.current
            // When false, the model and component are still created, but no events are sent, no
            // effects are collected and nothing is drawn.
            if (sdkTriggered) {
                // Sends the layout event again whenever dark mode flips, so the layout is
                // requested with the new colour mode.
                LaunchedEffect(isDarkMode) {
                    sendLayoutEvent(model, pluginId, location, isDarkMode)
                }
                // LaunchedEffect keys compare by equality, so the attributes are sent again only
                // when a map with different contents arrives.
                if (!fulfillmentAttributes.isNullOrEmpty()) {
                    LaunchedEffect(fulfillmentAttributes) {
                        sendAttributesEvent(model, fulfillmentAttributes)
                    }
                }
                LaunchedEffect(model.effect) {
                    collectEffects(
                        model,
                        onShouldHideLoadingIndicator,
                        onUnload,
                        context,
                        customTabLauncher,
                        closePlacement,
                        executeId,
                    )
                }
                // Passed down to RoktPlacement, which uses it as the controller for RoktSdkState.
                val navController = rememberNavController()
                val viewState by model.viewState.collectAsStateWithLifecycle()
                when (viewState) {
                    // Runs during composition, so it can fire on every recomposition while
                    // loading. View states other than Loading and Success draw nothing.
                    BaseViewState.Loading -> onShouldShowLoadingIndicator()
                    is BaseViewState.Success -> {
                        // Falls back to the plugin id of the loaded view state when none was passed in
                        val currentPluginId = pluginId
                            ?: (viewState as? BaseViewState.Success<RoktSdkContract.SdkViewState>)?.data?.pluginId
                            ?: ""
                        // Gives every descendant of the placement the app provider, this screen's
                        // SDK provider, the resolved plugin id, the model's font cache and the
                        // image loader.
                        CompositionLocalProvider(
                            LocalAppProvider provides Rokt.roktImplementation.appProvider,
                            commonProviderStore provides Rokt.roktImplementation.appProvider,
                            LocalSdkProvider provides sdkProvider,
                            pluginIdStore provides currentPluginId,
                            fontFamilyStore provides model.fontFamilyStore as FontFamilyCache,
                            LocalImageLoader provides Rokt.roktImplementation.imageLoader,
                        ) {
                            (viewState as? BaseViewState.Success<RoktSdkContract.SdkViewState>)?.data?.let { sdkViewState ->
                                RoktPlacement(
                                    uiModel = sdkViewState.uiModel,
                                    componentState = sdkViewState.componentState,
                                    closePlacement = closePlacement.value,
                                    navController = navController,
                                    onEventSent = { event ->
                                        if (!isCustomTabOpen) {
                                            model.setEvent(event)
                                        }
                                    },
                                )
                            }
                        }
                        // Runs each time the Success branch enters composition, so leaving Success
                        // and returning sends the loading-finished event again.
                        LaunchedEffect(Unit) {
                            loadingFinishedEvent(model)
                        }
                    }
                }
            }
        }
    }
}
