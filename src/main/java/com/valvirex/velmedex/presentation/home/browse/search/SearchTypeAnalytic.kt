/*
 * Maps each search type to the lowercase label string stored in value. Trending_Search's label is
 * trending_searches, in the plural.
 */
package com.valvirex.velmedex.presentation.home.browse.search

enum class SearchTypeAnalytic(val value: String) {
    Natural_Search("natural"),
    Autosuggested_History("autosuggested_history"),
    Autosuggested_Keyword("autosuggested_keyword"),
    Autosuggested_Visuals("autosuggested_visuals"),
    Autosuggested_Division("autosuggested_division"),
    Trending_Search("trending_searches")
}
