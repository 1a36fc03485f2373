package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.delay

class StarRatingFragment : Fragment() {

    /**
     * Holds the current state for 800 ms, then resets the sheet to Idle; if the coroutine is
     * cancelled during the delay, the reset never happens.
     */
    private suspend fun starRatingDelayedEmit() {
        delay(800)
        viewModel.setSheetState(FormState.Idle)
    }

    class ViewModelStoreOwnerProvider(
        private val provider: () -> ViewModelStoreOwner
    ) : () -> ViewModelStoreOwner {
        /**
         * Calls the wrapped provider on every invoke, so the result is not cached here.
         */
        override fun invoke(): ViewModelStoreOwner = provider()
    }

    class ViewModelStoreProvider(
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelStore {
        /**
         * Reads the store through the lazy owner, so the owner is resolved only on first use.
         */
        override fun invoke(): ViewModelStore = owner.value.viewModelStore
    }

    class CreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> CreationExtras {
        /**
         * Fallback order: explicit producer, then the owner's default extras, then
         * CreationExtras.Empty.
         */
        override fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?: run {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            } ?: CreationExtras.Empty
        }
    }

    class ViewModelFactoryProvider(
        private val fragment: Fragment,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        /**
         * Uses the owner's default factory when it has one, otherwise the fragment's.
         */
        override fun invoke(): ViewModelProvider.Factory = with(owner.value) {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
