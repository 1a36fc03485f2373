/*
 * Acts as a constant supplier: each invocation returns the fragment captured at construction,
 * unchanged.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.fragment.app.Fragment

class FragmentProviderCopy(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
