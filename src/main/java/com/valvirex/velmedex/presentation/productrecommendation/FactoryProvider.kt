/*
 * Lazily returns the hosting activity's default view-model factory. It is resolved at call time,
 * not construction time.
 */
package com.valvirex.velmedex.presentation.productrecommendation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
