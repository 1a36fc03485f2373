/*
 * Coach mark view model that reads and writes the shown flag through CoachMarkPreference. It hands
 * itself to the delegated CoachMarkViewModelImpl as the state source, and hands over
 * viewModelScope for that delegate's coroutines.
 */
package com.valvirex.velmedex.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.framework.coachmark.CoachMarkPreference
import com.valvirex.velmedex.presentation.home.coachmark.CoachMarkShownStatePreference
import com.valvirex.velmedex.presentation.home.coachmark.CoachMarkViewModelDelegate
import com.valvirex.velmedex.presentation.home.coachmark.CoachMarkViewModelImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeCoachMarkViewModel(
    private val coachMarkPreference: CoachMarkPreference,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), CoachMarkShownStatePreference, CoachMarkViewModelDelegate by CoachMarkViewModelImpl() {

    /**
     * Runs at construction, before callers can reach any delegated member.
     */
    init {
        attachStatePreference(this@HomeCoachMarkViewModel)
        attachCoroutineScope(coroutineScope = viewModelScope, defaultDispatcher = defaultDispatcher)
    }

    override val coachMarkShownState: Boolean get() = coachMarkPreference.getNavBarCoachMarkShownState()

    override fun setCoachMarkShownState() {
        // The flag is written only while onboarding is not marked completed through
        // statusOnboardingCompleted; the write runs on defaultDispatcher, so the flag may still be
        // false when this returns.
        if (!isOnboardingCompleted) {
            viewModelScope.launch(defaultDispatcher) {
                coachMarkPreference.setNavBarCoachMarkShownState(true)
            }
        }
    }

    fun statusOnboardingCompleted(status: Boolean) {
        isOnboardingCompleted = status
    }
}
