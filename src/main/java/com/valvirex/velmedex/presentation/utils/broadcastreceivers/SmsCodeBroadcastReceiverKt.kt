/*
 * Private index bounds, 0 and 6, for the OTP span of a text.
 */
package com.valvirex.velmedex.presentation.utils.broadcastreceivers

private const val OTP_START_INDEX = 0

private const val OTP_END_INDEX = 6
