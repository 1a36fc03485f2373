/*
 * Returns the same fragment on every call, adapting it to a zero-argument producer function.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment:Fragment):Function0<Fragment>{
    override fun invoke():Fragment{
        return fragment
    }
}
