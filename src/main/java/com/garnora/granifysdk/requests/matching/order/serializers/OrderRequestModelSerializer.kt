/*
 * Encodes an OrderRequestModel by copying its fields into a private serializable surrogate, then
 * letting the surrogate's generated serializer write them. The surrogate's SerialName annotations
 * fix the wire keys, and field-level serializers handle the prices, the date and the site
 * identifiers. Both descriptor and serialize go through that one generated serializer, so the
 * shape they describe and the data they write stay the same.
 */
package com.garnora.granifysdk.requests.matching.order.serializers

import com.garnora.granifysdk.models.DiscountCode
import com.garnora.granifysdk.models.LineItem
import com.garnora.granifysdk.models.Price
import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.requests.matching.order.OrderRequestModel
import com.garnora.granifysdk.serializers.DateSerializer
import com.garnora.granifysdk.serializers.PriceSerializer
import com.garnora.granifysdk.serializers.SerializerOnly
import com.garnora.granifysdk.serializers.SiteIdentifierSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

internal class OrderRequestModelSerializer : SerializerOnly<OrderRequestModel> {

    /**
     * Properties without SerialName (currency, uuid, session, method) are written under their own
     * names. Only childSiteId has a default. Under the kotlinx defaults, a null value equals that
     * default and is left out unless the format turns on encodeDefaults.
     */
    @Serializable
    private data class OrderRequestModelSurrogate(
        @SerialName("order_number") val orderNumber: String,
        @SerialName("total_line_items_price") @Serializable(with = PriceSerializer::class) val lineItemsTotal: Price,
        @SerialName("subtotal_price") @Serializable(with = PriceSerializer::class) val subtotal: Price,
        @SerialName("total_tax") @Serializable(with = PriceSerializer::class) val totalTax: Price,
        @SerialName("total_shipping") @Serializable(with = PriceSerializer::class) val totalShipping: Price,
        @SerialName("total_price") @Serializable(with = PriceSerializer::class) val total: Price,
        @SerialName("financial_status") val financialStatus: String,
        @SerialName("line_items") val lineItems: List<LineItem>,
        @SerialName("discount_codes") val discountCodes: List<DiscountCode>,
        @SerialName("client_order_date") @Serializable(with = DateSerializer::class) val clientOrderDate: Date,
        @SerialName("site_id") @Serializable(with = SiteIdentifierSerializer::class) val siteId: SiteIdentifier,
        @SerialName("csid") @Serializable(with = SiteIdentifierSerializer::class) val childSiteId: SiteIdentifier? = null,
        @SerialName("cv") val codeVersion: String,
        @SerialName("x") val protocolVersion: Int,
        val currency: String,
        val uuid: String,
        val session: Long,
        val method: String
    )

    /**
     * Formats read keys and types from this descriptor, so it must describe the surrogate that
     * serialize actually encodes, not OrderRequestModel.
     */
    override val descriptor: SerialDescriptor = OrderRequestModelSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: OrderRequestModel) {
        // The arguments are positional and follow the surrogate's parameter order. Five Price
        // values sit side by side, so any reordering on either side silently swaps amounts without
        // a compile error.
        val surrogate = OrderRequestModelSurrogate(
            value.orderNumber,
            value.lineItemsTotal,
            value.subtotal,
            value.totalTax,
            value.totalShipping,
            value.total,
            value.financialStatus,
            value.lineItems,
            value.discountCodes,
            value.clientOrderDate,
            value.siteId,
            value.childSiteId,
            value.codeVersion,
            value.protocolVersion,
            value.currency,
            value.uuid,
            value.session,
            value.method
        )

        // The nested LineItem and DiscountCode lists go through their own serializers, which the
        // plugin resolves at compile time.
        encoder.encodeSerializableValue(OrderRequestModelSurrogate.serializer(), surrogate)
    }
}
