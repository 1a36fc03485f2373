/*
 * Margin count for width math and names marking decorative promo entries.
 */
package com.valvirex.velmedex.presentation.home.browse.nativepromodrawer

internal const val NUMBER_OF_MARGINS = 2

internal const val FEATURED_SPACER_NAME = "Asset Spacing"

internal const val FEATURED_SEPARATOR_NAME = "White space"
