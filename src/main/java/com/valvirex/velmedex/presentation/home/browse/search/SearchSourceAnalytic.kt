/*
 * Maps each search source to the label string stored in value, such as Search_Icon.
 */
package com.valvirex.velmedex.presentation.home.browse.search

enum class SearchSourceAnalytic(val value: String) {
    SEARCH_ICON("Search_Icon"),
    EXPOSED_SEARCH("Exposed_Search")
}
