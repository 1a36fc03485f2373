/*
 * Passes a latitude and longitude to the fragment's launchDirectionsIntent; declared without
 * internal, so the class is public.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

class LaunchDirectionsIntentRef(private val fragment: FeaturedFragment) : Function2<Double, Double, Unit> {
    override fun invoke(lat: Double, long: Double) {
        fragment.launchDirectionsIntent(lat, long)
    }
}
