/*
 * Turns a domain thumbnail product into the presentation ThumbnailProduct used by checkout,
 * copying identity, name, image and quantity, and adding brand-dependent styling. An optional
 * brand icon is resolved from the product's brand name, and whether it exists drives its
 * visibility. The brand passed at construction picks the corner radius and the counter drawable
 * for every mapped item.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.mapper

import android.view.View
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.buy.model.ThumbnailProductDomain
import com.valvirex.velmedex.domain.utils.ThumbnailUtils
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.DomainToPresentationBrandMapper
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct
import com.valvirex.velmedex.framework.utils.squareBrandIcon

class ThumbnailProductsMapper(
    private val thumbnailUtils: ThumbnailUtils,
    private val domainToPresentationBrandMapper: DomainToPresentationBrandMapper,
    private val currentBrand: Brand
) {
    fun mapThumbnailProductDomainToThumbnailProduct(thumbnailProductDomain: ThumbnailProductDomain): ThumbnailProduct {
        // Maps brand name to domain brand, then to presentation brand; a null brandName gives a
        // null icon, which makes it View.GONE below.
        val groupingBrandImage = thumbnailProductDomain.brandName
            ?.let { domainToPresentationBrandMapper.getPresentationBrand(thumbnailUtils.getBrandFromName(it)).squareBrandIcon }
        val isOldNavy = currentBrand == Brand.OldNavy
        return ThumbnailProduct(
            thumbnailProductDomain.imageURL,
            quantity = thumbnailProductDomain.quantity,
            brandIcon = groupingBrandImage,
            cornerRadius = if (isOldNavy) R.dimen.margin_all_6 else null,
            quantityBackground = if (isOldNavy) R.drawable.ic_checkout_thumbnail_counter_on else R.drawable.ic_checkout_thumbnail_counter,
            // Hide the brand image when no brand icon could be resolved
            brandLogoVisibility = if (groupingBrandImage == null) View.GONE else View.VISIBLE
        )
    }
}
