/*
 * Plays the bag transition on the binding's nav view container: it resets progress to zero, sets
 * the start_bag to end_bag transition and animates to its end state.
 */
package com.valvirex.velmedex.presentation.home

import com.valvirex.velmedex.databinding.ActivityHomeBinding
import com.valvirex.mobile.bananarepublic.R

internal class ShowBagProgressFunction(private val binding: ActivityHomeBinding) : Function0<Unit> {
  override fun invoke() {
    binding.run {
      navViewContainer.setProgress(0.0f)
      navViewContainer.setTransition(
        R.id.start_bag,
        R.id.end_bag
      )
      navViewContainer.transitionToEnd()
    }
  }
}
