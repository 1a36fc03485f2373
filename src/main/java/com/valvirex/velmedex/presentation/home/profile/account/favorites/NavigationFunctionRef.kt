package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.presentation.shared.BagViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards each BagViewModel.Navigation event to FavoritesFragment.navigateTo. The receiver is
 * cast to FavoritesFragment on every call.
 */
internal class NavigationFunctionRef(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    FavoritesFragment::class.java,
    "navigateTo",
    "navigateTo(Lcom/valvirex/velmedex/presentation/shared/BagViewModel\$Navigation;)V",
    0
), Function1<BagViewModel.Navigation, Unit> {
    fun onBagNavigation(p0: BagViewModel.Navigation) {
        (receiver as FavoritesFragment).navigateTo(p0)
    }

    override fun invoke(p0: BagViewModel.Navigation) = onBagNavigation(p0)
}
