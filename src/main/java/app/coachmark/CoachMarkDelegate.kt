/*
 * Steps a coach mark through Dismissed, Showing and Hidden, one step per checkForCoachMarkState
 * call, and publishes each step on LiveData. initialize and setPreference must run first, because
 * the scope, dispatcher and preference are lateinit. Example: with the stored flag unset, three
 * calls emit Dismissed, Showing, Hidden.
 */
package app.coachmark

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoachMarkDelegate() {

    private lateinit var preference: CoachMarkPreference
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * 0 waits on the stored flag, 1 emits Showing next, and 2 or more emit Hidden on each later
     * call.
     */
    private var coachMarkStep: Int = 0
    internal val state: MutableLiveData<CoachMarkState> = MutableLiveData()
    var isVisible: Boolean = false
    var isCompleted: Boolean = false

    fun initialize(coroutineScope: CoroutineScope, defaultDispatcher: CoroutineDispatcher) {
        this.coroutineScope = coroutineScope
        this.defaultDispatcher = defaultDispatcher
    }

    fun setPreference(preference: CoachMarkPreference) {
        this.preference = preference
    }

    fun checkForCoachMarkState() {
        when (coachMarkStep) {
            0 -> {
                if (isCompleted) return

                coroutineScope.launch(defaultDispatcher) {
                    val isCoachMarkShown = preference.isCoachMarkShown()

                    // LiveData's value must be set on the main thread. If the flag was already
                    // set, nothing is emitted and the step stays 0.
                    withContext(Dispatchers.Main) {
                        if (!isCoachMarkShown) {
                            preference.markCoachMarkShown()
                            state.value = CoachMarkState.Dismissed
                            coachMarkStep = 1
                        }
                    }
                }
            }

            // This branch sets the value directly, so calls from step 1 on must come from the main
            // thread.
            1 -> {
                state.value = CoachMarkState.Showing
                coachMarkStep = 2
            }

            else -> state.value = CoachMarkState.Hidden
        }
    }

    fun getState(): LiveData<CoachMarkState> = state

    /**
     * Moves 1 to 2 only, so the next check skips Showing and emits Hidden.
     */
    fun completeStep() {
        if (coachMarkStep == 1) coachMarkStep = 2
    }
}
