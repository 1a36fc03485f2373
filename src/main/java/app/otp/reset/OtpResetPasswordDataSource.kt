/*
 * Declares the synchronous, non-suspending calls behind OTP password reset. Each call returns a
 * Result2 that holds either its success model or an AuthError, and OtpResetPasswordRepositoryImpl
 * wraps each one in a flow.
 */
package app.otp.reset

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.session.otp.model.OtpValidation
import com.valvirex.velmedex.domain.session.otp.model.SmsResetResponse
import com.valvirex.velmedex.domain.session.otp.model.UserResetPasswordOptions

/**
 * Data source interface for OTP reset password operations.
 */
interface OtpResetPasswordDataSource {
    fun validateOtp(
        deviceId: String,
        code: String
    ): Result2<OtpValidation, AuthError>

    fun getUserResetPasswordOptions(
        email: String,
        headers: Map<String, String>
    ): Result2<UserResetPasswordOptions, AuthError>

    fun startResetPasswordBySms(
        email: String,
        headers: Map<String, String>
    ): Result2<SmsResetResponse, AuthError>

    /**
     * On success the result carries only Unit, so a caller can tell only success from the
     * AuthError.
     */
    fun updatePasswordWithSensorData(
        customerId: String,
        newPassword: String,
        otpSessionId: String,
        headers: Map<String, String>
    ): Result2<Unit, AuthError>
}
