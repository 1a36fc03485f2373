/*
 * One non-suspending call that turns a RegistrationAccount into a Result holding either the
 * service's AccountRegisteredDTO or an Error. RegisterAccountRepositoryImpl maps it to the domain.
 */
package com.valvirex.velmedex.data.session.register

import app.result.Result
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.domain.home.profile.account.model.AccountRegisteredDTO
import com.valvirex.velmedex.domain.home.profile.account.model.RegistrationAccount

/**
 * Creates a customer account with the registration service.
 */
interface RegisterAccountDataSource {
    fun registerNewAccount(account: RegistrationAccount): Result<AccountRegisteredDTO, Error>
}
