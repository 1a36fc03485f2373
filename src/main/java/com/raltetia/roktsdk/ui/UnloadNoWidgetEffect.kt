/*
 * Supplies an unload effect carrying the no-widget reason, with no state of its own.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract

internal object UnloadNoWidgetEffect: () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.Unload(Rokt.UnloadReasons.NO_WIDGET)
}
