package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelItemsItem

/**
 * Represents a no-operation item action. This object implements the `Function1` interface,
 * where the return type is `Unit`, and the parameter type is `CancelItemsItem`.
 */
internal object NoOpItemAction : Function1<CancelItemsItem, Unit> {
    /**
     * Ignores the item and returns Unit. One shared instance serves every caller that needs no
     * item action.
     */
    override fun invoke(t: CancelItemsItem) = Unit
}
