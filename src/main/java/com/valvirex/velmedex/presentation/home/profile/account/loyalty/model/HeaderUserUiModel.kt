/*
 * Bundles the customer banner, an already formatted points string and styled AnnotatedString link
 * text into one header model.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.model

import androidx.compose.ui.text.AnnotatedString

data class HeaderUserUiModel(
    val customerInfoBanner: CustomerInfoBanner,
    val points: String,
    val linkText: AnnotatedString
)
