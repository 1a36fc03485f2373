/*
 * Retrofit interface declaring the password-reset POST, whose relative path resolves against the
 * Retrofit instance's base URL.
 */
package com.valvirex.velmedex.framework.session.recoverpassword

import com.valvirex.velmedex.data.body.EmailBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

private const val RESET_PASSWORD_API = "ux/mobile/v1/user/password-reset"

interface RecoverPasswordService {

    @POST(RESET_PASSWORD_API)
    fun requestResetPassword(@Body email: EmailBody): Call<Unit>
}
