/*
 * Screen name that the search analytics attach to search-expanded and no-results events.
 */
package com.valvirex.velmedex.presentation.home.browse.search

internal const val SCREEN_FEATURED: String = "Featured"
