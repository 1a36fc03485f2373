package com.valvirex.velmedex.presentation.home.shared.dropship.model

/**
 * Sealed, so an exhaustive when over these variants stops compiling when a new variant is added.
 */
sealed interface MyBagUIModel {

    data class MyBagNorthStarHeaderItem(
        val header: String,
        val itemCountText: String? = null
    ): MyBagUIModel

    data class MyBagNorthStarHeaderSavingsSections(
        val textBagCounts: String,
        val textSavings: String
    ): MyBagUIModel

    interface ProductsItemsPickupNorthStar: ProductsItemsGeneralNorthStar

    /**
     * Not a MyBagUIModel, so it is not part of the sealed set.
     */
    interface NorthStarContentProducts {
        val shippingHeader: CharSequence
        val items: List<ProductsItemsShippingNorthStar>
    }

    data class MyBagNorthStarOutOfStockItem(
        val items: List<MyBagShippingNorthStarProductCardItem>
    ): MyBagUIModel

    /**
     * Narrowing items compiles only because List is covariant and this card type is a
     * ProductsItemsShippingNorthStar.
     */
    data class MyBagNorthStarLeftAlignedItem(
        override val shippingHeader: CharSequence,
        override val items: List<MyBagShippingNorthStarLeftAlignedProductCardItem>
    ): MyBagUIModel, NorthStarContentProducts

    interface NorthStarContentPickupProducts {
        val storeBrand: String
        val storeName: CharSequence
        val message: String
        val items: List<ProductsItemsPickupNorthStar>
    }

    data class MyBagNorthStarPickupItem(
        override val storeBrand: String,
        override val storeName: CharSequence,
        override val message: String,
        override val items: List<ProductsItemsPickupNorthStar>,
    ): MyBagUIModel, NorthStarContentPickupProducts

    /**
     * Overrides items with a narrower list, so this card type must also implement
     * ProductsItemsPickupNorthStar.
     */
    data class MyBagNorthStarPickupLeftAlignedItem(
        override val storeBrand: String,
        override val storeName: CharSequence,
        override val message: String,
        override val items: List<MyBagShippingNorthStarLeftAlignedProductCardItem>
    ): MyBagUIModel, NorthStarContentPickupProducts
}
