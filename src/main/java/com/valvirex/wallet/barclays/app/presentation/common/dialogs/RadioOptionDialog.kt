/*
 * Declares a contract for showing a single-choice dialog of string options through a
 * FragmentManager. Private string constants name the dialog's keys and tag.
 */
package com.valvirex.wallet.barclays.app.presentation.common.dialogs

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager

import com.valvirex.wallet.barclays.R

/**
 * Index of the option preselected when the caller passes no selectedByDefault.
 */
private const val DEFAULT_SELECTED = 0
private const val REQUEST_KEY = "GuestCheckoutKey"
private const val TITLE = "Title"
private const val BUTTON_TEXT = "ButtonText"
private const val SELECTOR_DRAWABLE = "SelectorDrawable"
private const val SELECTED_BY_DEFAULT = "ByDefault"
private const val IS_DRALATIX_ENABLED = "IsDralatixEnabled"
private const val OPTIONS = "Options"
private const val SELECTED_OPTIONS_KEY = "SelectedOptions"
private const val DIALOG_TAG = "MY_BAG_ITEM_QTY_DIALOG"

interface RadioOptionDialog {
    /**
     * By default the first option is preselected and the shared check selector drawable is used;
     * selectedByDefault is an index into options.
     */
    fun createCheckedDialog(
        fragmentManager: FragmentManager,
        title: String,
        buttonText: String,
        @DrawableRes selectorDrawable: Int = R.drawable.ic_item_check_selector,
        selectedByDefault: Int = DEFAULT_SELECTED,
        options: List<String>
    )

    /**
     * Takes the same inputs and defaults as createCheckedDialog, plus isDralatixEnabled as a required
     * extra argument.
     */
    fun createDralatixCheckedDialog(
        fragmentManager: FragmentManager,
        title: String,
        buttonText: String,
        @DrawableRes selectorDrawable: Int = R.drawable.ic_item_check_selector,
        selectedByDefault: Int = DEFAULT_SELECTED,
        options: List<String>,
        isDralatixEnabled: Boolean
    )
}
