/*
 * Builds the password-reset flows by calling the repository, piping each result through
 * ResultMapper.mapResult, running the upstream on the injected dispatcher (IO by default) and
 * conflating emissions. The reset request and the SMS request carry an app-name header. The
 * password change carries a method-override header, and OTP validation sends no headers. A fresh
 * header map is built for each call.
 */
package passwordreset2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.session.otp.model.OtpValidation
import com.valvirex.velmedex.domain.session.otp.model.SmsResetResponse
import com.valvirex.velmedex.domain.session.otp.model.UserResetPasswordOptions
import kotlinx.coroutines.flow.conflate
import java.util.HashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.result.ResultMapper

/**
 * Use case for OTP-based forgot/reset password.
 */
class OtpResetPasswordUseCase(
    private val otpResetPasswordRepository: OtpResetPasswordRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Used by requestPasswordReset and requestSmsReset. A new map per call means one request's
     * headers are never shared with another.
     */
    private fun appNameHeaders() = HashMap<String, String>().apply {
        put("x-app-name", "MOBILE_APP_ANDROID")
    }

    /**
     * Sent only with resetPassword. The override header asks the server to treat the request as a
     * PATCH.
     */
    private fun methodOverrideHeaders() = HashMap<String, String>().apply {
        put("X-HTTP-Method-Override", "PATCH")
    }

    /**
     * Request a password reset.
     */
    fun requestPasswordReset(email: String): Flow<Result2<UserResetPasswordOptions, AuthError>> {
        // flowOn moves the repository work onto the dispatcher. conflate lets a slow collector
        // skip to the latest result.
        return ResultMapper.mapResult(otpResetPasswordRepository.requestPasswordReset(email, appNameHeaders()))
            .flowOn(dispatcher)
            .conflate()
    }

    /**
     * Reset the password with a new password and OTP session ID.
     */
    fun resetPassword(
        customerId: String,
        newPassword: String,
        otpSessionId: String,
        brand: String
    ): Flow<Result2<Unit, AuthError>> {
        return ResultMapper.mapResult(
            otpResetPasswordRepository.resetPassword(customerId, newPassword, otpSessionId, methodOverrideHeaders())
        )
            .flowOn(dispatcher)
            .conflate()
    }

    /**
     * Request an SMS reset for the given email.
     */
    fun requestSmsReset(email: String): Flow<Result2<SmsResetResponse, AuthError>> {
        return ResultMapper.mapResult(otpResetPasswordRepository.requestSmsReset(email, appNameHeaders()))
            .flowOn(dispatcher)
            .conflate()
    }

    /**
     * Validate an SMS OTP code.
     */
    fun validateOtp(deviceId: String, code: String): Flow<Result2<OtpValidation, AuthError>> {
        // Unlike the other calls, OTP validation passes no extra headers to the repository.
        return ResultMapper.mapResult(otpResetPasswordRepository.validateOtp(deviceId, code))
            .flowOn(dispatcher)
            .conflate()
    }
}
