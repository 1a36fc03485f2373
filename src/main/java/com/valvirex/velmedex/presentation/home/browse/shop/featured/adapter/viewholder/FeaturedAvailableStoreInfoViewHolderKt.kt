/*
 * Shared constants for the store info holder: arrow padding in pixels and text separators.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

internal const val STORE_ARROW_PADDING = 16
internal const val STORE_ADDRESS_SEPARATOR = ", "
internal const val STORE_ADDRESS_SPACE = "  "
internal const val STORE_PICK_UP_SEPARATOR = " · "
