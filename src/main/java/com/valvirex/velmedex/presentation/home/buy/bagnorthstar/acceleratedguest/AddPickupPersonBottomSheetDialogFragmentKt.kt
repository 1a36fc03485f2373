/*
 * Private constants for the pickup-person bottom sheet: zero, and a keyboard percentage size of
 * 0.15.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

private const val ZERO_CONSTANT = 0
private const val KEYBOARD_PERCENTAGE_SIZE = 0.15
