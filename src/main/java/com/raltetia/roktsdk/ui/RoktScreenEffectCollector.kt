/*
 * Collects the view model's effect flow and carries out each effect on the Android side: closing
 * the placement, starting the bottom sheet or overlay activity, opening a URL externally or in a
 * custom tab, hiding the loader, or unloading. The results of URL opens and of closing are posted
 * back to the same view model as UI events.
 */
package com.raltetia.roktsdk.ui

import android.content.ActivityNotFoundException
import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import app.android.helpers.openUrl

import com.raltetia.core.ui.UiEvent
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity
import com.raltetia.roktsdk.ui.overlay.OverlayActivity

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import ui.compose.InternalUrl

internal suspend fun collectEffects(
    viewModel: RoktViewModel,
    onShouldHideLoadingIndicator: () -> Unit,
    onUnload: (Rokt.UnloadReasons) -> Unit,
    context: Context,
    customTabLauncher: ManagedActivityResultLauncher<InternalUrl, Boolean>,
    closePlacement: MutableState<Boolean>,
    executeId: String,
) {
    // collect() suspends until the effect flow completes or the coroutine is cancelled, so this
    // call does not return while effects can still arrive.
    viewModel.effect.onEach { effect ->
        when (effect) {
            RoktSdkContract.Effect.ClosePlacement -> {
                // LayoutReady is posted before the shared closePlacement state becomes true, so
                // anything reading that state sees it change only after the event is sent.
                viewModel.setEvent(UiEvent.LayoutReady)
                closePlacement.value = true
            }

            is RoktSdkContract.Effect.OpenBottomSheetLayout -> {
                // If get() yields null, no bottom sheet starts and nothing is reported back.
                effect.activity.get()?.let { roktActivity ->
                    BottomSheetActivity.startActivity(
                        activity = roktActivity,
                        partnerDataInfo = effect.partnerDataInfo,
                        pluginId = effect.pluginId,
                        executeId = executeId,
                    )
                }
            }

            RoktSdkContract.Effect.HideProgressIndicator -> {
                onShouldHideLoadingIndicator.invoke()
            }

            is RoktSdkContract.Effect.Unload -> {
                // The reason goes straight to the caller; no view model event is sent.
                onUnload.invoke(effect.reason)
            }

            is RoktSdkContract.Effect.OpenUrlExternal -> {
                // On success, UrlOpenedSuccessfully carries this effect's moveToNextOffer. On
                // failure, the event handed to errorCallback is copied with that flag and with
                // incrementOffer set true, then posted.
                context.openUrl(
                    url = effect.url,
                    successCallback = {
                        viewModel.setEvent(
                            UiEvent.UrlOpenedSuccessfully(
                                moveToNextOffer = effect.moveToNextOffer,
                            ),
                        )
                    },
                    errorCallback = {
                        viewModel.setEvent(
                            it.copy(
                                moveToNextOffer = effect.moveToNextOffer,
                                incrementOffer = true,
                            ),
                        )
                    },
                )
            }

            is RoktSdkContract.Effect.OpenUrlInternal -> {
                try {
                    // The launcher's Boolean result goes to whatever callback it was registered
                    // with, not to this code.
                    customTabLauncher.launch(
                        InternalUrl(
                            url = effect.url,
                            moveToNextOffer = effect.moveToNextOffer,
                        ),
                    )
                } catch (e: ActivityNotFoundException) {
                    // Only ActivityNotFoundException is turned into a UrlError event; any other
                    // exception thrown here ends the collection.
                    viewModel.setEvent(
                        UiEvent.UrlError(e, effect.moveToNextOffer),
                    )
                }
            }

            is RoktSdkContract.Effect.OpenOverlayLayout -> {
                // Same as the bottom sheet branch: executeId comes from this function's argument,
                // not from the effect.
                effect.activity.get()?.let { roktActivity ->
                    OverlayActivity.startActivity(
                        activity = roktActivity,
                        partnerDataInfo = effect.partnerDataInfo,
                        pluginId = effect.pluginId,
                        executeId = executeId,
                    )
                }
            }
        }
    }.collect()
}
