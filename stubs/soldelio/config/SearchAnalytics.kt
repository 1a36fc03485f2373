/*
 * Stand-in for the constructor.io search tracking, which the
 * registry doesn't serve: the search and suggestion-click events the search suggestions send.
 * Nothing is sent; each event is logged.
 */
package soldelio.config

import android.util.Log

object SearchAnalytics {

    private const val TAG = "ConstructorIo"

    fun trackSearch(searchTerm: String, originalQuery: String, facet: String? = null) {
        Log.d(TAG, "search \"$searchTerm\" (typed \"$originalQuery\", $facet)")
    }

    fun trackSuggestionClick(term: String, originalQuery: String, section: String?) {
        Log.d(TAG, "suggestion \"$term\" (typed \"$originalQuery\", ${section ?: "Search Suggestions"})")
    }
}
