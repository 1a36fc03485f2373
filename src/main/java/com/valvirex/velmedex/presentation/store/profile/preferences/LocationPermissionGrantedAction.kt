/*
 * No-argument callback that forwards to the preference view model's permission-granted handler.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

internal class LocationPermissionGrantedAction(
    private val receiver: LocationPreferenceViewModel
) : () -> Unit {
    override fun invoke() =
        receiver.onLocationPermissionGranted()
}
