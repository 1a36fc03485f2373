/*
 * Retry variant that repeats the same last-location request on the my-location fragment.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

internal class MyLocationLastLocationRetryAction(private val receiver: MyLocationFragment) : () -> Unit {
    override fun invoke() = receiver.getLastLocation()
}
