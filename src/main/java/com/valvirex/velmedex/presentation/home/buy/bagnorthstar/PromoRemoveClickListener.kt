/*
 * Handles a click on a bag snackbar action by undoing the move of an item to save-for-later, then
 * dismissing the snackbar state.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.view.View
import com.valvirex.velmedex.presentation.shared.BagViewModel
import com.valvirex.velmedex.presentation.shared.BagViewModel.BagActionsSnackBar

internal class PromoRemoveClickListener(private val fragment: MyBagNorthStarFragment, private val action: BagActionsSnackBar) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        onClick(p1)
    }
    fun onClick(view: View) {
        val bagViewModel = fragment.bagViewModel
        // The action must be MoveToSafeForLater; any other subtype makes this cast throw
        // ClassCastException.
        bagViewModel.undoMoveToSaveForLater((action as BagViewModel.BagActionsSnackBar.MoveToSafeForLater).item)
        bagViewModel.dismissBagActions(BagViewModel.BagActionsSnackBar.Dismiss)
    }
}
