/*
 * Adapts two Retrofit service interfaces to OtpResetPasswordDataSource. Each method builds a
 * request body from its arguments, takes the resulting Call from one service and passes it to
 * makeCall from BaseApiService, which returns a Result2 of the response model or AuthError.
 * OtpResetPasswordService handles the MFA options and SMS start, while
 * OtpValidateAndResetPasswordService handles OTP validation and password update.
 */
package passwordreset

import app.otp.reset.OtpResetPasswordDataSource
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.otp.OtpValidationRequestBody
import com.valvirex.velmedex.domain.home.profile.account.otp.RequestOtpOptionsBody
import com.valvirex.velmedex.domain.home.profile.account.otp.RequestPasswordUpdateBody
import com.valvirex.velmedex.domain.home.profile.account.otp.RequestSmsResetBody
import com.valvirex.velmedex.domain.session.otp.model.OtpValidation
import com.valvirex.velmedex.domain.session.otp.model.SmsResetResponse
import com.valvirex.velmedex.domain.session.otp.model.UserResetPasswordOptions
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.MarketCode
import com.valvirex.velmedex.framework.shared.BaseApiService

public class OtpPasswordResetRepository(private val otpResetPasswordService: OtpResetPasswordService,
private val otpValidateAndResetPasswordService: OtpValidateAndResetPasswordService) : BaseApiService(), OtpResetPasswordDataSource
{
    override fun validateOtp(deviceId: String, code: String): Result2<OtpValidation, AuthError> =
            makeCall(otpValidateAndResetPasswordService.validateOtp(OtpValidationRequestBody(deviceId, code)))

    // The market in the body is fixed to MarketCode.US as a string, whatever email is given, and
    // the caller's headers are forwarded unchanged.
    override fun getUserResetPasswordOptions(email: String, headers: Map<String, String>): Result2<UserResetPasswordOptions, AuthError> =
            makeCall(otpResetPasswordService.getMfaOptions(RequestOtpOptionsBody(email, MarketCode.US.toString()), headers))

    // Besides the fixed US market, the channel is hard-coded as "SMS" in the request body.
    override fun startResetPasswordBySms(email: String, headers: Map<String, String>): Result2<SmsResetResponse, AuthError> =
            makeCall(otpResetPasswordService.startSmsReset(RequestSmsResetBody(email, MarketCode.US.toString(), "SMS"), headers))

    // customerId becomes a URL path segment while the OTP session id and new password travel in
    // the body; unlike validateOtp, this call forwards headers.
    override fun updatePasswordWithSensorData(customerId: String, newPassword: String, otpSessionId: String,
                                              headers: Map<String, String>): Result2<Unit, AuthError> =
            makeCall(otpValidateAndResetPasswordService.updatePassword(customerId, RequestPasswordUpdateBody(otpSessionId, newPassword), headers))
}
