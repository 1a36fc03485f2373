/*
 * Adapts the data source's blocking email lookup into the Flow that EmailLookupRepository
 * requires.
 */
package emaillookup

import app.result.AuthError
import app.result.Result2
import email.lookup.EmailLookupRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EmailLookupRepositoryImpl(private val emailLookupDataSource: EmailLookupDataSource) : EmailLookupRepository {

    override fun lookupEmail(email: String): Flow<Result2<Unit, AuthError>> {
        // The flow is cold, so the lookup runs again on every collection and emits exactly one
        // result.
        return flow {
            emit(emailLookupDataSource.lookupEmail(email))
        }
    }
}
