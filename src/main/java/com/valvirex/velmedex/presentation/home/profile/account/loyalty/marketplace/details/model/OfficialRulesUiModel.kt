/*
 * Pairs an official rules text with its URL.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model

data class OfficialRulesUiModel(
    val text: String,
    val url: String,
)
