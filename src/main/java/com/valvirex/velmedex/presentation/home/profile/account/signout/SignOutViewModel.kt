/*
 * Declares the SignOutViewModel string used as the calling-class key.
 */
package com.valvirex.velmedex.presentation.home.profile.account.signout

private const val CALLED_FROM_CLASS_KEY = "SignOutViewModel"
