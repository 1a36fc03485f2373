/*
 * Declares the suspending call that revokes a refresh token and reports Unit or an Error.
 */
package com.valvirex.wallet.barclays.data.session.signout

import app.result.Result
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface SignOutDataSource {
  suspend fun revokeAuthToken(refreshToken: String): Result<Unit, Error>
}
