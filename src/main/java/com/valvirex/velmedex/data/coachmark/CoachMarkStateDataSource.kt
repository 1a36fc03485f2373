/*
 * Stores and reads whether the nav bar coach mark was shown.
 */
package com.valvirex.velmedex.data.coachmark

interface CoachMarkStateDataSource {
    fun getNavBarCoachMarkShownState(): Boolean

    fun setNavBarCoachMarkShownState(isCoachMarkShown: Boolean)
}
