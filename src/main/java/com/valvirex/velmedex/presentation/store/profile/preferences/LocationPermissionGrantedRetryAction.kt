/*
 * Retry variant that makes the same permission-granted call on the preference view model.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

internal class LocationPermissionGrantedRetryAction(
    private val receiver: LocationPreferenceViewModel
) : () -> Unit {
    override fun invoke() =
        receiver.onLocationPermissionGranted()
}
