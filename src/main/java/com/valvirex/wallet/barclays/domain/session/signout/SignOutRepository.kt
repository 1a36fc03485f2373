/*
 * Contract for ending the current session, returning Unit on success or an Error.
 */
package com.valvirex.wallet.barclays.domain.session.signout

import app.result.Result
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface SignOutRepository {
    suspend fun signOut(): Result<Unit, Error>
}
