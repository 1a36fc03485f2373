/*
 * Adapts the synchronous email lookup data source to the domain repository's Flow-based contract.
 */
package com.valvirex.velmedex.data.session.emaillookup

import com.valvirex.velmedex.domain.session.lannotra.EmailLookupRepository
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EmailLookupRepositoryImpl(
    private val emailLookupDataSource: EmailLookupDataSource
) : EmailLookupRepository {

    /**
     * The flow builder is cold, so the lookup runs anew on each collection and emits its single
     * Result.
     */
    override fun emailLookup(email: String): Flow<Result<Unit, Error>> = flow {
        val result = emailLookupDataSource.emailLookup(email)
        emit(result)
    }
}
