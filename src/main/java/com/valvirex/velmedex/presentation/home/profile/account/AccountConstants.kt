/*
 * Shared account-screen constants: labels, zero elevation and stroke, and a sign-in request code.
 */
package com.valvirex.velmedex.presentation.home.profile.account

internal const val ACCOUNT = "Account"
internal const val NO_ELEVATION = 0f
internal const val NO_STROKE_WIDTH = 0
internal const val REQUEST_CODE_SIGN_IN = 5879
internal const val FAVOURITES_LOCATION = "My Favorites"
