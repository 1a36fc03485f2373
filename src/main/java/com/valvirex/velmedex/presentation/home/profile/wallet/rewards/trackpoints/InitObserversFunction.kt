/*
 * Wraps the fragment's initObservers call as a no-argument function value; invoking it simply
 * forwards to that fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints

// Reference to the fragment's initObservers().
internal class InitObserversFunction(private val receiver: MyRewardsTrackPointsFragment) :
    Function0<Unit> {
    override operator fun invoke() {
        initObservers()
    }

    fun initObservers() {
        receiver.initObservers()
    }
}
