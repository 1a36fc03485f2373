/*
 * Two-string callback forwarding both values, in order, to the fragment's goToWebView.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class WebViewRef(
  private val fragment: FeaturedFragment
) : Function2<String, String, Unit> {
  override fun invoke(p0: String, p1: String) {
    fragment.goToWebView(p0, p1)
  }
}
