/*
 * Bundles the current message, its initial text, the UI state and the four user callbacks into one
 * value; equality compares the lambdas by reference.
 */
package com.valvirex.velmedex.presentation.home.buy.giftmessage.composable

import com.valvirex.velmedex.presentation.home.buy.giftmessage.GiftMessageUiState

data class GiftMessageFormState(
    val message: String,
    val initial: String,
    val uiState: GiftMessageUiState,
    val onMessageChange: (String) -> Unit,
    val onSave: () -> Unit,
    val onRemove: () -> Unit,
    val onClose: () -> Unit,
)
