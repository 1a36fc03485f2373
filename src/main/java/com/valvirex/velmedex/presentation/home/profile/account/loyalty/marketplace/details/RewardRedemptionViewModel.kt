/*
 * Declares a file-private constant holding the class name as text.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details

private const val CLASS_NAME = "RewardRedemptionViewModel"
