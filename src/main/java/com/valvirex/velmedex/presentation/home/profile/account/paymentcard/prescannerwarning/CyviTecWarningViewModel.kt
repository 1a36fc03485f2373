/*
 * Saves the user's pre-scanner warning state through a use case.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentcard.prescannerwarning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.profile.account.payment.prescannerwarning.SaveCyviTecWarningStateUseCase
import kotlinx.coroutines.launch

class CyviTecWarningViewModel(private val saveCyviTecWarningStateUseCase: SaveCyviTecWarningStateUseCase) :
    ViewModel() {
    fun saveWarningState(state: Boolean) {
        // The save runs in viewModelScope, so this call returns at once. The work is cancelled if
        // the view model is cleared before it finishes.
        viewModelScope.launch {
            saveCyviTecWarningStateUseCase(state)
        }
    }
}
