/*
 * Turns a PayPal button state and an Afterpay button-and-copy state into a single chooser-list
 * item that describes both payment buttons and the messaging copy under them. buildVendorButtons
 * returns null when both buttons are hidden. Otherwise it calls resolveButtonLabel for the copy,
 * highlights "Limits apply" in the primary color when the text contains it, and then picks
 * drawables, enabled flags and the mapped mitaRo state for the exact pair of states. All resource
 * lookups go through a weakly held Context, so they must cope with that Context being gone.
 */
package app.checkout.chooser

import android.content.Context
import com.valvirex.velmedex.domain.home.buy.checkout.afterpay.model.AfterpayButtonAndCopyStates
import com.valvirex.velmedex.domain.home.buy.checkout.afterpay.model.AfterpayButtonState
import com.valvirex.velmedex.domain.home.buy.checkout.paypal.model.PayPalButtonState
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.mobile.bananarepublic.R
import app.mapper.MitaRoStateMapper
import java.lang.ref.WeakReference
import app.ext.highlightWord
import extensions.getColorCompat
import extensions.getStringOrEmpty

/**
 * Maps the PayPal/Afterpay button state combination to a single
 * [ChooserItem.ChooserItemVendorButtons] item for the chooser list.
 */
class VendorButtonMapper(
    context: Context,
    private val mitaRoMapper: MitaRoStateMapper
) {

    /**
     * Held weakly so the mapper does not keep the Context alive; every string, color and dimension
     * lookup goes through this reference.
     */
    private val contextRef = WeakReference(context)

    /**
     * Re-read on every access rather than cached. The dimension is cut to whole pixels by toInt,
     * so 20.6 px becomes 20. It falls back to 0 once the Context has been collected.
     */
    private val buttonMarginPx: Int get() =
        contextRef.get()?.resources?.getDimension(R.dimen.margin_all_20)?.toInt() ?: 0

    /**
     * Returns the messaging copy for the given vendor state combination, paired with
     * "Limits apply" when that note applies, or with an empty string otherwise.
     */
    fun resolveButtonLabel(
        payPalButtonState: PayPalButtonState,
        afterpayButtonState: AfterpayButtonState,
        isThereBackorderCartItem: Boolean,
        isThereDropshipCartItem: Boolean,
        hasGiftCardProduct: Boolean
    ): Pair<String, String> {
        // when takes the first matching branch, so order decides the copy: a dropship cart item
        // with both buttons enabled still gets the dropship/backorder text, because that check
        // comes first.
        val label = when {
            // A dropship item alone is enough. A backorder item counts only when at least one of
            // the two buttons is shown disabled; backorder with both enabled falls through to the
            // next branch.
            isThereDropshipCartItem || (isThereBackorderCartItem && (afterpayButtonState is AfterpayButtonState.ShowDisabledAfterpayButton || payPalButtonState is PayPalButtonState.ShowDisabledPayPalButton)) ->
                R.string.text_checkout_review_pay_pal_and_afterpay_dropship_and_backorder_items_disabled_button to ""
            // && binds tighter than ||, so this is three alternatives. PayPal enabled with
            // Afterpay disabled lands here only without a gift card product; with one it reaches
            // the Afterpay-disabled branch further down.
            payPalButtonState is PayPalButtonState.ShowEnabledPayPalButton && afterpayButtonState is AfterpayButtonState.ShowEnabledAfterpayButton ||
                payPalButtonState is PayPalButtonState.ShowEnabledPayPalButton && afterpayButtonState is AfterpayButtonState.ShowDisabledAfterpayButton && !hasGiftCardProduct ||
                afterpayButtonState is AfterpayButtonState.ShowEnabledAfterpayButton && payPalButtonState is PayPalButtonState.ShowDisabledPayPalButton ->
                R.string.text_checkout_review_pay_pal_and_after_pay_limits_apply to "Limits apply"
            // Only PayPal is shown, and it is enabled; Afterpay is hidden.
            payPalButtonState is PayPalButtonState.ShowEnabledPayPalButton && afterpayButtonState is AfterpayButtonState.HideAfterpayButton ->
                R.string.text_checkout_review_pay_pal_limits_apply to "Limits apply"
            // Mirror of the branch above: only Afterpay is shown and enabled, PayPal is hidden.
            afterpayButtonState is AfterpayButtonState.ShowEnabledAfterpayButton && payPalButtonState is PayPalButtonState.HidePayPalButton ->
                R.string.text_checkout_review_afterpay_limits_apply to "Limits apply"
            // Both buttons are disabled, so the second element is empty.
            afterpayButtonState is AfterpayButtonState.ShowDisabledAfterpayButton && payPalButtonState is PayPalButtonState.ShowDisabledPayPalButton ->
                R.string.text_checkout_review_pay_pal_and_afterpay_disabled_button to ""
            // PayPal is shown disabled and Afterpay is hidden.
            payPalButtonState is PayPalButtonState.ShowDisabledPayPalButton && afterpayButtonState is AfterpayButtonState.HideAfterpayButton ->
                R.string.text_checkout_review_pay_pal_disabled_button to ""
            // Also takes PayPal enabled with Afterpay disabled when a gift card product is
            // present. Any pair not matched by this point, such as both hidden, falls to the else
            // branch: it uses the combined limits text with an empty second element.
            afterpayButtonState is AfterpayButtonState.ShowDisabledAfterpayButton && payPalButtonState is PayPalButtonState.HidePayPalButton ||
                payPalButtonState is PayPalButtonState.ShowEnabledPayPalButton && afterpayButtonState is AfterpayButtonState.ShowDisabledAfterpayButton && hasGiftCardProduct ->
                R.string.text_checkout_review_afterpay_disabled_button to ""
            else -> R.string.text_checkout_review_pay_pal_and_after_pay_limits_apply to ""
        }
        // Only the resource id is resolved through the weak Context; the second element is
        // returned unchanged.
        return contextRef.getStringOrEmpty(label.first) to label.second
    }

    /**
     * Returns null when both buttons are hidden, or when the state pair matches none of the
     * branches below. The cart flags are passed only to resolveButtonLabel, and isSeparatorVisible
     * goes straight to showSeparator.
     */
    fun buildVendorButtons(
        payPalButtonState: PayPalButtonState,
        afterpayButtonAndCopyStates: AfterpayButtonAndCopyStates,
        isThereBackorderCartItem: Boolean,
        isThereDropshipCartItem: Boolean,
        hasGiftCardProduct: Boolean,
        isSeparatorVisible: Boolean
    ): ChooserItem.ChooserItemVendorButtons? {
        // Exits before any resource lookup, so a fully hidden pair does no string or color work.
        if (payPalButtonState is PayPalButtonState.HidePayPalButton &&
            afterpayButtonAndCopyStates.afterpayButtonState is AfterpayButtonState.HideAfterpayButton) return null

        // Read once and used both for the copy and for the branch choice below.
        val afterpayButtonState = afterpayButtonAndCopyStates.afterpayButtonState
        // Mapped into the item only when Afterpay is shown; the branches with Afterpay hidden pass
        // null instead.
        val mitaRoState = afterpayButtonAndCopyStates.mitaRoState

        // Only the resolved text is kept. Whether to highlight is decided below by searching that
        // text, not by the second element of the pair.
        val (copy, _) = resolveButtonLabel(
            payPalButtonState = payPalButtonState,
            afterpayButtonState = afterpayButtonState,
            isThereBackorderCartItem = isThereBackorderCartItem,
            isThereDropshipCartItem = isThereDropshipCartItem,
            hasGiftCardProduct = hasGiftCardProduct
        )
        // The match is case-insensitive on the resolved string, so it follows the string resource.
        // For example, a copy ending in "limits apply" is highlighted, while a string without that
        // phrase stays plain text.
        val messagingCopySpannable: CharSequence =
            if (copy.contains("Limits apply", ignoreCase = true))
                // Colors the phrase with the colorPrimary attribute resolved through the weak
                // Context, passing an empty trailing lambda.
                highlightWord(
                    copy,
                    "Limits apply",
                    contextRef.getColorCompat(com.appsflyer.R.attr.colorPrimary)
                ) {}
            else copy

        // An enabled button gets rounded_rectangle_button_bg and its normal icon. A disabled
        // button of either vendor gets background_pay_pal_button_disabled and a _disabled icon. A
        // hidden vendor gets null background, icon and enabled flag.
        return when {
            // Both buttons are enabled.
            payPalButtonState is PayPalButtonState.ShowEnabledPayPalButton &&
                afterpayButtonState is AfterpayButtonState.ShowEnabledAfterpayButton ->
                ChooserItem.ChooserItemVendorButtons(
                    buttonMarginPx = buttonMarginPx,
                    payPalBg = R.drawable.rounded_rectangle_button_bg,
                    payPalIcon = R.drawable.ic_pay_pal,
                    isPayPalEnabled = true,
                    afterpayBg = R.drawable.rounded_rectangle_button_bg,
                    afterpayIcon = R.drawable.ic_afterpay_logo_button,
                    isAfterpayEnabled = true,
                    mitaRoState = mitaRoMapper.toMitaRoStateParcelable(mitaRoState),
                    messagingCopy = messagingCopySpannable,
                    showSeparator = isSeparatorVisible
                )

            // PayPal is enabled and Afterpay is disabled. The gift card flag affects only the copy
            // chosen above, not the buttons here.
            payPalButtonState is PayPalButtonState.ShowEnabledPayPalButton &&
                afterpayButtonState is AfterpayButtonState.ShowDisabledAfterpayButton ->
                ChooserItem.ChooserItemVendorButtons(
                    buttonMarginPx = buttonMarginPx,
                    payPalBg = R.drawable.rounded_rectangle_button_bg,
                    payPalIcon = R.drawable.ic_pay_pal,
                    isPayPalEnabled = true,
                    afterpayBg = R.drawable.background_pay_pal_button_disabled,
                    afterpayIcon = R.drawable.ic_afterpay_logo_button_disabled,
                    isAfterpayEnabled = false,
                    mitaRoState = mitaRoMapper.toMitaRoStateParcelable(mitaRoState),
                    messagingCopy = messagingCopySpannable,
                    showSeparator = isSeparatorVisible
                )

            // PayPal is disabled and Afterpay is enabled.
            payPalButtonState is PayPalButtonState.ShowDisabledPayPalButton &&
                afterpayButtonState is AfterpayButtonState.ShowEnabledAfterpayButton ->
                ChooserItem.ChooserItemVendorButtons(
                    buttonMarginPx = buttonMarginPx,
                    payPalBg = R.drawable.background_pay_pal_button_disabled,
                    payPalIcon = R.drawable.ic_pay_pal_disabled,
                    isPayPalEnabled = false,
                    afterpayBg = R.drawable.rounded_rectangle_button_bg,
                    afterpayIcon = R.drawable.ic_afterpay_logo_button,
                    isAfterpayEnabled = true,
                    mitaRoState = mitaRoMapper.toMitaRoStateParcelable(mitaRoState),
                    messagingCopy = messagingCopySpannable,
                    showSeparator = isSeparatorVisible
                )

            // Both buttons are disabled and shown with the shared disabled background.
            payPalButtonState is PayPalButtonState.ShowDisabledPayPalButton &&
                afterpayButtonState is AfterpayButtonState.ShowDisabledAfterpayButton ->
                ChooserItem.ChooserItemVendorButtons(
                    buttonMarginPx = buttonMarginPx,
                    payPalBg = R.drawable.background_pay_pal_button_disabled,
                    payPalIcon = R.drawable.ic_pay_pal_disabled,
                    isPayPalEnabled = false,
                    afterpayBg = R.drawable.background_pay_pal_button_disabled,
                    afterpayIcon = R.drawable.ic_afterpay_logo_button_disabled,
                    isAfterpayEnabled = false,
                    mitaRoState = mitaRoMapper.toMitaRoStateParcelable(mitaRoState),
                    messagingCopy = messagingCopySpannable,
                    showSeparator = isSeparatorVisible
                )

            // PayPal is hidden, so its three fields are null, while Afterpay is enabled and still
            // carries the mapped mitaRo state.
            payPalButtonState is PayPalButtonState.HidePayPalButton &&
                afterpayButtonState is AfterpayButtonState.ShowEnabledAfterpayButton ->
                ChooserItem.ChooserItemVendorButtons(
                    buttonMarginPx = buttonMarginPx,
                    payPalBg = null,
                    payPalIcon = null,
                    isPayPalEnabled = null,
                    afterpayBg = R.drawable.rounded_rectangle_button_bg,
                    afterpayIcon = R.drawable.ic_afterpay_logo_button,
                    isAfterpayEnabled = true,
                    mitaRoState = mitaRoMapper.toMitaRoStateParcelable(mitaRoState),
                    messagingCopy = messagingCopySpannable,
                    showSeparator = isSeparatorVisible
                )

            // PayPal is hidden and Afterpay is disabled; the mitaRo state is still mapped because
            // Afterpay is shown.
            payPalButtonState is PayPalButtonState.HidePayPalButton &&
                afterpayButtonState is AfterpayButtonState.ShowDisabledAfterpayButton ->
                ChooserItem.ChooserItemVendorButtons(
                    buttonMarginPx = buttonMarginPx,
                    payPalBg = null,
                    payPalIcon = null,
                    isPayPalEnabled = null,
                    afterpayBg = R.drawable.background_pay_pal_button_disabled,
                    afterpayIcon = R.drawable.ic_afterpay_logo_button_disabled,
                    isAfterpayEnabled = false,
                    mitaRoState = mitaRoMapper.toMitaRoStateParcelable(mitaRoState),
                    messagingCopy = messagingCopySpannable,
                    showSeparator = isSeparatorVisible
                )

            // With Afterpay hidden, its fields and mitaRoState are all null, so the copy
            // mapper is not called.
            afterpayButtonState is AfterpayButtonState.HideAfterpayButton &&
                payPalButtonState is PayPalButtonState.ShowEnabledPayPalButton ->
                ChooserItem.ChooserItemVendorButtons(
                    buttonMarginPx = buttonMarginPx,
                    payPalBg = R.drawable.rounded_rectangle_button_bg,
                    payPalIcon = R.drawable.ic_pay_pal,
                    isPayPalEnabled = true,
                    afterpayBg = null,
                    afterpayIcon = null,
                    isAfterpayEnabled = null,
                    mitaRoState = null,
                    messagingCopy = messagingCopySpannable,
                    showSeparator = isSeparatorVisible
                )

            // PayPal is disabled with Afterpay hidden, so mitaRoState is null here too.
            // Both-hidden has already returned at the top, so the else after this branch is
            // reached only by a state subtype not named in these branches.
            afterpayButtonState is AfterpayButtonState.HideAfterpayButton &&
                payPalButtonState is PayPalButtonState.ShowDisabledPayPalButton ->
                ChooserItem.ChooserItemVendorButtons(
                    buttonMarginPx = buttonMarginPx,
                    payPalBg = R.drawable.background_pay_pal_button_disabled,
                    payPalIcon = R.drawable.ic_pay_pal_disabled,
                    isPayPalEnabled = false,
                    afterpayBg = null,
                    afterpayIcon = null,
                    isAfterpayEnabled = null,
                    mitaRoState = null,
                    messagingCopy = messagingCopySpannable,
                    showSeparator = isSeparatorVisible
                )

            else -> null
        }
    }
}
