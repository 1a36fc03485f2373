/*
 * Passes registration data to the repository and returns its flow, with failures routed through
 * catchWithUnknownError, the upstream work moved onto the dispatcher and results conflated. The
 * dispatcher defaults to IO and is exposed as a public property.
 */
package com.valvirex.velmedex.domain.session.register

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.profile.account.model.RegistrationAccount
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class RegisterAccountUseCase(
    private val repository: RegisterAccountRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun registerNewAccount(account: RegistrationAccount): Flow<Result<Account, Error>> {
        return repository.registerNewAccount(account)
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

}
