/*
 * Builds the row for a third-party payment vendor from a vendor id and a selection state.
 * getVendorItem picks PayPal or Afterpay by exact id match and treats every other id as Klarna.
 * Each builder fills the same VendorMethodItem shape: a fixed id, an icon and an accessibility
 * string resource. It also sets a background chosen by the selection, the flag itself, and a
 * spoken description built from that same resource.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.uimodel.PaymentMethodSelectorItem
import java.lang.ref.WeakReference

class PaymentMethodVendorSelectorUIMapper(context: Context) {

    private val contextRef = WeakReference(context)

    /**
     * Ids are compared as exact, case-sensitive strings, and each builder writes its own literal
     * back into the item, so these literals must stay equal to the ones the builders use.
     */
    fun getVendorItem(id: String, isSelected: Boolean): PaymentMethodSelectorItem.VendorMethodItem =
        if (id == "PAY_PAL_VENDOR_ITEM_ID") {
            getPayPalItem(isSelected)
        } else if (id == "AFTERPAY_VENDOR_ITEM_ID") {
            getAfterpayItem(isSelected)
        } else {
            getKlarnaItem(isSelected)
        }

    private fun getPayPalItem(isSelected: Boolean): PaymentMethodSelectorItem.VendorMethodItem {
        return PaymentMethodSelectorItem.VendorMethodItem(
            "PAY_PAL_VENDOR_ITEM_ID",
            R.drawable.ic_payment_selector_vendor_paypal,
            R.string.text_accessibility_paypal,
            getRootBackground(isSelected),
            isSelected,
            getVendorContentDescription(isSelected, getStringOrEmpty(contextRef, R.string.text_accessibility_paypal))
        )
    }

    /**
     * Puts the checked or not checked label and one space before the vendor name, the same spoken
     * format the card rows use.
     */
    private fun getVendorContentDescription(isSelected: Boolean, contentDescription: String): String {
        return if (isSelected) {
            getTextAccessibilityChecked() + " " + contentDescription
        } else {
            getTextAccessibilityNotChecked() + " " + contentDescription
        }
    }

    private fun getTextAccessibilityChecked(): String {
        return getStringOrEmpty(contextRef, R.string.text_accessibility_checked)
    }

    private fun getTextAccessibilityNotChecked(): String {
        return getStringOrEmpty(contextRef, R.string.text_accessibility_not_checked)
    }

    private fun getAfterpayItem(isSelected: Boolean): PaymentMethodSelectorItem.VendorMethodItem =
        PaymentMethodSelectorItem.VendorMethodItem(
            "AFTERPAY_VENDOR_ITEM_ID",
            R.drawable.ic_payment_selector_vendor_afterpay,
            R.string.text_accessibility_afterpay,
            getRootBackground(isSelected),
            isSelected,
            getVendorContentDescription(isSelected, getStringOrEmpty(contextRef, R.string.text_accessibility_afterpay))
        )

    /**
     * Reached for any id that is neither PayPal nor Afterpay, so a misspelled or unknown id shows
     * as Klarna instead of failing.
     */
    private fun getKlarnaItem(isSelected: Boolean): PaymentMethodSelectorItem.VendorMethodItem =
        PaymentMethodSelectorItem.VendorMethodItem(
            "KLARNA_VENDOR_ITEM_ID",
            R.drawable.ic_klarna,
            R.string.text_accessibility_klarna,
            getRootBackground(isSelected),
            isSelected,
            getVendorContentDescription(isSelected, getStringOrEmpty(contextRef, R.string.text_accessibility_klarna))
        )

    /**
     * Uses the same selected and unselected drawables as the card rows.
     */
    private fun getRootBackground(isSelected: Boolean) =
        if (isSelected) {
            R.drawable.background_shipping_method_selected
        } else {
            R.drawable.background_shipping_method_unselected
        }
}
