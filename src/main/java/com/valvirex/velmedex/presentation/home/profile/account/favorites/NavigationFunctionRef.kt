/*
 * Lets the favorites screen handle navigation events typed by the bag view model by exposing
 * navigateTo as a plain one-argument function value. Such a value can be passed wherever a
 * Function1 of that event type is expected.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel.MyBagNorthStarViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards each MyBagNorthStarViewModel.Navigation event to FavoritesFragment.navigateTo. The receiver is
 * cast to FavoritesFragment on every call.
 */
internal class NavigationFunctionRef(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    FavoritesFragment::class.java,
    "navigateTo",
    "navigateTo(Lcom/valvirex/velmedex/presentation/home/buy/bagnorthstar/viewmodel/MyBagNorthStarViewModel\$Navigation;)V",
    0
), Function1<MyBagNorthStarViewModel.Navigation, Any?> {
    /**
     * navigateTo returns nothing, so invoke yields Unit to satisfy the Any? result of Function1.
     */
    fun onBagNavigation(p0: MyBagNorthStarViewModel.Navigation) {
        (receiver as FavoritesFragment).navigateTo(p0)
    }

    override fun invoke(p0: MyBagNorthStarViewModel.Navigation) = onBagNavigation(p0)
}
