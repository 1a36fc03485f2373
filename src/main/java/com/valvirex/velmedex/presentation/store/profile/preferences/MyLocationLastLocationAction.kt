/*
 * No-argument callback that makes the my-location fragment fetch its last location.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

internal class MyLocationLastLocationAction(private val receiver: MyLocationFragment) : () -> Unit {
    override fun invoke() = receiver.getLastLocation()
}
