/*
 * Contract for the OTP password-reset steps: fetch reset options for an email, start an SMS reset,
 * validate a code and set the new password. Each step returns a Flow of Result that carries either
 * the step's model or an Error.
 */
package com.valvirex.velmedex.domain.session.otp

import com.valvirex.velmedex.domain.session.otp.model.OtpValidation
import com.valvirex.velmedex.domain.session.otp.model.SmsResetResponse
import com.valvirex.velmedex.domain.session.otp.model.UserResetPasswordOptions
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface OtpResetPasswordRepository {

    /**
     * headers holds extra request headers from the caller, and the use case passes the app-name
     * header here.
     */
    fun validateEmailAndFetchResetOptions(
        email: String,
        headers: Map<String, String>
    ): Flow<Result<UserResetPasswordOptions, Error>>

    fun startResetPasswordBySms(
        email: String,
        headers: Map<String, String>
    ): Flow<Result<SmsResetResponse, Error>>

    fun validateOtp(deviceId: String, code: String): Flow<Result<OtpValidation, Error>>

    fun resetPassword(
        customerId: String,
        newPassword: String,
        otpSessionId: String,
        brand: String,
        headers: Map<String, String>
    ): Flow<Result<Unit, Error>>

    /**
     * Unlike resetPassword, headers is nullable here, so callers may send none.
     */
    fun updatePasswordWithSensorData(
        customerId: String,
        newPassword: String,
        otpSessionId: String,
        headers: Map<String, String>?
    ): Flow<Result<Unit, Error>>
}
