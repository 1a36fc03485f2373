/*
 * Immutable product details (name, images, brand and category id), which OutOfStockItem holds as
 * its product field.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class Product(
    val name: String,
    val imageResources: ImageResourcesData,
    val brand: BrandData,
    val categoryId: String,
)
