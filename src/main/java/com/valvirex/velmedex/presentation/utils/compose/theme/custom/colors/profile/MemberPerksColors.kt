/*
 * Selects member-perks colors for the brand read at construction: a link color, the enabled
 * critical-button background, and a disabled background and text pair. Each brand supplies its own
 * pair of grays for the disabled state. The values stay fixed for the life of the instance.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.BlueA1 as blueA1
import com.valvirex.velmedex.presentation.utils.compose.Gray72 as gray72
import com.valvirex.velmedex.presentation.utils.compose.Gray7D as gray7D
import com.valvirex.velmedex.presentation.utils.compose.Gray97 as gray97
import com.valvirex.velmedex.presentation.utils.compose.Gray9A as gray9A
import com.valvirex.velmedex.presentation.utils.compose.GrayD9 as grayD9
import com.valvirex.velmedex.presentation.utils.compose.GrayDF as grayDF
import com.valvirex.velmedex.presentation.utils.compose.GrayEE as grayEE
import com.valvirex.velmedex.presentation.utils.compose.GrayEF as grayEF

class MemberPerksColors {

    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    val linkColor: Color
    val backgroundCriticalButton: Color
    /**
     * Paired with textCriticalButtonDisable for each brand: GAP grayDF with gray9A, OldNavy grayEF
     * with gray97, Athleta grayD9 with gray72, and BananaRepublic grayEE with gray7D.
     */
    val backgroundCriticalButtonDisable: Color
    val textCriticalButtonDisable: Color

    init {
        // In every branch linkColor equals backgroundCriticalButton: blueA1 for GAP, blue64 for
        // OldNavy, and black for Athleta and BananaRepublic. Links and the enabled critical button
        // therefore share one accent. A new Brand constant needs a branch assigning all four vals.
        when (brand) {
            Brand.GAP -> {
                linkColor = blueA1
                backgroundCriticalButton = blueA1
                backgroundCriticalButtonDisable = grayDF
                textCriticalButtonDisable = gray9A
            }
            Brand.OldNavy -> {
                linkColor = blue64
                backgroundCriticalButton = blue64
                backgroundCriticalButtonDisable = grayEF
                textCriticalButtonDisable = gray97
            }
            Brand.Athleta -> {
                linkColor = black
                backgroundCriticalButton = black
                backgroundCriticalButtonDisable = grayD9
                textCriticalButtonDisable = gray72
            }
            Brand.BananaRepublic -> {
                linkColor = black
                backgroundCriticalButton = black
                backgroundCriticalButtonDisable = grayEE
                textCriticalButtonDisable = gray7D
            }
        }
    }
}
