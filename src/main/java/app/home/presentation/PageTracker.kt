/*
 * Contract for reporting a page view by its type and name.
 */
package app.home.presentation

interface PageTracker {
    fun trackPage(pageType: String, pageName: String)
}
