/*
 * Converts ordered items and their products from response models to domain models. Subclasses
 * share this for both order details and shipment tracking. mapItem converts a single item and
 * calls the private mapProduct for its product. mapItems applies mapItem across a whole list. The
 * class holds no state of its own.
 */
package profile.myorders.mapper

import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderDetailItemResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderDetailsProductResponse
import com.valvirex.velmedex.domain.home.buy.cart.model.BrandData
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourceData
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourcesData
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailItem
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsProduct

abstract class MyOrderItemMapperBase {

    /**
     * Private, so a product is only ever converted as part of an item. The brand and the image
     * list under the `0` key are rebuilt as cart domain types.
     */
    private fun MyOrderDetailsProductResponse.mapProduct() =
        MyOrderDetailsProduct(
            id = id,
            name = name,
            price = price,
            discountedPrice = discountedPrice,
            totalSavingsAmount = totalSavingsAmount,
            salePrice = salePrice,
            description = description,
            imageResources = ImageResourcesData(zero = imageResources.`0`.map {
                // Each image keeps only its url and usage.
                ImageResourceData(
                    url = it.url,
                    usage = it.usage
                )
            }),
            imageIds = imageIds,
            brand = BrandData(id = brand.id, abbrName = brand.abbrName),
            sectionHeader = sectionHeader
        )

    /**
     * Keeps the order and size of the list, so an empty list gives an empty list.
     */
    fun mapItems(itemList: List<MyOrderDetailItemResponse>) =
        itemList.map {
            it.mapItem()
        }

    /**
     * Public extension so that subclasses can map single items inside their own lambdas, as the
     * details mapper does for each of its item lists.
     */
    fun MyOrderDetailItemResponse.mapItem() = MyOrderDetailItem(
        id = id,
        product = product.mapProduct(),
        quantity = quantity,
        sku = sku,
        adjustments = adjustments,
        totalPrice = totalPrice,
        totalDiscountedPrice = totalDiscountedPrice,
        autoAdded = autoAdded, returnByMail = returnByMail, factoryWebViewUrl = factoryWebViewUrl
    )
}
