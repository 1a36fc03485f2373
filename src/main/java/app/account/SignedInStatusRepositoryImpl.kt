/*
 * Derives the signed-in status from the locally stored account, either as a stream or as a one-off
 * read. A null account yields a null status in both paths.
 */
package app.account

import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import app.domain.account.AccountRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class SignedInStatusRepositoryImpl(
    private val localDataSource: LocalAccountDataSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AccountRepository {

    override fun getLoggedStatusFlow(): Flow<AccountLoggedStatus?> {
        return localDataSource.getAccountFlow().map { it?.userLoggedStatus }
    }

    override suspend fun getLoggedStatus(): AccountLoggedStatus? {
        // Only the one-off read is moved onto the injected dispatcher, which is IO by default. The
        // flow above is returned without a dispatcher switch.
        return withContext(dispatcher) { localDataSource.getAccount()?.userLoggedStatus }
    }
}
