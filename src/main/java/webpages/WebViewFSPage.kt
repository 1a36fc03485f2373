/*
 * Builds web view page configurations that carry the title and URL as keyed attributes.
 */
package webpages

import com.valvirex.wallet.barclays.framework.fullstory.FSPageConfig

data class WebViewFSPage(val title: String, val url: String) : FSPageConfig(
    "Web View",
    mapOf("Title" to title, "Url" to url)
)
