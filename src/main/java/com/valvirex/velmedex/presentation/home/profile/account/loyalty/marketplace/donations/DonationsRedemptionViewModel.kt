/*
 * Holds file-private constants for a zero points count and a class-name string.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations

private const val ZERO_POINTS = 0

private const val CLASS_NAME = "DonationsRedemptionViewModel"
