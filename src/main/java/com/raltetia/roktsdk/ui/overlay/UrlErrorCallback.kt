/*
 * Builds the error callback for an external URL open. It copies the reported UrlError with this
 * effect's moveToNextOffer and incrementOffer set to true before sending it.
 */
package com.raltetia.roktsdk.ui.overlay

import com.raltetia.core.ui.UiEvent as BaseEvent
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.ui.RoktViewModel

internal fun urlErrorCallback(
    viewModel: RoktViewModel,
    effect: RoktSdkContract.Effect,
): (BaseEvent.UrlError) -> Unit =
    { urlError ->
        viewModel.setEvent(
            urlError.copy(
                moveToNextOffer = (effect as RoktSdkContract.Effect.OpenUrlExternal).moveToNextOffer,
                incrementOffer = true,
            ),
        )
    }
