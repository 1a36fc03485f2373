/*
 * Returns the hide-progress-indicator effect as a parameterless function object that holds no
 * state.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract

internal object HideProgressIndicatorFallbackEffect : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.HideProgressIndicator
}
