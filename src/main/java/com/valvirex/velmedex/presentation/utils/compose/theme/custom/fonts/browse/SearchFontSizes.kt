/*
 * Sets the suggested-product text sizes from the app's current brand and the isTablet flag. The
 * sizes are fixed in init and never change. For example, a tablet under the second branch gets
 * 20.sp for the section title, 18.sp for the product title and 16.sp for each price and discount
 * field.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class SearchFontSizes(isTablet: Boolean) {

    /**
     * Read once at construction and declared above init, because init reads it and Kotlin runs
     * initializers in order.
     */
    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    val titleSectionSuggestedProductsFontSize: TextUnit
    val titleSuggestedProduct: TextUnit
    val pricetitleSuggestedProduct: TextUnit
    val priceSuggestedProductBeforeDiscount: TextUnit
    val discountSuggestedProduct: TextUnit
    /**
     * In every branch the last four sizes are equal. The product title is 2.sp above them, and the
     * section title is 2.sp above the product title.
     */
    val priceSuggestedProductAfterDiscount: TextUnit

    init {
        // The when must cover every Brand value so that all six vals are assigned. The second
        // branch is 2.sp larger throughout, the other three branches are identical, and each
        // tablet value is 2.sp above its phone value.
        when (brand) {
            Brand.OldNavy -> {
                titleSectionSuggestedProductsFontSize = if (isTablet) 18.sp else 16.sp
                titleSuggestedProduct = if (isTablet) 16.sp else 14.sp
                pricetitleSuggestedProduct = if (isTablet) 14.sp else 12.sp
                priceSuggestedProductBeforeDiscount = if (isTablet) 14.sp else 12.sp
                discountSuggestedProduct = if (isTablet) 14.sp else 12.sp
                priceSuggestedProductAfterDiscount = if (isTablet) 14.sp else 12.sp
            }
            Brand.Athleta -> {
                titleSectionSuggestedProductsFontSize = if (isTablet) 20.sp else 18.sp
                titleSuggestedProduct = if (isTablet) 18.sp else 16.sp
                pricetitleSuggestedProduct = if (isTablet) 16.sp else 14.sp
                priceSuggestedProductBeforeDiscount = if (isTablet) 16.sp else 14.sp
                discountSuggestedProduct = if (isTablet) 16.sp else 14.sp
                priceSuggestedProductAfterDiscount = if (isTablet) 16.sp else 14.sp
            }
            Brand.BananaRepublic -> {
                titleSectionSuggestedProductsFontSize = if (isTablet) 18.sp else 16.sp
                titleSuggestedProduct = if (isTablet) 16.sp else 14.sp
                pricetitleSuggestedProduct = if (isTablet) 14.sp else 12.sp
                priceSuggestedProductBeforeDiscount = if (isTablet) 14.sp else 12.sp
                discountSuggestedProduct = if (isTablet) 14.sp else 12.sp
                priceSuggestedProductAfterDiscount = if (isTablet) 14.sp else 12.sp
            }
            Brand.GAP -> {
                titleSectionSuggestedProductsFontSize = if (isTablet) 18.sp else 16.sp
                titleSuggestedProduct = if (isTablet) 16.sp else 14.sp
                pricetitleSuggestedProduct = if (isTablet) 14.sp else 12.sp
                priceSuggestedProductBeforeDiscount = if (isTablet) 14.sp else 12.sp
                discountSuggestedProduct = if (isTablet) 14.sp else 12.sp
                priceSuggestedProductAfterDiscount = if (isTablet) 14.sp else 12.sp
            }
        }
    }
}
