/*
 * Declares the guest-login POST, which sends an email and expects no response body.
 */
package network.services

import com.valvirex.velmedex.data.body.EmailBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface GuestLoginApi {
    @POST("ux/mobile/v1/user/guest-login")
    fun guestLogin(
        @Body emailBody: EmailBody
    ): Call<Unit>
}
