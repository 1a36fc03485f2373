/*
 * Registers a new account: the domain RegistrationAccount is converted to a NewAccountDTO request
 * body, posted through RegisterAccountService, and the returned AccountRegisteredDTO or failure is
 * wrapped in a Result by the inherited makeCall.
 */
package com.valvirex.velmedex.framework.session.register

import com.valvirex.velmedex.data.session.register.RegisterAccountDataSource
import com.valvirex.velmedex.domain.home.profile.account.model.AccountRegisteredDTO
import com.valvirex.velmedex.domain.home.profile.account.model.NewAccountDTO
import com.valvirex.velmedex.domain.home.profile.account.model.RegistrationAccount
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class RegisterAccountDataSourceImpl(private val registerAccountService: RegisterAccountService) : ErrorHandlerDataSource(), RegisterAccountDataSource {

    override fun registerNewAccount(account: RegistrationAccount): Result<AccountRegisteredDTO, Error> {
        // Errors come from parseError, so for example a failed response whose body holds code 1001
        // and a message becomes Error.EmailAlreadyAssociated.
        return makeCall(registerAccountService.registerNewAccount(NewAccountDTO.domainToNewAccountDTO(account.account)))
    }
}
