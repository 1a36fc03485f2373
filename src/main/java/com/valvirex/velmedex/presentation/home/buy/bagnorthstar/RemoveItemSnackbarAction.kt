/*
 * Attaches an undo action to the snackbar shown after a bag item is removed; clicking it re-adds
 * that item through UndoRemoveClickListener.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.google.android.material.snackbar.Snackbar
import snackbar.setAction

internal class RemoveItemSnackbarAction(private val item: MyBagUIModel.MyBagUIProductItem, private val fragment: MyBagNorthStarFragment) : Function1<Snackbar, Unit> {
    override fun invoke(p1: Snackbar) {
        showUndoAction(p1)
    }
    fun showUndoAction(snackBar: Snackbar) {
        // A new listener is created on each call, holding this item and fragment.
        setAction(snackBar, com.valvirex.mobile.bananarepublic.R.string.text_my_bag_removed_item_undo_action, -1, UndoRemoveClickListener(item, fragment))
    }
}
