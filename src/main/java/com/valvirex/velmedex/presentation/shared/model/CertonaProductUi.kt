/*
 * Groups a product item with its price and page style, its image width and height in
 * density-independent pixels, and a source carousel label.
 */
package com.valvirex.velmedex.presentation.shared.model

import androidx.compose.ui.unit.Dp
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

data class CertonaProductUi(
    val productItem: Item,
    val certonaProductPrice: CertonaProductPrice,
    val imageHeight: Dp,
    val imageWidth: Dp,
    val productSourceCarousel: String,
)
