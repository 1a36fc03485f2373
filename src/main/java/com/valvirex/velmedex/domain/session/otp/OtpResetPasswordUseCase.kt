/*
 * Runs the OTP password-reset steps over the repository. Each public method calls one repository
 * step and adds any fixed headers. It then returns the flow with errors caught, upstream work
 * moved to dispatcher and results conflated. The options and SMS calls carry an app-name header,
 * while the password update carries a method-override header that requests PATCH.
 */
package com.valvirex.velmedex.domain.session.otp

import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

/**
 * Header pair that identifies the Android app on the options and SMS calls.
 */
private const val HEADER_APP_NAME_KEY = "x-app-name"

private const val HEADER_APP_NAME_VALUE = "MOBILE_APP_ANDROID"

/**
 * Method-override header pair sent with the password update so the request is treated as PATCH.
 */
private const val HEADER_HTTP_OVERRIDE = "X-HTTP-Method-Override"

private const val HEADER_HTTP_OVERRIDE_VALUE = "PATCH"

class OtpResetPasswordUseCase(
    private val otpResetPasswordRepository: OtpResetPasswordRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getUserResetPasswordOptions(email: String) = otpResetPasswordRepository
        .validateEmailAndFetchResetOptions(email, getAdditionalHeadersCommerce())
        .catchWithUnknownError()
        .flowOn(dispatcher)
        .conflate()

    /**
     * Builds a new map on each call, so callers never share or change a common instance.
     */
    private fun getAdditionalHeadersCommerce(): HashMap<String, String> {
        val additionalHeaders = HashMap<String, String>()
        additionalHeaders[HEADER_APP_NAME_KEY] = HEADER_APP_NAME_VALUE
        return additionalHeaders
    }

    private fun getAdditionalHeadersCustomerCredentials(): HashMap<String, String> {
        val additionalHeaders = HashMap<String, String>()
        additionalHeaders[HEADER_HTTP_OVERRIDE] = HEADER_HTTP_OVERRIDE_VALUE
        return additionalHeaders
    }

    fun startSmsResetPassword(email: String) = otpResetPasswordRepository
        .startResetPasswordBySms(email, getAdditionalHeadersCommerce())
        .catchWithUnknownError()
        .flowOn(dispatcher)
        .conflate()

    /**
     * Unlike the other steps, validation sends no extra headers.
     */
    fun validateOtp(deviceId: String, code: String) = otpResetPasswordRepository
        .validateOtp(deviceId, code)
        .catchWithUnknownError()
        .flowOn(dispatcher)
        .conflate()

    /**
     * Sends the update through updatePasswordWithSensorData with the method-override header, not
     * through the repository's resetPassword.
     */
    fun resetPassword(
        customerId: String,
        newPassword: String,
        otpSessionId: String,
        brand: String
    ) = otpResetPasswordRepository
        .updatePasswordWithSensorData(
            customerId,
            newPassword,
            otpSessionId,
            getAdditionalHeadersCustomerCredentials()
        )
        .catchWithUnknownError()
        .flowOn(dispatcher)
        .conflate()
}
