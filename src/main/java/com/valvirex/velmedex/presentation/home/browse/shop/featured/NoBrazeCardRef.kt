/*
 * Runs the fragment's onNoBrazeCard whenever this zero-argument callback is invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

internal class NoBrazeCardRef(
  private val fragment: FeaturedFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.onNoBrazeCard()
  }
}
