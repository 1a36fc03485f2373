/*
 * Declares a synchronous email lookup that returns Result2 of Unit or AuthError.
 */
package emaillookup

import app.result.AuthError
import app.result.Result2

interface EmailLookupDataSource {
    fun lookupEmail(email: String): Result2<Unit, AuthError>
}
