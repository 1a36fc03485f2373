/*
 * Loads the list of states when the view model is created and exposes it as LiveData for
 * observers, mapping each result from the use case's flow to UI models.
 */
package states

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.framework.profile.account.address.form.StateUiMapper
import com.valvirex.velmedex.framework.profile.account.address.form.model.StateUiModel
import kotlinx.coroutines.launch
import app.result.Success
import app.address3.StatesUseCase

class StatesViewModel(
    private val statesUseCase: StatesUseCase,
    private val stateUiMapper: StateUiMapper = StateUiMapper()
) : ViewModel() {

    private val _states: MutableLiveData<List<StateUiModel>> = MutableLiveData()
    val states: LiveData<List<StateUiModel>>
        get() = _states

    init {
        viewModelScope.launch {
            statesUseCase.getStates().collect { result ->
                if (result is Success) {
                    // Only Success results are published; other results leave the last list in
                    // place, and each success replaces it.
                    _states.value = stateUiMapper.stateToUiState(result.value)
                }
            }
        }
    }
}
