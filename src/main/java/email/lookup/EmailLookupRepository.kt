/*
 * Declares an email lookup whose flow reports only success (Unit) or an AuthError.
 */
package email.lookup

import app.result.AuthError
import app.result.Result2
import kotlinx.coroutines.flow.Flow

interface EmailLookupRepository {
    fun lookupEmail(email: String): Flow<Result2<Unit, AuthError>>
}
