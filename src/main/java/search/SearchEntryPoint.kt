/*
 * Names where a search was opened from, each with its string value.
 */
package search

enum class SearchEntryPoint(val value: String) {
    SEARCH_ICON("Search_Icon"),
    EXPOSED_SEARCH("Exposed_Search")
}
