/*
 * Private constants for the promo rewards screen's sign-in request and keyboard sizing.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

private const val EMPTY_STRING = ""
private const val REQUEST_CODE_SIGN_IN = 5879
private const val KEYBOARD_PERCENTAGE_SIZE = 0.15
