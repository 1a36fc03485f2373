/*
 * One-argument function that hands every deep link type to the activity's onDeepLink.
 */
package com.valvirex.velmedex.presentation.home

import com.valvirex.velmedex.presentation.home.shared.viewmodel.DeepLinkViewModel

internal class NestedDeepLinkFunction(private val `receiver`: HomeActivity) :
    Function1<DeepLinkViewModel.DeepLinkType, Unit> {
  override fun invoke(p1: DeepLinkViewModel.DeepLinkType) {
    `receiver`.onDeepLink(p1)
  }
}
