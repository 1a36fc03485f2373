/*
 * Drains the view model's effect flow and passes each effect, with the activity, context and
 * custom tab launcher, to handleOverlayEffect.
 */
package com.raltetia.roktsdk.ui.overlay

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.raltetia.roktsdk.ui.RoktViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ui.compose.InternalUrl

internal suspend fun collectOverlayEffects(
    activity: OverlayActivity,
    context: Context,
    customTabLauncher: ManagedActivityResultLauncher<InternalUrl, Boolean>,
    viewModel: RoktViewModel,
) {
    // collect() suspends until the flow ends or the calling coroutine is cancelled, so effects are
    // handled one at a time, in the order they are emitted.
    viewModel.effect.onEach { effect ->
        handleOverlayEffect(
            activity,
            context,
            customTabLauncher,
            viewModel,
            effect,
        )
    }.collect()
}
