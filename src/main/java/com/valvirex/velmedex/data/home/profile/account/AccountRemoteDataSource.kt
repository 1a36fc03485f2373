/*
 * Declares registration of a new account with a remote service, sending the caller's headers and
 * returning the created Account or an Error.
 */
package com.valvirex.velmedex.data.home.profile.account

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface AccountRemoteDataSource {
    suspend fun registerNewAccount(
        account: Account,
        microservicesHeader: Map<String, String>
    ): Result<Account, Error>
}
