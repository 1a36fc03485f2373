/*
 * Lists the six states of the PDP add-to-bag button; because the class is sealed, a when over it
 * without else must cover every state.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components

/**
 * The possible states of the PDP Add To Bag Button.
 */
sealed class AddToBagButtonState {
    data object Loading: AddToBagButtonState()
    data object Success: AddToBagButtonState()
    data object AddToBagEnabled: AddToBagButtonState()
    data object AddToBagDisabled: AddToBagButtonState()
    data object SoldOut: AddToBagButtonState()
    data object AddToBagGone: AddToBagButtonState()
}
