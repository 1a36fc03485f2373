package passwordreset2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.session.otp.model.OtpValidation
import com.valvirex.velmedex.domain.session.otp.model.SmsResetResponse
import com.valvirex.velmedex.domain.session.otp.model.UserResetPasswordOptions
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for OTP-based forgot/reset password operations.
 */
interface OtpResetPasswordRepository {

    /**
     * Request a password reset.
     */
    fun requestPasswordReset(
        email: String,
        headers: Map<String, String>
    ): Flow<Result2<UserResetPasswordOptions, AuthError>>

    /**
     * Reset the password with a new password.
     */
    fun resetPassword(
        customerId: String,
        newPassword: String,
        otpSessionId: String,
        headers: Map<String, String>
    ): Flow<Result2<Unit, AuthError>>

    /**
     * Request an SMS reset.
     */
    fun requestSmsReset(
        email: String,
        headers: Map<String, String>
    ): Flow<Result2<SmsResetResponse, AuthError>>

    /**
     * Validate an SMS OTP.
     */
    fun validateOtp(
        deviceId: String,
        code: String
    ): Flow<Result2<OtpValidation, AuthError>>
}
