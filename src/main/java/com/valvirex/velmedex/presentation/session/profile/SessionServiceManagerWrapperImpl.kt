/*
 * Adapts SessionServiceManager to the domain's SessionServiceManagerWrapper interface; both
 * properties read straight through on every access, so nothing is cached here.
 */
package com.valvirex.velmedex.presentation.session.profile

import com.valvirex.velmedex.domain.home.profile.account.SessionServiceManagerWrapper
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager

class SessionServiceManagerWrapperImpl(private val sessionServiceManager: SessionServiceManager) :
    SessionServiceManagerWrapper {
    override val sessionId: String
        get() = sessionServiceManager.sessionId
    override val unknownShopperId: String
        get() = sessionServiceManager.unknownShopperId

}
