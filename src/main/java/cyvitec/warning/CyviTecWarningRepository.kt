/*
 * Contract for saving a Boolean warning flag and observing it as a Flow.
 */
package cyvitec.warning

import kotlinx.coroutines.flow.Flow

interface CyviTecWarningRepository {
    suspend fun saveState(state: Boolean)
    fun observeWarningState(): Flow<Boolean>
}
