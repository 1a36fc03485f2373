/*
 * Exposes the stored warning flag as a Flow. It collects the repository on the injected
 * dispatcher, IO by default, and drops repeated equal values so observers see only changes.
 */
package cyvitec.warning

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class GetCyviTecWarningUseCase(
    private val cyviTecWarningRepository: CyviTecWarningRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun observe(): Flow<Boolean> {
        return cyviTecWarningRepository.observeWarningState()
            .flowOn(dispatcher)
            .distinctUntilChanged()
    }
}
