/*
 * Writes the warning flag through the repository, switching to the injected dispatcher (IO by
 * default) and suspending until the save returns.
 */
package cyvitec.warning

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveCyviTecWarningStateUseCase(
    private val repository: CyviTecWarningRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun saveState(state: Boolean) {
        withContext(dispatcher) {
            repository.saveState(state)
        }
    }
}
