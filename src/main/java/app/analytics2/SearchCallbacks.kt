/*
 * Callbacks for search toggling, text changes and setting a nullable listener.
 */
package app.analytics2

interface SearchCallbacks {
    fun onSearchToggled(comesFromSearch: Boolean)

    fun onSearchTextChanged(text: String)

    fun setResultListener(listener: SearchResultListener?)
}
