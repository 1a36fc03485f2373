/*
 * Shared constants for the recommendation row holder's image URL and price display.
 */
package com.valvirex.velmedex.presentation.home.shared.recommendations.certona.viewholder

internal const val IMAGE_SERVER_DOMAIN = "https://images.store.example"
internal const val EMPTY_STRING = ""
internal const val ZERO_PRICE = "$0.00"
