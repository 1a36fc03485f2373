/*
 * Performs a password reset request without suspending and returns either success or an AuthError.
 */
package recoverpassword

import app.result.AuthError
import app.result.Result2

interface RecoverPasswordDataSource {
    fun requestResetPassword(email: String): Result2<Unit, AuthError>
}
