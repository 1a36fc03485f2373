/*
 * Adapts HomeActivity.onDeepLink into a one-argument function: invoke routes each deep link type
 * through dispatchDeepLink, which callers can also call directly.
 */
package com.valvirex.velmedex.presentation.home

import com.valvirex.velmedex.presentation.home.shared.viewmodel.DeepLinkViewModel

internal class DeepLinkFunction(private val `receiver`: HomeActivity) :
    Function1<DeepLinkViewModel.DeepLinkType, Unit> {
  override fun invoke(p1: DeepLinkViewModel.DeepLinkType) {
    dispatchDeepLink(p1)
  }

  public fun dispatchDeepLink(p1: DeepLinkViewModel.DeepLinkType): Unit = `receiver`.onDeepLink(p1)
}
