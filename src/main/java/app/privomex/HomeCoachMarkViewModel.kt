/*
 * Keeps coach mark state in a CoachMarkDelegate and exposes it as LiveData. The persisted shown
 * flag lives in a CoachMarkStore. The view model registers itself with the delegate as its
 * CoachMarkPreference, so the delegate reaches that flag through isCoachMarkShown and
 * setCoachMarkShownState here.
 */
package app.privomex

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coachmark.CoachMarkDelegate
import app.coachmark.CoachMarkPreference
import app.coachmark.CoachMarkState
import app.coachmark.storage.CoachMarkStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeCoachMarkViewModel(
    private val coachMarkPreference: CoachMarkStore,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel(), CoachMarkPreference {
    private val coachMarkState = CoachMarkDelegate()


    val coachMarkStateLiveData: LiveData<CoachMarkState>
        get() = coachMarkState.state

    fun isCoachMarkVisible(): Boolean = coachMarkState.isVisible

    /**
     * The preference is bound before initialize runs, so the delegate already has it when it
     * starts in viewModelScope on the default dispatcher.
     */
    init {
        bindPreference(this) // Bind the preference to the state delegate
        initCoachMarkState(viewModelScope, defaultDispatcher)
    }

    fun isCoachMarkCompleted(): Boolean = coachMarkState.isCompleted

    /**
     * Only advances the delegate by one step; visibility is changed separately through
     * setCoachMarkEnabled.
     */
    fun showCoachMark() {
        // Complete the coach mark step
        coachMarkState.completeStep()
    }

    fun setCoachMarkEnabled(isEnabled: Boolean) {
        coachMarkState.setVisible(isEnabled)
    }

    fun setCoachMarkCompleted(isCompleted: Boolean) {
        coachMarkState.setCompleted(isCompleted)
    }

    override fun isCoachMarkShown(): Boolean = coachMarkPreference.isShown

    /**
     * Has the same effect as setCoachMarkCompleted.
     */
    fun updateCoachMarkStatus(status: Boolean) {
        setCoachMarkCompleted(status)
    }

    /**
     * Writes shown=true to the store on defaultDispatcher only while the delegate reports the flow
     * as not completed. Once it is completed, calls do nothing.
     */
    override fun setCoachMarkShownState() {
        if (!isCoachMarkCompleted()) {
            viewModelScope.launch(defaultDispatcher) {
                coachMarkPreference.setShown(true)
            }
        }
    }

    fun initCoachMarkState(
        coroutineScope: CoroutineScope,
        defaultDispatcher: CoroutineDispatcher
    ) {
        coachMarkState.initialize(coroutineScope, defaultDispatcher)
    }

    fun bindPreference(preference: CoachMarkPreference) {
        coachMarkState.setPreference(preference)
    }

    fun clearCoachMark() {
        coachMarkState.checkForCoachMarkState()
    }
}
