/*
 * Saves the gift message through GiftMessageUseCase and publishes its progress as a
 * GiftMessageUiState flow that starts at Idle. Each save first sets Loading, then maps every
 * result the use case emits to GiftMessageUpdated or ErrorState. Failures are also passed to the
 * delegated postError along with a retry action.
 */
package com.valvirex.velmedex.presentation.home.buy.giftmessage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.buy.gift.GiftMessageUseCase
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GiftMessageViewModel(
    private val giftMessageUseCase: GiftMessageUseCase,
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    private val _uiState = MutableStateFlow<GiftMessageUiState>(GiftMessageUiState.Idle)
    /**
     * Read-only view of _uiState, so only this class can change the state.
     */
    val uiState: StateFlow<GiftMessageUiState> = _uiState.asStateFlow()

    fun saveGiftMessage(message: String) {
        viewModelScope.launch {
            // Setting Loading first replaces whatever state the previous save left, including an
            // earlier error.
            _uiState.value = GiftMessageUiState.Loading
            // Every emitted result overwrites the state, so if the flow emits more than once, the
            // last result is what observers end with.
            giftMessageUseCase.updateGiftMessage(message).collect { result ->
                when (result) {
                    is Success -> _uiState.value = GiftMessageUiState.GiftMessageUpdated
                    is Failure -> {
                        _uiState.value = GiftMessageUiState.ErrorState(result.reason)
                        // Retrying the error repeats the same save request
                        postError(result.reason) { saveGiftMessage(message) }
                    }
                }
            }
        }
    }

    /**
     * Goes through the same path as a save with an empty message, so it shows the same states, and
     * a failed attempt's retry passes the empty message again.
     */
    fun removeGiftMessage() = saveGiftMessage("")
}
