/*
 * Declares the Retrofit POST endpoints for fetching a user's MFA options and starting an SMS
 * reset, whose Calls OtpPasswordResetRepository runs through makeCall.
 */
package passwordreset

import com.valvirex.velmedex.domain.home.profile.account.otp.RequestOtpOptionsBody
import com.valvirex.velmedex.domain.home.profile.account.otp.RequestSmsResetBody
import com.valvirex.velmedex.domain.session.otp.model.SmsResetResponse
import com.valvirex.velmedex.domain.session.otp.model.UserResetPasswordOptions
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Paths are relative and resolve against the base URL of the Retrofit instance that builds this
 * interface; HeaderMap entries become request headers.
 */
interface OtpResetPasswordService
{
    /*
        Start password reset by SMS.
     */
    @POST( "commerce/customers/mfa/start" )
    fun startSmsReset( @Body body: RequestSmsResetBody, @HeaderMap headers: Map<String, String> ): Call<SmsResetResponse>

    /*
        Fetches the mfa options for the specific user.
     */
    @POST( "commerce/customers/mfa/options" )
    fun getMfaOptions(@Body body: RequestOtpOptionsBody, @HeaderMap headers: Map<String, String>): Call<UserResetPasswordOptions>
}
