/*
 * Holds the text, icon and optional LoyaltyError for the loyalty customer banner, with defaults
 * for every field.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.model

import com.valvirex.velmedex.R
import com.valvirex.profile.loyalty.domain.model.LoyaltyError

/**
 * Because every field has a default, CustomerInfoBanner() gives an empty banner with the loyalty
 * hub icon and no error.
 */
data class CustomerInfoBanner(
    val greeting: String = "",
    val icon: Int = R.drawable.ic_core_loyalty_hub,
    val customerDescription: String = "",
    val error: LoyaltyError? = null
)
