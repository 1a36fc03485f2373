/*
 * Calls the fragment's goToRewardsFragment each time this no-argument callback runs.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class GoToRewardsRef(
  private val fragment: FeaturedFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.goToRewardsFragment()
  }
}
