/*
 * Converts the order's fulfilment groups from response models into domain models. The public
 * method picks a branch for each group by its response subtype (pickup in store, shipping,
 * backorder or drop ship) and builds the matching domain subtype. Products, images, brand, pickup
 * person, store and addresses go to private helpers that copy fields one to one, and the list and
 * map helpers keep input order. The mapper is stateless, so its calls may come in any order.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.mapper

import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderAddressResponse
import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderBrandResponse
import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderFulfillmentDetailsResponse
import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderImageResponse
import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderPickupInfoResponse
import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderProductListResponse
import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderStoreInfoResponse
import com.valvirex.velmedex.data.home.buy.model.ProductMetadataResponse
import com.valvirex.velmedex.domain.home.buy.cart.model.ProductMetadata
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderAddress
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderBrand
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderFulfillmentDetails
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderImage
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderPickupInfo
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderProductList
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderStoreInfo

class PlaceOrderFulfillmentDetailsMapper {

    /**
     * Maps each response group to one domain group, keeping order; an empty list gives an empty
     * list. The when is an expression with no else, so it must cover every response subtype, and a
     * new subtype fails to compile until it gets a branch here. Shipping and drop ship carry a
     * delivery date while backorder does not, drop ship copies vendorName, and
     * only backorder products go through the backorder product helper.
     */
    fun toOrderFulfillmentDetails(placeOrderFulfillmentDetailsResponse: List<PlaceOrderFulfillmentDetailsResponse>) =
        placeOrderFulfillmentDetailsResponse.map { fulfillmentDetails ->
            when (fulfillmentDetails) {
                is PlaceOrderFulfillmentDetailsResponse.Dralatix -> PlaceOrderFulfillmentDetails.Dralatix(
                    fulfillmentType = fulfillmentDetails.fulfillmentType,
                    pickUpInfo = toPlaceOrderPickupInfo(fulfillmentDetails.pickUpInfo),
                    storeInfo = toPlaceOrderStoreInfo(fulfillmentDetails.storeInfo),
                    totalItems = fulfillmentDetails.totalItems,
                    productList = fulfillmentDetails.products.map { toStandardProductList(it) },
                )
                is PlaceOrderFulfillmentDetailsResponse.Shipping -> PlaceOrderFulfillmentDetails.Shipping(
                    shippingAddress = toPlaceOrderAddress(fulfillmentDetails.shippingAddress),
                    deliveryDate = fulfillmentDetails.deliveryDate,
                    accessPointName = fulfillmentDetails.accessPointName,
                    fulfillmentType = fulfillmentDetails.fulfillmentType,
                    totalItems = fulfillmentDetails.totalItems,
                    productList = fulfillmentDetails.products.map { toStandardProductList(it) },
                )
                is PlaceOrderFulfillmentDetailsResponse.Backorder -> PlaceOrderFulfillmentDetails.Backorder(
                    shippingAddress = toPlaceOrderAddress(fulfillmentDetails.shippingAddress),
                    accessPointName = fulfillmentDetails.accessPointName,
                    fulfillmentType = fulfillmentDetails.fulfillmentType,
                    totalItems = fulfillmentDetails.totalItems,
                    productList = fulfillmentDetails.products.map { toBackorderProductList(it) },
                )
                is PlaceOrderFulfillmentDetailsResponse.DropShip -> PlaceOrderFulfillmentDetails.Dropship(
                    shippingAddress = toPlaceOrderAddress(fulfillmentDetails.shippingAddress),
                    deliveryDate = fulfillmentDetails.deliveryDate,
                    vendorName = fulfillmentDetails.vendorName,
                    fulfillmentType = fulfillmentDetails.fulfillmentType,
                    totalItems = fulfillmentDetails.totalItems,
                    productList = fulfillmentDetails.products.map { toStandardProductList(it) },
                )
            }
        }

    /**
     * Builds a standard product from the response product; absent metadata stays null rather than
     * becoming an empty ProductMetadata, and the trailing positional false is passed for every
     * product.
     */
    private fun toStandardProductList(
        product: PlaceOrderProductListResponse.StandardPlaceOrderProductListResponse,
    ) = PlaceOrderProductList.StandardPlaceOrderProductList(
        productStyleId = product.productStyleId,
        productSkuId = product.productSkuId,
        orderedQty = product.orderedQty,
        imageResources = toImageResources(product.imageResources),
        brand = toPlaceOrderBrand(product.brand),
        metadata = product.metadata?.let { toMetadata(it) },
        false,
    )
    /**
     * Same mapping as the standard product, plus the response shipByDate copied as shipByDate;
     * the positional false sits before that named argument.
     */
    private fun toBackorderProductList(
        product: PlaceOrderProductListResponse.BackorderPlaceOrderProductListResponse,
    ) = PlaceOrderProductList.BackorderPlaceOrderProductList(
        productStyleId = product.productStyleId,
        productSkuId = product.productSkuId,
        orderedQty = product.orderedQty,
        imageResources = toImageResources(product.imageResources),
        brand = toPlaceOrderBrand(product.brand),
        metadata = product.metadata?.let { toMetadata(it) },
        false,
        shipByDate = product.shipByDate,
    )

    /**
     * Copies the usage-keyed image lists into new collections, so the domain map shares no list
     * with the response; for example, a key holding two images yields the same key with two
     * PlaceOrderImage entries carrying the same url and usage.
     */
    private fun toImageResources(
        imageResources: LinkedHashMap<String, ArrayList<PlaceOrderImageResponse>>,
    ): LinkedHashMap<String, ArrayList<PlaceOrderImage>> {
        // Sized to the input's entry count, and a LinkedHashMap, so keys come out in the order
        // they were read.
        return LinkedHashMap<String, ArrayList<PlaceOrderImage>>(imageResources.size).apply {
            imageResources.forEach { (key, list) ->
                put(
                    key,
                    ArrayList(list.map { PlaceOrderImage(url = it.url, usage = it.usage) }),
                )
            }
        }
    }

    private fun toPlaceOrderBrand(brand: PlaceOrderBrandResponse) = PlaceOrderBrand(
        id = brand.id,
        abbrName = brand.abbrName,
    )

    /**
     * The pickup person's first name, last name and phone are copied unchanged.
     */
    private fun toPlaceOrderPickupInfo(pickUpInfo: PlaceOrderPickupInfoResponse) = PlaceOrderPickupInfo(
        firstName = pickUpInfo.firstName,
        lastName = pickUpInfo.lastName,
        phone = pickUpInfo.phone,
    )

    /**
     * The store address goes through the same address helper as shipping addresses, so both come
     * out in one shape.
     */
    private fun toPlaceOrderStoreInfo(storeInfo: PlaceOrderStoreInfoResponse) = PlaceOrderStoreInfo(
        storeNumber = storeInfo.storeNumber,
        storeBrand = storeInfo.storeBrand,
        storeName = storeInfo.storeName,
        phone = storeInfo.phone,
        storeAddress = toPlaceOrderAddress(storeInfo.storeAddress),
    )

    /**
     * Shared by the shipping, backorder, drop ship and store info mappings; address2 is copied as
     * given, with no merging into address1.
     */
    private fun toPlaceOrderAddress(address: PlaceOrderAddressResponse) = PlaceOrderAddress(
        address1 = address.address1,
        address2 = address.address2,
        city = address.city,
        state = address.state,
        country = address.country,
        zip = address.zip,
    )

    /**
     * Copies variant group, group id and key; it is called only when the product has metadata.
     */
    private fun toMetadata(metadata: ProductMetadataResponse) = ProductMetadata(
        variantGroup = metadata.variantGroup,
        variantGroupId = metadata.variantGroupId,
        variantKey = metadata.variantKey,
    )
}
