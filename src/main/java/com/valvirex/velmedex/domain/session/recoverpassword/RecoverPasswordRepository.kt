/*
 * Contract for asking the backend to start a password reset for an email.
 */
package com.valvirex.velmedex.domain.session.recoverpassword

import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface RecoverPasswordRepository {
    fun requestResetPassword(email: String): Flow<Result<Unit, Error>>
}
