/*
 * Encodes a SiteStateData as a set of wire keys, mostly "cp_"-prefixed, by copying fields from its
 * current product into one of two surrogate data classes and encoding that surrogate instead.
 * serialize reads the cart info and restriction state from the state itself and every other value
 * from currentProduct.product. It then picks a surrogate by the product's clear flag. With the
 * library's default encodeDefaults = false, the default-null surrogate leaves absent values out,
 * while the clearing surrogate writes them as nulls.
 */
package com.garnora.granifysdk.serializers

import com.garnora.granifysdk.models.CartItemInfo
import com.garnora.granifysdk.models.Price
import com.garnora.granifysdk.models.Savings
import com.garnora.granifysdk.models.SiteStateData
import com.garnora.granifysdk.models.StringOrInt
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.encoding.Encoder

/**
 * Hands the surrogate serializer below to CustomPropertyFlatteningSerializer, so this object is
 * the serializer to attach to SiteStateData.
 */
object SiteStateDataSerializer : CustomPropertyFlatteningSerializer<SiteStateData>(SiteStateDataSurrogateSerializer()) {

    /**
     * Only encodes: it maps a SiteStateData onto a surrogate and delegates to that surrogate's
     * generated serializer, choosing the surrogate type on each call.
     */
    class SiteStateDataSurrogateSerializer : SerializerOnly<SiteStateData> {
        /**
         * The descriptor comes from the shared abstract base, not from either concrete surrogate,
         * so one descriptor stands for both shapes that serialize may write.
         */
        override val descriptor = AbstractSiteStateDataSurrogate.serializer().descriptor

        /**
         * Lists the property set both surrogates override, so the two concrete classes stay in
         * step on names and types while differing only in defaults.
         */
        @Serializable
        abstract class AbstractSiteStateDataSurrogate {
            abstract val cartItemInfo: CartItemInfo?
            abstract val productId: String?
            abstract val currentProductId: String?
            abstract val sku: String?
            abstract val currentProductSku: String?
            abstract val price: Price?
            abstract val regularPrice: Price?
            abstract val savings: Savings?
            abstract val image: String?
            abstract val title: String?
            abstract val ratings: Double?
            abstract val numberOfReviews: UInt?
            abstract val stockCount: Int?
            abstract val category: String?
            abstract val subCategory: String?
            abstract val color: String?
            abstract val size: String?
            abstract val restrictedState: Boolean?
            abstract val childSiteId: String?
            abstract val customProperties: Map<String, StringOrInt>?
        }

        /**
         * Every property defaults to null. Under encodeDefaults = false, a null property is
         * skipped, so a state with no product writes only the cart info and restriction state that
         * are set.
         */
        @Serializable
        data class SiteStateDataSurrogate(
            @SerialName("cart_item_info")
            override val cartItemInfo: CartItemInfo? = null,
            @SerialName("cp_product_id")
            override val productId: String? = null,
            @SerialName("current_product_id")
            override val currentProductId: String? = null,
            @SerialName("cp_sku")
            override val sku: String? = null,
            @SerialName("current_product_sku")
            override val currentProductSku: String? = null,
            @SerialName("cp_price")
            @Serializable(PriceSerializer::class)
            override val price: Price? = null,
            @SerialName("cp_regular_price")
            @Serializable(with = PriceSerializer::class)
            override val regularPrice: Price? = null,
            @SerialName("cp_savings")
            @Serializable(with = SavingsSerializer::class)
            override val savings: Savings? = null,
            @SerialName("cp_image")
            override val image: String? = null,
            @SerialName("cp_title")
            override val title: String? = null,
            @SerialName("cp_ratings")
            override val ratings: Double? = null,
            @SerialName("cp_number_of_reviews")
            override val numberOfReviews: UInt? = null,
            @SerialName("cp_in_stock")
            override val stockCount: Int? = null,
            @SerialName("cp_category")
            override val category: String? = null,
            @SerialName("cp_sub_category")
            override val subCategory: String? = null,
            @SerialName("cp_color")
            override val color: String? = null,
            @SerialName("cp_size")
            override val size: String? = null,
            @SerialName("dl_restricted_state")
            override val restrictedState: Boolean? = null,
            @SerialName("cp_csid")
            override val childSiteId: String? = null,
            override val customProperties: Map<String, @Serializable(with = StringOrIntSerializer::class) StringOrInt>? = null,
        ) : AbstractSiteStateDataSurrogate()

        /**
         * Product properties have no default, so kotlinx.serialization always encodes them, and a
         * null is written as an explicit null rather than dropped (for Json while explicitNulls is
         * on). cartItemInfo, restrictedState and customProperties keep null defaults and are still
         * left out when null.
         */
        @Serializable
        data class SiteStateDataProductClearingSurrogate(
            @SerialName("cart_item_info")
            override val cartItemInfo: CartItemInfo? = null,
            @SerialName("cp_product_id")
            override val productId: String?,
            @SerialName("current_product_id")
            override val currentProductId: String?,
            @SerialName("cp_sku")
            override val sku: String?,
            @SerialName("current_product_sku")
            override val currentProductSku: String?,
            @SerialName("cp_price")
            @Serializable(with = PriceSerializer::class)
            override val price: Price?,
            @SerialName("cp_regular_price")
            @Serializable(with = PriceSerializer::class)
            override val regularPrice: Price?,
            @SerialName("cp_savings")
            @Serializable(with = SavingsSerializer::class)
            override val savings: Savings?,
            @SerialName("cp_image")
            override val image: String?,
            @SerialName("cp_title")
            override val title: String?,
            @SerialName("cp_ratings")
            override val ratings: Double?,
            @SerialName("cp_number_of_reviews")
            override val numberOfReviews: UInt?,
            @SerialName("cp_in_stock")
            override val stockCount: Int?,
            @SerialName("cp_category")
            override val category: String?,
            @SerialName("cp_sub_category")
            override val subCategory: String?,
            @SerialName("cp_color")
            override val color: String?,
            @SerialName("cp_size")
            override val size: String?,
            @SerialName("dl_restricted_state")
            override val restrictedState: Boolean? = null,
            @SerialName("cp_csid")
            override val childSiteId: String?,
            override val customProperties: Map<String, @Serializable(with = StringOrIntSerializer::class) StringOrInt>? = null,
        ) : AbstractSiteStateDataSurrogate()

        /**
         * Flattens the nested product into local values once, then builds the same argument set
         * for whichever surrogate the clear flag selects. productId and sku are each written under
         * two keys.
         */
        override fun serialize(encoder: Encoder, value: SiteStateData) {
            // A null currentProduct or null product turns every product-derived value below into
            // null.
            val product = value.currentProduct?.product
            val cartItemInfo = value.cartItemInfo
            val productId = product?.productId
            val sku = product?.sku
            val price = product?.price
            val regularPrice = product?.regularPrice
            // Derived only when a product exists, as regular price minus price. For example, a
            // regular price of 50 and a price of 40 gives savings of 10. A price above the regular
            // price gives a negative amount.
            val savings = product?.let { Savings(it.regularPrice.amount - it.price.amount) }
            // The image is converted to its string form because both surrogates declare it as
            // String.
            val image = product?.image?.toString()
            val title = product?.title
            // Both rating and review count go through the nullable reviews, so a product without
            // reviews yields null for each.
            val rating = product?.reviews?.rating
            val reviewCount = product?.reviews?.reviewCount
            val stockCount = product?.stock?.count
            val category = product?.category
            val subCategory = product?.subCategory
            val color = product?.color
            val size = product?.size
            // Taken from the state rather than the product, so it is encoded even when no product
            // is present.
            val restrictedState = value.restrictionState
            // Only the owner's identifier is sent, under "cp_csid".
            val childSiteId = product?.childSiteOwnerId?.identifier
            // Keys are prefixed before encoding. For example, "fit" becomes "cp_fit". The map
            // itself is written under the surrogate's unrenamed property name customProperties.
            val customProperties = prefixedCustomProperties(product?.customProperties)
            // A null currentProduct makes this comparison false and takes the default-null path.
            // With clear = true and a null product, every product key is encoded as an explicit
            // null.
            if (value.currentProduct?.clear == true) {
                encoder.encodeSerializableValue(
                    SiteStateDataProductClearingSurrogate.serializer(),
                    SiteStateDataProductClearingSurrogate(
                        cartItemInfo = cartItemInfo,
                        productId = productId,
                        currentProductId = productId,
                        sku = sku,
                        currentProductSku = sku,
                        price = price,
                        regularPrice = regularPrice,
                        savings = savings,
                        image = image,
                        title = title,
                        ratings = rating,
                        numberOfReviews = reviewCount,
                        stockCount = stockCount,
                        category = category,
                        subCategory = subCategory,
                        color = color,
                        size = size,
                        restrictedState = restrictedState,
                        childSiteId = childSiteId,
                        customProperties = customProperties
                    )
                )
            } else {
                // Non-clearing path. The arguments match the branch above, and only the
                // surrogate's default-driven omission of nulls differs.
                encoder.encodeSerializableValue(
                    SiteStateDataSurrogate.serializer(),
                    SiteStateDataSurrogate(
                        cartItemInfo = cartItemInfo,
                        productId = productId,
                        currentProductId = productId,
                        sku = sku,
                        currentProductSku = sku,
                        price = price,
                        regularPrice = regularPrice,
                        savings = savings,
                        image = image,
                        title = title,
                        ratings = rating,
                        numberOfReviews = reviewCount,
                        stockCount = stockCount,
                        category = category,
                        subCategory = subCategory,
                        color = color,
                        size = size,
                        restrictedState = restrictedState,
                        childSiteId = childSiteId,
                        customProperties = customProperties
                    )
                )
            }
        }

        // Prefixes every custom property key with "cp_".
        private fun prefixedCustomProperties(customProperties: Map<String, StringOrInt>?): Map<String, StringOrInt>? =
            customProperties?.mapKeys { "cp_" + it.key }
    }
}
