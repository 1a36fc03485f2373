/*
 * Builds the success callback for an external URL open; it sends UrlOpenedSuccessfully with the
 * effect's moveToNextOffer.
 */
package com.raltetia.roktsdk.ui.overlay

import com.raltetia.core.ui.UiEvent as BaseEvent
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.ui.RoktViewModel

/**
 * Callers must pass an OpenUrlExternal effect, and the cast runs only when the callback is
 * invoked.
 */
internal fun openUrlSuccessCallback(
    viewModel: RoktViewModel,
    effect: RoktSdkContract.Effect,
): () -> Unit =
    {
        viewModel.setEvent(
            BaseEvent.UrlOpenedSuccessfully(
                moveToNextOffer = (effect as RoktSdkContract.Effect.OpenUrlExternal).moveToNextOffer,
            ),
        )
    }
