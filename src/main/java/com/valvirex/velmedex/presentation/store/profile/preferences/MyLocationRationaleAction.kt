/*
 * No-argument callback that asks the shared location view model to show its rationale dialog.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

import com.valvirex.velmedex.presentation.store.shared.LocationSharedViewModel

internal class MyLocationRationaleAction(private val receiver: LocationSharedViewModel) : () -> Unit {
    override fun invoke() = receiver.showRationaleDialog()
}
