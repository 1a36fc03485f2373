/*
 * Retrofit interface that declares the GET request for the user's authentication status, with the
 * response body mapped into AuthenticationStatus.
 */
package com.valvirex.velmedex.framework.home.profile.account.status

import com.valvirex.velmedex.domain.home.buy.model.AuthenticationStatus

import retrofit2.Call
import retrofit2.http.GET

/**
 * The path is relative, so Retrofit resolves it against the base URL.
 */
private const val AUTHENTICATION_STATUS_API = "ux/mobile/v1/user/authentication-status"

interface AuthenticationStatusService {

    @GET(AUTHENTICATION_STATUS_API)
    fun getAuthenticationStatus(): Call<AuthenticationStatus>
}
