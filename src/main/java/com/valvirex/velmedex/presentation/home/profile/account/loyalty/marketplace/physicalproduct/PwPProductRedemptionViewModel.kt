/*
 * Holds file-private constants that no code outside this file can read.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct

private const val CLASS_NAME = "PwPProductRedemptionViewModel"
private const val DASH = "-"
private const val ONE = 1
