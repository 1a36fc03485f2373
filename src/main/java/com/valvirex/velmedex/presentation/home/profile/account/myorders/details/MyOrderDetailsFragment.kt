/*
 * Declares one file-private snackbar timeout constant, 10_000.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

private const val SNACKBAR_TIMEOUT = 10_000
