/*
 * Exposes the authentication library's service managers to the rest of the app through a
 * container. Each property forwards to the same-named member of FrameworkInjection, so the
 * container stores nothing itself.
 */
package com.valvirex.velmedex.di.containers.authentication

import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.wallet.authentication.app.config.gateway.services.ApiKeyServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.LocalAccessTokenServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.RefreshTokenServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.UnauthenticatedTokenServiceManager

/**
 * Extends BaseContainer but adds no fields, so creating several instances does not duplicate any
 * manager held here.
 */
class AuthenticationLibraryContainer : BaseContainer() {

    /**
     * This is a custom getter rather than an initializer, so FrameworkInjection is read on every
     * access instead of once when the container is constructed.
     */
    val authenticationServiceManager: AuthenticationServiceManager
        get() = FrameworkInjection.authenticationServiceManager

    val sessionServiceManager: SessionServiceManager
        get() = FrameworkInjection.sessionServiceManager

    val unauthenticatedTokenServiceManager: UnauthenticatedTokenServiceManager
        get() = FrameworkInjection.unauthenticatedTokenServiceManager

    val refreshTokenServiceManager: RefreshTokenServiceManager
        get() = FrameworkInjection.refreshTokenServiceManager

    val localAccessTokenServiceManager: LocalAccessTokenServiceManager
        get() = FrameworkInjection.localAccessTokenServiceManager

    /**
     * Like the other properties, this adds no checks or wrapping to what FrameworkInjection
     * supplies.
     */
    val apiKeyServiceManager: ApiKeyServiceManager
        get() = FrameworkInjection.apiKeyServiceManager
}
