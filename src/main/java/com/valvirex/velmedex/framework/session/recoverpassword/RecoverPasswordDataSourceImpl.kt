/*
 * Sends a password-reset request for an email through RecoverPasswordService and returns the
 * outcome as a Result, with failures mapped by the inherited parseError.
 */
package com.valvirex.velmedex.framework.session.recoverpassword

import com.valvirex.velmedex.data.body.EmailBody
import com.valvirex.velmedex.data.session.recoverpassword.RecoverPasswordDataSource
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class RecoverPasswordDataSourceImpl(private val recoverPasswordService: RecoverPasswordService) :
    ErrorHandlerDataSource(), RecoverPasswordDataSource {

    override fun requestResetPassword(email: String): Result<Unit, Error> {
        // The plain address is wrapped in EmailBody because the service method takes an EmailBody
        // as its request body.
        return makeCall(recoverPasswordService.requestResetPassword(EmailBody(email)))
    }

}
