/*
 * Sets the text colors for suggested products in search, once at construction from the brand
 * BrandManager reports at that moment. Each of the six vals must be assigned in every branch of
 * the when, so adding a Brand value requires a full new branch before the code compiles. Section
 * titles, product titles, price titles and discount labels are black for every brand. Only the
 * prices before and after discount vary.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse

import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Gray66 as gray66
import com.valvirex.velmedex.presentation.utils.compose.Gray75 as gray75
import com.valvirex.velmedex.presentation.utils.compose.GrayBananaClearLabel as grayBananaClearLabel
import com.valvirex.velmedex.presentation.utils.compose.RedD0 as redD0

class SearchColors {

    private val brand = BrandManager.INSTANCE.currentBrand

    val titleSectionSuggestedProductsFontColor: Color
    val titleSuggestedProduct: Color
    val pricetitleSuggestedProduct: Color
    /**
     * The gray for each brand matches FavoritesColors.oosItemDiscountRegularPrice:
     * grayBananaClearLabel for BananaRepublic, gray66 for Athleta and OldNavy, and gray75 for GAP.
     */
    val priceSuggestedProductBeforeDiscount: Color
    val discountSuggestedProduct: Color
    /**
     * redD0 for every brand except BananaRepublic, which uses black. For GAP it is redD0 here,
     * while FavoritesColors uses redDD for the matching price.
     */
    val priceSuggestedProductAfterDiscount: Color

    init {
        when (brand) {
            Brand.BananaRepublic -> {
                titleSectionSuggestedProductsFontColor = black
                titleSuggestedProduct = black
                pricetitleSuggestedProduct = black
                priceSuggestedProductBeforeDiscount = grayBananaClearLabel
                discountSuggestedProduct = black
                priceSuggestedProductAfterDiscount = black
            }
            Brand.Athleta -> {
                titleSectionSuggestedProductsFontColor = black
                titleSuggestedProduct = black
                pricetitleSuggestedProduct = black
                priceSuggestedProductBeforeDiscount = gray66
                discountSuggestedProduct = black
                priceSuggestedProductAfterDiscount = redD0
            }
            Brand.GAP -> {
                titleSectionSuggestedProductsFontColor = black
                titleSuggestedProduct = black
                pricetitleSuggestedProduct = black
                priceSuggestedProductBeforeDiscount = gray75
                discountSuggestedProduct = black
                priceSuggestedProductAfterDiscount = redD0
            }
            Brand.OldNavy -> {
                titleSectionSuggestedProductsFontColor = black
                titleSuggestedProduct = black
                pricetitleSuggestedProduct = black
                priceSuggestedProductBeforeDiscount = gray66
                discountSuggestedProduct = black
                priceSuggestedProductAfterDiscount = redD0
            }
        }
    }
}
