/*
 * Adapts SessionServiceManager to the domain's SessionServiceManagerWrapper interface; both
 * getters read straight through on every access, so nothing is cached here.
 */
package com.valvirex.velmedex.presentation.session.profile

import com.valvirex.velmedex.domain.home.profile.account.SessionServiceManagerWrapper
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager

class SessionServiceManagerWrapperImpl(private val sessionServiceManager: SessionServiceManager) :
    SessionServiceManagerWrapper {
    override fun getSessionId(): String = sessionServiceManager.getSessionId()
    override fun getUnknownShopperId(): String = sessionServiceManager.getUnknownShopperId()

}
