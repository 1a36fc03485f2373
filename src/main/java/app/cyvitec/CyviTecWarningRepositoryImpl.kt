/*
 * Exposes the stored warning state as a flow and passes saves straight through to the data source.
 */
package app.cyvitec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cyvitec.warning.CyviTecWarningRepository

class CyviTecWarningRepositoryImpl(
    private val dataSource: CyviTecWarningDataSource
) : CyviTecWarningRepository {

    /**
     * Each collection reads the state again and emits exactly one value, so nothing is cached
     * between collectors.
     */
    override fun getCyviTecWarningState(): Flow<Boolean> = flow {
        emit(dataSource.getState())
    }

    override suspend fun saveState(state: Boolean) {
        dataSource.saveState(state)
    }
}
