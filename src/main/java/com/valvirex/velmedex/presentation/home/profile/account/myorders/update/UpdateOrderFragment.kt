/*
 * Holds private constants: a zero margin and two fixed navigation label strings.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.update

private const val NO_MARGIN = 0
private const val GOING_TO_REVIEW = "Going to review update"
private const val GOING_TO_SHIP = "Going to shipping information"
