/*
 * Holds at most one pending snackbar action between the bag action that triggers it and the moment
 * it is shown. Setting a new action overwrites any earlier one. Reading returns the action and
 * clears it, so each action is consumed once.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

class BagSnackbarManager {
    private var bagActionsSnackbar: BagActionsSnackbar? = null

    sealed class BagActionsSnackbar {
        /**
         * Only the move-to-save-for-later case carries the affected item; the other two are
         * stateless singletons.
         */
        data class MoveToSaveForLaterAction(val item: MyBagUIModel.MyBagUIProductItem): BagActionsSnackbar()

        object RemoveItemFromSaveForLaterAction: BagActionsSnackbar()

        object MoveToBagAction: BagActionsSnackbar()
    }

    fun setBagActionSnackbar(bagActionsSnackbar: BagActionsSnackbar) {
        this.bagActionsSnackbar = bagActionsSnackbar
    }

    // Returns the pending action once and clears it
    fun getBagActionSnackbar(): BagActionsSnackbar? {
        val action = bagActionsSnackbar
        bagActionsSnackbar = null
        return action
    }
}
