/*
 * Posts each URI string it receives to the activity's deep link view model.
 */
package com.valvirex.velmedex.presentation.home

internal class DeepLinkQueryFunction(private val activity: HomeActivity) : Function1<String, Unit> {
  override fun invoke(p1: String) {
    activity.deepLinkViewModel.postUriString(p1)
  }
}
