/*
 * Contract for saving the pre-scanner warning flag and observing it as a Flow.
 */
package com.valvirex.velmedex.domain.home.profile.account.payment.prescannerwarning

import kotlinx.coroutines.flow.Flow

interface CyviTecWarningRepository {

    suspend fun saveCyviTecWarningState(state: Boolean)

    fun getCyviTecWarningState(): Flow<Boolean>

}
