/*
 * Hands a boolean warning state to a save use case inside a coroutine owned by this view model.
 */
package paymentcard.prescannerwarning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import cyvitec.warning.SaveCyviTecWarningStateUseCase

class CyviTecWarningViewModel(
    private val saveCyviTecWarningStateUseCase: SaveCyviTecWarningStateUseCase
) : ViewModel() {

    fun saveWarningState(saved: Boolean) {
        // Returns without waiting for the save, and clearing the view model cancels a save still
        // running.
        viewModelScope.launch {
            saveCyviTecWarningStateUseCase.saveState(saved)
        }
    }
}
