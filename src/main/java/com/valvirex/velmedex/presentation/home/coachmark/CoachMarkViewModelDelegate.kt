/*
 * Contract for a view model's coach mark handling. Callers hand it a coroutine scope and
 * dispatcher, and a shown-state preference, through the attach methods. Results come back as
 * CoachMarkState values on a LiveData. Nothing in the interface forces the attach calls to come
 * before checkForCoachMarkState or markCoachMarkFinished.
 */
package com.valvirex.velmedex.presentation.home.coachmark

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * State is exposed read-only through LiveData, but both Boolean flags are var, so callers can
 * overwrite them directly.
 */
interface CoachMarkViewModelDelegate {
    /**
     * Prepare the delegate to participate in a coroutine execution.
     */
    fun attachCoroutineScope(coroutineScope: CoroutineScope, defaultDispatcher: CoroutineDispatcher)

    /**
     * Attach a preference to control status of Coach Marks
     */
    fun attachStatePreference(preference: CoachMarkShownStatePreference)

    /**
     * Entry point that will figure out if a coachMark has to be shown or not, and possibly take a reaction action.
     */
    fun checkForCoachMarkState()

    /**
     * On a successful coach mark dismissal update the flag that indicates that the coach mark was shown.
     */
    fun markCoachMarkFinished()

    /**
     * State Coach Mark state that will capture what type of action needs to be taken by the receiving end.
     */
    val onCoachMarkState: LiveData<CoachMarkState>

    /**
     * Returns true if the onboarding flag is completed false otherwise.
     */
    var isOnboardingCompleted: Boolean

    /**
     * Returns true if the coach mark resource was already shown, false otherwise.
     */
    var coachMarkFlagShown: Boolean
}
