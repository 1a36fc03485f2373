/*
 * Builds the chooser row for an applied vendor: createChooserItem makes the Afterpay row and
 * createPlaceholderChooserItem makes the PayPal row. The two differ only in their fixed item id,
 * logo and accessibility text. The background and the state word at the start of the label both
 * follow isSelected.
 */
package app.checkout.chooser

import android.content.Context
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import app.mybag.ChooserItemFactory

class VendorUIMapper(context: Context) : ChooserItemFactory {

    private val context = WeakReference(context)

    private fun checkedDescription(): String = context.getStringOrEmpty(R.string.text_accessibility_checked)
    private fun uncheckedDescription(): String = context.getStringOrEmpty(R.string.text_accessibility_not_checked)

    /**
     * Selected rows get the selected shipping-method background and all others the unselected one.
     */
    private fun backgroundFor(
        isSelected: Boolean
    ): Int {

        return if (isSelected) {
            R.drawable.background_shipping_method_selected
        } else {
            R.drawable.background_shipping_method_unselected
        }
    }

    /**
     * Example: a selected Afterpay row gets the checked string, one space, then the Afterpay
     * accessibility text.
     */
    private fun buildAccessibleLabel(
        isSelected: Boolean,
        baseText: String
    ): String {

        val statePrefix = if (isSelected) {
            checkedDescription()
        } else {
            uncheckedDescription()
        }

        return "$statePrefix $baseText"
    }

    override fun createChooserItem(
        isSelected: Boolean
    ): ChooserItem {

        // The id is a fixed string, so every Afterpay row this mapper builds carries the same id
        // whatever its selection.
        return ChooserItem.ChooserItemVendorAccelerated(
            itemId = "AFTERPAY_VENDOR_ITEM_ID",
            payGateway = R.drawable.ic_afterpay,
            isSelected = isSelected,
            backgroundDrawable = backgroundFor(isSelected),
            accessibilityLabel = buildAccessibleLabel(
                isSelected,
                context.getStringOrEmpty(R.string.text_accessibility_afterpay)
            )
        )
    }

    override fun createPlaceholderChooserItem(
        isSelected: Boolean
    ): ChooserItem {

        return ChooserItem.ChooserItemVendorAccelerated(
            itemId = "PAY_PAL_VENDOR_ITEM_ID",
            payGateway = R.drawable.ic_pay_pal,
            isSelected = isSelected,
            backgroundDrawable = backgroundFor(isSelected),
            accessibilityLabel = buildAccessibleLabel(
                isSelected,
                context.getStringOrEmpty(R.string.text_accessibility_paypal)
            )
        )
    }
}
