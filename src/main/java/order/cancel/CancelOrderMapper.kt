/*
 * Converts order-detail domain objects into the UI models and the request body used when
 * cancelling an order. Separate builders produce the payment-release rows, the list of cancellable
 * items and the order summary from fetched data, and buildCancelBody turns the chosen items back
 * into a cancel request. The only shared state is a weak reference to a Context, used for
 * formatted strings and colors, so the builders are independent and can be called in any order.
 */
package order.cancel

import android.content.Context
import app.ext.formatCurrency
import brand.Brand
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.ItemCancelBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.Items
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailItem
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelItemsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelSummaryRelease
import com.valvirex.mobile.bananarepublic.R
import image.getPreferredImageUrl
import java.lang.ref.WeakReference
import weakref.getColorOrNull
import extensions.getFormattedStringOrEmpty

class CancelOrderMapper(context: Context) {

    /**
     * Held weakly so the mapper does not keep an Activity or Fragment context alive after it is
     * gone.
     */
    private val contextRef = WeakReference(context)

    /**
     * Rows come out in a fixed order: the credit card row, then one row per gift card, then
     * promotion rows, then at most one message row.
     */
    fun buildPaymentDetails(
        myOrderDetails: MyOrderDetails
    ): List<CancelPaymentDetailsUiModel> {
        val list = mutableListOf<CancelPaymentDetailsUiModel>()
        // A null or blank card brand adds no card row at all, as for an order paid only with gift
        // cards.
        myOrderDetails.paymentMethod.paymentObject.cardBrand?.let { cardBrand ->
            if (cardBrand.isNotBlank()) {
                list.add(
                    CancelPaymentDetailsUiModel.PaymentCreditCard(
                        myOrderDetails.total,
                        myOrderDetails.paymentMethod.paymentObject.lastFour,
                        cardBrand,
                        contextRef.getFormattedStringOrEmpty(
                            R.string.text_cancel_order_payment_cc_release,
                            cardBrand.orEmpty(),
                            myOrderDetails.paymentMethod.paymentObject.lastFour
                        )
                    )
                )
            }
        }

        // A null gift-card list, like a null adjustment list below, is skipped by the safe call
        // and adds no rows.
        myOrderDetails.appliedGiftCards?.forEach {
            list.add(
                CancelPaymentDetailsUiModel.PaymentGiftCard(
                    it.id,
                    it.lastFour,
                    it.amount,
                    contextRef.getFormattedStringOrEmpty(
                        R.string.text_cancel_order_payment_gift_card_release,
                        it.lastFour
                    )
                )
            )
        }

        myOrderDetails.adjustments?.run {
            // Tracks whether any promotion row was added, so the message row appears once after
            // them rather than once per adjustment.
            var hasAdjustment = false
            forEach {
                // Zero or negative amounts are dropped: amounts 0.0 and 5.0 give one promotion row
                // plus the message, while a lone 0.0 gives no rows.
                if (it.amount > 0.0) {
                    hasAdjustment = true
                    list.add(
                        CancelPaymentDetailsUiModel.PaymentPromotions(
                            it.type,
                            it.amount,
                            it.code
                        )
                    )
                }
            }
            if (hasAdjustment) {
                list.add(CancelPaymentDetailsUiModel.PaymentMessage)
            }
        }
        return list
    }

    /**
     * Produces one item per order item, in input order.
     */
    fun buildCancelItems(items: List<MyOrderDetailItem>): List<CancelItemsItem> {
        val list = mutableListOf<CancelItemsItem>()

        items.forEach { item ->
            val itemId = item.id
            val product = item.product
            val sku = item.sku

            val productImageUrl = getPreferredImageUrl(product.imageResources.zero)
            // Maps the brand abbreviation to its brand model
            val brandName = when (product.brand.abbrName) {
                "AT" -> Brand.At
                "BR" -> Brand.Br
                "ON" -> Brand.On
                "BRFS" -> Brand.BrFs
                "GAPFS" -> Brand.Fs
                else -> Brand.Default
            }
            val productSKU = sku.size
            val productSizeColor = sku.color
            val productIdentifier = product.id
            val productTitleReturn = product.name
            val productDiscountPrice = product.discountedPrice?.formatCurrency()
            val productOriginalPrice = product.price.formatCurrency()
            // A discount requires a discounted price that exists, differs from the price and is
            // not 0.0: price 50.0 with discount 40.0 gives true, while a discount of 50.0 or 0.0
            // gives false.
            val isDiscount = product.discountedPrice != null &&
                product.discountedPrice != product.price && product.discountedPrice != 0.0
            // Discounted items get medium gray for the struck-through price, all others dark gray.
            val priceStrikeThroughColor = contextRef.getColorOrNull(
                when {
                    isDiscount -> R.color.medium_gray
                    else -> R.color.dark_gray
                }
            )
            val orderQuantity = item.quantity

            list.add(
                CancelItemsItem(
                    productImageUrl,
                    brandName,
                    productTitleReturn,
                    productIdentifier,
                    productSizeColor,
                    productSKU,
                    orderQuantity,
                    productOriginalPrice,
                    false,
                    null,
                    productDiscountPrice,
                    isDiscount,
                    priceStrikeThroughColor,
                    itemId
                )
            )
        }

        return list
    }

    /**
     * Copies eight order totals positionally, so the argument order must match the
     * CancelSummaryRelease constructor.
     */
    fun buildSummary(
        myOrderDetails: MyOrderDetails
    ): CancelSummaryRelease {
        return CancelSummaryRelease(
            myOrderDetails.itemCount,
            myOrderDetails.itemTotalCount,
            myOrderDetails.subTotal,
            myOrderDetails.tax,
            myOrderDetails.total,
            myOrderDetails.totalAdjustment,
            myOrderDetails.totalReturned,
            myOrderDetails.shippingAmount
        )
    }

    fun buildCancelBody(
        orderItems: List<CancelItemsItem>,
        reasonCancel: String
    ): ItemCancelBody {
        val cancelItems = mutableListOf<Items>()

        orderItems.forEach { item ->
            val orderItemIdentifier = item.orderItemIdentifier
            // A per-item reason takes precedence, and only an empty one falls back to the shared
            // reason: item reasons "" and "Too late" with shared "Changed mind" give "Changed
            // mind" and "Too late".
            val reasonForCancellation = item.reasonForCancellation.ifEmpty { reasonCancel }

            cancelItems.add(Items(orderItemIdentifier, reasonForCancellation))
        }

        return ItemCancelBody(cancelItems)
    }
}
