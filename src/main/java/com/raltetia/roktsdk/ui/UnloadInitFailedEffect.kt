/*
 * Supplies an unload effect carrying the init-failed reason each time it is invoked, statelessly.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract

internal object UnloadInitFailedEffect : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.Unload(Rokt.UnloadReasons.INIT_FAILED)
}
