/*
 * Holds a product's name, image resources, brand and category id.
 */
package com.valvirex.velmedex.data.home.buy.model

data class Product(
    val name: String,
    val imageResources: ImageResourcesResponse,
    val brand: BrandResponse,
    val categoryId: String)
