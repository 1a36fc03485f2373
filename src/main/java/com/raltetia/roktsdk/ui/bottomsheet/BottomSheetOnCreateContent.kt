/*
 * Composes the bottom sheet activity's content. It builds a dependency component once, obtains a
 * RoktViewModel scoped to the current ViewModelStoreOwner, and publishes the component, plugin id,
 * font cache and image loader as composition locals. Input flows into the view model as events
 * posted through setEvent: dark-mode changes, custom tab results, URL outcomes and the end of
 * loading. Its effect flow is collected while the content stays composed and turned into activity
 * actions: closing, or opening a URL externally or in a custom tab. Its view state decides
 * rendering, and only Success draws the screen.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import android.content.ActivityNotFoundException
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import com.raltetia.core.ui.UiEvent
import com.raltetia.core.ui.BaseViewState
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent
import com.raltetia.roktsdk.di.application.LocalAppProvider
import com.raltetia.roktsdk.di.LocalSdkProvider
import com.raltetia.roktsdk.ui.RoktViewModel
import com.raltetia.roktsdk.ui.overlay.customTabErrorCallback
import ui.compose.InternalUrl
import ui.compose.isSystemInDarkMode
import ui.compose.launcherForCustomTabActivityResult
import app.android.helpers.FontFamilyCache
import app.android.helpers.openUrl
import app.di.commonProviderStore
import app.di.fontFamilyStore as localFontFamilyStore
import app.di.getViewModelFactory
import app.di.inject
import app.di.pluginIdStore
import imageloader.LocalImageLoader
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
internal fun BottomSheetOnCreateContent(
    partnerDataInfo: PartnerDataInfo,
    pluginId: String,
    executeId: String,
    activity: BottomSheetActivity,
) {
    val appProvider = Rokt.roktImplementation.appProvider
    // Built once per composition because remember has no keys, so later changes to the parameters
    // do not rebuild the component.
    val component =
        remember {
            DaggerRoktSdkComponent
                .factory()
                .create(
                    appProvider,
                    partnerDataInfo,
                    pluginId,
                    executeId,
                    appProvider.applicationStateRepository.getTempExecuteLifecycle(
                        partnerDataInfo.timeStampedViewName ?: "",
                    ),
                )
        }
    inject(component.viewModelFactory) {
        val viewModelFactory = getViewModelFactory()
        val owner = LocalViewModelStoreOwner.current
        // Throws IllegalStateException with this message when no owner is in scope.
        checkNotNull(owner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        // The initializer runs only when the owner's store has no RoktViewModel yet, and it pulls
        // a SavedStateHandle out of the creation extras.
        val vmFactory =
            InitializerViewModelFactoryBuilder()
                .apply {
                    addInitializer(RoktViewModel::class) {
                        viewModelFactory.obtainViewModel(RoktViewModel::class.java, createSavedStateHandle())
                    }
                }.build()
        val model: RoktViewModel =
            viewModel(
                modelClass = RoktViewModel::class.java,
                viewModelStoreOwner = owner,
                factory = vmFactory,
                extras =
                    if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    },
            )

        // Custom tab results come back as the moveToNextOffer flag and are posted as
        // CustomTabClosed; errors go through customTabErrorCallback.
        val customTabLauncher =
            launcherForCustomTabActivityResult(
                { moveToNextOffer ->
                    model.setEvent(UiEvent.CustomTabClosed(moveToNextOffer))
                },
                customTabErrorCallback(model),
            )

        val context = LocalContext.current
        val isDarkModeEnabled =
            isSystemInDarkMode(partnerDataInfo.partnerAppConfigMode?.colorMode)
        // Keyed on the flag, so it posts LoadSavedLayout on first composition and again every time
        // dark mode flips.
        LaunchedEffect(isDarkModeEnabled) {
            model.setEvent(
                UiEvent.LoadSavedLayout(isDarkModeEnabled),
            )
        }

        // Unchecked cast that throws ClassCastException if the model's store is not a
        // FontFamilyCache.
        val fontFamilyStore = model.fontFamilyStore as FontFamilyCache
        // The app provider is published under two keys, so consumers of either local see the same
        // instance.
        CompositionLocalProvider(
            LocalAppProvider provides Rokt.roktImplementation.appProvider,
            commonProviderStore provides Rokt.roktImplementation.appProvider,
            LocalSdkProvider provides component,
            pluginIdStore provides pluginId,
            localFontFamilyStore provides fontFamilyStore,
            LocalImageLoader provides Rokt.roktImplementation.imageLoader,
        ) {
            // Collection pauses when the lifecycle drops below STARTED, and each new state
            // recomposes this block.
            val viewState by model.viewState.collectAsStateWithLifecycle()
            val navController = rememberNavController()

            // Keyed on the flow instance, so collection starts once and restarts only if the model
            // exposes a different flow. It is cancelled when this content leaves composition.
            LaunchedEffect(model.effect) {
                model.effect
                    .onEach {
                        // Any effect other than the three handled below is ignored here.
                        when (it) {
                            RoktSdkContract.Effect.ClosePlacement -> {
                                // This is the plain no-argument finish, not the suspend extension
                                // that sets a result and hides the sheet first.
                                activity.finish()
                            }

                            is RoktSdkContract.Effect.OpenUrlExternal -> {
                                // On success the outcome is posted with the effect's
                                // moveToNextOffer. On failure the error event is reposted with
                                // that flag and with incrementOffer forced to true.
                                context.openUrl(
                                    url = it.url,
                                    successCallback = {
                                        model.setEvent(UiEvent.UrlOpenedSuccessfully(it.moveToNextOffer))
                                    },
                                    errorCallback = { urlError ->
                                        model.setEvent(
                                            urlError.copy(
                                                moveToNextOffer = it.moveToNextOffer,
                                                incrementOffer = true,
                                            ),
                                        )
                                    },
                                )
                            }

                            is RoktSdkContract.Effect.OpenUrlInternal -> {
                                // When no activity can handle the launch, the exception is caught
                                // and posted as UrlError, so it does not escape the collector
                                // coroutine and end it.
                                try {
                                    customTabLauncher.launch(InternalUrl(it.url, it.moveToNextOffer))
                                } catch (e: ActivityNotFoundException) {
                                    model.setEvent(UiEvent.UrlError(e, it.moveToNextOffer))
                                }
                            }

                            else -> {
                            }
                        }
                    }.collect()
            }

            // Loading, error or any other non-Success state draws nothing here.
            when (val state = viewState) {
                is BaseViewState.Success -> {
                    activity.ScreenContent(
                        state.data,
                        model,
                        navController,
                    )
                    // Runs when the Success branch enters composition. If the state leaves Success
                    // and later returns, LoadingFinished is posted again.
                    LaunchedEffect(Unit) {
                        model.setEvent(UiEvent.LoadingFinished)
                    }
                }

                else -> Unit
            }
        }
    }
}
