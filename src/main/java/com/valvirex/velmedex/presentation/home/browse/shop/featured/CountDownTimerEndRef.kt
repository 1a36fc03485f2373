/*
 * No-argument callback that calls the fragment's onCountDownTimerEnd each time it runs.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class CountDownTimerEndRef(
  private val fragment: FeaturedFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.onCountDownTimerEnd()
  }
}
