/*
 * Picks the two dropdown label colors, one for an empty field and one for a filled field, from the
 * brand current at construction and keeps them as read-only values. The theme extension in
 * CommonProfileColorsKt reaches this instance through profileCustomColors.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.common

import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Gray5A as gray5A
import com.valvirex.velmedex.presentation.utils.compose.Gray66 as gray66
import com.valvirex.velmedex.presentation.utils.compose.Gray75 as gray75

class CommonProfileColors {

    /**
     * Captured once, before init runs, because initializers and init blocks run in declaration
     * order. A later brand switch does not change an existing instance.
     */
    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    val dropdownTextEmptyLabel: Color
    val dropdownTextFilledLabel: Color


    init {
        // Every branch must assign both vals because neither has an initializer, so a new Brand
        // constant needs its own branch here. The filled label is black for every brand.
        when (brand) {
            Brand.Athleta -> {
                dropdownTextEmptyLabel = gray66
                dropdownTextFilledLabel = black
            }
            Brand.BananaRepublic -> {
                dropdownTextEmptyLabel = gray5A
                dropdownTextFilledLabel = black
            }
            Brand.OldNavy -> {
                dropdownTextEmptyLabel = gray66
                dropdownTextFilledLabel = black
            }
            Brand.GAP -> {
                dropdownTextEmptyLabel = gray75
                dropdownTextFilledLabel = black
            }
        }
    }
}
