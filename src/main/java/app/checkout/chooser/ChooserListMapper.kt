/*
 * Builds every row of the payment-method chooser: an optional applied vendor row (Afterpay or
 * PayPal), the saved cards, an optional show-all/show-less toggle, an add-new-card row and the
 * vendor buttons. buildChooserItems resolves the applied vendor first and stores the entry count
 * (cards plus that vendor) in paymentMethodsCount. Only then does it build the card section, whose
 * shape depends on that count. Card rows come from CheckedAcceleratedUIMapper, vendor rows from a
 * ChooserItemFactory and the toggle from ShowOrHideAllAcceleratedUIMapper. buildBrandedCardMessage
 * stands apart and picks the text inviting the user to use a branded card.
 */
package app.checkout.chooser

import android.content.Context
import app.core3.BrandMapper
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.checkout.afterpay.model.AfterpayButtonAndCopyStates
import com.valvirex.velmedex.domain.home.buy.checkout.paypal.model.PayPalButtonState
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.mobile.bananarepublic.R
import app.ui.common2.BrandConfig
import java.lang.ref.WeakReference
import java.util.LinkedList
import payment.PaymentMethod
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import app.mybag.ChooserItemFactory

class ChooserListMapper(
    context: Context,
    private val chooserItemCheckedAcceleratedUIMapper: CheckedAcceleratedUIMapper,
    private val paymentMethodVendorButtonsUIMapper: VendorButtonMapper,
    private val chooserItemVendorUIMapper: ChooserItemFactory,
    private val chooserItemShowOrHideAllAcceleratedUIMapper: ShowOrHideAllAcceleratedUIMapper,
    private val cardValidatorImpl: CardValidatorImpl
) {
    /**
     * Selection state of a vendor that is already applied. Each subclass keeps its own flag, which
     * setSelected overwrites and isSelected returns, and toAppliedVendorItem turns the subclass
     * into the matching row.
     */
    sealed class AppliedPaymentVendorMethod(private var isSelectedInList: Boolean) {

        abstract fun setSelected(value: Boolean)

        data class AppliedAfterpayVendor(private var isSelectedInList: Boolean) : AppliedPaymentVendorMethod(isSelectedInList) {
            override fun setSelected(value: Boolean) {
                isSelectedInList = value
            }

            fun isSelected(): Boolean {
                return isSelectedInList
            }
        }

        data class AppliedPayPalVendor(private var isSelectedInList: Boolean) : AppliedPaymentVendorMethod(isSelectedInList) {
            override fun setSelected(value: Boolean) {
                isSelectedInList = value
            }

            fun isSelected(): Boolean {
                return isSelectedInList
            }
        }
    }

    private val context = WeakReference(context)

    /**
     * Written by buildChooserItems and read by the list builders. Building a list before it is set
     * for the current input sizes that list from the previous call's count, or from 0 on first
     * use.
     */
    private var paymentMethodsCount = 0

    // Up to three entries (an applied vendor included) are shown without a show/hide toggle
    private fun hasFewPaymentMethods(): Boolean = paymentMethodsCount <= 3

    private fun createAddNewCardItem(): ChooserItem.ChooserItemAddNewAccelerated =
        ChooserItem.ChooserItemAddNewAccelerated(
            context.getStringOrEmpty(R.string.text_checkout_payment_payment_method_add_new_card)
        )

    /**
     * An expanded list offers show-less. A collapsed one offers show-all with the total entry
     * count, which includes an applied vendor, so 3 cards plus PayPal reads as 4.
     */
    private fun createShowOrHideItem(
        paymentMethodsCount: Int,
        isPaymentMethodListExpanded: Boolean
    ): ChooserItem.ChooserItemShowOrHideAllAccelerated {
        return if (isPaymentMethodListExpanded) {
            chooserItemShowOrHideAllAcceleratedUIMapper.createShowLessItem()
        } else {
            chooserItemShowOrHideAllAcceleratedUIMapper.createShowAllItem(paymentMethodsCount)
        }
    }

    private fun createAfterpayItem(isSelected: Boolean): ChooserItem = chooserItemVendorUIMapper.createChooserItem(isSelected)
    private fun createPayPalItem(isSelected: Boolean): ChooserItem = chooserItemVendorUIMapper.createPlaceholderChooserItem(isSelected)

    /**
     * May return null, and buildChooserItems then leaves the buttons out. isThereBtisCartItem is
     * always passed as false here.
     */
    private fun createVendorButtons(
        payPalButtonState: PayPalButtonState,
        afterpayButtonAndCopyStates: AfterpayButtonAndCopyStates,
        isThereBackorderCartItem: Boolean,
        isThereDropshipCartItem: Boolean,
        hasGiftCardProduct: Boolean
    ): ChooserItem.ChooserItemVendorButtons? {

        return paymentMethodVendorButtonsUIMapper.buildVendorButtons(
            payPalButtonState = payPalButtonState,
            afterpayButtonAndCopyStates = afterpayButtonAndCopyStates,
            isThereBackorderCartItem = isThereBackorderCartItem,
            isThereDropshipCartItem = isThereDropshipCartItem,
            hasGiftCardProduct = hasGiftCardProduct,
            isThereBtisCartItem = false
        )
    }

    /**
     * Used when there are more than three entries: the cards (trimmed when collapsed), then the
     * toggle, then add-new-card, in that order.
     */
    private fun buildExpandableList(
        paymentMethods: List<PaymentMethod>,
        isPaymentMethodListExpanded: Boolean,
        isAnyVendorApplied: Boolean
    ): List<ChooserItem> {

        val limited = limitPaymentMethods(
            paymentMethods,
            isPaymentMethodListExpanded,
            isAnyVendorApplied
        )

        return LinkedList<ChooserItem>().apply {
            addAll(mapToChooserItems(limited))
            add(createShowOrHideItem(paymentMethodsCount, isPaymentMethodListExpanded))
            add(createAddNewCardItem())
        }
    }

    /**
     * Used for three entries or fewer: every card is shown, followed by add-new-card, and no
     * toggle is added.
     */
    private fun buildCollapsedList(
        paymentMethods: List<PaymentMethod>
    ): List<ChooserItem> {

        return LinkedList<ChooserItem>().apply {
            addAll(mapToChooserItems(paymentMethods))
            add(createAddNewCardItem())
        }
    }

    private fun buildPaymentMethodList(
        paymentMethods: List<PaymentMethod>,
        isPaymentMethodListExpanded: Boolean,
        isAnyVendorApplied: Boolean
    ): List<ChooserItem> {

        return if (hasFewPaymentMethods()) {
            buildCollapsedList(paymentMethods)
        } else {
            buildExpandableList(
                paymentMethods,
                isPaymentMethodListExpanded,
                isAnyVendorApplied
            )
        }
    }

    /**
     * Adds one for an applied vendor, because its row takes a place in the list too.
     */
    private fun countWithVendor(
        isAnyVendorApplied: Boolean,
        paymentMethodsSize: Int
    ): Int {
        return paymentMethodsSize + if (isAnyVendorApplied) 1 else 0
    }

    /**
     * An expanded list passes through unchanged. Example: with 5 cards, a collapsed list and
     * PayPal applied, take(2) leaves the vendor row plus 2 cards, three visible entries. With no
     * vendor, take(3) keeps three cards. take returns the whole list when it is shorter.
     */
    private fun limitPaymentMethods(
        paymentMethods: List<PaymentMethod>,
        isPaymentMethodListExpanded: Boolean,
        isAnyVendorApplied: Boolean
    ): List<PaymentMethod> {
        var limitedPaymentMethods = paymentMethods

        // A collapsed list shows three entries in total, the applied vendor counting as one
        if (!isPaymentMethodListExpanded) {
            limitedPaymentMethods = if (isAnyVendorApplied) {
                limitedPaymentMethods.take(2)
            } else {
                limitedPaymentMethods.take(3)
            }
        }
        return limitedPaymentMethods
    }

    private fun toAppliedVendorItem(
        appliedPaymentVendorMethod: AppliedPaymentVendorMethod?
    ): ChooserItem? {
        // Null input yields null, which buildChooserItems reads as no vendor applied.
        return when (appliedPaymentVendorMethod) {
            is AppliedPaymentVendorMethod.AppliedPayPalVendor ->
                createPayPalItem(appliedPaymentVendorMethod.isSelected())

            is AppliedPaymentVendorMethod.AppliedAfterpayVendor ->
                createAfterpayItem(appliedPaymentVendorMethod.isSelected())

            else -> null
        }
    }

    private fun mapToChooserItems(paymentMethods: List<PaymentMethod>): List<ChooserItem> =
        paymentMethods.map { paymentMethod ->
            chooserItemCheckedAcceleratedUIMapper.toChooserItem(paymentMethod)
        }

    /**
     * Returns the default message when the list is null or holds no backend digital cards.
     * Otherwise it picks one digital card and formats that card's name string into the
     * multiple-cards message.
     */
    fun buildBrandedCardMessage(paymentMethods: List<PaymentMethod>?): String {
        val digitalCards = paymentMethods?.filter { pm ->
            cardValidatorImpl.isBackendDigitalCard(pm.card.cardType)
        }

        if (digitalCards.isNullOrEmpty()) {
            return context.getStringOrEmpty(R.string.text_add_branded_card_message_default)
        }

        // The current brand's businessUnitId is compared against each card's cardBrand.
        val brandConfig = BrandMapper.toBrandObject(BrandConfig.getInstance().getBrand())
        val brandId = brandConfig.businessUnitId

        // Prefer cards of the current brand, and among them CBCC cards
        val matchingBrand = digitalCards.filter { it.card.cardBrand == brandId }
        val cbccCards = matchingBrand.filter { cardValidatorImpl.isBackendMastercardCbcc(it.card.cardType) }
        // Priority runs: a CBCC card of the current brand, then any card of that brand, then any
        // CBCC card, then the first digital card. Example: given a CBCC card of another brand and
        // a plain card of the current brand, the plain card wins, since a brand match outranks
        // CBCC.
        val selectedCard = if (matchingBrand.isNotEmpty()) {
            if (cbccCards.isNotEmpty()) {
                cbccCards.first()
            } else {
                matchingBrand.first()
            }
        } else {
            val mastercardCbcc = digitalCards.filter { cardValidatorImpl.isBackendMastercardCbcc(it.card.cardType) }
            if (mastercardCbcc.isNotEmpty()) {
                mastercardCbcc.first()
            } else {
                digitalCards.first()
            }
        }

        val brandDisplayName = context.getStringOrEmpty(cardValidatorImpl.getBackendCardNameRes(selectedCard.card.cardType))
        return context.getFormattedStringOrEmpty(R.string.text_use_branded_card_message_multiple, brandDisplayName)
    }

    fun buildChooserItems(
        appliedPaymentVendorMethod: AppliedPaymentVendorMethod?,
        paymentMethods: List<PaymentMethod>,
        isPaymentMethodListExpanded: Boolean,
        payPalButtonState: PayPalButtonState,
        afterpayButtonAndCopyStates: AfterpayButtonAndCopyStates,
        isThereBackorderCartItem: Boolean,
        isThereDropshipCartItem: Boolean,
        hasGiftCardProduct: Boolean
    ): List<ChooserItem> {

        // Must run before the count and the list are built, because whether a vendor is applied
        // changes both the count and how many cards a collapsed list keeps.
        val appliedVendorItem = toAppliedVendorItem(appliedPaymentVendorMethod)
        val isAnyVendorApplied = appliedVendorItem != null

        // Example: 3 cards with no vendor gives 3, so the short list is used. 3 cards plus
        // Afterpay gives 4, so the toggle appears and a collapsed list keeps 2 cards.
        paymentMethodsCount = countWithVendor(
            isAnyVendorApplied,
            paymentMethods.size
        )

        val paymentMethodList = buildPaymentMethodList(
            paymentMethods,
            isPaymentMethodListExpanded,
            isAnyVendorApplied
        )

        val vendorButtons = createVendorButtons(
            payPalButtonState = payPalButtonState,
            afterpayButtonAndCopyStates = afterpayButtonAndCopyStates,
            isThereBackorderCartItem = isThereBackorderCartItem,
            isThereDropshipCartItem = isThereDropshipCartItem,
            hasGiftCardProduct = hasGiftCardProduct
        )

        // Final order: the applied vendor row, then the card section, then the vendor buttons.
        return LinkedList<ChooserItem>().apply {
            if (appliedVendorItem != null) add(appliedVendorItem)
            addAll(paymentMethodList)
            if (vendorButtons != null) add(vendorButtons)
        }
    }
}
