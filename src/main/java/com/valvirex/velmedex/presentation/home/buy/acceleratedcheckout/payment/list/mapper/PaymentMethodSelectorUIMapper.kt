/*
 * Converts the domain list of payment selector entries into UI items, and picks the text of the
 * branded-card banner. mapToPaymentMethodSelectorList hands each entry, by its subtype, to the
 * card, vendor or expand/collapse mapper, or emits the single AddCardItem. getBannerMessage does
 * not use that list. It takes raw payment methods, chooses one branded card by brand and card-type
 * preference, and puts that card's brand name into a message, with a default add-card message as
 * the fallback.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.model.PaymentMethodSelectorDataModel
import com.valvirex.velmedex.framework.utils.getDomainBrand
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.uimodel.PaymentMethodSelectorItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import java.lang.ref.WeakReference

class PaymentMethodSelectorUIMapper(
    context: Context,
    private val cardSelectorUIMapper: PaymentMethodCardSelectorUIMapper,
    private val vendorSelectorUIMapper: PaymentMethodVendorSelectorUIMapper,
    private val expandCollapseSelectorUIMapper: PaymentMethodExpandCollapseSelectorUIMapper,
    private val cardValidatorImpl: CardValidatorImpl
) {

    private val contextRef = WeakReference(context)

    fun mapToPaymentMethodSelectorList(
        paymentMethodDataList: List<PaymentMethodSelectorDataModel>
    ): List<PaymentMethodSelectorItem> {
        val paymentMethodSelectorItems = mutableListOf<PaymentMethodSelectorItem>()
        // Gives one output per input in the same order, and an empty input gives an empty list.
        // The when has no else, so a new data model subtype will not compile until it gets a
        // branch here.
        paymentMethodDataList.forEach { paymentMethodDataModel ->
            val paymentMethodItem = when (paymentMethodDataModel) {
                is PaymentMethodSelectorDataModel.CardPaymentMethodSelectorDataModel -> getCardItem(paymentMethodDataModel)
                is PaymentMethodSelectorDataModel.VendorPaymentMethodSelectorDataModel -> getVendorItem(paymentMethodDataModel)
                is PaymentMethodSelectorDataModel.ExpandCollapseSelectorDataModel -> getExpandCollapseItem(paymentMethodDataModel)
                is PaymentMethodSelectorDataModel.AddCardDataModel -> PaymentMethodSelectorItem.AddCardItem
            }
            paymentMethodSelectorItems.add(paymentMethodItem)
        }
        return paymentMethodSelectorItems
    }

    private fun getCardItem(
        cardDataModel: PaymentMethodSelectorDataModel.CardPaymentMethodSelectorDataModel
    ): PaymentMethodSelectorItem.CardMethodItem =
        cardSelectorUIMapper.getCardItem(cardDataModel.paymentMethod, cardDataModel.isLocallySelected)

    private fun getVendorItem(
        vendorDataModel: PaymentMethodSelectorDataModel.VendorPaymentMethodSelectorDataModel
    ): PaymentMethodSelectorItem.VendorMethodItem =
        vendorSelectorUIMapper.getVendorItem(vendorDataModel.id, vendorDataModel.isLocallySelected)

    private fun getExpandCollapseItem(
        expandCollapseDataModel: PaymentMethodSelectorDataModel.ExpandCollapseSelectorDataModel
    ): PaymentMethodSelectorItem.ExpandCollapseItem =
        expandCollapseSelectorUIMapper.getExpandCollapseItem(
            expandCollapseDataModel.isExpanded,
            expandCollapseDataModel.cardsCount
        )

    fun getBannerMessage(paymentMethods: List<PaymentMethod>?): String {
        // Only cards whose type passes isBrandedCard are candidates; a null list stays null here
        // and reaches the default branch.
        val cardPaymentMethods = paymentMethods?.filter {
            cardValidatorImpl.isBackendDigitalCard(it.card.cardType)
        }
        // The default add-card prompt is returned when the list is null or empty, or holds no
        // branded card.
        return if (!cardPaymentMethods.isNullOrEmpty()) {
            // A card matches the brand when its cardBrand equals the business unit id of the app's
            // current brand.
            val currentDomainBrand = getDomainBrand(BrandManager.INSTANCE.currentBrand)
            val listFilteredByBrand = cardPaymentMethods.filter { it.card.cardBrand == currentDomainBrand.businessUnitId }
            val listFilteredByBrandAndBrandedCard = listFilteredByBrand.filter { cardValidatorImpl.isBackendMastercardCbcc(it.card.cardType) }
            // Preference order is: current brand and CBCC branded, then current brand, then CBCC
            // branded of any brand, then the first branded card. For example, with card A of
            // another brand that is CBCC and card B of the current brand that is not, the brand
            // list is [B] and its CBCC subset is empty, so B wins even though A is CBCC.
            val paymentMethodFiltered = if (listFilteredByBrand.isNotEmpty()) {
                if (listFilteredByBrandAndBrandedCard.isNotEmpty()) {
                    listFilteredByBrandAndBrandedCard.first()
                } else {
                    listFilteredByBrand.first()
                }
            } else {
                val listFilteredByBrandedCard = cardPaymentMethods.filter { cardValidatorImpl.isBackendMastercardCbcc(it.card.cardType) }
                if (listFilteredByBrandedCard.isNotEmpty()) {
                    listFilteredByBrandedCard.first()
                } else {
                    cardPaymentMethods.first()
                }
            }

            // The chosen card's brand name is looked up first and then passed as the format
            // argument of the multiple-cards message.
            getStringOrEmpty(
                contextRef,
                R.string.text_use_branded_card_message_multiple,
                getStringOrEmpty(
                    contextRef,
                    cardValidatorImpl.getBackendCardNameRes(paymentMethodFiltered.card.cardType)
                )
            )
        } else {
            getStringOrEmpty(contextRef, R.string.text_add_branded_card_message_default)
        }
    }
}
