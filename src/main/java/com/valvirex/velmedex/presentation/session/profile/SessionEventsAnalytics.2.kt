/*
 * Declares file-private string constants for two screen names, an unknown tier status, a
 * no-biometric value and the guest and return checkout types.
 */
package com.valvirex.velmedex.presentation.session.profile

// Screen names
private const val SCREEN_SIGN_IN = "Sign In"
private const val SCREEN_REGISTER = "Register"

// Tier status
private const val TIER_STATUS_UNKNOWN = "unknown"

// Biometric event values
private const val NO_BIOMETRIC = "no_biometric"

// Checkout type values
private const val GUEST_CHECKOUT_TYPE = "Guest"
private const val RETURN_CHECKOUT_TYPE = "Return"
