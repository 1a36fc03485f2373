/*
 * Adapts the repository's email lookup flow for callers: it catches errors and runs the upstream
 * work off the caller's thread.
 */
package com.valvirex.velmedex.domain.session.lannotra

import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class EmailLookupUseCase(
    private val emailLookupRepository: EmailLookupRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * flowOn moves the lookup and the catch onto dispatcher, which is IO by default; conflate then
     * hands slow collectors only the newest result.
     */
    fun emailLookup(email: String) = emailLookupRepository
        .emailLookup(email)
        .catchWithUnknownError()
        .flowOn(dispatcher)
        .conflate()
}
