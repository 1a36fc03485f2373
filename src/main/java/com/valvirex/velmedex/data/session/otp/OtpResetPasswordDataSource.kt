/*
 * Contract for the calls behind an OTP-driven password reset, each returning a model or Unit on
 * success and an Error otherwise.
 */
package com.valvirex.velmedex.data.session.otp

import com.valvirex.velmedex.domain.session.otp.model.OtpValidation
import com.valvirex.velmedex.domain.session.otp.model.SmsResetResponse
import com.valvirex.velmedex.domain.session.otp.model.UserResetPasswordOptions
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface OtpResetPasswordDataSource {
    fun resetPassword(customerId: String, newPassword: String, otpSessionId: String, brand: String, headers: Map<String, String>): Result<Unit, Error>
    fun startResetPasswordBySms(email: String, headers: Map<String, String>): Result<SmsResetResponse, Error>
    fun getUserResetPasswordOptions(email: String, headers: Map<String, String>): Result<UserResetPasswordOptions, Error>
    /**
     * Unlike resetPassword, it takes no brand parameter.
     */
    fun updatePasswordWithSensorData(customerId: String, newPassword: String, otpSessionId: String, headers: Map<String, String>): Result<Unit, Error>
    /**
     * This is the only call without a headers map, and it is keyed on a device id and code.
     */
    fun validateOtp(deviceId: String, code: String): Result<OtpValidation, Error>
}
