/*
 * Dialog tag, request key and argument keys for the radio option dialog; DEFAULT_SELECTED is index
 * 0, matching the selectedByDefault default in RadioOptionDialog.
 */
@file:JvmName("RadioOptionDialogKt")

package com.valvirex.common.ui.dialogs

private const val DIALOG_TAG = "MY_BAG_ITEM_QTY_DIALOG"
private const val REQUEST_KEY = "GuestCheckoutKey"
private const val OPTIONS = "Options" // selection options
private const val TITLE = "Title"
private const val BUTTON_TEXT = "ButtonText"
private const val SELECTOR_DRAWABLE = "SelectorDrawable"
private const val SELECTED_BY_DEFAULT = "ByDefault"
private const val DEFAULT_SELECTED = 0
private const val SELECTED_OPTIONS_KEY = "SelectedOptions"
private const val ISBOPISENABLED = "IsDralatixEnabled"
