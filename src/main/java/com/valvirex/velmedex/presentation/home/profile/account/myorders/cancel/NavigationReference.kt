/*
 * Wraps a CancelItemsFragment as a one-argument function reference to
 * handleButtonCancelSelectedItems. This lets the method take Navigation values wherever a function
 * of that type is expected.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Delegates navigation events to the Fragment's method.
 */
internal class NavigationReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        CancelItemsFragment::class.java,
        "handleButtonCancelSelectedItems",
        """handleButtonCancelSelectedItems(Lcom/valvirex/velmedex/presentation/home/profile/account/myorders/cancel/CancelItemsSharedViewModel${"$"}Navigation;)V""",
        0
    ),
    Function1<CancelItemsSharedViewModel.Navigation, Unit> {
    /**
     * The receiver is cast on each call, so a receiver of any other type fails here with a
     * ClassCastException.
     */
    override fun invoke(p0: CancelItemsSharedViewModel.Navigation) {
        (receiver as CancelItemsFragment).handleButtonCancelSelectedItems(p0)
    }
}
