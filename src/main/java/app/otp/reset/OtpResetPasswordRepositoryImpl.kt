/*
 * Exposes the OTP reset data source as OtpResetPasswordRepository by wrapping each call in a cold
 * flow that emits one Result2 and then completes. The data source methods do not suspend, so each
 * one runs in the collector's coroutine context at collection time, and the caller picks the
 * dispatcher with flowOn or by where it collects. Collecting the same flow twice sends the request
 * twice.
 */
package app.otp.reset

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.session.otp.model.OtpValidation
import com.valvirex.velmedex.domain.session.otp.model.SmsResetResponse
import com.valvirex.velmedex.domain.session.otp.model.UserResetPasswordOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import passwordreset2.OtpResetPasswordRepository

/**
 * Repository implementation for OTP-based password reset orchestration.
 * Delegates to the data source.
 *
 * Flow emissions are single-value (no multi-value reactive behavior).
 */
class OtpResetPasswordRepositoryImpl(
    private val otpResetPasswordDataSource: OtpResetPasswordDataSource
) : OtpResetPasswordRepository {

    override fun validateOtp(
        deviceId: String,
        code: String
    ): Flow<Result2<OtpValidation, AuthError>> = flow {
        // Named arguments keep deviceId and code in their right places, since both are Strings.
        emit(otpResetPasswordDataSource.validateOtp(
            deviceId = deviceId,
            code = code
        ))
    }

    override fun getUserResetPasswordOptions(
        email: String,
        headers: Map<String, String>
    ): Flow<Result2<UserResetPasswordOptions, AuthError>> = flow {
        // The headers are forwarded without any added or filtered entries.
        emit(otpResetPasswordDataSource.getUserResetPasswordOptions(
            email = email,
            headers = headers
        ))
    }

    override fun startResetPasswordBySms(
        email: String,
        headers: Map<String, String>
    ): Flow<Result2<SmsResetResponse, AuthError>> = flow {
        // Like the other methods, this emits whatever the data source returns and does not map or
        // retry an AuthError.
        emit(otpResetPasswordDataSource.startResetPasswordBySms(
            email = email,
            headers = headers
        ))
    }

    override fun updatePasswordWithSensorData(
        customerId: String,
        newPassword: String,
        otpSessionId: String,
        headers: Map<String, String>
    ): Flow<Result2<Unit, AuthError>> = flow {
        // Named arguments matter here because customerId, newPassword and otpSessionId are all
        // Strings, so a positional mix-up would still compile.
        emit(otpResetPasswordDataSource.updatePasswordWithSensorData(
            customerId = customerId,
            newPassword = newPassword,
            otpSessionId = otpSessionId,
            headers = headers
        ))
    }
}
