/*
 * Picks one fixed colour palette for the store search screen (the zip code field, the apply button
 * and the store cards) based on the brand that is active when an instance is built. The
 * constructor reads the current brand once. A single when then assigns every property, so a later
 * brand switch only shows up in a newly constructed instance. Screens reach an instance through
 * the CustomVelmedexTheme.storeColors extension.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse

import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.*
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.BlackAlpha55 as blackAlpha55
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.Gray59 as gray59
import com.valvirex.velmedex.presentation.utils.compose.Gray66 as gray66
import com.valvirex.velmedex.presentation.utils.compose.Gray75 as gray75
import com.valvirex.velmedex.presentation.utils.compose.GrayBananaClear as grayBananaClear
import com.valvirex.velmedex.presentation.utils.compose.GrayBananaClearLabel as grayBananaClearLabel
import com.valvirex.velmedex.presentation.utils.compose.GrayD9 as grayD9
import com.valvirex.velmedex.presentation.utils.compose.GrayEE as grayEE
import com.valvirex.velmedex.presentation.utils.compose.GrayF7 as grayF7
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC
import com.valvirex.velmedex.presentation.utils.compose.White as white

class StoreColors {

    // Captured once at construction; none of the properties below read the brand again.
    private val brand: Brand = BrandManager.INSTANCE.currentBrand
    val zipCodeplaceholderFontColor: Color
    val zipCodeTextClearFontColor: Color
    val zipCodeTextBgColor: Color
    val zipCodeTextBorderColor: Color
    val zipCodeTextUnfocusedBorderColor: Color
    val buttonApplyEnableColor: Color
    val buttonApplyDisableColor: Color
    val buttonTextApplyEnableColor: Color
    val buttonTextApplyDisableColor: Color
    // These are read-only properties with no initialiser, so the compiler accepts the init block
    // only if every when branch assigns all ten. Adding a Brand value without a full matching
    // branch stops the class compiling.
    val storeCardBorderColor: Color

    init {
        when (brand){
            Brand.BananaRepublic -> {
                zipCodeplaceholderFontColor = blackAlpha55
                zipCodeTextClearFontColor = black
                zipCodeTextBgColor = white
                zipCodeTextBorderColor = black
                zipCodeTextUnfocusedBorderColor = grayGapCC
                buttonApplyEnableColor = grayEE
                buttonApplyDisableColor = grayBananaClear
                buttonTextApplyEnableColor = black
                buttonTextApplyDisableColor = grayBananaClearLabel
                storeCardBorderColor = black
            }
            Brand.GAP -> {
                zipCodeplaceholderFontColor = gray59
                zipCodeTextClearFontColor = black
                zipCodeTextBgColor = grayF7
                // Both border states are transparent for this brand, so the zip code field is
                // outlined only by its grayF7 fill.
                zipCodeTextBorderColor = Color.Transparent
                zipCodeTextUnfocusedBorderColor = Color.Transparent
                buttonApplyEnableColor = black
                buttonApplyDisableColor = grayGapCC
                buttonTextApplyEnableColor = white
                buttonTextApplyDisableColor = gray75
                storeCardBorderColor = black
            }
            Brand.OldNavy -> {
                zipCodeplaceholderFontColor = gray75
                zipCodeTextClearFontColor = black
                zipCodeTextBgColor = white
                zipCodeTextBorderColor = blue64
                zipCodeTextUnfocusedBorderColor = grayGapCC
                buttonApplyEnableColor = blue64
                buttonApplyDisableColor = grayGapCC
                buttonTextApplyEnableColor = white
                // Both button text states are white here, so enabled and disabled are told apart
                // only by the blue64 versus grayGapCC background.
                buttonTextApplyDisableColor = white
                storeCardBorderColor = blue64
            }
            Brand.Athleta -> {
                zipCodeplaceholderFontColor = gray75
                zipCodeTextClearFontColor = gray75
                zipCodeTextBgColor = white
                zipCodeTextBorderColor = black
                zipCodeTextUnfocusedBorderColor = grayGapCC
                buttonApplyEnableColor = black
                buttonApplyDisableColor = grayD9
                buttonTextApplyEnableColor = white
                buttonTextApplyDisableColor = gray66
                storeCardBorderColor = black
            }
        }
    }

}
