/*
 * Declares a file-private integer constant equal to zero.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

private const val ZERO = 0
