/*
 * Pairs a footer description text with the model for its button.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model

data class RewardsFooterUiModel(
    val description: String,
    val button: RewardsFooterButtonUiModel,
    )
