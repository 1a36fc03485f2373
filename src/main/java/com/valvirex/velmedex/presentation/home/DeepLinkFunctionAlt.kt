package com.valvirex.velmedex.presentation.home

import deeplink.DeepLinkViewModel

/**
 * Hands the deep link type unchanged to HomeActivity.onDeepLink and holds the activity.
 */
internal class DeepLinkFunctionAlt(private val `receiver`: HomeActivity) :
    Function1<DeepLinkViewModel.DeepLinkType, Unit> {
  override fun invoke(p1: DeepLinkViewModel.DeepLinkType) {
    `receiver`.onDeepLink(p1)
  }
}
