/*
 * The value -1 serves as the input length meaning unlimited dialog input.
 */
@file:JvmName("DialogModelKt")

package com.valvirex.common.ui.dialogs

const val DIALOG_INPUT_LENGTH_UNLIMITED = -1
