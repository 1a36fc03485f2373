/*
 * Logs in a guest by wrapping the email in EmailBody and passing the Call to makeCall. It sends no
 * headers.
 */
package network.services

import com.valvirex.velmedex.data.body.EmailBody
import com.valvirex.velmedex.framework.shared.BaseApiService
import app.shipping3.GuestLoginDataSource

class GuestLoginRemoteSource(private val guestLoginService: GuestLoginApi): BaseApiService(), GuestLoginDataSource  {

    override fun loginGuestUser(email: String) = makeCall(
        guestLoginService.guestLogin(
            emailBody = EmailBody(email)
        )
    )
}
