/*
 * Declares the Retrofit endpoints that validate an OTP code and update a customer's password under
 * a shared OTP path prefix. Path constants sit in a companion object, where other code can read
 * them.
 */
package com.valvirex.velmedex.framework.session.otp

import com.valvirex.velmedex.domain.home.profile.account.otp.OtpValidationRequestBody
import com.valvirex.velmedex.domain.home.profile.account.otp.RequestPasswordUpdateBody
import com.valvirex.velmedex.domain.session.otp.model.OtpValidation
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

private const val CUSTOMER_ID = "CUSTOMER_ID"
private const val PATH_OTP = "ux/mobile/v1/user/otp/"

interface OtpValidateAndResetPasswordService {

    companion object {
        /**
         * PATH_OTP already ends in a slash, so these paths resolve to
         * "ux/mobile/v1/user/otp/validate" and "ux/mobile/v1/user/otp/password-update".
         */
        const val OTP_VALIDATION_API = "${PATH_OTP}validate"
        const val OTP_PASSWORD_UPDATE_API = "${PATH_OTP}password-update"
    }

    @POST(OTP_VALIDATION_API)
    @JvmSuppressWildcards
    fun validateOtp(
        @Body body: OtpValidationRequestBody,
    ): Call<OtpValidation>

    /**
     * Adds the slash before the id placeholder. For example, the id "abc" gives
     * "ux/mobile/v1/user/otp/password-update/abc".
     */
    @POST("$OTP_PASSWORD_UPDATE_API/{$CUSTOMER_ID}")
    @JvmSuppressWildcards
    fun resetPasswordFromMicroservices(
        @Path(CUSTOMER_ID) customerId: String,
        @Body body: RequestPasswordUpdateBody,
        @HeaderMap headers: Map<String, String>
    ): Call<Unit>
}
