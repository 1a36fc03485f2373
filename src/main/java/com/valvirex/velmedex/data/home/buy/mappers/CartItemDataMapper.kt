/*
 * Converts cart line items from the data layer into the domain cart model. mapToCartItems is the
 * only public entry point. It hands each response to mapToCartItemData, which builds a CartItem
 * and passes nested parts (brand, SKU, images, flags, prices, savings, third-party details,
 * metadata, points) to small private converters. The mapper holds no state, so one instance can be
 * reused across calls in any order.
 */
package com.valvirex.velmedex.data.home.buy.mappers

import com.valvirex.velmedex.data.home.buy.model.BrandResponse
import com.valvirex.velmedex.data.home.buy.model.CartItemResponse
import com.valvirex.velmedex.data.home.buy.model.ImageResourcesResponse
import com.valvirex.velmedex.data.home.buy.model.InfoMessageResponse
import com.valvirex.velmedex.data.home.buy.model.ItemSavingsResponse
import com.valvirex.velmedex.data.home.buy.model.PricesResponse
import com.valvirex.velmedex.data.home.buy.model.ProductFlagResponse
import com.valvirex.velmedex.data.home.buy.model.ProductMetadataResponse
import com.valvirex.velmedex.data.home.buy.model.SavingsResponse
import com.valvirex.velmedex.data.home.buy.model.SkuResponse
import com.valvirex.velmedex.data.home.buy.model.ThirdPartyDetailsResponse
import com.valvirex.velmedex.data.home.buy.model.TotalPriceAndPointsResponse
import com.valvirex.velmedex.domain.home.buy.cart.model.BrandData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourceData
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourcesData
import com.valvirex.velmedex.domain.home.buy.cart.model.InfoMessageData
import com.valvirex.velmedex.domain.home.buy.cart.model.ItemSavingsData
import com.valvirex.velmedex.domain.home.buy.cart.model.PricesData
import com.valvirex.velmedex.domain.home.buy.cart.model.ProductData
import com.valvirex.velmedex.domain.home.buy.cart.model.ProductFlagData
import com.valvirex.velmedex.domain.home.buy.cart.model.ProductMetadata
import com.valvirex.velmedex.domain.home.buy.cart.model.SavingsData
import com.valvirex.velmedex.domain.home.buy.cart.model.SkuData
import com.valvirex.velmedex.domain.home.buy.cart.model.SkuSavingData
import com.valvirex.velmedex.domain.home.buy.cart.model.ThirdPartyDetails
import com.valvirex.velmedex.domain.home.buy.cart.model.TotalPriceAndPoints
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.Flag

/**
 * Used only when a response has no prices block. In that case the regular unit and total prices
 * become 0.0 and the discounted ones stay null.
 */
private const val ZERO_PRICE = 0.0

class CartItemDataMapper {

  /**
   * Keeps input order and size: an empty list gives an empty list, and each response yields
   * exactly one CartItem.
   */
  fun mapToCartItems(response: List<CartItemResponse>): List<CartItem> {
    return response.map { mapToCartItemData(it) }
  }

  /**
   * Optional sub-objects (productFlags, metadata, thirdPartyDetails, savings, itemSavings,
   * totalPriceAndPoints) stay null when absent, and only prices gets a default. Brand,
   * imageResources and sku are read directly, so they must be present. Adjustments and their flags
   * are built inline, field for field.
   */
  private fun mapToCartItemData(response: CartItemResponse): CartItem {
    return CartItem(
      id = response.id,
      product = ProductData(
        id = response.product.id,
        name = response.product.name,
        price = response.product.price,
        discountedPrice = response.product.discountedPrice,
        salePrice = response.product.salePrice,
        brand = toBrandData(response.product.brand),
        imageResources = toImageResourcesData(response.product.imageResources),
        isGiftCard = response.product.isGiftCard,
        productFlags = response.product.productFlags?.toProductFlagsData(),
        styleId  = response.product.styleId,
        dralatixEligible = response.product.dralatixEligible,
        metadata = response.product.metadata?.toProductMetadata()
      ),
      shipToNode = response.shipToNode,
      quantity = response.quantity,
      maxAllowedQuantity = response.maxAllowedQuantity,
      isRestrictedItem = response.isRestrictedItem,
      sku = toSkuData(response.sku),
      prices = response.prices?.toPricesData() ?: PricesData(
        eachDiscountedPrice = null,
        eachRegularPrice = ZERO_PRICE,
        totalDiscountedPrice = null,
        totalRegularPrice = ZERO_PRICE
      ),
      totalPrice = response.totalPrice,
      totalDiscountedPrice = response.totalDiscountedPrice,
      adjustments = response.adjustments.map { adjustmentResponse ->
        Adjustment(
          id = adjustmentResponse.id,
          amount = adjustmentResponse.amount,
          code = adjustmentResponse.code,
          plcc = adjustmentResponse.plcc,
          associate = adjustmentResponse.associate,
          orderLevel = adjustmentResponse.orderLevel,
          lineAndBrand = adjustmentResponse.lineAndBrand,
          automatic = adjustmentResponse.automatic,
          displayName = adjustmentResponse.displayName,
          promotionDescription = adjustmentResponse.promotionDescription,
          adjustmentFlags = adjustmentResponse.flags.map { flagResponse ->
            Flag(
              type = flagResponse.type,
              name = flagResponse.name,
              code = flagResponse.code,
              message = flagResponse.message
            )
          }
        )
      },
      thirdPartyDetails = response.thirdPartyDetails?.toThirdPartyDetails(),
      groupId = response.groupId,
      factoryWebViewUrl = response.factoryWebViewUrl,
      savings = response.savings?.toSavingsData(),
      itemSavings = response.itemSavings?.toSavingsData(),
      totalPriceAndPoints = response.totalPriceAndPoints?.toTotalPriceAndPointsData()
    )
  }

  /**
   * Carries over only the id and the abbreviated name as abbrName.
   */
  private fun toBrandData(brandResponse: BrandResponse): BrandData {
    return BrandData(
      id = brandResponse.id,
      abbrName = brandResponse.abbrName
    )
  }

  /**
   * Copies the SKU field for field, with no defaults or conversions.
   */
  private fun toSkuData(skuResponse: SkuResponse): SkuData {
    return SkuData(
      id = skuResponse.id,
      color = skuResponse.color,
      size = skuResponse.size,
      isAvailable = skuResponse.isAvailable,
      price = skuResponse.price,
      discountedPrice = skuResponse.discountedPrice
    )
  }

  /**
   * Each image keeps its url and usage, in the original order. An empty images list gives an
   * ImageResourcesData with no images.
   */
  private fun toImageResourcesData(imageResourcesResponse: ImageResourcesResponse): ImageResourcesData {
    return ImageResourcesData(
      zero = imageResourcesResponse.`0`.map { imageResourceDto ->
        ImageResourceData(
          url = imageResourceDto.url,
          usage = imageResourceDto.usage
        )
      }
    )
  }

  /**
   * Called only when productFlags is non-null. A flag's infoMessage is converted only when present
   * and otherwise stays null.
   */
  private fun List<ProductFlagResponse>.toProductFlagsData(): List<ProductFlagData> {
    return this.map {
      ProductFlagData(
        flagType = it.flagType,
        messages = it.messages,
        displayMessages = it.displayMessages,
        infoMessage = it.infoMessage?.let { info -> mapToInfoMessages(info) }
      )
    }
  }

  /**
   * Copies messages into a new list through map and passes infoType through unchanged.
   */
  private fun mapToInfoMessages(infoMessageData: InfoMessageResponse): InfoMessageData {
    return InfoMessageData(
      infoType = infoMessageData.infoType,
      messages = infoMessageData.messages.map { it }
    )
  }

  /**
   * Copies the vendor fields under their own names.
   */
  private fun ThirdPartyDetailsResponse.toThirdPartyDetails(): ThirdPartyDetails {
    return ThirdPartyDetails(
      vendorId = this.vendorId,
      webVendorName = this.webVendorName,
      showSellerName = this.showSellerName,
      vendorStyleNumber = this.vendorStyleNumber,
      vendorUpcCode = this.vendorUpcCode,
      productTypeName = this.productTypeName,
    )
  }

  /**
   * Used whenever the response has a prices block. Its values are copied as given, unlike the
   * ZERO_PRICE fallback used when the block is missing.
   */
  private fun PricesResponse.toPricesData(): PricesData {
    return PricesData(
      eachDiscountedPrice = this.eachDiscountedPrice,
      eachRegularPrice = this.eachRegularPrice,
      totalDiscountedPrice = this.totalDiscountedPrice,
      totalRegularPrice = this.totalRegularPrice
    )
  }

  /**
   * Shares its name with the ItemSavingsResponse overload, and Kotlin picks by receiver type, so
   * savings lands here and itemSavings in the other. Each SKU saving keeps its displayName and
   * promotionDescription.
   */
  private fun SavingsResponse.toSavingsData(): SavingsData {
    return SavingsData(
      totalSavingsOfSku = this.totalSavingsOfSku,
      totalSavingsOfSingleSku = this.totalSavingsOfSingleSku,
      markdownSavings = this.markdownSavings,
      rewardSavings = this.rewardSavings,
      skuSavings = this.skuSavings.map{ saving ->
        SkuSavingData(
          code = saving.code,
          amount = saving.amount,
          displayName = saving.displayName,
          promotionDescription = saving.promotionDescription
        )
      }
    )
  }

  /**
   * Builds ItemSavingsData rather than SavingsData. Besides the per-SKU list, which is converted
   * the same way as above, it carries only the item total and the discount-price savings.
   */
  private fun ItemSavingsResponse.toSavingsData(): ItemSavingsData {
    return ItemSavingsData(
      totalItemSavings = this.totalItemSavings,
      discountPriceSavings = this.discountPriceSavings,
      skuSavings = this.skuSavings.map { saving ->
        SkuSavingData(
          code = saving.code,
          amount = saving.amount,
          displayName = saving.displayName,
          promotionDescription = saving.promotionDescription
        )
      }
    )
  }

  /**
   * Copies the three variant fields as given.
   */
  private fun ProductMetadataResponse.toProductMetadata(): ProductMetadata {
    return ProductMetadata(
      variantGroup= this.variantGroup,
      variantGroupId= this.variantGroupId,
      variantKey=this.variantKey
      )
  }

  /**
   * Pairs reward points with price, both copied as given.
   */
  private fun TotalPriceAndPointsResponse.toTotalPriceAndPointsData() = TotalPriceAndPoints(
    rewardPoints = this.rewardPoints,
    price = this.price
  )
}
