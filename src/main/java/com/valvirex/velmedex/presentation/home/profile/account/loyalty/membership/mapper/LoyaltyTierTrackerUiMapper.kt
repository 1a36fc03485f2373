/*
 * Declares file-private constants: zero, one hundred, and the tier names CORE, ENTHUSIAST and
 * ICON.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper

private const val ZERO = 0

private const val ONE_HUNDRED = 100

private const val CORE = "CORE"
private const val ENTHUSIAST = "ENTHUSIAST"
private const val ICON = "ICON"
