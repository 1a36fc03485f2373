/*
 * Dialog tag and Bundle argument keys for the button list dialog; writers and readers must use
 * identical key strings.
 */
@file:JvmName("ButtonListSelectionDialogKt")

package com.valvirex.common.ui.dialogs

private const val DIALOG_TAG = "BUTTON_LIST_DIALOG"
private const val OPTIONS_ARG = "options_arg"
private const val TITLE_ARG = "title_arg"
private const val MESSAGE_ARG = "message_arg"
private const val IS_DARK_ARG = "is_dark_arh"
private const val IS_BR_REDESIGN_ARG = "is_br_redesign_arg"
