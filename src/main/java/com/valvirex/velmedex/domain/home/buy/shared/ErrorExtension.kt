/*
 * True only for AuthenticationNeeded or SignInRequired errors; false for any other Error.
 */
package com.valvirex.velmedex.domain.home.buy.shared

import com.valvirex.common.utils.domain.Error

fun Error.isGuestOrAuthenticatedSignInRequired(): Boolean {
    return this is Error.AuthenticationNeeded || this is Error.SignInRequired
}
