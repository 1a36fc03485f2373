/*
 * File-private dialog tag, plus lateinit options and title; reading either before assignment
 * throws.
 */
@file:JvmName("ButtonImageListSelectionDialogKt")

package com.valvirex.common.ui.dialogs

private const val DIALOG_TAG = "BUTTON_LIST_DIALOG"
private lateinit var cardOptions: List<ButtonListSelectionDialogImageItem>
private lateinit var cardTitle: String
