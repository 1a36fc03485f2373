/*
 * Carries one Braze custom card's text, links and metadata, with an optional wallet. Cards default
 * to unpinned, dismissible and without extras.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet

data class BrazeCustomCard(
    val cardId: String?,
    val title: String?,
    val description: String?,
    val url: String?,
    val imageUrl: String?,
    val domain: String?,
    val type: String?,
    val isPinned: Boolean = false,
    val isDismissibleByUser: Boolean = true,
    val extras: Map<String, String>? = null,
    val wallet: Wallet? = null
)
