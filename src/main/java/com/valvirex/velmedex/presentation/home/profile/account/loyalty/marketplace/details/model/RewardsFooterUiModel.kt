package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model

internal data class RewardsFooterUiModel(
    val description: String,
    val button: RewardsFooterButtonUiModel,
    )
