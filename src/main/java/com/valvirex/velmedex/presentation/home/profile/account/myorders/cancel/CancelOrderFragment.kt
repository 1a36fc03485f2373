/*
 * Defines NO_MARGIN, a zero constant visible only inside this file.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

private const val NO_MARGIN = 0
