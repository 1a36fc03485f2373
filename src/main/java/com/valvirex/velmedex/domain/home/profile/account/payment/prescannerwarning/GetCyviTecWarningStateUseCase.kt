/*
 * Streams the saved pre-scanner warning flag as Booleans, running the repository's flow on an
 * injected dispatcher that defaults to IO.
 */
package com.valvirex.velmedex.domain.home.profile.account.payment.prescannerwarning

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class GetCyviTecWarningStateUseCase (
    private val cyviTecWarningRepository: CyviTecWarningRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    operator fun invoke(): Flow<Boolean> {
        // flowOn moves only upstream work onto the dispatcher, and conflate then lets a slow
        // collector skip to the newest value.
        return cyviTecWarningRepository.getCyviTecWarningState()
            .flowOn(dispatcher)
            .conflate()
    }
}
