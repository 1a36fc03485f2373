/*
 * Defines points status constants and a case-insensitive parser for Y flags.
 */
package com.valvirex.profile.loyalty.data.mapper

private const val POINTS_RESPONSE_STATUS_ACTIVE = "active"

private const val POINTS_RESPONSE_STATUS_PENDING = "pending"

private const val POINTS_RESPONSE_STATUS_REDEEMED = "redeemed"

private const val YES = "Y"

/**
 * Lowercase "y" also yields true.
 */
private fun String.toBoolean() = this.equals(YES, true)
