/*
 * Each branch reports its outcome back to the view model as an event. External opens report
 * through openUrlSuccessCallback and urlErrorCallback. Internal opens report through the
 * launcher's callbacks, which OverlayViewModelContent registers.
 */
package com.raltetia.roktsdk.ui.overlay

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.raltetia.core.ui.UiEvent as BaseEvent
import app.android.helpers.openUrl
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.ui.RoktViewModel
import ui.compose.InternalUrl

/**
 * Side-effect dispatcher for the OverlayActivity. Closes the activity on
 * ClosePlacement, opens external URLs or internal URLs (through the custom
 * tab launcher), and reports an ActivityNotFoundException as a UrlError event.
 */
internal suspend fun handleOverlayEffect(
    activity: OverlayActivity,
    context: Context,
    customTabLauncher: ManagedActivityResultLauncher<InternalUrl, Boolean>,
    viewModel: RoktViewModel,
    effect: RoktSdkContract.Effect,
) {
    // Any effect that no branch below matches falls to else and is ignored.
    when (effect) {
        RoktSdkContract.Effect.ClosePlacement -> activity.finish()
        is RoktSdkContract.Effect.OpenUrlExternal -> {
            // openUrl reports through one of the two callbacks, and each callback sends an event
            // carrying this effect's moveToNextOffer.
            context.openUrl(
                effect.url,
                openUrlSuccessCallback(viewModel, effect),
                urlErrorCallback(viewModel, effect),
            )
        }
        is RoktSdkContract.Effect.OpenUrlInternal -> {
            // launch throws ActivityNotFoundException when no activity can handle the request.
            // Catching it turns the failure into a UrlError with the same moveToNextOffer, so the
            // view model still receives an outcome.
            try {
                customTabLauncher.launch(
                    InternalUrl(
                        effect.url,
                        effect.moveToNextOffer,
                    ),
                )
            } catch (e: ActivityNotFoundException) {
                viewModel.setEvent(
                    BaseEvent.UrlError(
                        e,
                        effect.moveToNextOffer,
                    ),
                )
            }
        }
        else -> Unit
    }
}
