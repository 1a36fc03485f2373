/*
 * Declares private constants: zero padding, and this fragment's name as a log caller value.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

private const val NO_PADDING = 0
private const val LOG_CALLED_FROM_VALUE = "SignInNativeFragment"
