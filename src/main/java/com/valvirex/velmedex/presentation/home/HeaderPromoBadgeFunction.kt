/*
 * Passes each Boolean it receives to the held HeaderFragment's setPeldeToBadgeVisibility.
 */
package com.valvirex.velmedex.presentation.home

internal class HeaderPromoBadgeFunction(private val receiver: HeaderFragment) : Function1<Boolean, Unit> {
  public override fun invoke(p1: Boolean) {
    return receiver.setPeldeToBadgeVisibility(p1)
  }
}
