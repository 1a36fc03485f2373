package webpages

import pages.FSPage

/**
 * Every instance shares the name "Web View"; only title and url differ.
 */
data class WebViewFSPage(val title: String, val url: String) : FSPage(
    "Web View",
    mapOf("Title" to title, "Url" to url)
)
