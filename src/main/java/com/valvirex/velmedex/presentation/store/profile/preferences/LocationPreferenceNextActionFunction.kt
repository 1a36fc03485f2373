/*
 * Lets each preference state be handled as a plain function by passing it to the preference
 * fragment's onNextAction.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

internal class LocationPreferenceNextActionFunction(
    private val receiver: LocationPreferenceFragment
) : (LocationPreferenceViewModel.LocationPreferenceState) -> Unit {
    override fun invoke(state: LocationPreferenceViewModel.LocationPreferenceState) =
        receiver.onNextAction(state)
}
