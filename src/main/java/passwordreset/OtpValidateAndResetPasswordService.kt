package passwordreset

import com.valvirex.velmedex.domain.home.profile.account.otp.OtpValidationRequestBody
import com.valvirex.velmedex.domain.home.profile.account.otp.RequestPasswordUpdateBody
import com.valvirex.velmedex.domain.session.otp.model.OtpValidation
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.POST

/**
 * Both endpoints sit under ux/mobile/v1/user/otp. Only updatePassword takes headers, and Retrofit
 * URL-encodes customerId into {CUSTOMER_ID}.
 */
interface OtpValidateAndResetPasswordService
{
    /*
        Sends the OTP code to be validated.
     */
    @POST("ux/mobile/v1/user/otp/validate")
    fun validateOtp(@Body body: OtpValidationRequestBody): Call<OtpValidation>

    /*
        Updates the password for the specific user with the new password and otp session id
     */
    @POST("ux/mobile/v1/user/otp/password-update/{CUSTOMER_ID}")
    fun updatePassword(@Path("CUSTOMER_ID")  customerId: String, @Body requestPasswordUpdateBody: RequestPasswordUpdateBody,
        @HeaderMap headers: Map<String, String>): Call<Unit>
}
