package com.valvirex.velmedex.data.session.recoverpassword

import app.result.Result
import com.valvirex.common.utils.domain.Error

/**
 * Asks the service to send the password reset message for an email address.
 */
interface RecoverPasswordDataSource {
    fun requestResetPassword(email: String): Result<Unit, Error>
}
