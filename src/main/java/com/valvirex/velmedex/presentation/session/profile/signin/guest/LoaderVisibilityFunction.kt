/*
 * Forwards each loader visibility flag to GuestSignInFragment.onDisplayLoader.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

class LoaderVisibilityFunction(private val fragment: GuestSignInFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.onDisplayLoader(p1)
    }
}
