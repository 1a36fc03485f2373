/*
 * Builds a checkout thumbnail's presentation model from its domain model. It picks a brand icon
 * from the product's brand name and chooses the counter styling from the app's current brand.
 */
package app.checkout.mapper

import android.view.View
import com.valvirex.velmedex.framework.utils.Brand
import app.core3.BrandResolver
import app.thumbnail.ThumbnailUtils
import com.valvirex.velmedex.domain.home.buy.model.ThumbnailProductDomain
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.framework.utils.squareBrandIcon

internal class ThumbnailProductMapper(
    private val thumbnailUtils: ThumbnailUtils,
    private val domainToPresentationBrandMapper: BrandResolver,
    private val currentBrand: Brand
) {
    fun toThumbnailProduct(thumbnailProductDomain: ThumbnailProductDomain): ThumbnailProduct {
        // Null when the domain brand name is null; otherwise thumbnailUtils formats the name,
        // BrandResolver resolves it and its squareBrandIcon is taken.
        val brandIcon =
            thumbnailProductDomain.brandName?.let {
                domainToPresentationBrandMapper.resolve(
                    thumbnailUtils.formatBrandName(it)
                ).squareBrandIcon
            }

        return ThumbnailProduct(
            imgUrl = thumbnailProductDomain.imageURL,
            brandIcon = brandIcon,
            numberOfProducts = thumbnailProductDomain.quantity,
            quantityProdMargin = if (currentBrand == Brand.OldNavy) {
                R.dimen.margin_all_6
            } else {
                null
            },
            quantityProdIcon = if (currentBrand == Brand.OldNavy) {
                R.drawable.ic_checkout_thumbnail_counter_on
            } else {
                R.drawable.ic_checkout_thumbnail_counter
            },
            brandIconVisibility = if (brandIcon != null) View.VISIBLE else View.GONE
        )
    }
}
