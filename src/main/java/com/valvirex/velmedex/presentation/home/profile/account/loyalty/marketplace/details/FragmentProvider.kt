/*
 * Returns the wrapped fragment unchanged on every call, adapting it to a zero-argument producer.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override operator fun invoke() = thisViewModels
}
