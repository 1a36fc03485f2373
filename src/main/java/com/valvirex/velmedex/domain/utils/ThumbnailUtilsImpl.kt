/*
 * Builds one thumbnail entry per cart item, in the same order, copying id, name and quantity and
 * deriving brand and image URL from the product. The store section is filled in only when the flag
 * is false. A separate lookup maps a fixed set of brand abbreviations to Brand values and falls
 * back to GAP.
 */
package com.valvirex.velmedex.domain.utils

import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.extensions.getBestQualityValidUrl
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.model.ThumbnailProductDomain

class ThumbnailUtilsImpl: ThumbnailUtils {

    override fun getDomainThumbnailProductList(
        items: List<CartItem>,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean
    ): List<ThumbnailProductDomain> {
        // An empty cart yields an empty list.
        return items.map {
            ThumbnailProductDomain(
                imageURL = getBestQualityValidUrl(it.product.imageResources.zero),
                brandName = when(isSingleBrandedBagAndMatchesWithCurrentBrand) {
                    // When the bag is single-brand and matches the current brand, the label is
                    // dropped; otherwise abbrName "ON" gives storeSection "ON".
                    true -> null
                    else -> it.product.brand.abbrName
                },
                quantity = it.quantity,
            )
        }
    }

    /**
     * Matching is exact and case-sensitive, so "on" or any unlisted code falls through to GAP.
     */
    override fun getBrandFromName(abbrName: String): Brand = when (abbrName) {
        "ON" -> {
            Brand.OldNavy
        }
        "AT" -> {
            Brand.Athleta
        }
        "BR" -> {
            Brand.BananaRepublic
        }
        "GAPFS" -> {
            Brand.GapFactory
        }
        "BRFS" -> {
            Brand.BananaRepublicFactory
        }
        else -> {
            Brand.GAP
        }
    }

}
