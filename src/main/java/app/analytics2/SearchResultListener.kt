/*
 * Four result-state events: loaded, cleared, retry clicked and no results.
 */
package app.analytics2

interface SearchResultListener {
    fun onResultsLoaded()
    fun onResultsCleared()
    fun onRetryClicked()
    fun onNoResults()
}
