/*
 * Hands back the captured fragment unchanged each time it is invoked.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.fragment.app.Fragment

class CheckoutPreviewViewModelFragmentProducer(private val thisViewModels : Fragment) : Function0<Fragment> {
  override fun invoke() = thisViewModels
}
