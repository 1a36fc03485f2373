/*
 * Returns the effect that hides the progress indicator, with no inputs or state involved.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract

internal object HideProgressIndicatorEffect : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect {
        return RoktSdkContract.Effect.HideProgressIndicator
    }
}
