package com.valvirex.velmedex.presentation.home.profile.account.loyalty.model

/**
 * Title and description of the message shown in the loyalty header.
 */
data class HeaderMessageUiModel(
    val title: String,
    val description: String
)
