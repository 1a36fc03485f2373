/*
 * Loads the list of states once, when the view model is created, and exposes it as LiveData. Each
 * successful result from the use case is mapped to UI models and replaces the current value.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.states

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.shared.account.address.form.StatesUseCase
import com.valvirex.velmedex.framework.profile.account.address.form.StateUiMapper
import com.valvirex.velmedex.framework.profile.account.address.form.model.StateUiModel
import app.result.Success
import kotlinx.coroutines.launch

class StatesViewModel(
    private val statesUseCase: StatesUseCase,
    private val stateUiMapper: StateUiMapper = StateUiMapper()
) : ViewModel() {

    private val _displayStates: MutableLiveData<List<StateUiModel>> = MutableLiveData()
    val displayStates: LiveData<List<StateUiModel>>
        get() = _displayStates

    init {
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled. Non-Success results are ignored,
            // so observers keep the last list.
            statesUseCase.getStates().collect { result ->
                if (result is Success) {
                    // viewModelScope runs on the main dispatcher, so setting value directly is
                    // allowed here.
                    _displayStates.value = stateUiMapper.stateToUiState(result.value)
                }
            }
        }
    }
}
