/*
 * Chooses one regular font family for the six suggested-product text roles from the app's current
 * brand, read once when the object is built. Each branch of the when gives all six fields the same
 * FontFamily instance. So within one instance, titles, prices and discounts share a typeface, and
 * only size or other styling can tell them apart. The theme extension returns the instance the
 * theme holds.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

class SearchFontFamilies {

    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    /**
     * All four families are built before init runs, because init assigns from them. Each wraps a
     * single regular Font, and only the one that matches the brand is exposed.
     */
    private val lynstoneRegularFont = FontFamily(Font(R.font.lynstone_regular))
    private val gapSansRegularFont = FontFamily(Font(R.font.gap_sans_regular))
    private val phantomRegularFont = FontFamily(Font(R.font.phantom_regular))
    private val onSansRegularFont = FontFamily(Font(R.font.on_sans_regular))

    val titleSectionSuggestedProductsFontFamily: FontFamily
    val titleSuggestedProduct: FontFamily
    val pricetitleSuggestedProduct: FontFamily
    val priceSuggestedProductBeforeDiscount: FontFamily
    val discountSuggestedProduct: FontFamily
    val priceSuggestedProductAfterDiscount: FontFamily

    init {
        // The when must list every Brand value, or the six vals would be left unassigned and the
        // class would not compile. A new brand therefore needs a branch here.
        when (brand) {
            Brand.BananaRepublic -> {
                titleSectionSuggestedProductsFontFamily = lynstoneRegularFont
                titleSuggestedProduct = lynstoneRegularFont
                pricetitleSuggestedProduct = lynstoneRegularFont
                priceSuggestedProductBeforeDiscount = lynstoneRegularFont
                discountSuggestedProduct = lynstoneRegularFont
                priceSuggestedProductAfterDiscount = lynstoneRegularFont
            }
            Brand.GAP -> {
                titleSectionSuggestedProductsFontFamily = gapSansRegularFont
                titleSuggestedProduct = gapSansRegularFont
                pricetitleSuggestedProduct = gapSansRegularFont
                priceSuggestedProductBeforeDiscount = gapSansRegularFont
                discountSuggestedProduct = gapSansRegularFont
                priceSuggestedProductAfterDiscount = gapSansRegularFont
            }
            Brand.Athleta -> {
                titleSectionSuggestedProductsFontFamily = phantomRegularFont
                titleSuggestedProduct = phantomRegularFont
                pricetitleSuggestedProduct = phantomRegularFont
                priceSuggestedProductBeforeDiscount = phantomRegularFont
                discountSuggestedProduct = phantomRegularFont
                priceSuggestedProductAfterDiscount = phantomRegularFont
            }
            Brand.OldNavy -> {
                titleSectionSuggestedProductsFontFamily = onSansRegularFont
                titleSuggestedProduct = onSansRegularFont
                pricetitleSuggestedProduct = onSansRegularFont
                priceSuggestedProductBeforeDiscount = onSansRegularFont
                discountSuggestedProduct = onSansRegularFont
                priceSuggestedProductAfterDiscount = onSansRegularFont
            }
        }
    }
}

/**
 * Builds nothing and returns the instance the theme holds, so every caller of this property shares
 * it.
 */
val CustomVelmedexTheme.searchFontFamilies: SearchFontFamilies
    get() = this.customVelmedexFontFamily.browseCustomFontFamilies.searchFontFamilies
