package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

  /**
   * Always returns the fragment passed at construction.
   */
  override fun invoke(): Fragment = fragment
}
