/*
 * Binds the overlay to its RoktViewModel. Screen events go into setEvent, effects come back out
 * through collectOverlayEffects, and state arrives through viewState. Dark mode changes and custom
 * tab results are also turned into view model events. OverlayContent is shown only when the state
 * is Success and holds an OverlayUiModel.
 */
package com.raltetia.roktsdk.ui.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import com.raltetia.core.ui.BaseViewState
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.di.LocalSdkProvider
import com.raltetia.roktsdk.di.RoktSdkComponent
import com.raltetia.roktsdk.di.application.LocalAppProvider
import com.raltetia.roktsdk.ui.RoktViewModel
import app.android.helpers.FontFamilyCache
import app.di.commonProviderStore
import app.di.fontFamilyStore
import app.di.getViewModelFactory
import app.di.pluginIdStore
import imageloader.LocalImageLoader
import ui.compose.isSystemInDarkMode
import ui.compose.launcherForCustomTabActivityResult
import app.ui.model2.OverlayUiModel

@Composable
internal fun OverlayViewModelContent(
    partnerDataInfo: PartnerDataInfo,
    sdkProvider: RoktSdkComponent,
    pluginId: String,
    activity: OverlayActivity,
) {
    // getViewModelFactory reads the factory that OverlayRoot injects, so this must be composed
    // inside that inject block. viewModel() returns the same instance across recompositions.
    val viewModel: RoktViewModel =
        viewModel(initializer = daggerViewModelInitializer(getViewModelFactory()))

    // The launcher's close and error callbacks send CustomTabClosed and UrlError events back to
    // this same view model.
    val customTabLauncher =
        launcherForCustomTabActivityResult(
            customTabClosedCallback(viewModel),
            customTabErrorCallback(viewModel),
        )

    val context = LocalContext.current

    with(partnerDataInfo) {
        val isDarkModeEnabled = isSystemInDarkMode(partnerAppConfigMode?.colorMode)
        // Re-runs whenever the resolved dark mode changes, asking the view model to load the saved
        // layout for that mode.
        LaunchedEffect(isDarkModeEnabled) {
            setDarkModeEvent(viewModel, isDarkModeEnabled)
        }
    }

    // Keyed on the effect flow, so collection restarts only if a different flow object is exposed.
    // Leaving composition cancels it.
    LaunchedEffect(viewModel.effect) {
        collectOverlayEffects(
            activity,
            context,
            customTabLauncher,
            viewModel,
        )
    }

    val viewState: BaseViewState<RoktSdkContract.SdkViewState> by viewModel.viewState.collectAsStateWithLifecycle()

    val navController = rememberNavController()

    if (viewState is BaseViewState.Success) {
        val model = (viewState as BaseViewState.Success<RoktSdkContract.SdkViewState>).data
        if (model.uiModel is OverlayUiModel) {
            // Dependencies the overlay content reads from the composition
            CompositionLocalProvider(
                LocalAppProvider provides Rokt.roktImplementation.appProvider,
                commonProviderStore provides Rokt.roktImplementation.appProvider,
                LocalSdkProvider provides sdkProvider,
                pluginIdStore provides pluginId,
                fontFamilyStore provides (viewModel.fontFamilyStore as FontFamilyCache),
                LocalImageLoader provides Rokt.roktImplementation.imageLoader,
            ) {
                OverlayContent(model, navController, viewModel)
            }
            // Sends LoadingFinished once each time the overlay branch enters composition, not on
            // every state update.
            LaunchedEffect(Unit) {
                loadingFinishedEvent(viewModel)
            }
        }
    }
}
