/*
 * Adapts the data source to the domain repository. Reads are wrapped in a cold flow, and saves
 * pass straight through.
 */
package com.valvirex.velmedex.data.home.profile.account.paymentmethods.prescannerwarning

import com.valvirex.velmedex.domain.home.profile.account.payment.prescannerwarning.CyviTecWarningRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CyviTecWarningRepositoryImpl(private val dataSource: CyviTecWarningDataSource) :
    CyviTecWarningRepository {
    override fun getCyviTecWarningState(): Flow<Boolean> {
        // The source is queried only when the flow is collected, once per collection, and a single
        // value is emitted each time.
        return flow {
            emit(dataSource.getCyviTecWarningState())
        }
    }

    override suspend fun saveCyviTecWarningState(state: Boolean) {
        dataSource.saveCyviTecWarningState(state)
    }

}
