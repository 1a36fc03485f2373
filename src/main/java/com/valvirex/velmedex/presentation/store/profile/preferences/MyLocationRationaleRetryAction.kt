/*
 * Retry variant that asks the shared location view model to show the same rationale dialog again.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

import com.valvirex.velmedex.presentation.store.shared.LocationSharedViewModel

internal class MyLocationRationaleRetryAction(private val receiver: LocationSharedViewModel) : () -> Unit {
    override fun invoke() = receiver.showRationaleDialog()
}
