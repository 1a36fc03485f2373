/*
 * Wraps the fragment's viewUrlAction as a one-argument function value; invoke passes the URL
 * string straight through to that fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints

// Reference to the fragment's viewUrlAction(String).
internal class ViewUrlActionFunction(private val receiver: MyRewardsTrackPointsFragment) :
    Function1<@ParameterName(name = "url") String, Unit> {
    override operator fun invoke(url: String) {
        viewUrl(url)
    }

    fun viewUrl(url: String) {
        receiver.viewUrlAction(url)
    }
}
