/*
 * Adapts the registration data source to the domain layer. Each collection makes one
 * registerNewAccount call, converts a successful DTO to an Account and passes a failure on to the
 * collector.
 */
package com.valvirex.velmedex.data.session.register

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.profile.account.model.RegistrationAccount
import com.valvirex.velmedex.domain.session.register.RegisterAccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegisterAccountRepositoryImpl(
    private val registerAccountDataSource: RegisterAccountDataSource
) : RegisterAccountRepository {

    /**
     * Cold flow: registers on each collection and emits the created account, or the failure unchanged.
     */
    override fun registerNewAccount(account: RegistrationAccount): Flow<Result<Account, Error>> = flow {
        // Only the Success branch maps, so accountRegisteredToDomain never runs for a Failure.
        when (val result = registerAccountDataSource.registerNewAccount(account)) {
            is Success -> emit(Success(result.value.accountRegisteredToDomain()))
            is Failure -> emit(result)
        }
    }
}
