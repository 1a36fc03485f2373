/*
 * Supplies CreationExtras from the optional producer when it returns non-null. Failing that, it
 * uses the lazily resolved owner's default extras. It ends with CreationExtras.Empty if the owner
 * has no default provider.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

public class AccountSecurityFragmentSpecialInlinedViewModelsDefault9(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras: CreationExtras?
        extras = if (extrasProducer != null) this.extrasProducer.invoke() else null
        val extras1 = if (extras != null) extras else {
            // The lazy owner is touched only here, so producer-supplied extras never trigger its
            // resolution.
            val owner = ownerDelegate.value
            val hasDefaultFactory: HasDefaultViewModelProviderFactory? =
                if (owner is HasDefaultViewModelProviderFactory) owner else null

            if (hasDefaultFactory != null) {
                hasDefaultFactory.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
        return extras1
    }
}
