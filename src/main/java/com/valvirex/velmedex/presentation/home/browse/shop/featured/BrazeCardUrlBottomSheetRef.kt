/*
 * String callback that forwards its argument to the fragment's onBrazeCardUrlClickToBottomSheet
 * without checking or changing it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class BrazeCardUrlBottomSheetRef(
  private val fragment: FeaturedFragment
) : Function1<String, Unit> {
  override fun invoke(p0: String) {
    fragment.onBrazeCardUrlClickToBottomSheet(p0)
  }
}
