/*
 * Supplies the colors for the manage-account option text and its switch: checked track, unchecked
 * track, thumb and border. They are fixed from the brand current at construction.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Blue62 as blue62
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC
import com.valvirex.velmedex.presentation.utils.compose.White as white

class ManageAccountColors {

    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    /**
     * In every branch this equals checkedTrackColor, so the right-side option text always matches
     * the switch's checked track.
     */
    val textRightOptionColor: Color
    val checkedTrackColor: Color
    val uncheckedTrackColorSwitch: Color
    val uncheckedThumbColor: Color
    val uncheckedBorderColor: Color

    init {
        // BananaRepublic and GAP share one branch. Every brand keeps the unchecked track and
        // border grayGapCC with a white thumb. Only the option text and checked track change:
        // black for BananaRepublic and GAP, blue62 for Athleta and blue64 for OldNavy. Each branch
        // must still assign all five vals.
        when (brand) {
            Brand.BananaRepublic,
            Brand.GAP -> {
                textRightOptionColor = black
                checkedTrackColor = black
                uncheckedTrackColorSwitch = grayGapCC
                uncheckedThumbColor = white
                uncheckedBorderColor = grayGapCC
            }
            Brand.Athleta -> {
                textRightOptionColor = blue62
                checkedTrackColor = blue62
                uncheckedTrackColorSwitch = grayGapCC
                uncheckedThumbColor = white
                uncheckedBorderColor = grayGapCC
            }
            Brand.OldNavy -> {
                textRightOptionColor = blue64
                checkedTrackColor = blue64
                uncheckedTrackColorSwitch = grayGapCC
                uncheckedThumbColor = white
                uncheckedBorderColor = grayGapCC
            }
        }
    }
}
