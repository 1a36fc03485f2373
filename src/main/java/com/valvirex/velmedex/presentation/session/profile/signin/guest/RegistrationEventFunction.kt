/*
 * Forwards each SessionSharedViewModel registration event to
 * GuestWebViewSignInFragment.onRegistrationEvent, so it fits wherever a plain function is
 * expected.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

import presentation.shared.SessionSharedViewModel

class RegistrationEventFunction(private val fragment: GuestWebViewSignInFragment) : (SessionSharedViewModel.RegistrationEvent) -> Unit {
    override fun invoke(p1: SessionSharedViewModel.RegistrationEvent) {
        fragment.onRegistrationEvent(p1)
    }
}
