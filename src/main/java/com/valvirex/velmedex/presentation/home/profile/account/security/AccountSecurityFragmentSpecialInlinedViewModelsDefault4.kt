/*
 * Supplies CreationExtras for a view model whose owner is resolved lazily. The optional producer's
 * non-null extras come first. Next come the owner's default extras. CreationExtras.Empty is used
 * when the owner offers no defaults.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

public class AccountSecurityFragmentSpecialInlinedViewModelsDefault4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras: CreationExtras?
        extras = if (extrasProducer != null) this.extrasProducer.invoke() else null
        val extras1 = if (extras != null) extras else {
            // The owner is resolved only on this fallback path, so a non-null producer result
            // never forces the lazy owner.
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
