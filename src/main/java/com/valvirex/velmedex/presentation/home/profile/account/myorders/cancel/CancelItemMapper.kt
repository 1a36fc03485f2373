/*
 * Converts order-detail domain models into the cancel screen's UI models and builds the
 * cancellation request that goes back out. Colors and strings are resolved through a weak
 * reference to the context, which is passed as-is to the getColor and getStringOrEmpty helpers.
 * getCancelPaymentItemsUi assembles payment rows in order: a card row, then gift-card rows, then
 * promotion rows with a trailing message. toItemCancelBody turns the selected items back into id
 * and reason pairs.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getColor
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.extensions.getBestQualityValidUrl
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.ItemCancelBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.Items
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailItem
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelItemsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelSummaryRelease
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import java.lang.ref.WeakReference

class CancelItemMapper(context: Context) {

    /**
     * A weak reference, so the mapper does not keep the context alive.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun mapToItemDomainModels(items: List<MyOrderDetailItem>): List<CancelItemsItem> =
        items.map { item ->
            item.run {
                // The image URL is taken from the image resource named zero via
                // getBestQualityValidUrl.
                val imageUrl = getBestQualityValidUrl(product.imageResources.zero)
                // For example, a price of 40.0 with a discounted price of 30.0 shows the old
                // price. Equal prices, or a discounted price of 0.0, do not.
                val showOldPrice = product.discountedPrice != null &&
                    product.discountedPrice != product.price && product.discountedPrice != NO_DISCOUNT
                CancelItemsItem(
                    productImage = imageUrl,
                    brand = when (product.brand.abbrName) {
                        "AT" -> Brand.Athleta
                        "BR" -> Brand.BananaRepublic
                        "ON" -> Brand.OldNavy
                        "BRFS" -> Brand.BananaRepublicFactory
                        "GAPFS" -> Brand.GapFactory
                        else -> Brand.GAP
                    },
                    productName = product.name,
                    productId = product.id,
                    productColor = sku.color,
                    productSize = sku.size,
                    productQuantity = quantity,
                    productTotalPrice = product.price.dollarFormat(),
                    discountedPriceFormatted = product.discountedPrice?.dollarFormat(),
                    isDiscountedPriceVisible = showOldPrice,
                    normalTextColor = contextRef.getColor(when (showOldPrice) {
                        // The price is medium gray when an old price is shown and dark gray
                        // otherwise.
                        true -> R.color.medium_gray
                        else -> R.color.dark_gray
                    }),
                    orderItemIdentifier = id
                )
            }
        }

    /**
     * A field-by-field copy of the order totals; nothing is computed here.
     */
    fun toCancelSummaryRelease(myOrderDetails: MyOrderDetails): CancelSummaryRelease =
        CancelSummaryRelease(
            itemCount = myOrderDetails.itemCount,
            itemTotalCount = myOrderDetails.itemTotalCount,
            subTotal = myOrderDetails.subTotal,
            tax = myOrderDetails.tax,
            total = myOrderDetails.total,
            totalAdjustment = myOrderDetails.totalAdjustment,
            totalReturned = myOrderDetails.totalReturned,
            shippingAmount = myOrderDetails.shippingAmount
        )

    fun getCancelPaymentItemsUi(myOrderDetails: MyOrderDetails): List<CancelPaymentDetailsUiModel> {
        // Rows are appended in a fixed order, so a card row, if present, always comes before gift
        // cards and promotions.
        var itemsUi = listOf<CancelPaymentDetailsUiModel>()

        myOrderDetails.paymentMethod.paymentObject.run {
            // A card row is added only when the card brand is non-blank. Its label is formatted
            // from the brand and the last four digits.
            if (!cardBrand.isNullOrBlank()) {
                val item = CancelPaymentDetailsUiModel.PaymentCreditCard(
                    total = myOrderDetails.total,
                    lastFour = lastFour,
                    cardBrand = myOrderDetails.paymentMethod.paymentObject.cardBrand,
                    textBrandCard = contextRef.getStringOrEmpty(
                        R.string.text_cancel_order_payment_cc_release,
                        myOrderDetails.paymentMethod.paymentObject.cardBrand.orEmpty(),
                        myOrderDetails.paymentMethod.paymentObject.lastFour
                    )
                )
                itemsUi = itemsUi + item
            }
        }

        // A null gift-card list adds nothing; otherwise each applied gift card adds one row, in
        // list order.
        myOrderDetails.appliedGiftCards?.let { giftCards ->
            giftCards.forEach { giftCard ->
                val giftCardItem = CancelPaymentDetailsUiModel.PaymentGiftCard(
                    id = giftCard.id,
                    lastFour = giftCard.lastFour,
                    amount = giftCard.amount,
                    textGiftCard = contextRef.getStringOrEmpty(
                        R.string.text_cancel_order_payment_gift_card_release,
                        giftCard.lastFour
                    )
                )
                itemsUi = itemsUi + giftCardItem
            }
        }

        // promotions
        if (myOrderDetails.adjustments.orEmpty().any { it.amount > NO_DISCOUNT }) {
            val promotions = myOrderDetails.adjustments.orEmpty()
            promotions.forEach { promotion ->
                if (promotion.amount > NO_DISCOUNT) {
                    val item = CancelPaymentDetailsUiModel.PaymentPromotions(
                        type = promotion.type,
                        amount = promotion.amount,
                        code = promotion.code
                    )
                    itemsUi = itemsUi + item
                }
            }
            // Added once, after all promotion rows.
            itemsUi = itemsUi + CancelPaymentDetailsUiModel.PaymentMessage
        }

        return itemsUi
    }

    /**
     * Each item keeps its own cancellation reason when that reason is non-empty; empty reasons
     * take the shared reasonCancel. For example, reasons "" and "size" with reasonCancel "late"
     * become "late" and "size".
     */
    fun toItemCancelBody(orderItems: List<CancelItemsItem>, reasonCancel: String): ItemCancelBody {
        val itemsRequest = orderItems.map { item ->
            Items(
                id = item.orderItemIdentifier,
                reason = item.reasonForCancellation.ifEmpty { reasonCancel }
            )
        }

        return ItemCancelBody(items = itemsRequest)
    }
}

/**
 * Serves both as the price meaning no discount and as the threshold above which an adjustment
 * counts as a promotion.
 */
private const val NO_DISCOUNT = 0.0
