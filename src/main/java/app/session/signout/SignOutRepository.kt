/*
 * Declares a single suspending sign-out call that returns Unit or an Error.
 */
package app.session.signout

import com.valvirex.wallet.barclays.domain.utils.error.Error
import app.result.Result2

interface SignOutRepository {
    suspend fun signOut(): Result2<Unit, Error>
}
