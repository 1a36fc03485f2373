/*
 * Declares Retrofit POST endpoints for the reset options, starting an SMS reset and setting a new
 * password through the customer credentials path. Every call forwards a caller-supplied header map
 * along with a JSON-style body.
 */
package com.valvirex.velmedex.framework.session.otp

import com.valvirex.velmedex.domain.home.profile.account.otp.RequestOtpOptionsBody
import com.valvirex.velmedex.domain.home.profile.account.otp.RequestResetPassword
import com.valvirex.velmedex.domain.home.profile.account.otp.RequestSmsResetBody
import com.valvirex.velmedex.domain.session.otp.model.SmsResetResponse
import com.valvirex.velmedex.domain.session.otp.model.UserResetPasswordOptions
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

private const val CUSTOMERS_CREDENTIALS_API_BASE = "commerce/customer-credentials/"
private const val CUSTOMER_ID = "CUSTOMER_ID"
private const val CUSTOMERS_PROFILE_API_BASE = "commerce/customers/mfa/"
/**
 * Both the options path and the start path sit under one shared base, so they resolve to the base
 * followed by "options" or "start".
 */
private const val CUSTOMERS_PROFILE_API_OPTIONS = "${CUSTOMERS_PROFILE_API_BASE}options"
private const val CUSTOMERS_PROFILE_API_START = "${CUSTOMERS_PROFILE_API_BASE}start"
interface OtpResetPasswordService {

    @POST(CUSTOMERS_PROFILE_API_OPTIONS)
    @JvmSuppressWildcards
    fun getUserResetPasswordOptions(
        @Body body: RequestOtpOptionsBody,
        @HeaderMap headers: Map<String, String>
    ): Call<UserResetPasswordOptions>

    @POST(CUSTOMERS_PROFILE_API_START)
    @JvmSuppressWildcards
    fun startResetPasswordBySms(
        @Body body: RequestSmsResetBody,
        @HeaderMap headers: Map<String, String>
    ): Call<SmsResetResponse>

    @POST("$CUSTOMERS_CREDENTIALS_API_BASE{$CUSTOMER_ID}")
    @JvmSuppressWildcards
    fun resetPasswordFromHeadless(
        @Path(CUSTOMER_ID) customerId: String,
        @Body body: RequestResetPassword,
        @HeaderMap headers: Map<String, String>
    ): Call<Unit>
}
