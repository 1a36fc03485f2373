package com.valvirex.velmedex.presentation.home.coachmark

/**
 * Interface to control the state  of CoachMark State Preference.
 */
interface CoachMarkShownStatePreference {
    /**
     * Stores the current state of coach mark preferences, so successive calls to see what is the shown state
     * of a coach mark.
     */
    fun setCoachMarkShownState()

    /**
     * Retrieves the current coach mark state.
     * @return true if it is shown false otherwise.
     */
    val coachMarkShownState: Boolean
}
