/*
 * Contract for creating an account from registration data, emitting either the created account or
 * an error as a flow.
 */
package com.valvirex.velmedex.domain.session.register

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.profile.account.model.RegistrationAccount
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface RegisterAccountRepository {
    fun registerNewAccount(account: RegistrationAccount): Flow<Result<Account, Error>>
}
