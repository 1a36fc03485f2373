/*
 * Describes a web view page named "Web View", with its title and URL attached as properties.
 */
package webview

import fullstory.FullStoryPageConfig

data class WebViewFSPage(
    val title: String,
    val url: String,
) : FullStoryPageConfig("Web View", mapOf("Title" to title, "Url" to url))
