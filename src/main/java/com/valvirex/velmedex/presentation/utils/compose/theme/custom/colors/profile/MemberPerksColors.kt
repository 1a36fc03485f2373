/*
 * Selects member-perks colors for the brand read at construction: a link color, the enabled
 * critical-button background, and a disabled background and text pair. Each brand supplies its own
 * pair of grays for the disabled state. The values stay fixed for the life of the instance.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.black
import com.valvirex.velmedex.presentation.utils.compose.blue64
import com.valvirex.velmedex.presentation.utils.compose.blueA1
import com.valvirex.velmedex.presentation.utils.compose.gray72
import com.valvirex.velmedex.presentation.utils.compose.gray7D
import com.valvirex.velmedex.presentation.utils.compose.gray97
import com.valvirex.velmedex.presentation.utils.compose.gray9A
import com.valvirex.velmedex.presentation.utils.compose.grayD9
import com.valvirex.velmedex.presentation.utils.compose.grayDF
import com.valvirex.velmedex.presentation.utils.compose.grayEE
import com.valvirex.velmedex.presentation.utils.compose.grayEF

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
