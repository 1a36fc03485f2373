/*
 * Supplies CreationExtras from the given producer when present, otherwise from the lazily resolved
 * owner's defaults.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer:Function0<CreationExtras>?,
    private val lazy:Lazy<ViewModelStoreOwner>
)
:Function0<CreationExtras>{
    override fun invoke():CreationExtras{
        extrasProducer?.invoke() ?.let{return  it }
        // Reading value initializes the owner on first use only.
        val owner:ViewModelStoreOwner = lazy.value
        // An owner without a default factory yields CreationExtras.Empty instead.
        return (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                    else CreationExtras.Empty)
    }
}
