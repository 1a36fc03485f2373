/*
 * Adapts the OTP password reset data source to two Retrofit services. One service handles reset
 * options, starting an SMS reset and the password reset endpoint. The other validates OTP codes
 * and updates the password. Each method builds the request body from plain parameters and hands
 * the Retrofit Call to the inherited makeCall. It returns the Result from makeCall unchanged. The
 * usual order is to fetch the options, start the SMS reset, validate the OTP, and then reset or
 * update the password with the OTP session id.
 */
package com.valvirex.velmedex.framework.session.otp

import com.valvirex.velmedex.data.session.otp.OtpResetPasswordDataSource
import com.valvirex.velmedex.domain.home.profile.account.otp.OtpValidationRequestBody
import com.valvirex.velmedex.domain.home.profile.account.otp.RequestOtpOptionsBody
import com.valvirex.velmedex.domain.home.profile.account.otp.RequestPasswordUpdateBody
import com.valvirex.velmedex.domain.home.profile.account.otp.RequestResetPassword
import com.valvirex.velmedex.domain.home.profile.account.otp.RequestSmsResetBody
import com.valvirex.velmedex.domain.session.otp.model.OtpValidation
import com.valvirex.velmedex.domain.session.otp.model.SmsResetResponse
import com.valvirex.velmedex.domain.session.otp.model.UserResetPasswordOptions
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.MarketCode
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

/**
 * Reset type sent in every SMS reset request. This data source never starts any other type.
 */
private const val RESET_TYPE = "SMS"
class OtpResetPasswordDataSourceImpl(
    private val otpResetPasswordService: OtpResetPasswordService,
    private val otpValidateAndResetPasswordService: OtpValidateAndResetPasswordService,
) : ErrorHandlerDataSource(), OtpResetPasswordDataSource {

    /**
     * The country is always set to MarketCode.US, whatever the caller wants. The caller's headers
     * are forwarded as given.
     */
    override fun getUserResetPasswordOptions(
        email: String,
        headers: Map<String, String>
    ): Result<UserResetPasswordOptions, Error> {
        return makeCall(
            otpResetPasswordService.getUserResetPasswordOptions(
                RequestOtpOptionsBody(
                    emailAddress = email,
                    marketCode = MarketCode.US.toString()
                ),
                headers = headers
            )
        )
    }

    /**
     * Uses the same fixed US country as getUserResetPasswordOptions, plus the constant SMS reset
     * type.
     */
    override fun startResetPasswordBySms(
        email: String,
        headers: Map<String, String>
    ): Result<SmsResetResponse, Error> {
        return makeCall(
            otpResetPasswordService.startResetPasswordBySms(
                RequestSmsResetBody(
                    emailAddress = email,
                    marketCode = MarketCode.US.toString(),
                    mfaType = RESET_TYPE
                ),
                headers
            )
        )
    }

    /**
     * Goes through the validate-and-reset service, and this call carries no extra headers. The
     * returned OtpValidation holds what later password calls need.
     */
    override fun validateOtp(
        deviceId: String,
        code: String
    ): Result<OtpValidation, Error> {
        return makeCall(
            otpValidateAndResetPasswordService.validateOtp(
                OtpValidationRequestBody(
                    deviceId = deviceId,
                    code = code
                )
            )
        )
    }

    /**
     * Goes to the customer credentials endpoint, with customerId as a path segment. The OTP
     * session id, new password and brand travel in the body.
     */
    override fun resetPassword(
        customerId: String,
        newPassword: String,
        otpSessionId: String,
        brand: String,
        headers: Map<String, String>,
    ): Result<Unit, Error> {
        return makeCall(
            otpResetPasswordService.resetPasswordFromHeadless(
                customerId = customerId,
                body = RequestResetPassword(
                    otpSession = otpSessionId,
                    newPassword = newPassword,
                    brandCode = brand
                ),
                headers = headers,
            )
        )
    }

    /**
     * Goes to the OTP password update endpoint instead. Its body holds only the password and the
     * OTP session id, with no brand. customerId is again a path segment, and the caller's headers
     * are forwarded.
     */
    override fun updatePasswordWithSensorData(
        customerId: String,
        newPassword: String,
        otpSessionId: String,
        headers: Map<String, String>
    ): Result<Unit, Error> {
        return makeCall(
            otpValidateAndResetPasswordService.resetPasswordFromMicroservices(
                customerId,
                RequestPasswordUpdateBody(
                    newPassword = newPassword,
                    otpSession = otpSessionId
                ),
                headers = headers,

                )
        )
    }
}
