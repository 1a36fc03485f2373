/*
 * Reports the user's signed-in status from the locally stored account, either once or as a stream,
 * and yields null when no account is stored.
 */
package com.valvirex.velmedex.data.home.profile.account

import com.valvirex.velmedex.domain.home.profile.account.SignedInStatusRepository
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class SignedInStatusRepositoryImpl(
    private val localDataSource: AccountLocalDataSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SignedInStatusRepository {

    override suspend fun getLoggedStatus(): AccountLoggedStatus? {
        // The one-shot read runs on the injected dispatcher, IO by default, so callers can safely
        // invoke it from the main thread.
        return withContext(dispatcher) {
            localDataSource.getAccountInfo()?.userLoggedStatus
        }
    }

    override fun getLoggedStatusFlow(): Flow<AccountLoggedStatus?> {
        // This path does not switch dispatchers, so the flow runs in the collector's context
        // unless the source flow changes it.
        return localDataSource.getAccountFlow().map { it?.userLoggedStatus }
    }
}
