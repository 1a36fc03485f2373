/*
 * Returns the fragment itself as the owner, so view models created from it are scoped to this
 * fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

public class AccountSecurityFragmentSpecialInlinedViewModelsDefault1(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
