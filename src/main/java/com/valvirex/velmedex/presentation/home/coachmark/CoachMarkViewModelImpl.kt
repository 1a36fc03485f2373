/*
 * Runs a three-step coach-mark sequence and publishes each step through LiveData. Callers must
 * call attachStatePreference and attachCoroutineScope before the first checkForCoachMarkState,
 * because step zero uses both lateinit fields. Step zero reads the stored shown flag on the
 * default dispatcher. Back on the main dispatcher, it stores the flag and emits step one only if
 * the flag was not set yet. Later calls emit step two, and every call after that emits finished.
 */
package com.valvirex.velmedex.presentation.home.coachmark

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoachMarkViewModelImpl(
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : com.valvirex.velmedex.presentation.home.coachmark.CoachMarkViewModelDelegate {

    override var coachMarkFlagShown = false
    override var isOnboardingCompleted = false

    /**
     * 0 means nothing has been shown, 1 means step one was emitted, and 2 means step two was
     * emitted or skipped; any value other than 0 or 1 yields finished.
     */
    private var coachMarkCurrentStep: Int = 0
    private val _onCoachMarkState = MutableLiveData<CoachMarkState>()

    override val onCoachMarkState: LiveData<CoachMarkState>
        get() = _onCoachMarkState

    private lateinit var preference: CoachMarkShownStatePreference

    private lateinit var coroutineScope: CoroutineScope

    private lateinit var defaultDispatcher: CoroutineDispatcher

    override fun attachStatePreference(preference: CoachMarkShownStatePreference) {
        this.preference = preference
    }

    override fun attachCoroutineScope(coroutineScope: CoroutineScope, defaultDispatcher: CoroutineDispatcher) {
        this.coroutineScope = coroutineScope
        this.defaultDispatcher = defaultDispatcher
    }

    override fun checkForCoachMarkState() {
        when(coachMarkCurrentStep) {
            0 -> {
                // When onboarding is completed, step zero emits nothing and the step stays at 0,
                // so each call does nothing.
                if (!isOnboardingCompleted) {
                    // Always check for the shared preference on a background thread then switch to main thread
                    coroutineScope.launch(defaultDispatcher) {
                        val shown = preference.coachMarkShownState
                        // LiveData.value may only be set on the main thread, so the emit and the
                        // step change run on mainDispatcher.
                        withContext(mainDispatcher) {
                            // If the flag was already stored, the step stays at 0 and nothing is
                            // emitted, so a returning user never sees the sequence.
                            if (!shown) {
                                preference.setCoachMarkShownState()
                                _onCoachMarkState.value = CoachMarkState.OnCoachMarkLaunchStepOne
                                coachMarkCurrentStep = 1
                            }
                        }
                    }
                }
            }
            1 -> {
                _onCoachMarkState.value = CoachMarkState.OnCoachMarkLaunchStepTwo
                coachMarkCurrentStep = 2
            }
            else -> {
                _onCoachMarkState.value = CoachMarkState.OnCoachMarkFinished
            }
        }
    }

    override fun markCoachMarkFinished() {
        // Skips step two: after step one, the next check emits finished directly; at step 0 or 2
        // this call has no effect.
        if (coachMarkCurrentStep == 1) {
            coachMarkCurrentStep = 2
        }
    }
}
