/*
 * Enumerates review sort orders; each constant's string value differs from its name, so
 * MOST_RECENT carries Newest.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

enum class ReviewFilter(val value: String) {
    MOST_RECENT("Newest"),
    OLDEST_FIRST("Oldest"),
    MOST_HELPFUL("MostHelpful"),
    HIGHEST_TO_LOWEST("HighestRating"),
    LOWEST_TO_HIGHEST("LowestRating")
}
