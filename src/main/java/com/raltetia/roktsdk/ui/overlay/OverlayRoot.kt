/*
 * Builds the Dagger SDK component for this overlay from the partner data, plugin id and execute
 * id. It then composes OverlayViewModelContent with the component's view model factory injected.
 */
package com.raltetia.roktsdk.ui.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent
import app.di.inject

@Composable
internal fun OverlayRoot(
    partnerDataInfo: PartnerDataInfo,
    pluginId: String,
    executeId: String,
    activity: OverlayActivity,
) {
    val appProvider = Rokt.roktImplementation.appProvider
    val info = partnerDataInfo
    val sdkProvider =
        remember {
            // remember has no keys, so the component is built once and kept across recompositions.
            // Later changes to partnerDataInfo, pluginId or executeId are not picked up while this
            // stays composed.
            DaggerRoktSdkComponent
                .factory()
                .create(
                    appProvider = appProvider,
                    partnerDataInfo = info,
                    pluginId = pluginId,
                    executeId = executeId,
                    tempExecuteLifecycle =
                        appProvider.applicationStateRepository
                            .getTempExecuteLifecycle(info.timeStampedViewName ?: ""),
                )
        }

    // Supplies the factory that getViewModelFactory returns inside OverlayViewModelContent.
    inject(sdkProvider.viewModelFactory) {
        OverlayViewModelContent(partnerDataInfo, sdkProvider, pluginId, activity)
    }
}
