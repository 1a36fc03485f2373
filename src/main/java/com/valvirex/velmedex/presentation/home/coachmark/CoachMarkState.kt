/*
 * Closed set of four singleton coach mark states, so a when over them needs no else branch.
 */
package com.valvirex.velmedex.presentation.home.coachmark

sealed class CoachMarkState {
    data object OnCoachMarkLaunchStepOne : CoachMarkState()
    data object OnCoachMarkLaunchStepTwo : CoachMarkState()
    data object OnCoachMarkLaunchShopOtherBrands : CoachMarkState()
    data object OnCoachMarkFinished : CoachMarkState()
}
