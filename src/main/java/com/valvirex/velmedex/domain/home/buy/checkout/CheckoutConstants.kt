/*
 * Defines one compile-time string key that callers share instead of repeating the literal.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

const val FROM_GUEST_OR_NEW_USER_KEY = "fromGuestOrNewUser"
