/*
 * Builds the body of a matching-server order update from an Order, the SDK configuration and
 * shared State, and OrderRequestModelSerializer serializes it. create reads the shopper uuid and
 * the site ids inside state.runSynced and passes them to the private constructor. Every other
 * field is copied or derived from the Order and config when the object is built. toJSONObject
 * encodes the model with RequestEncoder's format and reparses the result as an org.json JSONObject
 * for the request layer.
 */
package com.garnora.granifysdk.requests.matching.order

import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.models.DiscountCode
import com.garnora.granifysdk.models.LineItem
import com.garnora.granifysdk.models.Order
import com.garnora.granifysdk.models.Price
import com.garnora.granifysdk.models.Product
import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.requests.RequestEncoder
import com.garnora.granifysdk.requests.matching.order.serializers.OrderRequestModelSerializer
import com.garnora.granifysdk.state.State
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import java.util.Date

@Serializable(with = OrderRequestModelSerializer::class)
class OrderRequestModel private constructor(
    orderInfo: Order,
    sdkConfig: SDKConfiguration,
    uuid: String,
    siteId: SiteIdentifier,
    childSiteId: SiteIdentifier?
) {
    val currency: String = orderInfo.currency.description
    val orderNumber: String = orderInfo.orderNumber
    val lineItemsTotal: Price = orderInfo.lineItemsTotal
    val subtotal: Price = orderInfo.subtotal
    val totalTax: Price = orderInfo.totalTax
    val totalShipping: Price = orderInfo.totalShipping
    val total: Price = orderInfo.total
    /**
     * A fixed value for every order, whatever the Order holds.
     */
    val financialStatus: String = defaultFinancialStatus
    /**
     * Each line item destructures into a product and a quantity, and each pair is flattened into
     * one LineItem.
     */
    val lineItems: List<LineItem> = orderInfo.lineItems.map { (product, quantity) ->
        convertToLineItem(
            product,
            quantity
        )
    }
    val discountCodes: List<DiscountCode> = orderInfo.discountCodes
    /**
     * The timestamp is taken when the model is built, so each call to create gives a new date.
     */
    val clientOrderDate: Date = Date()
    val siteId: SiteIdentifier = siteId
    var childSiteId: SiteIdentifier? = childSiteId
    val uuid: String = uuid
    val session: Long = -1L
    val method: String = "post"
    val codeVersion: String = sdkConfig.codeVersion
    val protocolVersion: Int = sdkConfig.protocolVersion

    /**
     * Only the price amounts are copied, and the child site owner becomes its identifier, or null
     * when the product has none.
     */
    private fun convertToLineItem(product: Product, quantity: Int): LineItem {
        return LineItem(
            product.sku,
            product.productId,
            quantity,
            product.price.amount,
            product.regularPrice.amount,
            product.title,
            product.childSiteOwnerId?.identifier
        )
    }

    fun toJSONObject(): JSONObject {
        // The kotlinx string is parsed a second time because callers need an org.json JSONObject.
        return JSONObject(RequestEncoder().format.encodeToString(this))
    }

    companion object {
        const val defaultFinancialStatus = "paid"

        fun create(orderInfo: Order, sdkConfig: SDKConfiguration, state: State): OrderRequestModel {
            // The variable is nullable because it is assigned inside the runSynced lambda. If that
            // block does not run, it stays null and the throw below fires.
            var model: OrderRequestModel? = null
            state.runSynced {
                model = OrderRequestModel(
                    orderInfo,
                    sdkConfig,
                    shopper.uuid,
                    siteId,
                    childSiteId
                )
            }
            return model ?: throw IllegalStateException("Unable to create Order Request, missing required values")
        }
    }
}
