/*
 * Chooses the colors for out-of-stock items on the favorites screen once, when the object is
 * built, based on the brand BrandManager reports at that moment. Each val is assigned in every
 * branch of the when. Kotlin requires vals to be definitely assigned, so adding a Brand value
 * stops compilation until a new branch sets all three colors.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse

import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.BlueA1 as blueA1
import com.valvirex.velmedex.presentation.utils.compose.Gray66 as gray66
import com.valvirex.velmedex.presentation.utils.compose.Gray75 as gray75
import com.valvirex.velmedex.presentation.utils.compose.GrayBananaClearLabel as grayBananaClearLabel
import com.valvirex.velmedex.presentation.utils.compose.RedD0 as redD0
import com.valvirex.velmedex.presentation.utils.compose.RedDD as redDD

class FavoritesColors {

    /**
     * Read a single time per instance, so a later brand change does not alter colors already
     * chosen here.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    val oosItemShowMoreTextButton: Color
    val oosItemDiscountCurrentPrice: Color
    val oosItemDiscountRegularPrice: Color

    init {
        when (brand) {
            // BananaRepublic and Athleta both draw the show-more button in black; GAP uses blueA1
            // and OldNavy uses blue64.
            Brand.BananaRepublic -> {
                oosItemDiscountCurrentPrice = Color.Black
                oosItemDiscountRegularPrice = grayBananaClearLabel
                oosItemShowMoreTextButton = Color.Black
            }
            Brand.Athleta -> {
                oosItemDiscountCurrentPrice = redD0
                oosItemDiscountRegularPrice = gray66
                oosItemShowMoreTextButton = Color.Black
            }
            Brand.GAP -> {
                oosItemDiscountCurrentPrice = redDD
                oosItemDiscountRegularPrice = gray75
                oosItemShowMoreTextButton = blueA1
            }
            Brand.OldNavy -> {
                oosItemDiscountCurrentPrice = redD0
                oosItemDiscountRegularPrice = gray66
                oosItemShowMoreTextButton = blue64
            }
        }
    }
}
