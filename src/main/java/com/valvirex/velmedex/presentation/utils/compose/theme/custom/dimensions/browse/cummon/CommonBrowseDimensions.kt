/*
 * Picks browse border widths for the current brand once, when an instance is built. Each property
 * maps every Brand case to a shared dimen constant.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.browse.cummon

import androidx.compose.ui.unit.Dp
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp

class CommonBrowseDimensions {

    /**
     * This is read only at construction, so a later brand switch needs a new instance to take
     * effect.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    val borderButtonGenIA: Dp =
        when (brand) {
            Brand.Athleta -> dimen1dp
            Brand.BananaRepublic -> dimen1dp
            Brand.OldNavy -> dimen1dp
            Brand.GAP -> dimen1dp
        }

    val borderGenIAAttributes: Dp =
        when (brand) {
            Brand.Athleta -> dimen1dp
            Brand.BananaRepublic -> dimen1dp
            Brand.OldNavy -> dimen1dp
            Brand.GAP -> dimen2dp
        }

}
