/*
 * Supplies CreationExtras for a view model whose store owner is resolved lazily, asking a given
 * producer first and then the owner's defaults.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Extras producer: an explicit producer wins, else the owner's default extras,
// else empty extras.
internal class BackStackEntryExtrasSource(
    private val source: Function0<CreationExtras?>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    @Override
    public override fun invoke(): CreationExtras {
        var extras: CreationExtras?
        if (source != null) {
            extras = source.invoke()
            if (extras != null) {
                return extras
            }
        }

        // The lazy owner is only read after the producer gives nothing; an owner that offers no
        // default factory leads to Empty rather than an error.
        val factoryOwner = owner.value as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
