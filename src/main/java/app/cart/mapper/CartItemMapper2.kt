/*
 * Converts a cart item between the domain model and the parcelable presentation model, in both
 * directions and field by field. The two public entry points, toCartItem and toCartItemParcelable,
 * build the top-level item and hand each nested part to a private extension function: product,
 * brand, images, product flags, SKU, adjustments, savings and third-party details. Each direction
 * mirrors the other. The mapper holds no state, so its methods can be called in any order and any
 * number of times. A new wrapper object is built at every nested level, while leaf values are
 * passed through unchanged. Nullable parts (third-party details, savings, product flags, info
 * messages) stay null across the conversion, and every list is mapped element by element, keeping
 * its order and size.
 */
package app.cart.mapper

import com.valvirex.velmedex.domain.home.buy.cart.model.BrandData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourceData
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourcesData
import com.valvirex.velmedex.domain.home.buy.cart.model.InfoMessageData
import com.valvirex.velmedex.domain.home.buy.cart.model.ProductData
import com.valvirex.velmedex.domain.home.buy.cart.model.ProductFlagData
import com.valvirex.velmedex.domain.home.buy.cart.model.SavingsData
import com.valvirex.velmedex.domain.home.buy.cart.model.SkuData
import com.valvirex.velmedex.domain.home.buy.cart.model.SkuSavingData
import com.valvirex.velmedex.domain.home.buy.cart.model.ThirdPartyDetails
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.Flag
import com.valvirex.velmedex.presentation.home.buy.checkout.model.AdjustmentParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.BrandParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CartItemParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.FlagParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ImageResourceViewEntity
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ImageResourcesParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.InfoMessageParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ProductFlagParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ProductParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SavingsParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SkuParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SkuSavingParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ThirdPartyDetailsParcelable

class CartItemMapper2 {

    /**
     * Builds the domain CartItem from the parcelable. The product and SKU are always converted.
     * Adjustments are mapped one to one, so an empty list gives an empty list. thirdPartyDetails
     * and savings are converted only when non-null and are otherwise left null.
     */
    fun toCartItem(cartItemParcelable: CartItemParcelable): CartItem {
        return with(cartItemParcelable) {
            // Inside with, bare names such as id and quantity resolve to the parcelable's
            // properties; the explicit cartItemParcelable.product below reads the same object.
            CartItem(
                id = id,
                product = cartItemParcelable.product.toProductData(),
                shipToNode = shipToNode,
                quantity = quantity,
                maxAllowedQuantity = maxAllowedQuantity,
                isRestrictedItem = isRestrictedItem,
                sku = sku.toSkuData(),
                totalPrice = totalPrice,
                totalDiscountedPrice = totalDiscountedPrice,
                adjustments = adjustments.map { adjustmentParcelable ->
                    toAdjustment(adjustmentParcelable)
                },
                thirdPartyDetails = thirdPartyDetails?.toThirdPartyDetails(),
                groupId = groupId,
                factoryWebViewUrl = factoryWebViewUrl,
                savings = savings?.toSavingsData()
            )
        }
    }

    /**
     * Inverse of toCartItem. The product's dralatixEligible becomes isDralatixEligible, and each
     * adjustment's adjustmentFlags becomes flags.
     */
    fun toCartItemParcelable(cartItem: CartItem): CartItemParcelable {
        return with(cartItem) {
            // Sets the same fields in the same order as toCartItem. A field added to CartItem or
            // CartItemParcelable must be set in both builders, or it will not survive a round
            // trip.
            CartItemParcelable(
                id = id,
                product = product.toProductParcelable(),
                shipToNode = shipToNode,
                quantity = quantity,
                maxAllowedQuantity = maxAllowedQuantity,
                isRestrictedItem = isRestrictedItem,
                sku = sku.toSkuParcelable(),
                totalPrice = totalPrice,
                totalDiscountedPrice = totalDiscountedPrice,
                adjustments = adjustments.map { adjustment -> toAdjustmentParcelable(adjustment) },
                thirdPartyDetails = thirdPartyDetails?.toThirdPartyDetailsParcelable(),
                groupId = groupId,
                factoryWebViewUrl = factoryWebViewUrl,
                savings = savings?.toSavingsParcelable()
            )
        }
    }

    /**
     * toCartItem calls this once per adjustment. It copies the scalar fields as they are and
     * rebuilds each FlagParcelable as a domain Flag with the same type, name, code and message;
     * the list is renamed from flags to adjustmentFlags.
     */
    fun toAdjustment(adjustmentParcelable: AdjustmentParcelable): Adjustment {
        return with(adjustmentParcelable) {
            Adjustment(
                id = id,
                amount = amount,
                code = code,
                plcc = plcc,
                associate = associate,
                orderLevel = orderLevel,
                lineAndBrand = lineAndBrand,
                automatic = automatic,
                displayName = displayName,
                promotionDescription = promotionDescription,
                adjustmentFlags = flags.map { flagParcelable ->
                    Flag(
                        type = flagParcelable.type,
                        name = flagParcelable.name,
                        code = flagParcelable.code,
                        message = flagParcelable.message
                    )
                }
            )
        }
    }

    /**
     * Inverse of toAdjustment, called per element by toCartItemParcelable. Each Flag is rebuilt as
     * a FlagParcelable, so an adjustment with two flags yields two flags in the same order.
     */
    fun toAdjustmentParcelable(adjustment: Adjustment): AdjustmentParcelable {
        return with(adjustment) {
            AdjustmentParcelable(
                id = id,
                amount = amount,
                code = code,
                plcc = plcc,
                associate = associate,
                orderLevel = orderLevel,
                lineAndBrand = lineAndBrand,
                automatic = automatic,
                displayName = displayName,
                promotionDescription = promotionDescription,
                flags = adjustmentFlags.map { flag ->
                    FlagParcelable(
                        type = flag.type,
                        name = flag.name,
                        code = flag.code,
                        message = flag.message
                    )
                }
            )
        }
    }

    /**
     * Used only by toSavingsParcelable; the opposite direction is built inline inside
     * toSavingsData.
     */
    private fun SkuSavingData.toSkuSavingParcelable(): SkuSavingParcelable {
        return SkuSavingParcelable(
            code = code,
            amount = amount,
            displayName = displayName,
            promotionDescription = promotionDescription
        )
    }

    /**
     * Reached only when the item's savings is non-null. The four totals are copied directly, and
     * skuSavings is converted entry by entry, so three SKU savings give three, in order.
     */
    private fun SavingsData.toSavingsParcelable(): SavingsParcelable {
        return SavingsParcelable(
            totalSavingsOfSku = totalSavingsOfSku,
            totalSavingsOfSingleSku = totalSavingsOfSingleSku,
            markdownSavings = markdownSavings,
            rewardSavings = rewardSavings,
            skuSavings = skuSavings.map { it.toSkuSavingParcelable() }
        )
    }

    /**
     * Copies the six SKU fields unchanged; toSkuData at the end of the class is its inverse.
     */
    private fun SkuData.toSkuParcelable(): SkuParcelable {
        return SkuParcelable(
            id = id,
            color = color,
            size = size,
            isAvailable = isAvailable,
            price = price,
            discountedPrice = discountedPrice
        )
    }

    /**
     * Reached only for a product flag whose infoMessage is non-null; infoType and messages are
     * passed through as they are.
     */
    private fun InfoMessageData.toInfoMessageParcelable(): InfoMessageParcelable {
        return InfoMessageParcelable(
            infoType = infoType,
            messages = messages
        )
    }

    /**
     * Called only when productFlags is non-null. A flag with a null infoMessage keeps it null, and
     * an empty list yields an empty list.
     */
    private fun List<ProductFlagData>.toProductFlagParcelables() = map {
        ProductFlagParcelable(
            flagType = it.flagType,
            messages = it.messages,
            displayMessages = it.displayMessages,
            infoMessage = it.infoMessage?.toInfoMessageParcelable()
        )
    }

    /**
     * dralatixEligible is written to isDralatixEligible. The brand and image resources are required
     * here, while productFlags may be null.
     */
    private fun ProductData.toProductParcelable(): ProductParcelable {
        return ProductParcelable(
            id = id,
            name = name,
            price = price,
            discountedPrice = discountedPrice,
            salePrice = salePrice,
            brand = brand.toBrandParcelable(),
            imageResources = imageResources.toImageResourcesParcelable(),
            isGiftCard = isGiftCard,
            productFlags = productFlags?.toProductFlagParcelables(),
            styleId = styleId,
            isDralatixEligible = dralatixEligible
        )
    }

    /**
     * Inverse of toInfoMessageParcelable, reached only when a flag's infoMessage is present.
     */
    private fun InfoMessageParcelable.toInfoMessageData() = InfoMessageData(
        infoType = infoType,
        messages = messages
    )

    /**
     * Inverse of toProductFlagParcelables. Each flag keeps its flagType, messages and
     * displayMessages, and its infoMessage is converted only when non-null.
     */
    private fun List<ProductFlagParcelable>.toProductFlagDatas() =
        this.map {
            ProductFlagData(
                flagType = it.flagType,
                messages = it.messages,
                displayMessages = it.displayMessages,
                infoMessage = it.infoMessage?.toInfoMessageData()
            )
        }

    /**
     * Inverse of toProductParcelable. isDralatixEligible is written back to dralatixEligible.
     */
    private fun ProductParcelable.toProductData() = ProductData(
        id = id,
        name = name,
        price = price,
        discountedPrice = discountedPrice,
        salePrice = salePrice,
        brand = brand.toBrandData(),
        imageResources = imageResources.toImageResourcesData(),
        isGiftCard = isGiftCard,
        productFlags = productFlags?.toProductFlagDatas(),
        styleId = styleId,
        dralatixEligible = isDralatixEligible
    )

    /**
     * Only the zero list is carried over. Each ImageResourceViewEntity becomes an
     * ImageResourceData with the same url and usage, so three entries in give three out, in order.
     */
    private fun ImageResourcesParcelable.toImageResourcesData(): ImageResourcesData {
        return ImageResourcesData(
            zero = zero.map { entity ->
                ImageResourceData(url = entity.url, usage = entity.usage)
            }
        )
    }

    /**
     * Inverse of toImageResourcesData; each ImageResourceData becomes an ImageResourceViewEntity
     * with the same url and usage.
     */
    private fun ImageResourcesData.toImageResourcesParcelable(): ImageResourcesParcelable {
        return ImageResourcesParcelable(
            zero = zero.map { data ->
                ImageResourceViewEntity(url = data.url, usage = data.usage)
            }
        )
    }

    /**
     * Both brand models carry only id and abbrName; toBrandData below is the inverse.
     */
    private fun BrandData.toBrandParcelable(): BrandParcelable {
        return BrandParcelable(
            id = id,
            abbrName = abbrName
        )
    }

    /**
     * Reached only when the parcelable's savings is non-null. Each SkuSavingParcelable is rebuilt
     * inline as SkuSavingData, which mirrors toSkuSavingParcelable.
     */
    private fun SavingsParcelable.toSavingsData(): SavingsData {
        return SavingsData(
            totalSavingsOfSku = totalSavingsOfSku,
            totalSavingsOfSingleSku = totalSavingsOfSingleSku,
            markdownSavings = markdownSavings,
            rewardSavings = rewardSavings,
            skuSavings = skuSavings.map {
                SkuSavingData(
                    code = it.code,
                    amount = it.amount,
                    displayName = it.displayName,
                    promotionDescription = it.promotionDescription
                )
            }
        )
    }

    /**
     * Counterpart of toBrandParcelable, used while building ProductData.
     */
    private fun BrandParcelable.toBrandData(): BrandData {
        return BrandData(
            id = id,
            abbrName = abbrName
        )
    }

    /**
     * Called only for a non-null thirdPartyDetails; the six vendor fields are copied unchanged.
     */
    private fun ThirdPartyDetails.toThirdPartyDetailsParcelable(): ThirdPartyDetailsParcelable {
        return ThirdPartyDetailsParcelable(
            vendorId = vendorId,
            webVendorName = webVendorName,
            showSellerName = showSellerName,
            vendorStyleNumber = vendorStyleNumber,
            vendorUpcCode = vendorUpcCode,
            productTypeName = productTypeName
        )
    }

    /**
     * Inverse of toThirdPartyDetailsParcelable, called only when the parcelable's
     * thirdPartyDetails is non-null.
     */
    private fun ThirdPartyDetailsParcelable.toThirdPartyDetails(): ThirdPartyDetails {
        return ThirdPartyDetails(
            vendorId = vendorId,
            webVendorName = webVendorName,
            showSellerName = showSellerName,
            vendorStyleNumber = vendorStyleNumber,
            vendorUpcCode = vendorUpcCode,
            productTypeName = productTypeName
        )
    }

    /**
     * Inverse of toSkuParcelable; toCartItem always calls it, because the SKU is not nullable
     * there.
     */
    private fun SkuParcelable.toSkuData() =
        SkuData(
            id = id,
            color = color,
            size = size,
            isAvailable = isAvailable,
            price = price,
            discountedPrice = discountedPrice
        )
}
