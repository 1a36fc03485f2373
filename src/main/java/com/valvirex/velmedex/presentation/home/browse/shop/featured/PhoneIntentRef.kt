/*
 * Sends the given string on to the fragment's launchPhoneIntent, unchanged.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class PhoneIntentRef(
  private val fragment: FeaturedFragment
) : Function1<String, Unit> {
  override fun invoke(p0: String) {
    fragment.launchPhoneIntent(p0)
  }
}
