/*
 * Defines the closed set of rows that a checkout preview list is built from. Rows that carry data
 * hold display strings as resource ids, while rows with no parameters are singleton objects.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model

import androidx.annotation.StringRes
import androidx.compose.ui.text.style.TextDecoration
import com.valvirex.velmedex.presentation.home.buy.shared.compose.totalscontainer.breakdown.model.TotalsContainerSavingsBreakdownItem
import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.DataFieldTextInput

/**
 * Sealed, so a when over these rows must cover every subtype, and adding a row type forces each
 * exhaustive when to handle it.
 */
sealed interface CheckoutPreviewItem {
    data class CheckoutPreviewHeaderItem(
        @StringRes val text: Int,
        val showAsActive: Boolean
    ) : CheckoutPreviewItem

    data object CheckoutPreviewPickupItem : CheckoutPreviewItem

    data object CheckoutPreviewShippingItem : CheckoutPreviewItem

    data object CheckoutPreviewPaymentItem : CheckoutPreviewItem

    /**
     * The segments list mixes plain text and typed links, so one line can hold several links
     * beside the email field.
     */
    data class CheckoutPreviewContactInfoItem(
        val emailDataField: DataFieldTextInput,
        val segments: List<TextSegment>,
        val textDecoration: TextDecoration
    ) : CheckoutPreviewItem

    /**
     * Same shape as the contact info row, plus a string resource id for the content description.
     */
    data class CheckoutPreviewContinueAsGuestItem(
        val emailDataField: DataFieldTextInput,
        val segments: List<TextSegment>,
        val textDecoration: TextDecoration,
        @StringRes val contentDescription: Int
    ) : CheckoutPreviewItem

    data class CheckoutPreviewOrderSummarySavingsBreakdownItem(
        val totalsContainerSavingsBreakdownItem: TotalsContainerSavingsBreakdownItem
    ) : CheckoutPreviewItem
}
