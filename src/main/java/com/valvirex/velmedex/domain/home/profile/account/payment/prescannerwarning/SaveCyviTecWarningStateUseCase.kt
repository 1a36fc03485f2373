/*
 * Saves the pre-scanner warning flag through the repository on an injected dispatcher, IO by
 * default.
 */
package com.valvirex.velmedex.domain.home.profile.account.payment.prescannerwarning

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveCyviTecWarningStateUseCase (
    private val repository: CyviTecWarningRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * withContext suspends the caller until the save completes, then resumes it in its own
     * context.
     */
    suspend operator fun invoke(state: Boolean) = withContext(dispatcher) {
        repository.saveCyviTecWarningState(state)
    }
}
