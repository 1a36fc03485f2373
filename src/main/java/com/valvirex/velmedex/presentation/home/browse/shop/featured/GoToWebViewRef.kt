/*
 * Forwards two strings, first then second, to the fragment's goToWebView without altering either.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class GoToWebViewRef(
  private val fragment: FeaturedFragment
) : Function2<String, String, Unit> {
  override fun invoke(p0: String, p1: String) {
    fragment.goToWebView(p0, p1)
  }
}
