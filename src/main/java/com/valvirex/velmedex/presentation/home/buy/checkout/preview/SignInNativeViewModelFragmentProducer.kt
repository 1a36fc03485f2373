/*
 * Returns the fragment captured at construction, the same instance on every invoke.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.fragment.app.Fragment

class SignInNativeViewModelFragmentProducer(private val thisViewModels : Fragment) : Function0<Fragment> {
  override fun invoke() = thisViewModels
}
