/*
 * Storage contract for one flag recording whether onboarding was shown.
 */
package com.valvirex.velmedex.data.welcome

interface OnboardingStateDataSource {

    fun getOnboardingScreenState():Boolean

    fun putOnboardingScreenState()
}
