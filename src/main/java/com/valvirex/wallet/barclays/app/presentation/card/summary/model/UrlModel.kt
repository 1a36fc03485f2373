package com.valvirex.wallet.barclays.app.presentation.card.summary.model

import androidx.annotation.Keep

/**
 * Model class for [UrlModel].
 * Represents a Resource Model of [UrlModel].
 *
 * Url data.
 */
@Keep
data class UrlModel(
    val url: String,
    val title: String
)
